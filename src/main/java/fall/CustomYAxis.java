/*
 * Adds a label, a precision and a minimum step to ChartYAxis. minStep starts as NaN, and this
 * class offers only getters for label and minStep and only a setter for precision.
 */
package fall;

public class CustomYAxis extends conclusion.ChartYAxis {
    public String label;
    public int precision;
    public float minStep = Float.NaN;

    public CustomYAxis() {
        super();
    }

    public CustomYAxis(conclusion.ChartYAxis.AxisDependency position) {
        super(position);
    }

    public String getLabel() {
        return label;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public float getMinStep() {
        return minStep;
    }
}
