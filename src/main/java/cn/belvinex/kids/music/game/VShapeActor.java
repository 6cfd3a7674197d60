package cn.belvinex.kids.music.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An Actor that draws shapes with a ShapeRenderer. The batch is closed while the shapes are drawn
 * with its projection and transform, then opened again.
 */
public abstract class VShapeActor extends Actor {
    protected ShapeRenderer sr;

    public VShapeActor(ShapeRenderer sr) {
        this.sr = sr;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.end();
        sr.setProjectionMatrix(batch.getProjectionMatrix());
        sr.setTransformMatrix(batch.getTransformMatrix());
        sr.begin(ShapeRenderer.ShapeType.Filled);
        drawShapes(parentAlpha);
        sr.end();
        batch.begin();
    }

    /** Draws between sr.begin and sr.end, in the stage's coordinates. */
    protected abstract void drawShapes(float parentAlpha);

    /**
     * The sun over the home screen: a disc with twelve rays that turn slowly.
     */
    public static class SunLight extends VShapeActor {
        static final int RAYS = 12;

        public SunLight(ShapeRenderer sr) {
            super(sr);
            setSize(160, 160);
            setColor(Color.GOLD);
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            rotateBy(delta * 15);
        }

        @Override
        protected void drawShapes(float parentAlpha) {
            float cx = getX() + getOriginX();
            float cy = getY() + getOriginY();
            float r = getWidth() / 2 * getScaleX();
            sr.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
            for (int i = 0; i < RAYS; i++) {
                float a = getRotation() + i * 360f / RAYS;
                float side = 360f / RAYS / 4;
                sr.triangle(cx + MathUtils.cosDeg(a - side) * r * 0.6f, cy + MathUtils.sinDeg(a - side) * r * 0.6f,
                        cx + MathUtils.cosDeg(a + side) * r * 0.6f, cy + MathUtils.sinDeg(a + side) * r * 0.6f,
                        cx + MathUtils.cosDeg(a) * r, cy + MathUtils.sinDeg(a) * r);
            }
            sr.circle(cx, cy, r * 0.5f);
        }
    }
}
