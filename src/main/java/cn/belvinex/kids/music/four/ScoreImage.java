/*
 * Draws a score from 0 to 99 as two digit images over a background texture. The constructor cuts
 * the digit sheet into ten equal cells so that cell i shows digit i. setText splits the number
 * into tens and ones, and draw places the two cells side by side at offset dx.
 */
package cn.belvinex.kids.music.four;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class ScoreImage extends Image {

    int tensDigit;//十位数
    int onesDigit;//个位数


    ArrayList<TextureRegion> list1 = new ArrayList<TextureRegion>();
    ArrayList<TextureRegion> list2 = new ArrayList<TextureRegion>();

    MusicMemoryStage stage;
    float dx;


    public ScoreImage(Texture texture,MusicMemoryStage stage) {
        super(texture);
        this.stage = stage;
        Texture texture_s = stage.game.am.get("data/four/germ_score_number.png",Texture.class);
        // The sheet is cut into ten equal-width cells in one row, so a cell's list position equals
        // its digit.
        TextureRegion[][] t = TextureRegion.split(texture_s,texture_s.getWidth()/10,texture_s.getHeight());
        for (int i=0;i<10;i++){
            list1.add(t[0][i]);
        }
        Texture texture1_s = stage.game.am.get("data/four/germ_score_number.png",Texture.class);
        TextureRegion[][] t1 = TextureRegion.split(texture1_s,texture1_s.getWidth()/10,texture1_s.getHeight());
        for (int i=0;i<10;i++){
            list2.add(t1[0][i]);
        }
        setSize(texture.getWidth(),texture.getHeight());
        // Default horizontal offset of the tens digit from the image's left edge.
        dx = 148;
    }

    public void setText(String text,float dx){
        // text must be an integer from 0 to 99: 37 gives tens 3 and ones 7, while 100 or a
        // negative value gives an index outside the ten cells.
        int kegeshu = Integer.valueOf(text);
        tensDigit = kegeshu/10;
        onesDigit = kegeshu % 10;
        this.dx = dx;
    }

    public void setText(String text){
        int kegeshu = Integer.valueOf(text);
        tensDigit = kegeshu/10;
        onesDigit = kegeshu % 10;
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(list1.get(tensDigit),getX() + dx,getY()+20);
        // The ones digit sits 20 units right of the tens digit, and both sit 20 units above the
        // bottom edge.
        batch.draw(list2.get(onesDigit),getX() +dx +20,getY()+20);
    }


}
