package afternoon;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/** The chat list's adapter ({@link ChatAdapter}) under its obfuscated names. */
public class JetSelf extends ChatAdapter {

    public JetSelf(Activity context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /** Appends the next page. */
    public void shamoy(demonstration.RecordList page) {
        updateData(page);
    }

    /** Shows the first page. */
    public void carpus(demonstration.RecordList page) {
        setData(page);
    }

    /** The product ids of the listed rooms (for the quote subscription). */
    public java.util.ArrayList<Integer> biedermeier() {
        return collectIds();
    }

    /** A pushed quote: the shown rows between first and last are bound again with it. */
    public void elaboration(father.JetSelf quote, int first, int last) {
        if (first < 0 || last < first) {
            return;
        }
        notifyItemRangeChanged(first, last - first + 1, quote);
    }
}
