package eight;

import java.util.List;

/** A chart data set as its legend reads it: its colours, how many entries it has, its label. */
public interface DataSet {

    List<Integer> getColors();

    int getEntryCount();

    String getLabel();
}
