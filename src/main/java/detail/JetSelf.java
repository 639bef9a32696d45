package detail;

/** An item of a chart's x labels: the label (ventrodorsal) the marker shows for its x index. */
public class JetSelf {

    public String ventrodorsal;

    public JetSelf(String label) {
        this.ventrodorsal = label;
    }
}
