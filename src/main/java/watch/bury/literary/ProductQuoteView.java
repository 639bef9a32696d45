/*
 * Draws a product quote row straight onto the canvas. On the left are a bold title, a name line
 * beneath it and an optional numbered circle. Next comes average-price text with a caption, and
 * last a filled rounded rate box with an optional trend icon and its own caption. Callers fill the
 * public fields through the setters, choose colours and the icon through setEnable, the colour
 * setters and setRaiseOrDown, then call refresh to redraw. One shared Paint serves every step, so
 * each step sets its own colour, text size and boldness before measuring or drawing.
 */
package watch.bury.literary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ah.BitmapUtil;

import cultural.ScreenUtil;

import girl.DensityUtil;

import hyh.ph.bn.R;

import nervous.Icons;

import newly.StringDecoder;

import suffer.ResUtils;

public class ProductQuoteView extends View {
    /**
     * Colour strings go to Color.parseColor when used, which throws IllegalArgumentException on
     * text it cannot parse. productName, productSubName, rateText, avgPrice and positionNumber are
     * drawn as text, and so are highPriceColor and lowPriceColor, as the small captions under the
     * two blocks.
     */
    public String productName, productSubName, rateText, avgPrice, avgColor,ratePriceColor,
            positionNumber, highPriceColor, lowPriceColor;
    /**
     * The four trend icons are loaded only by the two-argument constructor. After the one-argument
     * constructor they stay null, so setRaiseOrDown leaves currentIcon null and no icon is drawn.
     */
    public Bitmap iconOne;
    public Bitmap iconTwo;
    public Bitmap iconThree;
    public Bitmap iconFour;
    public Bitmap currentIcon;
    public Paint paint;
    /**
     * 0 picks the colour_chart_c average colour and the colour_c title fallback; any other value
     * uses the parsed avgColor and the colour_b fallback.
     */
    public int enable = 0;

    public ProductQuoteView(Context context) {
        super(context);
        // Every text and colour field starts at the same decoded value, which the draw methods
        // also compare against to detect an unset colour or badge.
        productName = StringDecoder.decode("", "");
        productSubName = StringDecoder.decode("", "");
        rateText = StringDecoder.decode("", "");
        avgPrice = StringDecoder.decode("", "");
        avgColor = StringDecoder.decode("", "");
        ratePriceColor = StringDecoder.decode("", "");
        positionNumber = StringDecoder.decode("", "");
        highPriceColor = StringDecoder.decode("", "");
        lowPriceColor = StringDecoder.decode("", "");
        initPaint();
    }

    public ProductQuoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        productName = StringDecoder.decode("", "");
        productSubName = StringDecoder.decode("", "");
        rateText = StringDecoder.decode("", "");
        avgPrice = StringDecoder.decode("", "");
        avgColor = StringDecoder.decode("", "");
        ratePriceColor = StringDecoder.decode("", "");
        positionNumber = StringDecoder.decode("", "");
        highPriceColor = StringDecoder.decode("", "");
        lowPriceColor = StringDecoder.decode("", "");
        initPaint();

        // Icons are scaled to 7 density units tall, e.g. 14 px at density 2, using the context
        // from ResUtils rather than the view's own.
        int height = (int) (ScreenUtil.getInstance().getDensity(ResUtils.get()) * 7);
        iconFour = BitmapUtil.loadScaled(ResUtils.get(), Icons.up4, height);
        iconOne = BitmapUtil.loadScaled(ResUtils.get(), Icons.decrease4, height);
        iconThree = BitmapUtil.loadScaled(ResUtils.get(), Icons.up4, height);
        iconTwo = BitmapUtil.loadScaled(ResUtils.get(), Icons.decrease4, height);
    }

    public final void initPaint(){
        // A single anti-aliased Paint reused by all the drawing code.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** A colour the code hides: passed through as "", the given colour resource stands in its place. */
    public final int hiddenColor(String color, int fallback) {
        return color.isEmpty() ? getContext().getResources().getColor(fallback) : Color.parseColor(color);
    }

    /**
     * The setters only store values; this call asks for the redraw that shows them.
     */
    public void refresh() {
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The base class paints the background and any content first, so the quote lands on top.
        // Later steps paint over earlier ones wherever they overlap.
        super.draw(canvas);
        // 实际区域宽度
        int realWidth = getWidth();
        int realHeight = getHeight();

        drawProductInfo(canvas,realHeight);

        drawAvgBlock(canvas,realWidth,realHeight);

        drawRateBlock(canvas,realWidth,realHeight);

        drawExtra(canvas);
    }

    public final void drawRateBlock(Canvas canvas, int realWidth, int realHeight) {

        // Integer arithmetic happens before the 1.0 factor, so with width 1080 the result is
        // 290520 / 375 = 774 (truncated), about 72% across a 375-unit design width.
        float leftPrice = (float) ( realWidth * 269 / 375 * 1.0);
        float topPrice = DensityUtil.dp2px(getContext(), 12);
        float topHighPrice = DensityUtil.dp2px(getContext(), 19);
        float priceRectWidth = DensityUtil.dp2px(getContext(), 90);
        float priceRectHeight = DensityUtil.dp2px(getContext(), 30);
        RectF rate = new RectF(leftPrice, topPrice, leftPrice + priceRectWidth, topPrice + priceRectHeight);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // A rate colour that differs from the initial decoded value is parsed; otherwise the
        // color_chart_b resource fills the box.
        if(!ratePriceColor.equals(StringDecoder.decode("",""))){
            paint.setColor(Color.parseColor(ratePriceColor));
        }else{
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_b));
        }


        // The corner radius of 8 is in raw pixels and is not scaled by density.
        canvas.drawRoundRect(rate, 8, 8, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(DensityUtil.sp2px(getContext(), 19));
        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(false);

        Rect priceBounds = new Rect();
        String rateValue = rateText;
        paint.getTextBounds(rateValue, 0, rateValue.length(), priceBounds);
        // Centres the text in the box: a 180 px box and 100 px text give left + 40. Vertically, a
        // 60 px box and 30 px text put the baseline at top + 15 + 30 = top + 45.
        float startX = leftPrice + ( priceRectWidth - (priceBounds.right - priceBounds.left)) / 2.0f;
        float startY = topPrice + (rate.height() - priceBounds.height()) / 2.0f + priceBounds.height();
        // The text is shifted 4 dp left, while the icon below is placed from the unshifted startX
        // plus the text's right bound and a 5 px gap.
        canvas.drawText(rateValue, startX - DensityUtil.dp2px(getContext(), 4), startY, paint);
        if(currentIcon != null ) {
            // Centres the icon vertically in the box, using its pixel height.
            float iconStartY = topPrice + (rate.height() - currentIcon.getHeight()) / 2.0f;
            canvas.drawBitmap(currentIcon, startX + priceBounds.right + 5.0f, iconStartY, null);

        }

        paint.setFakeBoldText(false);
        paint.setColor(hiddenColor(StringDecoder.decode("",""), R.color.color_c));
        paint.setTextSize(DensityUtil.sp2px(getContext(), 13));
        Rect hPriceBounds = new Rect();
        String htag = lowPriceColor;
        paint.getTextBounds(htag, 0, htag.length(), hPriceBounds);
        // The lowPriceColor string is drawn as caption text, 7 sp left of the rate text start and
        // 19 dp below the box's bottom edge.
        canvas.drawText(lowPriceColor, startX - DensityUtil.sp2px(getContext(), 7), topPrice + priceRectHeight + topHighPrice, paint);

    }



    public final void drawAvgBlock(Canvas canvas, int realWidth, int realHeight) {

        // Same scaling as the rate block: width 1080 gives 176040 / 375 = 469, about 43% across.
        float leftAvg = (float) ( realWidth * 163 / 375 * 1.0);
        float topAvg = DensityUtil.dp2px(getContext(), 12);
        float topHightPrice = DensityUtil.dp2px(getContext(), 19);
        float avgRectWidth = DensityUtil.dp2px(getContext(), 90);
        float avgRectHeight = DensityUtil.dp2px(getContext(), 30);

        // An unset avgColor gives color_chart_a. A set one gives color_chart_c while enable is 0,
        // and the parsed colour otherwise.
        if(!avgColor.equals(StringDecoder.decode("",""))) {
            if(enable == 0) {
                paint.setColor(getContext().getResources().getColor(R.color.color_chart_c));
            } else {
                paint.setColor(Color.parseColor(avgColor));
            }
        } else {
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_a));
        }
        // This rectangle only supplies the height for vertical centring; this block draws no
        // background shape, only coloured text.
        RectF avg = new RectF(leftAvg, topAvg, leftAvg + avgRectWidth, topAvg + avgRectHeight);

        paint.setTextSize(DensityUtil.sp2px(getContext(), 19));
        paint.setFakeBoldText(true);
        String avgPrices = avgPrice;
        Rect priceBounds = new Rect();
        // The text is measured after bold and size are set, so the bounds match what is drawn.
        paint.getTextBounds(avgPrice, 0, avgPrice.length(), priceBounds);

        float startXForPriice = leftAvg + ( avgRectWidth - (priceBounds.right - priceBounds.left)) / 2.0f;
        float startYForPriice = topAvg + (avg.height() - priceBounds.height()) / 2.0f + priceBounds.height();
        canvas.drawText(avgPrices, startXForPriice, startYForPriice, paint);


        paint.setFakeBoldText(false);
        paint.setColor(hiddenColor(StringDecoder.decode("",""), R.color.color_c));
        paint.setTextSize(DensityUtil.sp2px(getContext(), 13));
        Rect hPriceBounds = new Rect();
        String htag = highPriceColor;
        paint.getTextBounds(htag, 0, htag.length(), hPriceBounds);
        // The highPriceColor string is drawn as the caption, 7 sp left of the average text and 19
        // dp below the area's bottom.
        canvas.drawText(highPriceColor, startXForPriice - DensityUtil.sp2px(getContext(), 7), topAvg + avgRectHeight + topHightPrice, paint);
    }

    public final void drawProductInfo(Canvas canvas, int realHeight) {

        float subProductNameLeft = DensityUtil.dp2px(getContext(), 10);
        float productNameLeft = DensityUtil.dp2px(getContext(), 2);
        float productBaseLine = 0;
        paint.setTextSize(DensityUtil.sp2px(getContext(), 17));
        if(enable == 0) {
            paint.setColor(hiddenColor(StringDecoder.decode("",""), R.color.color_c));
        } else {
            paint.setColor(hiddenColor(StringDecoder.decode("",""), R.color.color_b));
        }
        paint.setFakeBoldText(true);
        Rect subNameBounds = new Rect();
        paint.getTextBounds(productSubName, 0, productSubName.length(), subNameBounds);
        // Centres two title-height lines in the view: height 120 with a 40 px title gives ((120 −
        // 80) >> 1) + 40 = 60.
        productBaseLine = (( realHeight - subNameBounds.height() * 2 ) >> 1) + subNameBounds.height();
        // The title sits 5 dp above the shared baseline.
        canvas.drawText(productSubName, productNameLeft, productBaseLine - DensityUtil.dp2px(getContext(), 5), paint);

        paint.setFakeBoldText(false);
        paint.setColor(hiddenColor(StringDecoder.decode("",""), R.color.color_c));
        paint.setTextSize(DensityUtil.sp2px(getContext(), 13));
        Rect subPricCodeBounds = new Rect();
        paint.getTextBounds(productName, 0, productName.length(), subPricCodeBounds);
        // The name line goes one name-height plus 10 dp below the baseline; subProductNameLeft
        // serves here as a vertical gap.
        canvas.drawText(productName, productNameLeft, productBaseLine + subPricCodeBounds.height() + subProductNameLeft, paint);


        // The numbered circle is drawn only when positionNumber differs from the initial decoded
        // value.
        if(!positionNumber.equals(StringDecoder.decode("",""))) {
            float circleTop = productBaseLine - DensityUtil.dp2px(getContext(), 3);
            paint.setColor(hiddenColor(StringDecoder.decode("",""), R.color.color_c));
            int raidius = DensityUtil.dp2px(getContext(), 9);

            // The circle's centre x is 2 dp + title width + 2 dp + radius; at density 2 with a 100
            // px title that is 4 + 100 + 4 + 18 = 126. Its centre y sits half a title height above
            // circleTop.
            canvas.drawCircle(productNameLeft + subNameBounds.width() + productNameLeft + raidius, circleTop - (subNameBounds.height() >> 1), raidius, paint);

            paint.setTextSize(DensityUtil.sp2px(getContext(), 14));
            paint.setColor(hiddenColor(StringDecoder.decode("",""), R.color.color_e));
            paint.setFakeBoldText(false);
            Rect positionNumberBounds = new Rect();
            paint.getTextBounds(positionNumber, 0, positionNumber.length(), positionNumberBounds);
            // Shifts the number half its width left and half its height down so it centres on the
            // circle.
            canvas.drawText(positionNumber, productNameLeft + subNameBounds.width() + productNameLeft + raidius - (positionNumberBounds.width() >> 1), circleTop -  (subNameBounds.height() >> 1) + (positionNumberBounds.height() >> 1), paint);
        }
    }

    public final void drawExtra(Canvas canvas) {
    }


    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSubName(String productSubName) {
        this.productSubName = productSubName;
    }

    public void setRatePrice(String ratePrice) {
        this.rateText = ratePrice;
    }


    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setHightPriceColor(String hightPriceColor) {
        this.highPriceColor = hightPriceColor;
    }

    public void setLowPriceColor(String lowPriceColor) {
        this.lowPriceColor = lowPriceColor;
    }

    public void setPositionNumber(String positionNumber) {
        this.positionNumber = positionNumber;
    }

    public void setAvgColor(String avgColor) {
        this.avgColor = avgColor;
    }
    public void setRatePriceColor(String ratePriceColor) {
        this.ratePriceColor = ratePriceColor;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    /**
     * States 1–4 select an icon; any other value leaves currentIcon unchanged. With the icons
     * loaded, 1 and 2 show the decrease image and 3 and 4 the up image.
     */
    public void setRaiseOrDown(int state){
        switch (state){
            case 1:
                currentIcon = iconOne;
                break;
            case 2:
                currentIcon = iconTwo;
                break;
            case 3:
                currentIcon = iconThree;
                break;
            case 4:
                currentIcon = iconFour;
                break;
        }
    }
}
