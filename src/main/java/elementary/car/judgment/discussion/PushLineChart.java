/*
 * Draws a line chart that adds horizontal push lines, a dashed last-value line and highlight
 * markers on top of the base chart view. On each marker pass drawMarkers first paints the push
 * lines from pushLineData, then the dashed line at the last entry of the first data set, then, for
 * each highlight, a label marker along the bottom edge and a value marker at the right edge.
 * setMarker must supply the marker views before drawing, since the drawing methods use them
 * directly. setHighlightValue and setPushLineList change what is drawn, and the static
 * DrawFlags.markerDrawing flag is cleared and set again around the highlight loop.
 */
package elementary.car.judgment.discussion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import enter.PushLineData;

import grain.crazy.traditional.DrawFlags;
import grain.critic.library.testify.BaseChartView;
import grain.fourth.elderly.comprehensive.ValueMarkerView;

import hyh.ph.bn.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import joke.explosion.pause.beginning.LabelMarkerView;
import joke.vegetable.shortly.MarkerLayout;

import moment.ValueDataSet;

/**
 * Extends BaseChartView
 *
 */
public class PushLineChart extends BaseChartView {

    /**
     * Source of the push line values and the x-axis marker labels
     */
    public PushLineData pushLineData;

    /**
     * Marker view for the last value line
     */
    public ValueMarkerView lastValueMarker;


    public MarkerLayout markerLayout;

    /**
     * Marker for the highlighted value, drawn at the right edge of the content.
     */
    public ValueMarkerView valueMarker;

    /**
     * Marker for the highlighted x index, showing the label of the matching pushLineData item
     * along the bottom edge.
     */
    public LabelMarkerView labelMarker;

    /**
     * Kept so drawPushLines can build a new marker view for each push line.
     */
    public Context context;

    public PushLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PushLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public PushLineChart(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Replaces the axes and renderers made by the base init with this chart's own types; the
     * getAxisLeft, getAxisRight and getXAxis overrides cast to these types and so rely on this
     * setup.
     */
    @Override
    public void init() {
        super.init();
        xAxis = new safety.ChartXAxis();
        leftAxis = new fall.ChartYAxis(conclusion.ValueAxis.AxisSide.LEFT);
        // The x-axis renderer also receives this chart, and, like the left axis renderer, it uses
        // the left axis transformer to map values to pixels.
        xAxisRenderer = new speak.ChartXAxisRenderer(viewPortHandler, (safety.ChartXAxis) xAxis, leftAxisTransformer, this);
        leftAxisRenderer = new many.ChartYAxisRenderer(viewPortHandler, (fall.ChartYAxis) leftAxis, leftAxisTransformer);
        rightAxis = new fall.ChartYAxis(conclusion.ValueAxis.AxisSide.RIGHT);
        rightAxisRenderer = new many.ChartYAxisRenderer(viewPortHandler, (fall.ChartYAxis) rightAxis, rightAxisTransformer);
    }

    /**
     * Push lines and the dashed last-value line are drawn even when nothing is highlighted; marker
     * views are drawn only for highlights inside the animated, visible range.
     */
    @Override
    public void drawMarkers(Canvas canvas) {
        drawPushLines(canvas);
        if (shouldDrawLastValueLine()) {
            // An exception while drawing the dashed line is printed and dropped, so the push lines
            // already drawn remain and the highlight markers still get their turn.
            try {
                drawDashedLine(canvas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(!drawMarkerViews||!valuesToHighlight()){
            return;
        }
        // Clears the shared marker flag before the loop; setDrawing then sets it to true for each
        // highlight that reaches the range check, whatever argument it gets.
        stopDrawing();
        for (int i = 0; i < highlights.length; i++) {
            record.HighlightInfo h = highlights[i];
            int xIndex = highlights[i].getXIndex();
            highlights[i].getDataSetIndex();
            float max;
            // The highest x index that may carry a marker: the x axis range if there is an x axis,
            // else the number of x values minus one, or -1 when there is no data.
            if (xAxis != null) {
                max = xAxis.axisRange;
            } else {
                max = (data == null ? 0 : ((hypothesis.ChartDataGroup) data).getXValueCount()) - 1;
            }
            setDrawing(true);
            float one = xIndex;

            // Skips highlights past the end or past the part revealed by the x animation; with max
            // 99 and phase 0.5, any xIndex above 49.5 is skipped.
            if (one > max || one > max * animator.getPhaseX())
                continue;
            nuclear.ChartEntry point = new nuclear.ChartEntry(highlights[i].getValue(),
                    highlights[i].getXIndex());
            if (point.getXIndex() != highlights[i].getXIndex())
                continue;
            // Pixel position of the highlighted point; a highlight outside the content area draws
            // no marker.
            float[] pts = getMarkerPosition(point, h);
            if (!viewPortHandler.isInBounds(pts[0], pts[1]))
                continue;
            float xx = highlights[i].getValue();
            // The label comes from pushLineData's item at the highlighted x index. If this lookup
            // fails in any way the method returns, so no marker for this or any later highlight is
            // drawn in this pass.
            pushLineData.refresh();
            String yy;
            try {
                 yy = ((detail.MarkerItem) pushLineData.getItems().get(highlights[i].getXIndex())).label;
            } catch (Exception e) {
                return;
            }
            valueMarker.setData(xx);
            labelMarker.setData(yy);
            valueMarker.refreshContent(point, highlights[i]);
            labelMarker.refreshContent(point, highlights[i]);
            // Measuring with unspecified specs and laying out at the origin gives each marker its
            // natural size, so getWidth and getHeight below hold real values before drawAt.
            valueMarker.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            valueMarker.layout(0, 0, valueMarker.getMeasuredWidth(), valueMarker.getMeasuredHeight());

            labelMarker.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            labelMarker.layout(0, 0, labelMarker.getMeasuredWidth(), labelMarker.getMeasuredHeight());
            if(getXAxis().isDrawMarkerEnabled()) {
                // The label marker sits on the content bottom, centered on the point but kept
                // inside the view: with width 100 and content right 500, x 30 draws at 0, x 470 at
                // 400 and x 200 at 150.
                if (pts[0] < labelMarker.getWidth() / 2) {
                    labelMarker.drawAt(canvas, 0, viewPortHandler.contentBottom());
                } else if (pts[0] + labelMarker.getWidth() / 2 > viewPortHandler.contentRight()) {
                    labelMarker.drawAt(canvas, viewPortHandler.contentRight() - labelMarker.getWidth(), viewPortHandler.contentBottom());
                } else {
                    labelMarker.drawAt(canvas, pts[0] - labelMarker.getWidth() / 2, viewPortHandler.contentBottom());
                }
            }
            // The value marker is always right-aligned to the content and centered on the point's
            // height, except near the top: with height 40, y 10 draws at 0 instead of -10.
            if(pts[1] < valueMarker.getHeight()/2){
                valueMarker.drawAt(canvas, viewPortHandler.contentRight() - valueMarker.getWidth(), 0);
            }
            else
                valueMarker.drawAt(canvas, viewPortHandler.contentRight() - valueMarker.getWidth(), pts[1] - valueMarker.getHeight()/2);
        }
    }


    /**
     * Draws each value from pushLineData as a full-width horizontal line with a marker at its
     * right end; does nothing when pushLineData is null or holds no lines.
     */
    public void drawPushLines(Canvas canvas) {
        if (null == pushLineData)
            return;
        ArrayList<Double> lines = pushLineData.getPushLines();
        if (lines.size() > 0) {
            for (Double line : lines) {
                float yValue = line.floatValue();
                // Only the y part of this point is used after the left axis transformer maps it to
                // pixels in place; the x of 1 plays no part in the drawing.
                float[] lineValues = new float[]{1, yValue};
                leftAxisRenderer.getTransformer().valuesToPixels(lineValues);
                // Recolors the data renderer's line paint to the push line color before drawing.
                Paint paint = dataRenderer.getLinePaint();
                paint.setColor(lip.ChartColors.getInstance().pushLineColor);
                canvas.drawLine(viewPortHandler.contentLeft(), lineValues[1], viewPortHandler.contentRight(), lineValues[1], paint);
                // A new marker view is built for every line on every draw, using the stored
                // context, and given its natural size before its width and height are read.
                ValueMarkerView lineMarker = new ValueMarkerView(context,
                        R.layout.push_line_marker_view, new DecimalFormat(newly.StringDecoder.decode("","")));
                lineMarker.setText(yValue);
                lineMarker.setTextColor(0, lip.ChartColors.getInstance().pushLineColor);
                lineMarker.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                lineMarker.layout(0, 0, lineMarker.getMeasuredWidth(), lineMarker.getMeasuredHeight());
                // A line whose pixel y lies from 0 up to half the marker height puts the marker at
                // the top edge so it is not cut off; any other y, including a negative one,
                // centers the marker on the line.
                if (lineValues[1] < lineMarker.getHeight() / 2 && lineValues[1] >= 0) {
                    lineMarker.drawAt(canvas, viewPortHandler.contentRight() - lineMarker.getWidth(), 0);

                } else {
                    lineMarker.drawAt(canvas, viewPortHandler.contentRight() - lineMarker.getWidth(), lineValues[1] - lineMarker.getHeight() / 2);
                }
            }
        }
    }

    /**
     * Takes the y value of the last entry in the first data set, maps it with the transformer of
     * that set's axis side, and draws a dashed horizontal line from the view's left edge to the
     * content right at that height, labeled by lastValueMarker at the right edge.
     */
    public void drawDashedLine(Canvas canvas) {
        float yValue = ((ValueDataSet) data.getDataSetByIndex(0)).getEntryAt(data.getDataSetByIndex(0).getEntryCount() - 1).getYValue();
        float[] lineValues = new float[]{0, yValue};
        getTransformer(data.getDataSetByIndex(0).getValueStyle()).valuesToPixels(lineValues);
        float yHeight = lineValues[1];
        Paint paint = dataRenderer.getLinePaint();
        paint.setColor(lip.ChartColors.getInstance().lastValueColor);
        // Dashes of 15 pixels drawn and 15 skipped, starting 1 pixel into the pattern; the effect
        // is set on the same line paint the renderer hands out.
        PathEffect pfe = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        paint.setPathEffect(pfe);
        Path path = new Path();
        path.moveTo(0, yHeight);
        path.lineTo(viewPortHandler.contentRight(), yHeight);
        canvas.drawPath(path, paint);
        lastValueMarker.setData(yValue);
        // The entry passed to the marker pairs the last y value with the last x index of the chart
        // data.
        nuclear.ChartEntry point = new nuclear.ChartEntry(yValue, data.getXValueCount() - 1);
        lastValueMarker.refreshContent(point, null);
        lastValueMarker.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        lastValueMarker.layout(0, 0, lastValueMarker.getMeasuredWidth(), lastValueMarker.getMeasuredHeight());
        // Unlike the highlight and push line markers, this one is centered on the line with no
        // clamp at the top edge.
        lastValueMarker.drawAt(canvas, viewPortHandler.contentRight() - lastValueMarker.getWidth(), yHeight - lastValueMarker.getHeight() / 2);
    }

    /**
     * 设置当前高亮的实体
     */
    public void setHighlightValue(record.HighlightInfo highlight) {
        // With no data any highlight is cleared; otherwise this one highlight replaces all current
        // ones, and the redraw lets drawMarkers show it.
        if (null == data) {
            highlights = null;
        } else {
            highlights = new record.HighlightInfo[]{highlight};
        }
        //更新画面
        invalidate();
    }

    /**
     * 设置标记物布局
     */
    public void setMarker(MarkerLayout markerLayout,
                          ValueMarkerView valueMarker,
                          LabelMarkerView labelMarker,
                          ValueMarkerView lastValueMarker) {
        // Both overloads keep the given views, color the value and label marker text with the
        // marker color and the last value marker with the last value color; this one leaves
        // pushLineData as it was.
        this.markerLayout = markerLayout;
        this.valueMarker = valueMarker;
        this.labelMarker = labelMarker;
        this.lastValueMarker = lastValueMarker;
        valueMarker.setTextColor(0, lip.ChartColors.getInstance().markerTextColor);
        labelMarker.setTextColor(0, lip.ChartColors.getInstance().markerTextColor);
        valueMarker.setTextColor(0, lip.ChartColors.getInstance().markerTextColor);
        lastValueMarker.setTextColor(0, lip.ChartColors.getInstance().lastValueColor);
    }
    /**
     * 设置标记物布局
     */
    public void setMarker(MarkerLayout markerLayout,
                              ValueMarkerView valueMarker,
                              LabelMarkerView labelMarker,
                              PushLineData pushLineData,
                              ValueMarkerView lastValueMarker) {
        this.markerLayout = markerLayout;
        this.valueMarker = valueMarker;
        this.labelMarker = labelMarker;
        // Unlike the other overload, this one also replaces the push line source used by
        // drawPushLines, setPushLineList and drawMarkers.
        this.pushLineData = pushLineData;
        this.lastValueMarker = lastValueMarker;
        valueMarker.setTextColor(0, lip.ChartColors.getInstance().markerTextColor);
        labelMarker.setTextColor(0, lip.ChartColors.getInstance().markerTextColor);
        valueMarker.setTextColor(0, lip.ChartColors.getInstance().markerTextColor);
        lastValueMarker.setTextColor(0, lip.ChartColors.getInstance().lastValueColor);
    }
    /**
     * 设置push line
     */
    public void setPushLineList(ArrayList<Double> data) {
        // Push lines given before pushLineData is set through setMarker are dropped.
        if (null != pushLineData)
            pushLineData.setPushLines(data);
    }

    /**
     * 设置绘制标记物期间的全局标志
     */
    public final void setDrawing(boolean isDraw) {
        // The flag is a static field of DrawFlags, so it is shared across all chart instances.
        DrawFlags.markerDrawing = true;
    }

    /**
     * 清除绘制标记物期间的全局标志
     */
    public final void stopDrawing() {
        DrawFlags.markerDrawing = false;
    }

    /**
     * Both markers must already be set through setMarker; the format applies to the highlight
     * value marker and the last value marker, not to push line markers, which build their own
     * format.
     */
    public void setFormat(DecimalFormat format) {
        valueMarker.setmFormat(format);
        lastValueMarker.setmFormat(format);
    }

    /**
     * reset the chart data set
     */
    public void resetChart() {
        // Turns touch off and swaps in an empty data group, then notifies and redraws so the chart
        // shows no values.
        setTouchEnabled(false);
        setData(new hypothesis.ChartDataGroup());//reset the data set
        notifyDataChanged();
        invalidate();
    }

    /**
     * get the left axis
     */
    @Override
    public fall.ChartYAxis getAxisLeft() {
        // The casts hold because init installs a ChartYAxis on each side and a ChartXAxis.
        return (fall.ChartYAxis) super.getAxisLeft();
    }

    /**
     * get the right axis
     */
    @Override
    public fall.ChartYAxis getAxisRight() {
        return (fall.ChartYAxis) super.getAxisRight();
    }

    /**
     * get the x axis
     */
    @Override
    public safety.ChartXAxis getXAxis() {
        return (safety.ChartXAxis) super.getXAxis();
    }
}
