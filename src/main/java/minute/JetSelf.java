package minute;

/** An axis of a K-line chart whose line colour the obfuscated page sets (inebriate). */
public interface JetSelf extends ChartAxis {

    void inebriate(int color);
}
