/*
 * Screen that shows a list fragment picked by a page id and titled from the launching Intent. When
 * the app config status is 1 and a URL is set, it also starts a web loader. parseIntent fills
 * pageId, leftIcon and title, which initData and initView read, so it has to run before them.
 * parseIntent also publishes the activity through the static instance field, which finish and
 * onDestroy clear. Results with request code 100 or 204 make the fragment reload.
 */
package encourage.son.describe.word;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import highly.AppConfig;

import hyh.ph.bn.R;

public class AppSettingActivity extends point.BaseActivity {

    public String pageId;
    public String leftIcon;
    public String title;

    public authority.OrderListFragment presenter;
    public static AppSettingActivity instance;

    @Override public int getLayoutId() {
        return R.layout.activity_app_setting;
    }

    @Override public void initData() {
        presenter = authority.OrderListFragment.newInstance(pageId, title);
        // The page id doubles as the fragment tag.
        fragmentTag = pageId;
        showFragment(presenter);
        if(AppConfig.getInstance().getStatus() == 1){
            ancient.WebLoader webView = new ancient.WebLoader(activeActivity);
            if(!TextUtils.isEmpty(ancient.WebLoader.getUrl())){
                webView.load();
            }
        }
    }

    @Override public void parseIntent() {
        if(getIntent() != null){
            pageId = getIntent().getStringExtra(newly.StringDecoder.decode("", ""));
            leftIcon = getIntent().getStringExtra(newly.StringDecoder.decode("", ""));
            title = getIntent().getStringExtra(newly.StringDecoder.decode("", ""));
        }
        instance = this;
    }

    @Override public void initView() {
        titleBar.setAppTitle(title);
        titleBar.setLeftResource(leftIcon);
        titleBar.setDividerView(false);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 100 || requestCode == 204){
            presenter.safeLoad();
        }
    }

    @Override public void finish() {
        super.finish();
        instance = null;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
