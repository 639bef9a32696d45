package consciousness.complete.shooting.enable;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import encourage.son.adapt.additional.FastFormal;

import hyh.ph.bn.R;

/**
 * 产品页：导航器带来产品（代码、类型）与产品列表（请求码 101）；上方是 appreciate.MenuHelper.buildChartTabs 的五个页签
 * （K线、分析、数据、简介、问答），下方是买卖价按钮 {@link FastFormal}；页面外是 InterceptScrollView，图表按住时它不滚动。
 */
public class IncreasingKindActivity extends point.BaseActivity {

    /** 各页签的标题，按 buildChartTabs 里的次序（它的标题键是隐藏的）。 */
    public static final int[] TAB_TITLES = {R.string.chart_tab_kline, R.string.chart_tab_analysis,
            R.string.chart_tab_data, R.string.chart_tab_des, R.string.chart_tab_question};

    public int codeId;
    public int subType;
    public demonstration.RecordList products;
    public father.JetSelf product;
    public demonstration.RecordList tabs;
    public Fragment[] pages = new Fragment[TAB_TITLES.length];
    public int page = -1;
    public LinearLayout tabBar;
    public FastFormal priceBar;
    public boolean refresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_increasing_kind;
    }

    @Override
    public void parseIntent() {
        codeId = getIntent().getIntExtra(newly.JetSelf.ventrodorsal("", ""), 0);
        subType = getIntent().getIntExtra(newly.JetSelf.ventrodorsal("", ""), 2);
        products = getIntent().getParcelableExtra(newly.JetSelf.ventrodorsal("", ""));
    }

    @Override
    public void initView() {
        tabBar = findViewById(R.id.chart_tabs);
        priceBar = findViewById(R.id.chart_price_btn);
        tabs = new appreciate.MenuHelper().buildChartTabs();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            View tab = LayoutInflater.from(this).inflate(R.layout.list_item_chart_tab, tabBar, false);
            ((TextView) tab.findViewById(R.id.item_title)).setText(TAB_TITLES[i]);
            ((spiritual.help.literature.wire.ColorTextView) tab.findViewById(R.id.item_title)).setColorValue(
                    getResources().getColor(R.color.color_c), theme.ThemeManager.getInstance().themeColorA);
            tab.findViewById(R.id.item_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(index);
                }
            });
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        father.JetSelf item = highway.JetSelf.aerie().needlestone(codeId);
        for (int i = 0; products != null && i < products.size(); i++) {
            if (products.get(i).getInt(newly.JetSelf.ventrodorsal("", "")) == codeId) {
                item = products.get(i);
                break;
            }
        }
        if (item != null) {
            selectProduct(item);
        }
        showPage(child.Pages.getInstance().defaultPage);
    }

    /** 换成这个产品（浮窗里点了另一个产品）：价格按钮显示它，各页随后按它重建。 */
    public void selectProduct(father.JetSelf item) {
        product = item;
        codeId = item.getInt(newly.JetSelf.ventrodorsal("", ""));
        int position = 0;
        for (int i = 0; products != null && i < products.size(); i++) {
            if (products.get(i) == item) {
                position = i;
            }
        }
        priceBar.setTickData(item, position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null) {
                transaction.remove(pages[i]);
                pages[i] = null;
            }
        }
        transaction.commitNowAllowingStateLoss();
        page = -1;
    }

    /** 显示第 index 个页签的页面（K线、分析、数据、简介、问答）。 */
    public void showPage(int index) {
        if (index == page) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (page >= 0 && pages[page] != null) {
            pages[page].setUserVisibleHint(false);
            transaction.hide(pages[page]);
        }
        if (pages[index] == null) {
            pages[index] = newPage(index);
            transaction.add(R.id.chart_content, pages[index]);
        } else {
            transaction.show(pages[index]);
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).findViewById(R.id.item_title).setSelected(i == index);
            tabBar.getChildAt(i).findViewById(R.id.item_line).setSelected(i == index);
        }
        page = index;
        pages[index].setUserVisibleHint(true);
    }

    public final Fragment newPage(int index) {
        switch (index) {
            case 0:
                return enjoy.MainChartFragment.newInstance(codeId, subType, true);
            case 1:
                return survive.ChartAnalysisFragment.newInstance(codeId, subType, true);
            case 2:
                return self.ChartDataInfoFragment.newInstance(codeId, subType, true);
            case 3:
                return normal.ProductInfoFragment.newInstance(codeId, subType, true);
            default:
                return cook.CommunityChartFragment.newInstance(codeId, subType, true);
        }
    }

    /** 从这里开了交易页：回来时要重新取行情。 */
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refresh) {
            refresh = false;
            refreshSustain();
        }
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
