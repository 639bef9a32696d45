package east;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;

import elementary.car.judgment.discussion.ChartView;
import elementary.pound.generally.train.DevelopShortly;

import grain.critic.imagination.bite.PricePoint;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * K 线页（分时以外的周期）：品种与天数来自参数，K 线取自 bite.KLineStore（历史加推送）。图表是 ChartView 的
 * 替身（图表引擎不在代码里），画出每根 K 线的最高最低与收盘价连线。
 */
public class KlineChartFragment extends monitor.BaseFragment {
    public int codeId;
    public int dayIndex;
    public int mode;
    public int period;
    public boolean currentlyShown = false;
    public boolean inactive = false;
    public ArrayList<DevelopShortly> chartData;
    public ChartView chart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_time;
    }

    @Override
    public void initView() {
        chart = (ChartView) rootView.findViewById(R.id.time_chart);
        chart.setRenderer(new BarRenderer());
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        codeId = getArguments().getInt(newly.StringDecoder.decode("", ""), 0);
        dayIndex = getArguments().getInt(newly.StringDecoder.decode("", ""), 14);
    }

    public void updateArgs(int codeId, int dayIndex) {
        this.codeId = codeId;
        this.dayIndex = dayIndex;
        refresh();
    }

    /** The bars to draw (null: the store's history and pushed bars). */
    public void setChartData(ArrayList<DevelopShortly> data) {
        chartData = data;
        refresh();
    }

    /** Back from another period: the chart settings' period. */
    public void restoreState(child.ChartSettings settings) {
        period = settings.getPeriod();
        refresh();
    }

    public void applyParam(int mode) {
        this.mode = mode;
        refresh();
    }

    public final List<DevelopShortly> bars() {
        if (chartData != null) {
            return chartData;
        }
        List<DevelopShortly> list = new ArrayList<>(bite.KLineStore.getInstance().bars);
        list.addAll(bite.KLineStore.getInstance().pushBars);
        return list;
    }

    public final void refresh() {
        if (chart != null) {
            chart.invalidate();
        }
    }

    /** Draws each bar's high-low stroke and a line through the closes, scaled between the lowest low and highest high. */
    public class BarRenderer implements occupation.ChartRenderer {
        public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint barPaint = new Paint();

        public BarRenderer() {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(2f);
            linePaint.setColor(theme.ThemeManager.getInstance().themeColorA);
            barPaint.setColor(0xFF888888);
        }

        @Override
        public void setRange(department.Range range) {
        }

        @Override
        public void setSlotValues(String open, String high, String low, String close) {
        }

        @Override
        public void setItems(List<PricePoint> items) {
        }

        @Override
        public void setMode(int mode) {
            KlineChartFragment.this.mode = mode;
        }

        @Override
        public void setCurrentTime(int time) {
        }

        @Override
        public void setCodeId(int codeId) {
            KlineChartFragment.this.codeId = codeId;
        }

        @Override
        public boolean isReady() {
            return chart != null;
        }

        @Override
        public void invalidate() {
            refresh();
        }

        @Override
        public void draw(Canvas canvas, int width, int height) {
            List<DevelopShortly> bars = bars();
            int count = bars.size();
            if (count == 0) {
                return;
            }
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            for (DevelopShortly bar : bars) {
                min = Math.min(min, bar.lowPrice);
                max = Math.max(max, bar.highPrice);
            }
            double span = max - min == 0 ? 1 : max - min;
            float step = width / (float) count;
            float lastX = -1;
            float lastY = 0;
            for (int i = 0; i < count; i++) {
                DevelopShortly bar = bars.get(i);
                float x = step * i + step / 2;
                canvas.drawLine(x, (float) (height - (bar.highPrice - min) / span * height), x, (float) (height - (bar.lowPrice - min) / span * height), barPaint);
                float y = (float) (height - (bar.lastPrice - min) / span * height);
                if (lastX >= 0) {
                    canvas.drawLine(lastX, lastY, x, y, linePaint);
                }
                lastX = x;
                lastY = y;
            }
        }
    }
}
