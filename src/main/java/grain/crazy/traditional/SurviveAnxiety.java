/*
 * Renders a scrollable bar chart view with price overlays and reports the visible window to a
 * listener. Quotes are appended, or replace the last bar, through addEntry and replaceLastEntry
 * into the series held by markerData. The setMarker overloads must supply the marker views, and
 * usually the chart data, before a draw pass can place labels. Each pass of interrogator compares
 * the lowest visible index with the one saved from the previous pass, tells chartListener and
 * barListener about any change, and sets nowPrice only when the last bar is in view. nowPrice then
 * gates the order, take-profit, stop-loss and last-price overlays, while highPriceEnabled gates
 * the high and low labels of the visible range.
 */
package grain.crazy.traditional;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import elementary.pound.division.mission.EverSlightly;
import elementary.pound.generally.train.DevelopShortly;

import grain.critic.action.jet.ProvinceAlbum;
import grain.fourth.elderly.comprehensive.ResolutionCarrier;

import hyh.ph.bn.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import join.PrimaryPan;

import joke.explosion.pause.beginning.TechniquePlane;

public class SurviveAnxiety extends  ProvinceAlbum{
    public static String tag=newly.JetSelf.ventrodorsal("", "");
    /**
     * Receives the visible range, edge state, touch events, bar counts and highlighted bars; calls
     * that use it outside interrogator dereference it without a null check, so beginUpdate,
     * syncChart, notifyCount and syncMarkerAt need it set first.
     */
    public protein.JetSelf chartListener;
    /**
     * Only asked to reset with backstairs(0) when the view scrolls back to index 0;
     * setOnChartStateListenner sets it to the same object as chartListener, and setListener
     * replaces it alone.
     */
    public maintenance.JetSelf barListener;
    public Context context;

    /**
     * Drawn at the right edge at the highlighted bar's height; every setMarker overload sets its
     * text colour.
     */
    public ResolutionCarrier highMarker;
    public ResolutionCarrier lowMarker;
    /**
     * Shows the x label of the highlighted bar along the x axis when getXAxis().armomancy() holds.
     */
    public TechniquePlane pointMarker;
    /**
     * Holds the bars as DevelopShortly entries; addEntry, replaceLastEntry, syncMarkerAt and the
     * visible-range callback read or write its backstairs() list.
     */
    public enter.JetSelf markerData;
    /**是否更新*/
    public static boolean updating = false;
    /**是否刷新最新时间*/
    public boolean nowPrice=false;
    /**
     * Set when a highlighted bar was reported in a pass; a later pass with no highlight calls
     * syncChart and clears it, pairing with the beginUpdate(true) call.
     */
    public boolean pendingRedraw = false;

    /**
     * Lowest visible index from the previous draw pass; interrogator writes it after every
     * comparison against it, so each scroll is reported once.
     */
    public int previousLowest = 0;
    /**
     * Raised when the view moves from a positive lowest index to 0, for example from 12 to 0, and
     * consumed on the same pass if bars exist and barListener is set; otherwise it waits for a
     * later pass.
     */
    public boolean resetPending = false;
    public boolean highPriceEnabled = false;
    public boolean hidden = false;
    /**
     * 0 draws one label per order and 1 draws average buy and sell labels; the default -1, or any
     * other value, draws neither.
     */
    public int openPriceState = -1;
    public boolean lossProfitEnabled = true;
    public boolean drawLastLine = false;
    public PrimaryPan chartData;
    /**
     * Each map is one order with its values as text; null means no order labels, and an empty list
     * also makes drawPrices stop before the take-profit and stop-loss labels.
     */
    public List<HashMap<String, String>> detailList = null;
    /**
     * The four prices below are drawn only when lossProfitEnabled, nowPrice and the toluate()
     * check all hold.
     */
    public float winPrice = 0;
    public float profitPrice = 0;
    public float winAverage = 0;
    public float profitAverage = 0;
    public int initialLowest = getLowestVisibleXIndex();
    /**
     * Decimal digits used to format labels and passed to the comparisons in drawHighLow;
     * setDetailData reads it from the first order.
     */
    public int precision = 0;




    /**
     * Every constructor keeps the context, which drawPrices reads resource strings from and
     * drawLabel uses to inflate each label view.
     */
    public SurviveAnxiety(Context context) {
        super(context);
        this.context = context;
    }

    public SurviveAnxiety(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SurviveAnxiety(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    private nearly.JetSelf getSetData() {
        nearly.JetSelf dataSet = null;
        if (chartData.fluvioglacial() != null) {
            dataSet = (nearly.JetSelf) chartData.fluvioglacial()
                    .lanital(0);
        } else if (chartData.peenge() != null) {
            dataSet = (nearly.JetSelf) chartData.fluvioglacial()
                    .lanital(0);
        } else {
            int index = getLineData().shammy();
            dataSet = (nearly.JetSelf) chartData.fluvioglacial()
                    .lanital(index);
        }
        return dataSet;
    }

    @Override
    public void carpus() {
        super.carpus();
    }

    /**
     *   scrollTo 到最后一个值
     */
    public void scrollToEnd() {
        // The target is the last index, so with 50 bars it is 49; with no bars it is -1.
        int xCount = getXValCount();
        comparatively(xCount - 1, 0, conclusion.JetSelf.JetSelf_2.hula, 500L);
    }

    /**
     * drawPrices knows only 0 and 1; any other value turns the order labels off.
     */
    public void setOpenPriceState(int mark) {
        openPriceState = mark;
    }

    /**
     * Takes effect in the next draw pass, where drawHighLow also needs the toluate() check to
     * hold.
     */
    public void setHighPrice(boolean b) {
        highPriceEnabled = b;
    }

    public boolean getHighPrice() {
        return highPriceEnabled;
    }

    public boolean getLossProfitPriceState() {
        return lossProfitEnabled;
    }

    public boolean getNowPrice() {
        return nowPrice;
    }


    public int getOpenPriceState() {
        return openPriceState;
    }


    /**
     * 是否显示当前价线
     * @param nowPrice1
     */
    public void setDrawLastLine(boolean nowPrice1) {
        this.drawLastLine = nowPrice1;
    }
    /**
     * 是否显示win profit
     * @param lossProfitEnabled
     */
    public void setLossProfitEnabled(boolean lossProfitEnabled) {
        this.lossProfitEnabled = lossProfitEnabled;
    }

    /**
     * Replaces only barListener; chartListener stays as set by setOnChartStateListenner.
     */
    public void setListener(maintenance.JetSelf barListener) {
        this.barListener = barListener;
    }




    @Override
    public void interrogator(Canvas c) {

        // An empty data set draws nothing and skips every listener call below, so no range or edge
        // state is reported.
        if (((PrimaryPan) getData()).elaboration() == 0)
            return;



        int xCount = getXValCount();
        getRendererXAxis().helix();
        // The lowest visible index is taken between the helix() and imprudent() calls on the x
        // axis renderer, and this one value is used for the whole pass.
        int grearstLeftValue = getLowestVisibleXIndex();
        getRendererXAxis().imprudent();

        try {
            /**通知当 可视区域 发生变化时*/
            int right = ((DevelopShortly) markerData.backstairs().get(getHighestVisibleXIndex())).priceTime;
            int offset = getHighestVisibleXIndex() - getLowestVisibleXIndex();
            if (previousLowest != grearstLeftValue && chartListener != null) {
                chartListener.interrogator(right, offset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a move from a positive index down to exactly 0 arms the reset; moving right or
        // staying at 0 does not.
        if (previousLowest > grearstLeftValue && grearstLeftValue == 0) resetPending = true;

        if (xCount != 0 && barListener!=null) {
            if (resetPending) {
                resetPending = false;
                barListener.backstairs(0);
            }
        }

        if (chartListener != null) {
            @SuppressWarnings("unchecked")
            String xStart = (String) munich.sahaptan().carpus().get(grearstLeftValue);
            @SuppressWarnings("unchecked")
            String xEnd = (String) munich.sahaptan().carpus().get(getHighestVisibleXIndex());
            chartListener.ventrodorsal(xStart, xEnd);
        }

        /**更新是否刷新最新的标记位*/
        updateEdgeState();
        // Reports one more than the bar count, for example 101 for 100 bars, and only on passes
        // where the window moved.
        if (chartListener != null && previousLowest != grearstLeftValue) notifyCount(xCount + 1);
        // A failure while drawing the order and price labels is ignored, so the last price, high
        // and low, and highlight drawing still run.
        try {
            drawPrices(c);
        } catch (Exception e) {
        }
        // Saved after every comparison so the next pass sees this pass's window as the previous
        // one.
        previousLowest = grearstLeftValue;
        /**画当前价位标记*/
        if (nowPrice&&drawLastLine&&toluate()) {
            try{
                drawLastPrice(c);
            }catch (Exception e){}
        }
        /**画最高价和最低价*/
        if (highPriceEnabled&&toluate()) {
            try{
                drawHighLow(c);
            }catch (Exception e){}
        }


        // When highlights are shown the method returns at the end of this block, so the
        // pendingRedraw path below only runs on a pass without them.
        if (procuratorship && reluctate()) {
            final int xIndex = grearstLeftValue;
            for (int i = 0; i < armomancy.length; i++) {
                final record.JetSelf e = armomancy[i];
                final int xPos = armomancy[i].helix();
                /** 判断是否标注点越左边界了*/
                if (xPos < xIndex && chartListener != null && e.imprudent() != Float.MAX_VALUE) {
                    final record.JetSelf insert = new record.JetSelf(xIndex, Float.MAX_VALUE, e.ventrodorsal(), e.hula());
                    chartListener.hula(new record.JetSelf[]{insert});
                    biform(new record.JetSelf[]{new record.JetSelf(xIndex, e.imprudent(), e.ventrodorsal(), e.hula())});
                    return;
                }
                // Each highlight starts an update, reports its index as the bar count and sends
                // that bar with its previous close through syncMarkerAt.
                if (chartListener != null) {
                    pendingRedraw = true;
                    beginUpdate(true);
                    notifyCount(xPos);
                    syncMarkerAt(xPos);
                }
                armomancy[i].hula();
                float mostRight = 0;
                // The rightmost allowed index comes from shammy when present, otherwise from the
                // data count less one, or -1 without data.
                if(shammy!=null)
                    mostRight = shammy.shammy;
                else
                    mostRight=(munich==null?0f:((PrimaryPan)munich).elaboration())-1;
                float most = xPos;
                // Highlights right of that index, or right of it scaled by carpus.ventrodorsal(),
                // are not drawn.
                if(most > mostRight || most > mostRight*carpus.ventrodorsal()) continue;
                nuclear.JetSelf mp = new nuclear.JetSelf(armomancy[i].imprudent(), xPos);
                // Skips the highlight when the point built from it does not report back the same
                // index.
                if(mp.abattage()  != xPos) continue;

                float[] val = shamoy(mp,e);
                // The x position is pulled in to the left or right of biform.biedermeier() when
                // biform reports it out of bounds on that side.
                if (!biform.intersexuality(val[0])) val[0] = biform.biedermeier().left;
                if (!biform.abattage(val[0])) val[0] = biform.biedermeier().right;

                highMarker.setData(armomancy[i].imprudent());
                // The point label comes from the x labels of sahaptan() when that set exists, else
                // from fluvioglacial().
                if(munich.sahaptan()!=null)
                    pointMarker.setData((String) munich.sahaptan().carpus().get(armomancy[i].helix()));
                else
                    pointMarker.setData((String) munich.fluvioglacial().carpus().get(armomancy[i].helix()));

                highMarker.hulda(mp, armomancy[i]);
                pointMarker.hulda(mp, armomancy[i]);
                // Measuring with UNSPECIFIED and laying out at 0,0 gives each marker its natural
                // size, which the placement below reads through getWidth and getHeight.
                highMarker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                highMarker.layout(0, 0, highMarker.getMeasuredWidth(), highMarker.getMeasuredHeight());
                pointMarker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                pointMarker.layout(0, 0, pointMarker.getMeasuredWidth(), pointMarker.getMeasuredHeight());

                if (getXAxis().armomancy()) {
                    // The point label is centred on the x position but kept inside the chart: with
                    // a label 100 wide, x 30 puts it at 0, and x 500 with a right edge of 520 puts
                    // it at 420.
                    if (val[0] < pointMarker.getWidth()/2) {
                        pointMarker.ventrodorsal(c, 0, biform.helix());
                    } else if ((val[0] + pointMarker.getWidth()/2) > biform.shammy()) {
                        pointMarker.ventrodorsal(c, biform.shammy() - pointMarker.getWidth(), biform.helix());
                    } else {
                        pointMarker.ventrodorsal(c, val[0] - pointMarker.getWidth()/2, biform.helix());
                    }
                }

                // A y that is not negative and less than half the label height pins the label to
                // the top; otherwise it is centred on y, e.g. height 40 and y 200 give 180.
                if (val[1] < highMarker.getHeight()/2 && val[1] >= 0) {
                    highMarker.ventrodorsal(c, biform.shammy(), 0);
                } else {
                    highMarker.ventrodorsal(c, biform.shammy(), val[1] - highMarker.getHeight()/2);
                }
            }
            return;
        }

        // Ends the update begun for a highlight once a pass draws without one.
        if (chartListener != null && pendingRedraw) {
            syncChart();
            pendingRedraw = false;
        }


    }


    /** 同步chart状态*/
    public final void beginUpdate(boolean isReload) {
        // updating is static, so one instance's update is seen by all; chartListener must be set.
        updating = true;
        chartListener.imprudent(isReload);
    }
    /**
     * Clears the shared flag and tells chartListener the update is over.
     */
    public final void syncChart() {
        updating = false;
        chartListener.hulda();
    }

    /**
     * 增加一个数据
     * @param miss
     */
    public void addEntry(miss.JetSelf miss){
        // The first quote field is parsed as an int and throws NumberFormatException if it is not
        // one; the last argument is always 0.0, and markerData must have been set by a setMarker
        // overload that takes it.
        DevelopShortly set=new DevelopShortly(Integer.parseInt(miss.ventrodorsal),miss.hula,miss.hulda,miss.imprudent,
                miss.munich,miss.lanital,miss.grenadier,0.0d);
        markerData.backstairs().add(set);
    }

    /**
     * 替换最后一个数据
     * @param miss
     */
    public void replaceLastEntry(miss.JetSelf miss){
        DevelopShortly set=new DevelopShortly(Integer.parseInt(miss.ventrodorsal),miss.hula,miss.hulda,miss.imprudent,
                miss.munich,miss.lanital,miss.grenadier,0.0d);
        // Overwrites the entry at size() - 1, so an empty list throws IndexOutOfBoundsException
        // rather than adding.
        markerData.backstairs().set(markerData.backstairs().size()-1,set);
    }
    public void rooted(){
        // Does nothing without chartListener.
        if(chartListener!=null)
            chartListener.lanital();
    }

    /**
     * 刻画最新价格
     * @param canvas
     */
    public void drawLastPrice(Canvas canvas) throws Exception{
        // The last price comes from the final entry of the set returned by grenadier(..., true); a
        // comfortable.JetSelf set reads it through neighbor.JetSelf.inebriate(), any other set
        // through intersexuality().
        reservation.JetSelf dataSet = (reservation.JetSelf) munich.grenadier(newly.JetSelf.ventrodorsal("",""),true);
        int len=dataSet.aerie()-1;
        float lastPrice;
        if(((PrimaryPan)munich).grenadier(newly.JetSelf.ventrodorsal("",""),true) instanceof comfortable.JetSelf){
            lastPrice = ((neighbor.JetSelf) ((reservation.JetSelf) munich.grenadier(newly.JetSelf.ventrodorsal("",""),true)).inebriate(len)).inebriate();
        }else{
            lastPrice = ((reservation.JetSelf) munich.grenadier(newly.JetSelf.ventrodorsal("",""),true)).inebriate(len).intersexuality();
        }
        theme.JetSelf trans = hulda(((reservation.JetSelf)munich.grenadier(newly.JetSelf.ventrodorsal("",""),true)).chopinesque());
        // Only index 1 carries the price; the transformer from hulda() maps the array in place, so
        // pixs[1] becomes the y pixel used for the label and the line.
        float[] pixs=new float[2];
        pixs[1]=lastPrice;
        trans.interrogator(pixs);
        lowMarker.setData(lastPrice);
        nuclear.JetSelf mp = new nuclear.JetSelf(lastPrice, munich.elaboration()-1);
        lowMarker.hulda(mp, null);
        lowMarker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        lowMarker.layout(0, 0, lowMarker.getMeasuredWidth(), lowMarker.getMeasuredHeight());
        // Same top pinning as the highlight label, with the label at the right edge of the chart.
        if (pixs[1] < lowMarker.getHeight()/2 && pixs[1] >= 0) {
            lowMarker.ventrodorsal(canvas, biform.shammy(), 0);
        } else {
            lowMarker.ventrodorsal(canvas, biform.shammy(), pixs[1] - lowMarker.getHeight()/2);
        }

        Paint basePaint = biedermeier.elaboration();
        basePaint.setColor(lip.JetSelf.munich().biedermeier);
        // Dashes of 15 on and 15 off run from the left edge to the right edge at the last price;
        // the caller's try block drops any failure here.
        basePaint.setPathEffect(new DashPathEffect(new float[]{15, 15, 15, 15}, 1));
        Path basePath = new Path();
        basePath.moveTo(biform.grenadier(), pixs[1]);
        basePath.lineTo(biform.shammy(), pixs[1]);
        canvas.drawPath(basePath, basePaint);

    }

    public void setDetailData(List<HashMap<String, String>> mDataList, float profitPrice,
            float lossPrice, float winAverage, float profitAverage) {
        is.Logger.info(tag, newly.JetSelf.ventrodorsal("", ""));
        this.detailList = mDataList;
        // Precision comes from the first order, so an empty list throws IndexOutOfBoundsException
        // and a missing value throws NumberFormatException; teleguide avoids calling this with an
        // empty list.
        this.precision = Integer.valueOf(mDataList.get(0).get(newly.JetSelf.ventrodorsal("", "")));
        // The profitPrice argument is stored in winPrice and lossPrice in profitPrice; drawPrices
        // labels winPrice and winAverage with the win string and the other two with the profit
        // string.
        this.winPrice = profitPrice;
        this.profitPrice = lossPrice;
        this.winAverage = winAverage;
        this.profitAverage = profitAverage;
    }

    public final void drawPrices(Canvas canvas) {
        // Hidden suppresses only these price lines; the last price, high and low, and highlights
        // still draw.
        if (hidden)
            return;
        if (nowPrice&&toluate()) {
            if (detailList != null) {
                // This return also skips the take-profit and stop-loss labels below.
                if (detailList.size() == 0)
                    return;
                if (getOpenPriceState() == 0) {
                    // One label per order at its own price, titled buy when its flag parses to 1
                    // and sell otherwise.
                    for (int i = 0; i < detailList.size(); i++) {
                        if (Integer.valueOf(detailList.get(i).get(newly.JetSelf.ventrodorsal("","")))==1) {
                            drawLabel(
                                    inquiry.JetSelf.ventrodorsal(context
                                                    .getString(R.string.open_buy)),
                                    inquiry.JetSelf.lanital(detailList.get(i).get(newly.JetSelf.ventrodorsal("",""))),
                                    precision
                                    , canvas);
                        } else {
                            drawLabel(
                                    inquiry.JetSelf.ventrodorsal(context
                                                    .getString(R.string.open_sell)),
                                    inquiry.JetSelf.lanital(detailList.get(i).get(newly.JetSelf.ventrodorsal("",""))),
                                    precision
                                    , canvas);
                        }
                    }
                } else if (getOpenPriceState() == 1) {
                    // Mode 1 draws lot-weighted averages per side: lots 2 at 10 and 1 at 13 give
                    // (20 + 13) / 3 = 11.
                    float totlaLongLotsize = 0;
                    float buyPrice = 0;
                    float totlaShortLotsize = 0;
                    float sellPrice = 0;
                    for (int i = 0; i < detailList.size(); i++) {
                        float lotsize = inquiry.JetSelf.lanital(detailList.get(i).get(newly.JetSelf.ventrodorsal("",
                                "")));
                        float opPrice = inquiry.JetSelf.lanital(detailList.get(i).get(newly.JetSelf.ventrodorsal("",
                                "")));
                        if (Integer.valueOf(detailList.get(i).get(newly.JetSelf.ventrodorsal("",""))) ==1) {
                            totlaLongLotsize += lotsize;
                            buyPrice += opPrice * lotsize;
                        } else {
                            totlaShortLotsize += lotsize;
                            sellPrice += opPrice * lotsize;
                        }
                    }
                    // A side with no lots draws no label, which also keeps the division from
                    // running on zero.
                    if (totlaLongLotsize > 0)
                        drawLabel(
                                inquiry.JetSelf
                                        .ventrodorsal(context.getString(R.string.average_buy)),
                                 (buyPrice / totlaLongLotsize), precision, canvas);
                    if (totlaShortLotsize > 0)
                        drawLabel(
                                inquiry.JetSelf.ventrodorsal(context
                                        .getString(R.string.average_sell)),
                                (sellPrice / totlaShortLotsize), precision, canvas);
                }
            }
        }
        if (nowPrice&&getLossProfitPriceState()&& toluate()) {
            // Each of the four prices is skipped when inquiry.JetSelf.imprudent reports it.
            if (!inquiry.JetSelf.imprudent(winPrice))
                drawLabel(
                        inquiry.JetSelf
                                .ventrodorsal(context.getString(R.string.win)),
                        winPrice, precision, canvas);
            if (!inquiry.JetSelf.imprudent(profitPrice))
                drawLabel(
                        inquiry.JetSelf.ventrodorsal(context
                                .getString(R.string.profit)),
                        profitPrice, precision, canvas);
            if (!inquiry.JetSelf.imprudent(winAverage))
                drawLabel(
                        inquiry.JetSelf
                                .ventrodorsal(context.getString(R.string.win)),
                        winAverage, precision, canvas);
            if (!inquiry.JetSelf.imprudent(profitAverage))
                drawLabel(
                        inquiry.JetSelf.ventrodorsal(context
                                .getString(R.string.profit)),
                        profitAverage, precision, canvas);
        }
    }

    public void setFormat(DecimalFormat format) {
        // Both markers must be set by setMarker first or this throws NullPointerException.
        highMarker.setmFormat(format);
        lowMarker.setmFormat(format);
    }

    public void drawLabel(String title, float drawPrice, int precision,
            Canvas canvas) {
        // A new label view is inflated for every label on every pass, so nothing is kept between
        // draws.
        EverSlightly priceMarker = new EverSlightly(context,
                R.layout.push_line_marker_view);
        float[] pixs=new float[2];
        // As in drawLastPrice, only index 1 is filled and mapped to a y pixel.
        pixs[1]=drawPrice;
        theme.JetSelf trans = hulda(((reservation.JetSelf)munich.grenadier(newly.JetSelf.ventrodorsal("",""),true)).chopinesque());
        trans.interrogator(pixs);
        // The text is the title plus the price formatted to the given digits and a trailing space.
        priceMarker.setData(title, inquiry.JetSelf.helix(drawPrice, precision) + " ");
        priceMarker.setTextColor(lip.JetSelf.munich().elaboration, 0);
        nuclear.JetSelf mp = new nuclear.JetSelf(drawPrice, munich.elaboration()-1);
        priceMarker.hulda(mp, null);
        priceMarker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        priceMarker
                .layout(0, 0, priceMarker.getMeasuredWidth(), priceMarker.getMeasuredHeight());
        // The label sits at the left edge, pinned to the top when y is within half its height of
        // it.
        if (pixs[1] < priceMarker.getHeight()/2 && pixs[1] >= 0) {
            priceMarker.ventrodorsal(canvas, biform.grenadier(), 0);
        } else {
            priceMarker.ventrodorsal(canvas, biform.grenadier(), pixs[1] - priceMarker.getHeight()/2);
        }
        Paint basePaint = biedermeier.elaboration();
        basePaint.setColor(lip.JetSelf.munich().elaboration);
        basePaint.setPathEffect(new DashPathEffect(new float[]{10, 10, 10, 10}, 1));
        Path basePath = new Path();
        // The dashed line, 10 on and 10 off, starts at x equal to the label's width and runs to
        // the right edge.
        basePath.moveTo(priceMarker.getWidth(), pixs[1]);
        basePath.lineTo(biform.shammy(), pixs[1]);
        canvas.drawPath(basePath, basePaint);
    }



    /** 设置拖拽的marker标志点*/
    public void setMarker(final ResolutionCarrier highMarker, final TechniquePlane pointMarker, final enter.JetSelf markerData) {
        // Sets markerData without chartData and reads the lowMarker field, so a lowMarker from an
        // earlier call must exist.
        this.highMarker = highMarker;
        this.pointMarker = pointMarker;
        this.markerData = markerData;
        this.highMarker.setTextColor(0,lip.JetSelf.munich().nombles);
        this.pointMarker.setTextColor(0,lip.JetSelf.munich().nombles);
        lowMarker.setTextColor(0, lip.JetSelf.munich().biedermeier);
    }
    /** 设置拖拽的marker标志点*/
    public void setMarker(final ResolutionCarrier highMarker, final TechniquePlane pointMarker, final ResolutionCarrier lowMarker) {
        // Leaves markerData and chartData unchanged.
        this.highMarker = highMarker;
        this.lowMarker = lowMarker;
        this.pointMarker = pointMarker;
        this.highMarker.setTextColor(0,lip.JetSelf.munich().nombles);
        this.pointMarker.setTextColor(0,lip.JetSelf.munich().nombles);
        lowMarker.setTextColor(0, lip.JetSelf.munich().biedermeier);

    }
    /** 设置拖拽的marker标志点*/
    public void setMarker(final ResolutionCarrier highMarker, final TechniquePlane pointMarker, final ResolutionCarrier lowMarker, PrimaryPan chartData) {
        this.highMarker = highMarker;
        this.lowMarker = lowMarker;
        this.pointMarker = pointMarker;
        this.chartData=chartData;
        // Resets the window memory, so the next pass reports the window as moved unless it starts
        // at index 0.
        previousLowest = 0;
        this.highMarker.setTextColor(0,lip.JetSelf.munich().nombles);
        this.pointMarker.setTextColor(0,lip.JetSelf.munich().nombles);
        lowMarker.setTextColor(0, lip.JetSelf.munich().biedermeier);

    }

    /** 设置拖拽的marker标志点*/
    public void setMarker(final ResolutionCarrier highMarker, final TechniquePlane pointMarker,
            final ResolutionCarrier lowMarker, PrimaryPan chartData, enter.JetSelf markerData) {
        // Same as the four-argument form, then sets markerData for quotes and highlight callbacks.
        setMarker(highMarker, pointMarker, lowMarker, chartData);
        this.markerData = markerData;
    }
    /**
     *
     * 将该点及其前一个点的收盘价通知监听器，
     * 第一个点以自身的收盘价为前收
     *
     * @param xPos
     */
    public final void syncMarkerAt( final int xPos) {
        // Returns quietly without markerData or when xPos is at or past the end, e.g. xPos 10 with
        // 10 bars; chartListener must be set.
        if(markerData==null||markerData.backstairs().size()<=xPos) return;
        double preClose;
        if(xPos==0){
            preClose=((DevelopShortly)markerData.backstairs().get(xPos)).lastPrice;
        }else{
            preClose=((DevelopShortly)markerData.backstairs().get(xPos-1)).lastPrice;
        }
        final DevelopShortly entry = (DevelopShortly) markerData.backstairs().get(xPos);
        chartListener.shammy(preClose, entry);
    }
    /**
     *
     * 画出最高最低价
     * @param canvas
     */
    public void drawHighLow(Canvas canvas) {
        // Scans the visible window from its lowest to its highest index, both inclusive.
        int grearstLeftValue =  getLowestVisibleXIndex();
        int right = getHighestVisibleXIndex();
        float highPrice=0;
        float lowPrice=0;
        bite.JetSelf.shamoy().grenadier(right);
        // The first visible bar seeds both extremes, taken from the bars held by
        // bite.JetSelf.shamoy() rather than from markerData.
        DevelopShortly firstEntry=bite.JetSelf.shamoy().grenadier(grearstLeftValue);
        highPrice = (float) firstEntry.highPrice;
        lowPrice = (float) firstEntry.lowPrice;
        ArrayList<DevelopShortly> historys = bite.JetSelf.shamoy().bars;
        for (int i = grearstLeftValue; i <= right; i++) {
            // Indices outside the bar list and null entries are passed over.
            if (historys.size() > 0 && i >= 0 && i < historys.size()) {
                DevelopShortly entry = historys.get(i);
                if (entry == null)
                    continue;
                double entryHigh = entry.highPrice;
                double entryLow = entry.lowPrice;
                // The comparisons take precision, so whether a bar replaces the current extreme
                // depends on inquiry.JetSelf.munich and hulda at that digit count.
                if (inquiry.JetSelf.munich(entryHigh, highPrice, precision)) {
                    highPrice = (float) entryHigh;
                }
                if (inquiry.JetSelf.hulda(entryLow, lowPrice, precision)) {
                    lowPrice = (float) entryLow;
                }
            }
        }
        // Both extremes are drawn through drawLabel, at the left edge with a dashed line.
        drawLabel(
                inquiry.JetSelf
                        .ventrodorsal(context.getString(R.string.open_high)),
                highPrice, precision, canvas);
        drawLabel(
                inquiry.JetSelf.ventrodorsal(context
                        .getString(R.string.open_low)),
                lowPrice, precision, canvas);

    }

    /**
     * 滑动监听
     * @param event
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener sees every event before the base class handles it, whatever the base class
        // returns.
        if(chartListener!=null)
            chartListener.helix(event);
        return super.onTouchEvent(event);
    }
    public void resetChart() {
        // Replaces the data with an empty PrimaryPan, so the next draw pass returns at once.
        getAxisRight().supercontract(0);
        setData(new PrimaryPan());
        counterboy();
        invalidate();
    }
    public void notifyCount(final int barCount) {
        // Needs chartListener; interrogator checks it before calling.
        chartListener.munich(barCount);
    }
    /** 是否刷新最新时间*/
    public final void updateEdgeState() {
        // With 100 bars, a right index of 97 reports not at the end and clears nowPrice; 99
        // reports the end and sets it.
        int xCount = getXValCount();
        int right = getHighestVisibleXIndex();
        int last = xCount - 1;
        // Without chartListener neither branch runs, so nowPrice stays false and the price
        // overlays never draw; a right index past the last one also leaves it unchanged.
        if (right < last
                && null != chartListener) {
            chartListener.grenadier(true);
            nowPrice=false;
        }else if(right == last
                && null != chartListener){
            chartListener.grenadier(false);
            nowPrice=true;
        }
    }




    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
    public void setOnChartStateListenner(protein.JetSelf listener) {
        // One object serves both roles, which compiles only because protein.JetSelf can be
        // assigned to maintenance.JetSelf.
        this.chartListener = listener;
        barListener = listener;
    }
    public void setXAxisFlag(boolean flag) {
        getXAxis().abattage(flag);
        invalidate();
    }


    /** The names the chart controller (counter.StockChartController) calls these by. */
    public void needlestone(miss.JetSelf quote) {
        // Each of these forwards to the matching method above with no other work.
        addEntry(quote);
    }

    public void daraf(miss.JetSelf quote) {
        replaceLastEntry(quote);
    }

    public void fargoing(DecimalFormat format) {
        setFormat(format);
    }

    public void fog(boolean enabled) {
        setHighPrice(enabled);
    }

    public void decompressor(int mark) {
        setOpenPriceState(mark);
    }

    public void pugwash(boolean enabled) {
        setDrawLastLine(enabled);
    }

    public void darby(boolean enabled) {
        setLossProfitEnabled(enabled);
    }

    public void inauthentic(int count) {
        notifyCount(count);
    }

    /** Set while a finger is on the chart (the obfuscated K-line page's name). */
    public static boolean unmemorable = false;
    /**
     * Changed through setLoading and polavision, both of which invalidate the view.
     */
    public boolean loading = false;

    /** The open orders' price lines and the take-profit and stop-loss prices and averages (values as text). */
    public void teleguide(List<java.util.Map<String, Object>> orders, float profitPrice, float lossPrice, float winAverage,
            float profitAverage) {
        // Every value becomes its String.valueOf text and null values stay null; a null orders
        // list gives an empty list.
        List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        if (orders != null) {
            for (java.util.Map<String, Object> order : orders) {
                HashMap<String, String> map = new HashMap<String, String>();
                for (java.util.Map.Entry<String, Object> e : order.entrySet()) {
                    map.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
                list.add(map);
            }
        }
        // An empty list is stored directly to skip setDetailData, which would fail reading
        // precision from the first order; precision keeps its earlier value, and drawPrices then
        // draws no order or take-profit and stop-loss labels.
        if (list.isEmpty()) {
            detailList = list;
            winPrice = profitPrice;
            this.profitPrice = lossPrice;
            this.winAverage = winAverage;
            this.profitAverage = profitAverage;
        } else {
            setDetailData(list, profitPrice, lossPrice, winAverage, profitAverage);
        }
    }

    /** Whether bars are being loaded (older bars asked for). */
    public void setLoading(boolean loading) {
        // Invalidating makes the next draw pass run with the new flag.
        this.loading = loading;
        invalidate();
    }

    /** Takes in the data as it is now. */
    public void aerie() {
        // Reads the data as it now stands through counterboy().
        counterboy();
    }

    /** The bars came in: no longer loading. */
    public void polavision() {
        // Also invalidates the view through setLoading.
        setLoading(false);
    }
}
