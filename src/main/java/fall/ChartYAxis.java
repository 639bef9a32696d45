package fall;

/** A line chart's value axis on the given side. */
public class ChartYAxis extends CustomYAxis {

    public ChartYAxis(conclusion.ValueAxis.AxisSide side) {
        super(side == conclusion.ValueAxis.AxisSide.LEFT ? AxisDependency.LEFT : AxisDependency.RIGHT);
    }
}
