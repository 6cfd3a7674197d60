package cn.belvinex.kids.music;

/**
 * What the game asks of the platform that starts it: ads, store rating, share, app links and web
 * pages.
 */
public interface StartEvent {
    void setADLayoutParamsNo();

    void setADLayoutParamsTopM150();

    void setADLayoutParamsBottomM150();

    void setChapi();

    void rateAppSelf();

    void rateApp();

    void share();

    void link(String packageName);

    void html(String htmlText);

    String getversion();

    int getOs();
}
