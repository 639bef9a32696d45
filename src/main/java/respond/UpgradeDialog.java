/*
 * Shows an upgrade dialog with release notes and either downloads the package itself or passes the
 * upgrade click to a listener. The short constructor selects direct mode: the upgrade button
 * reveals a progress area and starts UpgradeDownloadService with the file name and a key for the
 * Handler. The long constructor clears directUpgrade, sets title and button label, and forwards
 * clicks to UpgradeListener. In both modes forced removes the close and later buttons and blocks
 * cancelling. init picks the layout and padding, and onContentInflated binds the views and fills
 * the text.
 */
package respond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import approach.ObjectCache;

import consciousness.seed.basically.athlete.UpgradeDownloadService;

import cultural.DeviceUtils;


import highly.AppConfig;

import hyh.ph.bn.R;

import java.io.File;

import musical.BaseDialog;

import newly.StringDecoder;

import recognize.ClickHelper;


import veteran.journalist.sign.politics.ContentTextView;

public class UpgradeDialog extends BaseDialog {

    public String content;
    public String fileName;
    public String upgradeLabel = "";
    public String title = "";
    public UpgradeDialog.UpgradeListener listener;
    //是否强制更新
    public boolean forced;
    /**
     * False whenever forced is set; it decides whether the later button is shown.
     */
    public boolean dismissible = true;
    //直接更新
    public boolean directUpgrade = true;

    public View downloadLayout;
    public ContentTextView contentView;
    public ProgressBar progressBar;
    public TextView percentView;
    public TextView sizeView;
    public TextView upgradeButton;
    public TextView laterButton;
    public TextView titleView;
    public Handler handler;

    /**
     * Direct-upgrade form: it has no title, label or listener, and it downloads fileName while
     * reporting through handler. A forced dialog also cannot be cancelled with the back key or by
     * touching outside.
     */
    public UpgradeDialog(Context context, String content, String fileName, Handler handler, boolean forced) {
        super(context);
        this.fileName = fileName;
        this.handler = handler;
        this.content = content;
        this.forced = forced;
        if (forced) {
            dismissible = false;
            setCancelable(false);
        }
        // Registers this dialog in the inherited instance field.
        instance = this;
    }

    /**
     * Listener form: title and upgradeLabel replace the layout's default texts only when they are
     * non-empty.
     */
    public UpgradeDialog(Context context, String title, String content, String fileName, Handler handler, String upgradeLabel, boolean forced, UpgradeListener listener) {
        super(context);
        this.directUpgrade = false;
        this.fileName = fileName;
        this.listener = listener;
        this.handler = handler;
        this.title = title;
        this.content = content;
        this.upgradeLabel = upgradeLabel;
        this.forced = forced;
        if (forced) {
            dismissible = false;
            setCancelable(false);
        }
        instance = this;
    }

    @Override
    public void onContentInflated(View v) {
        actionBar.setVisibility(View.GONE);
        dialogLayout.setVisibility(View.VISIBLE);
        progressBar = v.findViewById(R.id.download_progressbar);
        titleView = v.findViewById(R.id.tv_title);
        contentView = v.findViewById(R.id.tv_content);
        downloadLayout = v.findViewById(R.id.ll_download);
        percentView = v.findViewById(R.id.tv_percentage);
        sizeView = v.findViewById(R.id.tv_size);
        upgradeButton = v.findViewById(R.id.tv_instant_upgrade);
        laterButton = v.findViewById(R.id.tv_upgrade_later);
        upgradeButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Later is hidden when dismissible is false and close is hidden when forced is true; the
        // constructors set both together, so a forced dialog offers only the upgrade button.
        if (dismissible) {
            laterButton.setVisibility(View.VISIBLE);
        } else {
            laterButton.setVisibility(View.GONE);
        }
        if (forced)
            closeButton.setVisibility(View.GONE);
        else
            closeButton.setVisibility(View.VISIBLE);


        if (!TextUtils.isEmpty(title)) {
            titleView.setText("" + title);
        }
        if (!TextUtils.isEmpty(upgradeLabel)) {
            upgradeButton.setText("" + upgradeLabel);
        }
        contentView.setKeyListener(null);
        spiritual.LogUtil.debug(StringDecoder.decode("", "") + content);
        // content must not be null here. Three regex replacements clean the text, and the last one
        // turns its matches into line breaks.
        contentView.setText(content.replaceAll(StringDecoder.decode("", ""), "")
                .replaceAll(StringDecoder.decode("", ""), "")
                .replaceAll(StringDecoder.decode("", ""), "\n"));

        // Long text gets a fixed height of 150 dp converted to pixels by the screen density, e.g.
        // 300 px at density 2.0; the existing layout params object is changed in place.
        if (content.length() > 100) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            lp.height = (int) (DeviceUtils.getInstance().getDensity(activity) * 150f);
        }
    }

    // 准备下载目录并开启下载服务
    public void downloadApk(String fileName, Handler handler) {
        // The download directory is prepared first; if that throws, the error is logged and the
        // service is still started, so a failed directory creation does not stop the download.
        try {
            spiritual.LogUtil.debug(StringDecoder.decode("", "") + fileName);
            File file = new File(AppConfig.getInstance().getDownloadDir());
            if (!file.exists())
                file.mkdirs();
            startDownloadService(fileName, handler);
        } catch (Exception e) {
            spiritual.LogUtil.exception(StringDecoder.decode("", ""), e);
            startDownloadService(fileName, handler);
        }

    }

    // 开启一个下载服务
    public final void startDownloadService(String fileName, Handler handler) {
        // The Handler is registered in ObjectCache, and only the returned string key goes into the
        // extras along with fileName; the service is started from the ResUtils context, not from
        // the dialog's activity.
        Intent it = new Intent();
        Bundle bundled = new Bundle();
        bundled.putString(StringDecoder.decode("", ""), fileName);
        bundled.putString(StringDecoder.decode("", ""), ObjectCache.store(handler));
        it.putExtras(bundled);
        it.setClass(suffer.ResUtils.getContext(), UpgradeDownloadService.class);
        suffer.ResUtils.getContext().startService(it);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the ClickHelper interval are ignored.
        if (ClickHelper.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.close_btn || id == R.id.tv_upgrade_later) {
            dismiss();
        } else if (id == R.id.tv_instant_upgrade) {
            // Without a network connection the tap does nothing and the dialog stays open.
            if (!composition.NetworkUtils.isConnected()) {
                return;
            }
            if (directUpgrade) {
                // Shows the progress area and disables cancelling, so the dialog cannot be
                // dismissed once the download has started.
                downloadLayout.setVisibility(View.VISIBLE);
                actionBar.setVisibility(View.GONE);
                setCancelable(false);
                downloadApk(fileName, handler);

            } else {
                if (listener != null)
                    listener.onButtonClick(id);
            }
        }
    }

    @Override
    public void init() {
        // Sets the layout resource and 15 dp of left and right padding converted by density, e.g.
        // 45 px at density 3.0.
        contentLayoutRes = R.layout.dialog_upgrade_action_new;
        int padding = (int) (DeviceUtils.getInstance().getDensity(activity) * 15f);
        this.padding = new android.graphics.Rect(padding, 0, padding, 0);
    }

    public interface UpgradeListener {
        public void onButtonClick(int btnId);
    }

}
