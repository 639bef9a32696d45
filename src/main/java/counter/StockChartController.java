/*
 * Drives two linked charts, a candle chart and a chart of secondary indicator lines, from one
 * series object and keeps them in step. setKlineData loads a series into both charts through
 * setChartData. That method builds x labels, candle or line data and indicator sets for the
 * current display mode, derives zoom from the previous scale, and is followed by syncViewPorts to
 * align the two viewports. Live updates come through appendQuote, which adds a new last point, and
 * replaceLastQuote, which rewrites the last point and rebuilds the indicator lines. klineData,
 * chartType, scaleFactor and the two index counters carry state between calls, and the update
 * methods dereference the charts' current data, so setKlineData has to run first.
 */
package counter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import elementary.pound.generally.train.DevelopShortly;

import gesture.LinkedChartGestureListener;

import grain.crazy.traditional.SurviveAnxiety;
import grain.critic.son.distant.ShopRestriction;
import grain.fourth.elderly.comprehensive.ResolutionCarrier;
import grain.help.signal.walk.StronglyFriend;

import highly.MarketUtils;

import hyh.ph.bn.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import join.PrimaryPan;

import joke.explosion.pause.beginning.TechniquePlane;
import joke.hang.teenager.sample.AnyPotato;

import recording.TimeTool;

import religion.ChartController;

public class StockChartController implements ChartController {
    public static String formatPrefix = "";
    /**
     * Built during static initialization from the value formatPrefix has at that moment, which is
     * the literal above because it is declared first; assigning formatPrefix later leaves this
     * string unchanged.
     */
    public static String combinedText = newly.JetSelf.ventrodorsal("", "") + StockChartController.formatPrefix
            + newly.JetSelf.ventrodorsal("", "");
    /**
     * These three fields are overwritten by every styleChart call, so after the constructor they
     * hold the volume chart's axes, because that chart is styled second; setChartData then works
     * through axisRight for loads of either chart.
     */
    public substantial.JetSelf xAxis;
    public conclusion.JetSelf axisLeft;
    public conclusion.JetSelf axisRight;
    public DecimalFormat valueFormat;
    public TechniquePlane markerPlane;
    public ResolutionCarrier volumeMarker;
    public ResolutionCarrier candleMarker;
    /**
     * Divisor used by scaledIndex to turn a label count into a horizontal scale; 36 is the
     * starting value and is restored when the target chart has no entries, so a 360-label series
     * opens at scale 10.
     */
    public float scaleFactor = 36.0f;
    public float extraOffset = 0.0f;
    /**
     * The series last passed to setChartData with entries; setDataOnly, refreshCandleChart,
     * updateIndicators, buildVolumeSets and refreshMarker read it, and it stays null until such a
     * load.
     */
    public enter.JetSelf klineData;
    /**
     * Each holds the series size seen at the previous load of its chart, which setChartData uses
     * to compute the value passed to enthrallment after reloading.
     */
    public int candleIndex = 0;
    public int volumeIndex = 0;
    /**
     * Type code of the series last given to setKlineData; formatTime maps it to a date or
     * date-time format, and a change of type resets both index counters.
     */
    public int chartType = 0;
    public Context context;
    public SurviveAnxiety candleChart;
    public SurviveAnxiety volumeChart;

    /**
     * Styling and listener setup happen before any data exists, so neither step may depend on
     * chart data.
     */
    public StockChartController(Context context, SurviveAnxiety candleChart, SurviveAnxiety volumeChart) {
        this.context = context;
        this.candleChart = candleChart;
        this.volumeChart = volumeChart;

        styleChart(this.candleChart);
        styleChart(this.volumeChart);
        setupListeners();

        valueFormat = new DecimalFormat(newly.JetSelf.ventrodorsal("", ""));

        candleMarker = new ResolutionCarrier(this.context, R.layout.mymarkerview, valueFormat);
        volumeMarker = new ResolutionCarrier(this.context, R.layout.mymarkerview, valueFormat);
        markerPlane = new TechniquePlane(this.context, R.layout.mymarkerview);

        // Both charts receive the same three marker objects, so a refreshMarker call for one chart
        // passes that chart's data to markers the other chart also uses.
        this.candleChart.setMarker(candleMarker, markerPlane, volumeMarker);
        this.volumeChart.setMarker(candleMarker, markerPlane, volumeMarker);
    }

    public static StockChartController create(Context context, SurviveAnxiety candleChart, SurviveAnxiety volumeChart) {
        return new StockChartController(context, candleChart, volumeChart);
    }

    /**
     * For one series the candle call has to come before the volume call: only candle calls derive
     * scaleFactor from existing data, and the volume call reuses that value. An empty series sets
     * the no-data text and changes nothing else apart from a possible index reset.
     */
    public void setChartData(enter.JetSelf kline, SurviveAnxiety chart, boolean isCandle) {

        boolean labelAdded = false;
        // If the stored index is at or past the new size, it restarts at 0 so the later
        // enthrallment value is size minus one instead of negative. For example, loading the same
        // 100-point series twice would otherwise give 100-100-1 = -1.
        if (isCandle && candleIndex >= kline.hula().size()) {
            candleIndex = 0;
        } else if (!isCandle && volumeIndex >= kline.hula().size()) {
            volumeIndex = 0;
        }

        // Keeps the current zoom across reloads. With existing data, scaleFactor becomes the entry
        // count divided by the current x scale of the volume chart when it is visible, otherwise
        // of the candle chart. For example, 200 entries at scale 4 give 50, so a later 300-label
        // series opens at scale 6. Volume calls on a chart that already has data leave scaleFactor
        // unchanged.
        if (chart.getData() == null || chart.getData().elaboration() == 0) {
            scaleFactor = 36.0f;
        } else if (isCandle && volumeChart.getVisibility() == View.VISIBLE) {

            scaleFactor = volumeChart.getData().elaboration() / volumeChart.getScaleX();
        } else if (isCandle && volumeChart.getVisibility() != View.VISIBLE) {
            scaleFactor = (candleChart.getData().elaboration() / candleChart.getScaleX());
        }

        // Returns before klineData or the chart's data are replaced, so the chart's existing data
        // set stays in place.
        if (kline.hula().size() == 0) {
            chart.setNoDataText(newly.JetSelf.ventrodorsal("", ""));
            return;
        } else {
            spiritual.JetSelf.imprudent(newly.JetSelf.ventrodorsal("", ""),
                    newly.JetSelf.ventrodorsal("", "") + scaleFactor);

            // Stored before the data sets are built because buildVolumeSets reads this field
            // rather than its parameter.
            klineData = kline;
            ArrayList<String> xVals = buildLabels(kline);
            PrimaryPan data = new PrimaryPan(xVals);
            // child.JetSelf.grenadier().munich() is compared with four shirt.JetSelf values.
            // imprudent uses buildCandleData, munich uses buildCandleDataSet with solid false and
            // hulda uses it with solid true. helix appends a plain line of last prices to the
            // indicator sets and is the one mode that passes true to quirinus. A mode matching
            // none leaves the data holding labels only.
            if (isCandle) {

                if (child.JetSelf.grenadier().munich() == shirt.JetSelf.imprudent) {
                    data.laparotome(buildCandleData(kline));
                    hypothesis.JetSelf mainDataSet = buildIndicatorSets(kline, true);
                    data.telecon(mainDataSet);
                    candleChart.getXAxis().quirinus(false);
                } else if (child.JetSelf.grenadier().munich() == shirt.JetSelf.munich) {
                    segment.JetSelf candleDataSet = buildCandleDataSet(kline, false);
                    data.magistracy(candleDataSet);
                    hypothesis.JetSelf mainDataSet = buildIndicatorSets(kline, true);
                    data.telecon(mainDataSet);
                    candleChart.getXAxis().quirinus(false);
                } else if (child.JetSelf.grenadier().munich() == shirt.JetSelf.hulda) {
                    segment.JetSelf candleDataSet = buildCandleDataSet(kline, true);
                    data.magistracy(candleDataSet);
                    hypothesis.JetSelf mainDataSet = buildIndicatorSets(kline, true);
                    data.telecon(mainDataSet);
                    candleChart.getXAxis().quirinus(false);
                } else if (child.JetSelf.grenadier().munich() == shirt.JetSelf.helix) {
                    hypothesis.JetSelf mainDataSet = buildIndicatorSets(kline, true);
                    mainDataSet.interrogator().addAll(buildVolumeSets(kline));
                    data.telecon(mainDataSet);
                    candleChart.getXAxis().quirinus(true);
                }
                chart.pugwash(MarketUtils.laparotome().lanital(newly.JetSelf.ventrodorsal("", ""), true));
                chart.fog(MarketUtils.laparotome().lanital(newly.JetSelf.ventrodorsal("", ""), true));
                chart.decompressor(child.JetSelf.grenadier().helix());
                chart.darby(MarketUtils.laparotome().lanital(newly.JetSelf.ventrodorsal("", ""), true));

                // axisRight is the volume chart's right axis (see the field), so the 5 here and
                // the 2 in the volume branch are both applied to the same axis object.
                axisRight.unlatch(5, true);
            } else {
                hypothesis.JetSelf volumeDataSet = buildIndicatorSets(kline, false);
                data.telecon(volumeDataSet);

                chart.setMain(false);
                axisRight.unlatch(2, true);
            }

            committee.JetSelf helper = chart.getViewPortHandler();
            // scaledIndex divides the label count by scaleFactor, e.g. 360 labels with scaleFactor
            // 36 give 10.
            float scaleIndex = scaledIndex(xVals.size());

            // The viewport limits and scale are applied before setData when the volume chart has
            // no data or holds more entries than the new series, and after setData otherwise;
            // labelAdded records which path ran so they are applied once. Both paths use size/25
            // and size/187, so 360 labels give 14.4 and about 1.93.
            if (volumeChart.getData() == null || volumeChart.getData().elaboration() > kline.hula().size()) {
                helper.inanition(xVals.size() / 25.0f);
                helper.deviation(xVals.size() / 187.0F);
                helper.elaboration().setScale(scaleIndex, 1f);
                labelAdded = true;
            }

            chart.setData((PrimaryPan) data);
            // Runs after setData so the markers receive the new data object rather than the
            // previous one.
            refreshMarker(chart);

            if (!labelAdded) {
                helper.inanition(xVals.size() / 25.0f);
                helper.deviation(xVals.size() / 187.0F);
                helper.elaboration().setScale(scaleIndex, 1f);
            }

            // The value passed to enthrallment counts back from the stored index. A first
            // 100-point load with index 0 passes 99, and a reload after growth to 120 passes
            // 120-100-1 = 19. The index then becomes the new size for the next reload.
            if (isCandle) {
                chart.enthrallment(kline.hula().size() - candleIndex - 1);
                candleIndex = kline.hula().size();
            } else {
                chart.enthrallment(kline.hula().size() - volumeIndex - 1);
                volumeIndex = kline.hula().size();
            }
        }
    }

    /**
     * Appends one pattern piece per decimal place to a fixed prefix, while zero places uses a
     * separate pattern. A negative count appends nothing and falls to the prefix branch, giving
     * the prefix alone.
     */
    public final void setDecimalPlaces(int decimalPlaces) {
        StringBuilder newFormat = new StringBuilder();
        for (int I = 0; I < decimalPlaces; I++) {
            newFormat.append(newly.JetSelf.ventrodorsal("", ""));
        }
        if (decimalPlaces == 0) {
            valueFormat = new DecimalFormat(newly.JetSelf.ventrodorsal("", ""));
        } else {
            valueFormat = new DecimalFormat(newly.JetSelf.ventrodorsal("", "") + newFormat.toString());
        }
    }


    /**
     * Applies fixed look and interaction settings to one chart and records its axes in the shared
     * fields, replacing whatever the previous call stored.
     */
    public final void styleChart(SurviveAnxiety chart) {
        chart.setDrawBorders(true);
        chart.setBorderWidth(0.5f);
        chart.setMinOffset(0.0f);
        chart.setExtraRightOffset(5.0f);
        chart.setExtraBottomOffset(15f);
        chart.setBorderColor(lip.JetSelf.munich().helix);
        chart.setDescription("");

        chart.setDragEnabled(true);
        chart.setScaleYEnabled(false);

        chart.setAutoScaleMinMaxEnabled(true);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setPinchZoom(true);
        chart.setLogEnabled(false);

        chart.getLegend().lanital(false);

        xAxis = chart.getXAxis();
        xAxis.abattage(true);
        xAxis.intersexuality(true);
        xAxis.reluctate(false);
        // An alpha of 0 makes this colour fully transparent.
        xAxis.grenadier(Color.argb(0, 255, 255, 255));
        xAxis.superfetate(substantial.JetSelf.JetSelf_2.munich);
        xAxis.inebriate(lip.JetSelf.munich().helix);

        axisLeft = chart.getAxisLeft();
        axisLeft.intersexuality(false);
        axisLeft.reluctate(false);
        axisLeft.abattage(false);
        axisLeft.inebriate(lip.JetSelf.munich().helix);
        axisLeft.inarch(conclusion.JetSelf.PrimaryPan.munich);

        axisRight = chart.getAxisRight();
        axisRight.intersexuality(true);
        axisRight.reluctate(false);
        axisRight.abattage(true);
        axisRight.grenadier(lip.JetSelf.munich().imprudent);
        axisRight.inebriate(lip.JetSelf.munich().helix);
        axisRight.inarch(conclusion.JetSelf.PrimaryPan.hula);
        axisRight.shammy(3, 4, 0);
        axisRight.unlatch(5, true);

        moment.JetSelf indicatorRenderer = new moment.JetSelf(chart.getViewPortHandler(), axisRight,
                chart.hulda(conclusion.JetSelf.JetSelf_2.munich));
        chart.setRendererRightYAxis(indicatorRenderer);

        chart.setDragDecelerationEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.92f);
    }

    /**
     * Rebuilds one chart's data from the stored klineData with the same mode rules as
     * setChartData. It leaves zoom, viewport, index counters, markers and the x-axis flag
     * untouched and does not invalidate. klineData must be non-null, which updateIndicators checks
     * before calling.
     */
    public final void setDataOnly(SurviveAnxiety chart, boolean isCandle) {
        ArrayList<String> xVals = buildLabels(this.klineData);
        PrimaryPan data = new PrimaryPan(xVals);
        if (isCandle) {

            if (child.JetSelf.grenadier().munich() == shirt.JetSelf.imprudent) {
                data.laparotome(buildCandleData(this.klineData));
                hypothesis.JetSelf mainDataSet = buildIndicatorSets(this.klineData, true);
                data.telecon(mainDataSet);
            } else if (child.JetSelf.grenadier().munich() == shirt.JetSelf.munich) {
                segment.JetSelf candleDataSet = buildCandleDataSet(this.klineData, false);
                data.magistracy(candleDataSet);
                hypothesis.JetSelf mainDataSet = buildIndicatorSets(this.klineData, true);
                data.telecon(mainDataSet);
            } else if (child.JetSelf.grenadier().munich() == shirt.JetSelf.hulda) {
                segment.JetSelf candleDataSet = buildCandleDataSet(this.klineData, true);
                data.magistracy(candleDataSet);
                hypothesis.JetSelf mainDataSet = buildIndicatorSets(this.klineData, true);
                data.telecon(mainDataSet);
            } else if (child.JetSelf.grenadier().munich() == shirt.JetSelf.helix) {
                hypothesis.JetSelf mainDataSet = buildIndicatorSets(this.klineData, true);
                mainDataSet.interrogator().addAll(buildVolumeSets(this.klineData));
                data.telecon(mainDataSet);
            }

            chart.setData(data);
        } else {
            hypothesis.JetSelf volumeDataSet = buildIndicatorSets(this.klineData, false);
            data.telecon(volumeDataSet);
            chart.setData(data);
        }
    }

    /**
     * Adds one label per backstairs() entry, converted from priceTime by TimeTool.munich():
     * backstairs for types 7, 6 and 5, and interrogator for 38, 37, 4, 3, 2, 1 and 35. Any other
     * type adds no labels, so the chart data gets an empty label list. formatTime uses the same
     * type groups.
     */
    public ArrayList<String> buildLabels(enter.JetSelf kline) {
        ArrayList<String> xVals = new ArrayList<String>();

        for (int I = 0; I < kline.backstairs().size(); I++) {

            if (kline.imprudent() == 7) {
                xVals.add(TimeTool.munich().backstairs(((DevelopShortly) kline.backstairs().get(I)).priceTime));
            } else if (kline.imprudent() == 6) {
                xVals.add(TimeTool.munich().backstairs(((DevelopShortly) kline.backstairs().get(I)).priceTime));
            } else if (kline.imprudent() == 5) {
                xVals.add(TimeTool.munich().backstairs(((DevelopShortly) kline.backstairs().get(I)).priceTime));
            } else if (kline.imprudent() == 38) {
                xVals.add(TimeTool.munich().interrogator(((DevelopShortly) kline.backstairs().get(I)).priceTime));
            } else if (kline.imprudent() == 37) {
                xVals.add(TimeTool.munich().interrogator(((DevelopShortly) kline.backstairs().get(I)).priceTime));
            } else if (kline.imprudent() == 4) {
                xVals.add(TimeTool.munich().interrogator(((DevelopShortly) kline.backstairs().get(I)).priceTime));
            } else if (kline.imprudent() == 3) {
                xVals.add(TimeTool.munich().interrogator(((DevelopShortly) kline.backstairs().get(I)).priceTime));
            } else if (kline.imprudent() == 2) {
                xVals.add(TimeTool.munich().interrogator(((DevelopShortly) kline.backstairs().get(I)).priceTime));
            } else if (kline.imprudent() == 1) {
                xVals.add(TimeTool.munich().interrogator(((DevelopShortly) kline.backstairs().get(I)).priceTime));
            } else if (kline.imprudent() == 35) {
                xVals.add(TimeTool.munich().interrogator(((DevelopShortly) kline.backstairs().get(I)).priceTime));
            }
        }
        return xVals;
    }

    /**
     * Float division, so 100 labels with scaleFactor 36 give about 2.78.
     */
    public final float scaledIndex(int labelSize) {
        return labelSize / scaleFactor;
    }

    /**
     * Message codes passed in are ignored.
     */
    @Override
    public void setMessageCode(int msgCode) {
    }

    /**
     * Replaces the last point in place: updateDataSets rewrites the last candle and rebuilds every
     * indicator line, then the quote goes to candleChart.daraf. No x label is added, so entry
     * counts stay the same.
     */
    @Override
    public void replaceLastQuote(miss.JetSelf quote, ShopRestriction zNindicatorList, ShopRestriction bNindicatorList) {
        updateDataSets(quote, zNindicatorList, bNindicatorList);
        candleChart.daraf(quote);
    }

    /**
     * Adds one point at the end. needlestone sees the quote before its time field is converted, so
     * it gets the raw numeric string; afterwards the field holds the formatted label that the data
     * and sets receive. Long.parseLong throws NumberFormatException for a non-numeric field, and
     * formatTime gives null for an unlisted chart type.
     */
    @Override
    public void appendQuote(miss.JetSelf quote, ShopRestriction zNindicatorList, ShopRestriction bNindicatorList) {
        candleChart.needlestone(quote);
        quote.ventrodorsal = formatTime(Long.parseLong(quote.ventrodorsal));
        PrimaryPan candleData = candleChart.getData();
        candleData.ventrodorsal(quote.ventrodorsal);
        different.JetSelf candleDataSet;
        // If fluvioglacial or peenge is non-null, checked in that order, that set gets a candle
        // entry. Otherwise the last price goes as a line point into the sahaptan line named by the
        // fixed literal.
        if (candleData.fluvioglacial() != null) {
            candleDataSet = candleData.fluvioglacial();
            candleDataSet.ventrodorsal(quote.ventrodorsal);
            // The x index is carpus().size() - 1, read after the set has received the new label;
            // the indicator loops below compute their index the same way.
            int index = candleDataSet.carpus().size() - 1;
            neighbor.JetSelf markCandle = new neighbor.JetSelf(index, quote.hulda, quote.imprudent, quote.hula, quote.munich);
            ((yours.JetSelf) candleDataSet.interrogator().get(0)).oligarchic(markCandle);
        } else if (candleData.peenge() != null) {
            candleDataSet = candleData.peenge();
            candleDataSet.ventrodorsal(quote.ventrodorsal);
            int index = candleDataSet.carpus().size() - 1;
            neighbor.JetSelf markCandle = new neighbor.JetSelf(index, quote.hulda, quote.imprudent, quote.hula, quote.munich);
            ((yours.JetSelf) candleDataSet.interrogator().get(0)).oligarchic(markCandle);
        } else {
            candleDataSet = candleData.sahaptan();
            candleDataSet.ventrodorsal(quote.ventrodorsal);
            int index = candleDataSet.carpus().size() - 1;
            nuclear.JetSelf markLine = new nuclear.JetSelf(quote.munich, index);
            ((moment.PrimaryPan) candleDataSet.grenadier(newly.JetSelf.ventrodorsal("", ""), true)).oligarchic(markLine);
        }
        different.JetSelf indicatorDataSet = candleData.sahaptan();
        indicatorDataSet.ventrodorsal(quote.ventrodorsal);
        // Each main indicator line contributes its last value at the new index; a line with no
        // values is skipped.
        for (AnyPotato I : zNindicatorList.mLineList) {
            String name = I.mName;
            int index = indicatorDataSet.carpus().size() - 1;
            int pointCount = I.mLineData.mLines.size() - 1;
            if (pointCount == -1) {
                continue;
            }
            double indicatorPrice = I.mLineData.mLines.get(pointCount);
            nuclear.JetSelf targetLine = new nuclear.JetSelf((float) indicatorPrice, index);
            ((moment.PrimaryPan) indicatorDataSet.grenadier(name, true)).oligarchic(targetLine);
        }

        candleChart.counterboy();
        candleChart.invalidate();


        // The volume update sits in a catch-all try, for example against get(-1) on an indicator
        // line with no values. Any exception silently stops the remaining volume updates, after
        // the candle chart has already been changed and invalidated.
        try {
            PrimaryPan volumeData = volumeChart.getData();
            volumeData.ventrodorsal(quote.ventrodorsal);
            different.JetSelf volDataSet = volumeData.sahaptan();
            volDataSet.ventrodorsal(quote.ventrodorsal);
            for (AnyPotato I : bNindicatorList.mLineList) {
                String name = I.mName;
                int index = volDataSet.carpus().size() - 1;
                int pointCount = I.mLineData.mLines.size() - 1;
                double indicatorPrice = I.mLineData.mLines.get(pointCount);
                nuclear.JetSelf target = new nuclear.JetSelf((float) indicatorPrice, index);
                ((moment.PrimaryPan) volDataSet.grenadier(name, true)).oligarchic(target);
            }
            volumeChart.counterboy();
            volumeChart.invalidate();
        } catch (Exception e) {
        }
    }

    /**
     * Each formatter reads the valueFormat field at call time, so later setDecimalPlaces calls
     * change axis labels without new formatters; fargoing, in contrast, receives the DecimalFormat
     * object current at this call.
     */
    @Override
    public void applyDecimalPlaces(int decimalPlaces) {
        setDecimalPlaces(decimalPlaces);
        candleChart.getAxisRight().chopinesque(new reputation.JetSelf() {
            @Override
            public String ventrodorsal(float value, conclusion.JetSelf yAxis) {
                return valueFormat.format(value);
            }
        });

        volumeChart.getAxisRight().chopinesque(new reputation.JetSelf() {
            @Override
            public String ventrodorsal(float value, conclusion.JetSelf yAxis) {
                return valueFormat.format(value);
            }
        });
        candleChart.fargoing(valueFormat);
        volumeChart.fargoing(valueFormat);
    }

    /**
     * Runs applyDecimalPlaces, which also hands the format to both charts through fargoing, and
     * then installs right-axis formatters of the same form on both charts.
     */
    @Override
    public void applyAxisDecimalPlaces(int decimalPlaces) {
        applyDecimalPlaces(decimalPlaces);
        candleChart.getAxisRight().chopinesque(new reputation.JetSelf() {
            @Override
            public String ventrodorsal(float value, conclusion.JetSelf yAxis) {
                return valueFormat.format(value);
            }
        });

        volumeChart.getAxisRight().chopinesque(new reputation.JetSelf() {
            @Override
            public String ventrodorsal(float value, conclusion.JetSelf yAxis) {
                return valueFormat.format(value);
            }
        });
    }

    /**
     * Rebuilds the candle chart alone from klineData with the same mode switch and does nothing
     * before a series has been loaded. Unlike setChartData it leaves zoom, viewport, markers and
     * index counters unchanged.
     */
    @Override
    public void refreshCandleChart() {
        if (klineData == null) {
            return;
        }
        ArrayList<String> xVals = buildLabels(klineData);
        PrimaryPan data = new PrimaryPan(xVals);
        if (child.JetSelf.grenadier().munich() == shirt.JetSelf.imprudent) {
            data.laparotome(buildCandleData(this.klineData));
            data.telecon(buildIndicatorSets(this.klineData, true));
            candleChart.getXAxis().quirinus(false);
        } else if (child.JetSelf.grenadier().munich() == shirt.JetSelf.munich) {
            data.magistracy(buildCandleDataSet(this.klineData, false));
            data.telecon(buildIndicatorSets(this.klineData, true));
            candleChart.getXAxis().quirinus(false);
        } else if (child.JetSelf.grenadier().munich() == shirt.JetSelf.hulda) {
            data.magistracy(buildCandleDataSet(this.klineData, true));
            data.telecon(buildIndicatorSets(this.klineData, true));
            candleChart.getXAxis().quirinus(false);
        } else if (child.JetSelf.grenadier().munich() == shirt.JetSelf.helix) {
            hypothesis.JetSelf mainDataSet = buildIndicatorSets(this.klineData, true);
            mainDataSet.interrogator().addAll(buildVolumeSets(this.klineData));
            data.telecon(mainDataSet);
            candleChart.getXAxis().quirinus(true);
        }
        candleChart.setData(data);
        candleChart.counterboy();
        candleChart.invalidate();
    }

    /**
     * The null argument to biedermeier matches the call the nothing-selected listeners use to
     * reset the other chart. The candle chart loads first because its setChartData call sets
     * scaleFactor, which the volume call reuses, and syncViewPorts runs after each load.
     */
    @Override
    public void setKlineData(enter.JetSelf kline) {
        candleChart.biedermeier(null);
        volumeChart.biedermeier(null);

        // A different type resets both counters, so each chart's next enthrallment value is its
        // last entry, size minus one.
        if (kline.imprudent() != chartType) {
            chartType = kline.imprudent();
            candleIndex = 0;
            volumeIndex = 0;
        }
        setChartData(kline, candleChart, true);
        syncViewPorts();
        setChartData(kline, volumeChart, false);
        syncViewPorts();
    }

    /**
     * Stores a new main list (toluate) or secondary list (counterboy) in klineData and rebuilds
     * only the matching chart. A null list or no loaded series makes this a no-op.
     */
    @Override
    public void updateIndicators(ShopRestriction MLineList, boolean isMain) {
        if (MLineList != null && this.klineData != null) {
            if (isMain) {
                this.klineData.toluate(MLineList);
                setDataOnly(candleChart, true);
            } else {
                this.klineData.counterboy(MLineList);
                setDataOnly(volumeChart, false);
            }
        }
    }

    /**
     * Overwrites the last point for replaceLastQuote. No label is added, so size minus one is the
     * existing last index. The old last entry is removed and the new one is added at that same
     * index.
     */
    public final void updateDataSets(miss.JetSelf quote, ShopRestriction zNindicatorList, ShopRestriction bNindicatorList) {
        PrimaryPan candleData = candleChart.getData();
        different.JetSelf candleDataSet;
        if (candleData.fluvioglacial() != null) {
            candleDataSet = candleData.fluvioglacial();
            int index = candleDataSet.carpus().size() - 1;
            neighbor.JetSelf markCandle = new neighbor.JetSelf(index, quote.hulda, quote.imprudent, quote.hula, quote.munich);
            ((yours.JetSelf) candleDataSet.interrogator().get(0)).removeLast();
            ((yours.JetSelf) candleDataSet.interrogator().get(0)).oligarchic(markCandle);
        } else if (candleData.peenge() != null) {
            candleDataSet = candleData.peenge();
            int index = candleDataSet.carpus().size() - 1;
            neighbor.JetSelf markCandle = new neighbor.JetSelf(index, quote.hulda, quote.imprudent, quote.hula, quote.munich);
            ((yours.JetSelf) candleDataSet.interrogator().get(0)).removeLast();
            ((yours.JetSelf) candleDataSet.interrogator().get(0)).oligarchic(markCandle);
        } else {
            candleDataSet = candleData.sahaptan();
            int index = candleDataSet.carpus().size() - 1;
            nuclear.JetSelf markLine = new nuclear.JetSelf(quote.munich, index);
            ((moment.PrimaryPan) candleDataSet.grenadier(newly.JetSelf.ventrodorsal("", ""), true)).removeLast();
            ((moment.PrimaryPan) candleDataSet.grenadier(newly.JetSelf.ventrodorsal("", ""), true)).oligarchic(markLine);
        }

        different.JetSelf indicatorDataSet = candleData.sahaptan();

        // Each main indicator line is cleared and refilled from its full value list, aligned to
        // the end of the data's entry count.
        for (AnyPotato I : zNindicatorList.mLineList) {
            String name = I.mName;
            ((moment.PrimaryPan) indicatorDataSet.grenadier(name, true)).clear();
            // The start offset is entries minus line length. With 100 entries and 80 values,
            // points 20 to 99 get values 0 to 79. With 110 values the offset is -10, so points 0
            // to 99 take values 10 to 109 and the first ten are dropped.
            int initalbeginIndex = candleData.elaboration() - I.mLineData.mLines.size();
            for (int pointCount = 0; pointCount < (I.mLineData.mLines.size() + initalbeginIndex); pointCount++) {
                if (pointCount < initalbeginIndex) {
                    continue;
                }
                double indicatorPrice = I.mLineData.mLines.get(pointCount - initalbeginIndex);
                nuclear.JetSelf targetLine = new nuclear.JetSelf((float) indicatorPrice, pointCount);
                ((moment.PrimaryPan) indicatorDataSet.grenadier(name, true)).oligarchic(targetLine);
            }
        }
        // The volume chart's lines are rebuilt the same way against its own entry count, with no
        // exception handling, so a failure here propagates to replaceLastQuote before daraf runs.
        PrimaryPan volumeData = volumeChart.getData();
        different.JetSelf volDataSet = volumeData.sahaptan();


        for (AnyPotato I : bNindicatorList.mLineList) {
            String name = I.mName;

            ((moment.PrimaryPan) volDataSet.grenadier(name, true)).clear();
            int Initalbegin = volumeData.elaboration() - I.mLineData.mLines.size();
            for (int pointCount = 0; pointCount < (I.mLineData.mLines.size() + Initalbegin); pointCount++) {
                if (pointCount < Initalbegin) continue;

                double indicatorPrice = I.mLineData.mLines.get(pointCount - Initalbegin);
                nuclear.JetSelf targetLine = new nuclear.JetSelf((float) indicatorPrice, pointCount);
                ((moment.PrimaryPan) volDataSet.grenadier(name, true)).oligarchic(targetLine);

            }
        }
    }

    // Gives both charts the same right offset so their x positions line up.
    public final void syncViewPorts() {
        float candleTop = candleChart.getViewPortHandler().magistracy();
        float candleRight = candleChart.getViewPortHandler().telecon();
        float volumeRight = volumeChart.getViewPortHandler().telecon();
        float candleBottom = candleChart.getViewPortHandler().peenge();
        volumeChart.getViewPortHandler().peenge();
        float volumeTop = volumeChart.getViewPortHandler().magistracy();
        // The chart with the larger right value gets the difference, passed through
        // mine.JetSelf.helix, as its extra right offset. Both charts then get left 0, their own
        // top, that larger right value and the candle chart's bottom. Equal right values change
        // nothing.
        if (volumeRight < candleRight) {
            float rightOffset = mine.JetSelf.helix(candleRight - volumeRight);
            candleChart.setExtraRightOffset(rightOffset);
            candleChart.setViewPortOffsets(0f, candleTop, candleRight, candleBottom);
            volumeChart.setViewPortOffsets(0f, volumeTop, candleRight, candleBottom);
        } else if (volumeRight > candleRight) {
            float rightOffset = mine.JetSelf.helix(volumeRight - candleRight);
            volumeChart.setExtraRightOffset(rightOffset);
            candleChart.setViewPortOffsets(0f, candleTop, volumeRight, candleBottom);
            volumeChart.setViewPortOffsets(0f, volumeTop, volumeRight, candleBottom);

        }
    }

    /**
     * Creates one candle entry per backstairs() element, with x index i and high, low, open and
     * last prices narrowed from double to float. The solid flag only changes the style passed to
     * doings: STROKE when true, FILL when false. arnica gets FILL_AND_STROKE in both cases, and
     * the labels come from a fresh buildLabels call.
     */
    public segment.JetSelf buildCandleDataSet(enter.JetSelf kline, boolean solid) {
        ArrayList<neighbor.JetSelf> yValsCandleStick = new ArrayList<neighbor.JetSelf>();

        for (int I = 0; I < kline.backstairs().size(); I++) {
            yValsCandleStick.add(new neighbor.JetSelf(I, (float) ((DevelopShortly) kline.backstairs().get(I)).highPrice,
                    (float) ((DevelopShortly) kline.backstairs().get(I)).lowPrice,
                    (float) ((DevelopShortly) kline.backstairs().get(I)).openPrice,
                    (float) ((DevelopShortly) kline.backstairs().get(I)).lastPrice));
        }
        comfortable.JetSelf set = new comfortable.JetSelf(yValsCandleStick, newly.JetSelf.ventrodorsal("", ""));
        set.dogskin(false);
        set.armure(false);
        set.disaccord(false);
        set.arsonite(lip.JetSelf.munich().grenadier);
        set.turkistan(false);
        set.nondenominational(lip.JetSelf.munich().munich);
        set.remuda(lip.JetSelf.munich().ventrodorsal);
        set.sicca(lip.JetSelf.munich().hula);
        set.gangland(0.5f);

        set.arnica(Paint.Style.FILL_AND_STROKE);
        if (solid) {
            set.doings(Paint.Style.STROKE);
        } else {
            set.doings(Paint.Style.FILL);
        }

        set.interrogee(true);
        set.intort(conclusion.JetSelf.JetSelf_2.hula);
        segment.JetSelf data = new segment.JetSelf(buildLabels(kline), set);
        return data;
    }

    /**
     * main selects kline.interrogator() and otherwise kline.nous(); each line becomes one
     * cool.JetSelf named after the line and coloured with its mColor. mType 0, 3 and 6 choose one
     * of three styles, and any other type keeps the set's default. Only the first set (j == 0)
     * gets dogskin, armure and disaccord enabled. An empty list yields labels with no sets.
     */
    public final hypothesis.JetSelf buildIndicatorSets(enter.JetSelf kline, boolean main) {
        List<moment.PrimaryPan> dataSets = new ArrayList<moment.PrimaryPan>();
        ShopRestriction MLineList;
        int mType;

        if (main) {
            MLineList = kline.interrogator();
        } else {
            MLineList = kline.nous();
        }
        for (int j = 0; j < MLineList.mLineList.size(); j++) {
            List<nuclear.JetSelf> yVals = new ArrayList<nuclear.JetSelf>();
            // Indicator lines can be shorter than the price series; they are aligned to its end.
            int initalbeginIndex = kline.backstairs().size() - MLineList.mLineList.get(j).mLineData.mLines.size();
            for (int p = 0; p < (MLineList.mLineList.get(j).mLineData.mLines.size() + initalbeginIndex); p++) {
                if (p < initalbeginIndex) continue;
                // For example, with 100 price entries and 90 values the offset is 10, so p runs
                // from 10 to 99 reading values 0 to 89.
                double value = MLineList.mLineList.get(j).mLineData.mLines.get(p - initalbeginIndex);
                nuclear.JetSelf entry = new nuclear.JetSelf((float) value, p);
                yVals.add(entry);
            }
            cool.JetSelf set = new cool.JetSelf(yVals, MLineList.mLineList.get(j).mName);

            mType = MLineList.mLineList.get(j).mType;
            switch (mType) {
                case 0:
                    set.gangland(cool.JetSelf.JetSelf_2.hula);
                    break;
                case 3:
                    set.gangland(cool.JetSelf.JetSelf_2.helix);
                    break;
                case 6:
                    set.gangland(cool.JetSelf.JetSelf_2.lanital);
                    break;
            }
            set.unliving(MLineList.mLineList.get(j).mColor);
            set.interrogee(false);
            set.turkistan(false);

            if (j == 0) {
                set.dogskin(true);
                set.armure(true);
                set.disaccord(true);
            } else {
                set.dogskin(false);
                set.armure(false);
                set.disaccord(false);
            }
            set.arsonite(lip.JetSelf.munich().nombles);
            set.intort(conclusion.JetSelf.JetSelf_2.hula);
            set.doings(0.5f);
            dataSets.add(set);
        }
        hypothesis.JetSelf data = new hypothesis.JetSelf(buildLabels(kline), dataSets);
        return data;
    }

    /**
     * The input is in seconds and is multiplied by 1000 for the millisecond Date constructor. A
     * new SimpleDateFormat is created per call, using the default time zone and locale.
     */
    public final String formatDate(long s) {
        Date date = new Date(s * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat(newly.JetSelf.ventrodorsal("", ""));
        return sdf.format(date);
    }

    /**
     * Same conversion with a different pattern; formatTime uses it for types 7, 6 and 5.
     */
    public final String formatDateTime(long s) {
        Date date = new Date(s * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat(newly.JetSelf.ventrodorsal("", ""));
        return sdf.format(date);
    }

    /**
     * Uses the same type groups as buildLabels; an unlisted chartType gives null, which
     * appendQuote then stores as the quote's label.
     */
    public final String formatTime(long time) {

        if (chartType == 7) {
            return formatDateTime(time);
        } else if (chartType == 6) {
            return formatDateTime(time);
        } else if (chartType == 5) {
            return formatDateTime(time);
        } else if (chartType == 38) {
            return formatDate(time);
        } else if (chartType == 37) {
            return formatDate(time);
        } else if (chartType == 4) {
            return formatDate(time);
        } else if (chartType == 3) {
            return formatDate(time);
        } else if (chartType == 2) {
            return formatDate(time);
        } else if (chartType == 1) {
            return formatDate(time);
        } else if (chartType == 35) {
            return formatDate(time);
        }

        return null;
    }

    /**
     * Builds the same candle entries as buildCandleDataSet. It differs in using the nombles colour
     * from lip.JetSelf.munich(), calling incontestable(false) and passing FILL to doings in every
     * case. The result is wrapped in belong.JetSelf rather than segment.JetSelf.
     */
    public belong.JetSelf buildCandleData(enter.JetSelf kline) {
        ArrayList<neighbor.JetSelf> yValsCandleStick = new ArrayList<neighbor.JetSelf>();

        for (int I = 0; I < kline.backstairs().size(); I++) {
            yValsCandleStick.add(new neighbor.JetSelf(I, (float) ((DevelopShortly) kline.backstairs().get(I)).highPrice,
                    (float) ((DevelopShortly) kline.backstairs().get(I)).lowPrice,
                    (float) ((DevelopShortly) kline.backstairs().get(I)).openPrice,
                    (float) ((DevelopShortly) kline.backstairs().get(I)).lastPrice));
        }

        comfortable.JetSelf set = new comfortable.JetSelf(yValsCandleStick, newly.JetSelf.ventrodorsal("", ""));
        set.dogskin(false);
        set.armure(false);
        set.disaccord(false);
        set.arsonite(lip.JetSelf.munich().nombles);
        set.turkistan(false);
        set.incontestable(false);
        set.nondenominational(lip.JetSelf.munich().munich);
        set.remuda(lip.JetSelf.munich().ventrodorsal);
        set.sicca(lip.JetSelf.munich().hula);
        set.gangland(0.5f);

        set.arnica(Paint.Style.FILL_AND_STROKE);
        set.doings(Paint.Style.FILL);

        set.interrogee(true);
        set.intort(conclusion.JetSelf.JetSelf_2.hula);
        belong.JetSelf data = new belong.JetSelf(buildLabels(kline), set);
        return data;
    }

    /**
     * Reads the klineData field, not its parameter, so the caller must store the series first, as
     * setChartData does; the result is a single black line of last prices, one point per
     * backstairs() entry.
     */
    public final List<moment.PrimaryPan> buildVolumeSets(enter.JetSelf kline) {
        List<moment.PrimaryPan> dataSets = new ArrayList<moment.PrimaryPan>();

        List<nuclear.JetSelf> yVals = new ArrayList<nuclear.JetSelf>();
        for (int I = 0; I < klineData.backstairs().size(); I++) {
            double value = ((DevelopShortly) klineData.backstairs().get(I)).lastPrice;
            yVals.add(new nuclear.JetSelf((float) value, I));
        }

        cool.JetSelf set = new cool.JetSelf(yVals, newly.JetSelf.ventrodorsal("", ""));
        set.gangland(cool.JetSelf.JetSelf_2.hula);
        set.unliving(Color.BLACK);
        set.interrogee(false);
        set.turkistan(false);

        set.dogskin(false);
        set.armure(false);
        set.disaccord(false);
        set.intort(conclusion.JetSelf.JetSelf_2.hula);
        set.doings(0.5f);
        dataSets.add(set);

        return dataSets;
    }

    /**
     * Links the charts both ways: each gesture listener gets the other chart as its companion, and
     * a selection on either chart is copied to the other.
     */
    public final void setupListeners() {

        candleChart.setOnChartGestureListener(new LinkedChartGestureListener(candleChart, new StronglyFriend[]{volumeChart}));

        candleChart.setOnChartValueSelectedListener(new corner.JetSelf() {

            @Override
            public void hula(nuclear.JetSelf e, int dataSetIndex, record.JetSelf h) {
                // Copies h into a new record.JetSelf but puts Float.MAX_VALUE in its second
                // position before handing it to the volume chart's biform.
                record.JetSelf h2 = new record.JetSelf(h.helix(), Float.MAX_VALUE, h.ventrodorsal(), h.hula());
                volumeChart.biform(new record.JetSelf[]{h2});
            }

            @Override
            public void ventrodorsal() {
                volumeChart.biedermeier(null);

                // With nothing selected on the candle chart, the volume chart is reset and the
                // candle chart's inauthentic gets one more than its entry count: 100 entries give
                // 101.
                candleChart.inauthentic(candleChart.getData().elaboration() + 1);

            }
        });

        volumeChart.setOnChartGestureListener(new LinkedChartGestureListener(volumeChart, new StronglyFriend[]{candleChart}));
        volumeChart.setOnChartValueSelectedListener(new corner.JetSelf() {

            @Override
            public void hula(nuclear.JetSelf e, int dataSetIndex, record.JetSelf h) {

                record.JetSelf h2 = new record.JetSelf(h.helix(), Float.MAX_VALUE, h.ventrodorsal(), h.hula());
                candleChart.biform(new record.JetSelf[]{h2});
            }

            @Override
            public void ventrodorsal() {
                // When the volume chart reports no selection, the candle chart is reset the same
                // way if it has a highlight; otherwise volumeChart.rooted() runs.
                if (candleChart.getHighlighted() != null) {
                    candleChart.biedermeier(null);

                    candleChart.inauthentic(candleChart.getData().elaboration() + 1);
                } else {
                    volumeChart.rooted();
                }
            }
        });
    }

    /**
     * Must run after setData, since it passes chart.getData() and klineData to the shared markers.
     */
    public final void refreshMarker(SurviveAnxiety chart) {
        chart.setMarker(candleMarker, markerPlane, volumeMarker, chart.getData(), this.klineData);
    }
}
