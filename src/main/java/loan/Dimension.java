package loan;

/** A width and a height in pixels, as the chart's text and label measures give them. */
public class Dimension {

    public float width;
    public float height;

    public Dimension(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
