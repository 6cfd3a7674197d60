package cn.belvinex.kids.music.pick_radish;

import cn.belvinex.kids.music.MyUtil;

/**
 * Pooled holder of a radish actor, a state and an index.
 */
public class Radish{
    RadishActor i;
    int state;
    int index;

    public  RadishActor getI(){
        return i;
    }

    public void setI(RadishActor i) {
        this.i = i;
    }
    public  int getState(){
        return state;
    }
    public  void setState(int state){
        this.state = state;
    }
    public Radish(RadishActor actor,int state) {
       this.i = actor;
       this.state = state;
       // Random once at construction. Pool reuse keeps it unless setIndex is called.
       index = MyUtil.RandomInt(0,7);
    }
    public  int  getIndex(){
        return  index;
    }
    public void setIndex(int index){
        this.index = index;
    }
}
