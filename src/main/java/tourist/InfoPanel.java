package tourist;

/** The K-line page's indicator title ({@link SpanBuilder}): each value appended in its line's colour. */
public class InfoPanel extends SpanBuilder {
}
