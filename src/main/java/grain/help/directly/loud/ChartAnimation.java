package grain.help.directly.loud;

/** How far a chart's entrance animation has gone on each axis (1 = all shown). */
public class ChartAnimation {

    public float phaseX = 1f;
    public float phaseY = 1f;

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }
}
