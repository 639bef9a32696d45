package pursue;

import java.util.List;

/** The obfuscated name of a scatter chart's data (its scatter data sets over the x labels). */
public class JetSelf extends whatever.JetSelf<ethics.JetSelf> {

    public JetSelf() {
    }

    public JetSelf(List<String> xVals) {
        super(xVals);
    }

    public JetSelf(List<String> xVals, List<ethics.JetSelf> dataSets) {
        super(xVals, dataSets);
    }

    public JetSelf(List<String> xVals, ethics.JetSelf dataSet) {
        super(xVals, one(dataSet));
    }
}
