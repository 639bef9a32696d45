package lip;

import android.graphics.Color;

/** The colours the charts draw with: axes and grid, price labels and markers, the push and last-value lines, high/low lines. */
public class ChartColors {
    public static final ChartColors instance = new ChartColors();

    public int axisColor = Color.rgb(0x91, 0x98, 0xA9);
    public int gridColor = Color.rgb(0xE6, 0xE9, 0xF0);
    public int markerTextColor = Color.WHITE;
    public int lastValueColor = Color.rgb(0xF5, 0xA6, 0x23);
    public int pushLineColor = Color.rgb(0x3D, 0x7E, 0xFF);
    public int labelTextColor = Color.WHITE;
    public int labelBorderColor = Color.rgb(0x3D, 0x7E, 0xFF);
    public int labelBackgroundColor = Color.rgb(0x3D, 0x7E, 0xFF);
    public int highLineColor = Color.rgb(0xE8, 0x4D, 0x4D);
    public int lowLineColor = Color.rgb(0x2B, 0xAF, 0x6C);
    public int fillColor = Color.argb(0x33, 0x3D, 0x7E, 0xFF);

    public static ChartColors getInstance() {
        return instance;
    }
}
