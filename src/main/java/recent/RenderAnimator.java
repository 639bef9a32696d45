package recent;

/** The name the painting renderers give {@link grain.help.directly.loud.ChartAnimation}. */
public class RenderAnimator extends grain.help.directly.loud.ChartAnimation {
}
