package thing;

/** The data sets' obfuscated name for the default value formatter ({@link NumberFormatter}). */
public class JetSelf extends NumberFormatter implements shelter.JetSelf {

    public JetSelf(int digitNum) {
        super(digitNum);
    }
}
