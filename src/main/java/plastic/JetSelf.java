package plastic;

/** The obfuscated name of what the scatter renderer asks of its chart. */
public interface JetSelf extends ad.JetSelf {

    pursue.JetSelf getScatterData();

    float getXChartMax();

    int getMaxVisibleCount();
}
