/*
 * Shows a quote bar with the latest price, the change, the change percent, a time and the open,
 * close, high and low lines, each coloured by rise or fall. Construction inflates a portrait or
 * landscape layout, chosen by an orientation attribute, and caches its child TextViews.
 * setTickData is the main entry: it stores the tick, fills the header fields and then calls
 * setPriceView for the four price lines. setCursorData rewrites the same views from one K-line
 * bar. The colour fields are read from theme.ThemeManager in init, and setNightMode swaps
 * defaultColor and repaints through setTickData.
 */
package distant.lay.urban.constitute;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import department.PrimaryPan;
import department.WishMoral;

import elementary.pound.generally.train.DevelopShortly;

import father.JetSelf;

import highly.ChairHand;

import hyh.ph.bn.R;

/**
 * 涨跌幅、价格柱显示条
 */

public class ThankUnusual extends RelativeLayout {
    public TextView newPriceView;
    public String presetText = newly.JetSelf.ventrodorsal("", "");
    public TextView rangeView;
    public TextView percentView;
    public TextView timeView;
    public TextView openPriceView;
    public TextView highPriceView;
    public TextView lowPriceView;
    public TextView closePriceView;
    public View rootView;
    /**
     * Holds the last non-null tick passed to setTickData. setNightMode and setPriceView read it,
     * and setPriceView dereferences it without a check, so setPriceView must not run before a tick
     * has arrived.
     */
    public JetSelf tickData;
    /**
     * When true, setTickData stops after painting the name, sub-name and new price, so the range,
     * percent and the four price lines keep whatever was last written, for example by
     * setCursorData.
     */
    public  boolean frozen = false;
    /**
     * 1 selects the portrait layout and any other value selects landscape. Only the value 2 also
     * binds the product name views.
     */
    public int orientation = 1;
    public int extraState = 0;

    /**
     * May be null. When the product name view is clicked it receives R.id.product_name.
     */
    public PrimaryPan listener;
    public TextView productNameView;
    public TextView productSubNameView;
    /**
     * Every constructor funnels into init. A null AttributeSet leaves orientation at 1, which
     * means the portrait layout.
     */
    public ThankUnusual(Context context) {
        super(context);
        init(context,null);
    }

    public ThankUnusual(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ThankUnusual(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Must finish before any setter runs, because every setter writes through the view fields
     * assigned here.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ChartPriceBar2);
            int orientationId = R.styleable.ChartPriceBar2_screen_orientation;
            // The attribute overrides the default only when it is present, so a styled view
            // without it still gets portrait.
            if (a.hasValue(orientationId)) {
                // 设置屏幕方向
                orientation = a.getInt(orientationId, 1);
            }
        }
        int dis = orientation == 1 ? R.layout.chart_price_bar_port : R.layout.chart_price_bar_land;
        // attachToRoot is true, so the returned view is this layout itself and the lookups below
        // search the freshly inflated children.
        View view = LayoutInflater.from(context).inflate(
                dis, this, true);
        rootView = view.findViewById(R.id.chart_price_bar_root);
        newPriceView = (TextView) view.findViewById(R.id.price_new);
        timeView = (TextView) view.findViewById(R.id.price_time);
        rangeView = (TextView) view.findViewById(R.id.price_range);
        percentView = (TextView) view.findViewById(R.id.price_precent);
        openPriceView = (TextView) view.findViewById(R.id.price_open);
        highPriceView = (TextView) view.findViewById(R.id.price_high);
        closePriceView = (TextView) view.findViewById(R.id.price_close);
        lowPriceView = (TextView) view.findViewById(R.id.price_low);
        // In any other orientation the name and sub-name views stay null, which is why later code
        // null-checks them before use.
        if (orientation == 2) {
            productNameView = (TextView) view.findViewById(R.id.product_name);
            productSubNameView = (TextView) view.findViewById(R.id.product_sub_name);
        }

        // 使用字体
        if(ChairHand.laparotome().papillon!=null){
            // The custom typeface is applied only when ChairHand.laparotome().papillon is
            // non-null. timeView is never given it.
            newPriceView.setTypeface(ChairHand.laparotome().papillon);
            rangeView.setTypeface(ChairHand.laparotome().papillon);
            percentView.setTypeface(ChairHand.laparotome().papillon);
            openPriceView.setTypeface(ChairHand.laparotome().papillon);
            highPriceView.setTypeface(ChairHand.laparotome().papillon);
            lowPriceView.setTypeface(ChairHand.laparotome().papillon);
            closePriceView.setTypeface(ChairHand.laparotome().papillon);
        }
        // Rise and fall colours are captured once here. Only defaultColor changes later, through
        // setNightMode.
        riseColor = theme.ThemeManager.getInstance().riseColor;
        fallColor = theme.ThemeManager.getInstance().fallColor;
        defaultColor = theme.ThemeManager.getInstance().themeColorB;
        // The click hook is attached only when the landscape layout supplied a name view.
        if (null != productNameView) {
            productNameView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.ventrodorsal(R.id.product_name);
                }
            });
        }
    }

    /**
     * Both branches set timeView to the same colour. They differ in background, name colour and
     * icon, and defaultColor (themeColorD at night, themeColorB by day).
     */
    public void setNightMode(boolean isNight) {
        if (isNight) {
            rootView.setBackgroundColor(getResources().getColor(R.color.color_night_bg));
            if (null != productNameView) {
                productNameView.setTextColor(getResources().getColor(R.color.color_f));
                productNameView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.open_menu_chart_b, 0, 0, 0);
            }
            timeView.setTextColor(getResources().getColor(R.color.color_c));
            defaultColor=theme.ThemeManager.getInstance().themeColorD;
        } else {
            rootView.setBackgroundColor(getResources().getColor(R.color.color_light_bg));
            if (null != productNameView) {
                productNameView.setTextColor(getResources().getColor(R.color.color_b));
                productNameView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a_icon_pro_more, 0, 0, 0);
            }
            timeView.setTextColor(getResources().getColor(R.color.color_c));
            defaultColor=theme.ThemeManager.getInstance().themeColorB;
        }
        // Repaints with the stored tick so the new defaultColor takes effect. Before any tick
        // arrives this returns at once, because setTickData ignores null.
        setTickData(this.tickData);
    }
    public void setBtnClickListener(PrimaryPan l) {
        this.listener = l;
    }

    /**
     * 处理十字光标显示的价格数据
     * @param k 单根K线
     */
    public void setCursorData(double lastClose,DevelopShortly k, WishMoral dataFormat) {
        // A null bar resets all seven cursor fields to the same string and returns. newPriceView
        // is left untouched.
        if (k==null) {
            timeView.setText(newly.JetSelf.ventrodorsal("", ""));
            openPriceView.setText(newly.JetSelf.ventrodorsal("", ""));
            closePriceView.setText(newly.JetSelf.ventrodorsal("", ""));
            highPriceView.setText(newly.JetSelf.ventrodorsal("", ""));
            lowPriceView.setText(newly.JetSelf.ventrodorsal("", ""));
            percentView.setText(newly.JetSelf.ventrodorsal("", ""));
            rangeView.setText(newly.JetSelf.ventrodorsal("", ""));
            return;
        }
        print.PeriodInfo p1=child.JetSelf.grenadier().hula();
        // Period codes 5, 6 and 7 format the bar time through backstairs. Every other code uses
        // lanital.
        if(p1.munich()==5||p1.munich()==6||p1.munich()==7){
            timeView.setText(recording.JetSelf.munich().backstairs(k.priceTime));
        }else {
            timeView.setText(recording.JetSelf.munich().lanital(k.priceTime));
        }


        // Only a strictly positive change gets the prefix string prepended. Zero and negative
        // values keep dataFormat's output as it is.
        String riseFall=dataFormat.hula(k.changePrice);
        if(k.changePrice>0){
            riseFall=newly.JetSelf.ventrodorsal("", "")+riseFall;
        }
        rangeView.setText(riseFall);
        // The colour follows the sign of the number, not of the text. For example, 0.5 gives
        // riseColor and 0 gives flatColor.
        setTextColor(k.changePrice,rangeView);

        String percent= quit.JetSelf.nombles(k.range);
        // When the formatted percent matches either sentinel string it is replaced outright.
        // Otherwise it must parse as a double, or Double.parseDouble throws NumberFormatException.
        if(percent.equals(newly.JetSelf.ventrodorsal("", ""))||percent.equals(newly.JetSelf.ventrodorsal("", ""))){
            percent=newly.JetSelf.ventrodorsal("", "");
            percentView.setText(percent+newly.JetSelf.ventrodorsal("", ""));
        }else {
            // Only a positive percent is wrapped with both a prefix and a suffix. Zero or negative
            // percents get just the suffix.
            if(Double.parseDouble(percent)>0){
                percent=newly.JetSelf.ventrodorsal("", "")+percent+newly.JetSelf.ventrodorsal("", "");
                percentView.setText(percent);
            }else {
                percent=percent+newly.JetSelf.ventrodorsal("", "");
                percentView.setText(percent);
            }

        }

        setTextColor(k.range,percentView);

        // Each line is compared with lastClose rather than with the bar's own open. For example,
        // with lastClose 10, a high of 10.5 turns the value riseColor and a low of 9.8 turns it
        // fallColor. A lastClose of 0 or less leaves all four in defaultColor.
        setTextColor(lastClose,k.openPrice, suffer.PrimaryPan.imprudent(R.string.chart_price_open),openPriceView,dataFormat);
        setTextColor(lastClose,k.lastPrice, suffer.PrimaryPan.imprudent(R.string.chart_price_close),closePriceView,dataFormat);
        setTextColor(lastClose,k.highPrice,suffer.PrimaryPan.imprudent( R.string.chart_price_high),highPriceView,dataFormat);
        setTextColor(lastClose,k.lowPrice,suffer.PrimaryPan.imprudent( R.string.chart_price_low),lowPriceView,dataFormat);
    }

    /**
     * Builds four spans of the same shape: the title range uses a colour parsed from a string, and
     * the value range is coloured and bold. Requires tickData to be set.
     */
    public  void  setPriceView(){
        timeView.setText(recording.JetSelf.munich().grenadier(tickData.grenadier(newly.JetSelf.ventrodorsal("", ""))));
        String openTitle= suffer.PrimaryPan.imprudent(R.string.chart_price_open);
        String open= openTitle+tickData.backstairs(newly.JetSelf.ventrodorsal("", ""));
        SpannableString span = new SpannableString(open);
        span.setSpan(new  ForegroundColorSpan(Color.parseColor(newly.JetSelf.ventrodorsal("", ""))), 0, openTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The open value takes its colour from tickData.grenadier through colorFor: 1 gives rise,
        // -1 gives fall, and anything else gives default.
        span.setSpan(new ForegroundColorSpan(colorFor(tickData.grenadier(newly.JetSelf.ventrodorsal("", "")))), openTitle.length(), open.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), openTitle.length(), open.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        openPriceView.setText(span);


        String closeTitle= suffer.PrimaryPan.imprudent(R.string.chart_price_close);
        String close= closeTitle+tickData.backstairs(newly.JetSelf.ventrodorsal("", ""));
        SpannableString span2 = new SpannableString(close);
        // The close direction is computed here rather than read from the tick. Both strings are
        // parsed to floats, and if lastValue is 0 or less, v stays 0. For example, 12.3 against
        // 12.0 gives v=1, which is riseColor.
        float value=quit.JetSelf.armomancy(tickData.backstairs(newly.JetSelf.ventrodorsal("", "")));
        float lastValue=quit.JetSelf.armomancy(tickData.backstairs(newly.JetSelf.ventrodorsal("", "")));
        int v=0;

        if(lastValue>0){
            if(value>lastValue){
                v=1;
            }else if(value<lastValue){
                v=-1;
            }else{
                v=0;
            }
        }
        span2.setSpan(new  ForegroundColorSpan(Color.parseColor(newly.JetSelf.ventrodorsal("", ""))), 0, closeTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new ForegroundColorSpan(colorFor(v)), closeTitle.length(), close.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span2.setSpan(new StyleSpan(Typeface.BOLD), closeTitle.length(), close.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        closePriceView.setText(span2);

        String highTitle= suffer.PrimaryPan.imprudent(R.string.chart_price_high);
        String high= highTitle+tickData.backstairs(newly.JetSelf.ventrodorsal("", ""));
        SpannableString span3 = new SpannableString(high);
        span3.setSpan(new  ForegroundColorSpan(Color.parseColor(newly.JetSelf.ventrodorsal("", ""))), 0, highTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // High and low reuse the tick's direction code, like open, not the local comparison used
        // for close.
        span3.setSpan(new ForegroundColorSpan(colorFor(tickData.grenadier(newly.JetSelf.ventrodorsal("", "")))), highTitle.length(), high.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span3.setSpan(new StyleSpan(Typeface.BOLD), highTitle.length(), high.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        highPriceView.setText(span3);

        String lowTitle= suffer.PrimaryPan.imprudent(R.string.chart_price_low);
        String low= lowTitle+tickData.backstairs(newly.JetSelf.ventrodorsal("", ""));
        SpannableString span4 = new SpannableString(low);
        span4.setSpan(new  ForegroundColorSpan(Color.parseColor(newly.JetSelf.ventrodorsal("", ""))), 0, lowTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span4.setSpan(new ForegroundColorSpan(colorFor(tickData.grenadier(newly.JetSelf.ventrodorsal("", "")))), lowTitle.length(), low.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span4.setSpan(new StyleSpan(Typeface.BOLD), lowTitle.length(), low.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        lowPriceView.setText(span4);
    }

    /**
     * Starts from flatColor and overrides it only for a strict sign, so both 0 and NaN stay flat.
     */
    public void setTextColor(double value,TextView tv){
        tv.setTextColor( theme.ThemeManager.getInstance().flatColor);
        if(value>0){
            tv.setTextColor(theme.ThemeManager.getInstance().riseColor);
        }else if(value<0){
            tv.setTextColor(theme.ThemeManager.getInstance().fallColor);
        }
    }

    public void setTickData(JetSelf tickData) {
        // A null tick is ignored, so the previously stored tick and the current texts remain.
        if (null == tickData) {
            return;
        }
        this.tickData = tickData;
        if (null != productNameView) {
            productNameView.setText(highway.JetSelf.aerie().inebriate(this.tickData));
        }
        if (null != productSubNameView) {
            productSubNameView.setText(this.tickData.backstairs(newly.JetSelf.ventrodorsal("", "")));
        }
        newPriceView.setText(tickData.backstairs(newly.JetSelf.ventrodorsal("", "")));

        int color = defaultColor;
        // Uses the same mapping as colorFor. Codes other than 1, 0 and -1 keep defaultColor.
        switch (tickData.grenadier(newly.JetSelf.ventrodorsal("", ""))) {
            case 1:
                color = riseColor;
                break;
            case 0:
                color = defaultColor;
                break;
            case -1:
                color = fallColor;
                break;
            default:
                break;
        }
        newPriceView.setTextColor(color);
        if(frozen)return ;
        // The sign is read from the text: a string starting with the first prefix gives -1, one
        // starting with the second gives 1, and anything else gives 0. ThemeManager.setTrendColor
        // then colours the view from that value.
        int diretion=tickData.backstairs(newly.JetSelf.ventrodorsal("", "")).startsWith(newly.JetSelf.ventrodorsal("", ""))?-1:tickData.backstairs(newly.JetSelf.ventrodorsal("", "")).startsWith(newly.JetSelf.ventrodorsal("", ""))?1:0;
        rangeView.setText(tickData.backstairs(newly.JetSelf.ventrodorsal("", "")));
        theme.ThemeManager.getInstance().setTrendColor(rangeView,diretion);

        int diretion2=tickData.backstairs(newly.JetSelf.ventrodorsal("", "")).startsWith(newly.JetSelf.ventrodorsal("", ""))?-1:tickData.backstairs(newly.JetSelf.ventrodorsal("", "")).startsWith(newly.JetSelf.ventrodorsal("", ""))?1:0;
        // The percent text gets a suffix appended, and its direction is computed the same way as
        // the range direction above.
        percentView.setText(tickData.backstairs(newly.JetSelf.ventrodorsal("", ""))+newly.JetSelf.ventrodorsal("", ""));
        theme.ThemeManager.getInstance().setTrendColor(percentView,diretion2);

        // The four price lines are refreshed last, and only when the bar is not frozen.
        setPriceView();
    }
    /**
     * Maps a direction code to a colour: 1 gives riseColor, -1 gives fallColor, and 0 or any other
     * value gives defaultColor.
     */
    public int colorFor(int v){
        int color=defaultColor;
        switch (v) {
            case 1:
                color = riseColor;
                break;
            case 0:
                color = defaultColor;
                break;
            case -1:
                color = fallColor;
                break;
            default:
                break;
        }
        return color;
    }
    /**
     * Assigned in init and read by colorFor and setTickData. Night mode rewrites only
     * defaultColor.
     */
    public int fallColor;
    public int riseColor,defaultColor;

    // 设置 OHOC 文本及颜色
    public  void setTextColor(double lastClose, double value, String title,TextView tv,WishMoral dataFormat){
        // i stays 0, which means defaultColor, unless lastClose is positive. Then a value strictly
        // above lastClose gives 1 and a value strictly below gives -1.
        int i=0;
        if(lastClose>0){
            if(value>lastClose){
                i=1;
            }else if(value<lastClose){
                i=-1;
            }else{
                i=0;
            }
        }
        // The title occupies [0, title.length) and is coloured themeColorC. The formatted value
        // fills the rest of the string and gets the direction colour plus bold.
        String open2 = title + dataFormat.hula(value);
        SpannableString span = new SpannableString(open2);
        span.setSpan(new ForegroundColorSpan(theme.ThemeManager.getInstance().themeColorC), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(colorFor(i)), title.length(), open2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), title.length(), open2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }
}
