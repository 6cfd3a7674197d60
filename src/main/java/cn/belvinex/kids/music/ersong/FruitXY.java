package cn.belvinex.kids.music.ersong;

public class FruitXY {
    float x;
    float y;

    public FruitXY(float x, float y) {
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
