package enter;

import java.util.ArrayList;

/** A chart's bars and labels as its markers read them: the bars (backstairs) and the x labels' items (ventrodorsal). */
public class JetSelf {

    public ArrayList<Object> bars = new ArrayList<Object>();
    public ArrayList<Object> labels = new ArrayList<Object>();

    public ArrayList<Object> backstairs() {
        return bars;
    }

    public ArrayList<Object> ventrodorsal() {
        return labels;
    }
}
