/*
 * Wraps zxing's CameraManager and forwards each call one-to-one. It turns the view's DisplayConfig
 * into the library's DisplayConfiguration. zxing expects open() before configure() and a preview
 * surface before startPreview(); stopPreview() and close() undo these steps.
 */
package hole;

import android.content.Context;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.journeyapps.barcodescanner.camera.CameraSurface;
import com.journeyapps.barcodescanner.camera.DisplayConfiguration;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

import java.io.IOException;

/** The camera as {@link CameraSession} drives it: the zxing camera manager under the session's names. */
public class CameraDriver {

    /**
     * Created once in the constructor and never replaced, since it is final; every method forwards
     * to it.
     */
    public final CameraManager manager;

    public CameraDriver(Context context) {
        manager = new CameraManager(context);
    }

    public void setSettings(CameraSettings settings) {
        manager.setCameraSettings(settings);
    }

    public void open() {
        manager.open();
    }

    public void configure() {
        manager.configure();
    }

    /**
     * Passes on the IOException the library throws when the surface cannot be attached, so the
     * caller must handle it.
     */
    public void setSurface(CameraSurface surface) throws IOException {
        manager.setPreviewDisplay(surface);
    }

    public void startPreview() {
        manager.startPreview();
    }

    public void stopPreview() {
        manager.stopPreview();
    }

    public void close() {
        manager.close();
    }

    /**
     * Returns null until configure() has chosen a preview size.
     */
    public Size getPreviewSize() {
        return manager.getPreviewSize();
    }

    /** Hands the view's rotation, size and scaling policy on to the camera. */
    public void setDisplayConfig(DisplayConfig config) {
        DisplayConfiguration configuration = new DisplayConfiguration(config.getPosition(), config.current);
        configuration.setPreviewScalingStrategy(config.policy);
        // Should be in place before configure(), where CameraManager uses the display
        // configuration and its scaling strategy to pick the preview size.
        manager.setDisplayConfiguration(configuration);
    }

    /**
     * The library delivers one frame per request, so a caller wanting continuous frames must
     * request again from the callback.
     */
    public void requestFrame(PreviewCallback callback) {
        manager.requestPreviewFrame(callback);
    }

    /** Turns the torch on or off. */
    public void setMirrored(boolean on) {
        manager.setTorch(on);
    }
}
