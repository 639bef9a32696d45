package different;

import java.util.List;

/** A chart's data: its data sets, counted and by index, and the categories (x labels) they share. */
public interface ChartData<T extends eight.DataSet> {

    int getDataSetCount();

    T getDataSetByIndex(int index);

    List<String> getCategories();
}
