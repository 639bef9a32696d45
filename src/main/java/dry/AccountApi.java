/*
 * Sends account requests to the server named by ServerConfig: verification codes, sign-up, login,
 * password reset, identity check and account removal. Each method builds a JSON body, joins a
 * fixed path to ServerConfig's baseUrl and hands both to a new NHJYRequestManager bound to the
 * host Activity. Every body except the identity check's starts with a source and medium taken from
 * AppConfig's signature_msg and the build channel code. Transport failures pass straight to the
 * caller's RequestCallback. A JSON reply whose code is "0" becomes onSuccess, and any other code
 * becomes onFailure with the reply's code and message. No state is kept between calls, and a reply
 * that comes after the host starts finishing, or that is not JSON, reaches no callback.
 */
package dry;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import highly.AppConfig;
import highly.RequestCallback;
import highly.ServerConfig;
import jacket.NHJYRequestManager;
import naturally.CommonUtil;

/**
 * 登录注册的接口
 *
 */

public class AccountApi {

    /**
     * 发送验证码
     *
     * @param type        验证码类型，1 为重置密码，其他为普通验证码
     */
    public void sendVerificationCode(final Activity host, String phoneNumber, final int type, final highly.RequestCallback dialog) {

        //发送验证码
        String url = "public/v1/verification/code";
        // Type 1 switches to the reset-password captcha path and any other value keeps the general
        // one. In both cases the type is also sent as captchaScope.
        if (type == 1) {
            //修改密码获取验证码
            url = "public/v1/getResetPwdCaptcha";
        }

        JSONObject params = new JSONObject();
        try {
            // One signature_msg value is used as source, as the prefix of medium and as
            // smsSignature. For example, "abc" with channel code "c1" gives medium "abc_c1".
            // optString gives "" for a missing key, so medium would then be just "_c1".
            params.put("source", AppConfig.getInstance().config.optString("signature_msg"));
            params.put("medium", AppConfig.getInstance().config.optString("signature_msg") + "_" + util.BuildInfo.channelCode);
            // The area code is fixed at 86, and phoneNumber is sent as given, with no formatting
            // or checks here.
            params.put("areaCode", 86);
            params.put("phoneNumber", phoneNumber);
            params.put("captchaScope", type);
            params.put("smsSignature", AppConfig.getInstance().config.optString("signature_msg"));
        } catch (JSONException e) {
            // If a put throws, only the stack trace is printed and the request still goes out with
            // the fields added before it.
            e.printStackTrace();
        }

        // The paths have no leading slash, so baseUrl is expected to end with one for the joined
        // address to be valid.
        url = ServerConfig.getInstance().baseUrl + url;
        // The caller's callback is not passed on directly. It is wrapped, so each reply can be
        // checked against the host's state and parsed before the caller hears of it.
        new NHJYRequestManager(host).post(url, params, new highly.RequestCallback() {
            @Override
            public void onReqFailed(String code, String errMsg) {

                Log.e("NHJYHttpUtils", "sendOpenMessage onReqFailed == " + errMsg);
                // The failure is passed on only while the host Activity is not finishing.
                // Otherwise it is dropped, so no callback runs against a closing screen.
                if (dialog != null && host != null && !host.isFinishing()) {
                    dialog.onFailure(code, errMsg);
                }
            }

            @Override
            public void onReqSuccess(Object resultString) {

                // The same guards apply here, plus CommonUtil.isValid. If that check rejects
                // the body, neither onSuccess nor onFailure is called.
                if (dialog != null && host != null && !host.isFinishing() && CommonUtil.isJsonString(resultString.toString())) {
                    // Anything thrown in this block, including from the caller's own onSuccess or
                    // onFailure, is caught below and only printed, so the caller then gets neither
                    // result.
                    try {
                        Log.e("NHJYHttpUtils", "sendOpenMessage onReqSuccess == " + resultString.toString());
                        JSONObject jsonObject = new JSONObject(resultString.toString());
                        // optString turns the code into text, so both a numeric 0 and the string
                        // "0" count as success. A missing code gives "" and goes to onFailure,
                        // with "" as the message if that is missing too.
                        if (jsonObject.optString("code").equals("0")) {
                            // Success here hands over the whole parsed reply object. The other
                            // methods pass an empty value, null or just the data field.
                            dialog.onSuccess(jsonObject);
                        } else {
                            dialog.onFailure(jsonObject.optString("code"), jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 创建账号
     */
    public void register(final Activity host, String phoneNumber, String password, String verificationCode, final highly.RequestCallback dialog) {

        // Two objects are built: the sign-up fields at the top level and a nested userInfo
        // describing the installed client.
        JSONObject params = new JSONObject();
        JSONObject userInfo = new JSONObject();
        try {
            params.put("source", AppConfig.getInstance().config.optString("signature_msg"));
            params.put("medium", AppConfig.getInstance().config.optString("signature_msg") + "_" + util.BuildInfo.channelCode);
            params.put("areaCode", 86);
            params.put("phoneNumber", phoneNumber);
            params.put("password", password);
            params.put("verificationCode", verificationCode);
            // brand reuses signature_msg, while appVersion and appId come from the build and
            // channel utilities rather than from anything the user enters.
            userInfo.put("brand", AppConfig.getInstance().config.optString("signature_msg"));
            userInfo.put("platform", "Android");
            userInfo.put("appVersion", util.BuildInfo.getVersionName());
            userInfo.put("appId", util.ChannelUtil.appId);
            params.put("userInfo", userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = ServerConfig.getInstance().baseUrl + "public/v1/register";
        new NHJYRequestManager(host).post(url, params, new highly.RequestCallback() {
            @Override
            public void onReqFailed(String code, String errMsg) {

                Log.e("NHJYHttpUtils", "createAccount onReqFailed == " + errMsg);
                if (dialog != null && host != null && !host.isFinishing()) {
                    dialog.onFailure(code, errMsg);
                }
            }

            @Override
            public void onReqSuccess(Object resultString) {

                if (dialog != null && host != null && !host.isFinishing() && CommonUtil.isJsonString(resultString.toString())) {
                    try {
                        Log.e("NHJYHttpUtils", "createAccount onReqSuccess == " + resultString.toString());
                        JSONObject jsonObject = new JSONObject(resultString.toString());
                        if (jsonObject.optString("code").equals("0")) {
                            // Success carries no data: the caller gets an empty string and no
                            // other field of the reply is read.
                            dialog.onSuccess("");
                        } else {
                            dialog.onFailure(jsonObject.optString("code"), jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 登录
     */
    public void login(final Activity host, String phoneNumber, String password, final highly.RequestCallback dialog) {

        // Login sends only the phone number and password with the shared source, medium and area
        // code fields; no verification code is involved.
        JSONObject params = new JSONObject();
        try {
            params.put("source", AppConfig.getInstance().config.optString("signature_msg"));
            params.put("medium", AppConfig.getInstance().config.optString("signature_msg") + "_" + util.BuildInfo.channelCode);
            params.put("areaCode", 86);
            params.put("phoneNumber", phoneNumber);
            params.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = ServerConfig.getInstance().baseUrl + "public/v1/login";
        new NHJYRequestManager(host).post(url, params, new highly.RequestCallback() {
            @Override
            public void onReqFailed(String code, String errMsg) {

                Log.e("NHJYHttpUtils", "createAccount onReqFailed == " + errMsg);
                if (dialog != null && host != null && !host.isFinishing()) {
                    dialog.onFailure(code, errMsg);
                }
            }

            @Override
            public void onReqSuccess(Object resultString) {
                if (dialog != null && host != null && !host.isFinishing() && CommonUtil.isJsonString(resultString.toString())) {
                    try {
                        Log.e("NHJYHttpUtils", "createAccount onReqSuccess == " + resultString.toString());
                        JSONObject jsonObject = new JSONObject(resultString.toString());
                        if (jsonObject.optString("code").equals("0")) {
                            // As with register, success passes an empty string, so any other
                            // fields in the login reply are not handed on by this method.
                            dialog.onSuccess("");
                        } else {
                            dialog.onFailure(jsonObject.optString("code"), jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 重置密码
     */
    public void resetPassword(final Activity host, String phoneNumber, String verificationCode, String password, final highly.RequestCallback dialog) {

        JSONObject params = new JSONObject();
        try {
            params.put("source", AppConfig.getInstance().config.optString("signature_msg"));
            params.put("medium", AppConfig.getInstance().config.optString("signature_msg") + "_" + util.BuildInfo.channelCode);
            params.put("areaCode", 86);
            params.put("phoneNumber", phoneNumber);
            params.put("verificationCode", verificationCode);
            params.put("smsSignature", AppConfig.getInstance().config.optString("signature_msg"));
            // captchaScope is fixed at 1, the same type value that makes sendVerificationCode use
            // the reset-password path.
            params.put("captchaScope", 1);
            params.put("password", password);
            // The single password is sent as both password and confirmPassword, so any comparison
            // of two typed entries has to happen before this call.
            params.put("confirmPassword", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = ServerConfig.getInstance().baseUrl + "public/v1/resetPwd";
        new NHJYRequestManager(host).post(url, params, new highly.RequestCallback() {
            @Override
            public void onReqFailed(String code, String errMsg) {

                Log.e("NHJYHttpUtils", "createAccount onReqFailed == " + errMsg);
                if (dialog != null && host != null && !host.isFinishing()) {
                    dialog.onFailure(code, errMsg);
                }
            }

            @Override
            public void onReqSuccess(Object resultString) {

                if (dialog != null && host != null && !host.isFinishing() && CommonUtil.isJsonString(resultString.toString())) {
                    try {
                        Log.e("NHJYHttpUtils", "resetPwd 重置密码 onReqSuccess == " + resultString.toString());
                        JSONObject jsonObject = new JSONObject(resultString.toString());
                        if (jsonObject.optString("code").equals("0")) {
                            // Unlike register and login, success here passes null rather than an
                            // empty string, so a callback that reads its argument must allow for
                            // null.
                            dialog.onSuccess(null);
                        } else {
                            dialog.onFailure(jsonObject.optString("code"), jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 验证验证码的准确性
     */
    public void validateResetCaptcha(final Activity host, String phoneNumber, String verificationCode, final highly.RequestCallback dialog) {

        // Only the phone number and code are sent with the shared fields. No captchaScope is
        // included, so the reset purpose is carried by the path alone.
        JSONObject params = new JSONObject();
        try {
            params.put("source", AppConfig.getInstance().config.optString("signature_msg"));
            params.put("medium", AppConfig.getInstance().config.optString("signature_msg") + "_" + util.BuildInfo.channelCode);
            params.put("areaCode", 86);
            params.put("phoneNumber", phoneNumber);
            params.put("verificationCode", verificationCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = ServerConfig.getInstance().baseUrl + "public/v1/validateResetPwdCaptcha";
        new NHJYRequestManager(host).post(url, params, new highly.RequestCallback() {
            @Override
            public void onReqFailed(String code, String errMsg) {

                Log.e("NHJYHttpUtils", "createAccount onReqFailed == " + errMsg);
                if (dialog != null && host != null && !host.isFinishing()) {
                    dialog.onFailure(code, errMsg);
                }
            }

            @Override
            public void onReqSuccess(Object resultString) {

                if (dialog != null && host != null && !host.isFinishing() && CommonUtil.isJsonString(resultString.toString())) {
                    try {
                        Log.e("NHJYHttpUtils", "validResetPwdCaptcha onReqSuccess == " + resultString.toString());
                        JSONObject jsonObject = new JSONObject(resultString.toString());
                        if (jsonObject.optString("code").equals("0")) {
                            // The data field is handed on as text. optString gives "" when it is
                            // missing and the text form of a number or boolean otherwise, e.g.
                            // true becomes "true".
                            dialog.onSuccess(jsonObject.optString("data"));
                        } else {
                            dialog.onFailure(jsonObject.optString("code"), jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 实名认证：客户 customerUuid 的真实姓名与证件号，成功时交回服务器答的认证状态（data，没有时为 0）
     */
    public void submitKyc(final Activity host, String customerUuid, String realName, String idNumber, final highly.RequestCallback dialog) {

        // Only the customer id, real name and id number are sent. There is no source, medium or
        // area code here, and neither callback path writes to the log.
        JSONObject params = new JSONObject();
        try {
            params.put("customerUuid", customerUuid);
            params.put("realName", realName);
            params.put("idNumber", idNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = ServerConfig.getInstance().baseUrl + "public/v1/kyc";
        new NHJYRequestManager(host).post(url, params, new highly.RequestCallback() {
            @Override
            public void onReqFailed(String code, String errMsg) {
                if (dialog != null && host != null && !host.isFinishing()) {
                    dialog.onFailure(code, errMsg);
                }
            }

            @Override
            public void onReqSuccess(Object resultString) {
                if (dialog != null && host != null && !host.isFinishing() && CommonUtil.isJsonString(resultString.toString())) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultString.toString());
                        if (jsonObject.optString("code").equals("0")) {
                            // optInt turns data into an int: a number 2 or the text "2" both give
                            // 2, while a missing or non-numeric value gives 0. An absent status
                            // therefore looks the same as a status of 0.
                            dialog.onSuccess(jsonObject.optInt("data"));
                        } else {
                            dialog.onFailure(jsonObject.optString("code"), jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        // Only JSONException is caught here, so an unchecked exception thrown by
                        // the caller's onSuccess or onFailure leaves this handler instead of being
                        // printed.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 注销账号
     */
    public void cancelAccount(final Activity host, String phoneNumber, String password, final highly.RequestCallback dialog) {

        // No area code is sent for account removal, only the shared source and medium plus the
        // phone number and password.
        JSONObject params = new JSONObject();
        try {
            params.put("source", AppConfig.getInstance().config.optString("signature_msg"));
            params.put("medium", AppConfig.getInstance().config.optString("signature_msg") + "_" + util.BuildInfo.channelCode);
            params.put("phoneNumber", phoneNumber);
            params.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = ServerConfig.getInstance().baseUrl + "public/v1/users";
        // This request goes to the users path with delete rather than post, but uses the same JSON
        // body style and the same reply handling as the others.
        new NHJYRequestManager(host).delete(url, params, new highly.RequestCallback() {
            @Override
            public void onReqFailed(String code, String errMsg) {

                Log.e("NHJYHttpUtils", "createAccount onReqFailed == " + errMsg);
                if (dialog != null && host != null && !host.isFinishing()) {
                    dialog.onFailure(code, errMsg);
                }
            }

            @Override
            public void onReqSuccess(Object resultString) {

                if (dialog != null && host != null && !host.isFinishing() && CommonUtil.isJsonString(resultString.toString())) {
                    try {
                        Log.e("NHJYHttpUtils", "cancelAccount 注销账号 onReqSuccess == " + resultString.toString());
                        JSONObject jsonObject = new JSONObject(resultString.toString());
                        if (jsonObject.optString("code").equals("0")) {
                            // Success passes an empty string. This method changes nothing locally,
                            // so any clean-up after removal is up to the caller.
                            dialog.onSuccess("");
                        } else {
                            dialog.onFailure(jsonObject.optString("code"), jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
