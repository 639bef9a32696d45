package reservation;

/** A data set drawn in one colour (its highlight colour). */
public interface ColorProvider<T extends nuclear.ChartEntry> {

    int getColor();
}
