/*
 * Interface exposing a chart's maximum x value and its y value bounds.
 */
package major;

//绘图范围
public interface ChartRange {
	public float getXChartMax();
	public float getYChartMax();
	public float getYChartMin();
}
