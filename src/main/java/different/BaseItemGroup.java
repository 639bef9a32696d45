package different;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A chart's data under its plain name ({@link JetSelf}): x labels and data sets. */
public class BaseItemGroup<T extends eight.JetSelf<? extends nuclear.JetSelf>> extends JetSelf<T> {

    public BaseItemGroup() {
    }

    public BaseItemGroup(List<String> labels) {
        super(labels);
    }

    public BaseItemGroup(List<String> labels, List<T> values) {
        super(labels, values);
    }

    public BaseItemGroup(String[] labels, List<T> values) {
        super(new ArrayList<String>(Arrays.asList(labels)), values);
    }
}
