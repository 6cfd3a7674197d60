/*
 * Static helpers that set linear filtering on a texture and return it for chaining, draw random
 * ints, floats and colors from Math.random, and build a shuffled list of animal entries for the
 * piano game.
 */
package cn.belvinex.kids.music;


import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.Collections;

public class MyUtil {


	public static Texture setFilter(Texture texture){
        texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		return texture;
	}

	public static Texture setFilter(Texture2 texture){
		texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		return texture;
	}

    public static int RandomInt(int min, int max) {
        // The result lies in [min, max) because Math.random is below 1, so max itself is never
        // returned; with min 0 and max 3 the values are 0, 1 or 2.
        return (int) (Math.random() * (max - min) + min);
    }

    public static float RandomFloat(float min, float max) {
        return (float) (Math.random() * (max - min) + min);
    }

    public static Color RandomColor(float min, float max) {
        return new Color(RandomFloat(min, max), RandomFloat(min, max),
                RandomFloat(min, max), 1);
    }

    public static Color RandomAlphaColor(float min, float max) {
        return new Color(RandomFloat(min, max), RandomFloat(min, max),
                RandomFloat(min, max), RandomFloat(min, max));
    }


    /**
     * A new list of n distinct animals, numbers 0 to 7 in random order, each in state 1 (falling).
     */
    public static ArrayList<Number3State> getRankNumberFromArray_PianoAnimal(int n) {
        ArrayList<Integer> nums = new ArrayList<Integer>();
        for (int i = 0; i < 8; i++) {
            nums.add(i);
        }
        Collections.shuffle(nums);
        ArrayList<Number3State> list = new ArrayList<Number3State>();
        // n must not exceed 8, the size of nums. The values are distinct because they are the
        // first n entries of the shuffle.
        for (int i = 0; i < n; i++) {
            list.add(new Number3State(nums.get(i), 1));
        }
        return list;
    }
}
