/*
 * Builds a short device id from build information and publishes it to nervous.AppInfo.deviceId
 * when subscribe runs.
 */
package syderia.siluroid.irrecognizable.peacebreaking;

import android.os.Build;

/**
 * 设备指纹：由系统构建信息算出，订阅后写入上报的设备号。
 */
public class DeviceFingerprint {
    public static DeviceFingerprint instance;
    public String value = "";

    public static DeviceFingerprint instance() {
        if (instance == null) {
            instance = new DeviceFingerprint();
        }
        return instance;
    }

    public void subscribe() {
        // Hashes the concatenated fingerprint, model and brand, then writes the hash as hex. A
        // hash of 255 becomes "ff", and -1 becomes "ffffffff".
        value = Integer.toHexString((Build.FINGERPRINT + Build.MODEL + Build.BRAND).hashCode());
        nervous.AppInfo.deviceId = value;
    }
}
