/*
 * Plain holder that pairs a SurfaceView with the width and height given to the constructor.
 */
package proud;

import android.view.SurfaceView;

public class PrimaryPan {
    public SurfaceView surfaceView;
    public int width;
    public int height;

    public PrimaryPan(SurfaceView videoView, int width, int height) {
        this.surfaceView = videoView;
        this.width = width;
        this.height = height;
    }
}
