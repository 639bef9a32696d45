package suffer;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.udesk.UdeskSDKManager;

import com.nhjy.nativebridge.NativeAssetLoader;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.NBSAppAgent;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import diversity.outcome.prefer.traffic.MonitorWindowService;

import dramatically.dependent.stir.corporate.SeekMs;

import encourage.tendency.gently.LoginActivity;

import highly.AppCallback;
import highly.AppConfig;
import highly.UserSession;

import hyh.ph.bn.R;

import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import last.ConflictPolicy;
import last.NetworkCondition;
import last.PeriodicRequest;
import last.WorkConstraints;
import last.WorkScheduler;

import org.json.JSONException;
import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.DeviceFingerprint;

public class MainApplication extends Application implements androidx.work.Configuration.Provider {
    public static MainApplication instance;
    public boolean active = true;
    public boolean nightMode = false;
    public int startedCount = 0;
    public int createdCount = 0;
    // 使用Gson创建对象
    public Gson gson = new GsonBuilder().create();
    public boolean background = false;
    public boolean restartPending = false;
    public AboutTexts backstairs = new AboutTexts();
    public Handler handler;

    public AppCallback appCallback;
    public WorkScheduler scheduler = null;

    public static String logTag = newly.StringCipher.decode("", "");

    public barely.SplashPanel splashPan = null;

    public MainApplication()
    {
        instance = this;
    }

    public static MainApplication getInstance() {
        return instance;
    }


    /**
     * 判断当前应用程序是否在前台运行
     */
    public static boolean isAppForeground() {
        try {
            ActivityManager am = (ActivityManager) MainApplication.getInstance().getApplicationContext().getSystemService(newly.StringCipher.decode("", ""));
            String packageName = MainApplication.getInstance().getPackageName();
            if (am == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list == null) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo process : list) {
                if (process.processName.equals(packageName) && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        } catch (Exception e) {
            is.Logger.error(newly.StringCipher.decode("", "") + e.getMessage());
        }

        return false;
    }


    /**
     * 判断当前进程是否为主进程
     */
    public static boolean isMainProcess() {
        boolean b = false;
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) MainApplication.getInstance().getApplicationContext().getSystemService(newly.StringCipher.decode("", ""));
            if (mActivityManager == null) {
                return false;
            }

            List<ActivityManager.RunningAppProcessInfo> listProcessInfo = mActivityManager.getRunningAppProcesses();
            if (listProcessInfo == null) {
                return false;
            }
            String processName = "";
            for (ActivityManager.RunningAppProcessInfo info : listProcessInfo) {
                if (info.pid == pid) {
                    processName = info.processName;
                    break;
                }
            }
            b = processName.equals(MainApplication.getInstance().getPackageName());
        } catch (Exception e) {

        }

        return b;
    }

    public void setAppCallback(AppCallback appCallback) {
        this.appCallback = appCallback;
    }




    public boolean isBlank(String data) {
        return data == null || data.trim().length() == 0;
    }

    public String orDefault(String data, String defaultData) {
        return isBlank(data) ? defaultData : data;
    }

    /**
     * 格式化字符串
     */
    public static String formatString(int resId, Object... args) {
        return String.format(theory.TextDecoder.decode((department.ResourceContext.getInstance().getContext() == null)
                ? MainApplication.getInstance().getString(resId, args)
                : department.ResourceContext.getInstance().getContext().getString(resId)), args);
    }

    public static String[] getStringArray(int resId) {
        String[] res;
        if (department.ResourceContext.getInstance().getContext() != null) {
            res = department.ResourceContext.getInstance().getContext().getResources().getStringArray(resId);
        }
        else {
            res = MainApplication.getInstance().getResources().getStringArray(resId);
        }

        String[] strings = new String[res.length];
        for (int i = 0; i < res.length; i++) {
            strings[i] = theory.TextDecoder.decode(res[i]);
        }

        return strings;
    }

    /**
     * 获得字符串
     */
    public static String getStringRes(int resId) {
        return theory.TextDecoder.decode((department.ResourceContext.getInstance().getContext() == null)
                ? MainApplication.getInstance().getString(resId)
                : department.ResourceContext.getInstance().getContext().getString(resId));
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }


    /**
     * 停止定时任务
     */
    public void stopScheduler() {
        if (scheduler == null) {
            return;
        }

        scheduler.cancelAll();

        Log.d(
                newly.StringCipher.decode("", ""),
                newly.StringCipher.decode("", "")
        );
    }

    /**
     * 创建定时任务调度器
     */
    public void initScheduler() {
        try {
            scheduler = WorkScheduler.getInstance(this);

            NBSAppAgent.infoLog(
                    newly.StringCipher.decode("", ""),
                    newly.StringCipher.decode("", "")
            );
        } catch (Exception ex) {
            Map<String, Object> customParam = new HashMap<>();
            customParam.put(newly.StringCipher.decode("", ""), true);
            customParam.put(newly.StringCipher.decode("", ""), false);
            NBSAppAgent.reportError(ex.getMessage(), ex, customParam);
        }

        if (scheduler == null) {
            return;
        }

        String WORK_TAG = newly.StringCipher.decode("", "");

        WorkConstraints contraints = new WorkConstraints.Builder()
                .setRequiredNetwork(NetworkCondition.CONNECTED)
                .build();

        // 每15分钟执行一次
        PeriodicRequest request = new PeriodicRequest.Builder(
                SeekMs.class,
                15 * 60 * 1000,
                TimeUnit.MILLISECONDS
        ).setConstraints(contraints)
                .addTag(WORK_TAG)
                .build();

        scheduler.enqueueUniquePeriodic(
                WORK_TAG,
                ConflictPolicy.REPLACE,
                request
        );

        Log.d(
                newly.StringCipher.decode("", ""),
                newly.StringCipher.decode("", "")
        );
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        setWebViewDataSuffix();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        is.Logger.info(logTag, newly.StringCipher.decode("", ""));

        // 当前进程不是主进程时
        if (!isMainProcess()) {
            return;
        }
        // 极光推送
        JCollectionAuth.setAuth(getInstance(), false);
        try {
            // 取消融云连接心跳
            RongIMClient.getInstance().cancelSDKHeartBeat();
        } catch (Exception ex) {
        }
        try {
            // 停止融云推送服务
            RongPushClient.cancelPushHeartBeat(getApplicationContext());
            RongPushClient.stopService(getApplicationContext());
            RongPushClient.stopRongPush(getApplicationContext());
        } catch (Exception ex) {
        }
        handler = new Handler();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                createdCount = createdCount + 1;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                createdCount--;
                if (createdCount == 0) {
                    stopScheduler();
                    MonitorWindowService.stop(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                is.Logger.debug(newly.StringCipher.decode("", "") + startedCount);
                if (instance == null) {
                    instance = MainApplication.this;
                }


                // 是否显示启动页
                if (startedCount == 1 && isAppForeground()
                        &&
                        container.AppState.getInstance().inBackground
                ) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (AppConfig.getInstance().isPrivacyAgreed()) {
                                // 是否显示启动页
                                is.Logger.info(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", ""));
                                showPanFor(activity, true, null);
                            }
                        }
                    });
                }

                // app返回前台
                if (isAppForeground()
                        &&
                        container.AppState.getInstance().inBackground
                ) {
                    container.AppState.getInstance().inBackground = false;
                    container.AppState.getInstance().onForeground();
                    sustain.CoreService.getInstance().setBackground(false);


                    is.Logger.debug(
                            newly.StringCipher.decode("", "")
                                    +
                                    composition.AccountHelper.isSignedIn()
                                    +
                                    !UserSession.getInstance().lockShowing
                                    +
                                    !(
                                            activity instanceof LoginActivity
                                    )
                                    +
                                    UserSession.getInstance()
                                    .lockEnabled
                    );

                    // 显示安全门
                    if (composition.AccountHelper.isSignedIn()
                            &&
                            !UserSession.getInstance().lockShowing
                            && //登陆页无需解锁
                            !(
                                    activity instanceof LoginActivity
                            )
                            &&
                            UserSession.getInstance()
                                    .lockEnabled
                    )
                    {
                        is.Logger.debug(newly.StringCipher.decode("", ""));
                        container.AppState.getInstance().requestUnlock();
                    }


                    // 应用程序进入前台
                    is.Logger.info(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", "") + activity);
                    squeeze.ForegroundTracker.getInstance().onForeground(activity);
                }

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                is.Logger.debug(newly.StringCipher.decode("", "") + startedCount);

                if (startedCount == 0 && !isAppForeground()) {
                    container.AppState.getInstance().inBackground = true;
                    sustain.CoreService.getInstance().setBackground(true);
                    container.AppState.getInstance().onBackground();

                    is.Logger.debug(newly.StringCipher.decode("", ""));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", "") + activity.toString());
            }
        });

        // 初始化应用配置属性
        highly.AppProperties.getInstance().load(getApplicationContext());

        // 获得 umeng 渠道参数
        symbol.ChannelHelper umengAna = new symbol.ChannelHelper();
        String channel = umengAna.getChannel(getInstance());
        umengAna.parseChannel(channel);

        if (AppConfig.getInstance().isPrivacyAgreed()) {
            is.Logger.info(logTag, newly.StringCipher.decode("", ""));

            UMConfigure.preInit(this, highly.AppKeys.getUmengKey(), umengAna.getChannel(this));
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        is.Logger.error(newly.StringCipher.decode("", ""));
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        is.Logger.error(newly.StringCipher.decode("", "") + level);
    }


    /**
     * 安卓9.0起多个进程不能共用同一个WebView数据目录,非主进程需设置目录后缀
     */
    public void setWebViewDataSuffix() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getProcessName(MainApplication.this);
            if (!instance.getPackageName().equals(processName)) {//判断不等于默认进程名称
                try {
                    WebView.setDataDirectorySuffix(orDefault(processName, newly.StringCipher.decode("", "")));
                } catch (Exception ex) {

                }
            }
        }
    }


    /**
     * Shell 命令执行接口
     * 执行Shell命令,获取信息
     *
     * @param cmd Shell命令
     * @return 执行结果的第一行, 出错时返回null
     */
    public String runShellCommand(String cmd) {
        BufferedReader in = null;
        String resStr = null;
        try {
            Process pro = Runtime.getRuntime().exec(newly.StringCipher.decode("", "") + cmd);
            in = new BufferedReader(new InputStreamReader(pro.getInputStream()), 1024);
            resStr = in.readLine();
            in.close();
        } catch (IOException | IllegalArgumentException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        return resStr;
    }

    /** Closes every open page but the given one. */
    public void clearActivities(Activity keep) {
        util.ActivityStack.getInstance().finishAllExcept(keep.getClass().getSimpleName());
    }

    public void finishIfNeeded(Activity activity) {
        if (createdCount == 1) {
            stopScheduler();
            MonitorWindowService.stop(activity);
        }
    }

    /**
     * 目标文件为空时从assets中复制
     */
    public void copyAssetIfNeeded() {
        String assetCache = nervous.AppInfo.assetName;
        String targetDir = UserSession.getInstance().getDataDir();

        try {
            // 标准路径
            File targetDirFile = new File(targetDir);
            File targetDirFileEx = new File(targetDir + newly.StringCipher.decode("", "") + assetCache);

            is.Logger.debug(newly.StringCipher.decode("", "") + targetDirFileEx.getPath());
            if (!targetDirFile.exists()) {
                targetDirFile.mkdirs();
            }
            if (!targetDirFileEx.exists()) {
                is.Logger.debug(newly.StringCipher.decode("", ""));
                targetDirFileEx.createNewFile();
            }

            if (targetDirFileEx.length() < 1) {
                InputStream archiveFile = NativeAssetLoader.openAsset(getAssets(), assetCache);

                is.Logger.debug(newly.StringCipher.decode("", "") + targetDirFileEx.getPath() + targetDirFileEx.exists());

                FileOutputStream fileOutputStream = new FileOutputStream(targetDirFileEx);
                byte[] buffer = new byte[1024];
                int byteCount;
                while ((byteCount = archiveFile.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, byteCount);
                }
                fileOutputStream.flush();

                archiveFile.close();
                fileOutputStream.close();
            }
        } catch (Exception ex) {
        }
    }

    public void reportDeviceInfo() {
        DeviceFingerprint.instance().subscribe();

        JSONObject payload = new JSONObject();
        try {
            payload.put(newly.StringCipher.decode("", ""), nervous.AppInfo.appVersion);
            payload.put(newly.StringCipher.decode("", ""), nervous.AppInfo.osVersion);
            payload.put(newly.StringCipher.decode("", ""), nervous.AppInfo.deviceModel);
            payload.put(newly.StringCipher.decode("", ""), nervous.AppInfo.deviceBrand);
            payload.put(newly.StringCipher.decode("", ""), nervous.AppInfo.deviceId);
            payload.put(newly.StringCipher.decode("", ""), nervous.AppInfo.channel);
            payload.put(newly.StringCipher.decode("", ""), nervous.AppInfo.platform);
            payload.put(newly.StringCipher.decode("", ""), nervous.AppInfo.screenSize);
            payload.put(newly.StringCipher.decode("", ""), nervous.AppInfo.networkType);
            payload.put(newly.StringCipher.decode("", ""), nervous.AppInfo.language);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        is.Logger.verbose(logTag, newly.StringCipher.decode("", "") + payload.toString());
        sustain.CoreService.getInstance().initialize(AppConfig.getInstance().connectionConfig, UserSession.getInstance().getDataDir(), getAssets(), payload.toString());

        sustain.CoreService.getInstance().start();

        sustain.CoreService.getInstance().setConnectionMode(AppConfig.getInstance().connectionMode);

        sustain.CoreService.getInstance().setClockOffset(UserSession.getInstance().getClockOffset());
    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //非默认值
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration configuration = res.getConfiguration();
            configuration.fontScale = 1; //设置默认
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    // 获取当前的 processName
    public String getProcessName(Context context) {
        if (context == null) {
            return null;
        }

        ActivityManager manager = (ActivityManager) context
                .getSystemService(newly.StringCipher.decode("", ""));
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo processInfo : list) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }

        return null;
    }


    public final void initUmeng() {
        String channel = "";
        symbol.ChannelHelper umengAna = new symbol.ChannelHelper();
        channel = umengAna.getChannel(MainApplication.this);

        UMConfigure.init(this, highly.AppKeys.getUmengKey(), channel, UMConfigure.DEVICE_TYPE_PHONE, null);

        is.Logger.info(logTag, newly.StringCipher.decode("", ""));

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        UMConfigure.setLogEnabled(false);
    }


    public void initSdks() {
        // 初始化IM
        recording.ImClient.getInstance().init(sustain.CoreService.getInstance().getClient());
        // 初始化支付
        mom.PayHelper.init(this);

        UserSession.getInstance().init(this);

        // 初始化 umeng
        initUmeng();
        deputy.PushRegistry.setRegistrationId(UserSession.getInstance().getRegistrationId());

        if (AppConfig.getInstance().isPrivacyAgreed()) {
            // Udesk
            UdeskSDKManager.getInstance().initApiKey(this.getApplicationContext(),
                    getStringRes(R.string.udesk_domain),
                    getStringRes(R.string.udesk_key),
                    getStringRes(R.string.udesk_appid));

            if (!refugee.Flags.isDebug() && refugee.Flags.isExternal()) {
                NBSAppAgent
                        .setLicenseKey(getStringRes(R.string.tingyun_key_prd))
                        .setStartOption(16383)
                        .setRedirectHost(getStringRes(R.string.tingyun_host_prd))
                        .start(this.getApplicationContext());
            } else {
                NBSAppAgent
                        .setLicenseKey(getStringRes(R.string.tingyun_key_uat))
                        .setStartOption(16383)
                        .setRedirectHost(getStringRes(R.string.tingyun_host_uat))
                        .start(this.getApplicationContext());
            }
            NBSAppAgent.setOaidData(garlic.TokenHolder.getToken());

            // 极光推送
            if (refugee.Flags.isDebug()) {
                JPushInterface.setDebugMode(true);
            }
            is.Logger.info(logTag, newly.StringCipher.decode("", ""));
            JCollectionAuth.setAuth(MainApplication.getInstance(), true);
            JCollectionAuth.enableAutoWakeup(MainApplication.this.getApplicationContext(), false);
            JPushInterface.init(this);

            // 融云连接
            if (AppConfig.getInstance().isImEnabled()) {
                String appKey = "";
                if (refugee.Flags.isExternal()) {
                    appKey = getStringRes(R.string.rongyun_key_prd);
                } else {
                    appKey = getStringRes(R.string.rongyun_key_uat);
                }
                RongIMClient.init(getApplicationContext(), appKey);
            }

            // 初始化定时任务调度器
            initScheduler();
        }

        if (!refugee.Flags.isDebug()) {
            is.Logger.reset();
            deputy.CrashReporter.init(UserSession.getInstance().getDataDir());
        }

        // 腾讯x5内核
        if (!isMonkeyTest()) {
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核
                }
            };

            // 添加下载监听
            QbSdk.setTbsListener(new TbsListener() {
                @Override
                public void onDownloadFinish(int i) {
                    Log.d(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", ""));
                }

                @Override
                public void onInstallFinish(int i) {
                    Log.d(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", ""));
                }

                @Override
                public void onDownloadProgress(int i) {
                    Log.d(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", "") + i);
                }
            });


            String manufacturer = Build.MANUFACTURER;
            String name = runShellCommand(newly.StringCipher.decode("", ""));
            is.Logger.debug(newly.StringCipher.decode("", "") + name + newly.StringCipher.decode("", "") + manufacturer);
            // 按厂商选择初始化方式
            if (manufacturer.equals(newly.StringCipher.decode("", ""))) {
                QbSdk.preInit(getApplicationContext(), cb);
            } else {
                QbSdk.initX5Environment(getApplicationContext(), cb);
            }
        }
    }

    public boolean isMonkeyTest() {
        return ActivityManager.isUserAMonkey();
    }


    public void showPanFor(Activity activity, boolean isFinish, science.PanelCallback callback) {
        showPan(activity, isFinish, false, callback);
    }

    public void showPan(Activity activity, boolean isFinish, boolean background, science.PanelCallback callback) {
        if (splashPan == null) {
            is.Logger.info(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", ""));

            if (callback == null) {
                is.Logger.info(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", ""));

                splashPan = new barely.SplashPanel(new science.PanelCallback() {
                    @Override
                    public void onError(int i, String msg) {
                        if (splashPan != null) {
                            splashPan.dismiss(null);
                            splashPan = null;
                        }
                    }

                    @Override
                    public void onClose(int i) {
                        if (splashPan != null) {
                            splashPan.dismiss(null);
                            splashPan = null;
                        }
                    }
                });
            } else {
                is.Logger.info(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", ""));

                splashPan = new barely.SplashPanel(callback);
            }
        }

        if (background) {
            splashPan.showInBackground(activity, isFinish);
        } else {
            splashPan.show(activity, isFinish);
        }
    }


    public void applyTheme(Context context) {
        if (nightMode) {
            context.setTheme(R.style.NightTheme);
        } else {
            context.setTheme(R.style.DayTheme);
        }
    }

    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().setMinimumLoggingLevel(4).build();
    }
}
