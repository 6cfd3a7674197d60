/*
 * Draws one filled line segment whose colour is picked by index from the clist palette and whose
 * thickness is given in stage units. The endpoints and the colour can be changed through setters.
 * Each draw converts everything to window pixels with ratios cached when the actor is first drawn
 * on its stage.
 */
package cn.belvinex.kids.music.piano;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * 用Actor使用ShapeRenderer绘制线段
 *
 */
public class ActorLine3 extends Actor {

	public static Color[] clist = new Color[] { Color.ORANGE, Color.PURPLE, Color.LIGHT_GRAY, Color.MAROON, //
			Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.YELLOW, Color.BLUE };
	/** 跟包含的屏幕大小有关 */
	private float widthRatio, heightRatio;
	private Stage stage = null;

	/**
	 * Thickness in stage units; it is public, so callers can change it before the next draw, and
	 * the constructors set it to 80 or to the value given.
	 */
	public int widthw = 80;

	private ShapeRenderer rend = new ShapeRenderer();
	private float startX, startY, endX, endY;
	Color cc;

	public ActorLine3(float startX, float startY, float endX, float endY, int ci) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		// ci indexes clist, so it must lie between 0 and 9.
		cc = clist[ci];
		widthw = 80;
	}

	public ActorLine3(float startX, float startY, float endX, float endY, int ci, int widthww) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		cc = clist[ci];
		widthw = widthww;
	}

	public void setStartPosition(float startX, float startY) {
		this.startX = startX;
		this.startY = startY;
	}

	public void setEndPosition(float endX, float endY) {
		this.endX = endX;
		this.endY = endY;
	}

	private void calculation() {
		if (stage == null) {
			stage = getStage();
			this.widthRatio = Gdx.graphics.getWidth() / stage.getWidth();
			this.heightRatio = Gdx.graphics.getHeight() / stage.getHeight();
		}
	}

	public Color getCc() {
		return cc;
	}

	public void setCc(Color cc) {
		this.cc = cc;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		calculation();
		batch.end();
		rend.setColor(getCc());
		rend.begin(ShapeRenderer.ShapeType.Filled);

		// Thickness is scaled by the vertical ratio only, so 80 units with a heightRatio of 1.5
		// gives a 120-pixel band.
		rend.rectLine(new Vector2(startX * widthRatio, startY * heightRatio),
				new Vector2(endX * widthRatio, endY * heightRatio), (widthw * heightRatio));
		rend.end();
		batch.begin();
	}

}
