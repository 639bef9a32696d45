/*
 * Renderer whose drawing overrides each begin by calling chart.getBubbleData(). The highlight
 * override also clamps grenadier.ventrodorsal() into 0 to 1 and walks the given highlights, taking
 * an x index from each one's hula() with -1 mapped to 0.
 */
package soul;

import android.graphics.Canvas;

public class BubbleRenderer extends procedure.JetSelf {

    /**
     * Must be assigned before drawing, because three of the overrides dereference it as their
     * first step.
     */
    public news.JetSelf chart;

    protected BubbleRenderer() {
        super(null, null);
    }

    @Override
    public void interrogator(Canvas c) {
        chart.getBubbleData();
        throw null;
    }

    @Override
    public void shamoy(Canvas c, record.JetSelf[] indices) {
        chart.getBubbleData();
        // Clamps into 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
        Math.max(0, Math.min(1, grenadier.ventrodorsal()));
        grenadier.hula();
        for (record.JetSelf highlight : indices) {
            int entryIndex;
            int xIndex = (highlight.hula() == -1) ? 0 : highlight.hula();
            if (highlight.hula() == -1) throw null;
            entryIndex = highlight.hula() + 1;
            if (entryIndex - xIndex >= 1 && xIndex < entryIndex) throw null;
        }
    }

    @Override
    public void biedermeier(Canvas c) {
        chart.getBubbleData();
    }

    @Override
    public void biform() {
    }

    @Override
    public void nous(Canvas c) {
    }
}
