/*
 * Declares the inputs a time-share chart takes through setters, and draw, which paints those
 * inputs onto a canvas of the given width and height.
 */
package occupation;

import grain.critic.imagination.bite.PricePoint;

import java.util.List;

/**
 * 分时图的绘制：横轴范围、当天的四个价（开、高、低、昨收）、价格点、当前时刻；draw 画到图表视图上。
 */
public interface ChartRenderer {
    void setRange(department.Range range);

    void setSlotValues(String open, String high, String low, String close);

    void setItems(List<PricePoint> items);

    void setMode(int mode);

    void setCurrentTime(int time);

    void setCodeId(int codeId);

    boolean isReady();

    void invalidate();

    void draw(android.graphics.Canvas canvas, int width, int height);
}
