/*
 * Callback that AnimalActor runs once when a one-shot animation ends.
 */
package cn.belvinex.kids.music.rhythm2;

public interface FinishToDo {
    public void todo();
}
