package cn.belvinex.kids.music.game.font;

import com.badlogic.gdx.graphics.Pixmap;

/**
 * 自定义字体
 */
public interface FreeListener {
    /**
     * to a bitmap to render 绘制的文字转换 成像素 给FreeUtil 转换成字体
     * @param str 渲染的文字 string
     * @param paint 渲染的文字大小
     * @return 文字像素
     */
    public Pixmap getFontPixmap(String str, FreePaint paint);
}
