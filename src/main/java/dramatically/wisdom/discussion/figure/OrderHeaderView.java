/*
 * A header view that shows an order summary, with its latest price, total profit, profit rate and
 * total volume, under caption views that callers can rename. Each constructor inflates the same
 * layout through initViews, so the value views exist before any setter or bind method runs.
 * bindOrderWithTitle and bindOrder both fill the value views from a father.JetSelf record, reading
 * its fields by keys from StringDecoder.decode. When no record is given, both write decoded text
 * into every value view and stop early.
 */
package dramatically.wisdom.discussion.figure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import highly.FontManager;

import hyh.ph.bn.R;

import suffer.ResUtils;

public class OrderHeaderView extends LinearLayout {
    public TextView totalVolumeView;
    public TextView priceTitleView;
    public TextView volumeTitleView;
    public TextView latestPriceView;
    public TextView totalProfitView;
    public TextView totalProfitRateView;
    /**
     * Only bindOrder changes this container, and nothing here makes it visible again.
     */
    public View contentLayout;
    public TextView profitTitleView;

    /**
     * All three constructors end in initViews, so the child views are found however the view is
     * built, in code or from XML.
     */
    public OrderHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public OrderHeaderView(Context c, AttributeSet set) {
        super(c, set);
        initViews(c);
    }

    public OrderHeaderView(Context c, AttributeSet set, int defStyle) {
        super(c, set, defStyle);
        initViews(c);
    }

    public final void initViews(Context c) {
        LayoutInflater inflater = LayoutInflater.from(c);
        // With attachToRoot true the layout's views become children of this LinearLayout, and v is
        // this view, so each findViewById below searches them.
        View v = inflater.inflate(R.layout.fragment_onekey_header, this, true);
        priceTitleView = (TextView) v.findViewById(R.id.priceTitle);
        volumeTitleView = (TextView) v.findViewById(R.id.volumeTitle);
        latestPriceView = (TextView) v.findViewById(R.id.latestPriceTxt);
        totalProfitView = (TextView) v.findViewById(R.id.totalProfitTxt);
        profitTitleView = (TextView) v.findViewById(R.id.profit_title);
        totalProfitRateView = (TextView) v
                .findViewById(R.id.totalProfitRateTxt);
        totalVolumeView = (TextView) v.findViewById(R.id.totalVolumeTxt);
        contentLayout = (View) v.findViewById(R.id.layout3);

        // Only the four value views get the shared typeface, and only when FontManager has one
        // loaded; caption views keep their default font.
        highly.AppConfig GCTB = FontManager.getInstance();
        if (GCTB.typeface != null) {
            latestPriceView.setTypeface(GCTB.typeface);
            totalProfitView.setTypeface(GCTB.typeface);
            totalProfitRateView.setTypeface(GCTB.typeface);
            totalVolumeView.setTypeface(GCTB.typeface);
        }
    }

    /**
     * This two-caption overload leaves the profit caption as it was.
     */
    public void setTextTitle(String price, String volume) {
        priceTitleView.setText(price);
        volumeTitleView.setText(volume);
    }
    public void setTextTitle(String price, String proit, String volume) {
        priceTitleView.setText(price);
        profitTitleView.setText(proit);
        volumeTitleView.setText(volume);
    }

    /**
     * A non-empty txt overrides the latest price; otherwise the record decides which field is
     * shown.
     */
    public void bindOrderWithTitle(father.JetSelf bean, String txt) {
        // A null record, or txt equal to a decoded value, resets all four value views and returns,
        // so the lines below never see a null bean.
        if (bean == null
                || (txt != null && txt
                .equals(newly.StringDecoder.decode("", "")))) {
            latestPriceView
                    .setText(newly.StringDecoder.decode("", ""));
            totalProfitView
                    .setText(newly.StringDecoder.decode("", ""));
            totalProfitRateView
                    .setText(newly.StringDecoder.decode("", ""));
            totalVolumeView
                    .setText(newly.StringDecoder.decode("", ""));
            return;
        }

        if (txt != null && !txt.isEmpty()) {
            latestPriceView.setText(txt);
        } else {
            // An int field equal to 1 picks one string field for the latest price; any other value
            // picks a second field.
            if (bean.getInt(newly.StringDecoder
                    .decode("", "")) == 1) {
                latestPriceView.setText(bean.getString(newly.StringDecoder
                        .decode("", "")));
            } else {
                latestPriceView.setText(bean.getString(newly.StringDecoder
                        .decode("", "")));
            }
        }
        // The profit text passes through prefixIfFlagged together with an int field of the record,
        // and the next call sets its color from an int field.
        totalProfitView.setText(leave.StringUtils.prefixIfFlagged(bean
                .getString(newly.StringDecoder.decode("", "")), bean
                .getInt(newly.StringDecoder.decode("",
                        ""))));
        theme.ThemeManager.getInstance().setTrendColor(totalProfitView, bean
                .getInt(newly.StringDecoder.decode("", "")));
        // The rate view shows a string field with a decoded suffix joined to it.
        totalProfitRateView.setText(bean
                .getString(newly.StringDecoder.decode("", ""))
                + newly.StringDecoder.decode("", ""));
        totalVolumeView.setText(bean.getString(newly.StringDecoder
                .decode("", "")));

    }

    /**
     * Fills the summary for a single order, using a fallback caption when the price or profit
     * field has no usable value.
     */
    public void bindOrder(father.JetSelf bean) {
        // The container is hidden before the null check, so it is hidden even when no record is
        // given.
        contentLayout.setVisibility(GONE);
        if (bean == null) {
            latestPriceView
                    .setText(newly.StringDecoder.decode("", ""));
            totalProfitView
                    .setText(newly.StringDecoder.decode("", ""));
            totalProfitRateView
                    .setText(newly.StringDecoder.decode("", ""));
            totalVolumeView
                    .setText(newly.StringDecoder.decode("", ""));
            return;
        }

        // The latest price is shown only when the field is non-null, non-empty and differs from a
        // decoded value; the checks short-circuit, so length and equals never run on null.
        if (bean.getString(newly.StringDecoder
                .decode("", "")) != null
                && bean.getString(newly.StringDecoder
                .decode("", "")).length() > 0
                && !bean.getString(newly.StringDecoder
                .decode("", ""))
                .equals(newly.StringDecoder.decode(
                        "", ""))) {
            latestPriceView.setText(bean.getString(newly.StringDecoder
                    .decode("", "")));
        } else {
            latestPriceView.setText(ResUtils
                    .getString(R.string.order_result_title_not_set));
        }

        // Profit follows the same three-part rule and falls back to the same not-set caption.
        if (bean.getString(newly.StringDecoder
                .decode("", "")) != null
                && bean.getString(newly.StringDecoder
                .decode("", "")).length() > 0
                && !bean.getString(newly.StringDecoder
                .decode("", ""))
                .equals(newly.StringDecoder.decode(
                        "", ""))) {
            totalProfitView.setText(bean
                    .getString(newly.StringDecoder
                            .decode("", "")));
        } else {
            totalProfitView.setText(ResUtils
                    .getString(R.string.order_result_title_not_set));
        }

        // Volume is shown as returned, with no fallback, and on this path the rate view keeps its
        // previous text.
        totalVolumeView.setText(bean.getString(newly.StringDecoder
                .decode("", "")));
    }
}
