/*
 * Line chart view built on the shared bar and line chart base, which swaps in a line renderer,
 * exposes the chart data as line data, and widens an empty x range. It releases the line renderer
 * when the view leaves the window.
 */
package grain.critic.library.testify;

import android.content.Context;
import android.util.AttributeSet;

import grain.help.signal.charity.BarLineChartView;

import hypothesis.LineChartData;

import previous.LineDataSource;

public class LineChartView extends BarLineChartView<LineChartData> implements LineDataSource {

    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init()
    {
        super.init();

        // Set after super.init so the renderer is built with the animator and viewport handler the
        // base has just prepared.
        renderer = new crucial.LineRenderer(this,
                animator, viewPortHandler);
    }

    @Override
    public LineChartData getLineData() {
        return chartData;
    }

    @Override
    public void calcMinMax()
    {
        super.calcMinMax();

        // 范围为0且有数据时，将范围设为1
        if (xAxis.axisRange == 0 && chartData.getEntryCount() > 0)
        {
            // Runs after the base computation so this value overrides whatever range the base
            // produced.
            xAxis.axisRange = 1;
        }
    }

    @Override
    public void onDetachedFromWindow()
    {
        // Only a crucial.LineRenderer gets release; any other renderer is left as it is before the
        // base detach logic runs.
        if (renderer != null && renderer instanceof crucial.LineRenderer)
        {
            ((crucial.LineRenderer)renderer).release();
        }
        super.onDetachedFromWindow();
    }
}
