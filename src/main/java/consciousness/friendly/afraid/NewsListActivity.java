/*
 * Shows a paged list of notification messages for the page type passed in the Intent, using
 * NewsPresenter for requests and a NewsAdapter built over the items list. initData reads the
 * extras, sets the empty view from login state, wires the title bar and adapter, and then calls
 * loadList. loadList starts at page 1 and hooks the pull-to-refresh callbacks. The loadPage
 * callback is the only place that advances pageIndex, fills or extends the adapter and switches
 * between list, loading animation and empty view. Row binding colors titles, shows a red dot for
 * unread items and maps each clickType to a label and a navigation target.
 */
package consciousness.friendly.afraid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dramatically.quality.influence.differently.NewsListResponse;

import especially.barrel.afternoon.EmptyView;
import especially.barrel.knock.ImageAnimView;
import especially.barrel.knock.SafetyAccompanyActivity;

import hyh.ph.bn.R;

import interest.NewsPresenter;

import java.util.ArrayList;
import java.util.List;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import watch.delivery.service.worried.WalletInfo;

/**
 * 通知消息列表页面，系统消息和用户消息
 */
public class NewsListActivity extends point.BaseActivity {
    /**
     * Log tag built from a decoded prefix plus the simple class name, used when a load fails.
     */
    public static final String TAG = newly.StringDecoder.decode("", "") + NewsListActivity.class.getSimpleName();
    // 用户消息和系统消息的页面类型
    public final String EXTRA_TYPE = newly.StringDecoder.decode("", "");
    // 页面标题
    public final String EXTRA_TITLE = newly.StringDecoder.decode("", "");

    /**
     * Read from the EXTRA_TITLE extra in initData and shown by setupTitle.
     */
    public String title;

    /**
     * Read from the EXTRA_TYPE extra; sent with every page request and compared in the row-click
     * and binding logic to choose behavior.
     */
    public String type;
    public ImageAnimView animView;
    public RecyclerView recyclerView;
    public NewsPresenter presenter;
    /**
     * Built with this activity in initView and handed to NewsPresenter, so it must exist before
     * the presenter is created.
     */
    public researcher.RequestHelper pageHelper;
    public SmartRefreshLayout refreshLayout;
    /**
     * Passed to the NewsAdapter constructor in setupAdapter; later pages reach the adapter through
     * its own methods, not through this field.
     */
    public List<NewsListResponse.Result> items = new ArrayList<>();
    // 没有数据的时候显示
    public EmptyView noMessageLayout;
    // 当前分页
    public int pageIndex = 1;

    /**
     * Holds the totalPage value from the latest successful response that carried data.
     */
    public int totalPage = 0;

    /**
     * Compared with type while binding a row to choose the simpler label branch for the details
     * text.
     */
    public String sectionType = newly.StringDecoder.decode("", "");

    public NewsAdapter adapter;

    /**
     * Pending callbacks and messages on this handler are removed in onDestroy.
     */
    public Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    public void initView() {
        // View lookups must run before initData, because checkLogin, setupAdapter and loadList all
        // use these fields.
        noMessageLayout = findViewById(R.id.noMessageLayout);
        refreshLayout = findViewById(R.id.newsListSmartRefreshLayout);
        recyclerView = findViewById(R.id.newsListRecyclerView);
        animView = findViewById(R.id.newsAnim);
        pageHelper = new researcher.RequestHelper(this);
        // The presenter wraps pageHelper, which is why pageHelper is created on the line before.
        presenter = new NewsPresenter(pageHelper);
    }

    public int initialPage = 1;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The type extra drives the request and the click and label mapping, so an empty value
        // ends the page below.
        type = intent.getStringExtra(EXTRA_TYPE);
        title = intent.getStringExtra(EXTRA_TITLE);
        if (TextUtils.isEmpty(type)) {
            // finish() only schedules the close; the remaining setup calls in this method still
            // run.
            finish();
        }
        // Order matters: setupAdapter must run before loadList, because the load callback writes
        // into adapter.
        checkLogin();
        setupTitle();
        setupAdapter();
        loadList();
    }

    @Override
    public void onDestroy() {
        // Pending handler work is cleared before the base class tears down, so no queued callback
        // runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 收到事件时，如果正在显示空页面则重新加载
     */
    @Override
    public void registerEvents() {
        // Subscribes to a Bundle event stream keyed by a decoded name; the subscription is
        // registered through addDisposable.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Bundle>() {
            @Override
            public void ventrodorsal(Bundle bundle) throws Exception {
                // Only an empty page reloads; when the list is showing, the event is ignored and
                // the current data stays as it is.
                if (noMessageLayout != null && noMessageLayout.getVisibility() == View.VISIBLE) {
                    //刷新
                    resetAndLoad();
                }
            }
        }));
    }


    public final void checkLogin() {
        // A logged-out user sees the empty layout at once, but initData still goes on to call
        // loadList afterwards.
        if (!composition.AppState.isLoggedIn()) {
            // 未登录的时候显示空页面
            NewsListActivity.this.showEmptyLayout();
        } else {
            /**
             * 设置没数据页面显示的文字
             */
            NewsListActivity.this.noMessageLayout.setEmptyTitle(suffer.ResUtils.getString(R.string.no_message));
        }
    }

    /**
     * 显示空页面，隐藏列表和加载动画
     */
    public final void showEmptyLayout() {
        // Each view is null-checked, so this is harmless if it runs before initView has found the
        // views.
        if (noMessageLayout != null) {
            noMessageLayout.setVisibility(View.VISIBLE);
            // The retry button text comes from TextConfig; pressing it restarts from page 1
            // through resetAndLoad.
            noMessageLayout.setBtn(highly.TextConfig.getInstance().buttonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 重新加载数据
                    resetAndLoad();
                }
            });
        }

        // Only the list and the animation are hidden; refreshLayout keeps its visibility.
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (animView != null) {
            animView.setVisibility(View.GONE);
        }
    }

    public void setupAdapter() {
        // The adapter must be attached here before any load, since loadPage's callback calls
        // adapter methods directly.
        adapter = new NewsAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        /**
         * 点击进入消息详情界面
         */
        adapter.deviation(new corporation.JetSelf.EvolutionWinner() {
            @Override
            public void ventrodorsal(final corporation.JetSelf adapter, View view, final int position) {
                // 进入消息详情页面
                NewsListResponse.Result data = (NewsListResponse.Result) adapter.armomancy(position);

                // The item id is turned into a String; idStr is that id with a decoded prefix.
                String orderId = "" + data.id;
                String msgId = "";
                String idStr = newly.StringDecoder.decode("", "") + orderId;
                // msgId stays empty unless type is one of five decoded values; only then is the id
                // passed on as msgId and recorded through ReadRecorder with the code 2.
                if (type.equals(newly.StringDecoder.decode("", ""))
                        || type.equals(newly.StringDecoder.decode("", ""))
                        || type.equals(newly.StringDecoder.decode("", ""))
                        || type.equals(newly.StringDecoder.decode("", ""))
                        || type.equals(newly.StringDecoder.decode("", ""))) {
                    msgId = orderId;
                    new virus.ReadRecorder().record(context, orderId, newly.StringDecoder.decode("", ""), 2);
                }
                NewsListActivity.this.showSystemMessage(data.title, msgId, idStr);
                // 标记已读并刷新该条
                data.isRead = true;
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 加载新闻首页列表
     */
    public final void loadList() {
        // 列表加载
        resetAndLoad();
        // resetAndLoad above runs the first load before this listener exists; the listener only
        // serves later user refreshes.
        refreshLayout.laparotome(new expectation.EvolutionWinner() {
            @Override
            public void biform(fear.ChairHand refreshLayout) {
                // A refresh callback calls hula(3000) and then restarts from page 1.
                refreshLayout.hula(3000);
                resetAndLoad();
            }

            @Override
            public void orphrey(fear.ChairHand refreshLayout) {
                // A load-more callback calls hulda(2000) and then requests the page that pageIndex
                // already points at.
                refreshLayout.hulda(2000);
                loadNextPage();
            }
        });
    }

    /**
     * @param title 正文标题
     * @param msgId 用户消息的id，其它类型为空
     * @param idStr 消息id拼接后的字符串
     */
    public final void showSystemMessage(String title, String msgId,
                                        String idStr) {
        // The detail bundle starts from BundleBuilder with a decoded key, the title and idStr.
        // Four more entries are then added: a true flag, the details heading, a decoded value and
        // msgId, which may be empty.
        father.JetSelf tradeBean = new money.BundleBuilder().build(newly.StringDecoder.decode("", ""), title, idStr);
        tradeBean.putBoolean(newly.StringDecoder.decode("", ""), true);
        tradeBean.putString(newly.StringDecoder.decode("", ""), suffer.ResUtils.getString(R.string.system_message_details));
        tradeBean.putString(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
        tradeBean.putString(newly.StringDecoder.decode("", ""), msgId);
        highly.Router.openMessageDetail(this, tradeBean);
    }

    /**
     * 加载下一页数据
     */
    public void loadNextPage() {
        // No increment happens here: after a successful page N, the callback has already set
        // pageIndex to N+1. For example, after page 1 loads, this call requests page 2.
        loadPage(pageIndex);
    }

    /**
     * 分页加载指定页的数据
     *
     * @param page
     */
    public void loadPage(int page) {
        // The page argument goes only to the request; the callback decides first page or later
        // page from the pageIndex field, so callers must set pageIndex before calling, as
        // resetAndLoad does.
        presenter.loadNews(page, type, new researcher.RequestHelper.Callback() {
            @Override
            public void onResult(researcher.RequestHelper.Result result) {
                // 加载完成之后
                if (pageIndex == 1) {
                    // The refresh layout is closed with orphrey when the first page loads and with
                    // biedermeier for later pages.
                    refreshLayout.orphrey();
                } else {
                    refreshLayout.biedermeier();
                }

                // On success the animation is hidden and the list shown, even before the response
                // body is checked.
                if (result.success) {
                    // 隐藏加载动画
                    if (animView != null) {
                        animView.setVisibility(View.GONE);
                    }

                    // 显示数据区域
                    refreshLayout.setVisibility(View.VISIBLE);

                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    // A response of another type, null data or null result leaves the adapter and
                    // pageIndex unchanged, so the next load-more asks for the same page again.
                    if (result.data instanceof NewsListResponse) {
                        NewsListResponse bean = (NewsListResponse) result.data;
                        NewsListResponse.Data data = bean.data;
                        // 请求成功
                        if (null != data && null != data.result) {
                            // Page 1 updates the empty state and goes to the adapter through
                            // inanition; later pages go through hulda.
                            if (pageIndex == 1) {
                                NewsListActivity.this.updateEmptyState(pageIndex, data.result);
                                adapter.inanition(data.result);
                            } else {
                                adapter.hulda(data.result);
                            }
                            /**
                             * 页数递增
                             */
                            if (pageIndex > data.totalPage) {
                                //没有更多
                                refreshLayout.carpus();
                            }
                            // pageIndex moves forward only after a usable response, which is what
                            // lets loadNextPage request the following page.
                            pageIndex++;
                            totalPage = data.totalPage;
                        }
                    }

                } else {
                    // Any failure logs the success flag and the message, then shows the empty
                    // layout, which also hides any rows already loaded.
                    spiritual.LogUtils.e(TAG, result.success + newly.StringDecoder.decode("", "") + result.message);
                    NewsListActivity.this.showEmptyLayout();
                }
            }
        });
    }

    /**
     * 重置数据，从第一页开始加载
     */
    public void resetAndLoad() {
        // pageIndex is reset before the request so the callback treats the response as a first
        // page and takes the page 1 branch.
        pageIndex = 1;
        loadPage(1);
    }

    /**
     * @param pageIndex 当前页
     * @param data      数据
     */
    public final void updateEmptyState(int pageIndex, List<NewsListResponse.Result> data) {
        // Called only with page 1. Rows hide the empty view; an empty or null list shows it with
        // the retry button hidden, unlike showEmptyLayout, which sets a button.
        if (pageIndex == 1 && data != null && data.size() > 0) {
            if (noMessageLayout.getVisibility() == View.VISIBLE) {
                noMessageLayout.setVisibility(View.GONE);
            }
        } else {
            noMessageLayout.setVisibility(View.VISIBLE);
            noMessageLayout.setBtnVisibility(View.GONE);
        }
    }

    /**
     * 初始化标题
     */
    public final void setupTitle() {
        // titleBar comes from the base activity; the title from the extra is shown in bold.
        titleBar.appTitle.setText(this.title);
        titleBar.appTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleBar.setBtnClickListener(new department.OnTitleClickListener() {
            @Override
            public void onClick(int id) {
                // Only the left title button is handled; it closes the page through the overridden
                // finish.
                if (id == R.id.title_left_btn) {
                    finish();
                }
            }
        });
    }

    public final void openFor(final Activity hostActivity) {
        // OpenFlags.pending is set before ActivityTradeHelper starts, with the code 2 and a
        // decoded value. This is reached from the row click when the user status is 2.
        appreciate.OpenFlags.pending = true;
        new activity.ActivityTradeHelper(hostActivity).start(2, newly.StringDecoder.decode("", ""));
    }

    @Override
    public void finish() {
        // Every finish() call on this activity, including the back button and the empty-type
        // check, sets RESULT_OK with an empty Intent before closing.
        setResult(Activity.RESULT_OK, new Intent());
        super.finish();
    }

    /**
     * Binds NewsListResponse.Result items to the item_news_list row layout; shammy runs for each
     * bind and rebind.
     */
    public class NewsAdapter extends corporation.JetSelf<NewsListResponse.Result, assure.CachingViewHolder> {
        public NewsAdapter(List<NewsListResponse.Result> data) {
            super(R.layout.item_news_list, data);
        }

        /**
         * 绑定每条消息的数据和点击事件
         */
        @Override
        public void shammy(assure.CachingViewHolder helper, final NewsListResponse.Result item) {
            // 对控件赋值
            try {
                TextView tv_news_title;
                ImageView item_red;
                TextView tv_news_time;
                TextView tv_news_content;
                TextView tv_message_details;
                View underline;
                // All row views are looked up through helper.munich and cast to their widget
                // types.
                tv_news_title = (TextView) helper.munich(R.id.tv_news_title);
                item_red = (ImageView) helper.munich(R.id.item_red);
                tv_news_time = (TextView) helper.munich(R.id.tv_news_time);
                tv_news_content = (TextView) helper.munich(R.id.tv_news_content);
                tv_message_details = (TextView) helper.munich(R.id.tv_message_details);
                underline = helper.munich(R.id.underline);
                // iscolor is the length of the two-tone prefix; 0 means the whole title takes one
                // color.
                int iscolor = 0;
                boolean isRead = item.isRead;
                String title = item.title;
                String content = item.content;
                String updateDate = item.updateDate;

                SpannableString ssb = new SpannableString(title);
                // 计算标题前段需要变色的长度
                if (title.contains(newly.StringDecoder.decode("", "")) && title.contains(newly.StringDecoder.decode("", ""))) {
                    String titlestartlist[] = title.split(newly.StringDecoder.decode("", ""));
                    // Worked example: if the part before the first separator has 4 characters,
                    // iscolor is 5, so characters 0 to 4 get color_k and the rest get color_b.
                    iscolor = titlestartlist[0].length() + 1;
                }
                // There are three cases. An unread item with showRedDot on shows the dot and can
                // use two tones. An unread item without it and a read item both hide the dot and
                // color the whole title color_b.
                if (!isRead) {
                    if (highly.AppConfig.getInstance().showRedDot) {
                        item_red.setVisibility(View.VISIBLE);
                        if (iscolor > 0) {
                            //判断左标题颜色，
                            ssb.setSpan(new ForegroundColorSpan(toluate.getResources().getColor(R.color.color_k)), 0, iscolor, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.setSpan(new ForegroundColorSpan(toluate.getResources().getColor(R.color.color_b)), iscolor, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            ssb.setSpan(new ForegroundColorSpan(toluate.getResources().getColor(R.color.color_b)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        item_red.setVisibility(View.GONE);
                        ssb.setSpan(new ForegroundColorSpan(toluate.getResources().getColor(R.color.color_b)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    //已读红点消除
                    item_red.setVisibility(View.GONE);
                    ssb.setSpan(new ForegroundColorSpan(toluate.getResources().getColor(R.color.color_b)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_news_title.setText(ssb);
                tv_news_content.setText(content);
                // An empty updateDate uses INVISIBLE rather than GONE, so the time keeps its space
                // in the row.
                if ("".equals(updateDate)) {
                    tv_news_time.setVisibility(View.INVISIBLE);
                } else {
                    tv_news_time.setVisibility(View.VISIBLE);
                    // updateDate is parsed as a long and divided by 1000 before formatting; for
                    // example "5000" is passed as 5. A value that will not parse throws, and the
                    // outer catch skips the rest of the binding for this row.
                    tv_news_time.setText(recording.DateFormatter.getInstance().format(Long.parseLong(updateDate) / 1000));
                }
                //点击下划线、文字是否显示
                if (item.clickType != null) {
                    // When type equals sectionType, the label is always shown. An empty clickType
                    // or the one decoded value gets look_details; any other value gets
                    // look_success.
                    if (type.equals(sectionType)) {
                        tv_message_details.setVisibility(View.VISIBLE);
                        underline.setVisibility(View.VISIBLE);
                        if (!item.clickType.equals("")) {
                            if (!item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                                tv_message_details.setText(suffer.ResUtils.getString(R.string.look_success));
                            } else {
                                tv_message_details.setText(suffer.ResUtils.getString(R.string.look_details));
                            }
                        } else {
                            tv_message_details.setText(suffer.ResUtils.getString(R.string.look_details));
                        }
                    } else {
                        // Exact matches are tested before the two contains tests, so a clickType
                        // equal to one of these seven values never reaches the deposit or use
                        // labels. Unmatched values hide the label.
                        if (item.clickType.equals(newly.StringDecoder.decode("", ""))
                                || item.clickType.equals(newly.StringDecoder.decode("", ""))
                                || item.clickType.equals(newly.StringDecoder.decode("", ""))
                                || item.clickType.equals(newly.StringDecoder.decode("", ""))
                                || item.clickType.equals(newly.StringDecoder.decode("", ""))
                                || item.clickType.equals(newly.StringDecoder.decode("", ""))
                                || item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                            tv_message_details.setText(suffer.ResUtils.getString(R.string.look_details));
                            tv_message_details.setVisibility(View.VISIBLE);
                            underline.setVisibility(View.VISIBLE);
                        } else if (item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                            tv_message_details.setText(suffer.ResUtils.getString(R.string.look_verify));
                            tv_message_details.setVisibility(View.VISIBLE);
                            underline.setVisibility(View.VISIBLE);
                        } else if (item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                            tv_message_details.setText(suffer.ResUtils.getString(R.string.look_learn));
                            tv_message_details.setVisibility(View.VISIBLE);
                            underline.setVisibility(View.VISIBLE);
                        } else if (item.clickType.contains(newly.StringDecoder.decode("", ""))) {
                            tv_message_details.setText(suffer.ResUtils.getString(R.string.look_deposit));
                            tv_message_details.setVisibility(View.VISIBLE);
                            underline.setVisibility(View.VISIBLE);
                        } else if (item.clickType.contains(newly.StringDecoder.decode("", ""))) {
                            tv_message_details.setText(suffer.ResUtils.getString(R.string.look_use));
                            tv_message_details.setVisibility(View.VISIBLE);
                            underline.setVisibility(View.VISIBLE);
                        } else {
                            tv_message_details.setVisibility(View.GONE);
                            underline.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tv_message_details.setVisibility(View.GONE);
                    underline.setVisibility(View.GONE);
                }
                /**
                 * 当点击详细页面的时候
                 */
                tv_message_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * 防重复点击
                         */
                        if (recognize.ClickHelper.isFastClick()) {
                            // A tap that ClickHelper reports as too fast after the last one is
                            // dropped.
                            return;
                        }
                        if (item.clickType != null) {
                            // This branch and the next one run before any login check, so they
                            // work whatever the user status is.
                            if (item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                                String symbolId = item.symbolId;
                                if (!TextUtils.isEmpty(symbolId)) {
                                    // The symbolId is parsed with parseIntSafe and looked up in
                                    // SymbolCache. The detail page opens only if a cached bean
                                    // exists and its decoded int is non-zero; otherwise a toast is
                                    // shown. An empty symbolId does nothing.
                                    int bbsID = quit.NumberUtils.parseIntSafe(symbolId);
                                    father.JetSelf tradeBean = highway.SymbolCache.getInstance().find(bbsID);
                                    if (tradeBean != null && tradeBean.getInt(newly.StringDecoder.decode("", "")) != 0) {
                                        highly.Router.openDetail((Activity) toluate, bbsID, tradeBean.getInt(newly.StringDecoder.decode("", "")), 0, null);
                                    } else {
                                        NewsListActivity.this.showToast(suffer.ResUtils.getString(R.string.bulletin_quote_tips));
                                    }
                                }

                            } else if (item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                                // The cached activity is found by its simple class name plus
                                // PossibilityIdentification.mainNum; if nothing is cached, the tap
                                // does nothing.
                                SafetyAccompanyActivity newCreateActivity = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                                if (newCreateActivity != null) {
                                    newCreateActivity.handleAction(newly.StringDecoder.decode("", ""), "");
                                }
                            } else {
                                // Status 0 goes to login with codes 202 and 2, and status 2 goes
                                // to openFor. Only other statuses reach the clickType routing
                                // below.
                                boolean unLogin = highly.UserState.getInstance().getStatus() == 0;
                                boolean noPass = highly.UserState.getInstance().getStatus() == 2;
                                if (unLogin) {
                                    // 如果未登录，点击则跳转到登录页面
                                    highly.Router.openLogin((Activity) toluate, 202, 2);
                                } else if (noPass) {
                                    NewsListActivity.this.openFor((Activity) toluate);
                                } else if (!item.clickType.equals("")
                                        && !item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                                    if (item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                                        // This clickType sets result 207 and closes the page.
                                        NewsListActivity.this.setResult(207);
                                        NewsListActivity.this.finish();
                                    } else if (item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                                        highly.Router.openGuide((Activity) toluate);
                                    } else if (item.clickType.equals(newly.StringDecoder.decode("", ""))
                                            || item.clickType.contains(newly.StringDecoder.decode("", ""))) {
                                        // The deposit page opens with an amount of 0.0 for an
                                        // exact match or a substring match.
                                        highly.Router.openDeposit(toluate, 0.0);
                                    } else if (item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                                        highly.Router.openGuide((Activity) toluate);
                                    } else if (item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                                        highly.Router.openRules((Activity) toluate);
                                    } else if (item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                                        highly.Router.openWallet((Activity) toluate, WalletInfo.WalletType.UT);
                                    } else if (item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                                        highly.Router.openMain((Activity) toluate, newly.StringDecoder.decode("", ""), 0);
                                    } else if (item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                                        highly.Router.openWebPage((Activity) toluate, newly.StringDecoder.decode("", ""));
                                    } else if (item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                                        // The symbol page gets a new bundle holding the parsed id
                                        // under a decoded key; an empty symbolId opens nothing.
                                        String symbolId = item.symbolId;
                                        if (!TextUtils.isEmpty(symbolId)) {
                                            int symId = quit.NumberUtils.parseIntSafe(symbolId);
                                            father.JetSelf rateBean = new father.JetSelf();
                                            rateBean.putInt(newly.StringDecoder.decode("", ""), symId);
                                            highly.Router.openSymbolPage((Activity) toluate, rateBean);
                                        }
                                    } else if (item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                                        highly.Router.openFeedback((Activity) toluate);
                                    } else if (item.clickType.equals(newly.StringDecoder.decode("", ""))) {
                                        highly.Router.openRules((Activity) toluate);
                                    }
                                } else {
                                    // An empty clickType, or one equal to the decoded value
                                    // excluded above, falls through to the notice list.
                                    highly.Router.openNoticeList(NewsListActivity.this);
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }
}
