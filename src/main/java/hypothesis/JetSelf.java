package hypothesis;

import java.util.List;

/** The obfuscated name of one kind of grid chart's data (its data sets over the x labels). */
public class JetSelf extends whatever.JetSelf<reservation.JetSelf<?>> {

    public JetSelf() {
    }

    public JetSelf(List<String> xVals) {
        super(xVals);
    }

    public JetSelf(List<String> xVals, List<?> dataSets) {
        super(xVals, sets(dataSets));
    }

    /** The data sets of a list its callers build under their own set type. */
    public static List<reservation.JetSelf<?>> sets(List<?> dataSets) {
        List<reservation.JetSelf<?>> sets = new java.util.ArrayList<reservation.JetSelf<?>>();
        for (Object set : dataSets) {
            sets.add((reservation.JetSelf<?>) set);
        }
        return sets;
    }

    /** The data sets; callers add sets of their own set type to it. */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List interrogator() {
        return super.interrogator();
    }

    public JetSelf(List<String> xVals, reservation.JetSelf<?> dataSet) {
        super(xVals, one(dataSet));
    }
}
