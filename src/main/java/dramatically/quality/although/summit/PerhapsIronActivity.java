/*
 * Shows a plain page with a title and a body text, both taken from string extras of the launching
 * intent; getLayoutId supplies the layout and initView fills the two text views.
 */
package dramatically.quality.although.summit;

import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 结果页：导航器带来两行标题并显示（来自登录流程时调用页已关闭）。
 */
public class PerhapsIronActivity extends point.BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    public void initView() {
        // Each extra's key comes from newly.JetSelf.ventrodorsal. An absent extra reads as null
        // and is then shown as empty text.
        String title1 = getIntent().getStringExtra(newly.JetSelf.ventrodorsal("", ""));
        String title2 = getIntent().getStringExtra(newly.JetSelf.ventrodorsal("", ""));
        ((TextView) findViewById(R.id.plain_page_title)).setText(title1 == null ? "" : title1);
        ((TextView) findViewById(R.id.plain_page_content)).setText(title2 == null ? "" : title2);
    }
}
