/*
 * Abstract base that owns a fixed-length float array plus public scale, mode, state and position
 * fields; scales start at 1, the rest at 0, and the type parameter T is not used here.
 */
package function;

public abstract class Slots<T> {
    /**
     * Its length is fixed at construction and is what size reports.
     */
    public final float[] values;

    public float scaleX = 1;
    public float scaleY = 1;
    public int mode = 0;
    public int state = 0;
    public int position = 0;

    /**
     * Creates an instance holding the given number of values.
     */
    public Slots(int values) {
        this.values = new float[values];
    }

    public void setScale(float x, float y) {
        this.scaleX = x;
        this.scaleY = y;
    }


    public int size() {
        return values.length;
    }

    /**
     * Only position goes back to 0; the values, scales, mode and state are kept.
     */
    public void reset() {
        position = 0;
    }

}
