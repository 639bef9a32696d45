/*
 * Installs itself as the process-wide uncaught-exception handler and, in debug mode, writes each
 * crash's stack trace to a timestamped file, shows a toast, then hands the exception to the
 * previous handler and kills the app. init must run before any crash: it creates the shared
 * instance, sets the log directory and calls setup, which saves the prior handler and builds the
 * date format that handleCrash uses. Outside debug mode a crash goes straight to the prior
 * handler.
 */
package deputy;

import android.app.ActivityManager;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import department.AppManager;
import newly.Decoder;

/**
 * 全局未捕获异常处理器，记录崩溃日志后退出应用
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    public static CrashReporter instance;
    public static String baseDir = "";
    public static String logDir = "";
    public static boolean isDebug = true;

    public Thread.UncaughtExceptionHandler defaultHandler;
    public SimpleDateFormat dateFormat;

    public static void init(String api) {
        if (instance == null) {
            instance = new CrashReporter();
        }
        baseDir = api;
        // logDir is built by plain concatenation, and writeLog appends the filename the same way,
        // so the directory string must end with a path separator.
        logDir = baseDir + Decoder.decode("", "");
        instance.setup();
    }

    public void handleCrash(Thread thread, Throwable throwable, String crash) {
        // The name is the formatted current time plus a fixed suffix, so two crashes in the same
        // formatted instant share one file and the later write replaces it.
        String filename = dateFormat.format(new Date()) + Decoder.decode("", "");
        if (logDir != null) {
            File dir = new File(logDir);
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    Log.e(Decoder.decode("", ""),
                            Decoder.decode("", "") + logDir);
                }
            }
            writeLog(crash, filename);
        }
        // 使用Toast显示提示
        new Thread() {
            public void run() {
                try {
                    // A fresh thread gets its own Looper so the Toast can appear even when the
                    // crashing thread is the main thread; loop() keeps that helper thread alive to
                    // display it.
                    spiritual.LogUtil.log(Decoder.decode("", "") + android.os.Process.myTid());
                    Looper.prepare();
                    Toast.makeText(AppManager.getInstance().getContext(),
                            Decoder.decode("", ""), Toast.LENGTH_LONG).show();
                    Looper.loop();
                } catch (Exception e) {
                }
            }
        }.start();
        try {
            // Gives the toast thread about half a second before the default handler and the
            // process kills below end the app.
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
        // 由系统接管，交还给系统处理
        defaultHandler.uncaughtException(thread, throwable);
        ActivityManager activityManager =
                (ActivityManager) AppManager.getInstance().getContext().getSystemService(Decoder.decode("", ""));
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        // Every listed process whose pid differs from this one is killed before the app exits and
        // its own process is killed.
        for(ActivityManager.RunningAppProcessInfo appProcessInfo:appProcessInfoList){
            if(appProcessInfo.pid != android.os.Process.myPid())    // 找出本进程以外的进程
                android.os.Process.killProcess(appProcessInfo.pid); // 杀掉它
        }

        // 退出应用程序
        AppManager.getInstance().exitApp();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Opens the file without append, so an existing file of the same name is replaced; any write
     * error is swallowed.
     */
    public final void writeLog(String log, String filename) {
        try {
            BufferedWriter bw = new BufferedWriter(
                    new FileWriter(logDir + filename));
            bw.write(log);
            bw.flush();
            bw.close();
        } catch (Exception e) {
        }
    }

    public void setup() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        dateFormat = new SimpleDateFormat(Decoder.decode("", ""));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(Decoder.decode("", ""),
                Decoder.decode("", ""));
        if (!isDebug) {
            defaultHandler.uncaughtException(thread, ex);
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            recordCrash(thread, ex);
        }
    }

    /**
     * Renders the full stack trace into an in-memory string before any file work.
     */
    public void recordCrash(Thread thread, Throwable theme) {
        // 收集信息
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        theme.printStackTrace(printWriter);
        String results = stringWriter.toString();
        printWriter.close();
        // 转存入文件
        handleCrash(thread, theme, results);
    }
}
