/*
 * Turns a bar series into a flat float array of rectangles, four values per bar in the order left,
 * top, right, bottom. feed walks the entries and places each bar horizontally from its x value,
 * count, gap and width. It narrows each bar by offset and scales the vertical ends by scaleY from
 * the base buffer. Plain bars run between the value and zero, while stacked entries emit one
 * rectangle per stack value. setReverse, setOffset and setGap must be called before feed to affect
 * it.
 */
package atmosphere;

public class BarRectBuffer extends function.PointBuffer<stake.BarSeries> {

    public float offset = 0.0F;

    public float width;

    public int gap = 0;

    public int count;

    public boolean reverse = false;

    public boolean stacked;

    public BarRectBuffer(int size, float width, int count, boolean stacked) {
        super(size);
        this.width = width;
        this.count = count;
        this.stacked = stacked;
    }

    /**
     * No bounds check: the buffer needs room for four more floats, otherwise
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public void addBar(float x, float y, float x1, float y1) {

        this.buffer[this.index++] = x;
        this.buffer[this.index++] = y;
        this.buffer[this.index++] = x1;
        this.buffer[this.index++] = y1;
    }

    public void feed(stake.BarSeries data) {

        float entryScale = this.scaleX;
        // Scaling the entry count by scaleX limits how many entries are drawn; e.g. 10 entries
        // with scaleX 0.5 give a bound of 5, so indexes 0 to 4 are drawn.
        float group = data.getEntryCount() * entryScale;
        float barWidthHalf = width / 2.0f;

        for (int i = 0; i < group; i++) {

            celebration.BarPoint e = data.getEntryAt(i);

            // Reduces to x*count + gap + width*x + width/2; for x 2, count 3, gap 1 and width 0.5
            // this is 6 + 1 + 1 + 0.25 = 8.25.
            float x = e.getX() + e.getX() * (count - 1) + gap + width * e.getX() + barWidthHalf;
            float y = e.getY();
            float[] vals = e.getStackValues();
            if (!stacked || vals == null) {
                // Each side moves in by half the offset; with x 8.25 and offset 0.2 the bar spans
                // 7.85 to 8.65.
                float gapOffset = offset / 2f;
                float left = x - 0.5f + gapOffset;
                float right = x + 0.5f - gapOffset;
                float top, bottom;
                if (reverse) {
                    top = y <= 0 ? y : 0;
                    bottom = y >= 0 ? y : 0;
                } else {
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }
                // Example without reverse: y = 3 gives top 3 and bottom 0, and top becomes 3 *
                // scaleY.
                if (top > 0)
                    top *= scaleY;
                else
                    bottom *= scaleY;
                addBar(left, top, right, bottom);
            } else {
                // Positive stack values grow upward from zero, negative ones grow upward from the
                // negated getNegativeSum value; e.g. values 2, -1, 3 with a negative sum of 1 give
                // segments 0 to 2, -1 to 0 and 2 to 5.
                float posY = 0f;
                float negY = -e.getNegativeSum();
                for (float value : vals) {
                    float yStart;
                    float yEnd;
                    if (value >= 0) {
                        yEnd = posY + value;
                        yStart = posY;
                        posY = yEnd;
                    } else {
                        yEnd = negY + Math.abs(value);
                        yStart = negY;
                        negY += Math.abs(value);
                    }
                    float gapOffset = offset / 2f;
                    float left = x - 0.5f + gapOffset;
                    float right = x + 0.5f - gapOffset;
                    float top, bottom;
                    // Top and bottom take the larger and smaller end of the segment, swapped when
                    // reverse is set, and both are then multiplied by scaleY.
                    if (reverse) {
                        top = yStart <= yEnd ? yStart : yEnd;
                        bottom = yStart >= yEnd ? yStart : yEnd;
                    } else {
                        top = yStart >= yEnd ? yStart : yEnd;
                        bottom = yStart <= yEnd ? yStart : yEnd;
                    }
                    top *= scaleY;
                    bottom *= scaleY;
                    addBar(left, top, right, bottom);
                }
            }
        }

        // Called once after all rectangles of the series are written.
        reset();
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

}
