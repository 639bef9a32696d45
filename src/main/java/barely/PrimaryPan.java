/*
 * Runs an update check in stages. interrogator first probes a list of resource base addresses
 * through backstairs, biedermeier and elaboration, and when that finishes it calls nombles, which
 * posts a parameter map to an update endpoint. If the reply carries a new file path, nous rewrites
 * the host of its version value and shamoy fetches and applies the configuration found there,
 * possibly prompting for a restart through biform. Each outcome is reported to the science.JetSelf
 * callback in shammy: codes 1 and 2 go to its ventrodorsal method, and code 1 goes to hula. The
 * static flag backstairs is shared by every instance and blocks a second update request while one
 * is pending.
 */
package barely;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import fishing.JetSelf;

import highly.ByMexican;
import highly.ChairHand;
import highly.ProcessWise;
import highly.ResistPrivate;

import hyh.ph.bn.R;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reflect.citizen.devote.VersionInfo;

import strategy.ClassicJacket;
import strategy.SilentGate;
import strategy.SpinWell;
import strategy.WishMoral;

public class PrimaryPan extends JetSelf {

    /**
     * Log tag used by every Log call in this class.
     */
    public String helix = newly.JetSelf.ventrodorsal("", "");

    /**
     * Set true by nombles before the request is sent and reset on a reply, on a failure, or when
     * building the parameters throws. While it is true, nombles reports code 1 at once and sends
     * nothing.
     */
    public static boolean backstairs;

    /**
     * Receives every outcome of the check. It is set only in the constructor.
     */
    public science.JetSelf shammy;
    /**
     * Filled by nombles and sent again as request parameters by shamoy, so shamoy relies on
     * nombles having run first.
     */
    public HashMap lanital = new HashMap<>();      //请求参数
    /**
     * JSON form of lanital, made by the inherited ventrodorsal serializer and posted as the
     * request body in nombles.
     */
    public String grenadier = "";      //请求参数json

    public PrimaryPan(science.JetSelf cb) {
        this.shammy = cb;
    }

    /**
     * Starts one request per base address at the same time and lets the fastest answer win. Only
     * the first success records its index under md5 and completes the callback, and failures
     * complete it only when every address has failed. Example with 3 addresses: fail, succeed,
     * fail gives one completion from the success, since failures stops at 2 and never reaches 3.
     * With an empty array no request is made and the callback is never completed.
     */
    public final void elaboration(JSONArray urlArray, String url, String md5, WishMoral<Void> callback) {
        AtomicBoolean isCompleted = new AtomicBoolean(false);
        AtomicInteger failures = new AtomicInteger(0);
        try {
            for (int i = 0; i < urlArray.length(); i++) {
                String imgUrl = urlArray.getString(i) + url;
                // The loop index is copied so the anonymous callback can capture it.
                int fi = i;
                ProcessWise.interrogator(suffer.PrimaryPan.munich())
                        .nombles(imgUrl, new HashMap<>(), ancient.JetSelf.doings(), new ByMexican<Object>() {
                            @Override
                            public void ventrodorsal(Object obj) {
                                if (!isCompleted.get()) {
                                    Log.d(helix, newly.JetSelf.ventrodorsal("", "") + md5 + newly.JetSelf.ventrodorsal("", "") + fi + newly.JetSelf.ventrodorsal("", "") + imgUrl);
                                    // Stores which address index answered, keyed by md5, which is
                                    // the key passed down from biedermeier.
                                    ChairHand.laparotome().hematoma(md5, fi);
                                    isCompleted.set(true);
                                    callback.onComplete();
                                }
                            }

                            @Override
                            public void hula(String errorCode, String msg) {
                                Log.d(helix, newly.JetSelf.ventrodorsal("", "") + imgUrl);
                                // The callback completes only when the failure count equals the
                                // number of addresses, which means every request has failed.
                                if (failures.incrementAndGet() == urlArray.length()) callback.onComplete();
                            }
                        });
            }
        } catch (JSONException e) {
            // If an entry cannot be read as a string, the callback is completed first and the
            // wrapped exception is then rethrown to the caller.
            Log.d(helix, newly.JetSelf.ventrodorsal("", "") + md5);
            callback.onComplete();
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the observable lazily: biedermeier runs through SpinWell.munich, and that call's
     * callback becomes the completion signal.
     */
    public final SilentGate<Void> backstairs(JSONArray urlArray, String type, String key) {
        Log.d(helix, newly.JetSelf.ventrodorsal("", "") + urlArray.length() + newly.JetSelf.ventrodorsal("", "") + type);
        return SpinWell.munich(callback -> biedermeier(urlArray, key, type, callback));
    }

    /**
     * A null array also takes the direct path and records index 0. The type argument only chooses
     * the suffix appended to each address. The key is passed as elaboration's md5 argument.
     */
    private void biedermeier(JSONArray urlArray, String key, String type, WishMoral<Void> callback) throws Exception {
        // 地址数不为 1 时逐个尝试，否则直接记下序号 0
        if (null != urlArray && urlArray.length() != 1) {
            elaboration(urlArray, type.equals(newly.JetSelf.ventrodorsal("", "")) ? newly.JetSelf.ventrodorsal("", "") : "", key, callback);
            return;
        }
        ChairHand.laparotome().hematoma(key, 0);
        callback.onComplete();
    }

    /**
     * 弹出重启对话框，确认后重启应用
     */
    public void biform() {
        // Works with the activity returned by ActivityStack. Only a point.JetSelf activity gets
        // the dialog; for any other activity, or none, nothing happens.
        Activity activity = util.ActivityStack.hulda().ventrodorsal();
        if (activity instanceof point.JetSelf) {
            // The dialog is built and shown on the UI thread, because this may be called from a
            // network callback.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    respond.UpgradeDialog dialog = new respond.UpgradeDialog((point.JetSelf) activity, suffer.PrimaryPan.imprudent(R.string.dialog_exit_title),
                            suffer.PrimaryPan.imprudent(R.string.dialog_exit_conntent), "",
                            new Handler(), suffer.PrimaryPan.imprudent(R.string.dialog_exit_pos), true, new respond.UpgradeDialog.UpgradeListener() {
                        @Override
                        public void onButtonClick(int i) {
                            // Only the tv_instant_upgrade button restarts the app. Other button
                            // ids do nothing here.
                            if (i == R.id.tv_instant_upgrade) {
                                // The restart intent clears the task and relaunches the launcher
                                // activity. It is started before the process is killed so that the
                                // new launch is already queued.
                                Intent intent = Intent.makeRestartActivityTask(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent());
                                activity.startActivity(intent);
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        }
                    });
                    if (!dialog.isShowing()) {
                        dialog.show();
                        // The dialog cannot be cancelled or dismissed by touching outside, so
                        // leaving it needs a button.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                    }
                }
            });
        }
    }

    /**
     * 先下载资源，完成后请求更新接口
     */
    public void interrogator(Activity context, boolean force) {
        // Stores the activity in the inherited hulda field, which nombles later uses to send its
        // request.
        hulda = context;
        Log.d(helix, newly.JetSelf.ventrodorsal("", ""));

        ArrayList<SilentGate<Void>> patchObservables = new ArrayList<>();
        // Only one observable is added, built from the address list peenge of the SilentGate
        // singleton.
        patchObservables.add(backstairs(highly.SilentGate.abattage().peenge, newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "")));
        // Only onComplete acts. The subscription, value and error handlers are empty, so an error
        // from the probe never reaches nombles.
        SpinWell.interrogator(patchObservables).biedermeier(neither.JetSelf.hula()).ventrodorsal(new ClassicJacket<Void>() {
            @Override
            public void hula(disposal.Disposable d) {
            }

            @Override
            public void hulda(Void unused) {
            }

            @Override
            public void ventrodorsal(Throwable throwable) {
            }

            @Override
            public void onComplete() {
                Log.d(helix, newly.JetSelf.ventrodorsal("", ""));
                highly.SilentGate.abattage().reluctate();
                nombles(context, force);
            }
        });

    }

    /**
     * The guard flag stops overlapping checks. A caller that arrives while a check is pending gets
     * code 1 instead of a second request.
     */
    public void nombles(Activity context, boolean force) {
        if (backstairs) {
            shammy.ventrodorsal(1, "");
            return;
        }
        backstairs = true;
        try {
            // The version number decides one of the parameter values and is also built into
            // another value.
            int version = refugee.JetSelf.ventrodorsal();
            lanital.put(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal((version == 10 ? "" : ""), (version == 10 ? "" : "")));
            lanital.put(newly.JetSelf.ventrodorsal("", ""), symbol.ChannelHelper.channelId);
            lanital.put(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            lanital.put(newly.JetSelf.ventrodorsal("", ""), highly.SpinWell.helix());
            lanital.put(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + version + newly.JetSelf.ventrodorsal("", ""));
            lanital.put(newly.JetSelf.ventrodorsal("", ""), ResistPrivate.procuratorship().hulda.optString(newly.JetSelf.ventrodorsal("", "")));
            lanital.put(newly.JetSelf.ventrodorsal("", ""), ChairHand.laparotome().procuratorship());
            // Serializes the whole map at once, so the body is fixed at this point. Later changes
            // to lanital only affect shamoy's parameters.
            grenadier = this.ventrodorsal.toJson(lanital);
            Log.i(helix, newly.JetSelf.ventrodorsal("", "") + grenadier);
        } catch (Exception e) {
            backstairs = false;
            shammy.ventrodorsal(1, "");
        }

        // The same url is reused after the reply as the source of the host that nous puts into the
        // version value.
        String url = highly.SilentGate.abattage().helix + newly.JetSelf.ventrodorsal("", "");
        ProcessWise.interrogator(hulda).elaboration(url, grenadier, "", new ByMexican<Object>() {
            @Override
            public void ventrodorsal(Object obj) {
                try {
                    // The flag is cleared before the reply is parsed, so a parsing exception still
                    // allows a later check.
                    backstairs = false;
                    Log.i(helix, newly.JetSelf.ventrodorsal("", "") + obj.toString());

                    VersionInfo.Data data = PrimaryPan.this.ventrodorsal.fromJson(obj.toString(), VersionInfo.class).getData();
                    String patchUrl = data.getFilePath();
                    String zipMd5 = data.getVersion();
                    Log.i(helix, ChairHand.laparotome().shammy() + newly.JetSelf.ventrodorsal("", "") + patchUrl);
                    // An empty path, or one equal to the stored path, means nothing new: code 1.
                    if (TextUtils.isEmpty(patchUrl) || ChairHand.laparotome().shammy().equals(patchUrl)) {
                        shammy.ventrodorsal(1, "");
                    } else {
                        // The version field is treated as a URL here. Its host is swapped for the
                        // endpoint's host, and shamoy then requests it.
                        zipMd5 = nous(url, zipMd5);   //替换更新包域名
                        Log.i(helix, zipMd5);
                        shamoy(context, patchUrl, zipMd5, force);
                    }
                } catch (Exception e) {
                    shammy.ventrodorsal(1, "");
                    Log.d(helix, newly.JetSelf.ventrodorsal("", "") + e.getMessage());
                }
            }

            @Override
            public void hula(String code, String msg) {
                Log.d(helix, newly.JetSelf.ventrodorsal("", "") + msg);
                backstairs = false;
                // A network failure reports code 2. Every other outcome in this class reports code
                // 1.
                shammy.ventrodorsal(2, "");//连接失败
            }
        });
    }

    /**
     * 将md5中的HOST替换为url中的HOST
     */
    public final String nous(String url, String md5) {
        try {
            java.net.URL url1 = new java.net.URL(url);
            String host1 = url1.getHost();
            int port1 = url1.getPort();
            String hostAndPort1;
            if (url.contains(newly.JetSelf.ventrodorsal("", ""))) {
                hostAndPort1 = newly.JetSelf.ventrodorsal("", "") + host1;
            } else {
                hostAndPort1 = newly.JetSelf.ventrodorsal("", "") + host1;
            }
            if (port1 != -1) {
                hostAndPort1 = hostAndPort1 + newly.JetSelf.ventrodorsal("", "") + port1;
            }
            Log.i(helix, newly.JetSelf.ventrodorsal("", "") + hostAndPort1);

            java.net.URL url2 = new java.net.URL(md5);
            String host2 = url2.getHost();
            int port2 = url2.getPort();
            String hostAndPort2;
            if (md5.contains(newly.JetSelf.ventrodorsal("", ""))) {
                hostAndPort2 = newly.JetSelf.ventrodorsal("", "") + host2;
            } else {
                hostAndPort2 = newly.JetSelf.ventrodorsal("", "") + host2;
            }
            if (port2 != -1) {
                hostAndPort2 = hostAndPort2 + newly.JetSelf.ventrodorsal("", "") + port2;
            }
            Log.i(helix, newly.JetSelf.ventrodorsal("", "") + hostAndPort2);
            return md5.replace(hostAndPort2, hostAndPort1);
        } catch (MalformedURLException e) {
            return md5;
        }
    }

    /**
     * 判断公共资源是否有变更
     */
    public final boolean shammy(JSONArray oldArray, JSONArray newArray) {
        // Both arrays are turned into RecordList objects. A different size counts as a change at
        // once.
        demonstration.RecordList oldJson = appreciate.PrimaryPan.interrogator(oldArray);
        demonstration.RecordList newJson = appreciate.PrimaryPan.interrogator(newArray);
        if (oldJson.lanital() != newJson.lanital())
            return true;
        // Records are compared by position with !=, so the same entries in a different order also
        // count as a change.
        for (int i = 0; i < oldJson.lanital(); i++) {
            if (oldJson.shammy(i).helix(newly.JetSelf.ventrodorsal("", "")) != newJson.shammy(i).helix(newly.JetSelf.ventrodorsal("", "")))
                return true;
        }
        return false;
    }

    /**
     * 请求更新配置，并按结果决定是否重启
     */
    public void shamoy(Activity context, String patchUrl, String md5, boolean force) {
        // The old array is read before the request, because the success path below writes the new
        // configuration. Comparing afterwards would compare the server data with itself.
        JSONArray oldJsonArray = ResistPrivate.procuratorship().hulda.optJSONArray(newly.JetSelf.ventrodorsal("", ""));
        // Requests the rewritten URL, sending the same parameter map that nombles built.
        ProcessWise.interrogator(context).nombles(md5, lanital, "", new ByMexican<Object>() {

            @Override
            public void ventrodorsal(Object obj) {
                try {
                    String string = obj.toString().trim();
                    JSONObject jsonObject = new JSONObject(string);
                    // A reply without the required key is treated as having no update.
                    if (!jsonObject.has(newly.JetSelf.ventrodorsal("", ""))) {
                        Log.i(helix, newly.JetSelf.ventrodorsal("", ""));
                        shammy.ventrodorsal(1, "");
                        return;
                    }
                    if (ResistPrivate.procuratorship().reluctate() && !jsonObject.optBoolean(newly.JetSelf.ventrodorsal("", ""))) {
                        Log.i(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                        shammy.ventrodorsal(1, "");
                        return;
                    }
                    // The configuration is applied only when the stored value equals the value in
                    // the reply. Applying means storing patchUrl, writing the raw reply to a file
                    // under the hula path, and calling armomancy.
                    if (ResistPrivate.procuratorship().hulda.optInt(newly.JetSelf.ventrodorsal("", "")) == jsonObject.optInt(newly.JetSelf.ventrodorsal("", ""))) {
                        ChairHand.laparotome().superfetate(patchUrl);
                        encourage.son.pepper.vs.FileStore.write(ResistPrivate.procuratorship().hula + highly.SpinWell.helix(), string);
                        ResistPrivate.procuratorship().armomancy();
                        Log.i(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                        boolean patch = jsonObject.optBoolean(newly.JetSelf.ventrodorsal("", ""));
                        JSONArray serverArray = jsonObject.optJSONArray(newly.JetSelf.ventrodorsal("", ""));
                        // A forced check with the patch flag set prompts for a restart. Otherwise
                        // a restart is prompted only when the common resources changed and munich
                        // equals 3. In both cases the splash is dismissed and cleared, and the
                        // method returns without calling shammy.hula.
                        if (force && patch) {
                            biform();
                            if (null != suffer.PrimaryPan.munich().splashPan) {
                                suffer.PrimaryPan.munich().splashPan.dismiss(null);
                                suffer.PrimaryPan.munich().splashPan = null;
                            }
                            return;
                        } else if (shammy(oldJsonArray, serverArray) && ChairHand.laparotome().munich == 3) {
                            biform();
                            if (null != suffer.PrimaryPan.munich().splashPan) {
                                suffer.PrimaryPan.munich().splashPan.dismiss(null);
                                suffer.PrimaryPan.munich().splashPan = null;
                            }
                            return;
                        }
                        // The configuration was applied and no restart is needed, so the success
                        // code goes to hula instead of ventrodorsal.
                        shammy.hula(1);
                    } else {
                        shammy.ventrodorsal(1, "");
                    }

                } catch (Exception e) {
                    Log.d(helix, newly.JetSelf.ventrodorsal("", "") + e.getMessage());
                    shammy.ventrodorsal(1, "");
                }
            }

            @Override
            public void hula(String code, String msg) {
                shammy.ventrodorsal(1, "");
                spiritual.JetSelf.hula(helix, newly.JetSelf.ventrodorsal("", "") + msg);
            }

        });
    }

    /**
     * Static forwarder for callers that hold an instance: it returns shammy's result for the two
     * arrays.
     */
    public static boolean grenadier(PrimaryPan pan, JSONArray oldArray, JSONArray newArray) {
        return pan.shammy(oldArray, newArray);
    }

    /**
     * Static forwarder to nous: it rewrites the host of md5 using url.
     */
    public static String lanital(PrimaryPan pan, String url, String md5) {
        return pan.nous(url, md5);
    }
}
