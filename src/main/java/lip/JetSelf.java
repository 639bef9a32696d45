package lip;

import android.graphics.Color;

/**
 * The chart colours ({@link ChartColors}) under the K-line chart's obfuscated names: border/axis (helix), axis text
 * (imprudent), candle shadow (grenadier), falling (munich), rising (ventrodorsal) and unchanged (hula) candles,
 * indicator and marker text (nombles), the low marker (biedermeier) and the price marker (elaboration).
 */
public class JetSelf extends ChartColors {
    public static final JetSelf shared = new JetSelf();

    public int helix = axisColor;
    public int imprudent = axisColor;
    public int grenadier = axisColor;
    public int munich = lowLineColor;
    public int ventrodorsal = highLineColor;
    public int hula = axisColor;
    public int nombles = Color.rgb(0x33, 0x33, 0x33);
    public int biedermeier = lowLineColor;
    public int elaboration = pushLineColor;

    public static JetSelf munich() {
        return shared;
    }
}
