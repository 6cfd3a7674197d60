package cn.belvinex.kids.music.whileblackBlock;

/** Screen0 with the third song (piano/Screen1 yifengqian, guan 2). */
public class Screen2 extends Screen0 {

    public Screen2(BaseWbBlockPuzzle game) {
        super(game, "5-8-6-8-5-3-5-2-3-5-3-5-6-8-5-6-5-3-5-1-3-2-3-2-1-2-3-6-5-3-5-6-5-8-6-5-3-5-2-5-2-3-2");
    }
}
