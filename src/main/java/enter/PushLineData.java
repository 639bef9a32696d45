package enter;

import java.util.ArrayList;
import java.util.TreeSet;

/** What a push line chart draws besides its data: the x labels' items its marker shows and the pushed price lines. */
public class PushLineData {

    public ArrayList<Object> items = new ArrayList<Object>();
    public ArrayList<Double> pushLines = new ArrayList<Double>();

    public ArrayList<Object> getItems() {
        return items;
    }

    public ArrayList<Double> getPushLines() {
        return pushLines;
    }

    public void setPushLines(ArrayList<Double> lines) {
        this.pushLines = lines;
    }

    /** Keeps each pushed line once, in price order. */
    public void refresh() {
        pushLines = new ArrayList<Double>(new TreeSet<Double>(pushLines));
    }
}
