/*
 * Drives a camera driver from the main thread by queueing work on a shared camera thread and
 * reporting results as handler messages. beginPreview marks the session running and starts the
 * thread with openTask. After that, requestPreviewSize queues configuration and posts the preview
 * size, open queues surface attachment and preview start, and requestPreview queues a frame
 * callback. close queues closeTask, which stops and closes the driver, marks the session idle,
 * sends the closed message and finishes the thread.
 */
package hole;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import hyh.ph.bn.R;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.journeyapps.barcodescanner.camera.CameraSurface;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

import loose.ThreadGuard;

/**
 * Manager of the camera.
 */

public class CameraSession {

	public static final String TAG = "SilentGate";

	public CameraDriver camera;
	public CameraSurface surface;
	/**
	 * Set by beginPreview and cleared by close; requestPreviewSize and open throw while false, and
	 * setSettings applies only while false.
	 */
	public boolean running = false;
	/**
	 * False from beginPreview until closeTask has run on the camera thread, or until close is
	 * called on a session that never started.
	 */
	public boolean idle = true;
	/**
	 * Target for the size-ready, error and closed messages; while null, none of them are sent.
	 */
	public Handler handler;
	public CameraThread cameraThread;
	public Handler mainHandler;
	public DisplayConfig displayConfig;
	public CameraSettings settings = new CameraSettings();

	public CameraSession(Context context) {
		ThreadGuard.check();

		cameraThread = CameraThread.getInstance();

		camera = new CameraDriver(context);
		camera.setSettings(settings);

		// The no-argument Handler binds to the constructing thread's looper, so requestPreview's
		// work goes through that thread first.
		mainHandler = new Handler();
	}

	public void setSurface(CameraSurface surface) {
		this.surface = surface;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setMirrored(final boolean mirrored) {
		ThreadGuard.check();

		// While not running the mirror request is dropped, not stored for later.
		if (running) {
			cameraThread.enqueue(() -> applyMirror(mirrored));
		}
	}

	public void setSettings(CameraSettings settings) {
		// After beginPreview and until close, new settings are silently ignored.
		if (!running) {
			this.settings = settings;
			camera.setSettings(settings);
		}
	}

	public Runnable openTask = new Runnable() {

		@Override
		public void run() {
			try {
				Log.d(TAG, newly.StringDecoder.decode("", ""));
				camera.open();
			} catch (Exception e) {
				reportError(e);
				Log.e(TAG, newly.StringDecoder.decode("", ""), e);
			}
		}
	};

	public Runnable previewSizeTask = new Runnable() {

		@Override
		public void run() {
			try {
				Log.d(TAG, newly.StringDecoder.decode("", ""));
				camera.configure();

				// The Size is read from the driver only after configure has run, so it reflects
				// the configured preview.
				if (handler != null) {
					Size config = getCameraConfig();
					handler.obtainMessage(R.id.zxing_prewiew_size_ready, config).sendToTarget();
				}
			} catch (Exception e) {
				reportError(e);
				Log.e(TAG, newly.StringDecoder.decode("", ""), e);
			}
		}
	};

	public Runnable configureTask = new Runnable() {

		@Override
		public void run() {
			try {
				Log.d(TAG, newly.StringDecoder.decode("", ""));
				// The surface is read when the task runs on the camera thread, so setSurface must
				// come before open.
				camera.setSurface(surface);
				camera.startPreview();
			} catch (Exception e) {
				reportError(e);
				Log.e(TAG, newly.StringDecoder.decode("", ""), e);
			}
		}
	};

	public Runnable closeTask = new Runnable() {
		@Override
		public void run() {
			try {
				Log.d(TAG, newly.StringDecoder.decode("", ""));
				camera.stopPreview();
				camera.close();
			} catch (Exception e) {
				// Failures here are only logged, so the idle flag, the closed message and finish
				// below still run.
				Log.e(TAG, newly.StringDecoder.decode("", ""), e);
			}

			idle = true;
			if (handler != null) {
				handler.sendEmptyMessage(R.id.zxing_camera_closed);
			}
			cameraThread.finish();
		}

	};

	public void requestPreviewSize() {
		ThreadGuard.check();

		checkRunning();

		cameraThread.enqueue(previewSizeTask);
	}

	public void requestPreview(final PreviewCallback callback) {
		// The running check happens on the handler's thread, so a request made after close is
		// dropped with a log line instead of throwing.
		mainHandler.post(() -> postPreview(callback));
	}

	private void postPreview(final PreviewCallback callback) {
		if (!running) {
			Log.d(TAG, newly.StringDecoder.decode("", ""));
			return;
		}
		cameraThread.enqueue(() -> attachCallback(callback));
	}

	public void open() {
		ThreadGuard.check();
		checkRunning();

		cameraThread.enqueue(configureTask);
	}

	public void close() {
		ThreadGuard.check();

		if (running) {
			cameraThread.enqueue(closeTask);
		} else {
			// Nothing was started, so no task is queued and idle is set at once.
			idle = true;
		}
		// Cleared before closeTask runs, so open or requestPreviewSize called during shutdown
		// throws instead of queueing more work.
		running = false;
	}

	public final void checkRunning() {
		if (!running) {
			throw new IllegalStateException(newly.StringDecoder.decode("", ""));
		}
	}

	public void beginPreview() {
		ThreadGuard.check();

		running = true;
		idle = false;
		// The camera thread runs tasks in queue order, so openTask runs before any previewSizeTask
		// or configureTask queued later by this session.
		cameraThread.startAndEnqueue(openTask);
	}

	public boolean isIdle() {
		return idle;
	}

	public final Size getCameraConfig() {
		return camera.getPreviewSize();
	}

	public DisplayConfig getDisplayConfig() {
		return displayConfig;
	}

	public void setDisplayConfig(DisplayConfig displayConfig) {
		this.displayConfig = displayConfig;
		// The driver gets the same config, so later size choices use it.
		camera.setDisplayConfig(displayConfig);
	}

	public final void reportError(Exception e) {
		if (handler != null) {
			// The exception travels as the message object.
			handler.obtainMessage(R.id.zxing_camera_error, e).sendToTarget();
		}
	}

	private void attachCallback(PreviewCallback callback) {
		camera.requestFrame(callback);
	}

	private void applyMirror(boolean mirrored) {
		camera.setMirrored(mirrored);
	}
}
