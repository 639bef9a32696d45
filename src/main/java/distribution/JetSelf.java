/*
 * Forwards every call to NewsAdapter unchanged. The constructor passes the adapter a method
 * reference to the listener's ventrodorsal, so a null listener throws at construction.
 */
package distribution;

import android.app.Activity;

/** The news list adapter ({@link NewsAdapter}) under its obfuscated names. */
public class JetSelf extends NewsAdapter {

    public JetSelf(Activity context, String userName, String type, final typical.JetSelf<father.JetSelf> listener) {
        super(context, userName, type, listener::ventrodorsal);
    }

    public father.JetSelf imprudent(int position) {
        return getItem(position);
    }

    public void hulda(int id) {
        markRead(id);
    }

    /**
     * munich and lanital differ only in whether they forward to appendItems or setItems.
     */
    public void munich(demonstration.RecordList page) {
        appendItems(page);
    }

    public void lanital(demonstration.RecordList page) {
        setItems(page);
    }
}
