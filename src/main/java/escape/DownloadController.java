/*
 * Shows an app-upgrade dialog over the current top activity and updates it from messages sent to
 * progressHandler, then launches package installation when the download finishes. The dialog is
 * built at most once per controller, and only when the top activity is a SafetyAccompanyActivity;
 * the same handler is handed to the dialog so the downloading side can post reset (0), progress
 * (1), stop (2) and finish (3) messages. On finish, buildInstallIntent points at the APK in the
 * configured download directory, and startInstall launches it from the top activity.
 */
package escape;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;

import consciousness.seed.basically.athlete.UpgradeDownloadService;



import especially.barrel.knock.SafetyAccompanyActivity;

import util.BuildInfo;
import highly.AppConfig;

import hyh.ph.bn.R;

import java.io.File;

public class DownloadController {
    /**
     * Set by the first show call that succeeds and never cleared here, so later show calls do
     * nothing while this controller holds it.
     */
    public respond.UpgradeDialog dialog;
    public String apkFileName = BuildInfo.apkName;

    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // arg1 carries the percentage used for both the bar and the text.
                    dialog.progressBar.setProgress(msg.arg1);
                    dialog.percentView.setText(msg.arg1 + suffer.ResUtils.getString(R.string.app_upgrade_text_percent));
                    // Both longs are divided by 1024 twice for display, so 5,242,880 becomes 5.0.
                    float current = msg.getData().getLong(newly.StringDecoder.decode("", "")) / 1024f / 1024f;
                    float all = msg.getData().getLong(newly.StringDecoder.decode("", "")) / 1024f / 1024f;
                    dialog.sizeView.setText(suffer.ResUtils.format(R.string.app_upgrade_size, current, all));
                    break;
                case 2:
                    // Clears only the shared static flag on UpgradeDownloadService and leaves the
                    // dialog open.
                    UpgradeDownloadService.downloading = false;
                    break;
                case 0:
                    dialog.progressBar.setProgress(0);
                    break;
                case 3:
                    // Install is launched before dismissing, while the top activity is still
                    // available.
                    startInstall(suffer.ResUtils.getContext());
                    dialog.dismiss();
                    break;
            }
        }
    };

    public void showForcedDialog(String url, String message){
        if(dialog == null) {
            // If another activity is on top, nothing happens and dialog stays null, so a later
            // call can try again.
            if(util.ActivityStack.getInstance().top() instanceof SafetyAccompanyActivity) {
                // Passes true here where showOptionalDialog passes false; otherwise the two
                // methods are the same.
                dialog = new respond.UpgradeDialog(util.ActivityStack.getInstance().top(), message, url, progressHandler, true);
                dialog.show();
            }
        }
    }

    public void showOptionalDialog(String url, String message){
        if(dialog == null) {
            if(util.ActivityStack.getInstance().top() instanceof SafetyAccompanyActivity) {
                dialog = new respond.UpgradeDialog(util.ActivityStack.getInstance().top(), message, url, progressHandler, false);
                dialog.show();
            }
        }
    }

    public final void startInstall(Context context) {
        Intent intent = buildInstallIntent(context);
        Activity activity = util.ActivityStack.getInstance().top();
        // With no top activity, or one that is finishing, the intent is dropped silently.
        if(activity != null && !activity.isFinishing()) {
            activity.startActivity(intent);
        }
    }

    public final Intent buildInstallIntent(Context context) {
        // The path is the download directory, then a decoded segment, then apkFileName.
        File apkfile = new File(AppConfig.getInstance().getDownloadDir() + newly.StringDecoder.decode("", "") + apkFileName);
        Uri apkUri;
        Intent install = new Intent(newly.StringDecoder.decode("", ""));
        // A missing file returns an intent with only its action set, no data or flags, and
        // startInstall still launches it.
        if (!apkfile.exists()) {
            return install;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName()+newly.StringDecoder.decode("", ""), apkfile);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(apkfile);
        }
        // NEW_TASK is added on both paths.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setDataAndType(apkUri,
                newly.StringDecoder.decode("", ""));
        return install;
    }
}
