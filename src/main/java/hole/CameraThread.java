package hole;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The one background thread the camera's work runs on: started when a session opens (startAndEnqueue), stopped when
 * the last open session has finished; work handed to it in between runs there in order.
 */
public class CameraThread {

    public static CameraThread instance;

    public HandlerThread thread;
    public Handler handler;
    public int openCount = 0;
    public final Object lock = new Object();

    public static synchronized CameraThread getInstance() {
        if (instance == null) {
            instance = new CameraThread();
        }
        return instance;
    }

    public void enqueue(Runnable runnable) {
        synchronized (lock) {
            if (thread == null) {
                thread = new HandlerThread(newly.StringDecoder.decode("", ""));
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            handler.post(runnable);
        }
    }

    public void startAndEnqueue(Runnable runnable) {
        synchronized (lock) {
            openCount++;
            enqueue(runnable);
        }
    }

    public void finish() {
        synchronized (lock) {
            openCount--;
            if (openCount <= 0 && thread != null) {
                thread.quit();
                thread = null;
                handler = null;
            }
        }
    }
}
