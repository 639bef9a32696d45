/*
 * Sends error reports for the live detection SDK as HTTP GET requests. A caller gets the shared
 * instance from a() and then calls a(type, token, tag, message, detail). That call stores the
 * values in the nested b record and runs b() right away to build and send the request. Every value
 * is kept in fields of the one instance, so each report overwrites the one before it.
 */
package com.netease.nis.alivedetected.e;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.netease.nis.alivedetected.AliveDetector;
import com.netease.nis.basesdk.HttpUtil;
import com.netease.nis.basesdk.Logger;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class d {
    @SuppressLint("StaticFieldLeak")
    public static volatile d a;
    public Context d;
    public final b c = new b();

    /**
     * Double-checked locking: the volatile field makes the finished instance visible to other
     * threads, and the second null check inside the lock stops two threads that both saw null from
     * each creating an instance.
     */
    public static d a() {
        if (a == null) {
            synchronized (d.class) {
                if (a == null) {
                    a = new d();
                }
            }
        }
        return a;
    }

    public final void b() {

        // Types 2, 8 and 9 are only reported while the static switch b is set
        if (!b && (this.c.i.equals("2") || this.c.i.equals("8") || this.c.i.equals("9"))) {
            return;
        }
        // This global opt-out is checked after the type filter, and either check returns before
        // any request is made.
        if (!AliveDetector.isAllowedUploadInfo) {
            return;
        }
        String urlBuilder = "pid=" + "liveperson" +
                "&bid=" + this.c.a +
                "&token=" + this.c.c +
                "" + this.c.b +
                "" + this.c.g +
                "&model=" + this.c.f +
                "&version=" + this.c.h +
                "" + this.c.d +
                "&dns=" + this.c.e +
                "&type=" + this.c.i +
                "&name=" + "" +
                "&value=" + "";

        JSONObject jsonObject = new JSONObject();
        String extraJson;
        try {
            jsonObject.put("", this.c.j.a);
            jsonObject.put("", this.c.j.b);
            jsonObject.put("", this.c.j.c);
            jsonObject.put("", this.c.j.d);
            extraJson = jsonObject.toString();
        } catch (JSONException e) {
            Logger.e(e.getMessage());
            extraJson = null;
        }

        // The JSON is encoded once, appended, and then encoded again together with the query, so
        // its characters are escaped twice; for example '{' becomes '%7B' and then '%257B'.
        String url = "" + URLEncoder.encode(urlBuilder + URLEncoder.encode(extraJson));

        // Both callbacks only log, so a failed report is dropped and not retried.
        HttpUtil.doGetRequestByForm(url, new HttpUtil.ResponseCallBack() {
            @Override
            public void onError(int i, String s) {
                Logger.e("error report failed:" + s);
            }

            @Override
            public void onSuccess(String s) {
                Logger.d("error report success:" + s);
            }
        });
    }

    public static boolean b;

    public void a(String type, String token, String tag, String message, String detail) {
        a(String.valueOf(System.currentTimeMillis()), type, token, tag, message, detail, "");
        b();
    }

    /**
     * Mutable record of one report's values, filled by d.a(...) before each send; its nested a
     * holds tag, message, detail and remark in that order.
     */
    public static class b {
        public static class a {
            public String a, b, c, d;
        }

        public String a, c;
        public String g;

        public String d;
        public String b;

        public String f;
        public String h;
        public String i;
        public String e;
        public a j = new a();
    }

    /**
     * A null or empty token, tag, message, detail or remark is stored as "", while timestamp and
     * type are stored as given; for example, a null detail becomes "" in j.c.
     */
    public final void a(String timestamp, String type, String token, String tag, String message, String detail, String remark) {

        this.c.b = timestamp;
        this.c.i = type;
        if (!TextUtils.isEmpty(token)) {
            this.c.c = token;
        } else {
            this.c.c = "";
        }
        if (!TextUtils.isEmpty(tag)) {
            this.c.j.a = tag;
        } else {
            this.c.j.a = "";
        }
        if (!TextUtils.isEmpty(message)) {
            this.c.j.b = message;
        } else {
            this.c.j.b = "";
        }
        if (!TextUtils.isEmpty(detail)) {
            this.c.j.c = detail;
        } else {
            this.c.j.c = "";
        }
        if (!TextUtils.isEmpty(remark)) {
            this.c.j.d = remark;
        } else {
            this.c.j.d = "";
        }
    }
}
