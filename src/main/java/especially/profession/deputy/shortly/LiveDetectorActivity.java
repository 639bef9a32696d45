/*
 * Runs a face liveness check and sends its token to the server for identity verification. initView
 * reads the user name and wires the retry button; initData masks the preview to a circle, sets the
 * AliveDetector listener, then fetches the user's auth info unless a stored cooldown is still
 * running, in which case the limit dialog shows instead. Showing the auth tip leads to the
 * permission request, whose grant starts detection; a passed check goes to verifyAuth, which on
 * success returns result code 405. Errors, timeouts and failed checks go through showError and
 * checkLimit, and a verify reply with code 22 stores a new cooldown.
 */
package especially.profession.deputy.shortly;

import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.chengang.library.TickView;
import com.netease.nis.alivedetected.ActionType;
import com.netease.nis.alivedetected.AliveDetector;
import com.netease.nis.alivedetected.DetectedListener;
import com.netease.nis.alivedetected.NISCameraPreview;

import diversity.outcome.prefer.at.AuthInfoResponse;

import highly.HttpCallback;
import highly.AppConfig;

import hyh.ph.bn.R;

import org.json.JSONObject;

import reflect.combination.decrease.through.CircularProgressView;

import suffer.AppHelper;

/**
 * 实人认证活动页
 *
 */
public class LiveDetectorActivity extends point.BaseActivity {
    /**
     * detectZone and failureZone swap visibility: showError shows the failure zone, the retry
     * button shows the detect zone again.
     */
    public LinearLayout detectZone;
    public LinearLayout failureZone;
    //显示摄像头
    public NISCameraPreview surfaceView;
    //实时检测提示
    public TextView detectorTips;
    //认证提示
    public TextView  authTips;
    //背景图片
    public ImageView coverImage;
    public TextView  actionTips1;
    public TextView  actionTips2;
    public TextView  actionTips3;
    public View      circleView;
    public TickView  tickView;
    public CircularProgressView circleProgress;

    public TextView    tryAgainButton;
    public ImageView   failureImage;
    public ProgressBar loadingProgress;

    /**
     * Read from the launching intent; shown as the title and put in front of the first-step
     * prompt.
     */
    public String userName;

    //认证接口
    public ancient.AuthApi authApi;
    public AliveDetector   detector;
    //权限设置
    public department.PermissionHelper permissionHelper;

    @Override
    public void initView() {
        // The extra's key comes from the decoded string; a missing extra leaves userName null.
        userName = getIntent().getStringExtra(newly.StringCipher.decode("", ""));
        titleBar.setAppTitle(userName);
        titleBar.setLeftResource(R.mipmap.a_nav_close, 0);

        detectZone = findViewById(R.id.ll_detect_zone);
        failureZone = findViewById(R.id.ll_failure_zone);
        surfaceView = findViewById(R.id.surface_view);
        detectorTips = findViewById(R.id.tv_detector_tips);
        authTips = findViewById(R.id.tv_auth_tips);
        coverImage = findViewById(R.id.iv_cover);
        actionTips1 = findViewById(R.id.tv_action_tips_1);
        actionTips2 = findViewById(R.id.tv_action_tips_2);
        actionTips3 = findViewById(R.id.tv_action_tips_3);
        circleView = findViewById(R.id.circle_view);
        tickView = findViewById(R.id.tick_view);
        circleProgress = findViewById(R.id.circle_progress);

        tryAgainButton = findViewById(R.id.btn_try_again);
        failureImage = findViewById(R.id.iv_failure);
        loadingProgress = findViewById(R.id.loading_progress);

        // Retry swaps back to the detection zone and asks for permission again, whose grant
        // callback restarts detection.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failureZone.setVisibility(View.GONE);
                detectZone.setVisibility(View.VISIBLE);
                requestCameraPermission();
            }
        });
    }

    @Override
    public void initData() {
        // The first prompt is the user name followed by the first-step text; showError restores
        // the same text when given an empty message.
        detectorTips.setText(userName + AppHelper.getString(R.string.live_detect_first_step));
        basic.PathMaskDrawable background = new basic.PathMaskDrawable(getDrawable(R.color.color_f));

        Path path = new Path();
        int circleSize = cultural.ScreenUtils.getInstance().dp2px(200, this);
        int itemWidth = cultural.ScreenUtils.getInstance().dp2px(240, this);
        int itemHeight = cultural.ScreenUtils.getInstance().dp2px(280, this);
        // Cuts a circle of 200 dp diameter centred in a 240 by 280 dp box; if dp2px doubles each
        // value, the centre is (240, 280) px and the radius 200 px.
        path.addCircle(itemWidth / 2, itemHeight / 2, circleSize / 2, Path.Direction.CW);
        background.setPath(path);
        circleView.setBackground(background);

        // Icon size follows screen density, e.g. 53 × 3.0 = 159 px on a density-3 screen, with the
        // cast dropping any fraction.
        int tipIconSize = (int) (53 * cultural.ScreenUtils.getInstance().getDensity(AppHelper.getApp()));
        actionTips1.setCompoundDrawablesWithIntrinsicBounds(null, ah.ImageUtils.decodeDrawable(AppHelper.getApp(), nervous.ImageData.actionIcon1, tipIconSize), null, null);
        actionTips2.setCompoundDrawablesWithIntrinsicBounds(null, ah.ImageUtils.decodeDrawable(AppHelper.getApp(), nervous.ImageData.actionIcon2, tipIconSize), null, null);
        actionTips3.setCompoundDrawablesWithIntrinsicBounds(null, ah.ImageUtils.decodeDrawable(AppHelper.getApp(), nervous.ImageData.actionIcon3, tipIconSize), null, null);

        coverImage.setImageBitmap(ah.ImageUtils.decodeBitmap(AppHelper.getApp(), nervous.ImageData.detectCover));
        failureImage.setImageBitmap(ah.ImageUtils.decodeBitmap(AppHelper.getApp(), nervous.ImageData.detectFailure));

        surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        detector = AliveDetector.getInstance();
        String key = AppHelper.getString(R.string.yidun_key);
        detector.init(LiveDetectorActivity.this, surfaceView, key);
        detector.setDetectedListener(new DetectedListener() {
            //检测状态回调
            @Override
            public void onStateTipChanged(final ActionType actionType, String tips) {
                // Tips from the detector replace the prompt text as they arrive.
                detectorTips.setText(tips);
            }

            //返回一组随机生成的动作指令
            @Override
            public void onActionCommands(ActionType[] actionTypes) {
            }

            //检测准备就绪
            @Override
            public void onReady(boolean success) {
                coverImage.setVisibility(View.GONE);
            }

            //检测出错
            @Override
            public void onError(int errorCode, String errorMessage, String oriMessage) {
                // Each failure path here shows the error screen and then asks the server whether a
                // cooldown now applies.
                showError(AppHelper.getString(R.string.live_detect_error));
                checkLimit();
            }

            //结束检测
            @Override
            public void onPassed(boolean success, String tokenId) {
                if (success) {
                    // Only a passed check sends its token on for server verification.
                    verifyAuth(tokenId);
                } else {
                    showError(AppHelper.getString(R.string.live_detect_error));
                    checkLimit();
                }
            }

            @Override
            public void onCheck() {
                //无需处理
            }

            //检测超时
            @Override
            public void onOverTime() {
                showError(AppHelper.getString(R.string.live_detect_no_face));
                checkLimit();
            }
        });

        String prefKey = newly.StringCipher.decode("", "");
        // The stored value is the cooldown end time in epoch seconds; it defaults to 0 when unset,
        // so any current time is past it and the auth info is fetched.
        int expireTime = AppConfig.getInstance().getInt(prefKey, 0);
        long nowSeconds = System.currentTimeMillis() / 1000;
        if (nowSeconds > expireTime) {//不在实名认证冷冻阶段
            authApi = new ancient.AuthApi(LiveDetectorActivity.this);
            authApi.getAuthInfo(new HttpCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        // Any exception in this block, such as a missing user or a number with no
                        // character to cut, is swallowed, leaving the tip unset and detection not
                        // started.
                        String response = result.toString();
                        AuthInfoResponse commonResponse = gson.fromJson(response, AuthInfoResponse.class);
                        String strCnp = commonResponse.getData().getUser().getCnp();
                        String prefix = newly.StringCipher.decode("", "");
                        // Replaces the first character of the number with the decoded prefix, e.g.
                        // "1234" becomes the prefix followed by "234".
                        strCnp = prefix + strCnp.substring(1);

                        String fullAuthTip = AppHelper.format(R.string.live_detect_auth, strCnp);
                        String highTip = AppHelper.getString(R.string.live_detect_auth_key);
                        // The highlight runs from where the number appears to where the key phrase
                        // begins, so it needs the number to come before that phrase in the format
                        // string; a -1 from either search makes setSpan throw into the catch.
                        int start = fullAuthTip.indexOf(strCnp);
                        int end = fullAuthTip.indexOf(highTip);

                        SpannableString str = new SpannableString(fullAuthTip);
                        str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_k)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        authTips.setText(str);

                        // Detection starts only after the auth tip is in place, through the
                        // permission request.
                        requestCameraPermission();
                    } catch (Exception e) {
                        //容错
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    // On failure only a toast is shown; the activity stays open without starting
                    // detection.
                    Toast.makeText(LiveDetectorActivity.this, R.string.live_detect_account_error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {//处于实名认证冷冻阶段内
            // Remaining minutes round up by adding one after integer division, e.g. 125 seconds
            // left gives 125 / 60 + 1 = 3; exactly 120 seconds also gives 3.
            int limitedMinutes = (expireTime - (int) nowSeconds) / 60 + 1;
            showLimitDialog(limitedMinutes);
        }
    }

    /**
     * 权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper is null until requestCameraPermission first runs, so earlier results go only
        // to the superclass.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void requestCameraPermission() {
        if (permissionHelper == null) {
            permissionHelper = new department.PermissionHelper();
        }
        // Request code 5 identifies this request to the helper; a grant starts the detector, a
        // denial shows a toast and closes the activity.
        permissionHelper.request(this, newly.StringCipher.decode("", ""),
                5, new department.PermissionHelper.Callback() {

                    @Override
                    public void onGranted() {
                        detector.startDetect();
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(LiveDetectorActivity.this, newly.StringCipher.decode("", ""), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    public final void verifyAuth(String tokenId) {
        loadingProgress.setVisibility(View.VISIBLE);
        authApi.verify(this, tokenId, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // optBoolean yields false when the flag is absent, so a missing field counts as a
                // failed verification.
                if (result.optBoolean(newly.StringCipher.decode("", ""))) {
                    loadingProgress.setVisibility(View.GONE);
                    detectorTips.setText(AppHelper.getString(R.string.kyc_userinfo_suc_tips));
                    surfaceView.setVisibility(View.GONE);
                    tickView.setVisibility(View.VISIBLE);
                    tickView.shamoy();

                    // The 1500 ms delay keeps the success state on screen before the activity
                    // closes with result code 405 for its caller.
                    AppHelper.getApp().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(405);
                            finish();
                        }
                    }, 1500);
                } else {
                    String msg = result.optString(newly.StringCipher.decode("", ""));
                    showError(msg);

                    //开通了冷冻模式
                    if (result.optInt(newly.StringCipher.decode("", "")) == 22) {
                        int limitedMinutes = result.optInt(newly.StringCipher.decode("", ""));
                        // The end time is now plus minutes × 60, e.g. 30 minutes from 1,000,000 s
                        // gives 1,001,800, narrowed to int.
                        int endTime = (int) (limitedMinutes * 60 + System.currentTimeMillis() / 1000);
                        AppConfig.getInstance().putInt(newly.StringCipher.decode("", ""), endTime);
                        showLimitDialog(limitedMinutes);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Request failures show the message but, unlike the failed-check branch, do not
                // query the cooldown.
                showError(msg);
            }
        });
    }

    public final void showError(String msg) {
        // An empty or null message falls back to the first-step prompt rather than leaving the
        // tips blank.
        if (TextUtils.isEmpty(msg)) {
            detectorTips.setText(userName + AppHelper.getString(R.string.live_detect_first_step));

        } else {
            detectorTips.setText(msg);
        }
        failureZone.setVisibility(View.VISIBLE);
        detectZone.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    public final void checkLimit() {
        // Calls verify with a decoded string rather than a detector token and reads only the
        // cooldown fields of the reply; failures are ignored, so the error screen stays as it is.
        authApi.verify(this, newly.StringCipher.decode("", ""), new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                //开通了冷冻模式
                if (result.optInt(newly.StringCipher.decode("", "")) == 22) {
                    int limitedMinutes = result.optInt(newly.StringCipher.decode("", ""));
                    int endTime = (int) (limitedMinutes * 60 + System.currentTimeMillis() / 1000);
                    AppConfig.getInstance().putInt(newly.StringCipher.decode("", ""), endTime);
                    showLimitDialog(limitedMinutes);
                }
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    /**
     * The dialog cannot be cancelled, so its button, matched by R.id.tv_dialog_btn1, is the way
     * out: it dismisses the dialog and closes the activity.
     */
    public final void showLimitDialog(int limitedMinutes) {
        highly.CommonDialog.Builder builder = new highly.CommonDialog.Builder();
        builder.setTitle(AppHelper.getString(R.string.dialog_title1));
        builder.setMessage(AppHelper.format(R.string.live_detect_reach_limit, limitedMinutes));
        builder.setButtonText(AppHelper.getString(R.string.btn_know));
        builder.setCancelable(false);
        final highly.CommonDialog dialog = builder.build(LiveDetectorActivity.this);
        dialog.setOnButtonClickListener(new department.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(int res) {
                if (res == R.id.tv_dialog_btn1) {
                    dialog.dismiss();
                    finish();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        // Slides this screen out to the bottom, then stops and destroys the detector if initData
        // created it, so exits through denial, the limit dialog or success release it.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_to_bottom);
        if (detector != null) {
            detector.stopDetect();
            detector.destroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_detector;
    }
}
