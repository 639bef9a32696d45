package money;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;
import cn.udesk.model.MsgNotice;

import department.PermissionHelper;

import encourage.son.describe.word.AppSettingActivity;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.AppSettings;
import highly.RemoteConfig;

import hyh.ph.bn.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import newly.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.AppCore;

public class SettingsActionHandler {
    public String  logTag = StringDecoder.decode("", "");
    public FragmentActivity  host;
    public point.BaseActivity  pointPage;
    public boolean enabled = false;
    public orientation.LoginHelper loader = null;
    public department.LoadingDialog loadingDialog;


    public void applySetting(FragmentActivity host, father.JetSelf element, boolean isChecked) {

        String itemId = element.getString(StringDecoder.decode("", ""));

        if (itemId.equals(StringDecoder.decode("", ""))) {
            AppSettings.getInstance().putBoolean(StringDecoder.decode("", ""), isChecked);

            // 处理屏幕常亮设置
            boolean keepScreenOn = AppSettings.getInstance().getBoolean(StringDecoder.decode("", ""), false);
            if (keepScreenOn) {
                host.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                host.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } else if (itemId.equals(StringDecoder.decode("", ""))) {
            AppSettings.getInstance().putBoolean(StringDecoder.decode("", ""), isChecked);
        } else if (itemId.equals(StringDecoder.decode("", ""))) {
            AppSettings.getInstance().putBoolean(StringDecoder.decode("", ""), isChecked);
        } else if (itemId.equals(StringDecoder.decode("", ""))) {
            AppSettings.getInstance().putBoolean(StringDecoder.decode("", ""), isChecked);
        } else if (itemId.equals(StringDecoder.decode("", ""))) {
            AppSettings.getInstance().putBoolean(StringDecoder.decode("", ""), isChecked);
        } else if (itemId.equals(StringDecoder.decode("", ""))) {
            AppSettings.getInstance().putBoolean(StringDecoder.decode("", ""), isChecked);
        } else if (itemId.equals(StringDecoder.decode("", ""))) {
            AppSettings.getInstance().putBoolean(StringDecoder.decode("", ""), isChecked);
        } else if (itemId.equals(StringDecoder.decode("", ""))) {
            AppSettings.getInstance().putBoolean(StringDecoder.decode("", ""), isChecked);
        } else if (itemId.equals(StringDecoder.decode("", ""))) {
            AppSettings.getInstance().putBoolean(StringDecoder.decode("", ""), isChecked);
        } else if (itemId.equals(StringDecoder.decode("", ""))) {
            AppSettings.getInstance().putBoolean(StringDecoder.decode("", ""), isChecked);
        }
    }

    /**
     * 从配置中读取设置分区
     */
    public static ArrayList<demonstration.RecordList> loadSections(demonstration.RecordList store, String key) {
        ArrayList<demonstration.RecordList> sections = new ArrayList<>();
        JSONArray array;
        if (!key.equals(StringDecoder.decode("", ""))
                && !StringDecoder.decode("", "").equals(key)
                && !StringDecoder.decode("", "").equals(key)) {
            array = RemoteConfig.getInstance().loader.optJSONArray(key);
        } else {
            JSONObject object = RemoteConfig.getInstance().loader.optJSONObject(key);
            if (object == null) {
                return sections;
            }
            // 按用户类型选择对应的配置
            if (AppSettings.getInstance().getUserType() == 0) {
                array = object.optJSONArray(StringDecoder.decode("", ""));
            } else if (AppSettings.getInstance().getUserType() == 2) {
                array = object.optJSONArray(StringDecoder.decode("", ""));
            } else {
                array = object.optJSONArray(StringDecoder.decode("", ""));
            }
        }
        if (array != null && array.length() > 0) {
            parseGroups(array, store, sections);
        }
        return sections;
    }

    /**
     * 解析分组，分组标题加入store，分组内容加入sections
     */
    public static void parseGroups(JSONArray array, demonstration.RecordList store, ArrayList<demonstration.RecordList> sections) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null && object.optBoolean(StringDecoder.decode("", ""))) {
                father.JetSelf groupTitle = new father.JetSelf();
                String title = object.optString(StringDecoder.decode("", ""));
                groupTitle.put(StringDecoder.decode("", ""), title);
                store.add(groupTitle);
                JSONArray items = object.optJSONArray(StringDecoder.decode("", ""));
                if (items != null && items.length() > 0) {
                    sections.add(parseSection(items));
                }
            }
        }
    }

    /**
     * 解析单个分区内的设置项
     */
    public static demonstration.RecordList parseSection(JSONArray array) {
        demonstration.RecordList section = new demonstration.RecordList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            String key = object.optString(StringDecoder.decode("", ""));
            if (object.optBoolean(StringDecoder.decode("", ""))) {
                father.JetSelf item = new father.JetSelf();
                item.put(StringDecoder.decode("", ""), key);
                if (AppSettings.getInstance().getLanguage().equals(StringDecoder.decode("", ""))) {
                    item.put(StringDecoder.decode("", ""),
                            object.optString(StringDecoder.decode("", "")));
                } else {
                    item.put(StringDecoder.decode("", ""),
                            object.optString(StringDecoder.decode("", "")));
                }
                String render = object.optString(StringDecoder.decode("", ""));
                item.put(StringDecoder.decode("", ""), render);
                item.put(StringDecoder.decode("", ""),
                        object.optString(StringDecoder.decode("", "")));
                item.put(StringDecoder.decode("", ""),
                        object.optString(StringDecoder.decode("", "")));
                item.put(StringDecoder.decode("", ""),
                        object.optString(StringDecoder.decode("", "")));
                item.put(StringDecoder.decode("", ""),
                        object.optString(StringDecoder.decode("", "")));
                if (render.equals(StringDecoder.decode("", ""))) {
                    addSwitchItem(key, item);
                } else if (render.equals(StringDecoder.decode("", ""))) {
                    addThemeItem(key, item);
                }
                section.add(item);
            }
        }
        return section;
    }

    public final void requestPermissionsAndOpen(Activity host) {
        try {
            if (((point.BaseActivity) util.ActivityStack.getInstance().top()).permissionHelper == null) {
                ((point.BaseActivity) util.ActivityStack.getInstance().top()).permissionHelper = new PermissionHelper();
            }
            PermissionHelper permissionHelper = ((point.BaseActivity) util.ActivityStack.getInstance().top()).permissionHelper;

            // 权限已全部授予时直接打开客服
            if (checkAllPermissionsGranted(host)) {
                openCustomerService(host);
                return;
            }
            // 根据Android版本分情况申请权限
            permissionHelper.requestPermissions(host, Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                            ? new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")}
                            : new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")}, 1,
                    new PermissionHelper.Callback() {

                        @Override
                        public void onDenied() {
                            showPermissionDialog(host, suffer.ResUtils.getString(R.string.userhelp_start_tip1));
                        }

                        @Override
                        public void onGranted() {
                            callCustomerService(SettingsActionHandler.this, host);
                        }
                    });
        } catch (Exception e) {
            spiritual.Logger.error(logTag, StringDecoder.decode("", "") + e.getMessage());
        }
    }

    /**
     * 检查是否所有必要权限都已授予
     *
     * @return true-全部授予，false-部分未授予
     */
    public final boolean checkAllPermissionsGranted(Context context) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            int readPhoneState = androidx.core.content.ContextCompat.checkSelfPermission(context, StringDecoder.decode("", ""));
            int storageWrite = androidx.core.content.ContextCompat.checkSelfPermission(context, StringDecoder.decode("", ""));

            return readPhoneState == PackageManager.PERMISSION_GRANTED &&
                    storageWrite == PackageManager.PERMISSION_GRANTED;
        } else {
            // Android 13及以上检查三项权限
            int readPhoneState = androidx.core.content.ContextCompat.checkSelfPermission(context, StringDecoder.decode("", ""));
            int readMediaImages = androidx.core.content.ContextCompat.checkSelfPermission(context, StringDecoder.decode("", ""));
            int readMediaVideo = androidx.core.content.ContextCompat.checkSelfPermission(context, StringDecoder.decode("", ""));

            return readPhoneState == PackageManager.PERMISSION_GRANTED &&
                    readMediaImages == PackageManager.PERMISSION_GRANTED &&
                    readMediaVideo == PackageManager.PERMISSION_GRANTED;
        }
    }

    public void requestPermissions(Context context, boolean guarded) {

        if (guarded && way.TimeUtil.isRapidTap()){

            return;
        }
        requestPermissionsAndOpen((Activity) context);
    }

    public void onResumeCheck(Context context) {
        requestPermissions(context,true);
    }

    /**
     * 调用客服功能
     *
     * @param opener 需要打开客服的处理器
     * @param host   当前活动
     */
    public static void callCustomerService(SettingsActionHandler opener, Activity host) {
        opener.openCustomerService(host);
    }

    /**
     * 显示权限说明对话框
     *
     * @param activity 当前活动
     * @param message  对话框消息
     */
    public void showPermissionDialog(Activity activity, String message) {
        new remote.PermissionDialog(activity,
                suffer.ResUtils.getString(R.string.dialog_title_tips1),
                message,
                suffer.ResUtils.getString(R.string.dialog_btn_setting) ,
                suffer.ResUtils.getString(R.string.dialog_btn_setting_reject),
                new department.DialogCallback() { @Override public void onConfirm(int which) { onPermissionDialogClick(activity, which); } }).show();
    }

    /**
     * 处理权限对话框点击事件
     *
     * @param activity    当前活动
     * @param buttonClick 点击按钮标识
     */
    private void onPermissionDialogClick(Activity activity, int buttonClick) {
        if (buttonClick == R.id.tv_agree) {
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setData(Uri.fromParts(StringDecoder.decode("", ""), activity.getPackageName(), null));
            activity.startActivity(intent);
        } else {
            openCustomerService(activity);
        }
    }

    /**
     * 打开客服聊天界面
     */
    public final void openCustomerService(Activity activity) {

        AppSettings.getInstance().putInt(StringDecoder.decode("", ""), 0);
        boom.JetSelf.ventrodorsal().hula(StringDecoder.decode("", ""), Boolean.FALSE);

        String customerCode = "";

        //额外参数
        Map<String, String> info = new HashMap<String, String>();
        if (AppSettings.getInstance().getUserType() == 0) {// 未登录

            info.put(StringDecoder.decode("", ""), "");
            customerCode = score.DeviceIdHelper.getDeviceId(activity);
        } else {
            if (AppSettings.getInstance().account.isEmpty()) {
                customerCode = score.DeviceIdHelper.getDeviceId(activity);
            } else {
                customerCode = AppSettings.getInstance().account;
            }
            info.put(StringDecoder.decode("", ""), AppSettings.getInstance().account);
        }
        info.put(StringDecoder.decode("", ""), customerCode);
        String  url = RemoteConfig.getInstance().getString(StringDecoder.decode("", ""));
        info.put(StringDecoder.decode("", ""), String.format(StringDecoder.decode("", ""), url, util.BuildInfo.versionName,
                util.BuildInfo.packageName, cultural.DeviceUtils.getInstance().getModel(), util.BuildInfo.buildNumber));

        UdeskConfig.Builder builder = new UdeskConfig.Builder();
        builder.setUserForm(true);


        UdeskSDKManager.getInstance().setNewMessage(notice -> onNewUdeskMessage(notice));

        builder.setDefaultUserInfo(info);
        UdeskSDKManager.getInstance().entryChat(activity.getApplicationContext(), builder.build(), customerCode);
    }

    public static void onNewUdeskMessage(MsgNotice msgNotice) {
        if (msgNotice != null) {
            AppSettings.getInstance().putInt(StringDecoder.decode("", ""), 1);
            boom.JetSelf.ventrodorsal().hula(StringDecoder.decode("", ""), Boolean.TRUE);
        }
    }

    /**
     * 创建设置项的辅助方法
     */
    public father.JetSelf createEntry(String title, String id, String type) {

        father.JetSelf entry = new father.JetSelf();
        entry.put(StringDecoder.decode("", ""), title);
        entry.put(StringDecoder.decode("", ""), id);
        entry.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        entry.put(StringDecoder.decode("", ""), "");
        entry.put(StringDecoder.decode("", ""), type);
        return entry;

    }

    /**
     * 处理起始信息
     */
    public void handleStartAction(FragmentActivity host, father.JetSelf element) {
        String key = element.getString(StringDecoder.decode("", ""));
        RemoteConfig.getInstance().loader.optString(key);

        if (element.getString(StringDecoder.decode("", ""))
                .equals(StringDecoder.decode("", ""))) {

            new SettingsActionHandler().requestPermissions(host,false);

        }

    }

    /**
     * 构建设置项列表
     */
    public ArrayList<demonstration.RecordList> buildSettingsItems(demonstration.RecordList store) {
        ArrayList<demonstration.RecordList> sections = new ArrayList<>();

        // 网络设置分区
        demonstration.RecordList section1 = new demonstration.RecordList();
        father.JetSelf SettingTitle1 = new father.JetSelf();
        SettingTitle1.put(StringDecoder.decode("", ""), "");
        store.add(SettingTitle1);

        father.JetSelf networkElement = new father.JetSelf();
        networkElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        networkElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_network_title));
        networkElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        addSwitchItem(StringDecoder.decode("", ""), networkElement);
        section1.add(networkElement);

        // 登录后显示的账号相关设置
        if (AppSettings.getInstance().getUserType() != 0) {
            // 用户类型为1时显示修改登录密码
            if (AppSettings.getInstance().getUserType() == 1) {
                father.JetSelf updatePwdElement = new father.JetSelf();
                updatePwdElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                updatePwdElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_update_password_title));
                updatePwdElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                section1.add(updatePwdElement);
            }

            // 自动登录开关
            father.JetSelf autoLoginElement = new father.JetSelf();
            autoLoginElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            autoLoginElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_auto_login_title));
            autoLoginElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            addSwitchItem(StringDecoder.decode("", ""), autoLoginElement);
            section1.add(autoLoginElement);

            // 上传项
            father.JetSelf uploadPwdElement = new father.JetSelf();
            uploadPwdElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            uploadPwdElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_upload_title));
            uploadPwdElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section1.add(uploadPwdElement);
        }

        // 上传配置项
        father.JetSelf uploadConfigElement = new father.JetSelf();
        uploadConfigElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        uploadConfigElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_upload_config_title));
        uploadConfigElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section1.add(uploadConfigElement);

        sections.add(section1);

        // 通用设置分区
        demonstration.RecordList section2 = new demonstration.RecordList();
        father.JetSelf SettingTitle2 = new father.JetSelf();
        SettingTitle2.put(StringDecoder.decode("", ""), "");
        store.add(SettingTitle2);

        // 颜色设置
        father.JetSelf colorSetElement = new father.JetSelf();
        colorSetElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        colorSetElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_color_set_title));
        colorSetElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        addThemeItem(StringDecoder.decode("", ""), colorSetElement);
        section2.add(colorSetElement);

        // 音效设置
        father.JetSelf soundSetElement = new father.JetSelf();
        soundSetElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        soundSetElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_sound_set_title));
        soundSetElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section2.add(soundSetElement);

        // 当登录时显示
        if (AppSettings.getInstance().getUserType() != 0) {
            // 停采设置
            father.JetSelf stopSetElement = new father.JetSelf();
            stopSetElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            stopSetElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_stop_set_title));
            stopSetElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            addThemeItem(StringDecoder.decode("", ""), stopSetElement);
            section2.add(stopSetElement);

            // 停采生成
            father.JetSelf stopCreateElement = new father.JetSelf();
            stopCreateElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            stopCreateElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_stop_create_title));
            stopCreateElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            addSwitchItem(StringDecoder.decode("", ""), stopCreateElement);
            section2.add(stopCreateElement);
        }

        sections.add(section2);

        // 其他设置分区
        demonstration.RecordList section3 = new demonstration.RecordList();
        father.JetSelf SettingTitle3 = new father.JetSelf();
        SettingTitle3.put(StringDecoder.decode("", ""), "");
        store.add(SettingTitle3);

        // 清除缓存
        father.JetSelf clearCacheElement = new father.JetSelf();
        clearCacheElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        clearCacheElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_clear_cache_title));
        clearCacheElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section3.add(clearCacheElement);

        // 常亮设置
        father.JetSelf keepOnElement = new father.JetSelf();
        keepOnElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        keepOnElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_screen_bright_title));
        keepOnElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        addSwitchItem(StringDecoder.decode("", ""), keepOnElement);
        section3.add(keepOnElement);

        // 版本更新
        father.JetSelf versionUpdateElement = new father.JetSelf();
        versionUpdateElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        versionUpdateElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_version_update_title));
        versionUpdateElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section3.add(versionUpdateElement);

        // 软件版本
        father.JetSelf versionElement = new father.JetSelf();
        versionElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        versionElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_version_title));
        versionElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section3.add(versionElement);

        // 关于我们
        father.JetSelf aboutUsElement = new father.JetSelf();
        aboutUsElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        aboutUsElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_about_us_title));
        aboutUsElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section3.add(aboutUsElement);

        // 用户类型为1时显示
        if (AppSettings.getInstance().getUserType() == 1) {
            // 已绑定时显示注销账号
            if (RemoteConfig.getInstance().isAccountBound()) {
                father.JetSelf cancelAccountElement = new father.JetSelf();
                cancelAccountElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                cancelAccountElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_account_cancel));
                cancelAccountElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                section3.add(cancelAccountElement);
            }

            // 我的设备
            father.JetSelf myDeviceElement = new father.JetSelf();
            myDeviceElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            myDeviceElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_my_device_title));
            myDeviceElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section3.add(myDeviceElement);
        }

        // 当登录时显示
        if (AppSettings.getInstance().getUserType() != 0) {
            // 切换登录账号
            father.JetSelf changeLoginElement = new father.JetSelf();
            changeLoginElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            changeLoginElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_change_login_title));
            changeLoginElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section3.add(changeLoginElement);

            // 退出登录
            father.JetSelf exitLoginElement = new father.JetSelf();
            exitLoginElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            exitLoginElement.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_exit_login_title));
            exitLoginElement.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section3.add(exitLoginElement);
        }

        sections.add(section3);

        return sections;
    }

    public ArrayList<demonstration.RecordList> buildSoundItems(demonstration.RecordList store) {
        ArrayList<demonstration.RecordList> sections = new ArrayList<demonstration.RecordList>();

        demonstration.RecordList section1 = new demonstration.RecordList();
        father.JetSelf SettingTitle1 = new father.JetSelf();
        SettingTitle1.put(StringDecoder.decode("", ""), "");
        store.add(SettingTitle1);

        father.JetSelf element1 = new father.JetSelf();
        element1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        element1.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_sound_title));
        element1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        addSwitchItem(StringDecoder.decode("", ""), element1);
        section1.add(element1);

        father.JetSelf element2 = new father.JetSelf();
        element2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        element2.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_shake_title));
        element2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        addSwitchItem(StringDecoder.decode("", ""), element2);
        section1.add(element2);

        sections.add(section1);
        return sections;
    }

    public ArrayList<demonstration.RecordList> buildAboutItems(demonstration.RecordList store) {
        ArrayList<demonstration.RecordList> sections = new ArrayList<demonstration.RecordList>();

        demonstration.RecordList section1 = new demonstration.RecordList();
        father.JetSelf SettingTitle1 = new father.JetSelf();
        SettingTitle1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        store.add(SettingTitle1);

        father.JetSelf element1 = new father.JetSelf();
        element1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        element1.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_app_des_title));
        element1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section1.add(element1);

        father.JetSelf element2 = new father.JetSelf();
        element2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        element2.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_privacy_clause_title));
        element2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section1.add(element2);

        father.JetSelf element3 = new father.JetSelf();
        element3.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        element3.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_privacy_clause_title2));
        element3.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section1.add(element3);

        sections.add(section1);
        return sections;
    }

    public ArrayList<demonstration.RecordList> buildColorItems(demonstration.RecordList store) {
        ArrayList<demonstration.RecordList> sections = new ArrayList<demonstration.RecordList>();

        demonstration.RecordList section1 = new demonstration.RecordList();
        father.JetSelf SettingTitle1 = new father.JetSelf();
        SettingTitle1.put(StringDecoder.decode("", ""), "");
        store.add(SettingTitle1);

        father.JetSelf element1 = new father.JetSelf();
        element1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        element1.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.greenUp));
        element1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section1.add(element1);

        father.JetSelf element2 = new father.JetSelf();
        element2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        element2.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.redUp));
        element2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section1.add(element2);

        sections.add(section1);
        return sections;
    }

    public ArrayList<demonstration.RecordList> buildTimeZoneItems(demonstration.RecordList store) {
        ArrayList<demonstration.RecordList> sections = new ArrayList<demonstration.RecordList>();

        demonstration.RecordList section1 = new demonstration.RecordList();
        father.JetSelf SettingTitle1 = new father.JetSelf();
        SettingTitle1.put(StringDecoder.decode("", ""), "");
        store.add(SettingTitle1);
        {

            father.JetSelf e = new father.JetSelf();
            e.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            e.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_0));
            e.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section1.add(e);

            father.JetSelf e1 = new father.JetSelf();
            e1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            e1.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_8));
            e1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section1.add(e1);
        }
        sections.add(section1);

        father.JetSelf SettingTitle11 = new father.JetSelf();
        SettingTitle11.put(StringDecoder.decode("", ""), "");
        store.add(SettingTitle11);

        demonstration.RecordList section2 = new demonstration.RecordList();
        {
            father.JetSelf element1 = new father.JetSelf();
            element1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element1.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_1_12));
            element1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element1);

            father.JetSelf element2 = new father.JetSelf();
            element2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element2.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_1_11));
            element2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element2);

            father.JetSelf element3 = new father.JetSelf();
            element3.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element3.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_1_10));
            element3.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element3);

            father.JetSelf element4 = new father.JetSelf();
            element4.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element4.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_1_9));
            element4.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element4);

            father.JetSelf element5 = new father.JetSelf();
            element5.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element5.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_1_8));
            element5.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element5);

            father.JetSelf element6 = new father.JetSelf();
            element6.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element6.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_1_7));
            element6.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element6);

            father.JetSelf element7 = new father.JetSelf();
            element7.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element7.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_1_6));
            element7.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element7);

            father.JetSelf element8 = new father.JetSelf();
            element8.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element8.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_1_5));
            element8.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element8);

            father.JetSelf element9 = new father.JetSelf();
            element9.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element9.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_1_4));
            element9.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element9);

            father.JetSelf element10 = new father.JetSelf();
            element10.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element10.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_1_3));
            element10.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element10);

            father.JetSelf element11 = new father.JetSelf();
            element11.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element11.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_1_2));
            element11.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element11);

            father.JetSelf element12 = new father.JetSelf();
            element12.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element12.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_1_1));
            element12.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element12);

            father.JetSelf element13 = new father.JetSelf();
            element13.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element13.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_1));
            element13.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element13);

            father.JetSelf element14 = new father.JetSelf();
            element14.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element14.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_2));
            element14.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element14);

            father.JetSelf element15 = new father.JetSelf();
            element15.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element15.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_3));
            element15.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element15);

            father.JetSelf element16 = new father.JetSelf();
            element16.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element16.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_4));
            element16.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element16);

            father.JetSelf element17 = new father.JetSelf();
            element17.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element17.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_5));
            element17.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element17);

            father.JetSelf element18 = new father.JetSelf();
            element18.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element18.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_6));
            element18.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element18);

            father.JetSelf element19 = new father.JetSelf();
            element19.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element19.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_7));
            element19.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element19);

            father.JetSelf element20 = new father.JetSelf();
            element20.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element20.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_9));
            element20.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element20);

            father.JetSelf element21 = new father.JetSelf();
            element21.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element21.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_10));
            element21.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element21);

            father.JetSelf element22 = new father.JetSelf();
            element22.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element22.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_11));
            element22.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element22);

            father.JetSelf element23 = new father.JetSelf();
            element23.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            element23.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.GMT_12));
            element23.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            section2.add(element23);
        }
        sections.add(section2);
        return sections;
    }

    /**
     * 设置显示值的辅助方法
     */
    public static void addThemeItem(String categoryId, father.JetSelf entry) {
        if (categoryId.equals(StringDecoder.decode("", ""))) {
            if (AppSettings.getInstance().getLanguage().equals(StringDecoder.decode("", ""))) {
                entry.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.zh_CN));
            } else if (AppSettings.getInstance().getLanguage().equals(StringDecoder.decode("", ""))) {
                entry.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.zh_TW));
            } else {
                entry.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.en));
            }
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            if (AppSettings.getInstance().getColorMode().equals(StringDecoder.decode("", ""))) {
                entry.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.greenUp));
            } else {
                entry.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.redUp));
            }
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            if (sustain.Preferences.getInstance().getTimeZone() >= 0) {
                entry.put(StringDecoder.decode("", ""), StringDecoder.decode("", "") + sustain.Preferences.getInstance().getTimeZone());
            } else {
                entry.put(StringDecoder.decode("", ""), StringDecoder.decode("", "") + sustain.Preferences.getInstance().getTimeZone());
            }
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            if (AppSettings.getInstance().getBoolean(StringDecoder.decode("", ""), true)) {
                entry.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_stop_subtitle1));
            } else {
                entry.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_stop_subtitle2));
            }
        }
    }

    public ArrayList<demonstration.RecordList> buildStopItems(demonstration.RecordList store) {
        ArrayList<demonstration.RecordList> sections = new ArrayList<demonstration.RecordList>();

        demonstration.RecordList section1 = new demonstration.RecordList();
        father.JetSelf SettingTitle1 = new father.JetSelf();
        SettingTitle1.put(StringDecoder.decode("", ""), "");
        store.add(SettingTitle1);

        father.JetSelf element1 = new father.JetSelf();
        element1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        element1.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_stop_title1));
        element1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section1.add(element1);

        father.JetSelf element2 = new father.JetSelf();
        element2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        element2.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_stop_title2));
        element2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section1.add(element2);

        sections.add(section1);
        return sections;
    }

    public ArrayList<demonstration.RecordList> buildLanguageItems(demonstration.RecordList store) {
        ArrayList<demonstration.RecordList> sections = new ArrayList<demonstration.RecordList>();

        demonstration.RecordList section1 = new demonstration.RecordList();
        father.JetSelf SettingTitle1 = new father.JetSelf();
        SettingTitle1.put(StringDecoder.decode("", ""), "");
        store.add(SettingTitle1);

        father.JetSelf element1 = new father.JetSelf();
        element1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        element1.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.zh_CN));
        element1.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section1.add(element1);

        father.JetSelf element2 = new father.JetSelf();
        element2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        element2.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.zh_TW));
        element2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section1.add(element2);

        father.JetSelf element3 = new father.JetSelf();
        element3.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        element3.put(StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.en));
        element3.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        section1.add(element3);

        sections.add(section1);
        return sections;
    }

    /**
     * 设置开关状态的辅助方法
     */
    public static void addSwitchItem(String categoryId, father.JetSelf entry) {
        if (categoryId.equals(StringDecoder.decode("", ""))) {
            entry.putBoolean(StringDecoder.decode("", ""), AppSettings.getInstance().isEnabled(StringDecoder.decode("", "")));
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            entry.putBoolean(StringDecoder.decode("", ""), AppSettings.getInstance().getBoolean(StringDecoder.decode("", ""), false));
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            entry.putBoolean(StringDecoder.decode("", ""), AppSettings.getInstance().getBoolean(StringDecoder.decode("", ""), false));
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            entry.putBoolean(StringDecoder.decode("", ""), AppSettings.getInstance().getBoolean(StringDecoder.decode("", ""), true));
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            entry.putBoolean(StringDecoder.decode("", ""), AppSettings.getInstance().getBoolean(StringDecoder.decode("", ""), true));
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            entry.putBoolean(StringDecoder.decode("", ""), AppSettings.getInstance().getBoolean(StringDecoder.decode("", ""), true));
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            entry.putBoolean(StringDecoder.decode("", ""), AppSettings.getInstance().getBoolean(StringDecoder.decode("", ""), true));
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            entry.putBoolean(StringDecoder.decode("", ""), AppSettings.getInstance().getBoolean(StringDecoder.decode("", ""), true));
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            entry.putBoolean(StringDecoder.decode("", ""), AppSettings.getInstance().getBoolean(StringDecoder.decode("", ""), false));
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            entry.putBoolean(StringDecoder.decode("", ""), AppSettings.getInstance().getBoolean(StringDecoder.decode("", ""), true));
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void uploadConfigFromActivity(Activity activity) {
        uploadConfig(activity);
    }

    public void showLoading(Context activity) {
        if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
            this.loadingDialog = department.LoadingDialog.display(activity, "", "");
            loadingDialog.setCancelable(false);
        }
    }

    public void dismissLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    /**
     * 处理子设置项点击事件
     */
    public final void handleSubAction(FragmentActivity host, String category, String id, father.JetSelf element) {

        String linkDes = element.getString(StringDecoder.decode("", ""));

        if (category.equals(StringDecoder.decode("", ""))) {
            highly.Navigator.openSubPage(host, id, linkDes);
        } else if (category.equals(StringDecoder.decode("", ""))) {
            highly.Navigator.openListPage(host, id);
        } else if (category.equals(StringDecoder.decode("", ""))) {
            highly.Navigator.openTypedPage(host, id, linkDes, 1);
        } else if (category.equals(StringDecoder.decode("", ""))) {
            highly.Navigator.openTypedPage(host, id, linkDes, 2);
        } else if (category.equals(StringDecoder.decode("", ""))) {
            highly.Navigator.openCachePage(host);
        } else if (category.equals(StringDecoder.decode("", ""))) {
            if (way.TimeUtil.isLoggedIn()) {
                if (AppSettings.getInstance().getUserType() == 2) {
                    openAction(host, StringDecoder.decode("", ""));
                } else {
                    highly.Navigator.openScreenPage(host);
                }

            } else {
                highly.Navigator.showAccessPrompt(host, 204, 2);
            }
        } else if (category.equals(StringDecoder.decode("", ""))) {
            new SettingsActionHandler().requestPermissions(host,false);
        } else if (category.equals(StringDecoder.decode("", ""))) {
            if (way.TimeUtil.isLoggedIn()) {
                highly.Navigator.openAboutPage(host);
            } else {
                highly.Navigator.showAccessPrompt(host, 204, 2);
            }

        } else if (category.equals(StringDecoder.decode("", ""))) {
            if (AppSettings.getInstance().getUserType() == 1) {
                highly.Navigator.openAccountCancelPage(host);
            } else if (AppSettings.getInstance().getUserType() == 2) {
                openAction(host, StringDecoder.decode("", ""));
            } else {
                highly.Navigator.showAccessPrompt(host, 202, 2);
            }

        } else if (category.equals(StringDecoder.decode("", ""))) {
            if (way.TimeUtil.isLoggedIn()) {
                highly.Navigator.openDevicePage(host, null);
            } else {
                highly.Navigator.showAccessPrompt(host, 202, 2);
            }

        } else if (category.equals(StringDecoder.decode("", ""))) {
            if (AppSettings.getInstance().getUserType() == 2) {
                openAction(host, StringDecoder.decode("", ""));
            } else {
                highly.Navigator.openUploadPage(host);
            }

        } else if (category.equals(StringDecoder.decode("", ""))) {
            highly.Navigator.openPasswordPage(host);
        } else if (category.equals(StringDecoder.decode("", ""))) {
            if (AppSettings.getInstance().getUserType() == 2) {
                openAction(host, StringDecoder.decode("", ""));
            } else {
                if (way.TimeUtil.isLoggedIn()) {
                    highly.Navigator.openStartupPage(host);
                } else {
                    highly.Navigator.showAccessPrompt(host, 202, 2);
                }
            }
        } else if (category.equals(StringDecoder.decode("", ""))) {
            highly.Navigator.openAdPage(host);
        } else if (category.equals(StringDecoder.decode("", ""))) {
            highly.Navigator.openHelpPage(host);
        } else if (category.equals(StringDecoder.decode("", ""))) {
            highly.Navigator.openCardPage(host);
        } else if (category.equals(StringDecoder.decode("", ""))) {
            highly.Navigator.openFlowPage(host);
        } else if (category.equals(StringDecoder.decode("", ""))) {
            highly.Navigator.openHistoryPage(host, 0);
        } else if (category.equals(StringDecoder.decode("", ""))) {
            if (AppSettings.getInstance().getUserType() == 2) {
                openAction(host, StringDecoder.decode("", ""));
            } else {
                if (way.TimeUtil.isLoggedIn()) {
                    highly.Navigator.openConfigUploadPage(host);
                } else {
                    highly.Navigator.showAccessPrompt(host, 202, 8);
                }
            }

        } else if (category.equals(StringDecoder.decode("", ""))) {
            if (AppSettings.getInstance().getUserType() == 2) {
                openAction(host, StringDecoder.decode("", ""));
            } else {
                if (way.TimeUtil.isLoggedIn()) {
                    highly.Navigator.openConfigDeliveryPage(host);
                } else {
                    highly.Navigator.showAccessPrompt(host, 202, 8);
                }
            }

        } else if (category.equals(StringDecoder.decode("", ""))) {
            if (AppSettings.getInstance().getUserType() == 2) {
                openAction(host, StringDecoder.decode("", ""));
            } else {
                if (way.TimeUtil.isLoggedIn()) {
                    highly.Navigator.openConfigEditPage(host, 0);
                } else {
                    highly.Navigator.showAccessPrompt(host, 202, 8);
                }
            }

        } else if (category.equals(StringDecoder.decode("", ""))) {

            boolean isNotLoggedIn = (AppSettings.getInstance().getUserType() == 0);
            boolean isVip = (AppSettings.getInstance().getUserType() == 2);
            if (isNotLoggedIn) {
                highly.Navigator.showAccessPrompt(host, 202, 2);
            } else if (isVip) {
                openAction(host, StringDecoder.decode("", ""));
            } else {
                highly.Navigator.openWebTypePage(host);
            }

        }
    }

    public final void openAction(Activity host, String url) {
        new activity.ActivityTradeHelper(host).start(1, url);
    }

    public final void uploadConfig(Context activity) {
        if (!AppSettings.getInstance().getUserId().equals("")) {
            String upFile = AppSettings.getInstance().getConfigDir() + File.separator + StringDecoder.decode("", "");
            String downloadFile = AppSettings.getInstance().getConfigDir() + File.separator + StringDecoder.decode("", "");
            String path = deputy.Constants.uploadPath;
            String label = RemoteConfig.getInstance().loader.optString(StringDecoder.decode("", ""));
            president.ConfigUploader upload = new president.ConfigUploader(upFile, downloadFile, path, label);
            department.LoadingDialog loading = department.LoadingDialog.display(activity, "", "");
            upload.upload(AppSettings.getInstance().getUserId(), new president.ConfigUploader.Callback() {
                @Override
                public void onSuccess() {
                    loading.dismiss();
                    point.BaseActivity view = (point.BaseActivity) util.ActivityStack.getInstance().top();
                    if (view != null) {
                        view.showToast(StringDecoder.decode("", ""));
                    }
                }

                @Override
                public void onFailure() {
                    loading.dismiss();
                    point.BaseActivity view = (point.BaseActivity) util.ActivityStack.getInstance().top();
                    if (view != null) {
                        view.showToast(StringDecoder.decode("", ""));
                    }
                }
            });
        }
    }

    public final void handleMenuAction(FragmentActivity host, String id) {

        if (id.equals(StringDecoder.decode("", ""))) {
            rarely.ActionDialog.createClearCacheDialog((point.BaseActivity) host).show();
        } else if (id.equals(StringDecoder.decode("", ""))) {
            if (!composition.NetworkUtils.isAvailable()) return;
            worry.JetSelf widget = new worry.JetSelf();
            escape.PrimaryPan linkHandler = new escape.PrimaryPan();
            widget.ventrodorsal(new worry.JetSelf.NuclearGreatest() {
                @Override
                public void ventrodorsal(worry.JetSelf.SpinWell type, String params, String dynamicLinks) {
                    if (type == worry.JetSelf.SpinWell.munich) {
                        AppSettings.getInstance().linkHandled = true;
                        linkHandler.imprudent(params, dynamicLinks);

                    } else if (type == worry.JetSelf.SpinWell.hula) {
                        AppSettings.getInstance().linkHandled = true;
                        linkHandler.hula(params, dynamicLinks);
                    } else {
                        AppSettings.getInstance().linkHandled = false;
                    }
                }
            });
        } else if (id.equals(StringDecoder.decode("", ""))) {
            rarely.ActionDialog.createQuitDialog(host).show();
        } else if (id.equals(StringDecoder.decode("", ""))) {
            // 前往登录
            handleLogin(host);
        } else if (!id.equals(StringDecoder.decode("", ""))
                && id.equals(StringDecoder.decode("", ""))) {
            // 获取最新配置
            if (!composition.NetworkUtils.isAvailable()) return;
            showLoading(host);
            AppCore.getInstance().refreshConfig(host, true, new science.ConfigCallback() {
                @Override
                public void onSuccess(int istyle) {
                    point.BaseActivity view = (point.BaseActivity) util.ActivityStack.getInstance().top();
                    if (view != null) {
                        view.showToast(suffer.ResUtils.getString(R.string.new_config));
                    }
                    dismissLoading();
                    if (AppCore.getInstance().refreshTask != null) {
                        AppCore.getInstance().refreshTask.setCallback(null);
                        AppCore.getInstance().refreshTask = null;
                    }
                }

                @Override
                public void onFailure(int istyle, String msg) {
                    point.BaseActivity view = (point.BaseActivity) util.ActivityStack.getInstance().top();
                    if (view != null) {
                        if (istyle == 2) {
                            view.showToast(suffer.ResUtils.getString(R.string.new_config_fail));
                        } else {
                            view.showToast(suffer.ResUtils.getString(R.string.new_config));
                        }
                    }
                    dismissLoading();
                    if (AppCore.getInstance().refreshTask != null) {
                        AppCore.getInstance().refreshTask.setCallback(null);
                        AppCore.getInstance().refreshTask = null;
                    }
                }
            });
        }
    }

    /**
     * 处理登录
     */
    public final void handleLogin(Activity host) {
        pointPage = (point.BaseActivity) this.host;
        // 判断当前是不是登录状态
        if (AppSettings.getInstance().getUserType() == 0) {
            // 界面到登录
            AppSettings.getInstance().setLoginMode(1);
            nervous.LoginEntry.source = StringDecoder.decode("", "");
            highly.Navigator.openLogin(host, false);
        } else {
            if (loader == null || !loader.loading) {
                // 创建管理器
                loader = new orientation.LoginHelper(host);
                // 设置回调
                loader.start(host, new state.LoginCallback() {
                    @Override
                    public void onFailure(int istyle, String response) {
                        pointPage.hideLoading();
                        spiritual.Logger.error(logTag, StringDecoder.decode("", "") + istyle);
                        AppSettings.getInstance().loginPending = true;
                        highly.Navigator.openLogin(host, true);
                        // 清除当前变量
                        if (loader != null) {
                            loader.release();
                            loader.setCallback(null);
                            loader = null;
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        spiritual.Logger.error(logTag, StringDecoder.decode("", "") + result);
                        SettingsActionHandler.this.host.finish();
                        pointPage.hideLoading();
                        // 清除当前变量
                        if (loader != null) {
                            loader.release();
                            loader.setCallback(null);
                            loader = null;
                        }
                    }
                });
            } else {
                spiritual.Logger.info(logTag, StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * 处理设置项选择
     */
    public final void handleItemClick(FragmentActivity host, String categoryId, String value) {
        if (categoryId.equals(StringDecoder.decode("", ""))) {
            theme.ThemeManager.getInstance().applyDefaultScheme();
            AppSettings.getInstance().setColorMode(StringDecoder.decode("", ""));
            host.finish();
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            theme.ThemeManager.getInstance().applyReversedScheme();
            AppSettings.getInstance().setColorMode(StringDecoder.decode("", ""));
            host.finish();
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            AppSettings.getInstance().putBoolean(StringDecoder.decode("", ""), true);
            host.finish();
        } else if (categoryId.equals(StringDecoder.decode("", ""))) {
            AppSettings.getInstance().putBoolean(StringDecoder.decode("", ""), false);
            AppSettings.getInstance().putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            AppSettings.getInstance().putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            host.finish();
        } else if (!categoryId.equals(StringDecoder.decode("", ""))
                && !categoryId.equals(StringDecoder.decode("", ""))
                && !categoryId.equals(StringDecoder.decode("", ""))) {
            // 时区选择
            spiritual.Logger.debug(StringDecoder.decode("", "") + Integer.valueOf(categoryId));
            sustain.Preferences.getInstance().setTimeZone(Integer.valueOf(categoryId));
            recording.TimeFormatter.getInstance().applyOffset(Integer.valueOf(categoryId));
            host.finish();

        } else {

            if (categoryId.equals(StringDecoder.decode("", ""))){

                AppSettings.getInstance().setLanguage(StringDecoder.decode("", ""));

            }else if(categoryId.equals(StringDecoder.decode("", ""))){

                AppSettings.getInstance().setLanguage(StringDecoder.decode("", ""));

            }else if(categoryId.equals(StringDecoder.decode("", ""))){

                AppSettings.getInstance().setLanguage(StringDecoder.decode("", ""));

            }

            sustain.Preferences.getInstance().setLanguage(AppSettings.getInstance().getLanguage());

            AppSettings.getInstance().applyLanguage(host);

            RemoteConfig.getInstance().reload();

            wound.ChartConfig.reset();
            AppSettings.getInstance().setCachedData(null);
            SafetyAccompanyActivity contentActivity = (SafetyAccompanyActivity)
                    approach.ObjectCache.get(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (contentActivity != null) {
                contentActivity.finish();
            }
            if (AppSettingActivity.instance != null) {
                AppSettingActivity.instance.finish();
            }
            highly.Navigator.openRoute(host, StringDecoder.decode("", ""), 0x10);
            host.finish();
        }
    }

    /**
     * 处理信息类按钮
     */
    public final void handleSpecialAction(FragmentActivity host, father.JetSelf element, String id) {
        String render = element.getString(StringDecoder.decode("", ""));

        if (render.equals(StringDecoder.decode("", ""))) {
            highly.Navigator.openHelpPage(host);
        } else if (render.equals(StringDecoder.decode("", ""))) {
            spiritual.Logger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (AppSettings.getInstance().getUserType() == 1) {
                highly.Navigator.openMember(host, false);
            } else if (AppSettings.getInstance().getUserType() == 2) {
                openAction(host, StringDecoder.decode("", ""));
            } else {
                highly.Navigator.openMember(host, false);
            }
        } else {
            if (render.equals(StringDecoder.decode("", ""))) {
                String childUrl = StringDecoder.decode("", "");

                element.put(StringDecoder.decode("", ""), childUrl);
                element.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            highly.Navigator.openItem(host, element);
        }
    }

    /**
     * 处理点击的item项目
     */
    public void onItemClicked(FragmentActivity host, father.JetSelf element, String id) {
        this.host = host;

        String render = element.getString(StringDecoder.decode("", ""));
        String key = element.getString(StringDecoder.decode("", ""));

        if (render.equals(StringDecoder.decode("", ""))
                || render.equals(StringDecoder.decode("", ""))) {
            // 跳转界面.
            highly.Navigator.checkPermissionAndOpen(host, key, id, element.getString(StringDecoder.decode("", "")));

        } else if (render.equals(StringDecoder.decode("", ""))
                || render.equals(StringDecoder.decode("", ""))) {
            // 菜单.
            handleMenuAction(host, key);
        } else if (render.equals(StringDecoder.decode("", ""))) {
            uploadConfigFromActivity(host);
        } else if (render.equals(StringDecoder.decode("", ""))) {
            handleSubAction(host, key, id, element);
        } else if (render.equals(StringDecoder.decode("", ""))) {
            handleItemClick(host, key, element.getString(key));
        } else if (render.equals(StringDecoder.decode("", ""))) {
            handleStartAction(host, element);
        } else if (render.equals(StringDecoder.decode("", ""))
                || render.equals(StringDecoder.decode("", ""))
                || render.equals(StringDecoder.decode("", ""))) {
            handleSpecialAction(host, element, id);
        }

    }

    public static ArrayList<demonstration.RecordList> createSections(demonstration.RecordList store, String key) {
        return loadSections(store, key);
    }

}
