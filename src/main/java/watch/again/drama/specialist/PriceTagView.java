/*
 * Draws a quote strip for one product: a bold code and a name at top left with an optional
 * numbered circle, then a buy box and a sell box as coloured rounded rectangles, each with its
 * price centred in white and a smaller line of text beneath. Callers fill the public string fields
 * through the setters and then call refresh, because no setter invalidates the view. draw runs the
 * three drawing steps in a fixed order on one shared Paint, so each step sets its own colour, size
 * and bold state before drawing. When enable is zero, text and boxes switch to a disabled palette.
 */
package watch.again.drama.specialist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import girl.DensityUtil;

import hyh.ph.bn.R;

import newly.StringResolver;

/**
 * 类描述： 商品价格块
 */
public class PriceTagView extends View {

    /**
     * One anti-aliased Paint reused by every drawing step; both constructors create it through
     * initPaint, so it exists before the first draw.
     */
    public Paint paint;

    /**
     * Each text field is drawn as it stands and measured with length(), so a null value would
     * throw a NullPointerException during drawing.
     */
    public String productSubName = StringResolver.resolve("", "");  //商品代码
    public String productName = StringResolver.resolve("", "");     //商品名称
    public String sellPrice = StringResolver.resolve("", "");   //卖出价
    public String buyPrice = StringResolver.resolve("", "");    //买入价
    /**
     * A colour string that differs from the resolved marker must be readable by Color.parseColor,
     * such as "#RRGGBB" or "#AARRGGBB", once enable is non-zero; otherwise drawing throws
     * IllegalArgumentException.
     */
    public String sellPriceColor = StringResolver.resolve("", "");   //高低关系
    public String buyPriceColor = StringResolver.resolve("", "");   //高低关系
    public String positionNumber = StringResolver.resolve("", "");   //仓位编号
    public String percent = StringResolver.resolve("", "");     //涨跌幅
    public String percentColor = StringResolver.resolve("", "");  //涨跌幅颜色
    /**
     * highPriceColor and lowPriceColor are drawn as text under the sell and buy boxes rather than
     * applied as colours.
     */
    public String highPriceColor = StringResolver.resolve("", "");   //最高价
    public String lowPriceColor = StringResolver.resolve("", "");    //最低价

    public int enable = 0; //0:不可用，其他：可用


    public void setSellPriceColor(String color) {
        sellPriceColor = color;
    }
    public void setBuyPriceColor(String color) {
        buyPriceColor = color;
    }
    public void setHightPriceColor(String color) {
        highPriceColor = color;
    }
    public void setLowPriceColor(String color) {
        lowPriceColor = color;
    }
    public void setPercentColor(String color) {
        percentColor = color;
    }

    /** The colours as the theme gives them (ARGB values). */
    public void setPercentColor(int color) {
        // %08X writes all 32 bits as eight hex digits with alpha first, so 0xFFE53935 becomes
        // "#FFE53935", which Color.parseColor reads back as #AARRGGBB; a negative int prints as
        // its unsigned bit pattern.
        setPercentColor(String.format("#%08X", color));
    }

    public void setSellPriceColor(int color) {
        setSellPriceColor(String.format("#%08X", color));
    }

    public void setBuyPriceColor(int color) {
        setBuyPriceColor(String.format("#%08X", color));
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSubName(String productSubName) {
        this.productSubName = productSubName;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setPositionNumber(String positionNumber) {
        this.positionNumber = positionNumber;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public PriceTagView(Context context) {
        super(context);
        // draw uses the paint without a null check, so both constructors must create it.
        initPaint();
    }

    public PriceTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** A colour the code hides: passed through as "", the given colour resource stands in its place. */
    public final int hiddenColor(String color, int fallback) {
        // A non-empty string that Color.parseColor cannot read throws IllegalArgumentException,
        // and a null string throws NullPointerException at isEmpty.
        return color.isEmpty() ? getContext().getResources().getColor(fallback) : Color.parseColor(color);
    }

    public void refresh() {
        // Setters only store values; this schedules the redraw that makes them visible.
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The content is painted after everything super.draw renders, so it sits on top of the
        // background and any children.
        super.draw(canvas);

        int viewWidthSize = getWidth();
        int viewHeightSize = getHeight();

        // 商品信息
        drawProductName(canvas, viewHeightSize);
        //画买入价格块
        drawBuyBox(canvas, viewWidthSize, viewHeightSize);
        //画卖出价格块
        drawSellBox(canvas, viewWidthSize, viewHeightSize);
    }

    public final void drawProductName(Canvas canvas, int viewHeightSize) {

        // 结果未使用
        DensityUtil.dp2px(getContext(), 10F);

        float spaceLeft = DensityUtil.dp2px(getContext(), 2F);
        float left = spaceLeft;


        // 商品代码
        {
            float text_size = DensityUtil.sp2px(getContext(), 15);
            paint.setTextSize(text_size);
            // The code's colour goes through hiddenColor, which falls back to color_c when
            // disabled or color_b when enabled if the resolved colour string is empty.
            if (enable == 0) {
                paint.setColor(hiddenColor(StringResolver.resolve("", ""), R.color.color_c));
            } else {
                paint.setColor(hiddenColor(StringResolver.resolve("", ""), R.color.color_b));
            }
            paint.setFakeBoldText(true);

            Rect rectSubName = new Rect();
            // Bounds are measured while the 15sp bold settings are active, so the width used to
            // place the name matches the drawn code.
            paint.getTextBounds(productSubName, 0, productSubName.length(), rectSubName);

            // The code and the name share this 24dp baseline, so both sit on one line despite
            // their different text sizes.
            float baseline = DensityUtil.dp2px(getContext(), 24f);
            canvas.drawText(productSubName, left, baseline, paint);

            paint.setFakeBoldText(false);
            //商品名称

            paint.setColor(hiddenColor(StringResolver.resolve("", ""), R.color.color_c));
            paint.setTextSize(DensityUtil.sp2px(getContext(), 12));

            Rect rectName = new Rect();
            paint.getTextBounds(productName, 0, productName.length(), rectName);


            // The name starts 5dp after the code's measured width; at density 3, with left at 6px
            // and a code width of 90px, it begins at 6 + 90 + 15 = 111px.
            float left1 = left + rectSubName.width() + DensityUtil.dp2px(getContext(), 5F);
            canvas.drawText(productName, left1, baseline, paint);

            //仓位编号
            if (!positionNumber.equals(StringResolver.resolve("", ""))) {
                baseline = baseline + DensityUtil.dp2px(getContext() ,3);
                paint.setColor(hiddenColor(StringResolver.resolve("", ""), R.color.color_c));


                int circle_r = DensityUtil.dp2px(getContext(), 9f);
                // This is the circle's centre x. Its left edge sits 10dp plus both text widths
                // from the view's edge, which leaves about 3dp after the name, whose end lies only
                // 2dp + 5dp plus both widths from the edge.
                float circle_left = DensityUtil.dp2px(getContext(), 10f) + rectSubName.width() + rectName.width() + circle_r;
                // The centre y is the baseline, raised by 3dp, minus half the code's height, which
                // puts the circle at about the middle of the code text.
                float circle_top1 = baseline - (rectSubName.height() >> 1);
                canvas.drawCircle(circle_left, circle_top1, circle_r, paint);

                paint.setTextSize(DensityUtil.sp2px(getContext(), 14));
                paint.setColor(hiddenColor(StringResolver.resolve("", ""), R.color.color_e));
                paint.setFakeBoldText(false);
                Rect rectPoNumber = new Rect();
                paint.getTextBounds(positionNumber, 0, positionNumber.length(), rectPoNumber);

                // To centre the number, x starts half its width left of the circle centre and the
                // baseline sits half its height below the centre y; with centre (300, 60) and a
                // 20x28 number, the origin is (290, 74).
                float text_baseline = circle_left - (rectPoNumber.width() >> 1);
                float text_top2 = baseline - (rectSubName.height() >> 1) + (rectPoNumber.height() >> 1);

                canvas.drawText(positionNumber, text_baseline, text_top2, paint);
            }
        }
    }

    /**
     * 买入
     */
    public final void drawBuyBox(Canvas canvas, int viewWidthSize, int viewHeightSize) {

        // The integer arithmetic runs before the cast: a width of 1080 gives 284040 / 375 = 757,
        // dropping the fraction.
        float box_left = (float) (viewWidthSize * 263 / 375 * 1.0);
        float box_top = DensityUtil.dp2px(getContext(), 34);    //高低标志框的距离顶部的高度
        float box_houzhui = DensityUtil.dp2px(getContext(), 17); // 高低标志文字尾部据box的距离
        float box_w = DensityUtil.dp2px(getContext(), 96);   //高低标志框的宽度
        float box_h = DensityUtil.dp2px(getContext(), 25);    //高低标志框的高度

        RectF rect_price = new RectF(box_left, box_top, box_left + box_w, box_top + box_h);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // The box uses color_chart_c when enable is 0 and buyPriceColor otherwise; when
        // buyPriceColor equals the resolved string, it uses color_chart_b whatever enable is.
        if (!buyPriceColor.equals(StringResolver.resolve("", ""))) {

            // 判断是否可用
            if (enable == 0) {
                paint.setColor(getContext().getResources().getColor(R.color.color_chart_c));
            } else {

                paint.setColor(Color.parseColor(buyPriceColor));
            }
        } else {
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_b));
        }
        //矩形圆角
        canvas.drawRoundRect(rect_price, 8, 8, paint);

        // 画买入价钱
        paint.setTextSize(DensityUtil.sp2px(getContext(), 16));
        paint.setStyle(Paint.Style.FILL);
        // Paint state carries over from the box fill, so colour, size and bold are reset here
        // before the price text.
        paint.setColor(Color.WHITE);
        paint.setFakeBoldText(true);
        String price_sell = this.buyPrice;
        Rect rect_sell_price = new Rect();
        paint.getTextBounds(price_sell, 0, price_sell.length(), rect_sell_price);
        // 字占 矩形框的 垂直居中
        int price_sell_text_w = rect_sell_price.right - rect_sell_price.left;
        // The offset from box top to baseline is the gap above the text plus its height; for a
        // 75px box and 33px-high text that is 21 + 33 = 54px.
        float price_sell_text_h = (rect_price.height() - rect_sell_price.height()) / 2 + rect_sell_price.height();
        // The price is centred horizontally; a 288px box and 120px of text start the text 84px in.
        float price_sell_left = box_left + (box_w - price_sell_text_w) / 2;
        canvas.drawText(price_sell, price_sell_left, box_top + price_sell_text_h, paint);

        // 画最低价

        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(false);
        paint.setColor(hiddenColor(StringResolver.resolve("", ""), R.color.color_c));
        paint.setTextSize(DensityUtil.sp2px(getContext(), 12));
        Rect rect_sell_low_price = new Rect();
        paint.getTextBounds(lowPriceColor, 0, lowPriceColor.length(), rect_sell_low_price);
        // 以买入价文字的位置为基准
        canvas.drawText(lowPriceColor, price_sell_left - DensityUtil.sp2px(getContext(), 7), box_top + box_h + box_houzhui, paint);

    }

    /**
     * 卖出
     */
    public final void drawSellBox(Canvas canvas, int viewWidthSize, int viewHeightSize) {

        // The same truncating arithmetic applies here: 1080 gives 156600 / 375 = 417, so at
        // density 3 the box ends at 417 + 288 = 705px, left of the buy box at 757px.
        float box_left = (float) (viewWidthSize * 145 / 375 * 1.0);
        float high_low_box_w = DensityUtil.dp2px(getContext(), 96);   //高低标志框的宽度
        float high_low_houzhui = DensityUtil.dp2px(getContext(), 17); // 高低标志文字尾部据box的距离
        float high_low_box_top = DensityUtil.dp2px(getContext(), 34);    //高低标志框的距离顶部的高度
        float high_low_box_h = DensityUtil.dp2px(getContext(), 25);    //高低标志框的高度

        //卖出
        if (!sellPriceColor.equals(StringResolver.resolve("", ""))) {

            if (enable == 0) {
                paint.setColor(getContext().getResources().getColor(R.color.color_chart_c));
            } else {
                paint.setColor(Color.parseColor(sellPriceColor));
            }
        } else {
            // Fallback when sellPriceColor equals the resolved string, used whatever enable is.
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_a ));
        }
        RectF rect_price = new RectF(box_left, high_low_box_top, box_left + high_low_box_w, high_low_box_top + high_low_box_h);
        canvas.drawRoundRect(rect_price, 8, 8, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(DensityUtil.sp2px(getContext(), 16));
        paint.setFakeBoldText(true);
        String price_sell = this.sellPrice;
        Rect rect_sell_price = new Rect();
        paint.getTextBounds(price_sell, 0, price_sell.length(), rect_sell_price);
        int price_sell_text_w = rect_sell_price.right - rect_sell_price.left;
        float price_sell_text_h = (rect_price.height() - rect_sell_price.height()) / 2 + rect_sell_price.height();
        float price_sell_left = box_left + (high_low_box_w - price_sell_text_w) / 2;
        canvas.drawText(price_sell, price_sell_left, high_low_box_top + price_sell_text_h, paint);

        //画最高价
        paint.setFakeBoldText(false);
        paint.setColor(hiddenColor(StringResolver.resolve("", ""), R.color.color_c));
        paint.setTextSize(DensityUtil.sp2px(getContext(), 12));
        Rect rect_sell_low_price = new Rect();
        paint.getTextBounds(highPriceColor, 0, highPriceColor.length(), rect_sell_low_price);
        // 以卖出价文字的位置为基准
        canvas.drawText(highPriceColor, price_sell_left - DensityUtil.sp2px(getContext(), 7), high_low_box_top + high_low_box_h + high_low_houzhui, paint);
    }

}
