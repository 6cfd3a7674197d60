/*
 * Holds an Image paired with an integer state, both set at construction and readable and
 * replaceable through getters and setters.
 */
package cn.belvinex.kids.music.ersong;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class FruitActor {
	Image fruit;
	int state;

	public Image getFruit() {
		return fruit;
	}

	public void setFruit(Image fruit) {
		this.fruit = fruit;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public FruitActor(Image fruit, int state) {
		super();
		this.fruit = fruit;
		this.state = state;
	}
	
}
