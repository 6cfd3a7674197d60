/*
 * Loading view drawn through KouqingStage. show clears that stage and adds a progress label. Each
 * render draws the stage and rewrites the label from the stage's program value, and the stage also
 * receives input.
 */
package cn.belvinex.kids.music.kouqing;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LoadSreen implements Screen{
	public  SpriteBatch batch;
	KouqingStage game;
	public LoadSreen(KouqingStage game){
		this.game = game;
	}
	@Override
	public void render(float dt) {
		System.out.println("loadScreen render()");
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	
		// Set again on every frame, so input goes to the stage while this screen is shown.
		Gdx.input.setInputProcessor(game);
        batch.begin();   
        game.act(Gdx.graphics.getDeltaTime());
        game.draw();
        System.out.println("game.program=>"+game.program);
        // program is treated as a fraction: 0.456 gives (int)45.6 = 45 and the text
        // "45%Loading...".
        progress=(int) (game.program*100);
        loadLabel.setText(progress+"%Loading...");
    
        batch.end();
	
		}

	@Override
	public void resize(int width, int height) {
		System.out.println("LoadScreen  resize()");
		
	}
Label loadLabel;
Image proloding;
	@Override
	public void show() {
		System.out.println("loadSrceen show()");
		Gdx.input.setInputProcessor(game);
		batch = new SpriteBatch();
		boolean flipX = false;
        // The font is read from internal files on each showing, and its default colour styles the
        // label.
        BitmapFont font = new BitmapFont(
        		 Gdx.files.internal("data/loadfnt.fnt"), Gdx.files.internal("data/loadfnt.png"),flipX);
        
     	Label.LabelStyle ls= new Label.LabelStyle(font,font.getColor());
     	loadLabel = new Label(progress+"%Loading...",ls);
     	loadLabel.setPosition(362, 206);
   
       // Clearing first removes whatever actors the stage held, so only the label is drawn while
       // loading.
       game.clear();
       game.addActor(loadLabel);
       
	}
  int progress = 0;
	@Override
	public void hide() {
		System.out.println("LoadScreen hide()");
		// show() makes the batch again on the next showing.
		batch.dispose();
	}

	@Override
	public void pause() {
		System.out.println("LoadScreen pause()");
		
	}

	@Override
	public void resume() {
		System.out.println("LoadScreen resume()");
		
	}

	@Override
	public void dispose() {
		System.out.println("LoadScreen dispose()");
	}

}
