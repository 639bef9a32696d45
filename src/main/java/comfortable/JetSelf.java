/*
 * Holds a list of candle entries with the colours, paint styles and shadow settings used to draw
 * them, and finds the lowest low and highest high over an index range of entries, storing them in
 * the inherited yMin and yMax.
 */
package comfortable;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

/** The obfuscated name of a candle data set: its candles, their colours, paint styles and shadow. */
public class JetSelf extends foot.BaseList<neighbor.JetSelf> implements yours.JetSelf {

    public int decreasingColor = Color.GREEN;
    public int increasingColor = Color.RED;
    public int neutralColor = Color.GRAY;
    public float shadowWidth = 3f;
    public boolean shadowColorSameAsCandle = true;
    public Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    public Paint.Style decreasingPaintStyle = Paint.Style.FILL;

    public JetSelf(List<neighbor.JetSelf> entries, String label) {
        super(entries, label);
    }

    @Override
    public void munich(int start, int end) {
        int size = entries.size();
        if (size == 0)
            return;
        // An end of 0 or past the list means the last entry; e.g. with 5 entries, end 0 or 9 gives
        // 4 and end 2 gives 2. The range includes both ends.
        int endValue = end == 0 || end >= size ? size - 1 : end;
        // Starting at the opposite extremes lets the first entry set both bounds.
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (int i = start; i <= endValue; i++) {
            neighbor.JetSelf e = entries.get(i);
            yMin = Math.min(yMin, e.low);
            yMax = Math.max(yMax, e.high);
        }
    }

    public void nondenominational(int color) {
        decreasingColor = color;
    }

    public void remuda(int color) {
        increasingColor = color;
    }

    public void sicca(int color) {
        neutralColor = color;
    }

    /** The shadow's width in dp (0.5 to 12). */
    public void gangland(float width) {
        // Clamps the width; e.g. 20 becomes 12 and 0.2 becomes 0.5.
        shadowWidth = Math.max(0.5f, Math.min(12f, width));
    }

    public void incontestable(boolean sameAsCandle) {
        shadowColorSameAsCandle = sameAsCandle;
    }

    public void arnica(Paint.Style style) {
        increasingPaintStyle = style;
    }

    public void doings(Paint.Style style) {
        decreasingPaintStyle = style;
    }
}
