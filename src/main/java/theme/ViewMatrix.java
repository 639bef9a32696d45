package theme;

import android.graphics.Matrix;

/**
 * {@link TransformHelper} under the name the mirrored matrix (horror.MirroringMatrix) extends: its offset
 * matrix is {@code matrix}, its view port {@code layout}, and {@link #update} prepares the offsets.
 */
public class ViewMatrix extends TransformHelper {
    public final Matrix matrix = offsetMatrix;
    public committee.PreviewLayout layout;

    public ViewMatrix(committee.PreviewLayout layout) {
        super(layout);
        this.layout = layout;
    }

    public void update(boolean flip) {
        prepareOffsets(flip);
    }
}
