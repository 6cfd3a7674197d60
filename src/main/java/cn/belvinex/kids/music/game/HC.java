/*
 * Holds static screen settings: the real window size, the fixed design size, and the scale factors
 * between them, along with global flags. The real sizes and scales are read once, when the class
 * is first used, so Gdx.graphics must be ready by then.
 */
package cn.belvinex.kids.music.game;

import com.badlogic.gdx.Gdx;

public class HC {

	public static float realWidth = Gdx.graphics.getWidth();
	public static float realHeight =Gdx.graphics.getHeight();
	
	public static boolean hasPermission=false;
	/**
	 * Stays null until setLandscape() is called, so getLandscape() can return null.
	 */
	private static Boolean landscape = null;

	public static float fixWidth = 1024;
	public static float fixHeight = 576;

	/**
	 * Example: a 2048-pixel-wide window gives scalex 2.0. setLandscape() changes fixWidth and
	 * fixHeight but does not recompute these.
	 */
	public static float scalex = realWidth / fixWidth;
	public static float scaley = realHeight / fixHeight;

	public static float offX = 0;
	public static float offY = 0;
	
	public static String has_ad = "0";
	
	public static int intoAppCount=0;
	
	public static int flag = 1;
	
	public static  boolean isreward =false;
	public static String channel = "vivo";
    /**
     * 设置游戏是横屏还是竖屏，默认为横屏
     *
     * @param isLandscape true 横屏
     */
    public static void setLandscape(boolean isLandscape) {
        HC.landscape = isLandscape;
        if(landscape){
        	HC.fixWidth = 1024;
        	HC.fixHeight = 576;
        }else{
        	HC.fixWidth = 576;
        	HC.fixHeight = 1024;
        }
    }

    /**
     * 获取游戏屏幕方向是横屏还是竖屏
     *
     * @return true 代表横屏,
     */
    public static Boolean getLandscape() {
        return landscape;
    }
	
}
