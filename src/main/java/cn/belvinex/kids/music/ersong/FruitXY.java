package cn.belvinex.kids.music.ersong;

import cn.belvinex.kids.music.XY;

/** Where a fruit hangs on the tree. */
public class FruitXY extends XY {

    public FruitXY(float x, float y) {
        super(x, y);
    }
}
