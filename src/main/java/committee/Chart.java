package committee;

/** A chart as the value axis renderer (soul.BaseAxisRenderer) is handed it. */
public interface Chart {
}
