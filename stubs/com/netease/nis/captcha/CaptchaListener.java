package com.netease.nis.captcha;

/**
 * Stand-in for the Netease captcha SDK (a vendor service, not served): what the captcha reports.
 */
public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String msg);

    void onClose(Captcha.CloseType type);

    void onError(int code, String message);
}
