/*
 * Draws a one-row quote card on a canvas. Product names and an optional round position badge sit
 * at the left, a sell price block sits at 163/375 of the width, and a buy price block at 269/375.
 * Each block has a text line under it. Callers set the string fields through setters, which never
 * redraw, and then call refresh to invalidate the view. One shared Paint is reused by every
 * drawing step, so each step sets its own style, colour, size and boldness before drawing. The
 * enable flag picks between the supplied colours and a greyed palette.
 */
package encourage.son.courage.connect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import girl.DisplayUtil;

import hyh.ph.bn.R;

import newly.Strings;

public class QuoteView extends View {

    public String productName = Strings.get("", "");
    public String productSubName = Strings.get("", "");
    public String sellPrice = Strings.get("", "");
    public String buyPrice = Strings.get("", "");
    public String sellPriceColor = Strings.get("", "");
    public String buyPriceColor = Strings.get("", "");
    public String positionNumber = Strings.get("", "");
    public String percent = Strings.get("", "");
    public String percentColor = Strings.get("", "");
    public String highPriceColor = Strings.get("", "");
    public String lowPriceColor = Strings.get("", "");
    public Paint paint;
    /**
     * When 0, the product sub-name uses color_c and any supplied price colour is replaced by
     * color_chart_c. Any other value uses color_b and the parsed price colours.
     */
    public int enable = 0;

    public QuoteView(Context context) {
        super(context);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing order sets the layering: product info first, then the buy block, then the sell
        // block. Each step fully reconfigures the shared paint, so a step does not depend on the
        // state the previous one left behind.
        super.draw(canvas);

        int width = getWidth();
        int height = getHeight();

        drawProductInfo(canvas, height);
        drawBuyBlock(canvas, width, height);
        drawSellBlock(canvas, width, height);
        drawFooter(canvas);
    }

    public final void drawBuyBlock(Canvas canvas, int w, int h) {
        // The multiply and divide use int arithmetic before the cast, so the result is truncated.
        // For example, a width of 750 gives 750*269/375 = 538. The block is 90dp wide and 30dp
        // tall and sits 12dp from the top.
        float sx = (float) (w * 269 / 375 *1.0);
        float sy = girl.DisplayUtil.dp(getContext(), 12);
        float minPriceNeedMarginTop = DisplayUtil.dp(getContext(), 19);
        float needWidth = girl.DisplayUtil.dp(getContext(), 90);
        float needHeight = DisplayUtil.dp(getContext(), 30);
        RectF buyRecF;
        buyRecF = new RectF(sx, sy, sx + needWidth, needHeight + sy);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Colour choice: when buyPriceColor equals the value Strings.get gives here, color_chart_b
        // is used. Otherwise enable chooses between color_chart_c and the parsed buyPriceColor;
        // parseColor throws IllegalArgumentException on text it cannot parse.
        if (buyPriceColor.equals(Strings.get("", ""))) {
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_b));
        } else {
            if (enable == 0) {
                paint.setColor(getContext().getResources().getColor(R.color.color_chart_c));
            } else {
                paint.setColor(Color.parseColor(buyPriceColor));
            }
        }
        canvas.drawRoundRect(buyRecF, 8, 8, paint);
        paint.setTextSize(DisplayUtil.sp(getContext(), 19));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setFakeBoldText(false); //字体不加粗
        String buyPriceStr = buyPrice;
        Rect bounds = new Rect();
        paint.getTextBounds(buyPriceStr, 0, buyPriceStr.length(), bounds);
        // Centres the text horizontally using its measured width. For example, a 180px block with
        // 100px of text starts the text at sx + 40.
        float priceStartX = sx + ((needWidth - (bounds.right - bounds.left)) / 2);
        // The baseline is the block top, plus half the spare height, plus the text height. For
        // example, a 60px block with 20px text puts the baseline at sy + 40, which vertically
        // centres the glyph bounds.
        float priceStartY = sy + ((buyRecF.height() - bounds.height()) / 2) + bounds.height();
        canvas.drawText(buyPriceStr, priceStartX, priceStartY, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(false); //字体不加粗
        paint.setColor(hiddenColor(Strings.get("", ""), R.color.color_c));
        paint.setTextSize(DisplayUtil.sp(getContext(), 13));
        Rect bounds1 = new Rect();
        // The lowPriceColor string is drawn as text 19dp below the block bottom, starting 7sp left
        // of the price's x position, in 13sp type.
        paint.getTextBounds(lowPriceColor, 0, lowPriceColor.length(), bounds1);
        //绘制在方块底部下方
        canvas.drawText(lowPriceColor, priceStartX - DisplayUtil.sp(getContext(), 7), buyRecF.bottom + minPriceNeedMarginTop, paint);
    }

    public final void drawSellBlock(Canvas canvas, int w, int h) {
        // Same int truncation as the buy block. For example, a width of 750 gives 750*163/375 =
        // 326, so the sell block sits 212px left of the buy block.
        float sx = (float) (w * 163 / 375 * 1.0);
        float needWidth = DisplayUtil.dp(getContext(), 90);
        float minPriceNeedMarginTop = DisplayUtil.dp(getContext(), 19);
        float sy = DisplayUtil.dp(getContext(), 12);
        float needHeight = DisplayUtil.dp(getContext(), 30);
        // Same colour rules as the buy block, but the default colour is color_chart_a.
        if (sellPriceColor.equals(Strings.get("", ""))) {
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_a));
        } else {
            if (enable == 0) {
                paint.setColor(getContext().getResources().getColor(R.color.color_chart_c));
            } else {
                paint.setColor(Color.parseColor(sellPriceColor));
            }
        }
        RectF sellRecF = new RectF(sx, sy, sx + needWidth, needHeight + sy);
        canvas.drawRoundRect(sellRecF, 8, 8, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(DisplayUtil.sp(getContext(), 19));
        paint.setFakeBoldText(false); //字体不加粗
        String sellPriceStr = sellPrice;
        Rect bounds = new Rect();
        paint.getTextBounds(sellPriceStr, 0, sellPriceStr.length(), bounds);
        float priceStartX = sx + ((needWidth - (bounds.right - bounds.left)) / 2);
        float priceStartY = sy + ((sellRecF.height() - bounds.height()) / 2) + bounds.height();
        canvas.drawText(sellPriceStr, priceStartX, priceStartY, paint);
        paint.setFakeBoldText(false); //字体不加粗
        paint.setColor(hiddenColor(Strings.get("", ""), R.color.color_c));
        paint.setTextSize(DisplayUtil.sp(getContext(), 13));
        Rect bounds1 = new Rect();
        // The highPriceColor string is drawn as text under the sell block, positioned like the buy
        // block's lowPriceColor text.
        paint.getTextBounds(highPriceColor, 0, highPriceColor.length(), bounds1);
        //绘制在方块底部下方
        canvas.drawText(highPriceColor, priceStartX - DisplayUtil.sp(getContext(), 7), sellRecF.bottom + minPriceNeedMarginTop, paint);
    }

    public final void drawFooter(Canvas canvas) {

    }

    //绘制：产品信息
    public final void drawProductInfo(Canvas canvas, int height) {
        float margin = DisplayUtil.dp(getContext(), 10); //底部空
        float littleMargin = DisplayUtil.dp(getContext(), 2);
        //绘制：副名称
        paint.setTextSize(DisplayUtil.sp(getContext(), 17));
        if (enable == 0) {
            paint.setColor(hiddenColor(Strings.get("", ""), R.color.color_c));
        } else {
            paint.setColor(hiddenColor(Strings.get("", ""), R.color.color_b));
        }
        paint.setFakeBoldText(true); //字体加粗
        Rect bounds = new Rect();
        paint.getTextBounds(productSubName, 0, productSubName.length(), bounds);
        // Centres a two-line stack of the sub-name's height in the view. For example, with height
        // 100 and text height 20, cy is 30 and baseY is 50. The sub-name is drawn 5dp above baseY
        // and the name goes below it.
        int cy = (height - bounds.height() * 2) >> 1;
        float baseY = cy + bounds.height();
        canvas.drawText(productSubName, littleMargin, baseY - DisplayUtil.dp(getContext(), 5), paint);
        //绘制：名称
        paint.setFakeBoldText(false); //字体不加粗
        paint.setColor(hiddenColor(Strings.get("", ""), R.color.color_c));
        paint.setTextSize(DisplayUtil.sp(getContext(), 13));
        Rect bounds2 = new Rect();
        paint.getTextBounds(productName, 0, productName.length(), bounds2);
        // The name's baseline is one name-height plus a 10dp margin below the sub-name's baseline.
        canvas.drawText(productName, littleMargin, baseY + bounds2.height() + margin, paint);
        // No badge is drawn when positionNumber equals the value Strings.get gives here; it is the
        // same call that initialises the field.
        if (positionNumber.equals(Strings.get("", ""))) {
            return;
        }
        //绘制：持仓数圆形背景
        baseY -= DisplayUtil.dp(getContext(), 3);
        paint.setColor(hiddenColor(Strings.get("", ""), R.color.color_c));
        int radius = DisplayUtil.dp(getContext(), 9);
        // The badge centre sits just right of the sub-name. For example, a sub-name width of 100,
        // littleMargin of 4 and radius of 18 give a centre x of 126.
        float checkCX = bounds.width() + littleMargin + radius + littleMargin;
        float checkCY = baseY - (bounds.height() >> 1) ;
        canvas.drawCircle(checkCX, checkCY, radius, paint);
        //绘制：持仓数
        paint.setTextSize(DisplayUtil.sp(getContext(), 14));
        paint.setColor(hiddenColor(Strings.get("", ""), R.color.color_e));
        paint.setFakeBoldText(false); //字体不加粗
        String checkValue = positionNumber;
        Rect bounds3 = new Rect();
        paint.getTextBounds(checkValue, 0, checkValue.length(), bounds3);
        // Centres the count on the circle by shifting left half its width and down half its
        // height.
        canvas.drawText(positionNumber, checkCX - (bounds3.width() >> 1), checkCY + (bounds3.height() >> 1), paint);
    }

    /** A colour the code hides: passed through as "", the given colour resource stands in its place. */
    public final int hiddenColor(String color, int fallback) {
        // An empty string selects the colour resource. Any other string goes to Color.parseColor,
        // which accepts forms such as #RRGGBB and #AARRGGBB and throws on anything else.
        return color.isEmpty() ? getContext().getResources().getColor(fallback) : Color.parseColor(color);
    }

    public void refresh() {
        // The setters only store values, so this invalidate call is what makes draw run again with
        // them.
        invalidate();
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setBuyPriceColor(String buyPriceColor) {
        this.buyPriceColor = buyPriceColor;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setHightPriceColor(String hightPriceColor) {
        this.highPriceColor = hightPriceColor;
    }

    public void setLowPriceColor(String lowPriceColor) {
        this.lowPriceColor = lowPriceColor;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPercentColor(String percentColor) {
        this.percentColor = percentColor;
    }

    public void setPositionNumber(String positionNumber) {
        this.positionNumber = positionNumber;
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

    public void setSellPriceColor(String sellPriceColor) {
        this.sellPriceColor = sellPriceColor;
    }

    /** The colours as the theme gives them (ARGB values). */
    public void setPercentColor(int color) {
        // Formats as eight hex digits. For example, 0xFFFF0000 becomes "#FFFF0000", which
        // parseColor reads as opaque red; a negative int formats as its unsigned bit pattern.
        setPercentColor(String.format("#%08X", color));
    }

    public void setSellPriceColor(int color) {
        setSellPriceColor(String.format("#%08X", color));
    }

    public void setBuyPriceColor(int color) {
        setBuyPriceColor(String.format("#%08X", color));
    }

    /**
     * The constructor used for layout inflation; it prepares the same anti-aliased paint as the
     * single-argument constructor.
     */
    public QuoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

}
