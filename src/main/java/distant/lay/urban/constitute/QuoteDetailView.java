package distant.lay.urban.constitute;

import android.content.Context;
import android.util.AttributeSet;

import department.PriceFormat;
import department.WishMoral;

import elementary.pound.generally.train.DevelopShortly;

/** The K-line price head ({@link ThankUnusual}) under the plain K-line page's name: the cursor's bar in the page's price format. */
public class QuoteDetailView extends ThankUnusual {

    public QuoteDetailView(Context context) {
        super(context);
    }

    public QuoteDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCursorData(double lastClose, DevelopShortly k, PriceFormat format) {
        setCursorData(lastClose, k, format instanceof WishMoral ? (WishMoral) format : new WishMoral(format.period, format.precision));
    }
}
