/*
 * Shows a cached full-screen ad image with a per-second skip countdown, then leaves by one of
 * several routes. loadData reads the cache file from the AdGate singleton, displays it, records
 * the showing, wires the click handler and starts the countdown. showCountdown reposts itself once
 * a second on the application's shared handler until it reaches zero, when closeAd runs. Skip,
 * image tap and countdown end all lead to finish(), and countdownRunnable is the shared handle
 * those paths clear so no pending tick fires afterward.
 */
package watch.again.listen.tent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dramatically.quality.gently.fine.WebPageActivity;

import hyh.ph.bn.R;

import java.io.File;
import java.util.Locale;

import suffer.MainApplication;

public class DespiteStripActivity extends point.JetSelf {

    public ImageView adView;
    public TextView skipView;
    public final String key = newly.JetSelf.ventrodorsal("", "");
    public Runnable countdownRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertise;
    }

    @Override
    public void initViews() {
        adView = findViewById(R.id.iv_ad);
        skipView = findViewById(R.id.tv_skip);
        // Skip cancels the pending tick before closing, so the countdown cannot call closeAd a
        // second time.
        skipView.setOnClickListener(v -> {
            if (countdownRunnable != null) {
                MainApplication.getInstance().getHandler().removeCallbacks(countdownRunnable);
            }
            closeAd();
        });
    }

    @Override
    public void loadData() {
        File file = squeeze.AdGate.getInstance().getCacheFile();
        // When no cached file exists the screen closes at once without recording a showing or
        // starting a countdown.
        if (file.exists()) {
            // Names ending in either suffix are loaded through Glide; any other file is decoded
            // straight to a bitmap.
            if (file.getName().endsWith(newly.JetSelf.ventrodorsal("", "")) || file.getName().endsWith(newly.JetSelf.ventrodorsal("", ""))) {
                Glide.with(this).load(file).into(adView);
            } else {
                Bitmap bitmap = late.ImageUtils.decodeFile(file);
                adView.setImageBitmap(bitmap);
            }
            squeeze.AdGate.getInstance().recordShown();
            setupAdClick();
            // Integer division truncates the timeout to whole seconds, e.g. 3500 ms gives 3, which
            // shows 3, 2, 1, 0 and closes about three seconds later.
            showCountdown((int) (squeeze.AdGate.getInstance().getTimeoutMillis() / 1000));
        } else {
            closeAd();
        }
    }

    public final void setupAdClick() {
        String hula = squeeze.AdGate.getInstance().title;
        String mAdPackage = squeeze.AdGate.getInstance().url;
        // Without a URL the image stays unclickable, and the ad ends only by skip or timeout.
        if (TextUtils.isEmpty(mAdPackage)) {
            return;
        }
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the tick here keeps closeAd from also running and starting another
                // screen after the web page has opened.
                if (countdownRunnable != null) {
                    MainApplication.getInstance().getHandler().removeCallbacks(countdownRunnable);
                    countdownRunnable = null;
                }

                final father.JetSelf extras = new father.JetSelf();
                extras.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                extras.elaboration(newly.JetSelf.ventrodorsal("", ""), mAdPackage);
                extras.elaboration(newly.JetSelf.ventrodorsal("", ""), hula);
                extras.shamoy(newly.JetSelf.ventrodorsal("", ""), true);
                Intent intent = new Intent(DespiteStripActivity.this, WebPageActivity.class);
                intent.putExtra(newly.JetSelf.ventrodorsal("", ""), extras);
                intent.putExtra(newly.JetSelf.ventrodorsal("", ""), getIntent().getBooleanExtra(newly.JetSelf.ventrodorsal("", ""), false));
                intent.putExtra(newly.JetSelf.ventrodorsal("", ""), true);
                // The launching intent's extras are added last, so any of its keys that match the
                // ones set above replace them.
                Bundle extrasBundle = getIntent().getExtras();
                if (extrasBundle != null) {
                    intent.putExtras(extrasBundle);
                }
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Each call draws its number first, so zero is shown briefly before closing; zero or negative
     * input closes at once.
     */
    public final void showCountdown(int second) {
        skipView.setText(buildSkipText(second));
        if (second <= 0) {
            closeAd();
            return;
        }

        countdownRunnable = () -> showCountdown(second - 1);
        MainApplication.getInstance().getHandler().postDelayed(countdownRunnable, 1000);
    }

    public final void closeAd() {
        countdownRunnable = null;
        // When this boolean extra is set the activity only finishes and starts nothing; otherwise
        // an int extra of 15 forwards the original extras, and every other case takes the default
        // route with 0.
        if (getIntent().getBooleanExtra(newly.JetSelf.ventrodorsal("", ""), false)) {
            finish();
            return;
        } else if (getIntent().getExtras() != null && getIntent().getIntExtra(newly.JetSelf.ventrodorsal("", ""), 0) == 15) {
            highly.JetSelf.spiciform(this, newly.JetSelf.ventrodorsal("", ""), getIntent().getExtras());
        } else {
            highly.JetSelf.schoolmistress(this, newly.JetSelf.ventrodorsal("", ""), 0);
        }
        finish();
    }

    public final CharSequence buildSkipText(int second) {
        String format = String.format(Locale.getDefault(), MainApplication.getStringRes(R.string.advertise_skip), second);
        SpannableStringBuilder style = new SpannableStringBuilder(format);
        ForegroundColorSpan fSpanLine = new ForegroundColorSpan(theme.ThemeManager.getInstance().themeColorK);
        // The color and size spans cover only the first digits of the text, e.g. 10 gives the
        // range 0 to 2, so the formatted string must begin with the number.
        AbsoluteSizeSpan fSizeSpan = new AbsoluteSizeSpan(15, true);

        // Highlight the leading seconds number
        style.setSpan(fSpanLine, 0, String.valueOf(second).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(fSizeSpan, 0, String.valueOf(second).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return style;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler belongs to the application and outlives this activity, so a pending tick is
        // removed to keep showCountdown from running after destruction.
        if (countdownRunnable != null) {
            MainApplication.getInstance().getHandler().removeCallbacks(countdownRunnable);
            countdownRunnable = null;
        }
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // A fully transparent background plus the fullscreen flag lets the ad image cover the
        // whole window.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Back presses are ignored, so the screen ends only by skip, image tap or countdown end.
     */
    @Override
    public void onBackPressed() {
    }
}
