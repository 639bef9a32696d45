/*
 * A custom View that paints a price card from string fields set by the caller. It draws a two-line
 * product header with an optional round rank badge, a left column with an average price and a
 * caption, and a right column with a rounded rate-price box, an optional trend icon and a caption.
 * draw() runs the section painters in sequence, and they all reuse one shared Paint. Each section
 * therefore sets its own colour, size and boldness before drawing. Setters only store values, so
 * callers call refresh() afterwards to repaint.
 */
package reflect.citizen.persuade;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import hyh.ph.bn.R;

import girl.DisplayUtils;

import newly.StringDecoder;

import suffer.ResUtils;

public class PriceChartView extends View {
    /**
     * Every text field is measured with length() during drawing, so none of them may be set to
     * null. Colour strings go through Color.parseColor, which throws IllegalArgumentException when
     * it cannot parse the value.
     */
    public String productName = StringDecoder.decode("", "");
    public String productSubName = StringDecoder.decode("", "");
    public String ratePrice = StringDecoder.decode("", "");
    public String avgPrice = StringDecoder.decode("", "");
    public String avgColor = StringDecoder.decode("", "");
    public String ratePriceColor = StringDecoder.decode("", "");
    public String positionNumber = StringDecoder.decode("", "");
    public String highPriceColor = StringDecoder.decode("", "");
    public String lowPriceColor = StringDecoder.decode("", "");
    public Paint paint;
    /**
     * 0 selects the first header colour and the color_chart_c resource for the average price, and
     * any other value selects the alternate header colour and the parsed avgColor.
     */
    public int enable = 0;
    public Bitmap icon;
    /**
     * The trend bitmaps are loaded only by the two-argument constructor. After the one-argument
     * constructor they stay null, and so does icon after setRaiseOrDown.
     */
    public Bitmap icon4, icon1, icon3, icon2;


    public PriceChartView(Context context) {
        super(context);
        initPaint();
    }

    public PriceChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        // The icon edge is 7 px times the display density, truncated, so a density of 3.0 gives 21
        // px.
        int size = (int) (7 * cultural.DeviceUtils.getInstance().getDensity(ResUtils.getContext()));
        // icon4 and icon3 come from the fall asset, and icon1 and icon2 from the rise asset.
        icon4 = ah.AssetBitmapLoader.loadScaledBitmap(ResUtils.getContext(), icons.TrendIcons.fallDefault, size);
        icon1 = ah.AssetBitmapLoader.loadScaledBitmap(ResUtils.getContext(), icons.TrendIcons.riseDefault, size);
        icon3 = ah.AssetBitmapLoader.loadScaledBitmap(ResUtils.getContext(), icons.TrendIcons.fallDefault, size);
        icon2 = ah.AssetBitmapLoader.loadScaledBitmap(ResUtils.getContext(), icons.TrendIcons.riseDefault, size);
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();

        // The order matters because each section changes the shared paint. For example, the FILL
        // style set in drawRightSection is still in effect on the next frame's header.
        drawHeader(canvas, height);
        drawLeftSection(canvas, width, height);
        drawRightSection(canvas, width, height);
        drawFooter(canvas);
    }

    /**
     * Centres a block two subname-heights tall vertically. It then draws productSubName in bold,
     * productName below it, and, when a rank is set, a circle holding the rank number to the right
     * of the subname.
     */
    public final void drawHeader(Canvas canvas, int height) {
        float productSubNamePaddingLeft = DisplayUtils.dp2px(getContext(), 10);
        float productNamePaddingLeft = DisplayUtils.dp2px(getContext(), 2);
        paint.setTextSize(DisplayUtils.sp2px(getContext(), 15));
        if (enable == 0) {
            paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
        } else {
            paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
        }
        // 设置为粗体
        paint.setFakeBoldText(true);
        Rect productSubNameRect = new Rect();
        paint.getTextBounds(productSubName, 0, productSubName.length(), productSubNameRect);
        int twoLineHeight = productSubNameRect.height() * 2;

        float productSubNameX = productNamePaddingLeft;
        // With height 100 and a measured text height of 20, the block is 40, the top gap is (100 -
        // 40) >> 1 = 30, and the baseline is 50. The text is then drawn 5 dp higher than this.
        float productSubNameY = ((height - twoLineHeight) >> 1) + productSubNameRect.height();//y方向上，将页面高度减去两行文字的高度再除以2算出上空白，再加上文字的高度
        canvas.drawText(productSubName, productSubNameX, productSubNameY - DisplayUtils.dp2px(getContext(), 5), paint); // 绘制文本
        paint.setFakeBoldText(false);
        paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
        paint.setTextSize(DisplayUtils.sp2px(getContext(), 12));
        Rect productNameRect = new Rect();
        paint.getTextBounds(productName, 0, productName.length(), productNameRect);
        float productNameX = productNamePaddingLeft;//productName也在横向方向上，与productSubName横向方向起始x坐标保持一致
        // The second line's baseline sits below the first by productName's own height plus 10 dp.
        float productNameY = productSubNameY + productNameRect.height() + productSubNamePaddingLeft;
        canvas.drawText(productName, productNameX, productNameY, paint);

        // The badge appears only when positionNumber differs from the decoded default value.
        if (!positionNumber.equals(StringDecoder.decode("", ""))) {
            int radius = DisplayUtils.dp2px(getContext(), 9);
            float rankBgX = productNameX + productSubNameRect.width() + productNamePaddingLeft;
            float rankBgY = productSubNameY - DisplayUtils.dp2px(getContext(), 3);
            paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
            // The circle's centre is one radius to the right of rankBgX, and it is lifted by half
            // the subname height so that it lines up with that text.
            canvas.drawCircle(rankBgX + radius, rankBgY - (productSubNameRect.height() >> 1), radius, paint);

            paint.setTextSize(DisplayUtils.sp2px(getContext(), 14));
            paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
            paint.setFakeBoldText(false);
            Rect rankRect = new Rect();
            paint.getTextBounds(positionNumber, 0, positionNumber.length(), rankRect);
            // The number is centred in the circle by taking the circle's centre x minus half the
            // text width, and the centre y plus half the text height as the baseline.
            canvas.drawText(positionNumber, productNameX + productSubNameRect.width() + radius + productNamePaddingLeft - (rankRect.width() >> 1), rankBgY - (productSubNameRect.height() >> 1) + (rankRect.height() >> 1), paint);
        }
    }

    public final void drawLeftSection(Canvas canvas, int width, int height) {
        // width * 163 / 375 is integer arithmetic, so it is truncated before the cast. For
        // example, 1080 * 163 / 375 gives 469, not 469.44, and the * 1.0 does not restore the
        // fraction.
        float leftSectionWidth = (float) (width * 163 / 375 * 1.0);
        float avgPriceBgWidth = DisplayUtils.dp2px(getContext(), 80);
        float highPriceColorLineHeight = DisplayUtils.dp2px(getContext(), 16);
        float avgPriceBgTopBottomPadding = DisplayUtils.dp2px(getContext(), 12);
        float avgPriceBgHeight = DisplayUtils.dp2px(getContext(), 24);
        // 设置画笔颜色
        if (!avgColor.equals(StringDecoder.decode("", ""))) {
            if (enable == 0) {
                paint.setColor(getContext().getResources().getColor(R.color.color_chart_c));
            } else {
                paint.setColor(Color.parseColor(avgColor));
            }
        } else {
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_a));
        }
        // 创建一个矩形对象
        RectF rect = new RectF(leftSectionWidth, avgPriceBgTopBottomPadding, leftSectionWidth + avgPriceBgWidth, avgPriceBgTopBottomPadding + avgPriceBgHeight);
        paint.setTextSize(DisplayUtils.sp2px(getContext(), 16));
        // 设置为粗体
        paint.setFakeBoldText(true);
        // 测量文字的宽度和高度
        Rect textBounds = new Rect();
        paint.getTextBounds(avgPrice, 0, avgPrice.length(), textBounds);
        // 计算文字的居中位置
        float x = leftSectionWidth + ((avgPriceBgWidth - (textBounds.right - textBounds.left)) / 2f);
        // The baseline is the top padding plus half the spare height plus the text height. With a
        // padding of 36, a box of 72 and a text of 40, that is 36 + 16 + 40 = 92.
        float y = avgPriceBgTopBottomPadding + (rect.height() - textBounds.height()) / 2f + textBounds.height();

        // 绘制文字
        canvas.drawText(avgPrice, x, y, paint);
        paint.setFakeBoldText(false);
        paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
        paint.setTextSize(DisplayUtils.sp2px(getContext(), 12));
        Rect highPriceTextRect = new Rect();
        paint.getTextBounds(highPriceColor, 0, highPriceColor.length(), highPriceTextRect);
        // The caption is drawn as text, not used as a colour. Its baseline sits 16 dp below the
        // box's bottom edge, starting 7 sp left of the price's x.
        canvas.drawText(highPriceColor, x - DisplayUtils.sp2px(getContext(), 7), avgPriceBgTopBottomPadding + avgPriceBgHeight + highPriceColorLineHeight, paint);
    }


    public final void drawRightSection(Canvas canvas, int width, int height) {
        // This uses the same truncating integer division as the left section, at 269/375 of the
        // width.
        float rightSectionWidth = (float) (width * 269 / 375 * 1.0);
        float lowPriceRateBgTopBottomPadding = DisplayUtils.dp2px(getContext(), 12);
        float lowPriceColorLineHeight = DisplayUtils.dp2px(getContext(), 16);
        float lowPriceRateBgWidth = DisplayUtils.dp2px(getContext(), 80);
        float lowPriceRateBgHeight = DisplayUtils.dp2px(getContext(), 24);
        RectF rect1 = new RectF(rightSectionWidth, lowPriceRateBgTopBottomPadding, rightSectionWidth + lowPriceRateBgWidth, lowPriceRateBgTopBottomPadding + lowPriceRateBgHeight);

        paint.setStyle(Paint.Style.FILL);  // 设置绘制模式为填充
        paint.setAntiAlias(true);  // 开启抗锯齿
        if (!ratePriceColor.equals(StringDecoder.decode("", ""))) {
            paint.setColor(Color.parseColor(ratePriceColor));
        } else {
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_b));
        }

        // 绘制一个矩形框（圆角）
        canvas.drawRoundRect(rect1, 8f, 8f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(DisplayUtils.sp2px(getContext(), 16));
        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(false);
        Rect textBounds3 = new Rect();
        paint.getTextBounds(ratePrice, 0, ratePrice.length(), textBounds3);
        // 计算文字的居中位置
        float x1 = rightSectionWidth + ((lowPriceRateBgWidth - (textBounds3.right - textBounds3.left)) / 2f);
        float y1 = lowPriceRateBgTopBottomPadding + (rect1.height() - textBounds3.height()) / 2f + textBounds3.height();
        float ratePriceOffset = DisplayUtils.dp2px(getContext(), 4);
        // The rate text is drawn 4 dp left of its centred x, but the icon below is positioned from
        // the unshifted x1 plus the text's right bound and 5 px.
        canvas.drawText(ratePrice, x1 - ratePriceOffset, y1, paint);

        if (icon != null) {
            // 计算图标的起始 y 坐标
            float iconY = lowPriceRateBgTopBottomPadding + (rect1.height() - icon.getHeight()) / 2f;
            // 绘制图标到canvas上
            canvas.drawBitmap(icon, x1 + textBounds3.right + 5, iconY, null);  // 这里的x和y是图标的左上角坐标
        }

        paint.setFakeBoldText(false);
        paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
        paint.setTextSize(DisplayUtils.sp2px(getContext(), 12));
        Rect lowPriceTextRect = new Rect();
        paint.getTextBounds(lowPriceColor, 0, lowPriceColor.length(), lowPriceTextRect);

        // The low caption mirrors the left section's caption, placed 16 dp below the rate box and
        // 7 sp left of x1.
        canvas.drawText(lowPriceColor, x1 - DisplayUtils.sp2px(getContext(), 7), lowPriceRateBgTopBottomPadding + lowPriceRateBgHeight + lowPriceColorLineHeight, paint);
    }


    public final void drawFooter(Canvas canvas) {
    }

    /**
     * None of the setters trigger a redraw, so call refresh() once after a batch of changes.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSubName(String productSubName) {
        this.productSubName = productSubName;
    }

    public void setRatePrice(String ratePrice) {
        this.ratePrice = ratePrice;
    }

    public void setAvgColor(String avgColor) {
        this.avgColor = avgColor;
    }

    public void setPositionNumber(String positionNumber) {
        this.positionNumber = positionNumber;
    }

    public void setHightPriceColor(String highPriceColor) {
        this.highPriceColor = highPriceColor;
    }

    public void setLowPriceColor(String lowPriceColor) {
        this.lowPriceColor = lowPriceColor;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setRatePriceColor(String ratePriceColor) {
        this.ratePriceColor = ratePriceColor;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    /**
     * Types 1 to 4 pick the matching preloaded bitmap. Any other value leaves the current icon
     * unchanged, so a previous arrow stays until a valid type replaces it.
     */
    public void setRaiseOrDown(int type) {
        switch (type) {
            case 1:
                icon = icon1;
                break;
            case 2:
                icon = icon2;
                break;
            case 3:
                icon = icon3;
                break;
            case 4:
                icon = icon4;
                break;
        }
    }

    /**
     * invalidate() only schedules a later draw() and must be called on the UI thread.
     */
    public void refresh() {
        invalidate();
    }
}
