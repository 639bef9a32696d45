package committee;

/** The name some renderers give {@link ChartViewPort} (its obfuscated name {@link JetSelf} too). */
public class ViewPort extends JetSelf {
}
