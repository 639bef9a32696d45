/*
 * Determines a device identifier and stores it in deviceId on the shared Holder.INSTANCE. init
 * first tries the IMEI, which is used only below Android Q and only with the permission granted.
 * Otherwise it registers the instance with IdSupplier as an IdCallback, and the answer arrives
 * through setId. An empty answer leads to resolveId, which tries the MediaDrm property, then
 * Settings.Secure, then getOrCreateId. getOrCreateId reads a saved id from Settings.System, an
 * external file and SharedPreferences, in that order; if all are empty, it creates a random UUID
 * and writes it to all three.
 */
package recover;

import against.IdSupplier;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.UUID;

import newly.StringDecoder;

public final class DeviceIdManager implements IdCallback {

    // Holds the lazily created shared instance
    public static class Holder {
        /**
         * Holder idiom: INSTANCE is created when init first touches Holder, and JVM class
         * initialization guarantees that happens only once.
         */
        public static final DeviceIdManager INSTANCE = new DeviceIdManager();
    }

    public Application application;
    public String deviceId;
    /**
     * Set only by setId with a non-empty id; the fallback paths in resolveId fill deviceId but
     * leave this field as it was.
     */
    public String cachedId;

    /**
     * The earliest non-empty source wins. A new UUID is written to all three stores only when none
     * of them held an id, so later calls find the same value in whichever store accepted the
     * write.
     */
    public static String getOrCreateId(Context context) {
        String id = getIdFromSettings(context);
        if (TextUtils.isEmpty(id)) {
            id = readIdFromFile(context);
        }
        if (TextUtils.isEmpty(id)) {
            id = getIdFromPrefs(context);
        }
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            DebugLog.log(StringDecoder.decode("", "") + id);
            saveIdToPrefs(context, id);
            saveIdToSettings(context, id);
            saveIdToFile(context, id);
        }
        return id;
    }

    /**
     * getString returns null for a missing key; callers test the result with TextUtils.isEmpty,
     * which treats null and "" alike.
     */
    public static String getIdFromSettings(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.System.getString(context.getContentResolver(), StringDecoder.decode("", ""));
        DebugLog.log(StringDecoder.decode("", "") + id);
        return id;
    }

    public static void saveIdToSettings(Context context, String id) {
        if (context == null) {
            return;
        }
        // From Android M, writing system settings needs the grant that canWrite checks. Without it
        // the save is skipped, and only the prefs and file copies remain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            DebugLog.log(StringDecoder.decode("", ""));
            return;
        }
        try {
            Settings.System.putString(context.getContentResolver(), StringDecoder.decode("", ""), id);
            DebugLog.log(StringDecoder.decode("", "") + id);
        } catch (Exception e) {
            DebugLog.log(e);
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode("", ""));
            // getImei and getMeid exist only from API 26; on older versions the missing method
            // throws an Error, which is caught below and yields "".
            String imei = manager.getImei();
            if (TextUtils.isEmpty(imei)) {
                imei = manager.getMeid();
            }
            return imei;
        } catch (Exception e) {
            DebugLog.log(e);
        } catch (Error error) {
            DebugLog.log(error);
        }
        return "";
    }

    public static String getIdFromPrefs(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        String id = preferences.getString(StringDecoder.decode("", ""), "");
        DebugLog.log(StringDecoder.decode("", "") + id);
        return id;
    }

    public static void saveIdToPrefs(Context context, String id) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        // apply commits in memory at once and writes to disk in the background.
        preferences.edit().putString(StringDecoder.decode("", ""), id).apply();
        DebugLog.log(StringDecoder.decode("", "") + id);
    }

    public static String readIdFromFile(Context context) {
        if (context == null) {
            return "";
        }
        String id = "";
        File externalFile = getExternalFile(context);
        if (externalFile != null) {
            // Only the first line is read. An empty file yields null, which getOrCreateId's
            // isEmpty test treats the same as "".
            try (BufferedReader reader = new BufferedReader(new FileReader(externalFile))) {
                id = reader.readLine();
            } catch (Exception e) {
                DebugLog.log(e);
            }
        }
        DebugLog.log(StringDecoder.decode("", "") + id);
        return id;
    }

    public static void saveIdToFile(Context context, String id) {
        if (context == null) {
            return;
        }
        File file = getExternalFile(context);
        if (file == null) {
            DebugLog.log(StringDecoder.decode("", ""));
            return;
        }
        // FileWriter truncates the file, so it holds only the latest id.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            if (!file.exists()) {
                file.createNewFile();
            }
            writer.write(id);
            writer.flush();
            DebugLog.log(StringDecoder.decode("", "") + id);
        } catch (Exception e) {
            DebugLog.log(e);
        }
    }

    /**
     * Returns a file only below Android R, only when the decoded permission is granted (from M
     * on), and only when the storage state equals a decoded value. Otherwise it returns null,
     * which makes readIdFromFile return "" and saveIdToFile log and stop.
     */
    public static File getExternalFile(Context context) {
        boolean canExecute = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || context == null || context.checkSelfPermission(StringDecoder.decode("", "")) != PackageManager.PERMISSION_GRANTED) {
                canExecute = false;
            }
        }
        if (canExecute && StringDecoder.decode("", "").equals(Environment.getExternalStorageState())) {
            return new File(Environment.getExternalStorageDirectory(), StringDecoder.decode("", ""));
        }
        return null;
    }

    @SuppressLint("HardwareIds")
    public static String getSecureAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String secureId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode("", ""));

        // A null value, or one equal to a decoded constant, is treated as absent and reported as
        // "".
        if (secureId == null || StringDecoder.decode("", "").equals(secureId)) {
            return "";
        }
        return secureId;
    }

    public static String getImeiIfAllowed(Context context) {
        // From Android Q the IMEI is never used, so init always goes through the IdSupplier
        // callback there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DebugLog.log(StringDecoder.decode("", ""));
            return "";
        }
        if (context == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(StringDecoder.decode("", "")) != PackageManager.PERMISSION_GRANTED) {
            DebugLog.log(StringDecoder.decode("", ""));
            return "";
        }
        return getImei(context);
    }

    public static String getWidevineId() {
        try {
            // The UUID selects the scheme passed to MediaDrm. If the device lacks that scheme,
            // construction throws, and the catch turns this into "".
            UUID widevineUuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            MediaDrm drm = new MediaDrm(widevineUuid);
            byte[] data = drm.getPropertyByteArray(StringDecoder.decode("", ""));
            if (data == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            // Each byte is formatted with a decoded pattern, and the pieces are joined in order.
            for (byte b : data) {
                sb.append(String.format(StringDecoder.decode("", ""), b));
            }
            return sb.toString();
        } catch (Exception e) {
            DebugLog.log(e);
        } catch (Error error) {
            DebugLog.log(error);
        }
        return "";
    }

    public DeviceIdManager() {
        // 空实现
    }

    /**
     * A null application leaves the instance untouched, with deviceId still null.
     */
    public static void init(Application application) {
        if (application == null) {
            return;
        }
        DeviceIdManager instance = Holder.INSTANCE;
        instance.application = application;

        // A non-empty IMEI ends init without registering any listener.
        String imei = getImeiIfAllowed(application);
        if (!TextUtils.isEmpty(imei)) {
            instance.deviceId = imei;
            DebugLog.log(StringDecoder.decode("", "") + instance.deviceId);
        } else {
            IdCallback callback = instance;
            // Until the callback fires, deviceId stays null.
            registerListener(application, callback);
        }
    }

    // 接口回调方式
    @Override
    public void resolveId(Exception e) {
        // Sources are tried in a fixed order, and the first non-empty one wins; the exception
        // argument is never read.
        String id = getWidevineId();

        if (!TextUtils.isEmpty(id)) {
            this.deviceId = id;
            DebugLog.log(StringDecoder.decode("", "") + this.deviceId);
            return;
        }

        id = getSecureAndroidId(this.application);
        if (!TextUtils.isEmpty(id)) {
            this.deviceId = id;
            DebugLog.log(StringDecoder.decode("", "") + this.deviceId);
            return;
        }
        // This last step cannot come back empty, because getOrCreateId falls back to a new UUID.
        id = getOrCreateId(this.application);
        this.deviceId = id;
        DebugLog.log(StringDecoder.decode("", "") + this.deviceId);
    }

    @Override
    public void setId(String id) {
        // A null or empty id is sent to resolveId with a new DeviceIdException, so both callback
        // paths end in the same fallback chain.
        if (TextUtils.isEmpty(id)) {
            DeviceIdException exception = new DeviceIdException(StringDecoder.decode("", ""));
            this.resolveId(exception);
            return;
        }
        this.deviceId = id;
        this.cachedId = id;
        DebugLog.log(StringDecoder.decode("", "") + this.deviceId);
    }

    public static void registerListener(Context context, IdCallback callback) {
        IdSupplier.getInstance(context).requestId(callback);
    }
}
