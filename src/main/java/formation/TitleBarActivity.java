package formation;

import monitor.BaseFragment;

/**
 * A title-bar screen whose pages are fragments: it makes the screen's request object (payload) before the
 * views are set up and hands it on in applyPayload; switchFragment shows one page and hides the current one.
 */
public abstract class TitleBarActivity extends point.BaseActivity {
    public ancient.ImageUploader payload;

    @Override
    public void initPresenter() {
        payload = new ancient.ImageUploader(this);
        applyPayload();
    }

    public void applyPayload() {
    }

    public void switchFragment(BaseFragment next) {
        showFragment(next);
    }
}
