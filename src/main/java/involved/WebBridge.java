/*
 * Fetches notification settings through a bridge object and publishes them as static mode and
 * on/off values that every instance shares. The constructor does nothing unless the app config
 * status is 1. Otherwise it keeps the activity and role, creates the bridge and registers a
 * listener. Status changes from that listener call requestSettings, and messages are passed to
 * munich and forwarded to the listener when one is set. requestSettings runs one request at a time
 * and applies a response only when the role captured at construction still equals the config's
 * current role.
 */
package involved;

import android.app.Activity;


import com.google.gson.Gson;

import distant.lay.confront.concerned.SettingsResponse;

import highly.AppConfig;
import highly.RequestCallback;

import newly.StringDecoder;


public class WebBridge extends fishing.JetSelf {
    public ancient.JsBridge bridge;
    public Gson gson = new Gson();
    public boolean loading = false;
    public String requestRole = "";
    
    /**
     * Each is 1 only when the matching parsed mode is 2, else 0, so countEnabled returns 0 to 4.
     */
    public static int notifyOn, soundOn, vibrateOn, lightOn;
    public static boolean loaded = false;
    public static String title = "";

    /**
     * Hold parseMode or parseSimpleMode results: 0 to 3, or -1 for an unrecognised value.
     */
    public static int notifyMode, soundMode, vibrateMode, lightMode;

    public WebBridge(Activity a, String role) {
        if (AppConfig.getInstance().getStatus() != 1) return;
        this.hulda = a;
        this.requestRole = role;
        bridge = new ancient.JsBridge(this.hulda);
        
        bridge.setListener(new science.BridgeListener() {
            @Override
            public void onStatusChanged(int state) {
                requestSettings();
            }
            @Override
            public void onMessage(int code, String msg) {
                storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", "") + role + StringDecoder.decode("", "")
                        + AppConfig.getInstance().role + StringDecoder.decode("", "") + msg, false, true);
                if (listener != null) listener.onResult(code, msg);
            }
        });
    }
    
    /**
     * Matches four decoded constants in order to 2, 0, 1 and 3; equals is called on the constant,
     * so a null mode falls through to -1.
     */
    public static int parseMode(String mode) {
        if (StringDecoder.decode("", "").equals(mode)) return 2;
        if (StringDecoder.decode("", "").equals(mode)) return 0;
        if (StringDecoder.decode("", "").equals(mode)) return 1;
        if (StringDecoder.decode("", "").equals(mode)) return 3;
        return -1;
    }
    
    /**
     * Like parseMode but with three constants, so it never returns 3.
     */
    public static int parseSimpleMode(String mode) {
        if (StringDecoder.decode("", "").equals(mode)) return 2;
        if (StringDecoder.decode("", "").equals(mode)) return 0;
        if (StringDecoder.decode("", "").equals(mode)) return 1;
        return -1;
    }
    
    public void requestSettings() {
        storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", "") + AppConfig.getInstance().getStatus()
                + StringDecoder.decode("", "") + AppConfig.getInstance().role, false, true);
        // The state is reported before this check, so the report is made even when the request is
        // skipped.
        if (AppConfig.getInstance().getStatus() != 1) return;
        // Drops overlapping calls; the flag is cleared in both callbacks, so a request that never
        // calls back blocks later ones.
        if (loading) return;
        loading = true;
        bridge.request(new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", "") + requestRole + StringDecoder.decode("", "")
                            + AppConfig.getInstance().role + StringDecoder.decode("", "") + data.toString(), false, true);
                    // When the role has changed since construction, the response is ignored and
                    // loaded keeps its value.
                    if (requestRole.equals(AppConfig.getInstance().role)) {
                        SettingsResponse res = gson.fromJson(data.toString(), SettingsResponse.class);

                        notifyMode = parseMode(res.getConfig().getNotifyMode());
                        soundMode = parseMode(res.getConfig().getSoundMode());
                        vibrateMode = parseMode(res.getConfig().getVibrateMode());
                        lightMode = parseSimpleMode(res.getConfig().getLightMode());
                        title = res.getConfig().getTitle();

                        // Example: a notify mode that parses to 2 gives notifyOn 1; 0, 1, 3 or -1
                        // give 0.
                        notifyOn = (notifyMode == 2) ? 1 : 0;
                        soundOn = (soundMode == 2) ? 1 : 0;
                        vibrateOn = (vibrateMode == 2) ? 1 : 0;
                        lightOn = (lightMode == 2) ? 1 : 0;

                        boom.JetSelf.ventrodorsal().hula(StringDecoder.decode("", ""), 2);
                        if (listener != null) listener.onData(data.toString());
                        // Set only after every field is applied and the listener is told; a parse
                        // failure skips it.
                        loaded = true;
                    }
                } catch (Exception e) {
                    // Any failure while parsing or applying reports code 0 with an empty message.
                    if (listener != null) listener.onResult(0, "");
                    storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", "") + requestRole + StringDecoder.decode("", "")
                            + AppConfig.getInstance().role + StringDecoder.decode("", "") + e.getMessage(), false, true);
                }
                // Runs after the try/catch, so the guard is released whether the response applied,
                // failed or was ignored.
                loading = false;
            }
            
            @Override
            public void onError(String code, String msg) {
                storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", "") + requestRole + StringDecoder.decode("", "")
                        + AppConfig.getInstance().role + StringDecoder.decode("", "") + msg, false, true);
                loading = false;
                if (listener != null) listener.onResult(0, msg);
            }
        });
    }

    public static int countEnabled() { return notifyOn + vibrateOn + soundOn + lightOn; }
}
