/*
 * Abstract fragment base that manages two tip popups, one for the title and one for the demo
 * asset. Each popup is created lazily, and tapping it dismisses it and clears its field.
 * showTipsIfNeeded gates the demo tip on boolean preferences and writes a flag after showing it.
 * createFragment builds a ContentFragment around an adapter with an empty arguments bundle.
 */
package doubt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import department.OnTipClickListener;
import dog.TipPopup;
import highly.AppPreferences;
import hyh.ph.bn.R;
import monitor.BaseFragment;
import newly.StringDecoder;
import none.ContentFragment;
import point.ContentAdapter;
import suffer.ResUtils;


public abstract class TipDialogHost extends BaseFragment {

    public TipPopup titleTip;
    public TipPopup demoTip;

    public static TipDialogHost createFragment(ContentAdapter adapter) {
        Bundle args = new Bundle();
        ContentFragment f = new ContentFragment(adapter);
        f.setArguments(args);
        return f;
    }

    /**
     * 显示提示信息
     */
    public void showTipsIfNeeded(final Context mContext, View view) {
        // Returns early when the first decoded flag is already stored as true.
        if(AppPreferences.getInstance().getBoolean(StringDecoder.decode("", ""), false))
        {
            return;
        }
        if (!AppPreferences.getInstance().getBoolean(StringDecoder.decode("", ""), false)) {
            showDemoTip(mContext, view);
            // The flag is written after the tip is shown, so later calls that check it skip the
            // demo tip.
            AppPreferences.getInstance().putBoolean(StringDecoder.decode("", ""), true);
        }
    }

    /**
     * 显示标题提示
     */
    public void showTitleTip(final Context mContext,View targetView) {
        // The null check stops a second popup from stacking on one already shown. The click
        // handler resets the field so that a later call can show the tip again.
        if(null== titleTip) {
            titleTip = new TipPopup(mContext);
            titleTip.bindTip(targetView, ResUtils.getString(R.string.tips_title_more_real_asset), TipPopup.ALIGN_DEFAULT);
            titleTip.setTipClickListener(new OnTipClickListener() {
                @Override
                public void onTipClick(int pos) {
                    titleTip.dismiss();
                    titleTip = null;
                }
            });
            titleTip.show();
        }
    }

    /**
     * 更新标题提示位置
     */
    public void updateTitleTip(View targetView) {
        // Only rebinds an existing tip to a new anchor view and never creates one.
        if(null!= titleTip) {
            titleTip.bindTip(targetView, ResUtils.getString(R.string.tips_title_more_real_asset), TipPopup.ALIGN_DEFAULT);
        }
    }

    /**
     * 显示模拟资产提示
     */
    public void showDemoTip(final Context mContext,View targetView) {
        // Follows the same lazy create-and-clear pattern as the title tip, with the demo asset
        // text.
        if(null== demoTip) {
            demoTip = new TipPopup(mContext);
            demoTip.bindTip(targetView, ResUtils.getString(R.string.tips_title_more_demo_asset), TipPopup.ALIGN_DEFAULT);
            demoTip.setTipClickListener(new OnTipClickListener() {
                @Override
                public void onTipClick(int pos) {
                    demoTip.dismiss();
                    demoTip = null;
                }
            });
            demoTip.show();
        }
    }
}
