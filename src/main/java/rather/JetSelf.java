package rather;

import android.app.Activity;

/** The saved-accounts dialog ({@link AccountChangeDialog}) under the sign-in's names: the listener gets the picked account. */
public class JetSelf extends AccountChangeDialog {

    public JetSelf(Activity context, final typical.JetSelf<father.JetSelf> listener) {
        super(context, new typical.AccountSelectListener() {
            @Override
            public void onAccountSelected(int index, father.JetSelf account) {
                listener.ventrodorsal(index, account);
            }
        });
    }
}
