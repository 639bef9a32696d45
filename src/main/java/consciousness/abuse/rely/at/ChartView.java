/*
 * A RelativeLayout composite that shows a product's live price against three ranges: a minute bar,
 * an hour bar and a daily range. Each range has a low/high label pair, a percentage or value text
 * and a seek bar used only as a position marker. setProduct loads the stored snapshot, blanks the
 * labels, fills the daily row through setData and requests K-line data. parseData later builds
 * minData and hourData from a JSON reply and redraws all rows. setData and the two update methods
 * share chartData, minData, hourData and scale, and each bar row draws only when both chartData
 * and its own bar object are non-null.
 */
package consciousness.abuse.rely.at;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import father.JetSelf;

import hyh.ph.bn.R;

import org.json.JSONException;
import org.json.JSONObject;

import suffer.ResUtils;

import likely.DataManager;
import newly.StringDecoder;
import quit.NumberUtils;
import highway.ProductManager;
import episode.JsonHelper;
import wound.ThemeSettings;

public class ChartView extends RelativeLayout {

    public boolean nightMode = false;
    public View contentLayout;
    public TextView titleView1, titleView2, titleView3, priceLow, priceHigh;
    public TextView titleMin5, titleHour, titleDay;
    public TextView valueMin5, valueHour, valueDay;
    public TextView seek1Low, seek2Low, seek3Low;
    public TextView seek1Title, seek2Title, seek3Title;
    public TextView seek1High, seek2High, seek3High;
    public SeekBar seekBar1, seekBar2, seekBar3;

    /**
     * Decimal places used by parseData's formatting and as the precision argument of the
     * isLess/isGreater checks. It stays 5 until setProduct reads it from the snapshot.
     */
    public int scale = 5;
    /**
     * Both are set by setProduct and passed to the K-line request in getKLineData.
     */
    public int productId, period;
    /**
     * Latest price snapshot for the product, replaced by setProduct and by every non-null setData
     * call.
     */
    public JetSelf chartData;
    /**
     * Current minute and hour bars. They are null until parseData builds them, and getKLineData
     * sets them back to null.
     */
    public JetSelf minData, hourData;

    /**
     * Drops the old bars before asking DataManager for new ones, so updateMinuteView and
     * updateHourView skip drawing until parseData fills the bars again.
     */
    public void getKLineData() {
        minData = null;
        hourData = null;
        DataManager.getInstance().requestKLine(productId, period, 1, 4);
    }

    /**
     * Synchronized on this view, and a null argument changes nothing. Fills the daily row (price
     * title, low/high labels, coloured value text, seekBar3 position) and then redraws the minute
     * and hour rows, which also read chartData.
     */
    public synchronized void setData(JetSelf data) {
        if (data != null) {
            chartData = data;
            titleView3.setText(ResUtils.format(R.string.chart_data_price_new, data.getString(StringDecoder.decode("", ""))));

            seek3Low.setText(chartData.getString(StringDecoder.decode("", "")));
            seek3High.setText(chartData.getString(StringDecoder.decode("", "")));

            // Starts at 1 and is set to -1 when the field starts with the first prefix, or to 0
            // when it does not start with the second. setTrendColor uses it to pick the value
            // colour.
            int status = 1;
            if(chartData.getString(StringDecoder.decode("", "")).startsWith(StringDecoder.decode("", ""))) {
                status = -1;
            } else if(!chartData.getString(StringDecoder.decode("", "")).startsWith(StringDecoder.decode("", ""))) {
                status = 0;
            }
            String currentValue = chartData.getString(StringDecoder.decode("", "")) + StringDecoder.decode("", "");
            valueDay.setText(currentValue);
            theme.ThemeManager.getInstance().setTrendColor(valueDay, status);

            // parseFloatSafe turns the stored strings into floats for seekBar3, while the labels
            // above keep the original strings.
            float low = NumberUtils.parseFloatSafe(data.getString(StringDecoder.decode("", "")));
            float high = NumberUtils.parseFloatSafe(data.getString(StringDecoder.decode("", "")));
            float last = NumberUtils.parseFloatSafe(data.getString(StringDecoder.decode("", "")));
            setSeekBarProgress(last, low, high, seekBar3);

            updateMinuteView();
            updateHourView();
        }
    }

    /**
     * Each constructor runs initView, so every child field is set before setProduct or any other
     * setter can touch it.
     */
    public ChartView(Context context) {
        super(context);
        initView(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Entry point for showing a product. It stores both ids, reloads the snapshot from
     * ProductManager and blanks every label. It also removes all thumbs so no stale position stays
     * on screen. setData then redraws the daily row, and getKLineData clears and re-requests the
     * bars.
     */
    public void setProduct(int productId, int period) {
        this.productId = productId;
        this.period = period;

        chartData = ProductManager.getInstance().getChartData(productId);
        // scale is read here, before setData and any later parseData call format or compare values
        // with it.
        scale = chartData.getInt(StringDecoder.decode("", ""));

        valueMin5.setText(StringDecoder.decode("", ""));
        valueHour.setText(StringDecoder.decode("", ""));
        valueDay.setText(StringDecoder.decode("", ""));

        titleView3.setText(ResUtils.format(R.string.chart_data_price_new, StringDecoder.decode("", "")));
        seek1Low.setText(StringDecoder.decode("", ""));
        seek1High.setText(StringDecoder.decode("", ""));

        seek2Low.setText(StringDecoder.decode("", ""));
        seek2High.setText(StringDecoder.decode("", ""));

        seek3Low.setText(StringDecoder.decode("", ""));
        seek3High.setText(StringDecoder.decode("", ""));

        // The thumbs stay hidden until setSeekBarProgress sets the drawable again for a computed
        // position.
        seekBar1.setThumb(null);
        seekBar2.setThumb(null);
        seekBar3.setThumb(null);

        setData(chartData);
        getKLineData();
    }

    /**
     * Inflates chart_view_rise into this layout with attach set to true, so the returned view is
     * this layout itself. It then caches every child in fields that all other methods rely on, and
     * attrs is not read. The last step applies the global ThemeSettings.nightMode colours.
     */
    public final void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.chart_view_rise, this, true);
        contentLayout = view.findViewById(R.id.content_layout);
        titleView1 = (TextView) view.findViewById(R.id.title_view1);
        titleView2 = (TextView) view.findViewById(R.id.title_view2);
        titleView3 = (TextView) view.findViewById(R.id.title_view3);
        priceLow = (TextView) view.findViewById(R.id.price_low);
        priceHigh = (TextView) view.findViewById(R.id.price_high);

        titleMin5 = (TextView) view.findViewById(R.id.title_min5);
        titleHour = (TextView) view.findViewById(R.id.title_hour);
        titleDay = (TextView) view.findViewById(R.id.title_day);

        valueMin5 = (TextView) view.findViewById(R.id.value_min5);
        valueHour = (TextView) view.findViewById(R.id.value_hour);
        valueDay = (TextView) view.findViewById(R.id.value_day);

        seek1Low = (TextView) view.findViewById(R.id.seek1_title_low);
        seek1Title = (TextView) view.findViewById(R.id.seek1_title);
        seek1High = (TextView) view.findViewById(R.id.seek1_title_high);
        seek2Low = (TextView) view.findViewById(R.id.seek2_title_low);
        seek2Title = (TextView) view.findViewById(R.id.seek2_title);
        seek2High = (TextView) view.findViewById(R.id.seek2_title_high);
        seek3Low = (TextView) view.findViewById(R.id.seek3_title_low);
        seek3Title = (TextView) view.findViewById(R.id.seek3_title);
        seek3High = (TextView) view.findViewById(R.id.seek3_title_high);

        seekBar1 = (SeekBar) view.findViewById(R.id.seek_bar1);
        seekBar2 = (SeekBar) view.findViewById(R.id.seek_bar2);
        seekBar3 = (SeekBar) view.findViewById(R.id.seek_bar3);

        setNightMode(ThemeSettings.nightMode);
    }

    /**
     * Folds the live price into the minute bar and redraws row 1. Once the snapshot time reaches
     * the bar's time, the bar restarts at the current price. Otherwise the price is stored as the
     * latest value and replaces the low or the high when it goes past them at scale precision.
     */
    public void updateMinuteView() {
        if (chartData != null && minData != null) {
            final String currentPrice = chartData.getString(StringDecoder.decode("", ""));
            float current = NumberUtils.parseFloatSafe(currentPrice);
            int time = chartData.getInt(StringDecoder.decode("", ""));
            int klineTime = minData.getInt(StringDecoder.decode("", ""));
            // The test is >=, so a snapshot time equal to the bar time also starts a new bar.
            if(time >= klineTime) {
                // Past the current period: reset to the current price and advance the timestamp by 300 s
                minData.putString(StringDecoder.decode("", ""), currentPrice);
                minData.putString(StringDecoder.decode("", ""), currentPrice);
                minData.putString(StringDecoder.decode("", ""), currentPrice);
                minData.putString(StringDecoder.decode("", ""), currentPrice);
                minData.putInt(StringDecoder.decode("", ""), klineTime + 300);
            } else {
                float low = NumberUtils.parseFloatSafe(minData.getString(StringDecoder.decode("", "")));
                float high = NumberUtils.parseFloatSafe(minData.getString(StringDecoder.decode("", "")));
                // The latest price is always written before the extreme checks, which compare
                // against low and high as they were read above.
                minData.putString(StringDecoder.decode("", ""), currentPrice);
                if (NumberUtils.isLess(current, low, scale)) {
                    minData.putString(StringDecoder.decode("", ""), currentPrice);
                }
                if (NumberUtils.isGreater(current, high, scale)) {
                    minData.putString(StringDecoder.decode("", ""), currentPrice);
                }
            }

            // Labels are read back from minData after the update, so they show the possibly
            // replaced low and high.
            seek1Low.setText(minData.getString(StringDecoder.decode("", "")));
            seek1High.setText(minData.getString(StringDecoder.decode("", "")));

            float low = NumberUtils.parseFloatSafe(minData.getString(StringDecoder.decode("", "")));
            float high = NumberUtils.parseFloatSafe(minData.getString(StringDecoder.decode("", "")));
            float avg = NumberUtils.parseFloatSafe(minData.getString(StringDecoder.decode("", "")));

            // Percentage change of the current price, rounded to 2 places
            int status = 0;
            // Worked example: current 0.99 and low 1.00 give (−0.01 × 100) / 1.00 = −1.0, so
            // status becomes −1 and the text shows −1.0.
            float f = NumberUtils.formatFloatDecimals(2, (current - low) * 100f / low);
            if (f < 0) {
                status = -1;
            } else if (f > 0) {
                status = 1;
            }
            // After status is chosen, any f that is zero at 2 decimals is reset to 0, so a rounded
            // −0.0 prints as 0.0.
            if(NumberUtils.isEqual(f, 0.0, 2)) {
                f = 0;
            }
            valueMin5.setText(f + StringDecoder.decode("", ""));

            theme.ThemeManager.getInstance().setTrendColor(valueMin5, status);
            setSeekBarProgress(current, high, avg, seekBar1);
        }
    }

    /**
     * Same steps as updateMinuteView, applied to hourData, the seek2 labels, valueHour and
     * seekBar2 with a 3600‑second bar. Any change to one method should be mirrored in the other.
     */
    public void updateHourView() {
        if (chartData != null && hourData != null) {
            final String currentPrice = chartData.getString(StringDecoder.decode("", ""));
            float current = NumberUtils.parseFloatSafe(currentPrice);

            int time = chartData.getInt(StringDecoder.decode("", ""));
            int klineTime = hourData.getInt(StringDecoder.decode("", ""));
            // Like the minute row, an equal time also counts as past the bar and restarts it.
            if(time >= klineTime) {
                // Past the current period: reset to the current price and advance the timestamp by 3600 s
                hourData.putString(StringDecoder.decode("", ""), currentPrice);
                hourData.putString(StringDecoder.decode("", ""), currentPrice);
                hourData.putString(StringDecoder.decode("", ""), currentPrice);
                hourData.putString(StringDecoder.decode("", ""), currentPrice);
                hourData.putInt(StringDecoder.decode("", ""), klineTime + 3600);
            } else {
                float low = NumberUtils.parseFloatSafe(hourData.getString(StringDecoder.decode("", "")));
                float high = NumberUtils.parseFloatSafe(hourData.getString(StringDecoder.decode("", "")));
                hourData.putString(StringDecoder.decode("", ""), currentPrice);
                if (NumberUtils.isLess(current, low, scale)) {
                    hourData.putString(StringDecoder.decode("", ""), currentPrice);
                }
                if (NumberUtils.isGreater(current, high, scale)) {
                    hourData.putString(StringDecoder.decode("", ""), currentPrice);
                }
            }

            seek2Low.setText(hourData.getString(StringDecoder.decode("", "")));
            seek2High.setText(hourData.getString(StringDecoder.decode("", "")));

            float low = NumberUtils.parseFloatSafe(hourData.getString(StringDecoder.decode("", "")));
            float high = NumberUtils.parseFloatSafe(hourData.getString(StringDecoder.decode("", "")));
            float avg = NumberUtils.parseFloatSafe(hourData.getString(StringDecoder.decode("", "")));

            // Percentage change of the current price, rounded to 2 places
            int status = 0;
            // Same formula as the minute row: current 1.10 against low 1.00 gives 10.0 and status
            // 1.
            float f = NumberUtils.formatFloatDecimals(2, (current - low) * 100f / low);
            if (f < 0) {
                status = -1;
            } else if (f > 0) {
                status = 1;
            }
            if(NumberUtils.isEqual(f, 0.0, 2)) {
                f = 0;
            }
            valueHour.setText(f + StringDecoder.decode("", ""));

            theme.ThemeManager.getInstance().setTrendColor(valueHour, status);
            setSeekBarProgress(current, high, avg, seekBar2);
        }
    }

    /**
     * Runs only when JsonHelper.isWrapped accepts the string. It builds fresh minute and hour bars
     * from one JSON object: four prices each, formatted to scale decimals, plus an int time.
     * optDouble and optInt give NaN or 0 for missing keys instead of throwing.
     */
    public void parseData(String data) {
        if (JsonHelper.isWrapped(data)) {
            try {
                // If this constructor throws, the catch below skips everything. minData and
                // hourData then keep their earlier values, which are null after getKLineData.
                JSONObject jsonObject = new JSONObject(data);
                minData = new JetSelf();
                hourData = new JetSelf();

                minData.putString(StringDecoder.decode("", ""), NumberUtils.formatDouble(jsonObject.optDouble(StringDecoder.decode("", "")), scale));
                minData.putString(StringDecoder.decode("", ""), NumberUtils.formatDouble(jsonObject.optDouble(StringDecoder.decode("", "")), scale));
                minData.putString(StringDecoder.decode("", ""), NumberUtils.formatDouble(jsonObject.optDouble(StringDecoder.decode("", "")), scale));
                minData.putString(StringDecoder.decode("", ""), NumberUtils.formatDouble(jsonObject.optDouble(StringDecoder.decode("", "")), scale));
                minData.putInt(StringDecoder.decode("", ""), jsonObject.optInt(StringDecoder.decode("", "")));

                hourData.putString(StringDecoder.decode("", ""), NumberUtils.formatDouble(jsonObject.optDouble(StringDecoder.decode("", "")), scale));
                hourData.putString(StringDecoder.decode("", ""), NumberUtils.formatDouble(jsonObject.optDouble(StringDecoder.decode("", "")), scale));
                hourData.putString(StringDecoder.decode("", ""), NumberUtils.formatDouble(jsonObject.optDouble(StringDecoder.decode("", "")), scale));
                hourData.putString(StringDecoder.decode("", ""), NumberUtils.formatDouble(jsonObject.optDouble(StringDecoder.decode("", "")), scale));
                hourData.putInt(StringDecoder.decode("", ""), jsonObject.optInt(StringDecoder.decode("", "")));

                // When chartData is null, setData returns at once and both update methods also
                // skip, so no row is drawn until a snapshot exists.
                setData(chartData);
                updateMinuteView();
                updateHourView();
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Recolours only the fixed text labels. valueMin5, valueHour and valueDay keep the trend
     * colours from setTrendColor, and priceLow/priceHigh use color_c in both modes. initView calls
     * it with ThemeSettings.nightMode, and it can be called again to switch modes.
     */
    public void setNightMode(boolean nightMode) {
        if (nightMode) {
            titleView1.setTextColor(getResources().getColor(R.color.color_e));
            titleView2.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            titleView3.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            priceLow.setTextColor(getResources().getColor(R.color.color_c));
            priceHigh.setTextColor(getResources().getColor(R.color.color_c));
            titleMin5.setTextColor(getResources().getColor(R.color.color_e));
            titleHour.setTextColor(getResources().getColor(R.color.color_e));
            titleDay.setTextColor(getResources().getColor(R.color.color_e));
            seek1Low.setTextColor(getResources().getColor(R.color.color_e));
            seek1Title.setTextColor(getResources().getColor(R.color.color_e));
            seek1High.setTextColor(getResources().getColor(R.color.color_e));
            seek2Low.setTextColor(getResources().getColor(R.color.color_e));
            seek2Title.setTextColor(getResources().getColor(R.color.color_e));
            seek2High.setTextColor(getResources().getColor(R.color.color_e));
            seek3Low.setTextColor(getResources().getColor(R.color.color_e));
            seek3Title.setTextColor(getResources().getColor(R.color.color_e));
            seek3High.setTextColor(getResources().getColor(R.color.color_e));
        } else {
            titleView1.setTextColor(getResources().getColor(R.color.color_b));
            titleView2.setTextColor(getResources().getColor(R.color.color_b));
            titleView3.setTextColor(getResources().getColor(R.color.color_b));
            priceLow.setTextColor(getResources().getColor(R.color.color_c));
            priceHigh.setTextColor(getResources().getColor(R.color.color_c));
            titleMin5.setTextColor(getResources().getColor(R.color.color_b));
            titleHour.setTextColor(getResources().getColor(R.color.color_b));
            titleDay.setTextColor(getResources().getColor(R.color.color_b));
            seek1Low.setTextColor(getResources().getColor(R.color.color_b));
            seek1Title.setTextColor(getResources().getColor(R.color.color_b));
            seek1High.setTextColor(getResources().getColor(R.color.color_b));
            seek2Low.setTextColor(getResources().getColor(R.color.color_b));
            seek2Title.setTextColor(getResources().getColor(R.color.color_b));
            seek2High.setTextColor(getResources().getColor(R.color.color_b));
            seek3Low.setTextColor(getResources().getColor(R.color.color_b));
            seek3Title.setTextColor(getResources().getColor(R.color.color_b));
            seek3High.setTextColor(getResources().getColor(R.color.color_b));
        }
    }

    /**
     * Maps current to a 0–100 position between low and high. The thumb drawable is set first so
     * that any non-negative result shows a marker. A negative result, meaning current is below
     * low, hides the thumb again, and a result of 0 is drawn as 1.
     */
    public final void setSeekBarProgress(float current, float low, float high, SeekBar seekBar) {
        seekBar.setThumb(getResources().getDrawable(R.drawable.a_icon_chart_thum));
        // The 100f factors cancel to (current − low) × 100 / (high − low). For example, current
        // 105, low 100 and high 110 give 5 × 10000 / (10 × 100) = 50. If high equals low,
        // Math.round turns NaN into 0 and positive infinity into Integer.MAX_VALUE.
        int progress = Math.round((current - low) * 100f * 100f / ((high - low) * 100f));
        if(progress < 0) {
            seekBar.setThumb(null);
        } else {
            if(progress == 0) {
                seekBar.setProgress(1);
            } else if(progress == 100) {
                seekBar.setProgress(100);
            } else {
                seekBar.setProgress(progress);
            }
        }
    }

}
