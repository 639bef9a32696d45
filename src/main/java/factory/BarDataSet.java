package factory;

/** A bar data set: the legend names its bars by the chart data's categories. */
public interface BarDataSet extends eight.DataSet {
}
