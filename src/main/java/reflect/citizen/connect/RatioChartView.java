/*
 * Compound view that shows a ratio chart for one product. setProduct looks up the product and
 * shows the loading animation. If the product exists, it reads a key from it and requests index
 * data with that key. On success the data holder is cleared, refilled by the parser and handed to
 * refreshChart. refreshChart hides the whole view when fewer than five entries arrive and
 * otherwise shows and draws the chart. init must run first because it inflates the layout and
 * creates the data holder and loader the other methods use.
 */
package reflect.citizen.connect;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import especially.barrel.knock.AnimView;

import highly.RequestCallback;

import hyh.ph.bn.R;

import infection.IndexDataLoader;

import reflect.combination.decrease.RatioDrawView;

public class RatioChartView extends RelativeLayout {
    public int productType;
    public int productId;
    /**
     * Key read from the product in setProduct and sent with each index data request; it stays
     * empty until a product is found.
     */
    public String dataKey = "";
    public TextView titleView1;
    public TextView titleView2;
    public TextView titleTips1;
    public View contentLayout;
    public RatioDrawView ratioDrawView;
    public AnimView animView;
    public father.JetSelf product;
    public IndexDataLoader dataLoader;
    public demonstration.RatioData chartData;
    public TextView titleBuy;
    public TextView titleSell;
    public Activity activity;
    public View layout1;

    public RatioChartView(Context context) {
        super(context);
        init(context, null);
    }

    public RatioChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public RatioChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.chart_view_ratio, this, true);
        // The cast throws ClassCastException unless the view is created with an Activity context;
        // the activity is later passed to the data loader.
        activity = (Activity) context;
        contentLayout = view.findViewById(R.id.content_layout);
        layout1 = view.findViewById(R.id.layout1);
        titleView1 = view.findViewById(R.id.title_view1);
        titleView2 = view.findViewById(R.id.title_view2);
        titleTips1 = view.findViewById(R.id.title_tips1);
        titleBuy = view.findViewById(R.id.title_buy);
        titleSell = view.findViewById(R.id.title_sell);

        ratioDrawView = view.findViewById(R.id.ratio_draw_view);
        animView = view.findViewById(R.id.anim_view);

        // The theme is applied once, from the global night mode flag, during init; a later theme
        // change needs another applyTheme call.
        applyTheme(wound.ThemeSettings.nightMode);
        chartData = new demonstration.RatioData();
        dataLoader = new IndexDataLoader();
    }

    private void getIndexData() {
        dataLoader.loadIndexData(activity, dataKey, new RequestCallback() {
            @Override
            public void onSuccess(Object dataObj) {
                // Clearing before parsing keeps entries from an earlier product or request out of
                // the chart.
                chartData.clear();
                episode.RatioDataParser.parse(chartData, dataObj);
                refreshChart();
            }

            // Failures are ignored, so the loading animation shown by setProduct stays visible.
            @Override
            public void onFailure(String errorCode, String errorMsg) {

            }
        });
    }

    public final void refreshChart() {
        if (chartData != null) {
            // Fewer than five entries, for example a count of 4, hides the chart, the animation,
            // layout1 and this view itself.
            if (chartData.getCount() < 5) {
                ratioDrawView.setVisibility(GONE);
                animView.setVisibility(GONE);
                layout1.setVisibility(GONE);
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                ratioDrawView.setVisibility(VISIBLE);
                layout1.setVisibility(VISIBLE);
                // The animation is hidden once real data is drawn.
                animView.setVisibility(GONE);

                ratioDrawView.setDataItemResult(chartData);
                ratioDrawView.startDraw();
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void applyTheme(boolean isDark) {
        if (isDark) {
            titleView1.setTextColor(getResources().getColor(R.color.color_e));
            titleView2.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));

            titleTips1.setTextColor(getResources().getColor(R.color.color_c));
            titleBuy.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            titleSell.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));

            animView.setImageSrc(R.mipmap.icon_anim_chart_data_1_dark);
        } else {
            titleView1.setTextColor(getResources().getColor(R.color.color_b));
            titleView2.setTextColor(getResources().getColor(R.color.color_b));

            titleTips1.setTextColor(getResources().getColor(R.color.color_c));
            titleBuy.setTextColor(getResources().getColor(R.color.color_b));
            titleSell.setTextColor(getResources().getColor(R.color.color_b));

            animView.setImageSrc(R.mipmap.icon_anim_chart_data_1);
        }
    }

    public void setProduct(int productId, int productType) {
        this.productId = productId;
        this.productType = productType;
        this.product = highway.ProductManager.getInstance().getProduct(productId);
        // The chart is hidden and the animation shown until the request result reaches
        // refreshChart.
        ratioDrawView.setVisibility(GONE);
        layout1.setVisibility(GONE);
        animView.setVisibility(VISIBLE);
        // When no product is found nothing is requested, so the view stays on the animation.
        if (this.product != null) {
            dataKey = product.getValue(newly.StringDecoder.decode("", ""));
            getIndexData();
        }
    }
}
