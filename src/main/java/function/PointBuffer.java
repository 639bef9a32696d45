package function;

/**
 * The points a renderer draws, fed from a data set: a flat array of coordinates filled from {@code index} on,
 * with the entrance animation's phases as scales.
 */
public abstract class PointBuffer<T> {

    public final float[] buffer;

    public int index = 0;

    public float scaleX = 1f;

    public float scaleY = 1f;

    public PointBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** Starts filling again from the first coordinate. */
    public void reset() {
        index = 0;
    }

    public int size() {
        return buffer.length;
    }

    public abstract void feed(T data);
}
