package bite;

import java.util.ArrayList;

/** The K-line store (bite.KLineStore) under the names its callers use; shamoy() is the one store. */
public class JetSelf extends KLineStore {

    public static JetSelf shamoy() {
        return (JetSelf) getInstance();
    }

    /** Drops the history bars (a new request follows). */
    public void lanital() {
        bars = new ArrayList<>();
        dataCount = pushBars.size();
    }

    public void helix() {
        clearPush();
    }

    public void imprudent() {
        clearHistory();
    }

    public int backstairs() {
        return dataCount;
    }

    /** The history bar at the index. */
    public elementary.pound.generally.train.DevelopShortly grenadier(int index) {
        return getBar(index);
    }

    /** Whether bars are kept from an earlier answer. */
    public boolean interrogator() {
        return hasCachedData();
    }

    /** The latest bar. */
    public elementary.pound.generally.train.DevelopShortly shammy() {
        return latestQuote();
    }

    public void ventrodorsal(ArrayList<elementary.pound.generally.train.DevelopShortly> history) {
        setExtraLines(history);
    }
}
