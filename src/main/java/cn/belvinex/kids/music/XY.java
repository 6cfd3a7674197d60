/*
 * A pair of float coordinates, x and y, read through getters.
 */
package cn.belvinex.kids.music;

public class XY {
    float x;
    float y;

    public XY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
