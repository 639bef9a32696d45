package celebration;

/** An entry under the line sets' plain name ({@link nuclear.JetSelf}). */
public class ChartPoint extends nuclear.JetSelf {

    public ChartPoint(float value, int xIndex) {
        super(value, xIndex);
    }
}
