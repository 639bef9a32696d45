/*
 * Drives a TrendChartView that shows a trend of high and low values. The constructor styles the
 * chart and axes, attaches four markers and sets the x labels. Each onDataLoaded call hands its
 * data to bindData, which rescales both y axes, rebuilds the labels and replaces the chart data
 * with a high line and a low line. setBaseTime must be called before a load for the labels to
 * start from that time, because labels are rebuilt only in the constructor and in bindData. The
 * valueFormat field is shared by the left axis formatter and the chart, and is replaced whenever
 * the data's digit count is applied.
 */
package faith;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import elementary.car.judgment.discussion.TrendChartView;

import fall.CustomYAxis;

import grain.critic.son.distant.PriceQuote;
import grain.fourth.elderly.comprehensive.ValueMarkerView;

import hyh.ph.bn.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import joke.explosion.pause.beginning.LineMarkerView;
import joke.vegetable.shortly.TimeMarkerView;

import moment.ChartDataSet;

public class ChartPresenter implements religion.TrendChartContract {
    public static String unit = "";
    public TrendChartView chart;
    public Context context;
    public SparseArray<String> labels;
    public Integer labelColor = 0;
    /**
     * Built once when the class loads, so assigning unit later does not change this value.
     */
    public static String unitLabel = newly.TextDecoder.decode("", "") + unit + newly.TextDecoder.decode("", "");
    public enter.TrendData chartData;
    public cool.TrendLineDataSet highSet;
    public cool.TrendLineDataSet lowSet;
    public DecimalFormat valueFormat;
    public CustomYAxis leftAxis;
    public CustomYAxis rightAxis;
    public safety.ChartXAxis xAxis;

    public TimeMarkerView markerView;
    public ValueMarkerView markerLeftBox;
    public ValueMarkerView markerRightBox;
    public LineMarkerView markerLine;

    public int baseTime = 0;

    /**
     * setupChart must run first because it fetches xAxis, leftAxis and rightAxis, which
     * applyLabels and later methods use. Labels built here use baseTime 0, since setBaseTime
     * cannot have run yet.
     */
    public ChartPresenter(TrendChartView chart, Context context) {
        this.chart = chart;
        this.context = context;
        setupChart();
        labels = buildLabels();
        applyLabels(labels);
        valueFormat = new DecimalFormat(newly.TextDecoder.decode("", ""));

        // All four markers inflate the same layout. The two value boxes receive the DecimalFormat
        // object built just above, and later calls to setDecimalPlaces assign a new object to
        // valueFormat rather than changing this one.
        markerView = new TimeMarkerView(this.context, R.layout.mymarkerview);
        markerLeftBox = new ValueMarkerView(this.context, R.layout.mymarkerview, valueFormat);
        markerLine = new LineMarkerView(this.context, R.layout.mymarkerview);
        markerRightBox = new ValueMarkerView(this.context, R.layout.mymarkerview, valueFormat);
        chart.setMarker(markerView, markerLeftBox, markerLine, markerRightBox);
    }

    /**
     * Builds the pattern from a decoded base piece plus one decoded piece per digit, so digits 3
     * appends three pieces. Digits 0 uses a separate pattern, and a negative count falls into the
     * else branch with nothing appended.
     */
    public final void setDecimalPlaces(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(newly.TextDecoder.decode("", ""));
        }
        if (digits == 0) {
            valueFormat = new DecimalFormat(newly.TextDecoder.decode("", ""));
        } else {
            valueFormat = new DecimalFormat(newly.TextDecoder.decode("", "") + sb.toString());
        }
    }

    /**
     * Places five labels at x indices 0, 360, 720, 1080 and 1440, each 21600 seconds later than
     * the one before. For example, index 720 gets baseTime plus 43200 seconds, formatted by
     * TimeFormat.
     */
    public final SparseArray<String> buildLabels() {
        int count = 5;
        SparseArray<String> labels = new SparseArray<String>();
        for (int i = 0; i < count; i++) {
            labels.put(i * 360, recording.TimeFormat.getInstance().formatSeconds(baseTime + i * 3600 * 6));
        }
        return labels;
    }

    @Override
    public void updateDigits(int digits) {
        setDecimalPlaces(digits);
        leftAxis.setValueFormatter(new reputation.AxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, conclusion.ChartYAxis yAxis) {
                return valueFormat.format(value);
            }
        });
        chart.setValueFormat(valueFormat);
    }

    /**
     * Fixes the chart styling from the ChartColors singleton: no scaling, no legend, a dashed grid
     * on the x and left axes, and seven forced labels drawn inside the chart on each y axis.
     */
    public final void setupChart() {
        chart.setMinOffset(0.0F);
        chart.setExtraBottomOffset(12.0F);
        chart.setScaleEnabled(false);
        chart.setDrawBorders(false);
        chart.setBorderColor(lip.ChartColors.getInstance().axisColor);
        chart.setDescription("");
        chart.getLegend().setEnabled(false);
        chart.setLogEnabled(false);
        chart.getRendererLeftYAxis().setLabelTextColor(lip.ChartColors.getInstance().labelTextColor);
        chart.getRendererLeftYAxis().setLabelBackgroundColor(lip.ChartColors.getInstance().labelBackgroundColor);
        chart.getRendererLeftYAxis().setLabelBorderColor(lip.ChartColors.getInstance().labelBorderColor);
        chart.getRendererRightYAxis().setLabelTextColor(lip.ChartColors.getInstance().labelTextColor);
        chart.getRendererRightYAxis().setLabelBackgroundColor(lip.ChartColors.getInstance().labelBackgroundColor);
        chart.getRendererRightYAxis().setLabelBorderColor(lip.ChartColors.getInstance().labelBorderColor);
        xAxis = chart.getXAxis();
        xAxis.setTextColor(lip.ChartColors.getInstance().axisColor);
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(substantial.BaseXAxis.Position.BOTTOM);
        xAxis.enableGridDashedLine(4, 3, 0);
        leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(lip.ChartColors.getInstance().axisColor);
        leftAxis.setLabelCount(7, true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(true);
        leftAxis.enableGridDashedLine(4, 3, 0);
        leftAxis.setStartAtZero(false);
        leftAxis.setLabelPosition(conclusion.ChartYAxis.LabelPosition.INSIDE_CHART);
        rightAxis = chart.getAxisRight();
        rightAxis.setLabelCount(7, true);
        rightAxis.setDrawGridLines(true);
        // The right axis builds a fresh DecimalFormat from its own decoded pattern on every call,
        // so it ignores the digit count that drives valueFormat.
        rightAxis.setValueFormatter(new reputation.AxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, conclusion.ChartYAxis yAxis) {
                DecimalFormat format = new DecimalFormat(newly.TextDecoder.decode("", ""));
                return format.format(value);
            }
        });
        rightAxis.setDrawZeroLine(false);
        rightAxis.setStartAtZero(false);
        rightAxis.setLabelPosition(conclusion.ChartYAxis.LabelPosition.INSIDE_CHART);
        xAxis.setAxisLineColor(lip.ChartColors.getInstance().axisColor);
        xAxis.setTextColor(lip.ChartColors.getInstance().axisColor);
        xAxis.setGridColor(lip.ChartColors.getInstance().gridColor);
        leftAxis.setAxisLineColor(lip.ChartColors.getInstance().axisColor);
        leftAxis.setGridColor(lip.ChartColors.getInstance().gridColor);
        rightAxis.setTextColor(lip.ChartColors.getInstance().axisColor);
        rightAxis.setGridColor(lip.ChartColors.getInstance().gridColor);
        // Selecting a value replaces any earlier highlight with just that one. When nothing is
        // selected, the listener passes null to highlightValue.
        chart.setOnChartValueSelectedListener(new corner.ValueSelectedListener() {
            @Override
            public void onValueSelected(nuclear.ChartEntry e, int dataSetIndex, record.ChartHighlight h) {
                chart.highlightValues(new record.ChartHighlight[]{h});
            }

            @Override
            public void onNothingSelected() {
                chart.highlightValue(null);
            }
        });
    }

    /**
     * Digits, markers and labels are refreshed before the empty check, so they update even when
     * there are no points to draw.
     */
    public void bindData(enter.TrendData data) {
        chartData = data;

        updateDigits(data.getDigits());
        updateMarker(data);
        labels = buildLabels();
        applyLabels(labels);

        // add data to chart
        if (data.getPoints().size() == 0) {
            // With no points the method stops here without calling setData, so the data the chart
            // held before is left in place.
            chart.setNoDataText(newly.TextDecoder.decode("", ""));
            return;
        }
        // When the left range collapses to one value, only its minimum is set. The right axis then
        // runs from 0 to getRightMax plus 0.000001, which stays above 0 even when getRightMax
        // returns 0.
        if (data.getLeftMin() == data.getLeftMax()) {
            leftAxis.setAxisMinValue((float) data.getLeftMin());
            rightAxis.setAxisMaxValue(data.getRightMax() + 0.000001f);
            rightAxis.setAxisMinValue(0f);
        } else {
            leftAxis.setAxisMinValue((float) data.getLeftMin());
            leftAxis.setAxisMaxValue((float) data.getLeftMax());
            rightAxis.setAxisMinValue(data.getRightMin());
            rightAxis.setAxisMaxValue(data.getRightMax());
        }
        // Reinstalled on each bind. Like the formatter set in updateDigits, it reads valueFormat
        // at the moment it formats.
        leftAxis.setValueFormatter(new reputation.AxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, conclusion.ChartYAxis yAxis) {
                return valueFormat.format(value);
            }
        });

        ArrayList<nuclear.ChartEntry> highEntries = new ArrayList<nuclear.ChartEntry>();
        ArrayList<nuclear.ChartEntry> lowEntries = new ArrayList<nuclear.ChartEntry>();
        ArrayList<Boolean> indiceToHide = new ArrayList<Boolean>();
        ArrayList<Boolean> itemsIndexToHide = new ArrayList<Boolean>();
        // i is the x index given to each entry and j indexes the points. They advance together
        // until a marked label bumps i, after which each entry sits one x slot later than its
        // point index.
        for (int i = 0, j = 0; i < data.getPoints().size(); i++, j++) {
            if ((detail.TrendPoint) data.getPoints().get(j) == null) {
                // A missing point becomes a NaN entry in both lines at x index i.
                highEntries.add(new nuclear.ChartEntry(Float.NaN, i));
                lowEntries.add(new nuclear.ChartEntry(Float.NaN, i));
                // add padding
                continue;
            }
            // skip the index whose label is marked
            if (!TextUtils.isEmpty(labels.get(i)) && labels.get(i).contains(newly.TextDecoder.decode("", ""))) {
                // labels only has keys 0, 360, 720, 1080 and 1440, and SparseArray.get returns
                // null for any other key, so only those x indices can trigger the shift.
                i++;
            }
            highEntries.add(new nuclear.ChartEntry(((detail.TrendPoint) data.getPoints().get(j)).high, i));
            lowEntries.add(new nuclear.ChartEntry(((detail.TrendPoint) data.getPoints().get(j)).low, i));
        }
        highSet = new cool.TrendLineDataSet(highEntries, newly.TextDecoder.decode("", ""));
        lowSet = new cool.TrendLineDataSet(lowEntries, newly.TextDecoder.decode("", ""));
        highSet.setDrawCircles(false);
        lowSet.setDrawCircles(false);
        highSet.setCircleSize(0f);
        lowSet.setCircleSize(0f);
        highSet.setColor(lip.ChartColors.getInstance().highLineColor);
        lowSet.setColor(lip.ChartColors.getInstance().lowLineColor);
        highSet.setHighLightColor(lip.ChartColors.getInstance().highLineColor);
        // Only the high line reacts to highlighting. The low line draws in its own colour but
        // cannot be highlighted.
        lowSet.setHighlightEnabled(false);

        // Only the high line is filled, at alpha 60, and it is the only set tied explicitly to the
        // left axis.
        highSet.setDrawFilled(true);
        highSet.setFillColor(lip.ChartColors.getInstance().fillColor);
        highSet.setFillAlpha(60);
        highSet.setAxisDependency(conclusion.ChartYAxis.AxisDependency.LEFT);


        ArrayList<ChartDataSet> dataSets = new ArrayList<ChartDataSet>();
        dataSets.add(highSet);
        dataSets.add(lowSet);
        // Both sets share one x-value array of 1441 slots from createXValues, covering the x
        // indices 0 to 1440 that the labels use.
        hypothesis.TrendLineData hypothesisData = new hypothesis.TrendLineData(createXValues(), dataSets);
        chart.setData(hypothesisData);
        chart.invalidate();
    }

    public static ChartPresenter create(TrendChartView chart, Context context) {
        return new ChartPresenter(chart, context);
    }

    public void applyLabels(SparseArray<String> labels) {
        xAxis.setLabels(labels);
    }

    /**
     * This callback and the others with empty bodies leave the chart untouched; only onDataLoaded
     * and setBaseTime change state.
     */
    @Override
    public void onQuoteChanged(PriceQuote lastRestriction, boolean isTop) {

    }

    @Override
    public void onSecondTick(int second) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPairUpdated(miss.TradingPair pair, PriceQuote leftRestriction, PriceQuote rightRestriction) {

    }

    @Override
    public void onDataLoaded(enter.TrendData data) {
        bindData(data);
    }

    @Override
    public void onPairLoaded(miss.TradingPair pair, PriceQuote leftRestriction, PriceQuote rightRestriction) {

    }

    /**
     * Passes the loaded data to the chart's five-argument setMarker, together with the same four
     * markers the constructor attached.
     */
    public final void updateMarker(enter.TrendData data) {
        chart.setMarker(markerView, markerLeftBox, markerLine, data, markerRightBox);
    }

    @Override
    public void setBaseTime(int timeStamp) {
        // Only stored here; the labels pick it up at the next bindData.
        baseTime = timeStamp;
    }

    public String[] createXValues() {
        // Returns an array of 1441 null entries; only its length is set here.
        return new String[1440 + 1];
    }
}
