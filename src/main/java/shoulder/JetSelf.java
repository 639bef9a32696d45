/*
 * Adapts RadioListAdapter to a typical.JetSelf listener. A wrapping OnItemClickListener forwards
 * each click's position and item to ventrodorsal. munich and imprudent pass a record list to
 * addData and replaceData respectively.
 */
package shoulder;

import android.app.Activity;

/** The analysis list's adapter (shoulder.RadioListAdapter) under the home analysis page's names. */
public class JetSelf extends RadioListAdapter {

    public JetSelf(Activity context, final typical.JetSelf<father.JetSelf> listener) {
        super(context, new typical.OnItemClickListener<father.JetSelf>() {
            @Override
            public void onItemClick(int position, father.JetSelf item) {
                // The listener is captured, so a null one fails only on the first click.
                listener.ventrodorsal(position, item);
            }
        });
    }

    public void munich(demonstration.RecordList info) {
        addData(info);
    }

    public void imprudent(demonstration.RecordList info) {
        replaceData(info);
    }
}
