/*
 * Process-wide gate for starting DespiteStripActivity from a SafetyAccompanyActivity. The
 * constructor reads overrides once from a ConfigManager object and may mark the gate inactive.
 * tryLaunch then checks, in order, the launch switch, the cooldown, the activity type, showReady
 * and whether the cached file exists. getCacheFile resolves that file under a cache subfolder and
 * keeps it. The cooldown compares the current time with a timestamp read from AppSettings, which
 * recordShown writes.
 */
package squeeze;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.AppSettings;
import highly.ConfigManager;

import java.io.File;

import org.json.JSONObject;

import suffer.ResUtils;

import watch.again.listen.tent.DespiteStripActivity;

public class AdGate {

    public static final String LOG_TAG = newly.StringDecoder.decode("", "");

    public static AdGate instance;
    public boolean active = true;
    public String url;
    public String title;
    public String path;
    public Callback callback;
    /**
     * Null until getCacheFile runs; tryLaunch reads the field, not the getter, so it won't launch
     * before the file has been resolved.
     */
    public File cacheFile;
    /**
     * Only read in this class: tryLaunch requires it, and isLaunchEnabled returns it.
     */
    public boolean showReady = false;

    // 默认开启，可由配置覆盖
    public boolean loggingEnabled = true;
    // 启动开关：默认关闭，可由配置覆盖
    public boolean launchEnabled = false;
    // 超时时间：默认3秒
    public long timeoutMillis = 3000;
    // 冷却时间（分钟）：默认0；在此时间内不再展示
    public long cooldownMinutes = 0;

    public static AdGate getInstance() {
        if (instance == null) {
            synchronized (AdGate.class) {
                if (instance == null) {
                    instance = new AdGate();
                }
            }
        }
        return instance;
    }

    public AdGate() {
        // A missing config object, or missing keys, keep the field defaults: logging on, launch
        // off, 3000 ms timeout and no cooldown.
        JSONObject config = ConfigManager.getInstance().config
                .optJSONObject(newly.StringDecoder.decode("", ""));
        if (config != null) {
            loggingEnabled = config.optBoolean(newly.StringDecoder.decode("", ""), true);
            launchEnabled = config.optBoolean(newly.StringDecoder.decode("", ""), false);
            timeoutMillis = config.optLong(newly.StringDecoder.decode("", ""), 3000);
            cooldownMinutes = config.optLong(newly.StringDecoder.decode("", ""), 0);
        }
        // 未开启时停用
        if (!loggingEnabled) {
            active = false;
            spiritual.Logger.d(
                    newly.StringDecoder.decode("", ""),
                    newly.StringDecoder.decode("", ""));
        }
        // Checked at construction as well as in tryLaunch; nothing in this class sets active back
        // to true.
        if (isInCooldown()) {
            active = false;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    public void tryLaunch(Activity activity) {
        // This is the only refusal logged here; isInCooldown logs its own, and the activity-type
        // and readiness failures return silently.
        if (!launchEnabled) {
            spiritual.Logger.d(
                    LOG_TAG, newly.StringDecoder.decode("", ""));
            return;
        }
        if (isInCooldown()) {
            return;
        }
        // A null activity also fails instanceof, so it just returns.
        if (!(activity instanceof SafetyAccompanyActivity)) {
            return;
        }
        if (showReady && cacheFile != null && cacheFile.exists()) {
            Intent intent = new Intent(activity, DespiteStripActivity.class);
            intent.putExtra(
                    newly.StringDecoder.decode("", ""),
                    true);
            activity.startActivity(intent);
        }
    }

    public File getCacheFile() {
        // Resolved once; changing path afterwards doesn't move an existing cacheFile.
        if (cacheFile == null) {
            File cacheDir = getCacheDirectory();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            if (!TextUtils.isEmpty(path)) {
                int index = path.lastIndexOf(newly.StringDecoder.decode("", ""));
                // Requires a match past index 0, and substring(index) keeps the matched text at
                // the start of the name. No match, or a match at 0, uses a fixed default name.
                if (index > 0) {
                    String name = path.substring(index);
                    cacheFile = new File(cacheDir, name);
                } else {
                    cacheFile = new File(cacheDir, newly.StringDecoder.decode("", ""));
                }
            } else {
                cacheFile = new File(cacheDir, newly.StringDecoder.decode("", ""));
            }
        }
        return cacheFile;
    }

    public final File getCacheDirectory() {
        return new File(ResUtils.getContext().getCacheDir(), newly.StringDecoder.decode("", ""));
    }

    /** 判断是否在冷却时间内 */
    public final boolean isInCooldown() {
        long now = System.currentTimeMillis();
        long lastShownTime = AppSettings.getInstance()
                .getLong(newly.StringDecoder.decode("", ""), -1);
        // Example: cooldownMinutes 30 is 1,800,000 ms, so a time stored 10 minutes (600,000 ms)
        // ago blocks; Math.abs makes a future timestamp block too. No stored time (default -1) or
        // a zero cooldown never blocks.
        boolean inCooldown = lastShownTime > 0 && cooldownMinutes > 0
                && Math.abs(now - lastShownTime) < cooldownMinutes * 60 * 1000;
        if (inCooldown) {
            spiritual.Logger.d(
                    LOG_TAG,
                    newly.StringDecoder.decode("", "")
                    + cooldownMinutes
                    + newly.StringDecoder.decode("", ""));
        }
        return inCooldown;
    }

    public boolean isLaunchEnabled() {
        return showReady;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /** 记录展示时间 */
    public void recordShown() {
        AppSettings.getInstance()
                .putLong(newly.StringDecoder.decode("", ""), System.currentTimeMillis());
    }

    public interface Callback {
    }
}
