/*
 * Renders the labels of a chart's value axis and computes the values they show. computeAxisValues
 * fills dataSet.entries and entryCount, and drawLabels walks the same count. It takes each label's
 * y from the odd indices of positions and clamps it into the content area. Top-label mode keeps
 * only two values, drawn at the bottom and near the top.
 */
package many;

import android.graphics.Canvas;
import android.text.TextUtils;

import soul.BaseAxisRenderer;

/**
 * 坐标轴标签
 */
public class AxisLabelRenderer extends BaseAxisRenderer {
    public fall.ValueAxis dataSet;

    public AxisLabelRenderer(committee.Chart chart, fall.ValueAxis dataSet, theme.ViewPort viewPortHandler) {
        super(chart, dataSet, viewPortHandler);
        this.dataSet = dataSet;
    }


    /**
     * 对应的标签
     */
    @Override
    public void drawLabels(Canvas c, float xOffset, float [] positions, float fliplines) {
        // In top-label mode only indices 0 and 1 are drawn: index 0 shows the top label text at
        // the content bottom, and index 1 shows its formatted value near the top.
        if(!TextUtils.isEmpty(dataSet.getTopLabel()) && dataSet.showsTopLabels()) {


            for (int i = 0; i < dataSet.entryCount; i++) {

                String label = dataSet.getFormattedLabel(i);

                if (i == 0) label = dataSet.getTopLabel();

                if (i == 1) {
                    c.drawText(label, xOffset, viewPort.offsetTop() + 2 * fliplines + 5, labelPaint);//Top
                } else if (i == 0) {
                    c.drawText(label, xOffset,  viewPort.contentBottom() - 3, labelPaint);//Bottom
                }

            }

        }else {

            for (int i = 0; i < dataSet.entryCount; i++) {

                String label = dataSet.getFormattedLabel(i);
                // When the last label is suppressed, the method returns at the final index, so
                // that label is never drawn.
                if (!dataSet.drawsLastLabel()) {
                    if (i >= dataSet.entryCount - 1) {
                        return;
                    }
                }

                // Example: positions y 100, fliplines 10, text width 30, content 50 to 300. y
                // becomes 110, 110 - 30 = 80 is not above 50, and 15 + 110 = 125 is not past 300,
                // so the label is drawn at 100.
                int ftextwidth = mine.PaintUtil.textWidth(labelPaint, label);
                float y = positions[i * 2 + 1] + fliplines;
                float fneiht = y - ftextwidth;
                if (fneiht < viewPort.contentTop()) {
                    y = viewPort.contentTop() + 2.5f * fliplines + 3;
                } else if ((ftextwidth / 2 + y) > viewPort.contentBottom()) {
                    y = viewPort.contentBottom() - 3;
                } else {
                    y = y - fliplines;
                }
                // 设置颜色
                if (i < (dataSet.entryCount - 1) / 2) {
                    labelPaint.setColor(getLowerColor());
                } else if (i > (dataSet.entryCount - 1) / 2) {
                    labelPaint.setColor(getUpperColor());
                } else {
                    labelPaint.setColor( getMiddleColor());
                }
                if( i == 3 && label.substring( 0, 1 ).equals( newly.TextDecoder.decode( "", "" ) ) ){
                    label = label.substring( 1 );
                }
                c.drawText(label, xOffset, y, labelPaint);
            }
        }
    }

    @Override
    public void computeAxisValues(float min, float max) {
        //显示顶部标签时只保留两个值
        if (dataSet.showsTopLabels()) {
            dataSet.entryCount = 2;

            dataSet.entries = new float[2];

            dataSet.entries[0] = min;
            dataSet.entries[1] = max;

            return;
        }

        if (Float.isNaN(dataSet.getTopValue())) 		// 未设置顶部值
        {
            super.computeAxisValues(min, max);
            return;
        }

        // The top value becomes the middle entry. Example: min 10, top 20, stepCount 2 gives range
        // 10, granularity 5 and 2 * 2 + 1 = 5 entries: 10, 15, 20, 25, 30. max is not used in this
        // branch.
        float newMin = dataSet.getTopValue();

        float range = newMin - min;

        // calculate the granularity
        float granularity = range / ((float) (dataSet.getStepCount()));
        int n = (dataSet.getStepCount()) * 2 + 1;

        dataSet.entryCount = n;

        dataSet.entries = new float[n];

        for (int i = 0; i < n; i++) {
            dataSet.entries[i] = min;

            min += granularity;
        }

    }
}
