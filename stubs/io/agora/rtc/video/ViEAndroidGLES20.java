// Stand-in for the video-call SDK's OpenGL ES 2.0 render view: a plain SurfaceView, offered where the device has GLES 2.0.
package io.agora.rtc.video;

import android.app.ActivityManager;
import android.content.Context;
import android.view.SurfaceView;

public class ViEAndroidGLES20 extends SurfaceView {

    public ViEAndroidGLES20(Context context) {
        super(context);
    }

    /** Whether the device supports OpenGL ES 2.0. */
    public static boolean ventrodorsal(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }
}
