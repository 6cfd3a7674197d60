package cn.belvinex.kids.music.desktop;

import cn.belvinex.kids.music.game.MusicGame;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The desktop start: opens the game in a 1024x576 window with the LWJGL3 backend, handing it the
 * desktop's FreeListener and StartEvent.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        new Lwjgl3Application(new MusicGame(new DesktopFreeListener(), new DesktopStartEvent()), config());
    }

    public static Lwjgl3ApplicationConfiguration config() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Kids Music");
        config.setWindowedMode(1024, 576);
        config.setForegroundFPS(60);
        return config;
    }
}
