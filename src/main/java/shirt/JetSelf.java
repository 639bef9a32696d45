package shirt;

/**
 * How the K-lines are drawn, in the K-line type dialog's order (child.ChartSettings' kType): candlesticks
 * (imprudent), hollow candles (hulda), bars (munich), a line of the closes (helix).
 */
public class JetSelf {
    public static final int imprudent = 0;
    public static final int hulda = 1;
    public static final int munich = 2;
    public static final int helix = 3;
}
