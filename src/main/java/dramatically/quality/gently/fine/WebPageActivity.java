/*
 * Shows a web page in a WebViewFragment and decides what the back key and back button do for it.
 * parseIntent reads the page data from the launching intent, setupWindow reads the page URL from
 * that data to pick the keyboard mode, and showFragment reuses a fragment already registered under
 * fragmentTag or builds one whose arguments carry the page data. On back, intent extras can first
 * send the user to another page and close this one; otherwise the fragment gets the chance to step
 * back in its history. Result codes 311 or 120 from a launched screen also close the activity.
 */
package dramatically.quality.gently.fine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import web.WebViewFragment;

import highly.StateManager;

import hyh.ph.bn.R;

import suffer.ResUtils;

public class WebPageActivity extends point.BaseActivity {

    public String argKey = newly.StringDecoder.decode("", "");
    /**
     * Tag that showFragment looks up first, so an already attached WebViewFragment is reused
     * instead of a second one being created.
     */
    public String fragmentTag = newly.StringDecoder.decode("", "");

    public WebViewFragment fragment;
    /**
     * Parcelable page data from the intent; it stays null when there is no intent or extra, and
     * setupWindow dereferences it, so it must be set before that runs.
     */
    public father.JetSelf pageData;

    // Opens the follow-up page requested by the launching intent and closes this one; returns true when the intent decided how back is handled.
    public final boolean finishFromExtras() {
        // Without this flag the method handles nothing and returns false, leaving back handling to
        // the caller.
        if (getIntent().getBooleanExtra(newly.StringDecoder.decode("", ""), false)) {
            // The second flag means just close, without opening any other page.
            if (getIntent().getBooleanExtra(newly.StringDecoder.decode("", ""), false)) {
                finish();
                return true;
            }
            // With extras present and the int extra equal to 15, the whole extras bundle is
            // forwarded to the next page; any other value opens a page by flag 0 instead.
            if (getIntent().getExtras() != null && getIntent().getIntExtra(newly.StringDecoder.decode("", ""), 0) == 15) {
                if (StateManager.getInstance().isEnabled()) {
                    highly.Navigator.openWithExtras(this, newly.StringDecoder.decode("", ""), getIntent().getExtras());
                } else {
                    highly.Navigator.openWithExtras(this, newly.StringDecoder.decode("", ""), getIntent().getExtras());
                }
            } else {
                if (StateManager.getInstance().isEnabled()) {
                    highly.Navigator.openWithFlag(this, newly.StringDecoder.decode("", ""), 0);
                } else {
                    highly.Navigator.openWithFlag(this, newly.StringDecoder.decode("", ""), 0);
                }
            }
            // Finishing after the navigation keeps this page out of the back stack, so returning
            // from the new page does not land here again.
            finish();
            return true;
        }
        return false;
    }

    // Returns true when the launching intent decided how back is handled.
    public final boolean handleBackExtras() {
        if (getIntent().getBooleanExtra(newly.StringDecoder.decode("", ""), false)) {
            if (getIntent().getBooleanExtra(newly.StringDecoder.decode("", ""), false)) {
                finish();
                return true;
            }
            // Same routing as finishFromExtras but without the StateManager check, so code 15
            // always forwards the extras bundle.
            if (getIntent().getExtras() != null && getIntent().getIntExtra(newly.StringDecoder.decode("", ""), 0) == 15) {
                highly.Navigator.openWithExtras(this, newly.StringDecoder.decode("", ""), getIntent().getExtras());
            } else {
                highly.Navigator.openWithFlag(this, newly.StringDecoder.decode("", ""), 0);
            }
            finish();
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_page2;
    }

    @Override
    public void parseIntent() {
        if (getIntent() != null) {
            pageData = getIntent().getParcelableExtra(newly.StringDecoder.decode("", ""));
        }
    }

    @Override
    public void initView() {
        showFragment();
    }

    public void showFragment() {
        fragment = (WebViewFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = new WebViewFragment();
            // A reused fragment keeps the arguments it was created with; only a newly built one
            // receives pageData.
            fragment.setArguments(buildArguments());
        }
        showFragment(fragment);
    }


    @Override
    public void setupWindow() {
        // Needs pageData and a non-null URL string under this key, otherwise the contains calls
        // below fail.
        String pageUrl = pageData.getString(newly.StringDecoder.decode("", ""));
        // URLs matching either marker get ADJUST_RESIZE, so the layout shrinks above the keyboard
        // and input fields stay visible; all others get ADJUST_PAN, which shifts the window
        // instead.
        if (pageUrl.contains(newly.StringDecoder.decode("", "")) || pageUrl.contains(ResUtils.getString(R.string.udesk_domain))) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either result code from a screen started here closes this page too.
        if (resultCode == 311 || resultCode == 120) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Intent extras take priority; only when they decide nothing does the fragment get to
        // handle back.
        boolean disposeFlag = handleBackExtras();
        if (disposeFlag) {
            return;
        }
        if (fragment != null) {
            // True means the fragment consumed back itself, so the activity must not finish.
            if (fragment.handleBack()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is always consumed here, so onBackPressed does not run for it; with
                // no fragment, pressing back does nothing at all.
                if (fragment != null && !finishFromExtras()) {
                    goBackInFragment();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Steps back inside the web page where possible, otherwise closes the activity.
    public final void goBackInFragment() {
        // Checks run in order: loadState 1 closes at once, a current URL containing the marker
        // asks for exit confirmation, web history steps back through goBackOrExit, and otherwise
        // the activity finishes.
        if (currentFragment != null && ((WebViewFragment) currentFragment).webView != null && fragment.loadState == 1) {
            finish();
        } else if (!TextUtils.isEmpty(((WebViewFragment) currentFragment).currentUrl) && ((WebViewFragment) currentFragment).currentUrl.contains(newly.StringDecoder.decode("", ""))) {
            ((WebViewFragment) currentFragment).confirmExit(this, false);
        } else if (currentFragment != null && ((WebViewFragment) currentFragment).webView != null && ((WebViewFragment) currentFragment).webView.canGoBack()) {
            ((WebViewFragment) currentFragment).goBackOrExit();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wraps pageData in a fresh Bundle for the fragment's arguments.
     */
    public final Bundle buildArguments() {
        Bundle args = new Bundle();
        args.putParcelable(newly.StringDecoder.decode("", ""), pageData);
        return args;
    }
}
