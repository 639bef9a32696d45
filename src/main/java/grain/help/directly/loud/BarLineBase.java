package grain.help.directly.loud;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * The chart view that bar, line and combined charts over an x axis and two value axes extend, under the
 * obfuscated names its subclasses use: the data (munich), the view port (biform), the animator (carpus), the
 * x axis (shammy) and its renderer (polavision), the left and right axes (mink, unlatch), their renderers
 * (inarch, chopinesque) and transformers (teleguide, aerie), the data renderer (biedermeier), the highlighted
 * values (armomancy) and whether markers are drawn over them (procuratorship). carpus() builds the parts,
 * counterboy() takes in new data, grenadier() lays out the content, interrogator(Canvas) draws the markers.
 * A drag scrolls the content, a tap highlights the value under it.
 */
public abstract class BarLineBase<T extends different.JetSelf> extends ViewGroup implements ad.JetSelf,
        grain.help.signal.walk.StronglyFriend {

    public T munich;
    public committee.JetSelf biform;
    public recent.JetSelf carpus;
    public substantial.JetSelf shammy;
    public latin.JetSelf polavision;
    public conclusion.JetSelf mink;
    public conclusion.JetSelf unlatch;
    public many.JetSelf inarch;
    public many.JetSelf chopinesque;
    public theme.JetSelf teleguide;
    public theme.JetSelf aerie;
    public procedure.JetSelf biedermeier;
    public arrival.JetSelf highlighter;
    public record.JetSelf[] armomancy;
    public boolean procuratorship = true;
    public boolean hula = false;
    public float lappish = 15f;
    public float extraLeft, extraTop, extraRight, extraBottom;
    public boolean customOffsets = false;
    public String noDataText = "";
    public boolean touchEnabled = true;
    public boolean dragEnabled = true;
    public boolean drawBorders = false;
    public Paint borderPaint = new Paint();
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastTouchX;
    public float downX, downY;

    public BarLineBase(Context context) {
        super(context);
        carpus();
    }

    public BarLineBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        carpus();
    }

    public BarLineBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        carpus();
    }

    /** Builds the chart's parts. */
    public void carpus() {
        setWillNotDraw(false);
        carpus = new recent.JetSelf();
        biform = new committee.JetSelf();
        shammy = new substantial.JetSelf();
        mink = new conclusion.JetSelf(conclusion.JetSelf.JetSelf_2.hula);
        unlatch = new conclusion.JetSelf(conclusion.JetSelf.JetSelf_2.munich);
        teleguide = new theme.JetSelf(biform);
        aerie = new theme.JetSelf(biform);
        inarch = new many.JetSelf(biform, mink, teleguide);
        chopinesque = new many.JetSelf(biform, unlatch, aerie);
        polavision = new latin.JetSelf(biform, shammy, teleguide);
        highlighter = new arrival.JetSelf<BarLineBase<T>>(this);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        textPaint.setColor(Color.rgb(247, 189, 51));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(mine.JetSelf.hulda(12f));
    }

    public T getData() {
        return munich;
    }

    public void setData(T data) {
        munich = data;
        armomancy = null;
        counterboy();
        invalidate();
    }

    /** The share of its values' range that an axis leaves free below and above them; the labels stay within the values. */
    public static final float SPACE = 0.1f;

    /** Takes in the data as it is now: axis ranges, label values, layout. */
    public void counterboy() {
        if (munich == null)
            return;
        calcMinMax();
        float left = mink.shammy * SPACE / (1f + SPACE * 2f), right = unlatch.shammy * SPACE / (1f + SPACE * 2f);
        inarch.ventrodorsal(mink.grenadier + left, mink.grenadier + mink.shammy - left);
        chopinesque.ventrodorsal(unlatch.grenadier + right, unlatch.grenadier + unlatch.shammy - right);
        if (biedermeier != null)
            biedermeier.biform();
        grenadier();
    }

    /**
     * The x range from the labels, each axis' y range from the values of the data sets on its side (a candle's high
     * and low); an axis with no data set of its own takes the other axis' range.
     */
    public void calcMinMax() {
        shammy.values = munich.carpus();
        shammy.grenadier = 0f;
        shammy.shammy = Math.max(1f, munich.elaboration() - 1);
        boolean left = fitAxis(mink), right = fitAxis(unlatch);
        if (left != right) {
            (left ? unlatch : mink).grenadier = (left ? mink : unlatch).grenadier;
            (left ? unlatch : mink).shammy = (left ? mink : unlatch).shammy;
        }
    }

    /** Fits the axis' range to the values of the data sets on its side; false when it has none. */
    public boolean fitAxis(conclusion.JetSelf axis) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Object o : munich.interrogator()) {
            eight.JetSelf<?> set = (eight.JetSelf<?>) o;
            if (set.chopinesque() != axis.sahaptan())
                continue;
            for (int i = 0; i < set.aerie(); i++) {
                nuclear.JetSelf e = set.inebriate(i);
                float[] vals = e instanceof neighbor.JetSelf ? new float[]{((neighbor.JetSelf) e).high, ((neighbor.JetSelf) e).low}
                        : set.elaboration(e.abattage());
                for (float v : vals.length > 0 ? vals : new float[]{e.intersexuality()}) {
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
            }
        }
        boolean found = min <= max;
        if (!found) {
            min = 0f;
            max = 0f;
        }
        float range = max - min;
        if (range == 0f) {
            range = Math.max(1f, Math.abs(max));
            min -= range / 2f;
        }
        float space = range * SPACE;
        axis.grenadier = min - space;
        axis.shammy = range + space * 2f;
        return found;
    }

    /** Lays out the content inside the offsets and the room of the y labels that stand outside it, and prepares the transformers. */
    public void grenadier() {
        if (!customOffsets) {
            float minOffset = mine.JetSelf.hulda(lappish);
            float bottom = shammy.helix() ? polavision.backstairs.getTextSize() * 1.5f : 0f;
            float left = mink.mink() ? mink.labelWidth(inarch.backstairs()) : 0f;
            float right = unlatch.mink() ? unlatch.labelWidth(chopinesque.backstairs()) : 0f;
            biform.mastership(minOffset + extraLeft + left, minOffset + extraTop, minOffset + extraRight + right,
                    minOffset + extraBottom + bottom);
        }
        polar();
        lappish();
    }

    /** The offset matrices of both transformers. */
    public void polar() {
        aerie.prepareOffsets(unlatch.whiny());
        teleguide.prepareOffsets(mink.whiny());
    }

    /** The value matrices of both transformers: the x range over each axis' y range. */
    public void lappish() {
        aerie.shamoy(shammy.grenadier, shammy.shammy, unlatch.shammy, unlatch.grenadier);
        teleguide.shamoy(shammy.grenadier, shammy.shammy, mink.shammy, mink.grenadier);
    }

    /** Computes the x axis' label step for the zoom (subclasses). */
    public void abattage() {
        float[] values = new float[9];
        biform.elaboration().getValues(values);
        int count = munich == null ? 0 : munich.elaboration();
        float width = mine.JetSelf.munich(polavision.backstairs, "0000") * 1.5f;
        shammy.intersexuality = Math.max(1, (int) Math.ceil(count * width / (biform.contentWidth() * values[Matrix.MSCALE_X])));
    }

    public theme.JetSelf hulda(conclusion.JetSelf.JetSelf_2 side) {
        return side == conclusion.JetSelf.JetSelf_2.hula ? teleguide : aerie;
    }

    public committee.JetSelf getViewPortHandler() {
        return biform;
    }

    public substantial.JetSelf getXAxis() {
        return shammy;
    }

    public conclusion.JetSelf getAxisLeft() {
        return mink;
    }

    public conclusion.JetSelf getAxisRight() {
        return unlatch;
    }

    public latin.JetSelf getRendererXAxis() {
        return polavision;
    }

    public arrival.JetSelf getHighlighter() {
        return highlighter;
    }

    public void setHighlighter(arrival.JetSelf highlighter) {
        this.highlighter = highlighter;
    }

    public int getXValCount() {
        return munich == null ? 0 : munich.elaboration();
    }

    public float getXChartMax() {
        return shammy.grenadier + shammy.shammy;
    }

    /** The first x index at the content's left edge. */
    public int getLowestVisibleXIndex() {
        float[] pts = new float[]{biform.grenadier(), biform.helix()};
        hulda(conclusion.JetSelf.JetSelf_2.hula).backstairs(pts);
        return pts[0] <= 0 ? 0 : (int) (pts[0] + 1f);
    }

    /** The last x index at the content's right edge. */
    public int getHighestVisibleXIndex() {
        float[] pts = new float[]{biform.shammy(), biform.helix()};
        hulda(conclusion.JetSelf.JetSelf_2.hula).backstairs(pts);
        int count = getXValCount();
        return pts[0] >= count ? count - 1 : (int) pts[0];
    }

    public float getExtraLeftOffset() {
        return extraLeft;
    }

    public float getExtraTopOffset() {
        return extraTop;
    }

    public float getExtraRightOffset() {
        return extraRight;
    }

    public float getExtraBottomOffset() {
        return extraBottom;
    }

    public void setExtraRightOffset(float dp) {
        extraRight = mine.JetSelf.hulda(dp);
    }

    public void setExtraBottomOffset(float dp) {
        extraBottom = mine.JetSelf.hulda(dp);
    }

    public void setMinOffset(float dp) {
        lappish = dp;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customOffsets = true;
        biform.mastership(left, top, right, bottom);
        polar();
        lappish();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setLogEnabled(boolean enabled) {
        hula = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setBorderWidth(float dp) {
        borderPaint.setStrokeWidth(mine.JetSelf.hulda(dp));
    }

    /** Whether a value is highlighted. */
    public boolean reluctate() {
        return armomancy != null && armomancy.length > 0 && armomancy[0] != null;
    }

    /** Highlights the values (null: none). */
    public void biform(record.JetSelf[] highs) {
        armomancy = highs;
        invalidate();
    }

    public record.JetSelf[] getHighlighted() {
        return armomancy;
    }

    /** The pixel position of the entry of the highlight. */
    public float[] shamoy(nuclear.JetSelf e, record.JetSelf highlight) {
        float[] pts = new float[]{e.abattage(), e.intersexuality() * carpus.hula()};
        eight.JetSelf<?> set = munich == null ? null : munich.lanital(highlight.hula());
        hulda(set == null ? conclusion.JetSelf.JetSelf_2.hula : set.chopinesque()).interrogator(pts);
        return pts;
    }

    /** The highlight of the value nearest to the touch point, null when there is none. */
    public record.JetSelf laparotome(float x, float y) {
        return munich == null ? null : highlighter.ventrodorsal(x, y);
    }

    /** The offsets a legend takes (none is drawn: all zero). */
    public void inebriate(RectF offsets) {
        offsets.set(0f, 0f, 0f, 0f);
    }

    /** Scrolls so that the x index stands at the content's centre (as far as the content goes). */
    public void comparatively(float xIndex, float yValue, conclusion.JetSelf.JetSelf_2 side, long duration) {
        float[] pts = new float[]{xIndex, yValue};
        hulda(side).interrogator(pts);
        Matrix m = new Matrix(biform.elaboration());
        m.postTranslate(biform.biedermeier().centerX() - pts[0], 0f);
        refreshTouch(m);
    }

    /** Takes the touch matrix, its x translation held so that the content is never scrolled past its ends. */
    public void refreshTouch(Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        float scaleX = Math.min(biform.maxScaleX, Math.max(biform.minScaleX, v[Matrix.MSCALE_X]));
        float maxTrans = -biform.contentWidth() * (scaleX - 1f);
        v[Matrix.MSCALE_X] = scaleX;
        v[Matrix.MTRANS_X] = Math.min(Math.max(v[Matrix.MTRANS_X], maxTrans), 0f);
        biform.elaboration().setValues(v);
        invalidate();
    }

    /** Draws the markers over the highlighted values (subclasses). */
    public void interrogator(Canvas c) {
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        biform.setChartDimens(w, h);
        if (munich != null)
            counterboy();
        else
            grenadier();
        if (pendingMove != null && w > 0 && h > 0) {
            enthrallment(pendingMove);
            pendingMove = null;
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /** The chart's zoom: its view port's x scale. */
    @Override
    public float getScaleX() {
        return biform == null ? 1f : biform.biform();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (munich == null) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        abattage();
        polavision.calcXBounds(munich.elaboration());
        if (drawBorders)
            canvas.drawRect(biform.biedermeier(), borderPaint);
        polavision.biform(canvas);
        inarch.biform(canvas);
        chopinesque.biform(canvas);
        int clip = canvas.save();
        canvas.clipRect(biform.biedermeier());
        if (biedermeier != null) {
            biedermeier.interrogator(canvas);
            if (reluctate())
                biedermeier.shamoy(canvas, armomancy);
        }
        canvas.restoreToCount(clip);
        if (biedermeier != null)
            biedermeier.biedermeier(canvas);
        polavision.interrogator(canvas);
        inarch.interrogator(canvas);
        chopinesque.interrogator(canvas);
        interrogator(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || munich == null)
            return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastTouchX = event.getX();
                downY = event.getY();
                if (gestureListener != null)
                    gestureListener.onTouchDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled) {
                    Matrix m = new Matrix(biform.elaboration());
                    m.postTranslate(event.getX() - lastTouchX, 0f);
                    refreshTouch(m);
                    if (gestureListener != null)
                        gestureListener.onDragHorizontal(event, event.getX() - lastTouchX, 0f);
                }
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < 10 && Math.abs(event.getY() - downY) < 10) {
                    record.JetSelf h = laparotome(event.getX(), event.getY());
                    biform(h == null ? null : new record.JetSelf[]{h});
                    if (selectedListener != null && h == null)
                        selectedListener.ventrodorsal();
                    else if (selectedListener != null)
                        selectedListener.hula(new nuclear.JetSelf(h.imprudent(), h.helix()), h.hula(), h);
                }
                if (gestureListener != null)
                    gestureListener.onTouchUp(event);
                return true;
            default:
                return true;
        }
    }

    /** Told of a value a tap selects, or of the selection cleared. */
    public corner.JetSelf selectedListener;
    /** Told of the touches on the chart (a linked chart follows them). */
    public religious.ChartGestureListener gestureListener;
    public String description = "";
    public boolean scaleYEnabled = true;
    public boolean autoScaleMinMax = false;
    public boolean doubleTapToZoom = true;
    public boolean pinchZoom = false;
    public boolean dragDeceleration = true;
    public float dragDecelerationFriction = 0.9f;
    public initial.Legend legend = new initial.Legend();

    public void setOnChartValueSelectedListener(corner.JetSelf listener) {
        selectedListener = listener;
    }

    public void setOnChartGestureListener(religious.ChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDeceleration = enabled;
    }

    /** How fast a fling slows down (0 to just under 1). */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFriction = Math.max(0f, Math.min(0.999f, coef));
    }

    public initial.Legend getLegend() {
        return legend;
    }

    /** The right axis' renderer. */
    public void setRendererRightYAxis(many.JetSelf renderer) {
        chopinesque = renderer;
    }

    /** Highlights the one value (null: none). */
    public void biedermeier(record.JetSelf highlight) {
        biform(highlight == null ? null : new record.JetSelf[]{highlight});
    }

    /** A move asked before the chart had its size: the x index enthrallment is to scroll to once it has one. */
    public Float pendingMove;

    /** Scrolls the content so that the x index stands at its left edge (once the chart has its size). */
    public void enthrallment(float xIndex) {
        if (biform.chartWidth() <= 0f || biform.chartHeight() <= 0f) {
            pendingMove = xIndex;
            return;
        }
        float[] pts = new float[]{xIndex, 0f};
        teleguide.interrogator(pts);
        Matrix m = new Matrix(biform.elaboration());
        m.postTranslate(biform.grenadier() - pts[0], 0f);
        refreshTouch(m);
    }
}
