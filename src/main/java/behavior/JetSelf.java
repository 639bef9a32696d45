package behavior;

import java.util.List;

/** The obfuscated name of a bar chart's data: its bar data sets over the x labels and the space between groups. */
public class JetSelf extends whatever.JetSelf<stake.JetSelf> implements BarGroupInfo {

    /** Space between groups of bars, in bar widths. */
    public float groupSpace = 0.8f;

    public JetSelf() {
    }

    public JetSelf(List<String> xVals) {
        super(xVals);
    }

    public JetSelf(List<String> xVals, List<stake.JetSelf> dataSets) {
        super(xVals, dataSets);
    }

    public JetSelf(List<String> xVals, stake.JetSelf dataSet) {
        super(xVals, one(dataSet));
    }

    public float intersexuality() {
        if (grenadier.size() <= 1)
            return 0f;
        return groupSpace;
    }

    public void setGroupSpace(float percent) {
        groupSpace = percent / 100f;
    }

    @Override
    public int getStackCount() {
        return shammy();
    }

    @Override
    public float getSpace() {
        return intersexuality();
    }
}
