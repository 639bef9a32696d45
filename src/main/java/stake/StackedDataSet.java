package stake;

/** A data set whose entries stack several values: whether it does, the stack's labels and size. */
public interface StackedDataSet extends eight.DataSet {

    boolean isStacked();

    String[] getStackLabels();

    int getStackSize();
}
