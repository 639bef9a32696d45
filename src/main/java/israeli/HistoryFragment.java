/*
 * Shows a paged, pull-to-refresh list of history records, an empty or error view, and totals on
 * the hosting HistoryActivity. Pages come from historyApi using currentPage and two date ranges:
 * startDate/endDate from the filter dialog, and queryStart/queryEnd, which begin as today and
 * change through search. onRefresh restarts at firstPage with loadMode 1 and onLoadMore uses
 * loadMode 2; both go through loadData. Its response reaches handleData, which replaces or appends
 * rows and advances currentPage after a full page of 10. Showing totals casts the activity to
 * HistoryActivity.
 */
package israeli;

import administrator.JetSelf;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;


import cancer.ApiClient;

import composition.NetworkUtil;

import diversity.talent.appeal.bed.PredictIncreasingly;

import dramatically.cake.trouble.organize.HistoryActivity;

import especially.barrel.afternoon.NoDataView;

import fund.EventCallback;

import highly.AppConfig;
import highly.ErrorPageConfig;
import highly.RequestCallback;

import hyh.ph.bn.R;

import impose.DividerDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import newly.StringDecoder;

import obviously.TypeFilterDialog;

import suffer.ResUtils;

import suspect.BaseFragment;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

import way.TimeUtil;

import wood.CompatUtils;

public class HistoryFragment extends BaseFragment implements RefreshRecyclerView.LoadingListener {

  public RefreshRecyclerView recyclerView;
  public LinearLayoutManager layoutManager;
  public handful.PointRecordAdapter adapter;
  public NoDataView emptyView;
  public TypeFilterDialog dialog;
  public String defaultValue = StringDecoder.decode("", "");
  /**
   * currentPage is the next page to request; loadMode 1 means refresh (replace rows) and 2 means
   * load more (append).
   */
  public int firstPage = 1;
  public int currentPage = 1;
  public int loadMode = 1;
  public String startDate = "";
  public String endDate = "";
  public String queryStart = "";
  public String queryEnd = "";
  public virus.RecordApi historyApi = new virus.RecordApi();
  /**
   * Holds only the latest response page, since handleData overwrites it each time.
   */
  public List<PredictIncreasingly.DataBeanX.DataBean> items = new ArrayList<>();
  public String today = "";
  public Calendar calendar;

  public static HistoryFragment newInstance() {
    Bundle args = new Bundle();
    HistoryFragment fragment = new HistoryFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void subscribeEvents() {
    // The event refreshes only while the empty or error view is visible, so a populated list is
    // not reloaded.
    this.addDisposable(boom.JetSelf.ventrodorsal().hulda(StringDecoder.decode("", ""), Bundle.class)
    .biform(JetSelf.ventrodorsal())
    .procuratorship(new EventCallback<Bundle>() {
      @Override
      public void accept(Bundle bundle) throws Exception {

        if(emptyView!=null && emptyView.getVisibility()== View.VISIBLE){
          onRefresh();
        }
      }
    }));
  }

  @Override
  public void onRefreshEvent() {
    // Skips the refresh when the fragment is detached, since loading then touches views and the
    // activity.
    if (this.isAdded()) {
      onRefresh();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_history_record;
  }

  @Override
  public void initDate() {
    calendar = Calendar.getInstance();
    // Both query bounds start as today's formatted date.
    today = TimeUtil.formatDate(calendar.getTime());
    this.queryStart = today;
    this.queryEnd = today;
  }

  public final void showEmpty() {
    if (this.emptyView != null) {
      this.emptyView.setImageResource(R.mipmap.theme_empty1_position);
      this.emptyView.setVisibility(View.VISIBLE);
      this.emptyView.setBtnVisibility(View.GONE);
      this.emptyView.setEmptyTitle(ResUtils.getString(R.string.home_trade_news_no_data));
    }

    if (this.recyclerView != null) {
      this.recyclerView.setVisibility(View.GONE);
    }

  }

  @Override
  public void onDataError() {
    if (this.isAdded()) {
      this.showError();
    }
  }

  /**
   * Casts the host to HistoryActivity to show its summary views; income text is joined directly,
   * expenditure after a space.
   */
  public final void showSummary(PredictIncreasingly response) {
    ((HistoryActivity)getActivity()).summaryLayout.setVisibility(View.VISIBLE);
    ((HistoryActivity)getActivity()).incomeView.setVisibility(View.VISIBLE);
    ((HistoryActivity)getActivity()).expenseView.setVisibility(View.VISIBLE);

    ((HistoryActivity)getActivity()).incomeView.setText(ResUtils.getString(R.string.all_price_in) + response.getData().getTotalIncome());
    String txt = ""+response.getData().getTotalExpenditure();
    String txtFun = ResUtils.getString(R.string.all_price_out) + " " + txt;
    if(AppConfig.getInstance().getLocale().equals(StringDecoder.decode("", ""))){
      txt.contains(StringDecoder.decode("", ""));
    }else{
      txt.contains(StringDecoder.decode("", ""));
    }

    SpannableString stramoneysplit = new SpannableString(txtFun);
    ((HistoryActivity)getActivity()).expenseView.setText(stramoneysplit);
  }

  @Override
  public void initViews() {
    this.recyclerView = (RefreshRecyclerView) this.rootView.findViewById(R.id.xrHistoryContent);
    this.emptyView = (NoDataView) this.rootView.findViewById(R.id.noMessageLayout);
    this.layoutManager = new LinearLayoutManager(this.getActivity());
    this.recyclerView.setLayoutManager(this.layoutManager);
    DividerDecoration decoration = new DividerDecoration(this.context, LinearLayout.VERTICAL);
    decoration.setDrawable(CompatUtils.getDrawable(this.context, R.drawable.custom_divider_5));
    this.recyclerView.addItemDecoration(decoration);
    this.adapter = new handful.PointRecordAdapter(this.getActivity(), this.items);
    this.recyclerView.setAdapter(this.adapter);
    this.recyclerView.setLoadingListener(this);
    this.recyclerView.init();
    // Posting delays dialog creation until the view has been laid out.
    this.recyclerView.post(new Runnable() {
      @Override
      public void run() {
        initDialog();
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // rootView is inflated once and reused, but initDate and initViews run on every call, so the
    // query range resets to today and a new adapter is built over the current items.
    if (this.rootView == null) {
      this.rootView = inflater.inflate(this.getLayoutId(), null);
    }

    this.initDate();
    this.initViews();
    return this.rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Only drops the reference; onFilterClick creates a new dialog when needed.
    if (this.dialog != null) {
      this.dialog = null;
    }

  }

  @Override
  public void onRefresh() {
    // Offline, the error view is shown and the paging state is left untouched.
    if (!NetworkUtil.isNetworkAvailable()) {
      this.showError();
    } else {
      this.currentPage = this.firstPage;
      this.loadMode = 1;
      // Not logged in: currentPage already equals firstPage, so handleError shows the empty view
      // with no toast.
      if (!way.TimeUtil.isLoggedIn()) {
        this.handleError("");
      } else {
        this.recyclerView.setPullRefreshEnabled(false);
        this.loadData();
      }
    }
  }

  /**
   * Keeps startDate/endDate from the dialog and reloads from the first page with the new query
   * range.
   */
  public void search(String start, String end) {
    this.queryStart = start;
    this.queryEnd = end;
    this.recyclerView.scrollToPosition(0);
    this.onRefresh();
  }

  public final void handleData(PredictIncreasingly response) {
    this.items = response.getData().getData();
    // Rows are appended only for load-more on a non-empty list; a load-more on an empty adapter
    // takes the replace path.
    if (this.adapter.getItemCount() > 0 && this.loadMode != 1) {
      this.adapter.addBeans(this.items);
      this.recyclerView.loadMoreComplete();
      if (this.items.size() < 10) {
        this.recyclerView.setNoMore(true);
      }
    } else {
      this.recyclerView.setVisibility(View.VISIBLE);
      this.adapter.setBeans(this.items);
      this.recyclerView.refreshComplete();
      // An empty first page hides the activity's summary as well.
      if (this.adapter.getItemCount() < 1) {
        this.showEmpty();
        ((HistoryActivity)getActivity()).summaryLayout.setVisibility(View.GONE);
      } else {
        this.recyclerView.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
        showSummary(response);
      }
    }

    // Example: a page of 10 items sets no-more false and moves currentPage from 1 to 2; a page of
    // 7 marks the end and leaves the page as it is.
    if (this.items.size() < 10) {
      this.recyclerView.setNoMore(true);
      this.recyclerView.setNoMore(true);
    } else {
      this.recyclerView.setNoMore(false);
      ++this.currentPage;
    }

  }

  public final void handleError(String msg) {
    // On the first page the refresh is finished and the empty view shown; on later pages only
    // load-more ends and the list is marked complete.
    if (this.currentPage == this.firstPage) {
      this.recyclerView.refreshComplete();
      this.recyclerView.setNoMore(false);
      this.showEmpty();
    } else {
      this.recyclerView.loadMoreComplete();
      this.recyclerView.setNoMore(true);
    }

    // A toast appears only for a non-empty message while attached.
    if (this.isAdded() && !"".equals(msg)) {
      this.showToast(msg);
    }

  }

  public final void showError() {
    if (this.emptyView != null && this.isAdded()) {
      this.emptyView.setVisibility(View.VISIBLE);
      // The error view's button retries through onRefresh.
      this.emptyView.setBtn(ErrorPageConfig.getInstance().errorIcon, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onRefresh();
        }
      });
    }

    if (this.recyclerView != null) {
      this.recyclerView.setVisibility(View.GONE);
    }

  }

  public void initDialog() {
    this.dialog = new TypeFilterDialog(this.getActivity());
    // A chosen range replaces startDate/endDate and reloads from the first page.
    this.dialog.setListener(new TypeFilterDialog.Listener() {

      @Override
      public void onSelected(String start, String end) {
        startDate = start;
        endDate = end;
        onRefresh();
      }
    });
  }

  public void onFilterClick(View v) {
    if (this.dialog == null) {
      this.initDialog();
    }

    // Checking isShowing keeps repeated taps from showing the dialog again.
    if (!this.dialog.isShowing()) {
      this.dialog.show();
    }

  }

  @Override
  public void onLoadMore() {
    // currentPage is not changed here; handleData already moved it past the last full page.
    this.loadMode = 2;
    if (!way.TimeUtil.isLoggedIn()) {
      this.handleError("");
    } else {
      this.loadData();
    }
  }

  public final void loadData() {
    historyApi.query(currentPage, startDate, endDate, queryStart, queryEnd, new RequestCallback() {
      @Override
      public void onSuccess(Object data) {
        try {
          // A parse or handling failure falls back to the empty view.
          PredictIncreasingly response = ApiClient.gson.fromJson(data.toString(), PredictIncreasingly.class);
          handleData(response);
        } catch (Exception e) {
          showEmpty();
        }

      }

      @Override
      public void onError(String code, String msg) {
        // Server errors show the error view only while the fragment is attached.
        if (HistoryFragment.this.isAdded()) {
          HistoryFragment.this.showError();
        }

      }
    });
  }
}
