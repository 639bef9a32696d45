package say;

import android.content.Context;
import android.view.View;

/** The quote list adapter ({@link QuoteListAdapter}) under the names the product panel uses. */
public class JetSelf extends QuoteListAdapter {

    public JetSelf(String listType, Context activity) {
        super(listType, activity);
    }

    /** The view shown after the last product. */
    public void addFooterView(View view) {
        setHeaderView(view);
    }

    public void refresh() {
        reload();
    }

    public void updateItem(int productId) {
        notifyItemWithId(productId);
    }
}
