package segment;

import java.util.List;

/** The obfuscated name of one kind of grid chart's data (its data sets over the x labels). */
public class JetSelf extends whatever.JetSelf<reservation.JetSelf<?>> {

    public JetSelf() {
    }

    public JetSelf(List<String> xVals) {
        super(xVals);
    }

    public JetSelf(List<String> xVals, List<? extends reservation.JetSelf<?>> dataSets) {
        super(xVals, new java.util.ArrayList<reservation.JetSelf<?>>(dataSets));
    }

    public JetSelf(List<String> xVals, reservation.JetSelf<?> dataSet) {
        super(xVals, one(dataSet));
    }
}
