package com.netease.nis.alivedetected;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for the Netease liveness SDK's camera preview (not served): a plain surface the detector draws on.
 */
public class NISCameraPreview extends SurfaceView {

    public NISCameraPreview(Context context) {
        super(context);
    }

    public NISCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
