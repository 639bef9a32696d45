package com.networkbench.agent.impl.logtrack;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * Stand-in for the Logan logging library the agent carries in its own package (not to be had; its writer is
 * native code): log lines go, unencrypted, into one file a day under the configured path, named by the day's
 * start in epoch milliseconds; files over the size limit take no more lines. Sending hands a day's file to the
 * given runnable, or POSTs it to a URL and tells the callback the answer.
 */
public class Logan {

    public static boolean debugMode;
    public static int STACK_INVOKE_INDEX = 8;
    private static LoganConfig config;
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final String DAY_FORMAT = "yyyy-MM-dd";

    public static void init(LoganConfig loganConfig) {
        config = loganConfig;
        if (config.path != null) {
            new File(config.path).mkdirs();
        }
    }

    private static long dayStart(long time) {
        return time - (time + TimeZone.getDefault().getOffset(time)) % 86400000L;
    }

    private static File dayFile(long dayStart) {
        return new File(config.path, String.valueOf(dayStart));
    }

    /**
     * Logan's native writer compresses and encrypts each line with the configured 16-byte key and
     * IV, and skips writing when free storage falls below the minimum SD-card size. This stub
     * ignores the key, the IV and that minimum, and appends plain tab-separated text.
     */
    private static void write(final String level, final String message, final String tag, final int type) {
        if (config == null || config.path == null) {
            return;
        }
        final long time = System.currentTimeMillis();
        final String thread = Thread.currentThread().getName();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                File file = dayFile(dayStart(time));
                if (config.maxFile > 0 && file.length() >= config.maxFile) {
                    return;
                }
                try (Writer out = new FileWriter(file, true)) {
                    out.write(time + "\t" + level + "\t" + type + "\t" + thread + "\t" + tag + "\t" + message + "\n");
                } catch (IOException e) {
                    // the line is lost
                }
            }
        });
    }

    public static void d(String message, String tag, int type) {
        write("D", message, tag, type);
    }

    public static void i(String message, String tag, int type) {
        write("I", message, tag, type);
    }

    public static void w(String message, String tag, int type) {
        write("W", message, tag, type);
    }

    public static void e(String message, String tag, int type) {
        write("E", message, tag, type);
    }

    // Waits for the lines written so far.
    public static void f() {
        // In Logan, f() only queues a flush and returns at once. This stub blocks until the worker
        // has run every write queued before it.
        try {
            worker.submit(new Runnable() {
                @Override
                public void run() {
                }
            }).get();
        } catch (Exception e) {
            // interrupted: the lines still go
        }
    }

    // Day (yyyy-MM-dd) to the size of its file.
    public static Map<String, Long> getAllFilesInfo() {
        Map<String, Long> info = new HashMap<String, Long>();
        File[] files = config == null || config.path == null ? null : new File(config.path).listFiles();
        if (files == null) {
            return info;
        }
        SimpleDateFormat format = new SimpleDateFormat(DAY_FORMAT, Locale.US);
        for (File file : files) {
            try {
                info.put(format.format(Long.parseLong(file.getName())), file.length());
            } catch (NumberFormatException e) {
                // not a day's file
            }
        }
        return info;
    }

    private static File fileOf(String date) {
        try {
            return dayFile(new SimpleDateFormat(DAY_FORMAT, Locale.US).parse(date).getTime());
        } catch (Exception e) {
            return null;
        }
    }

    public static void s(final String[] dates, final SendLogRunnable runnable) {
        f();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                for (String date : dates) {
                    File file = fileOf(date);
                    if (file != null && file.exists()) {
                        runnable.sendLog(file);
                    }
                }
            }
        });
    }

    public static void s(String url, String date, String appId, String unionId, String deviceId, String buildVersion, String appVersion, SendLogCallback callback) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("appId", appId);
        headers.put("unionId", unionId);
        headers.put("deviceId", deviceId);
        headers.put("buildVersion", buildVersion);
        headers.put("appVersion", appVersion);
        s(url, date, headers, callback);
    }

    public static void s(final String url, final String date, final Map<String, String> headers, final SendLogCallback callback) {
        f();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                File file = fileOf(date);
                int code = -1;
                byte[] answer = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        conn.addRequestProperty(header.getKey(), header.getValue());
                    }
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    byte[] body = file != null && file.exists() ? java.nio.file.Files.readAllBytes(file.toPath()) : new byte[0];
                    conn.getOutputStream().write(body);
                    conn.getOutputStream().close();
                    code = conn.getResponseCode();
                    answer = readAll(code < 400 ? conn.getInputStream() : conn.getErrorStream());
                    conn.disconnect();
                } catch (Exception e) {
                    // not sent: code -1
                }
                callback.onLogSendCompleted(code, answer);
            }
        });
    }

    private static byte[] readAll(java.io.InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[2048];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
