/*
 * Draws one filled olive line segment, five pixels thick, between a start and an end point given
 * in stage units. The setters can move either endpoint at any time. Each draw converts the points
 * to window pixels using ratios worked out the first time the actor is drawn.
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
public class ActorLine extends Actor {

	/** 跟包含的屏幕大小有关 */
	private float widthRatio, heightRatio;
	private Stage stage = null;
	private ShapeRenderer rend = new ShapeRenderer();
	private float startX, startY, endX, endY;

	public ActorLine(float startX, float startY, float endX, float endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	public void setStartPosition(float startX, float startY) {
		this.startX = startX;
		this.startY = startY;
	}

	public void setEndPosition(float endX, float endY) {
		this.endX = endX;
		this.endY = endY;
	}

	/**
	 * The body runs only once, so the actor must already be on a stage when it is first drawn, and
	 * a later window resize does not change the ratios.
	 */
	private void calculation() {
		if (stage == null) {
			stage = getStage();
			this.widthRatio = Gdx.graphics.getWidth() / stage.getWidth();
			this.heightRatio = Gdx.graphics.getHeight() / stage.getHeight();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		calculation();
		batch.end();
		rend.setColor(Color.OLIVE);
		rend.begin(ShapeRenderer.ShapeType.Filled);

		rend.rectLine(new Vector2(startX * widthRatio, startY * heightRatio),
				new Vector2(endX * widthRatio, endY * heightRatio), 5);
		rend.end();
		batch.begin();
	}

}
