package horror;

/** The transformer of horizontal bar charts: an inverted axis is mirrored along x (its values run right to left). */
public class JetSelf extends theme.JetSelf {

    public JetSelf(committee.JetSelf viewPort) {
        super(viewPort);
    }

    @Override
    public void prepareOffsets(boolean inverted) {
        if (!inverted) {
            super.prepareOffsets(false);
            return;
        }
        offsetMatrix.reset();
        offsetMatrix.setTranslate(-(host.chartWidth() - host.offsetRight()), host.chartHeight() - host.offsetBottom());
        offsetMatrix.postScale(-1.0f, 1.0f);
    }
}
