/*
 * Hosts one WebViewFragment and decides what the back key does. parseIntent copies two parcelable
 * extras into pageInfo and pageData. initWindow reads a value from pageInfo to choose the
 * soft-input mode, so pageInfo must be set before it runs. initView shows the fragment, reusing
 * one found by tag or building one whose arguments carry both extras. A back press is first
 * offered to handleIntentExtras, which may route elsewhere and finish, then to the fragment's own
 * handleBack, and only then to goBackFragment.
 */
package dramatically.publication.worried.curriculum;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import web.WebViewFragment;

import hyh.ph.bn.R;

import reflect.citizen.map.PaymentResult;

/**
 * webview 跳转 fragment
 */
public class WebPageActivity extends point.BaseActivity {

    /**
     * 页面 fragment
     */
    public WebViewFragment pageFragment;
    /**
     * 页面 info
     */
    public father.JetSelf    pageInfo;
    /**
     * Read from the intent in parseIntent and passed unchanged into the fragment arguments in
     * buildArguments.
     */
    public PaymentResult.Data pageData;

    public String key = newly.StringDecoder.decode("", "");
    /**
     * showFragment looks up an existing fragment by this tag, so an instance the fragment manager
     * already holds is reused instead of a new one being built.
     */
    public String tag = newly.StringDecoder.decode("", "");

    /**
     * 页面 返回事件
     */
    @Override
    public void onBackPressed() {

        // The intent flags win over everything else; a true result means the activity is already
        // finishing, so nothing more may run.
        if(handleIntentExtras()){
            return;
        }
        // The fragment gets the first chance to consume the press, for example to close something
        // inside the page.
        if (pageFragment != null && pageFragment.handleBack()) {
            return;
        }


        // With no fragment there is no web history to walk, so the default activity behaviour
        // closes the page.
        if (pageFragment != null) {
            goBackFragment();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * build arguments
     *
     * @return Bundle
     */
    public final Bundle buildArguments() {
        // Either value may be null if the intent lacked it; the bundle then simply carries null
        // for that key.
        Bundle args = new Bundle();
        args.putParcelable(newly.StringDecoder.decode("", ""), pageInfo);
        args.putParcelable(newly.StringDecoder.decode("", ""), pageData);
        return args;
    }

    /**
     * goBackFragment
     */
    public final void goBackFragment() {
        // Treats currentFragment as the WebViewFragment. The conditions look at its WebView
        // history and its current URL, and each path delegates to goBackOrExit.
        if (currentFragment != null && ((WebViewFragment) currentFragment).webView != null
            && ((WebViewFragment) currentFragment).webView.canGoBack()) {
            ((WebViewFragment) currentFragment).goBackOrExit();
        } else if (currentFragment != null && ((WebViewFragment) currentFragment).webView != null
            && ((WebViewFragment) currentFragment).currentUrl
            .contains(newly.StringDecoder.decode("", ""))) {
            ((WebViewFragment) currentFragment).goBackOrExit();
        } else {
            ((WebViewFragment) currentFragment).goBackOrExit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_page2;
    }

    @Override
    public void initWindow() {

        // The match uses contains, so the marker anywhere in the value selects ADJUST_RESIZE,
        // which shrinks the window for the keyboard. Any other value selects ADJUST_PAN, which
        // shifts the window to keep the focused field visible.
        String softInputMode = pageInfo.getValue(newly.StringDecoder.decode("", ""));
        if (softInputMode.contains(newly.StringDecoder.decode("", ""))) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void initView() {
        showFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示Fragment
     */
    public void showFragment() {

        pageFragment = (WebViewFragment) fragmentManager.findFragmentByTag(tag);
        if (pageFragment == null) {
            pageFragment = new WebViewFragment();
            // Arguments are set only on a newly built fragment; a reused one keeps the arguments
            // it was created with.
            pageFragment.setArguments(buildArguments());
        }

        showFragment(pageFragment);
    }

    @Override
    public void parseIntent() {
        if (getIntent() != null) {
            // getParcelableExtra returns null when an extra is absent, so both fields can stay
            // null.
            pageInfo = getIntent().getParcelableExtra(newly.StringDecoder.decode("", ""));
            pageData = getIntent().getParcelableExtra(newly.StringDecoder.decode("", ""));
        }
    }


    public final boolean handleIntentExtras(){
        Intent intent = getIntent();

        // Both boolean flags default to false, so an intent without them falls through to the
        // normal back handling.
        boolean isAfterLogin = intent.getBooleanExtra(newly.StringDecoder.decode("", ""), false);
        if(isAfterLogin){

            // With the trade flag set, the page just closes and opens nothing new.
            boolean isTradeFunc = intent.getBooleanExtra(newly.StringDecoder.decode("", ""), false);
            if(isTradeFunc){
                this.finish();
                return true;

            }else {

                // The extras are forwarded only when they exist and the int extra equals 15.
                // Otherwise the target page opens with flags 0 and no extras.
                if(intent.getExtras()!=null && intent.getIntExtra(newly.StringDecoder.decode("", ""),0) == 15)
                    highly.PageRouter.openPage(this, newly.StringDecoder.decode("", ""), intent.getExtras());
                else
                    highly.PageRouter.openPageWithFlags(this, newly.StringDecoder.decode("", ""), 0);
                // Finishing after routing removes this page from the stack, so back does not
                // return to it.
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 311 or 120 closes this page as well; any other code leaves it open.
        if(resultCode == 311 ||resultCode == 120 ){
            finish();
        }

    }
}
