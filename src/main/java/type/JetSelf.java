package type;

/** The obfuscated name of what a bar renderer asks of its chart (the bar chart's provider). */
public interface JetSelf extends ad.JetSelf {

    behavior.JetSelf getBarData();

    /** Whether values are drawn above the bars. */
    boolean munich();

    /** Whether bar shadows are drawn. */
    boolean hula();

    /** Whether the highlight arrow is drawn. */
    boolean imprudent();

    /** Whether the axis of the side is inverted. */
    boolean ventrodorsal(conclusion.JetSelf.JetSelf_2 side);

    float getXChartMax();

    int getMaxVisibleCount();
}
