/*
 * Shows an amount passed in the launching intent on a plain page, and marks the result as OK once
 * the view is built.
 */
package diversity.will.main.court;

import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 按金额出金的页面：导航器带来金额并显示它；关闭时把结果交回调用页（请求码 212）。
 */
public class BombAsleepActivity extends point.BaseActivity {

    public String amount = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    public void initView() {
        String value = getIntent().getStringExtra(newly.JetSelf.ventrodorsal("", ""));
        // A missing extra becomes an empty string, so setText never receives null.
        amount = value == null ? "" : value;
        ((TextView) findViewById(R.id.plain_page_content)).setText(amount);
        setResult(RESULT_OK);
    }
}
