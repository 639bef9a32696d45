/*
 * Shows a paged, pull-to-refresh list of community chart records for one product type, and
 * switches among a loading animation, the list, an empty view and a network-error view. The list
 * view reports refresh and load-more through onRefresh and onLoadMore, which call loadPage and
 * then requestPage; the request callback feeds onDataLoaded or onLoadFailed. The fields page,
 * loadType and loading carry state across these steps. The first load waits until the fragment is
 * visible, tracked by userVisible and pendingLoad. initData and applyTheme use the views found in
 * initView, so initView must run first.
 */
package cook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.adjustment.depending.NetErrorView;

import especially.barrel.knock.ImageAnimView;
import especially.barrel.knock.SafetyAccompanyActivity;

import fund.EventCallback;

import highly.TextResources;

import hyh.ph.bn.R;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

public class CommunityChartFragment extends monitor.BaseFragment
		implements RefreshRecyclerView.LoadingListener
{
	
	public String source = newly.StringCodec.decode("", "");
	public int  subTypeId;
	public int typeId;
	/**
	 * Page number used for a refresh; onLoadFailed compares page against it to choose between the
	 * full error view and a load-more failure.
	 */
	public int firstPage = 1;
	public ImageAnimView animView;
	public NetErrorView netErrorLayout;
	public RefreshRecyclerView listView;
	/**
	 * Next page to request; onDataLoaded advances it only after a response with at least 10
	 * records.
	 */
	public int page = 1;
	public middle.ChartAnalysisAdapter adapter;
	public TextView emptyTitle;
	public TextView emptySubtitle;
	public View emptyLayout;
	public ImageView questionView;
	public View contentLayout;
	public boolean pullRefreshEnabled = true, loadMoreEnabled = true;
	public int loadType = 1;//1.下拉刷新，2.上拉加载
	public boolean userVisible = false;
	/**
	 * True while the first load is still deferred until the fragment becomes visible; it starts
	 * from the newInstance argument.
	 */
	public boolean pendingLoad = true;
	/**
	 * Set in loadPage and cleared in both request callbacks; onRefresh sends no request while it
	 * is true.
	 */
	public boolean loading = false;
	// 当前主题
	public boolean nightMode;
	
	/**
	 * Product code looked up from typeId and sent with each request and to the question page; it
	 * stays empty if no product config is found.
	 */
	public String typeCode = "";
	
	public CommunityChartFragment()
	{
	}
	
	/**
	 * Stores the three values as arguments, which onCreate reads back; there, a missing typeId
	 * defaults to 0 and a missing subTypeId to 14.
	 */
	public static synchronized CommunityChartFragment newInstance(int typeId, int subTypeId, boolean pendingLoad)
	{
		CommunityChartFragment fragment = new CommunityChartFragment();
		Bundle args = new Bundle();
		args.putInt(newly.StringCodec.decode("", ""), typeId);
		args.putInt(newly.StringCodec.decode("", ""), subTypeId);
		args.putBoolean(newly.StringCodec.decode("", ""), pendingLoad);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void initEvents()
	{
		// Retry a failed load when notified
		addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Boolean.class)
				.biform(administrator.JetSelf.ventrodorsal())
				.procuratorship(new EventCallback<Boolean>()
				{
					@Override
					public void onEvent(Boolean refresh) throws Exception
					{
						// Events carrying false are ignored; only true triggers a retry, and only
						// while the error view is showing.
						if (refresh)
						{
							if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE)
							{
								retry(netErrorLayout);
							}
						}
					}
				}));
		
		// This event retries whatever the bundle holds, as long as the error view is showing.
		addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Bundle.class)
				.biform(administrator.JetSelf.ventrodorsal())
				.procuratorship(new EventCallback<Bundle>()
				{
					@Override
					public void onEvent(Bundle bundle) throws Exception
					{
						if (netErrorLayout != null && netErrorLayout.getVisibility()
								== View.VISIBLE)
						{
							retry(netErrorLayout);
						}
					}
				}));
	}
	
	@Override
	public void initView()
	{
		contentLayout = rootView.findViewById(R.id.content_layout);
		listView = rootView.findViewById(R.id.list_view);
		emptyLayout = rootView.findViewById(R.id.empty_title_layout);
		netErrorLayout = rootView.findViewById(R.id.net_error_layout);
		netErrorLayout.setClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				retry(view);
			}
		});
		emptyTitle = rootView.findViewById(R.id.empty_title);
		emptySubtitle = rootView.findViewById(R.id.empty_subtitle);
		animView = rootView.findViewById(R.id.anim_view);
		questionView = rootView.findViewById(R.id.community_question_view);
		questionView.setVisibility(View.VISIBLE);
		questionView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Account type 1 opens the question page with typeCode, type 2 asks for
				// confirmation first, and any other type opens page 203.
				if (highly.AccountState.getInstance().getAccountType() == 1)
				{
					highly.PageRouter.openQuestion(getActivity(), 0, typeCode);
				}
				else if (highly.AccountState.getInstance().getAccountType() == 2)
				{
					be.DialogHelper.showConfirmDialog(getActivity(), suffer.ResUtils.getString(R.string.change_real_account_title),
							suffer.ResUtils.getString(R.string.btn_change_trade_real), new department.OnConfirmListener()
							{
								@Override
								public void onConfirm(int type)
								{
									// The cached activity is keyed by its simple class name plus
									// mainNum; if none is found, only the current activity is
									// finished.
									SafetyAccompanyActivity base = (SafetyAccompanyActivity) approach.ObjectCache
											.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
									if (base!= null)
									{
										base.setPendingAction(newly.StringCodec.decode("", ""), "");
										base.restart();
									}
									getActivity().finish();
								}
							});
				}
				else
				{
					highly.PageRouter.openPage(getActivity(), 203, 3);
				}
			}
		});
		listView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Reapplies the current flags now that listView exists, because setRefreshOptions skips
		// the list view while it is null.
		setRefreshOptions(loadMoreEnabled, pullRefreshEnabled);
	}
	
	/**
	 * Reloads typeCode for the new type. The view calls need initView to have run. With
	 * pendingLoad true, nothing is fetched here and the load waits for visibility.
	 */
	public void updateType(int typeId, int subTypeId)
	{
		this.typeId = typeId;
		this.subTypeId = subTypeId;
		father.JetSelf config = highway.ProductRepository.getInstance().findProduct(this.typeId);
		if (config != null)
		{
			typeCode = config.getValue(newly.StringCodec.decode("", ""));
		}
		
		if (!pendingLoad)
		{//需要加载数据
			netErrorLayout.setVisibility(View.GONE);
			animView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			listView.setRefreshing(true);
		}
	}
	
	/**
	 * Appends only when the adapter already has items and this is not a pull refresh; otherwise
	 * the data replaces the list. Example: a refresh returning 10 records shows the list and moves
	 * page from 1 to 2, and a later load-more returning 7 appends them and marks no more.
	 */
	public final void onDataLoaded(final demonstration.RecordList result)
	{
		if (adapter.getItemCount() > 0 && loadType != 1)
		{
			listView.setVisibility(View.VISIBLE);
			adapter.addData(result);
			listView.loadMoreComplete();
			int count = result.getCount();
			if (count < 10)
			{
				listView.setNoMore(true);
			}
		}
		else
		{
			adapter.replaceData(result);
			listView.refreshComplete();
			if (adapter.getItemCount() < 1)
			{
				netErrorLayout.setVisibility(View.GONE);
				animView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}
			else
			{
				netErrorLayout.setVisibility(View.GONE);
				animView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		}
		// A response shorter than the page size of 10 marks the end of the data, and a full page
		// advances page so the next load-more asks for the following page.
		if (result.getCount() < 10)
		{
			listView.setNoMore(true);
		}
		else
		{
			listView.setNoMore(false);
			page++;
		}
	}
	
	/**
	 * After a refresh, page is firstPage, so a failure there replaces the content with the error
	 * view. After a full first page, page is 2, so a failed load-more only stops the footer.
	 */
	public final void onLoadFailed(String message)
	{
		if (page == firstPage)
		{
			listView.refreshComplete();
			listView.setNoMore(false);
			netErrorLayout.setTextValue2(TextResources.getInstance().netErrorTip);
			netErrorLayout.setVisibility(View.VISIBLE);
			animView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
		}
		else
		{
			listView.loadMoreComplete();
			listView.setNoMore(true);
		}
	}
	
	/**
	 * Only disabling load-more is pushed to the list view here. The pull-refresh flag is applied
	 * in onRefresh.
	 */
	public void setRefreshOptions(boolean loadMoreEnabled, boolean pullRefreshEnabled)
	{
		this.loadMoreEnabled = loadMoreEnabled;
		this.pullRefreshEnabled = pullRefreshEnabled;
		
		if (listView != null)
		{
			if (!loadMoreEnabled)
			{
				listView.setLoadingMoreEnabled(false);
				listView.reset();
			}
		}
	}
	
	/**
	 * Registering this fragment as the loading listener routes the list view's refresh and
	 * load-more to onRefresh and onLoadMore.
	 */
	@Override
	public void initData()
	{
		nightMode = wound.ThemeSettings.nightMode;
		applyTheme(nightMode);
		father.JetSelf config = highway.ProductRepository.getInstance().findProduct(this.typeId);
		if (config != null)
		{
			typeCode = config.getValue(newly.StringCodec.decode("", ""));
		}
		
		adapter = new middle.ChartAnalysisAdapter(getActivity(), nightMode);
		listView.setAdapter(adapter);
		listView.setLoadingListener(this);
		listView.reset();
		
		// If the fragment is already visible, the first load starts here, and clearing pendingLoad
		// stops setUserVisibleHint from starting it again.
		if (userVisible)
		{
			listView.setRefreshing(true);
			pendingLoad = false;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			this.typeId = getArguments().getInt(newly.StringCodec.decode("", ""), 0);
			this.subTypeId = getArguments().getInt(newly.StringCodec.decode("", ""), 14);
			this.pendingLoad = getArguments().getBoolean(newly.StringCodec.decode("", ""));
		}
	}
	
	/**
	 * The base onCreateView is called only while rootView is null, so an existing view is returned
	 * again rather than built anew.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if (rootView == null)
		{
			super.onCreateView(inflater, container, savedInstanceState);
		}
		return rootView;
	}
	
	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if (!hidden)
		{
			listView.onShown();
		}
	}
	
	@Override
	public void onRefresh()
	{
		// Resetting page before the connectivity check makes an offline refresh fail as a
		// first-page failure and show the error view.
		page = firstPage;
		loadType = 1;
		if (!composition.NetworkUtils.isConnected())
		{
			onLoadFailed("");
			return;
		}
		listView.showFooter(false);
		if (!loading)
		{
			loadPage(page);
		}
		// When pull refresh is turned off, it is disabled only after this first refresh has been
		// handled.
		if (!pullRefreshEnabled)
		{
			listView.setPullRefreshEnabled(false);
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		listView.onShown();
	}
	
	public void applyTheme(boolean nightMode)
	{
		this.nightMode = nightMode;
		if (adapter != null)
		{
			adapter.setNightMode(nightMode);
		}
		if (nightMode)
		{
			contentLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
			emptyTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_chart_empty2_night, 0, 0);
			emptyTitle.setTextColor(getResources().getColor(R.color.color_e));
			emptySubtitle.setTextColor(getResources().getColor(R.color.color_657081));
			animView.setImageSrc(R.mipmap.icon_anim_community_chart_night);
			netErrorLayout.tipsText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ef_default_wifiweek2_drak, 0, 0);
		}
		else
		{
			contentLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
			emptyTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_chart_empty2, 0, 0);
			emptyTitle.setTextColor(getResources().getColor(R.color.color_b));
			emptySubtitle.setTextColor(getResources().getColor(R.color.color_c));
			animView.setImageSrc(R.mipmap.icon_anim_community_chart);
			netErrorLayout.tipsText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ef_default_wifiweek2, 0, 0);
		}
	}
	
	public final void loadPage(int page)
	{
		// The flag is set before the request, so a refresh arriving meanwhile sends no duplicate
		// request.
		this.loading = true;
		requestPage(page);
	}
	
	/**
	 * Returns silently without network. Otherwise it shows the loading animation and starts a
	 * fresh refresh from a reset list.
	 */
	public void retry(View view)
	{
		if (!composition.NetworkUtils.isAvailable())
		{
			return;
		}
		if (listView != null)
		{
			netErrorLayout.setVisibility(View.GONE);
			animView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			listView.reset();
			listView.setRefreshing(true);
		}
	}
	
	/**
	 * This can be called before the views exist, hence the null checks. Clearing pendingLoad makes
	 * the deferred first load run once.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
		if (userVisible)
		{
			
			if (composition.NetworkUtils.isConnected())
			{
				if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE)
				{
					retry(netErrorLayout);
				}
			}
			if (listView != null && pendingLoad)
			{
				listView.setRefreshing(true);
				pendingLoad = false;
			}
		}
	}
	
	/**
	 * A request is sent only when the adapter's last item is non-null; any exception from that
	 * lookup ends the call without a request.
	 */
	@Override
	public void onLoadMore()
	{
		loadType = 2;
		if (!composition.NetworkUtils.isAvailable())
		{
			onLoadFailed("");
			return;
		}
		try
		{
			if (adapter.getItem(adapter.getItemCount() - 1) != null)
			{
				loadPage(page);
			}
		}
		catch (Exception e)
		{
		
		}
	}
	
	public static void deliverResult(CommunityChartFragment fragment, demonstration.RecordList result)
	{
		fragment.onDataLoaded(result);
	}
	
	public final void requestPage(int page)
	{
		// The page size of 10 sent here matches the threshold onDataLoaded uses to detect the last
		// page.
		new infection.CommunityChartRequest().fetchPage(getActivity(), typeCode, page, 10, new highly.RequestCallback()
		{
			@Override
			public void onFailure(String code, String message)
			{
				loading = false;
				onLoadFailed("");
				// The server message is shown only while the fragment is resumed, visible and
				// attached, and only if it is non-empty.
				if (isResumed() && isVisible() && getActivity() != null)
				{
					if (!"".equals(message))
					{
						showMessage(message);
					}
				}
			}
			
			@Override
			public void onSuccess(Object data)
			{
				// loading is cleared before the cast, so a null or unexpected result still allows
				// later loads, but it leaves the list state untouched.
				loading = false;
				try
				{
					demonstration.RecordList result = (demonstration.RecordList) data;
					if (result == null)
					{
						return;
					}
					deliverResult(CommunityChartFragment.this, result);
				}
				catch (Exception ignore)
				{
				
				}
			}
		});
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_chart4_community_item;
	}
}
