/*
 * Opens the shared plain page layout and adds nothing else to the base activity.
 */
package diversity.will.main.veteran;

import hyh.ph.bn.R;

/**
 * 不带参数打开的说明页。
 */
public class TheseCatchActivity extends point.BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_page;
    }
}
