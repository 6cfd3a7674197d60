/*
 * Plain holder for a sequence number, a list of Images and one separate Image, with package fields
 * also reachable through getters and setters.
 */
package cn.belvinex.kids.music.whileblackBlock;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class BlockWB {
    int seq;
    Image blackImage;
    ArrayList<Image> wlist;

    public BlockWB(){}
    public BlockWB(int seq,ArrayList<Image> wlist,Image blackImage){
        this.seq=seq;
        // Keeps the caller's list by reference, so later changes to that list show through here.
        this.wlist=wlist;
        this.blackImage=blackImage;

    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public ArrayList<Image> getWlist() {
        return wlist;
    }

    public void setWlist(ArrayList<Image> wlist) {
        this.wlist = wlist;
    }

    public Image getBlackImage() {
        return blackImage;
    }

    public void setBlackImage(Image blackImage) {
        this.blackImage = blackImage;
    }
}
