/*
 * Shows a plain page with a title and one line of text per product, both taken from the launching
 * intent. initView reads the intent, sets the title and fills in the text; selectProduct swaps in
 * a single product and redraws.
 */
package consciousness.complete.shooting.enable;

import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 产品页：导航器带来产品列表（或标题）；页面列出列表里的产品，回到主页时主页重订行情（请求码 101）。
 */
public class IncreasingKindActivity extends point.BaseActivity {

    public demonstration.RecordList products;
    public String title;
    public int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    public void parseIntent() {
        // A missing extra leaves the field null, which the page shows as empty.
        products = getIntent().getParcelableExtra(newly.JetSelf.ventrodorsal("", ""));
        title = getIntent().getStringExtra(newly.JetSelf.ventrodorsal("", ""));
    }

    @Override
    public void initView() {
        parseIntent();
        ((TextView) findViewById(R.id.plain_page_title)).setText(title == null ? "" : title);
        showProducts();
    }

    public final void showProducts() {
        StringBuilder text = new StringBuilder();
        // A null list gives empty text; each product adds its biform text and a newline.
        for (int i = 0; products != null && i < products.size(); i++) {
            text.append(products.get(i).biform()).append('\n');
        }
        ((TextView) findViewById(R.id.plain_page_content)).setText(text);
    }

    /** 换成这个产品（浮窗里点了另一个产品）：页面列出它。 */
    public void selectProduct(father.JetSelf product) {
        // Replaces the list rather than adding to it, so only this product shows.
        products = new demonstration.RecordList();
        products.add(product);
        showProducts();
    }

    /** 从这里开了交易页：回来时要重新取行情。 */
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean refresh;

    /** 显示第 page 页（这个页面只有一页）。 */
    public void showPage(int page) {
        this.page = page;
    }

    /** Shows or hides the loading indicator (the K-line page asks while it loads). */
    public void inarch(boolean loading) {
        setLoadingState(loading);
    }

    /** Whether the page is in the night theme. */
    public boolean needlestone() {
        return wound.ThemeSettings.nightMode;
    }
}
