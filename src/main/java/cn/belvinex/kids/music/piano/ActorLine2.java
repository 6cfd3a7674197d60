/*
 * Draws one filled line segment, six pixels thick, between stored endpoints given in stage units.
 * Its colour starts as orange and can be swapped with setCc. Like ActorLine, it ends the stage
 * batch, draws with its own ShapeRenderer and restarts the batch. The endpoints are scaled to
 * window pixels by ratios cached at the first draw.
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
public class ActorLine2 extends Actor {

	public static Color[] clist = new Color[] { Color.ORANGE, Color.PURPLE, Color.LIGHT_GRAY, Color.MAROON, //
			Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.YELLOW, Color.BLUE };
	/** 跟包含的屏幕大小有关 */
	private float widthRatio, heightRatio;
	private Stage stage = null;
	private ShapeRenderer rend = new ShapeRenderer();
	private float startX, startY, endX, endY;
	Color cc;

	public ActorLine2(float startX, float startY, float endX, float endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		cc = Color.ORANGE;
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
			// For a 2048 by 1024 window over a 1024 by 512 stage both ratios are 2, so the point
			// (100, 50) is drawn at pixel (200, 100).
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

		rend.rectLine(new Vector2(startX * widthRatio, startY * heightRatio),
				new Vector2(endX * widthRatio, endY * heightRatio), 6);
		rend.end();
		batch.begin();
	}

}
