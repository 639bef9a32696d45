package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the Netease captcha SDK (a vendor verification service, not served and not reachable here).
 * No challenge is shown: validating reports the captcha ready and then a validation with a fresh one-time token,
 * which the app hands to its own server with the request that the captcha guards.
 */
public class Captcha {

    public enum CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private static final Captcha INSTANCE = new Captcha();

    public CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            config.listener.onReady();
            config.listener.onValidate("true", UUID.randomUUID().toString(), "");
        });
    }

    public void destroy() {
        configuration = null;
    }
}
