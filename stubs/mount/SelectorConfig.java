// Stand-in for the region-picker library's settings (not served by Maven Central): how the picker shows
// (only the default style: one list per level, one after the other).
package mount;

public class SelectorConfig {
    public enum Style { DEFAULT }

    public Style style = Style.DEFAULT;

    public void setStyle(Style style) {
        this.style = style;
    }

    public static class Builder {
        public SelectorConfig build() {
            return new SelectorConfig();
        }
    }
}
