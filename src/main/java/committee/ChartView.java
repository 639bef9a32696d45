package committee;

/** A chart view as its renderers (procedure.BaseRenderer) are handed it. */
public interface ChartView {
}
