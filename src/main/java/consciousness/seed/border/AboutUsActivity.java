/*
 * Shows the app's about screen. initView looks up the title bar, texts, scroll view and eight icon
 * labels, sizes each icon from a shared image set, and sets the page background and title.
 * initData then puts the app name into the second title and picks between the regular and
 * alternate about text held by AboutStore, based on the alternate mode flag in AppSettings.
 * Because initData writes to views found in initView, it relies on initView having run first.
 */
package consciousness.seed.border;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import especially.profession.gun.CommonTitleBar;

import highly.AppSettings;
import util.BuildInfo;

import hyh.ph.bn.R;

import suffer.AboutStore;

public class AboutUsActivity extends point.BaseActivity {

    @Override
    public int getLayoutId() {
        // Every id looked up in initView must exist in this layout, or findViewById returns null
        // and the later setText and drawable calls throw.
        return R.layout.activity_about_our2;
    }

    @Override
    public void initData() {
        Boolean eyeOpen;
        // With no about info loaded nothing is filled in, so the titles and body text keep their
        // layout defaults.
        if (AboutStore.instance().aboutInfo != null) {
            // The title string resource is a format pattern whose placeholder takes the build's
            // app name.
            aboutTitle2.setText(suffer.ResUtils.formatString(R.string.about_our_title2, BuildInfo.appName));
            eyeOpen = AppSettings.getInstance().isAlternateMode();
            // Both branches make the scroll view visible; only the source of the body text
            // differs, and alternate mode selects getAlternateAboutText.
            if (eyeOpen) {
                aboutScrollView.setVisibility(View.VISIBLE);
                aboutText1.setText(AboutStore.instance().aboutInfo.getAlternateAboutText());
            } else {
                aboutScrollView.setVisibility(View.VISIBLE);
                aboutText1.setText(AboutStore.instance().aboutInfo.getAboutText());
            }
        }
    }

    /**
     * View references assigned in initView; they stay null until it runs.
     */
    public CommonTitleBar titleBar;
    public TextView aboutTitle1;
    public TextView aboutTitle2;
    public TextView aboutTitle3;
    public TextView aboutText1;
    public ScrollView aboutScrollView;
    public TextView aboutView1;
    public TextView aboutView2;
    public TextView aboutView3;
    public TextView aboutView4;
    public TextView aboutView5;
    public TextView aboutView6;
    public TextView aboutView7;
    public TextView aboutView8;
    public View layout3;

    @Override
    public void initView() {
        titleBar = findViewById(R.id.common_title_bar);
        aboutTitle1 = findViewById(R.id.about_title_1);
        aboutTitle2 = findViewById(R.id.about_title_2);
        aboutTitle3 = findViewById(R.id.about_title_3);
        aboutText1 = findViewById(R.id.about_text_1);
        aboutScrollView = findViewById(R.id.about_sv);

        aboutView1 = findViewById(R.id.about_view1);
        aboutView2 = findViewById(R.id.about_view2);
        aboutView3 = findViewById(R.id.about_view3);
        aboutView4 = findViewById(R.id.about_view4);
        aboutView5 = findViewById(R.id.about_view5);
        aboutView6 = findViewById(R.id.about_view6);
        aboutView7 = findViewById(R.id.about_view7);
        aboutView8 = findViewById(R.id.about_view8);
        layout3 = findViewById(R.id.layout3);

        // icon size: 40dp in pixels
        int offset = (int) (cultural.DeviceUtils.getInstance().getDensity(this) * 40);
        // Each icon goes in the top slot of its TextView, so it appears above the label, scaled to
        // offset pixels; for a density of 2.75 that is (int) 110.0 = 110.
        aboutView1.setCompoundDrawablesWithIntrinsicBounds(null, ah.DrawableUtils.getSizedDrawable(suffer.ResUtils.getContext(), nervous.Images.aboutView1Icon, offset), null, null);
        aboutView2.setCompoundDrawablesWithIntrinsicBounds(null, ah.DrawableUtils.getSizedDrawable(suffer.ResUtils.getContext(), nervous.Images.aboutView2Icon, offset), null, null);
        aboutView3.setCompoundDrawablesWithIntrinsicBounds(null, ah.DrawableUtils.getSizedDrawable(suffer.ResUtils.getContext(), nervous.Images.aboutView3Icon, offset), null, null);
        aboutView4.setCompoundDrawablesWithIntrinsicBounds(null, ah.DrawableUtils.getSizedDrawable(suffer.ResUtils.getContext(), nervous.Images.aboutView4Icon, offset), null, null);
        aboutView5.setCompoundDrawablesWithIntrinsicBounds(null, ah.DrawableUtils.getSizedDrawable(suffer.ResUtils.getContext(), nervous.Images.aboutView5Icon, offset), null, null);
        aboutView6.setCompoundDrawablesWithIntrinsicBounds(null, ah.DrawableUtils.getSizedDrawable(suffer.ResUtils.getContext(), nervous.Images.aboutView6Icon, offset), null, null);
        aboutView7.setCompoundDrawablesWithIntrinsicBounds(null, ah.DrawableUtils.getSizedDrawable(suffer.ResUtils.getContext(), nervous.Images.aboutView7Icon, offset), null, null);
        aboutView8.setCompoundDrawablesWithIntrinsicBounds(null, ah.DrawableUtils.getSizedDrawable(suffer.ResUtils.getContext(), nervous.Images.aboutView8Icon, offset), null, null);

        // Unlike the icons, the background is loaded from the image set without a size argument.
        layout3.setBackground(ah.DrawableUtils.getDrawable(suffer.ResUtils.getContext(), nervous.Images.aboutBackground));
        titleBar.setAppTitle(R.string.about_our);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Adds nothing beyond the base activity's own creation steps.
        super.onCreate(bundle);
    }
}
