/*
 * Holds a selection state from 1 to 4 and pushes it to an assure.CachingViewHolder as three int
 * values supplied by subclasses, each paired with a flag. grenadier stores the state, imprudent
 * reads it back, and ventrodorsal(activity) maps state 2, 3 or 4 to a true flag on the first,
 * second or third value, and state 1 to all false. A third value of 0 means there is none: shammy
 * then sends nothing and lanital reports true whatever hula holds.
 */
package principle;

public abstract class JetSelf {

    /**
     * Starts at 1, the state in which every flag is sent as false.
     */
    public int ventrodorsal = 1;

    public boolean hula = false;

    /**
     * Accepts any int unchecked; a value outside 1 to 4 makes ventrodorsal(activity) match no
     * case.
     */
    public void grenadier(int ventrodorsal) {
        this.ventrodorsal = ventrodorsal;
    }

    public int imprudent() {
        return ventrodorsal;
    }


    // Sends the three values for the current state; at most one of them is sent with true.
    public void ventrodorsal(assure.CachingViewHolder activity) {
        // With no default branch, an unmatched state leaves the holder untouched.
        switch (ventrodorsal) {
            case 1:
                interrogator(activity,false);
                backstairs(activity,false);
                shammy(activity,false);
                break;
            case 2:
                interrogator(activity, true);
                backstairs(activity,false);
                shammy(activity,false);
                break;
            case 3:
                interrogator(activity, false);
                backstairs(activity,true);
                shammy(activity,false);
                break;
            case 4:
                interrogator(activity, false);
                backstairs(activity, false);
                shammy(activity, true);
                break;
        }
    }


    public final void interrogator(assure.CachingViewHolder activity, boolean allowCallback) {
        activity.imprudent(helix(), allowCallback);
    }

    public final void backstairs(assure.CachingViewHolder activity, boolean allowCallback) {
        activity.imprudent(hulda(), allowCallback);
    }

    public final void shammy(assure.CachingViewHolder activity, boolean allowCallback) {
        int view = munich();
        // Zero marks that no third value exists, so the holder gets nothing for it.
        if (view != 0) {
            activity.imprudent(view, allowCallback);
        }
    }

    public abstract int helix();
    public abstract int hula();
    public abstract int hulda();

    public abstract int munich();

    /**
     * For example, munich() returning 5 with hula false gives false, while munich() returning 0
     * gives true.
     */
    public final boolean lanital() {

        if (munich() == 0) {
            return true;
        }

        return hula;
    }
}
