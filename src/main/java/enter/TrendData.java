package enter;

import java.util.ArrayList;

/**
 * A day's trend (time-share) data ({@link PushLineData}): the price decimals, a point (high and low) per minute
 * slot (null where none came yet), the left (price) axis range and the right axis range.
 */
public class TrendData extends PushLineData {

    public int digits;
    public ArrayList<detail.TrendPoint> points = new ArrayList<detail.TrendPoint>();
    public double leftMin;
    public double leftMax;
    public float rightMin;
    public float rightMax;

    public int getDigits() {
        return digits;
    }

    public ArrayList<detail.TrendPoint> getPoints() {
        return points;
    }

    public double getLeftMin() {
        return leftMin;
    }

    public double getLeftMax() {
        return leftMax;
    }

    public float getRightMin() {
        return rightMin;
    }

    public float getRightMax() {
        return rightMax;
    }
}
