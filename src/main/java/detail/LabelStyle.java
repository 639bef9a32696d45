/*
 * Mutable label settings: angle defaults to NaN and color to opaque black.
 */
package detail;

public class LabelStyle {
    public float x;
    public float y;
    public float angle = Float.NaN;
    public float size;
    public int color = 0xff000000;
    public String text;
}
