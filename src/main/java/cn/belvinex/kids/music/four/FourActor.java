/*
 * Shows one of four coloured game buttons that lights up and plays a note when pressed. The stage
 * constructor picks the idle texture, the pressed texture and the note by index. setPress starts
 * the lit state and plays the note, and draw counts frames to end that state on its own.
 */
package cn.belvinex.kids.music.four;

import cn.belvinex.kids.music.Texture2;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class FourActor extends Image{

    /**
     * True while the pressed texture shows; draw clears it after 15 frames, and setDefault clears
     * it at once.
     */
    public boolean ispress = false;
    ArrayList<Sound> soundlist = new ArrayList<Sound>();
    int pressTicks =0;
    Texture defaultTr;
    Texture pressTr;
    int index;


    /**
     * index must be 0 to 3, because any other value leaves both textures unset and the setFilter
     * calls below fail. The stage must already have loaded every texture and sound fetched here.
     */
    public FourActor(MusicMemoryStage stage, int index) {
        this.index = index;
        if (index==0){
            defaultTr = stage.game.am.get("data/four/four_buttom_blue_1.png",Texture2.class);
            pressTr = stage.game.am.get("data/four/four_buttom_blue_2.png",Texture2.class);
        }else if (index==1){
            defaultTr = stage.game.am.get("data/four/four_buttom_green_1.png",Texture2.class);
            pressTr = stage.game.am.get("data/four/four_buttom_green_2.png",Texture2.class);
        }else if (index==2){
            defaultTr = stage.game.am.get("data/four/four_buttom_red_1.png",Texture2.class);
            pressTr = stage.game.am.get("data/four/four_buttom_red_2.png",Texture2.class);
        }else if (index==3){
            defaultTr = stage.game.am.get("data/four/four_buttom_yellow_1.png",Texture2.class);
            pressTr = stage.game.am.get("data/four/four_buttom_yellow_2.png",Texture2.class);
        }
        // The note order matches the button index, so button 2 plays forte_3_3.
        soundlist.add(stage.game.am.get("data/music/forte_3_1.mp3",Sound.class));
        soundlist.add(stage.game.am.get("data/music/forte_3_2.mp3",Sound.class));
        soundlist.add(stage.game.am.get("data/music/forte_3_3.mp3",Sound.class));
        soundlist.add(stage.game.am.get("data/music/forte_3_5.mp3",Sound.class));
        this.ispress = false;
        defaultTr.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        pressTr.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        this.setSize(defaultTr.getWidth(),defaultTr.getHeight());
    }

    public void setDefault(){
        this.ispress = false;
    }
    public void setPress(){
        this.pressTicks = 0;
        this.ispress = true;
        if (index < soundlist.size()) soundlist.get(index).play();
    }



    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (!ispress){
            batch.draw(defaultTr,getX(),getY());
        }else{
            // Ticks count draw calls, so the lit time is 15 frames, about a quarter second at 60
            // frames a second. On the frame that clears ispress the pressed texture is still drawn
            // once more.
            pressTicks++;
            if(pressTicks>=15){
                ispress = false;
            }
            batch.draw(pressTr,getX(),getY());
        }

    }

    public FourActor(Texture texture) {
        super(texture);
        // One texture serves both states; this actor has no notes to play.
        defaultTr = pressTr = texture;
    }


}
