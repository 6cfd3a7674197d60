/*
 * Stage base that holds the game and an isload flag; each setIsload call also increments
 * HC.intoAppCount.
 */
package cn.belvinex.kids.music.game;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class StageP extends Stage{
    public MusicGame game;
    public boolean isload=false;

    public boolean isIsload() {
        return isload;
    }

    public void setIsload(boolean isload) {
        HC.intoAppCount++;
        this.isload = isload;
    }
}
