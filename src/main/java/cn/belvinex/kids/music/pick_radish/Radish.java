/*
 * Pairs a RadishActor with an integer state and an index. The index starts as the value of
 * MyUtil.RandomInt(0,7), and the actor, state and index can each be replaced through their
 * setters.
 */
package cn.belvinex.kids.music.pick_radish;

import cn.belvinex.kids.music.MyUtil;

public class Radish{
    RadishActor actor;
    int state;
    int index;

    public  RadishActor getActor(){
        return actor;
    }

    public void setActor(RadishActor actor) {
        this.actor = actor;
    }
    public  int getState(){
        return state;
    }
    public  void setState(int state){
        this.state = state;
    }
    public Radish(RadishActor actor,int state) {
       this.actor = actor;
       this.state = state;
       index = MyUtil.RandomInt(0,7);
    }
    public  int  getIndex(){
        return  index;
    }
    public void setIndex(int index){
        this.index = index;
    }
}
