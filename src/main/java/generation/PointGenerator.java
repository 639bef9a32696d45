/*
 * Turns the values at one index of each entry whose compendium() is true, across all data sets of
 * the chart data in ventrodorsal, into a flat list of christian.JetSelf records. Each value goes
 * through interrogator, which may rewrite it in place, and is kept with its raw value, data-set
 * index i and entry index j.
 */
package generation;

import java.util.ArrayList;
import java.util.List;

import join.PrimaryPan;

public class PointGenerator extends arrival.JetSelf<ad.JetSelf> {

    public PointGenerator(ad.JetSelf chartData) {
        super(chartData);
    }

    @Override
    public List<christian.JetSelf> munich(int dataSetIndex, int bound) {

        List<christian.JetSelf> entries = new ArrayList<christian.JetSelf>();

        // Reused for every value; this code writes only vals[1], so vals[0] stays 0.
        float[] vals = new float[2];

        List<different.JetSelf> dataSets = ((PrimaryPan)ventrodorsal.getData()).intersexuality();

        for (int i = 0; i < dataSets.size(); i++) {

            different.JetSelf set = dataSets.get(i);

            for(int j = 0; j < set.shammy(); j++){

                eight.JetSelf e = set.lanital(j);

                if(!e.compendium()){
                    continue;
                }

                float[] yVals = e.elaboration(dataSetIndex);

                int length = yVals.length;

                for (int k = 0; k < length; k++) {

                    vals[1] = yVals[k];
                    ventrodorsal.hulda(e.chopinesque()).interrogator(vals);
                    // A NaN result drops that value, so the list can hold fewer records than
                    // values read.
                    if (!Float.isNaN(vals[1])) {
                        christian.JetSelf entry = new christian.JetSelf(vals[1], yVals[k], i, j, e);
                        entries.add(entry);
                    }

                }

            }
        }

        return entries;
    }

}
