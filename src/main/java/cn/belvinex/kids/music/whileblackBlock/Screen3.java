package cn.belvinex.kids.music.whileblackBlock;

/** Screen0 with the fourth song (piano/Screen1 zhaopengyou, guan 3). */
public class Screen3 extends Screen0 {

    public Screen3(BaseWbBlockPuzzle game) {
        super(game, "5-6-5-6-5-6-5-5-8-7-6-5-3-5-5-3-4-5-5-3-5-5-3-4-5-5-3-1-4-3-2-1-2-1");
    }
}
