package elite;

/**
 * A page host whose web view runs commands through most.JetSelf (its second handler): the page's web view
 * (sahaptan), the two numbers (shamoy, interrogator) and the flag (lappish) the page sets, and what it asks the host to do.
 */
public abstract class NuclearGreatest {

    public com.tencent.smtt.sdk.WebView sahaptan;
    public int shamoy;
    public int interrogator;
    public boolean lappish;

    public abstract void oligarchic();

    public abstract void whiny();

    public abstract void daraf(int code, String text);

    public abstract void orans(String first, String second, String third);
}
