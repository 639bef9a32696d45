package dramatically.cake.trouble.organize;

import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 交易记录页：汇总栏（收入/支出、手数/保证金、盈亏/手数/利息）在上，记录列表 Fragment 装在 contentFragment 里；
 * intent 的 EXTRA_TYPE 选列表：0 历史成交，1 交易记录，2 积分记录；history_action 打开所显示列表的筛选。
 */
public class HistoryActivity extends point.BaseActivity {
    public static final String EXTRA_TYPE = newly.JetSelf.ventrodorsal("", "");
    public View summaryLayout;
    public View summaryDivider;
    public View actionView;
    public View topGuide;
    public TextView incomeView;
    public TextView expenseView;
    public TextView priceInText;
    public TextView priceOutText;
    public TextView totalLotView;
    public TextView totalMarginView;
    public TextView winLossText;
    public TextView lotText;
    public TextView interestText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_record;
    }

    @Override
    public void initView() {
        summaryLayout = findViewById(R.id.summary_layout);
        summaryDivider = findViewById(R.id.summary_divider);
        actionView = findViewById(R.id.history_action);
        actionView.setOnClickListener(this::onFilterClick);
        topGuide = findViewById(R.id.history_top_guide);
        incomeView = findViewById(R.id.summary_income);
        expenseView = findViewById(R.id.summary_expense);
        priceInText = incomeView;
        priceOutText = expenseView;
        totalLotView = findViewById(R.id.summary_lot);
        totalMarginView = findViewById(R.id.summary_margin);
        winLossText = findViewById(R.id.summary_win_loss);
        lotText = totalLotView;
        interestText = findViewById(R.id.summary_interest);
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        fragmentTag = EXTRA_TYPE + type;
        if (type == 1) {
            showFragment(apparent.TradeRecordFragment.newInstance());
        } else if (type == 2) {
            showFragment(israeli.HistoryFragment.newInstance());
        } else {
            showFragment(ear.HistoryRecordFragment.newInstance());
        }
    }

    /** The page's action (history_action): the shown list's filter. */
    public void onFilterClick(View v) {
        androidx.fragment.app.Fragment shown = getSupportFragmentManager().findFragmentById(R.id.contentFragment);
        if (shown instanceof israeli.HistoryFragment) {
            ((israeli.HistoryFragment) shown).onFilterClick(v);
        } else if (shown instanceof ear.HistoryRecordFragment) {
            ((ear.HistoryRecordFragment) shown).onFilterClick(v);
        } else if (shown instanceof apparent.TradeRecordFragment) {
            ((apparent.TradeRecordFragment) shown).showFilterDialog(v);
        }
    }
}
