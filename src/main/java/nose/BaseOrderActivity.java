/*
 * Base activity for the order screens. It finds the title, tab bar and loading views, keeps a busy
 * flag that showLoading clears and hideLoading sets, and sends Handler messages and bus events to
 * hook methods that subclasses override. Most public methods either forward to another method or
 * are empty hooks, so overriding one link changes what later links receive. The inner session
 * object's set writes pendingItem, which messages 2 and 3 then pass on. onCreate publishes the
 * screen in the static instance and a new nose.Session; finish clears both and drops queued
 * messages.
 */
package nose;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import consciousness.poetry.confident.thinking.TitleTopTabView;

import highly.AppState;

import hyh.ph.bn.R;

import java.util.ArrayList;

public abstract class BaseOrderActivity extends point.BaseActivity{

    /**
     * Set to this in onCreate and back to null in finish and onDestroy.
     */
    public static BaseOrderActivity instance = null;
    /**
     * 用于标识当前界面的id
     */
    public int orderId;
    /**
     * 标题文本对象
     */
    public TextView titleView;
    /**
     * 加载效果布局
     */
    public View loadingLayout;
    public ten.TipDialog loadingDialog;
    /**
     * 退出对话框
     */
    public rarely.ActionDialog exitDialog;
    public String cachedText = newly.StringDecoder.decode("", "");
    public TitleTopTabView tabTitle;
    public boolean loadingCancelable = false;
    /**
     * Passed with loadingCancelable to the TipDialog constructor the first time checkLoadResult
     * shows that dialog.
     */
    public String dialogTag = newly.StringDecoder.decode("", "");
    public int pendingCount = 0;
    /**
     * 是空闲的，可以接收刷新
     */
    public boolean idle = true;
    /**
     * Read by refreshMenuLabels and by the item event callbacks, which skip their work while it is
     * null; nothing in this class assigns it.
     */
    public father.JetSelf selectedItem;
    /**
     * Written through TradeSession.set, update or save; handler messages 3 and 2 hand it to
     * onItemPending and onItemLoaded.
     */
    public father.JetSelf pendingItem = new father.JetSelf();
    /**
     * Set to 1010 by checkLoadResult when the current page's id matches the result event.
     */
    public int lastResult = 0;
    public boolean paused = false;
    public boolean finishing = false;


    public String extraText = "";
    public int fontSize = 14;

    public int retryCount = 1;
    /**
     * Set by the result event that carries 1010; once true, message 3 no longer calls
     * onItemPending.
     */
    public boolean dataLoaded = false;
    public boolean initialized = false;
    /**
     * showLoading shows the layout only when this matches neither of the strings it is compared
     * with.
     */
    public String pageType = "";
    /**
     * The last BaseOrderFragment passed to showFragment; the order and result events are forwarded
     * to it.
     */
    public article.BaseOrderFragment currentPage;

    /** The order screens' names for the pieces above: where the screen was opened from, the product, the prompt line,
     *  the message handler, and the order the handler's messages are about. */
    public int fromType;
    public int productId;
    public father.JetSelf product;
    public String pageName = "";
    public TextView promptView;
    /**
     * The four fields hold one object, so set through any of them writes the same pendingItem.
     */
    public final TradeSession tradeSession = new TradeSession();
    public final TradeSession dataCenter = tradeSession;
    public final TradeSession presenter = tradeSession;
    public final TradeSession orderHolder = tradeSession;
    public TextView tipView;
    public TextView errorText;
    public TitleTopTabView tabBar;
    public androidx.fragment.app.FragmentTransaction transaction;
    /** Where the screen was opened from and what it shows: mode/position/displayType (close form),
     *  category/page/tab (two-tab form), and their flags. */
    public int mode;
    public int position;
    public int displayType;
    public int categoryId;
    public int sourceType;
    public int pageIndex;
    public int pageSource;
    public father.JetSelf page;
    public String currentType = "";
    public String pendingType = "";
    public boolean loading = false;
    public boolean refreshing = false;
    public boolean standalone = false;
    public boolean firstLoad = true;

    /** Holds the order the next handler message is about (the form's names: order holder, quote cache, state, store). */
    public class TradeSession {
        /**
         * Each getter returns this, so a chain such as getOrderHolder().getState().set(x) ends at
         * the same session.
         */
        public TradeSession getOrderHolder() {
            return this;
        }

        public TradeSession getQuoteCache() {
            return this;
        }

        public TradeSession getState() {
            return this;
        }

        public TradeSession getStore() {
            return this;
        }

        /**
         * Stores into the enclosing activity's pendingItem, not into the session; update and save
         * both delegate here.
         */
        public void set(father.JetSelf order) {
            pendingItem = order;
        }

        public void update(father.JetSelf order) {
            set(order);
        }

        public void save(father.JetSelf order) {
            set(order);
        }
    }

    /**
     * initHeader, setupFragment and prepareTitleBar all come down to initBaseView.
     */
    public void initHeader() {
        initBaseView();
    }

    public void switchFragment(monitor.BaseFragment fragment) {
        showFragment(fragment);
    }

    /**
     * reloadData, refreshData, refreshTrade, refreshContent and refresh call each other in that
     * order, and refresh is empty here; a subclass overriding an earlier link decides whether
     * later ones still run.
     */
    public void reloadData() {
        refreshData();
    }

    public void refreshTrade() {
        refreshContent();
    }

    public void refreshContent() {
        refresh();
    }

    /** The title's product: the quotes it needs. */
    public void refreshTitle() {
        refreshMenuLabels();
    }

    /**
     * Called last in initViews, after refreshData.
     */
    public void initTabs() {
    }

    /**
     * Called from onPause after the platform's pause handling.
     */
    public void pauseFragments() {
    }

    public void onBackCheck() {
    }

    /**
     * onItemSelected and onOrderUpdated feed into this, which passes on to the empty
     * onPageUpdated.
     */
    public void onQuoteUpdate(father.JetSelf quote) {
        onPageUpdated(quote);
    }

    public void onPageUpdated(father.JetSelf data) {
    }

    /**
     * setExtra comes here too; both end in the empty setTabEnabled.
     */
    public void onTicketChanged(Boolean enabled) {
        setTabEnabled(enabled);
    }

    public void setTabEnabled(Boolean enabled) {
    }

    public void onCategoryClick(int id) {
    }

    /**
     * showResultDialog arrives here via onItemLoaded and ends in the empty showPromptDialog.
     */
    public void showOrderResultDialog(father.JetSelf order) {
        showExitDialog(order);
    }

    public void showExitDialog(father.JetSelf order) {
        showPromptDialog(order);
    }

    public void showPromptDialog(father.JetSelf order) {
    }

    /**
     * showConfirmDialog arrives here via onItemPending; empty in this class.
     */
    public void showActionDialog(father.JetSelf order) {
    }

    /** The pending-order form's names: the order shown, its page key, the fragment lookup and the tip line. */
    public father.JetSelf order;
    public String pageKey = "";
    /**
     * Takes the inherited fragmentHelper's value when the object is built, so a later reassignment
     * of fragmentHelper is not seen here.
     */
    public point.BaseActivity.Fragments fragmentHost = fragmentHelper;
    public TextView tipsView;

    /** The one-key modify form's names: its page id, the chosen tab and its record, the fragment's hooks and its
     *  state, saved with the screen's instance state and handed back when it is restored. */
    public String sessionId = "";
    public int tabIndex;
    public father.JetSelf bossItem;
    /** Whether the form asks for a confirmation before it sends (the one-key form clears it as it sends). */
    public boolean needConfirm = false;

    public void addFragment(monitor.BaseFragment fragment) {
        showFragment(fragment);
    }

    public void setupFragment() {
        initBaseView();
    }

    /**
     * Only records the index; nothing here switches the page.
     */
    public void setCurrentIndex(int index) {
        pageIndex = index;
    }

    public void refresh() {
    }

    public void saveState(Bundle state) {
    }

    public void restoreState(Bundle state) {
    }

    public void onRestoreState(Bundle state) {
    }

    /**
     * The platform state is saved first, then the saveState hook adds to the same bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        saveState(state);
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        // After the platform restores its state, restoreState then onRestoreState get the same
        // bundle; both are empty here.
        super.onRestoreInstanceState(state);
        restoreState(state);
        onRestoreState(state);
    }

    public void onStateChanged(int state) {
    }

    public void onExtraAction() {
    }

    /** The title bar as the order screens set it up: back on the left, the screen's title clicks. */
    public void prepareTitleBar() {
        initBaseView();
    }

    @Override
    public void onPause() {
        // The platform pause runs before the pauseFragments hook.
        super.onPause();
        pauseFragments();
    }

    @Override
    public void initIntentData() {
        // initParams runs after the inherited intent handling, so subclasses can read what it set
        // up.
        super.initIntentData();
        initParams();
    }

    public void initParams() {
    }

    /** The base views (prompt line, loading layout), then the screen's fragment. */
    public void initBaseView() {
        // The prompt, tip and error fields all alias this one title view.
        titleView = (TextView) findViewById(R.id.morder_alarm_title);
        promptView = titleView;
        tipView = titleView;
        errorText = titleView;
        loadingLayout = (View) findViewById(R.id.loading_progress_layout);
        // The fragment manager is fetched only if not yet set, so a manager set earlier is kept.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // Last, so the fragment setup can use the views and manager found above.
        initFragment();
    }

    public void initFragment() {
    }

    public void onHandleMessage(int what) {
    }

    public void onOrderUpdated(father.JetSelf order) {
        onQuoteUpdate(order);
    }

    public void showResultDialog(father.JetSelf order) {
        showOrderResultDialog(order);
    }

    public void showConfirmDialog(father.JetSelf order) {
        showActionDialog(order);
    }

    @Override
    public void showFragment(monitor.BaseFragment fragment) {
        // The fragment is shown first; it becomes currentPage only if it is a BaseOrderFragment,
        // otherwise the earlier page stays current.
        super.showFragment(fragment);
        if (fragment instanceof article.BaseOrderFragment) {
            currentPage = (article.BaseOrderFragment) fragment;
        }
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_order_base;
    }

    /**
     * Every message goes to onHandleMessage before the switch. hideLoading sets idle to true, so
     * with this class's hideLoading the idle tests below always pass: message 3 calls
     * onItemPending only while dataLoaded is false, and message 2 always calls onItemLoaded. Other
     * what values reach only onHandleMessage.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            onHandleMessage(msg.what);
            switch(msg.what){
                case 5:
                    refreshData();
                    break;
                case 3:
                    hideLoading();
                    if(idle && !dataLoaded){
                        onItemPending(pendingItem);
                    }
                    break;
                case 2:
                    hideLoading();
                    if(idle){
                        onItemLoaded(pendingItem);
                    }
                    break;
            }
        }
    };
    /**
     * Refers to the Handler that messageHandler held when the object was built.
     */
    public Handler handler = messageHandler;

    @Override
    public void finish(){
        // After the platform finish, the static references are cleared, the session is marked
        // inactive, and queued messages are dropped so no handler case runs on a finished screen.
        super.finish();
        instance = null;
        if (nose.Session.current != null) {
            nose.Session.current.active = false;
            nose.Session.current = null;
        }
        // onDestroy also nulls the handler, so whichever runs second skips this block.
        if(messageHandler != null){
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        hideLoading();
    }

    @Override
    public void refreshMenuLabels(){
        // Label ids known for this screen's orderId, topped up with the selected item's id and
        // orderId itself. Example: if the manager gives [7] for orderId 5 and the selected item
        // reads 9, the list becomes [7, 9, 5]. With no ids for orderId, the selected item's list
        // is used instead, with orderId added; if that is empty too, the value passed to the quote
        // manager stays null or empty.
        ArrayList<Integer> labels = highway.Manager.getInstance().getLabelIds(orderId);
        if(labels == null || labels.size() == 0){
            if(selectedItem != null){

                int labelId = selectedItem.getInt(newly.StringDecoder.decode("", ""));
                if(labelId != 0){
                    labels = highway.Manager.getInstance().getLabelIds(labelId);
                    if(labels != null && labels.size() > 0){
                        if(!labels.contains(orderId)){
                            labels.add(orderId);
                        }
                    }
                }
            }
        }else{
            if(selectedItem != null){
                int labelId = selectedItem.getInt(newly.StringDecoder.decode("", ""));
                if(labelId != 0){
                    // contains checks keep each id in the list once.
                    if(!labels.contains(labelId)){
                        labels.add(labelId);
                    }
                }
            }
            if(!labels.contains(orderId)){
                labels.add(orderId);
            }
        }

        sustain.QuoteManager.getInstance().update(labels);
    };

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        // The flags are reset to their starting values on each creation.
        instance = this;
        nose.Session.current = new nose.Session();
        idle = true;
        paused = false;
        finishing = false;
        initialized = true;
    }

    @Override
    public void initViews(){
        titleView = (TextView) findViewById(R.id.morder_alarm_title);
        loadingLayout = (View) findViewById(R.id.loading_progress_layout);
        tabTitle = (TitleTopTabView) findViewById(R.id.main_tab_title_trade);
        tabBar = tabTitle;
        // The four text fields alias the title view, as in initBaseView.
        promptView = tipView = errorText = tipsView = titleView;
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        titleBar.setBtnClickListener(new department.TitleClickListener(){

            @Override
            public void onClick(int id){
                // The left button closes the screen through onBackRequested; the right button and
                // the app title pass their view id to onTitleClick, which hands it to
                // onCategoryClick.
                if(id == R.id.title_left_btn){
                    onBackRequested();
                }else if(id == R.id.title_right_btn){
                    onTitleClick(id);
                }else if(id == R.id.app_title){
                    onTitleClick(id);
                }
            }
        });
        // Both views report clicks to this activity's own click handling.
        loadingLayout.setOnClickListener(this);
        titleView.setOnClickListener(this);
        // The data refresh runs before the tabs are set up.
        refreshData();
        initTabs();
    }

    public void onBackRequested(){
        finish();
    }

    public void onTitleClick(int id){
        onCategoryClick(id);

    }

    @Override
    public void showLoading(){
        // Only when the layout is made visible does the screen count as busy; otherwise idle keeps
        // its value.
        if(!pageType.equals(newly.StringDecoder.decode("", ""))
                && !pageType.equals(newly.StringDecoder.decode("", ""))){
            loadingLayout.setVisibility(View.VISIBLE);
            idle = false;
        }
    }

    @Override
    public void hideLoading(){
        // idle is set to true even when there is no loading layout.
        if(loadingLayout != null){
            loadingLayout.setVisibility(View.GONE);
        }
        idle = true;
    }

    @Override
    public void onDestroy(){
        // Runs the same cleanup as finish except for the session, for a screen destroyed without
        // finish.
        super.onDestroy();
        instance = null;
        if(messageHandler != null){
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        hideLoading();
    }

    public void refreshData() { refreshTrade(); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 120 is passed back to this screen's caller before it closes, so a caller
        // that is also one of these screens closes in turn.
        if(resultCode == 120){
            setResult(120);
            finish();
        }
        return;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
        // The back key is consumed in both branches. While busy it opens the exit dialog, built on
        // first use and shown again only if not already showing; when idle it closes the screen.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(!idle){
                if(exitDialog == null){
                    exitDialog = createExitDialog(this);
                    exitDialog.show();
                }
                if(!exitDialog.isShowing()){
                    exitDialog.show();
                }
            }else{
                onBackRequested();
            }
            return true;
        }else{
            return super.onKeyUp(keyCode, event);
        }
    }

    public void onItemLoaded(father.JetSelf item) { showResultDialog(item); }

    public void onItemSelected(father.JetSelf item){
        onOrderUpdated(item);

    }

    /**
     * Only the positive button finishes the screen; any other button does nothing here.
     */
    public rarely.ActionDialog createExitDialog(Activity activity){
        return rarely.ActionDialog.createTitleContentDialog(
                activity
                , suffer.ResUtils.getString(R.string.exist_dialog_title)
                , suffer.ResUtils.getString(R.string.order_result_order_status)
                , new department.ActionListener(){

                    @Override
                    public void onClick(int id){
                        if(id == R.id.action_btn_pos){
                            finish();
                        }
                    }
                });
    }

    public void setExtra(Boolean interestStack){
        onTicketChanged(interestStack);

    }

    @Override
    public void registerEvents(){
        super.registerEvents();
        // Five subscriptions, each built with hulda, biform and procuratorship and handed to
        // addSubscription; each callback below runs one kind of event.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Bundle>(){

                    @Override
                    public void accept(Bundle data) throws Exception{
                        // onPrepareData runs first, then the manager's item for orderId, if any,
                        // goes to onItemSelected.
                        onPrepareData();
                        father.JetSelf item = highway.Manager.getInstance().findItem(orderId);
                        if(item != null){
                            onItemSelected(item);
                        }
                    }
                }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<father.JetSelf>(){

                    @Override
                    public void accept(father.JetSelf item) throws Exception{
                        // Needs both the event item and selectedItem; onPrepareData runs only when
                        // the item's id equals orderId, while onItemSelected also runs when
                        // selectedItem and the item share the other compared value.
                        if(item != null && selectedItem != null){
                            if(item.getInt(newly.StringDecoder.decode("", "")) == orderId){
                                onPrepareData();
                            }
                            if(item.getInt(newly.StringDecoder.decode("", "")) == orderId
                                    || (selectedItem.getInt(newly.StringDecoder.decode("", "")) == item
                                            .getInt(newly.StringDecoder.decode("", "")))){
                                onItemSelected(item);
                            }
                        }
                    }
                }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<father.JetSelf>(){

                    @Override
                    public void accept(father.JetSelf item) throws Exception{
                        // Same match as the callback above, without onPrepareData.
                        if(item != null && selectedItem != null){
                            if(item.getInt(newly.StringDecoder.decode("", "")) == orderId
                                    || (selectedItem.getInt(newly.StringDecoder.decode("", "")) == item
                                            .getInt(newly.StringDecoder.decode("", "")))){
                                onItemSelected(item);
                            }
                        }
                    }
                }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Bundle>(){

                    @Override
                    public void accept(Bundle data) throws Exception{
                        // Two ints and a parcelable from the bundle go to the current page's
                        // onOrderEvent; nothing happens without a bundle or a page.
                        if(data == null){
                            return;
                        }
                        if(currentPage != null && currentPage instanceof article.BaseOrderFragment){
                            ((article.BaseOrderFragment)currentPage)
                                    .onOrderEvent(data.getInt(newly.StringDecoder.decode("", "")), data
                                            .getInt(newly.StringDecoder.decode("", "")), (father.JetSelf)data
                                                    .getParcelable(newly.StringDecoder.decode("", "")));
                        }
                    }
                }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Bundle>(){

                    @Override
                    public void accept(Bundle data) throws Exception{
                        if(data == null){
                            return;
                        }
                        if(currentPage != null && currentPage instanceof article.BaseOrderFragment){
                            // The value 1010 marks the data as loaded and goes to checkLoadResult;
                            // any other value hands two ints from the bundle to the current page's
                            // handleResult.
                            if(data.getInt(newly.StringDecoder.decode("", "")) == 1010){
                                dataLoaded = true;
                                checkLoadResult(data);
                            }else{
                                currentPage.handleResult(data.getInt(newly.StringDecoder.decode("", "")),
                                        data.getInt(newly.StringDecoder.decode("", "")));
                            }
                        }
                    }
                }));
    }

    public void checkLoadResult(Bundle data){
        if(currentPage != null && currentPage instanceof article.BaseOrderFragment){
            // Acts only when the bundle's id matches the current page's pageId; results for other
            // pages are ignored here.
            if(((article.BaseOrderFragment)currentPage).pageId == data.getInt(newly.StringDecoder.decode("", ""))){
                hideLoading();
                lastResult = 1010;

                // When AppState.suppressDialogs is set, the loading view is still hidden but no
                // tip dialog is shown.
                boolean userClosed = AppState.getInstance().suppressDialogs;
                if(!userClosed){
                    // The TipDialog is built once and then shown again on later matches.
                    if(loadingDialog == null){
                        loadingDialog = new ten.TipDialog(BaseOrderActivity.this, dialogTag, loadingCancelable);
                        loadingDialog.show();
                    }else{
                        loadingDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Reached from handler message 3 and ends in the empty showActionDialog.
     */
    public void onItemPending(father.JetSelf item) { showConfirmDialog(item); }

    /**
     * Called before onItemSelected by two of the event callbacks.
     */
    public void onPrepareData() { }
}
