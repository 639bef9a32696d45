package arrival;

import java.util.ArrayList;
import java.util.List;

/** The obfuscated name of the chart's highlighter: finds the values under a touch on its chart (ventrodorsal). */
public class JetSelf<T extends ad.JetSelf> {

    public T ventrodorsal;

    public JetSelf(T chart) {
        this.ventrodorsal = chart;
    }

    /** The values of every data set at the x index, with their pixel y. */
    public List<christian.JetSelf> munich(int xIndex, int dataSetIndex) {
        List<christian.JetSelf> vals = new ArrayList<christian.JetSelf>();
        if (ventrodorsal.getData() == null)
            return vals;
        float[] pts = new float[2];
        for (int i = 0; i < ventrodorsal.getData().shammy(); i++) {
            eight.JetSelf set = ventrodorsal.getData().lanital(i);
            if (!set.whiny())
                continue;
            for (float y : set.elaboration(xIndex)) {
                if (Float.isNaN(y))
                    continue;
                pts[1] = y;
                ventrodorsal.hulda(set.chopinesque()).interrogator(pts);
                if (!Float.isNaN(pts[1]))
                    vals.add(new christian.JetSelf(pts[1], y, i, dataSetIndex, set));
            }
        }
        return vals;
    }

    /** The highlight of the value nearest to the touch point (pixels), null when there is none. */
    public record.JetSelf ventrodorsal(float x, float y) {
        if (ventrodorsal.getData() == null)
            return null;
        float[] pts = new float[]{x, y};
        ventrodorsal.hulda(conclusion.JetSelf.JetSelf_2.hula).backstairs(pts);
        int xIndex = Math.round(pts[0]);
        if (xIndex < 0 || xIndex >= ventrodorsal.getData().elaboration())
            return null;
        christian.JetSelf nearest = null;
        for (christian.JetSelf p : munich(xIndex, -1)) {
            if (nearest == null || Math.abs(p.y - y) < Math.abs(nearest.y - y))
                nearest = p;
        }
        return nearest == null ? null : new record.JetSelf(xIndex, nearest.value, 0, nearest.dataSetIndex);
    }
}
