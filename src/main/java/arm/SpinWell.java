package arm;

import android.app.Activity;

/** The deposit ad dialog ({@link DepositAdDialog}) under the name the account status bar uses. */
public class SpinWell extends DepositAdDialog {

    public SpinWell(Activity context) {
        super(context);
    }

    public void munich(department.PrimaryPan listener) {
        setCallback(listener::ventrodorsal);
    }

    public void hulda() {
        loadAd();
    }
}
