/*
 * Shows a paged list of community posts in a RefreshRecyclerView, switching between the list, an
 * empty or login prompt, a network-error view and an animation view. The list's refresh and
 * load-more callbacks both call loadPage, which picks one of three paths. For one value of mUserId
 * it either asks CommunityPresenter for posts, after prepare reports ready and only for account
 * type 1, or shows a login prompt. Any other mUserId requests the page through PageRequest.
 * Results reach onDataLoaded, which replaces or appends adapter data and advances mCurrPage;
 * failures reach onLoadFailed. mLoading, mLoadType and mCurrPage are the shared state that tie
 * each request to how its result is shown.
 */
package approximately;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.adjustment.depending.NetErrorView;

import especially.barrel.knock.ImageAnimView;
import especially.barrel.knock.SafetyAccompanyActivity;

import fund.EventCallback;

import highly.AppTexts;

import hyh.ph.bn.R;

import monitor.BaseFragment;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

/**
 * Fragment displaying the community post list with pull-to-refresh and load-more support.
 */
public class CommunityFragment extends BaseFragment implements RefreshRecyclerView.LoadingListener {

    /**
     * Created in initData, so loadPosts depends on initData having run first.
     */
    public ancient.CommunityPresenter mPresenter;
    public RefreshRecyclerView mListView;
    public View mEmptyTitleLayout;
    public NetErrorView mNetErrorLayout;
    public ImageAnimView mAnimView;
    public TextView mEmptyTitle;
    public TextView mEmptySubtitle;

    /**
     * The next page number to request. onRefresh resets it to mFirstPage, and onDataLoaded
     * advances it only after a page of at least 10 records.
     */
    public int mCurrPage = 1;
    /**
     * onLoadFailed also compares mCurrPage with this value to tell a first-page failure from a
     * load-more failure.
     */
    public int mFirstPage = 1;
    public terror.CommunityListAdapter mAdapter;
    /**
     * onCreate replaces this with the argument stored by newInstance. loadPage compares it with a
     * decoded constant to choose the request path.
     */
    public String mUserId = newly.StringDecoder.decode("","");
    /**
     * These flags are stored so that setPullEnabled can be called before the views exist;
     * initViews applies them later.
     */
    public boolean mIsPullRefreshEnabled = true;
    public boolean mIsLoadMoreEnabled = true;
    /** Load type: {@code 1} = refresh, {@code 2} = load more. */
    public int mLoadType = 1;
    /**
     * Mirrors the latest setUserVisibleHint value. initData uses it to start refreshing when the
     * page was already visible before its views were built.
     */
    public boolean mHasLoadedOnce = false;
    /**
     * True while a request is in flight. onRefresh will not start a second request while it is
     * set, and every success, failure and error callback clears it.
     */
    public boolean mLoading = false;
    /**
     * The user id travels in the arguments Bundle so it survives fragment re-creation; onCreate
     * reads it back under the same decoded key.
     */
    public synchronized static CommunityFragment newInstance(String userId){
        CommunityFragment communityFragment = new CommunityFragment();
        Bundle args = new Bundle();
        args.putString(newly.StringDecoder.decode("",""), userId);
        communityFragment.setArguments(args);
        return communityFragment;
    }
    @Override
    public void registerEvents() {
        // On a true event, retry if the network-error layout is showing.
        this.addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("",""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Boolean>() {
                    @Override
                    public void accept(Boolean loggedIn) throws Exception {
                        if (loggedIn && mNetErrorLayout != null && mNetErrorLayout.getVisibility() == View.VISIBLE) {
                            retry(mNetErrorLayout);
                        }
                    }
                }));

        // On any Bundle event, also retry if the network-error layout is showing.
        this.addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("",""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        if (mNetErrorLayout != null && mNetErrorLayout.getVisibility() == View.VISIBLE) {
                            retry(mNetErrorLayout);
                        }
                    }
                }));
    }

    /** Retry button handler: clears error state and reloads the data. */
    public void retry(View view) {
        // With no network nothing changes, so the error view stays up and can be tapped again.
        if (!composition.NetworkUtils.isAvailable()) {
            return;
        }
        if (mNetErrorLayout != null) {
            mNetErrorLayout.setVisibility(View.GONE);
        }
        if(mAnimView!=null){
            mAnimView.setVisibility(View.VISIBLE);
        }
        if (null != mListView) {
            mListView.setVisibility(View.VISIBLE);
            // The list is reset and put into its refreshing state; no request is sent directly
            // from this method.
            mListView.reset();
            mListView.setRefreshing(true);
        }
    }

    @Override
    public void initViews() {
        mListView = (RefreshRecyclerView) rootView.findViewById(R.id.list_view);
        mEmptyTitleLayout = (View) rootView.findViewById(R.id.empty_title_layout);
        mNetErrorLayout = (NetErrorView) rootView.findViewById(R.id.net_error_layout);
        mAnimView = (ImageAnimView) rootView.findViewById(R.id.anim_view);
        mNetErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retry(view);
            }
        });
        mEmptyTitle = (TextView) rootView.findViewById(R.id.empty_title);
        mEmptySubtitle = (TextView) rootView.findViewById(R.id.empty_subtitle);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Applies the stored flags now that mListView exists. Only a false load-more flag actually
        // changes the list.
        setPullEnabled(mIsLoadMoreEnabled, mIsPullRefreshEnabled);
    }

    /**
     * Handles a load failure: on the first page shows the network-error layout, otherwise
     * ends the load-more; a non-empty message is shown while the fragment is visible.
     */
    public final void onLoadFailed(String code) {
        // For example, a refresh sets mCurrPage back to 1, so its failure takes this branch and
        // swaps the list for the error view. A load-more after a full first page runs with
        // mCurrPage at 2 and only closes the footer.
        if (mCurrPage == mFirstPage) {
            mListView.refreshComplete();
            mListView.setNoMore(false);
            mListView.setVisibility(View.GONE);
            if(mNetErrorLayout !=null){
                mNetErrorLayout.setTextValue2(AppTexts.getInstance().netErrorText);
                mNetErrorLayout.setVisibility(View.VISIBLE);
            }
            mEmptyTitleLayout.setVisibility(View.GONE);
            mAnimView.setVisibility(View.GONE);
        } else {
            mListView.loadMoreComplete();
            // Load-more stays off until setNoMore(false) is called again, by a first-page failure
            // or a full page of data.
            mListView.setNoMore(true);
        }
        // Every caller in this class passes an empty code, so this message is skipped for them;
        // the request callbacks show errMsg themselves instead.
        if (isResumed() && isVisible() && null != getActivity() && !"".equals(code)) {
            showMessage(code);
        }
    }
    public final void showLoginPrompt() {
        if(mNetErrorLayout !=null){
            mNetErrorLayout.setVisibility(View.GONE);
        }
        String loginTipDes = suffer.ResUtils.getString(R.string.community_login_title);
        // Holds the account type first, then is reused as the end index of the clickable span.
        int textColot = highly.UserSession.getInstance().getAccountType();
        // Account type 2 gets the other title and a 4-character span; every other type gets a
        // 2-character span. The chosen string must be at least that long, or setSpan throws
        // IndexOutOfBoundsException.
        if(textColot == 2){
            loginTipDes = suffer.ResUtils.getString(R.string.community_login_real_title);
            textColot = 4;
        }else{
            textColot = 2;
        }
        SpannableString spannable = new SpannableString(loginTipDes);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The account type is read again at click time instead of reusing the value from
                // when the prompt was built.
                if(highly.UserSession.getInstance().getAccountType() == 2){
                    be.DialogHelper.showConfirm(context,suffer.ResUtils.getString(R.string.change_real_account_title),suffer.ResUtils.getString(R.string.btn_change_trade_real),new department.ConfirmListener(){

                        @Override
                        public void onConfirm(int depositId) {
                            // Looks up the activity stored in ObjectCache under its simple class
                            // name plus mainNum. If none is stored, confirming does nothing.
                            SafetyAccompanyActivity baseActivity = (SafetyAccompanyActivity) approach.ObjectCache.get(SafetyAccompanyActivity.class.getSimpleName()+ PossibilityIdentification.mainNum);
                            if(baseActivity!=null){
                                baseActivity.selectPage(newly.StringDecoder.decode("",""),"");
                                baseActivity.refresh();
                            }
                        }
                    });
                }else{
                    highly.Navigator.openAccount(getActivity(),317,2);
                }
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setFakeBoldText(true);
                ds.setColor(getResources().getColor(R.color.color_k));
                ds.setUnderlineText(false);
            }
        }, 0, textColot, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEmptySubtitle.setText(spannable);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        mEmptySubtitle.setMovementMethod(LinkMovementMethod.getInstance());
        mEmptySubtitle.setVisibility(View.VISIBLE);
        mEmptyTitleLayout.setVisibility(View.VISIBLE);
        // The prompt takes the list's place, so the list and the animation view are hidden along
        // with the error view hidden at the top.
        mListView.setVisibility(View.GONE);

        mAnimView.setVisibility(View.GONE);
    }
    @Override
    public void initData() {
        mPresenter = new ancient.CommunityPresenter(getActivity());
        mAdapter = new terror.CommunityListAdapter(getActivity(), mUserId);
        mListView.setAdapter(mAdapter);
        mListView.setLoadingListener((RefreshRecyclerView.LoadingListener) this);
        // If the page became visible before its views existed, the refresh starts now.
        if(mHasLoadedOnce){
            mListView.setRefreshing(true);
        }
        mListView.reset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUserId = getArguments().getString(newly.StringDecoder.decode("",""));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call goes to the base implementation; later calls return the existing
        // rootView instead of building a new one.
        if (null == rootView) {
            super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mListView.refreshLayout();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_item;
    }

    @Override
    public void onRefresh() {
        mCurrPage = mFirstPage;
        mLoadType = 1;
        // With no connection, a refresh is handled as a first-page failure with no message.
        if (!composition.NetworkUtils.isConnected()) {
            onLoadFailed("");
            return;
        }
        mListView.setLoadingMore(false);
        if(!mLoading){
            loadPage(mCurrPage);
        }
        // When pull-to-refresh is disabled, it is switched off on the list again after each
        // refresh.
        if (!mIsPullRefreshEnabled) {
            mListView.setPullRefreshEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mListView.refreshLayout();
    }

    public void setPullEnabled(boolean loadMoreEnabled, boolean pullRefreshEnabled) {
        mIsLoadMoreEnabled = loadMoreEnabled;
        mIsPullRefreshEnabled = pullRefreshEnabled;
        // Only disabling has an effect here; passing true does not turn load-more back on for the
        // list.
        if (null != mListView && !loadMoreEnabled) {
            mListView.setLoadingMoreEnabled(false);
            mListView.reset();
        }
    }

    @Override
    public void onLoadMore() {
        mLoadType = 2;
        // This uses isAvailable, while onRefresh checks isConnected.
        if (!composition.NetworkUtils.isAvailable()) {
            onLoadFailed("");
            return;
        }
        try{
            // A request needs a non-null last item. With an empty adapter the index is -1, and any
            // exception from getItem ends the call with no request.
            Object data = mAdapter.getItem(mAdapter.getItemCount() - 1);
            if (null != data) {
                // mCurrPage already points at the next page, because onDataLoaded advanced it
                // after the last full page.
                loadPage(mCurrPage);
            }
        }catch (Exception e){

        }
    }

    public final void onDataLoaded(demonstration.RecordList data){
        // Data is appended only for a load-more into a non-empty list. A refresh, or any result
        // arriving while the adapter is empty, replaces the data and shows the empty layout if
        // nothing came back.
        if(mAdapter.getItemCount()>0 && mLoadType != 1){
            mAdapter.addData(data);
            mListView.loadMoreComplete();
        }else {
            mAdapter.setData(data);
            mListView.refreshComplete();
            if (mAdapter.getItemCount() < 1) {
                mEmptyTitleLayout.setVisibility(View.VISIBLE);
                mNetErrorLayout.setVisibility(View.GONE);
                mAnimView.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
            } else {
                mEmptyTitleLayout.setVisibility(View.GONE);
                mAnimView.setVisibility(View.GONE);
                mNetErrorLayout.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            }
        }
        // For example, a refresh returning 10 records leaves mCurrPage at 2 with more allowed. A
        // following load-more returning 4 appends them, sets no-more and leaves mCurrPage at 2.
        if (data.size() < 10) {
            mListView.setNoMore(true);
        } else {
            mListView.setNoMore(false);
            mCurrPage++;
        }
    }
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mHasLoadedOnce = isVisibleToUser;
        if (isVisibleToUser) {
            // Becoming visible with a connection while the error view shows triggers a retry. The
            // null checks cover calls that arrive before initViews.
            if (composition.NetworkUtils.isConnected() && null != mNetErrorLayout &&
                    mNetErrorLayout.getVisibility() == View.VISIBLE) {
                retry(mNetErrorLayout);
            }
            if (mListView != null) {
                mListView.setRefreshing(true);
            }
        }
    }
    public final void loadPage(final int page) {
        if(mUserId.equals(newly.StringDecoder.decode("",""))){
            // Only account type 1 requests posts; every other type gets the login prompt, no
            // request, and mLoading cleared.
            if (highly.UserSession.getInstance().getAccountType() == 1) {
                mLoading = true;
                mEmptyTitle.setText(suffer.ResUtils.getString(R.string.community_empty_title));
                mEmptySubtitle.setText(suffer.ResUtils.getString(R.string.community_empty_subtitle));
                mEmptyTitleLayout.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                loadPosts(page);
            } else {
                showLoginPrompt();
                mLoading = false;
            }
        }else{
            mListView.setVisibility(View.VISIBLE);
            mLoading = true;
            loadByPage(page);
        }
    }

    public final void loadPosts(final int page) {
        // The post request is sent only after prepare reports ready. onError ends loading as a
        // first-page or load-more failure, depending on mCurrPage.
        mPresenter.prepare(new science.PrepareCallback(){
            @Override
            public void onReady(final int action) {
                mPresenter.loadPosts(getActivity(), page, new highly.RequestCallback() {
                    @Override
                    public void onFailure(final String tag, String errMsg) {
                        mLoading = false;
                        // onLoadFailed gets an empty code, so it shows nothing itself; the server
                        // message is shown once below under the same visibility checks.
                        onLoadFailed("");
                        if (isResumed() && isVisible() && null != getActivity() &&
                                !"".equals(errMsg)) {
                            showMessage(errMsg);
                        }
                    }
                    @Override
                    public void onSuccess(Object response) {
                        mLoading = false;
                        try{
                            // A response that is null or not a RecordList is ignored, so neither
                            // refreshComplete nor loadMoreComplete is called for it.
                            demonstration.RecordList data = (demonstration.RecordList) response;
                            if (null != data) {
                                onDataLoaded(data);
                            }
                        }catch (Exception e){

                        }
                    }
                });
            }

            @Override
            public void onError(int requestId, String errcode) {
                mLoading = false;
                onLoadFailed("");
            }
        });

    }

    public final void loadByPage(int currPage){
        // The request carries only the activity and page number, not mUserId.
        new infection.PageRequest().loadPage(getActivity(), currPage, new highly.RequestCallback() {
            @Override
            public void onFailure(String tag, String errMsg) {
                mLoading = false;
                onLoadFailed("");
                if (isResumed() && isVisible() && null != getActivity() &&
                        !"".equals(errMsg)) {
                    showMessage(errMsg);
                }
            }

            @Override
            public void onSuccess(Object response) {
                mLoading = false;
                try{
                    demonstration.RecordList data = (demonstration.RecordList) response;
                    if (null != data) {
                        onDataLoaded(data);
                    }
                }catch (Exception e){

                }
            }
        });
    }
}
