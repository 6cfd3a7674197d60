package cn.belvinex.kids.music.desktop;

import cn.belvinex.kids.music.StartEvent;

/**
 * STAND-IN: a plain stand-in for the phone platform's ads, store rating, share sheet, app links
 * and web pages, none of which exist on the desktop. Each call prints one line naming the call and
 * its argument; getversion() gives the build's version and getOs() 0 (not Android).
 */
public class DesktopStartEvent implements StartEvent {
    /** The version in pom.xml. */
    public static final String VERSION = "1.0.0";

    @Override
    public void setADLayoutParamsNo() {
        System.out.println("StartEvent setADLayoutParamsNo()");
    }

    @Override
    public void setADLayoutParamsTopM150() {
        System.out.println("StartEvent setADLayoutParamsTopM150()");
    }

    @Override
    public void setADLayoutParamsBottomM150() {
        System.out.println("StartEvent setADLayoutParamsBottomM150()");
    }

    @Override
    public void setChapi() {
        System.out.println("StartEvent setChapi()");
    }

    @Override
    public void rateAppSelf() {
        System.out.println("StartEvent rateAppSelf()");
    }

    @Override
    public void rateApp() {
        System.out.println("StartEvent rateApp()");
    }

    @Override
    public void share() {
        System.out.println("StartEvent share()");
    }

    @Override
    public void link(String packageName) {
        System.out.println("StartEvent link(" + packageName + ")");
    }

    @Override
    public void html(String htmlText) {
        System.out.println("StartEvent html(" + htmlText + ")");
    }

    @Override
    public String getversion() {
        return VERSION;
    }

    @Override
    public int getOs() {
        return 0;
    }
}
