package nearly;

import android.graphics.Color;
import android.graphics.DashPathEffect;

/** How a chart's grid lines through a point are drawn: colour, width, dashes, and which of the two directions. */
public class GridLineStyle {

    public int color = Color.LTGRAY;
    public float strokeWidth = 1f;
    public DashPathEffect pathEffect = null;
    public boolean verticalEnabled = true;
    public boolean horizontalEnabled = true;

    public int getColor() {
        return color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public DashPathEffect getPathEffect() {
        return pathEffect;
    }

    public boolean isVerticalEnabled() {
        return verticalEnabled;
    }

    public boolean isHorizontalEnabled() {
        return horizontalEnabled;
    }
}
