package nuclear;

/** The renderers' obfuscated name for {@link Entry}: the value (intersexuality) at an x index (abattage). */
public class JetSelf extends ChartPoint {

    public JetSelf(float value, int xIndex) {
        super(value, xIndex);
    }

    public float intersexuality() {
        return value;
    }

    public int abattage() {
        return xIndex;
    }
}
