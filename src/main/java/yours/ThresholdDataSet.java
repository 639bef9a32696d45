package yours;

/** A data set drawn in one colour below a threshold and another above it. */
public interface ThresholdDataSet extends eight.DataSet {

    int getLowerColor();

    int getMiddleColor();
}
