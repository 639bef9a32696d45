package celebration;

/** The obfuscated name of a bar entry ({@link BarPoint}): stacked values (sahaptan), their negative sum (inebriate). */
public class JetSelf extends BarPoint {

    public JetSelf(float value, int xIndex) {
        super(value, xIndex);
    }

    public JetSelf(float[] values, int xIndex) {
        super(values, xIndex);
    }

    public float[] sahaptan() {
        return getStackValues();
    }

    public float inebriate() {
        return getNegativeSum();
    }
}
