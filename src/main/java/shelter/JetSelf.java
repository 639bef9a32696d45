package shelter;

/** The renderers' obfuscated name for the value formatter ({@link FloatValueFormatter}). */
public interface JetSelf extends FloatValueFormatter {

    default String ventrodorsal(float value, nuclear.JetSelf entry, int dataSetIndex, committee.JetSelf viewPort) {
        return formatValue(value, entry, dataSetIndex, viewPort);
    }
}
