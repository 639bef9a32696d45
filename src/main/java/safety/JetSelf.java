package safety;

/** The x axis of the bar charts (labels centred under each group of bars by join.JetSelf). */
public class JetSelf extends substantial.JetSelf {
}
