/*
 * Runs a network diagnostic screen. It shows app, device and network details, then resetState
 * sends one HTTP probe to every base URL in twelve route lists from RouteConfig, and tags each
 * probe with its own check key. Each probe callback builds a JSON record and passes it to
 * onSpeedResult, which appends it to the shared results array and updates a percentage. When the
 * count reaches the total number of URLs, it starts a ping, asks NetworkApi for a summary that
 * showResult renders, and notifies RouteConfig. A 20-second timer shows the failure layout unless
 * showResult cancels it first, and signIn submits the collected results.
 */
package watch.portrait.traffic.head;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import ancient.CommonParams;
import bridge.AlertDialogs;
import highly.AppInfo;
import department.OnDialogClickListener;
import episode.JsonHelper;
import highly.HttpRequester;
import highly.NetworkStatus;
import highly.RequestCallback;
import highly.RouteConfig;
import highly.RouteSelector;

import hyh.ph.bn.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import money.SettingsActionHandler;
import highly.CommonDialog;
import newly.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import point.BaseActivity;
import rarely.ConfirmDialogs;
import suffer.ResUtils;
import virus.NetworkApi;

public class NetworkCheckActivity extends BaseActivity {
    /**
     * 提示界面 - 加载
     */
    public TextView loadingView;
    /**
     * 提示界面 - 提示1
     */
    public TextView tipsView1;
    /**
     * 结果显示界面
     */
    public View resultLayout;
    /**
     * 结果显示失败界面
     */
    public View resultFailLayout;
    /**
     * Submits the report; showLoading and hideLoading swap its text and background and toggle
     * whether it can be clicked while the submit request is pending.
     */
    public TextView signInButton;
    /**
     * 提示界面按钮
     */
    public TextView errorTipsBtn1;
    /**
     * Clicking it reruns the whole check through resetState.
     */
    public TextView errorTipsBtn2;
    /**
     * 结果界面
     */
    public TextView titleView1;
    /**
     * Filled with manufacturer and model in initData.
     */
    public TextView titleView2;
    /**
     * titleView3, titleView4 and titleView6 are filled in showResult from fields of the server's
     * data object; titleView5 shows NetworkStatus.describe().
     */
    public TextView titleView3;
    public TextView titleView4;
    public TextView titleView5;
    public TextView titleView6;
    /**
     * Status line: a fixed string in initData, replaced by the formatted statusText in showResult.
     */
    public TextView titleView7;

    /**
     * One record per finished probe, in arrival order, plus the record pingNetwork adds
     * afterwards; its length drives the progress count, and signIn sends it whole. resetState
     * replaces it on each run.
     */
    public JSONArray results;
    public String tag = StringDecoder.decode("", "");
    /**
     * The pending timeout; cancelTimeout sets it to null, so repeated cancels do nothing.
     */
    public TimerTask timeoutTask;
    /**
     * Total URLs across the twelve route lists, e.g. three URLs in each list gives 36; it matches
     * one record per request.
     */
    public int expectedCount = 0;
    /**
     * Kept equal to results.length() after each probe record.
     */
    public int completedCount = 0;
    public Timer timer = new Timer();
    /**
     * Set only by the timeout handler; once true, onSpeedResult drops late records. resetState
     * clears it.
     */
    public boolean finished = false;
    /**
     * Cleared by any probe that fails outright or whose reply is not wrapped JSON; a wrapped reply
     * with an unaccepted token leaves it unchanged.
     */
    public boolean noFailures = true;
    /**
     * Per check key: true once any URL for that key returned an accepted token.
     */
    public ConcurrentHashMap<String, Boolean> resultFlags;
    /**
     * Keys whose first successful URL index has already been saved to RouteSelector during this
     * run.
     */
    public ConcurrentHashMap<String, Boolean> reportedKeys;
    /**
     * 网络检测结果状态
     */
    public String statusText = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_network;
    }

    @Override
    public void initView() {
        // Binds the views and routes all three buttons to this activity's onClick.
        titleBar.setAppTitle(ResUtils.getString(R.string.app_network_title));

        loadingView = findViewById(R.id.loading_view);
        tipsView1 = findViewById(R.id.tips_view1);
        resultLayout = findViewById(R.id.result_layout);
        resultFailLayout = findViewById(R.id.result_fail_layout);
        signInButton = findViewById(R.id.sign_in_button);
        errorTipsBtn1 = findViewById(R.id.error_tips_btn1);
        errorTipsBtn2 = findViewById(R.id.error_tips_btn2);

        titleView1 = findViewById(R.id.title_view1);
        titleView2 = findViewById(R.id.title_view2);
        titleView3 = findViewById(R.id.title_view3);
        titleView4 = findViewById(R.id.title_view4);
        titleView5 = findViewById(R.id.title_view5);
        titleView6 = findViewById(R.id.title_view6);
        titleView7 = findViewById(R.id.title_view7);

        signInButton.setOnClickListener(this);
        errorTipsBtn1.setOnClickListener(this);
        errorTipsBtn2.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Static info is filled once here; resetState then starts the first run, and the retry
        // button calls resetState again without redoing this part.
        titleView1.setText(StringDecoder.decode("", "") + AppInfo.getVersionName());
        titleView2.setText(Build.MANUFACTURER + " " + Build.MODEL);
        titleView5.setText(NetworkStatus.describe());
        titleView7.setText(ResUtils.getString(R.string.app_network_status2));
        titleView7.setTextColor(getResources().getColor(R.color.color_chart_a));

        resetState();
    }
    /**
     * 重置状态
     */
    public final void resetState() {
        // Show only the loading view so that a rerun starts from the same screen as the first run.
        loadingView.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        resultFailLayout.setVisibility(View.GONE);

        finished = false;
        noFailures = true;
        // The timeout is armed before any probe is sent, so a run in which no record arrives still
        // ends on the failure layout after 20 seconds.
        scheduleTimeout();
        // Fresh containers each run, so records and flags from an earlier run never count toward
        // the new expectedCount. If all twelve lists are empty, expectedCount is 0, no record ever
        // arrives, and only the timeout ends the run.
        results = new JSONArray();
        resultFlags = new ConcurrentHashMap<>();
        reportedKeys = new ConcurrentHashMap<>();
        expectedCount = (RouteConfig.getInstance().firstRoutes.length() + RouteConfig.getInstance().secondRoutes.length() + RouteConfig.getInstance().thirdRoutes.length() + RouteConfig.getInstance().fourthRoutes.length()
        + RouteConfig.getInstance().fifthRoutes.length() + RouteConfig.getInstance().sixthRoutes.length() + RouteConfig.getInstance().seventhRoutes.length() + RouteConfig.getInstance().eighthRoutes.length()
        + RouteConfig.getInstance().ninthRoutes.length() + RouteConfig.getInstance().tenthRoutes.length() + RouteConfig.getInstance().eleventhRoutes.length() + RouteConfig.getInstance().twelfthRoutes.length());
        completedCount = 0;

        // Seed each check key with false. showResult unboxes these entries with &&, and Map.get
        // returns null for a key that was never put.
        resultFlags.put(StringDecoder.decode("", ""), false);
        resultFlags.put(StringDecoder.decode("", ""), false);
        resultFlags.put(StringDecoder.decode("", ""), false);
        resultFlags.put(StringDecoder.decode("", ""), false);
        resultFlags.put(StringDecoder.decode("", ""), false);
        resultFlags.put(StringDecoder.decode("", ""), false);
        resultFlags.put(StringDecoder.decode("", ""), false);
        resultFlags.put(StringDecoder.decode("", ""), false);
        resultFlags.put(StringDecoder.decode("", ""), false);
        resultFlags.put(StringDecoder.decode("", ""), false);
        resultFlags.put(StringDecoder.decode("", ""), false);
        resultFlags.put(StringDecoder.decode("", ""), false);

        // One probe call per route list, each with its own key; each URL in a list produces
        // exactly one record through deliverSpeed.
        probe(RouteConfig.getInstance().firstRoutes, StringDecoder.decode("", ""));
        probe(RouteConfig.getInstance().secondRoutes, StringDecoder.decode("", ""));
        probe(RouteConfig.getInstance().thirdRoutes, StringDecoder.decode("", ""));
        probe(RouteConfig.getInstance().fourthRoutes, StringDecoder.decode("", ""));
        probe(RouteConfig.getInstance().fifthRoutes, StringDecoder.decode("", ""));
        probe(RouteConfig.getInstance().sixthRoutes, StringDecoder.decode("", ""));
        probe(RouteConfig.getInstance().seventhRoutes, StringDecoder.decode("", ""));
        probe(RouteConfig.getInstance().eighthRoutes, StringDecoder.decode("", ""));

        probe(RouteConfig.getInstance().ninthRoutes, StringDecoder.decode("", ""));
        probe(RouteConfig.getInstance().tenthRoutes, StringDecoder.decode("", ""));
        probe(RouteConfig.getInstance().eleventhRoutes, StringDecoder.decode("", ""));
        probe(RouteConfig.getInstance().twelfthRoutes, StringDecoder.decode("", ""));
    }

    /**
     * 显示结果
     */
    public final void showResult(JSONObject speedSet) {
        // Three outcomes. With no failures, status3 is shown. If some URL failed but every key
        // still had one accepted URL, status2 is shown with the same green styling. Otherwise
        // status1 is shown with warning colours. Example: one URL for a key times out while
        // another URL for the same key returns an accepted token; noFailures is false but the flag
        // is true, so the middle branch is taken.
        if (noFailures) {
            statusText = ResUtils.getString(R.string.app_network_status3);
            titleView7.setTextColor(getResources().getColor(R.color.color_chart_a));
            tipsView1.setTextColor(getResources().getColor(R.color.color_b));
            tipsView1.setText(ResUtils.getString(R.string.app_network_ok_tips1));
            tipsView1.setBackgroundColor(getResources().getColor(R.color.color_ECFCD7));
        } else {
            if (resultFlags.get(StringDecoder.decode("", "")) && resultFlags.get(StringDecoder.decode("", ""))
                    && resultFlags.get(StringDecoder.decode("", "")) && resultFlags.get(StringDecoder.decode("", ""))
                    && resultFlags.get(StringDecoder.decode("", "")) && resultFlags.get(StringDecoder.decode("", ""))
                    && resultFlags.get(StringDecoder.decode("", "")) && resultFlags.get(StringDecoder.decode("", ""))
                    && resultFlags.get(StringDecoder.decode("", "")) && resultFlags.get(StringDecoder.decode("", ""))
                    && resultFlags.get(StringDecoder.decode("", "")) && resultFlags.get(StringDecoder.decode("", ""))) {
                statusText = ResUtils.getString(R.string.app_network_status2);
                titleView7.setTextColor(getResources().getColor(R.color.color_chart_a));
                tipsView1.setTextColor(getResources().getColor(R.color.color_b));
                tipsView1.setText(ResUtils.getString(R.string.app_network_ok_tips1));
                tipsView1.setBackgroundColor(getResources().getColor(R.color.color_ECFCD7));
            } else {
                statusText = ResUtils.getString(R.string.app_network_status1);
                titleView7.setTextColor(getResources().getColor(R.color.color_chart_b));
                tipsView1.setTextColor(getResources().getColor(R.color.color_e));
                tipsView1.setText(ResUtils.getString(R.string.app_network_ok_tips2));
                tipsView1.setBackgroundColor(getResources().getColor(R.color.color_p));
            }
        }
        // statusText is kept in the field because signIn later sends it with the results.
        titleView7.setText(ResUtils.formatString(R.string.app_network_status, statusText));

        // Cancel before showing the result so the timer cannot replace this layout with the
        // failure layout afterwards.
        cancelTimeout();
        // optString yields an empty string for an absent field, so missing values show as blank
        // text.
        titleView3.setText(speedSet.optString(StringDecoder.decode("", "")));
        titleView4.setText(speedSet.optString(StringDecoder.decode("", "")));
        titleView6.setText(speedSet.optString(StringDecoder.decode("", "")));

        loadingView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);

        boom.JetSelf.ventrodorsal().hula(StringDecoder.decode("", ""), new Bundle());
    }
    /**
     * 显示提示框
     */
    public final void showResultDialog(int status) {
        // Status 1 and 2 show a single-button dialog that closes the activity on any button. Any
        // other value (signIn uses 3) shows a two-button dialog: the positive button resubmits
        // through signIn, and the other runs SettingsActionHandler.
        if (status == 1) {
            CommonDialog dialog = AlertDialogs.create(this, "", ResUtils.getString(R.string.app_network_tips1), ResUtils.getString(R.string.btn_ok));
            dialog.setOnButtonClickListener(new OnDialogClickListener() {
                @Override
                public void onClick(int buttonType) {
                    finish();
                }
            });
            dialog.show();
        } else if (status == 2) {
            CommonDialog dialog = AlertDialogs.create(this, "", ResUtils.getString(R.string.app_network_tips3), ResUtils.getString(R.string.btn_ok));
            dialog.setOnButtonClickListener(new OnDialogClickListener() {
                @Override
                public void onClick(int buttonType) {
                    finish();
                }
            });
            dialog.show();
        } else {
            ConfirmDialogs.create(this, "", ResUtils.getString(R.string.app_network_tips2), ResUtils.getString(R.string.btn_again_sbumit), ResUtils.getString(R.string.dialog_to_btn_contact_2), new OnDialogClickListener() {
                @Override
                public void onClick(int buttonType) {
                    if (buttonType == R.id.action_btn_pos) {
                        deliverSignIn(NetworkCheckActivity.this);
                    } else {
                        /**
                         * 在线客服
                         */
                        new SettingsActionHandler().requestPermissions(activeActivity, false);
                    }
                }
            }).show();
        }
    }

    public final void signIn() {
        // The api instance is created lazily and shared with fetchResult. statusText stays empty
        // if showResult has not run yet.
        if (api == null) {
            api = new NetworkApi();
        }

        // Disables the button until one of the callbacks calls hideLoading, which blocks double
        // submits.
        showLoading();
        api.submitReport(activeActivity, statusText, results, new RequestCallback() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                hideLoading();
                // One specific failure code maps to dialog 2; every other failure maps to dialog
                // 3.
                if (errCode.equals(StringDecoder.decode("", ""))) {
                    deliverDialog(NetworkCheckActivity.this, 2);
                } else {
                    deliverDialog(NetworkCheckActivity.this, 3);
                }
                Log.d(tag, StringDecoder.decode("", "") + errCode + StringDecoder.decode("", "") + errMsg);
            }
            @Override
            public void onSuccess(Object response) {
                hideLoading();
                Log.d(tag, StringDecoder.decode("", "") + response.toString());
                try {
                    // Every reply path ends in exactly one dialog. Within a wrapped reply, the
                    // token field selects 1, 2 or 3; an unwrapped reply or a parse error also
                    // gives 3.
                    if (JsonHelper.isWrapped(response.toString())) {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String token = jsonObject.optString(StringDecoder.decode("", ""));
                        Log.d(tag, StringDecoder.decode("", "") + token);
                        if (token.equals(StringDecoder.decode("", ""))) {
                            deliverDialog(NetworkCheckActivity.this, 1);
                        } else if (token.equals(StringDecoder.decode("", ""))) {
                            deliverDialog(NetworkCheckActivity.this, 2);
                        } else {
                            deliverDialog(NetworkCheckActivity.this, 3);
                        }
                    } else {
                        deliverDialog(NetworkCheckActivity.this, 3);
                    }
                } catch (Exception e) {
                    deliverDialog(NetworkCheckActivity.this, 3);
                }
            }
        });
    }

    public NetworkApi api;
    /**
     * 开始访问接口
     */
    public final void fetchResult() {
        // Called only once all probe records are in. A wrapped reply with the expected code passes
        // its data object to showResult. A failure or any other code is only logged, so the
        // loading view stays until the pending 20-second timeout shows the failure layout.
        if (api == null) {
            api = new NetworkApi();
        }
        api.requestNetworkInfo(activeActivity, new RequestCallback() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                Log.d(tag, StringDecoder.decode("", "") + errCode + StringDecoder.decode("", "") + errMsg);
            }
            @Override
            public void onSuccess(Object result) {
                try {
                    if (JsonHelper.isWrapped(result.toString())) {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String errCode = jsonObject.optString(StringDecoder.decode("", ""));
                        Log.d(tag, StringDecoder.decode("", "") + errCode + StringDecoder.decode("", "") + result);
                        if (errCode.equals(StringDecoder.decode("", ""))) {
                            deliverResult(NetworkCheckActivity.this, jsonObject.optJSONObject(StringDecoder.decode("", "")));
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 测试作业
     * @param array 线路
     * @param key 检测项
     */
    public final void probe(JSONArray array, String key) {
        // 按检测项选择请求路径
        int keyIndex;
        // Two-step key lookup: the hashCode selects a case, and equals confirms the match, since
        // different strings can share a hash. The result is an index from 0 to 11, or -1 for an
        // unknown key.
        switch (key.hashCode()) {
            case -2005209760:
                keyIndex = key.equals(StringDecoder.decode("", "")) ? 9 : -1;
                break;
            case -1572488324:
                keyIndex = key.equals(StringDecoder.decode("", "")) ? 4 : -1;
                break;
            case -1265642755:
                keyIndex = key.equals(StringDecoder.decode("", "")) ? 2 : -1;
                break;
            case -887423960:
                keyIndex = key.equals(StringDecoder.decode("", "")) ? 0 : -1;
                break;
            case -796541191:
                keyIndex = key.equals(StringDecoder.decode("", "")) ? 5 : -1;
                break;
            case -267678642:
                keyIndex = key.equals(StringDecoder.decode("", "")) ? 6 : -1;
                break;
            case 404274798:
                keyIndex = key.equals(StringDecoder.decode("", "")) ? 10 : -1;
                break;
            case 1068865415:
                keyIndex = key.equals(StringDecoder.decode("", "")) ? 1 : -1;
                break;
            case 1437735944:
                keyIndex = key.equals(StringDecoder.decode("", "")) ? 11 : -1;
                break;
            case 1540569493:
                keyIndex = key.equals(StringDecoder.decode("", "")) ? 3 : -1;
                break;
            case 1548070448:
                keyIndex = key.equals(StringDecoder.decode("", "")) ? 7 : -1;
                break;
            case 1887059468:
                keyIndex = key.equals(StringDecoder.decode("", "")) ? 8 : -1;
                break;
            default:
                keyIndex = -1;
                break;
        }
        String path = "";
        // Indices 2–5 share one path and 6–10 share another; 0, 1 and 11 each have their own. An
        // index of -1 leaves the path empty, so the bare base URL is requested.
        switch (keyIndex) {
            case 0:
                path = StringDecoder.decode("", "");
                break;
            case 1:
                path = StringDecoder.decode("", "");
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                path = StringDecoder.decode("", "");
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                path = StringDecoder.decode("", "");
                break;
            case 11:
                path = StringDecoder.decode("", "");
                break;
        }
        String url;
        // A new jsonBody per URL is captured by that request's callback, so records from
        // concurrent requests never share an object.
        for (int i = 0; i < array.length(); i++) {
            try {
                // 获取 addresses 中的每个字符串
                String baseUrl = array.optString(i);
                url = baseUrl + path;
                // Captured per request just before sending, so responseTime measures from this
                // request's start to its callback.
                long startTime = System.currentTimeMillis(); // 记录开始时间
                // 构建 JSON 对象
                JSONObject jsonBody = new JSONObject();
                jsonBody.put(StringDecoder.decode("", ""), key);
                jsonBody.put(StringDecoder.decode("", ""), baseUrl);

                HttpRequester httpManager = HttpRequester.getInstance(ResUtils.getAppContext());
                HashMap<String, String> headerMap = new HashMap<>();
                // Every request gets a freshly built body and an empty header map.
                String body = CommonParams.build();
                // Final copies let the anonymous callback read the loop index and path.
                final int index = i;
                final String npath = path;
                httpManager.request(url, headerMap, body, new RequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        String responseData = (String) result;
                        long endTime = System.currentTimeMillis(); // 记录结束时间
                        long responseTime = endTime - startTime; // 计算响应时间
                        try {
                            // Only wrapped JSON replies are inspected. Any of three accepted token
                            // values marks the key good; other tokens are recorded without
                            // changing noFailures. Replies that are not wrapped get fixed fields
                            // and count as failures.
                            if (JsonHelper.isWrapped(result.toString())) {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                String token = jsonObject.optString(StringDecoder.decode("", ""));
                                Log.d(tag, StringDecoder.decode("", "") + token + StringDecoder.decode("", "") + baseUrl + StringDecoder.decode("", "") + npath + StringDecoder.decode("", "") + responseData + StringDecoder.decode("", "") + responseTime);
                                jsonBody.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                                if (token.equals(StringDecoder.decode("", "")) ||
                                        token.equals(StringDecoder.decode("", "")) ||
                                        token.equals(StringDecoder.decode("", ""))) {
                                    jsonBody.put(StringDecoder.decode("", ""), token);
                                    resultFlags.put(key, true);//只要一个正常，进项就没问题
                                    // Only the first success per key saves its index. Example: if
                                    // URLs 0 and 1 both succeed, whichever callback arrives first
                                    // is saved and the other is skipped.
                                    if (!reportedKeys.containsKey(key)) {
                                        Log.d(tag, StringDecoder.decode("", "") + key + StringDecoder.decode("", "") + baseUrl + StringDecoder.decode("", "") + index);
                                        RouteSelector.getInstance().saveRouteIndex(key, index);
                                        reportedKeys.put(key, true); // 标记此 key 已处理
                                    }
                                } else {
                                    jsonBody.put(StringDecoder.decode("", ""), token);
                                }
                            } else {
                                jsonBody.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                jsonBody.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                noFailures = false;
                            }
                            // Added in both branches. A JSON error is swallowed, but the record is
                            // still delivered below, so the completion count stays correct.
                            jsonBody.put(StringDecoder.decode("", ""), responseTime);
                        } catch (Exception e) {

                        }
                        deliverSpeed(NetworkCheckActivity.this, jsonBody);
                    }
                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        long endTime = System.currentTimeMillis(); // 记录结束时间
                        long responseTime = endTime - startTime; // 计算响应时间
                        // Three error codes are folded into one value before they are recorded.
                        if (errCode.equals(StringDecoder.decode("", ""))||
                                errCode.equals(StringDecoder.decode("", ""))||
                                errCode.equals(StringDecoder.decode("", ""))) {
                            errCode = StringDecoder.decode("", "");
                        }
                        try {
                            jsonBody.put(StringDecoder.decode("", ""), errCode);
                            jsonBody.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            jsonBody.put(StringDecoder.decode("", ""), responseTime);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Any transport failure marks the run as not fully clean, even if another
                        // URL for the same key succeeds.
                        noFailures = false;
                        deliverSpeed(NetworkCheckActivity.this, jsonBody);
                        Log.d(tag, StringDecoder.decode("", "") + key + StringDecoder.decode("", "") + baseUrl + StringDecoder.decode("", "") + npath + StringDecoder.decode("", "") + errCode + StringDecoder.decode("", "") + errMsg + StringDecoder.decode("", "") + responseTime);
                    }
                });

            } catch (JSONException e) {
                // A JSON error while building the body escapes as unchecked, which ends the loop,
                // so the remaining URLs of this list are never requested and never counted.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The retry button restarts everything through resetState, including a new timeout.
        if (v.getId() == R.id.sign_in_button) {
            signIn();
        } else if (v.getId() == R.id.error_tips_btn2) {
            resetState();
        } else if (v.getId() == R.id.error_tips_btn1) {
            new SettingsActionHandler().requestPermissions(activeActivity, false);
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            try {
                // Message 1 is the only one sent (by scheduleTimeout). It sets finished so that
                // late records are ignored, then swaps in the failure layout.
                if (msg.what == 1) {
                    finished = true;
                    cancelTimeout();
                    loadingView.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.GONE);
                    resultFailLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                spiritual.LogUtil.exception(StringDecoder.decode("", ""), e);
            }
        }
    };
    /**
     * Fires once after 20 × 1000 = 20,000 ms on the Timer's own thread. Any exception from
     * scheduling is ignored, and then no timeout is armed.
     */
    public void scheduleTimeout() {
        try {
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    timeoutHandler.sendEmptyMessage(1);
                }
            };
            timer.schedule(timeoutTask, 20 * 1000);
        } catch (Exception e) {
        }
    }
    public void cancelTimeout() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimeout();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void showLoading() {
        if (signInButton != null) {
            signInButton.setText(ResUtils.getString(R.string.app_network_btn2));
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            signInButton.setClickable(false);
        }
    }
    @Override
    public void hideLoading() {
        if (signInButton != null) {
            signInButton.setText(ResUtils.getString(R.string.app_network_btn1));
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
            signInButton.setClickable(true);
        }
    }
    /**
     * 测试网络连通性，记录响应码和响应时间
     */
    public final void pingNetwork() {
        // The start time is read on the calling thread before the worker starts, so the thread
        // start-up time is included. The request runs on its own thread because Android rejects
        // network calls on the main thread.
        long startTime = System.currentTimeMillis();
        // 直接使用HttpURLConnection发起网络请求
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(StringDecoder.decode("", ""));
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod(StringDecoder.decode("", ""));
                    // Connect and read time out after 8 seconds each; a timeout lands in the
                    // IOException branch and no record is added.
                    connection.setConnectTimeout(8000);  // 设置连接超时为8秒
                    connection.setReadTimeout(8000);
                    connection.connect();
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + connection.getResponseCode());
                    // 结束时间
                    long endTime = System.currentTimeMillis();
                    // 计算响应时间
                    long responseTime = endTime - startTime;
                    // 创建一个JSONObject用于存储响应信息
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    jsonObject.put(StringDecoder.decode("", ""), responseTime);
                    Log.d(tag, StringDecoder.decode("", "") + connection.getResponseCode() + StringDecoder.decode("", "") + responseTime);
                    // Only 2xx codes count as success; any other code is stored as the failure
                    // value.
                    if (connection.getResponseCode() >= 200 && connection.getResponseCode() < 300) {
                        // 请求成功，修改字段
                        jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else {
                        // 请求失败，修改字段
                        jsonObject.put(StringDecoder.decode("", ""), connection.getResponseCode());
                        jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                    // 将响应信息添加到结果数组中
                    results.put(jsonObject);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    connection.disconnect();
                }
            }
        }).start();
    }
    //传递测试结果
    public static void deliverSpeed(NetworkCheckActivity instance, JSONObject speed) {
        instance.onSpeedResult(speed);
    }
    public final void onSpeedResult(JSONObject jsonObject) {
        // After a timeout, records are dropped, so the count never triggers a result over the
        // failure layout.
        if (finished) {
            return;
        }
        results.put(jsonObject);
        completedCount = results.length();
        // When the count reaches the total, the ping and summary request start and RouteConfig is
        // notified. Otherwise integer-percent progress is shown, e.g. 9 of 36 records gives 9 *
        // 100 / 36 = 25.
        if (completedCount >= expectedCount) {
            pingNetwork();
            fetchResult();
            RouteConfig.getInstance().onProbeFinished();
        } else {
            int per = completedCount * 100 / expectedCount;
            loadingView.setText(ResUtils.formatString(R.string.app_network_loading, "" + per, StringDecoder.decode("", "")));
        }
    }
    //传递提示框
    public static void deliverDialog(NetworkCheckActivity instance, int status) {
        instance.showResultDialog(status);
    }
    //传递登入
    public static void deliverSignIn(NetworkCheckActivity instance) {
        instance.signIn();
    }
    //传递结果页面
    public static void deliverResult(NetworkCheckActivity instance, JSONObject responseResult) {
        instance.showResult(responseResult);
    }
}
