package enter;

import java.util.ArrayList;

/** A chart's bars and labels as its markers read them: the bars (backstairs) and the x labels' items (ventrodorsal). */
public class JetSelf {

    public ArrayList<Object> bars = new ArrayList<Object>();
    public ArrayList<Object> labels = new ArrayList<Object>();

    public ArrayList<Object> backstairs() {
        return bars;
    }

    public ArrayList<Object> ventrodorsal() {
        return labels;
    }

    /** The period the bars are of (its interval code), and the main and vice charts' indicator lines. */
    public int type;
    public grain.critic.son.distant.ShopRestriction mainLines = new grain.critic.son.distant.ShopRestriction();
    public grain.critic.son.distant.ShopRestriction viceLines = new grain.critic.son.distant.ShopRestriction();

    public ArrayList<Object> hula() {
        return bars;
    }

    public int imprudent() {
        return type;
    }

    public grain.critic.son.distant.ShopRestriction interrogator() {
        return mainLines;
    }

    public grain.critic.son.distant.ShopRestriction nous() {
        return viceLines;
    }

    public void toluate(grain.critic.son.distant.ShopRestriction lines) {
        mainLines = lines;
    }

    public void counterboy(grain.critic.son.distant.ShopRestriction lines) {
        viceLines = lines;
    }
}
