package behavior;

/** A bar chart's data under its plain name: its data sets grouped with a space between groups. */
public interface BarChartData extends GroupedChartData {
}
