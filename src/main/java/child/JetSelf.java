package child;

import android.content.Context;

/**
 * The chart settings (child.ChartSettings) under the names their callers use: main and vice indicator,
 * the chosen period, the settings of the user who signs in.
 */
public class JetSelf extends ChartSettings {

    /** Set by the screens that open the chart from a list (1). */
    public int ventrodorsal;

    public static JetSelf grenadier() {
        return (JetSelf) getInstance();
    }

    public String imprudent() {
        return getMainIndicator();
    }

    public String lanital() {
        return getViceIndicator();
    }

    public print.PeriodInfo hula() {
        return getPeriodInfo();
    }

    /** How the K-lines are drawn (shirt.JetSelf). */
    public int munich() {
        return getKType();
    }

    /** Which position line the chart draws (-1: none). */
    public int helix() {
        return getPositionLineType();
    }

    /** Whether the vice chart shows. */
    public boolean interrogator() {
        return isSecondShown();
    }

    public void reluctate(String name) {
        setViceIndicator(name);
    }

    public void armomancy() {
        save();
    }

    /** Whether the screen stands upright. */
    public boolean backstairs() {
        return ScreenState.getInstance().isPortrait();
    }

    /** Switches to the settings kept for the user who signed in. */
    public void nous(Context context, String userId) {
        load("chart_settings" + userId);
    }
}
