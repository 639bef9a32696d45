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
}
