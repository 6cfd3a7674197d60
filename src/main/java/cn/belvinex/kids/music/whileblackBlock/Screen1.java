package cn.belvinex.kids.music.whileblackBlock;

/** Screen0 with the second song (piano/Screen1 xiaomaole2, guan 1). */
public class Screen1 extends Screen0 {

    public Screen1(BaseWbBlockPuzzle game) {
        super(game, "1-1-3-3-5-5-5-5-6-6-6-8-5-4-4-6-6-3-3-3-3-2-2-2-2-5-5-1-1-1-3-5-5-5-5-6-6-6-8-5-4-4-4-6-3-3-3-3-3-2-2-2-3-1");
    }
}
