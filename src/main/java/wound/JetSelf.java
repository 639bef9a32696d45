package wound;

/** The chart's names ({@link ChartConfig}) under the obfuscated K-line page's names: the vice chart's indicators. */
public class JetSelf extends ChartConfig {

    public static JetSelf biedermeier() {
        return (JetSelf) getInstance();
    }

    /** The place of the vice indicator of this name. */
    public int ventrodorsal(String name) {
        return indexOfSecondK(name);
    }

    public String[] munich() {
        return secondKNames();
    }

    public String hula(int index) {
        return secondKName(index);
    }
}
