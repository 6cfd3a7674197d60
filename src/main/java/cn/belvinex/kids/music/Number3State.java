package cn.belvinex.kids.music;

/**
 * A number with a state. For the falling animals: 1 falling, 2 being hit, 3 hit, 4 reached the
 * bottom.
 */
public class Number3State {
    int num;
    int state;

    public Number3State(int num, int state) {
        this.num = num;
        this.state = state;
    }

    public int getNum() {
        return num;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
