package reputation;

/** The obfuscated name of a value axis's label formatter: the text of a value on the axis. */
public interface JetSelf {

    String ventrodorsal(float value, conclusion.JetSelf yAxis);
}
