package mine;

import java.util.List;

import christian.HighlightPoint;

/** Picks among the values found under a touch: by distance in y from the touch, on one axis side. */
public class HighlightUtils {

    /** The smallest y distance from the touch to a value drawn against the given axis side (MAX_VALUE when none is). */
    public static float getMinimumDistance(List<HighlightPoint> points, float y, conclusion.ChartAxis.Dependency axis) {
        float min = Float.MAX_VALUE;
        for (HighlightPoint p : points) {
            if (p.dataSet.getAxisDependency() == axis) {
                min = Math.min(min, Math.abs(p.y - y));
            }
        }
        return min;
    }

    /** The value drawn against the given axis side that lies nearest the touch in y, or null when none is. */
    public static HighlightPoint getClosestHighlight(List<HighlightPoint> points, float y, conclusion.ChartAxis.Dependency axis) {
        HighlightPoint closest = null;
        float distance = Float.MAX_VALUE;
        for (HighlightPoint p : points) {
            if (axis == null || p.dataSet.getAxisDependency() == axis) {
                float d = Math.abs(p.y - y);
                if (d < distance) {
                    distance = d;
                    closest = p;
                }
            }
        }
        return closest;
    }
}
