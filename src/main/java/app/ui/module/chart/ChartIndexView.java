/*
 * A RelativeLayout that shows an index chart, but only for products whose type is 6. Construction
 * inflates the layout, binds the child views, applies day or night colours and creates a loader
 * and an empty record list. setProduct hides the view for any other type; otherwise it shows a
 * loading animation and, when ProductStore finds the product, starts an asynchronous load through
 * IndexDataRequest. On success the list is cleared, refilled by IndexDataParser and handed to
 * updateView, which shows the header, one row per record and the trend chart when there are at
 * least seven records, and hides the view otherwise.
 */
package app.ui.module.chart;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dramatically.dependent.will.TrendChartView;

import highly.RequestCallback;

import especially.barrel.knock.ImageAnimView;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import demonstration.RecordList;

import suffer.ResUtils;

public class ChartIndexView extends RelativeLayout {
    /**
     * Set in initView by casting the constructor's context, so this view must be created with an
     * Activity context or the cast throws; it is the loader's context and the inflater source for
     * data rows.
     */
    public Activity activity;

    /**
     * Built lazily on the first showTipsDialog call and then reused; it stays null if no activity
     * was on the stack at that time.
     */
    public late.ConfirmDialog dialog;

    /**
     * One list reused for every load; the success callback clears it before parsing, so records
     * from an earlier product do not pile up.
     */
    public RecordList chartData;
    public request.IndexDataRequest dataLoader;

    /**
     * Filled from the product record in setProduct; when the product is not found it keeps its
     * previous value and no load is started.
     */
    public String productKey = "";
    public int productId;
    public int productType;
    public father.JetSelf product;

    public View contentLayout;
    public TextView titleView1;
    public TextView titleView2;
    public TextView titleType1;
    public TextView titleType2;
    public TextView titleView3;
    public TextView titleView4;
    public TextView titleView5;
    public TextView tipsView1;
    public TextView tipsView2;
    public TextView tipsView3;
    public TextView tipsView4;
    public TextView titleView6;
    public TextView titleView7;
    public TextView titleView8;

    public TrendChartView indexView;
    public View indexLineLayout;
    public ImageAnimView animView;
    public LinearLayout dataLayout;


    /**
     * Every constructor funnels into initView, which ignores attrs, so the one-argument form
     * behaves like the others apart from the null attrs passed to super.
     */
    public ChartIndexView(Context context) {
        super(context);
        initView(context, null);
    }

    public ChartIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ChartIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }



    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * The dialog has a title, the tips text and a single acknowledge button. It is built against
     * the activity on top of ActivityStack rather than this view's activity. If the stack is empty
     * nothing is shown and the next call tries to build it again.
     */
    public void showTipsDialog() {
        if (dialog == null) {
            String desc = ResUtils.getString(R.string.chart_data_index_tips2);
            late.ConfirmDialog.Builder builder = new late.ConfirmDialog.Builder();
            builder.title(ResUtils.getString(R.string.chart_data_index_title1));
            builder.content(desc);
            builder.button2(ResUtils.getString(R.string.btn_know));

            // The top activity must be a BaseActivity or this cast throws ClassCastException.
            point.BaseActivity dlg = (point.BaseActivity) util.ActivityStack.getInstance().top();
            if (dlg != null) {
                dialog = builder.build(dlg);
            }
        }
        if (dialog != null) {
            dialog.show();
        }
    }



    /**
     * Asynchronous: the result reaches the view only through the callback. On failure nothing
     * changes, so the animation that setProduct made visible stays on screen.
     */
    private void getIndexData() {
        dataLoader.load(activity, new RequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                chartData.clear();
                parser.IndexDataParser.parse(chartData, obj);
                // Goes through the static refresh helper, which simply calls updateView on this
                // instance.
                refresh(ChartIndexView.this);
            }

            @Override
            public void onFailure(String url, String error) {
            }
        });
    }

    public static void refresh(ChartIndexView view) {
        view.updateView();
    }

    /**
     * The product id and type are stored before the type check, so they are updated even when the
     * view is then hidden.
     */
    public void setProduct(int productId, int productType) {
        this.productId = productId;
        this.productType = productType;
        this.product = store.ProductStore.getInstance().getProduct(productId);
        if (this.productType != 6) {
            setVisibility(GONE);
            return;
        }
        // Resets the header and swaps the chart area for the loading animation, so stale data from
        // a previous product is not shown while the new load runs.
        titleView2.setText(ResUtils.format(R.string.chart_data_index_cur, text.StringCodec.decode("", "")));
        indexLineLayout.setVisibility(GONE);
        animView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        // Without a matching product in the store no request is made, and the view stays visible
        // showing only the animation.
        if (this.product != null) {
            productKey = this.product.getString(text.StringCodec.decode("", ""));
            getIndexData();
        }
    }

    /**
     * Parses with a fixed input pattern and re-emits the date in the given output format. Any
     * failure, including a null or unparsable date, is caught and the input is returned unchanged,
     * so callers always get something to display. A new SimpleDateFormat is created on each call.
     */
    public final String formatDate(String date, String format) {
        SimpleDateFormat newdf = new SimpleDateFormat(text.StringCodec.decode("", ""));
        try {
            Date newd = newdf.parse(date);
            date = new SimpleDateFormat(format).format(newd);
        } catch (Exception e) {
        }
        return date;
    }


    /**
     * Colours only the fixed header and tips views and the animation image; titleView7 and
     * titleView8 get the same colour in both modes. Rows already in dataLayout are not recoloured
     * here, because updateView colours them when they are built.
     */
    public void updateTheme(boolean isNight) {
        if (isNight) {
            titleView1.setTextColor(getResources().getColor(R.color.color_e));
            titleView2.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            titleType1.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            titleType2.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            titleView3.setTextColor(getResources().getColor(R.color.color_e));
            titleView4.setTextColor(getResources().getColor(R.color.color_night_657081));
            titleView5.setTextColor(getResources().getColor(R.color.color_e));
            tipsView1.setTextColor(getResources().getColor(R.color.color_e));
            tipsView2.setTextColor(getResources().getColor(R.color.color_e));
            tipsView3.setTextColor(getResources().getColor(R.color.color_e));
            tipsView4.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            titleView6.setTextColor(getResources().getColor(R.color.color_e));
            titleView7.setTextColor(getResources().getColor(R.color.color_c));
            titleView8.setTextColor(getResources().getColor(R.color.color_c));

            animView.setImageSrc(R.mipmap.icon_anim_chart_data_3_dark);

        } else {
            titleView1.setTextColor(getResources().getColor(R.color.color_b));
            titleView2.setTextColor(getResources().getColor(R.color.color_b));
            titleType1.setTextColor(getResources().getColor(R.color.color_b));
            titleType2.setTextColor(getResources().getColor(R.color.color_b));
            titleView3.setTextColor(getResources().getColor(R.color.color_b));
            titleView4.setTextColor(getResources().getColor(R.color.color_979DA8));
            titleView5.setTextColor(getResources().getColor(R.color.color_b));
            tipsView1.setTextColor(getResources().getColor(R.color.color_979DA8));
            tipsView2.setTextColor(getResources().getColor(R.color.color_979DA8));
            tipsView3.setTextColor(getResources().getColor(R.color.color_979DA8));
            tipsView4.setTextColor(getResources().getColor(R.color.color_b));
            titleView6.setTextColor(getResources().getColor(R.color.color_b));
            titleView7.setTextColor(getResources().getColor(R.color.color_c));
            titleView8.setTextColor(getResources().getColor(R.color.color_c));

            animView.setImageSrc(R.mipmap.icon_anim_chart_data_3);
        }
    }

    /**
     * Seven records is the minimum. With 5 records the view and animation are hidden. With 10
     * records, 10 rows are built, the chart row layout is shown and the chart is given all 10. A
     * null list leaves everything as it was.
     */
    public final void updateView() {
        if (chartData != null) {
            if (chartData.size() < 7) {
                animView.setVisibility(GONE);
                setVisibility(GONE);
            } else {
                // The first record supplies the current value and the two header numbers.
                father.JetSelf dataItem = chartData.getItem(0);
                if (dataItem != null) {
                    titleView2.setText(ResUtils.format(R.string.chart_data_index_cur, dataItem.getString(text.StringCodec.decode("", ""))));
                    titleView5.setText(dataItem.getString(text.StringCodec.decode("", "")));
                    titleView3.setText(dataItem.getString(text.StringCodec.decode("", "")));
                }
                // Clearing first keeps rows from stacking up when updateView runs again after
                // another load.
                dataLayout.removeAllViews();
                int size = chartData.size();
                for (int i = 0; i < size; i++) {
                    final father.JetSelf data = chartData.getItem(i);
                    // Inflating with the parent and attach set to false gives the row dataLayout's
                    // layout params without adding it, so the explicit addView below adds it
                    // exactly once.
                    View itemView = LayoutInflater.from(activity).inflate(R.layout.item_chart_data_index, dataLayout, false);
                    final TextView titleView = itemView.findViewById(R.id.item_title);
                    titleView.setText(formatDate(data.getString(text.StringCodec.decode("", "")), text.StringCodec.decode("", "")));
                    final TextView valueView = itemView.findViewById(R.id.item_value);
                    valueView.setText(data.getString(text.StringCodec.decode("", "")));
                    // Row colours come from the global night-mode flag at build time.
                    if (wound.ThemeSettings.nightMode) {
                        titleView.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
                        valueView.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
                    } else {
                        titleView.setTextColor(getResources().getColor(R.color.color_b));
                        valueView.setTextColor(getResources().getColor(R.color.color_b));
                    }
                    dataLayout.addView(itemView);
                }
                setVisibility(VISIBLE);
                indexLineLayout.setVisibility(VISIBLE);
                animView.setVisibility(GONE);
                // The chart gets the whole list and is then redrawn.
                indexView.setDataItemResult(chartData);
                indexView.refresh();
            }
        }
    }

    /**
     * Views must be bound before updateTheme, which dereferences all of them. The loader and list
     * are created last, so setProduct and updateView can only use them after construction has
     * finished.
     */
    public final void initView(Context context, AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(R.layout.chart_view_index, this, true);
        activity = (Activity) context;
        contentLayout = root.findViewById(R.id.content_layout);
        titleView1 = root.findViewById(R.id.title_view1);
        titleView2 = root.findViewById(R.id.title_view2);
        titleType1 = root.findViewById(R.id.title_type1);
        titleType2 = root.findViewById(R.id.title_type2);
        titleView3 = root.findViewById(R.id.title_view3);
        titleView4 = root.findViewById(R.id.title_view4);
        titleView5 = root.findViewById(R.id.title_view5);
        tipsView1 = root.findViewById(R.id.title_tips1);
        tipsView2 = root.findViewById(R.id.title_tips2);
        tipsView3 = root.findViewById(R.id.title_tips3);
        tipsView4 = root.findViewById(R.id.title_tips4);
        titleView6 = root.findViewById(R.id.title_view6);
        titleView7 = root.findViewById(R.id.title_view7);
        titleView8 = root.findViewById(R.id.title_view8);
        indexLineLayout = root.findViewById(R.id.index_line_layout);
        animView = root.findViewById(R.id.anim_view);
        dataLayout = root.findViewById(R.id.data_layout);
        indexView = root.findViewById(R.id.view_index);

        titleView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsDialog();
            }
        });

        updateTheme(wound.ThemeSettings.nightMode);

        dataLoader = new request.IndexDataRequest();
        chartData = new RecordList();

    }

}
