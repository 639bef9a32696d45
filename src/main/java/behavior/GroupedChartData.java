package behavior;

/** Grouped bar data: how many data sets stand side by side and the space between groups. */
public interface GroupedChartData {
    int getDataSetCount();

    float getGroupSpace();
}
