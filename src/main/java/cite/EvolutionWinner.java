/*
 * Gives StatusBarStyle's chained setters other names. Each one returns this as EvolutionWinner so
 * that chains keep the subtype; peenge applies the style and biedermeier clears the activity.
 */
package cite;

import android.app.Activity;

/**
 * 状态栏样式的另一个名字：{@link StatusBarStyle} 本身，各成员转交它的同名方法。
 */
public class EvolutionWinner extends StatusBarStyle {

    public static EvolutionWinner hematoma(Activity activity) {
        // Sets the activity field directly rather than calling with, which would return a plain
        // StatusBarStyle.
        EvolutionWinner style = new EvolutionWinner();
        style.activity = activity;
        return style;
    }

    public EvolutionWinner needlestone(int colorRes) {
        statusBarColor(colorRes);
        return this;
    }

    public EvolutionWinner teleguide() {
        transparent();
        return this;
    }

    public EvolutionWinner unlatch(boolean dark) {
        darkFont(dark);
        return this;
    }

    public EvolutionWinner orphrey(boolean dark) {
        navigationDarkIcons(dark);
        return this;
    }

    public EvolutionWinner mastership(boolean fit) {
        fitsSystemWindows(fit);
        return this;
    }

    /** Leaves the content's fitsSystemWindows as its layout sets it (the main screen's tabs use this instead of mastership). */
    public EvolutionWinner aerie() {
        // With fits null, apply leaves the content child's fitsSystemWindows untouched; this also
        // cancels an earlier mastership in the same chain.
        fits = null;
        return this;
    }

    public void peenge() {
        apply();
    }

    public void biedermeier() {
        destroy();
    }
}
