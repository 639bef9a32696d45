package tourist;

/** The coloured text builder ({@link SpannableTextBuilder}) under the names the community lists use. */
public class SpanBuilder extends SpannableTextBuilder {

    public void append(String target, int color) {
        appendColored(target, color);
    }

    public CharSequence build() {
        return getBuilder();
    }
}
