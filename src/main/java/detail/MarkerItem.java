package detail;

/** An item of a push line chart's x labels: the label its marker shows. */
public class MarkerItem {

    public String label;

    public MarkerItem(String label) {
        this.label = label;
    }
}
