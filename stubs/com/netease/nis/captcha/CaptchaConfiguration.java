package com.netease.nis.captcha;

import android.content.Context;

/**
 * Stand-in for the Netease captcha SDK's settings (not served): keeps what the builder is given.
 */
public class CaptchaConfiguration {

    public Context context;
    public String captchaId;
    public CaptchaListener listener;
    public boolean debug;
    public boolean touchOutsideDisappear = true;
    public int failedMaxRetryCount;
    public boolean hideCloseButton;
    public String loadingText;

    public static class Builder {
        private final CaptchaConfiguration config = new CaptchaConfiguration();

        public Builder captchaId(String captchaId) {
            config.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            config.listener = listener;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder touchOutsideDisappear(boolean touchOutsideDisappear) {
            config.touchOutsideDisappear = touchOutsideDisappear;
            return this;
        }

        public Builder failedMaxRetryCount(int count) {
            config.failedMaxRetryCount = count;
            return this;
        }

        public Builder hideCloseButton(boolean hide) {
            config.hideCloseButton = hide;
            return this;
        }

        public Builder loadingText(String text) {
            config.loadingText = text;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            config.context = context;
            return config;
        }
    }
}
