/*
 * Service that downloads an update package into the app's download directory on a background
 * thread and reports progress to a Handler. onStartCommand takes the URL from the start intent's
 * extras, fetches the Handler from ObjectCache by a key also found there, and starts a
 * DownloadThread unless the static downloading flag shows one is already active. The thread reads
 * the content length through one connection, then streams the body through url.openStream() in
 * 64-byte chunks to a file while feeding a ProgressTracker. The tracker's callbacks turn events
 * into Handler messages: what 0 on start, 1 for progress, 2 for an error text, 3 on end. After
 * each download attempt the thread drops the Handler reference.
 */
package consciousness.seed.basically.athlete;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.webkit.URLUtil;

import angry.ProgressTracker;

import highly.AppConfig;
import util.BuildInfo;

import hyh.ph.bn.R;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

import newly.StringDecoder;

public class UpgradeDownloadService extends Service {

    /**
     * Static, so it is shared with any other code that checks it; it is set on start and cleared
     * in onDestroy.
     */
    public static boolean running;
    public String url = null;
    /**
     * Static guard against a second concurrent download; it is set before connecting and cleared
     * after the file has been fully written.
     */
    public static boolean downloading; // 下载中状态
    public Handler handler = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Dropping the handler stops any further progress messages once the service is
            // destroyed.
            handler = null;
        }
        running = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        running = true;
        try {
            // A start request during an active download is ignored and keeps the current url and
            // handler.
            if (downloading) return result;
            if (intent != null && intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                url = bundle.getString(StringDecoder.decode("", ""));
                // The Handler is not carried in the intent; only a lookup key is, and the object
                // comes from the shared ObjectCache.
                handler = (Handler) approach.ObjectCache.get(bundle.getString(StringDecoder.decode("", "")));
                new DownloadThread().start();
            }
        } catch (Exception e) {
            // Exceptions here are logged and not rethrown, so the service still returns the
            // default start mode.
            spiritual.LogUtil.exception("", e);
        }
        return result;
    }

    @Override
    public ComponentName startService(Intent service) {
        running = true;
        return super.startService(service);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    // 下载进度回调函数
    public ProgressTracker progressListener = new ProgressTracker() {
        @Override
        public void onProgress(int count, long current, long length) {
            // Multiplying by 100 in long arithmetic before dividing keeps the percentage exact;
            // 512 of 2048 bytes gives 25.
            int progress = (int) (100 * current / length);

            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = progress;
            Bundle bundle = new Bundle();
            bundle.putLong(StringDecoder.decode("", ""), current);
            bundle.putLong(StringDecoder.decode("", ""), length);
            msg.setData(bundle);

            if (handler != null) handler.sendMessage(msg);
        }

        @Override
        public void onStart() {
            // The flag is set here as well as in download(), so starting the tracker alone already
            // blocks new start requests.
            downloading = true;
            if (handler != null) handler.sendEmptyMessage(0);
        }

        @Override
        public void onEnd() {
            if (handler != null) handler.sendEmptyMessage(3);
        }

        @Override
        public void onLog(String error) {
            Message msg = new Message();
            msg.obj = error;
            msg.what = 2;

            if (handler != null) handler.sendMessage(msg);
        }
    };

    // 下载线程
    public class DownloadThread extends Thread {
        @Override
        public void run() {
            super.run();
            download();
        }

        public final void download() {
            // A non-network URL aborts without a download, showing an error toast on the top
            // activity and dismissing the current dialog.
            if (!URLUtil.isNetworkUrl(url)) {
                point.BaseActivity activity = (point.BaseActivity) util.ActivityStack.getInstance().top();
                // The toast and dialog are touched through runOnUiThread because this code runs on
                // the download thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showToast(suffer.ResUtils.getString(R.string.app_upgrade_url_error));
                        if (musical.BaseDialog.getInstance() != null)
                            musical.BaseDialog.getInstance().dismiss();
                    }
                });
                return;
            }

            try {
                // 指定Url
                URL url = new URL(UpgradeDownloadService.this.url);
                downloading = true; // 设置下载状态
                progressListener.onStart(); // 通知下载开始

                // 打开Http链接
                int length = 0;
                // This connection is opened only to read the content length; the file body is
                // fetched through a separate stream below.
                if (url.getProtocol().equals(StringDecoder.decode("", ""))) {
                    HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                    connection.connect();
                    length = connection.getContentLength();
                } else {
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    length = connection.getContentLength();
                }
                progressListener.setTotal(length);

                // 获取输入流
                InputStream is = new BufferedInputStream(url.openStream());

                // 创建输出流
                String path = AppConfig.getInstance().getDownloadDir() + StringDecoder.decode("", "") + BuildInfo.apkName;
                FileOutputStream os = new FileOutputStream(path);

                // 读取响应流
                byte[] buffer = new byte[64];
                int readLength;
                // The loop stops at end of stream, where read returns -1; each chunk is reported
                // to the tracker before it is written.
                while ((readLength = is.read(buffer)) > 0) {
                    progressListener.report(readLength);
                    os.write(buffer, 0, readLength);
                }
                // 关闭输入输出流
                is.close();
                os.close();

                // 设置状态
                downloading = false;
                progressListener.finish(); // 通知下载完毕
            } catch (IOException e) {
                // Any I/O failure is reported as a what-2 message carrying an empty text.
                progressListener.onLog("");
            } finally {
                // 释放句柄
                if (handler != null) handler = null;
            }
        }
    }
}
