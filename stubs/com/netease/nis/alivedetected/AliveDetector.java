package com.netease.nis.alivedetected;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Netease liveness SDK's detector (not served; it needs a camera, native code and the vendor's
 * server, none of which exist here). It keeps what it is given; starting a check reports the detector ready and
 * asks for the first action, and no face is ever seen, so no check passes; stopping ends it.
 */
public class AliveDetector {

    public static boolean isAllowedUploadInfo = true;

    private static final AliveDetector INSTANCE = new AliveDetector();

    public Context context;
    public NISCameraPreview preview;
    public String businessId;
    public DetectedListener listener;
    public boolean detecting;

    public static AliveDetector getInstance() {
        return INSTANCE;
    }

    public void init(Context context, NISCameraPreview preview, String businessId) {
        this.context = context;
        this.preview = preview;
        this.businessId = businessId;
    }

    public void setDetectedListener(DetectedListener listener) {
        this.listener = listener;
    }

    public void startDetect() {
        detecting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (detecting && listener != null) {
                listener.onReady(true);
                listener.onActionCommands(new ActionType[]{ActionType.ACTION_STRAIGHT_AHEAD});
            }
        });
    }

    public void stopDetect() {
        detecting = false;
    }

    public void destroy() {
        detecting = false;
        listener = null;
        preview = null;
        context = null;
    }
}
