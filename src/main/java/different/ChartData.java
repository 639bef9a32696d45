package different;

/** A chart's data: its data sets, counted and by index. */
public interface ChartData<T> {

    int getDataSetCount();

    T getDataSetByIndex(int index);
}
