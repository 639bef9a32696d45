/*
 * Shows a paged list from AnalysisPresenter in a RecyclerView. initData builds the presenter and
 * adapter and loads the first page; loadPage requests the current page for the session ids, and
 * handleResult replaces or appends the rows and advances page only after a full page of ten.
 * Failures go to showError, which shows the error layout before any full page has loaded and a
 * toast after. retry reloads while the list is empty; it is triggered by two event subscriptions,
 * the error view click and the fragment becoming visible, and the loading flag blocks overlapping
 * retries.
 */
package housing;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import dramatically.adjustment.depending.NetErrorView;

import especially.barrel.knock.ImageAnimView;

import fund.EventCallback;

import highly.AppConfig;

import hyh.ph.bn.R;

import monitor.BaseFragment;

public class HomeAnalysisFragment extends BaseFragment implements expectation.PrimaryPan {
	public virus.AnalysisPresenter presenter;
	public middle.ChartAnalysisAdapter adapter;
	public View emptyView;
	public ImageAnimView animLayout;
	public TextView emptyTitle;
	public SmartRefreshLayout refreshLayout;
	public int firstPage = 0;
	/**
	 * Index sent to loadList; handleResult increments it after each full page, and showError
	 * compares it with firstPage.
	 */
	public int page = firstPage;
	/**
	 * 1 makes handleResult replace the rows, 2 makes it append; resetPage sets 1 and orphrey sets
	 * 2.
	 */
	public int mode = 1;
	public NetErrorView netErrorLayout;
	public RecyclerView recyclerView;
	/**
	 * Set by loadPage before each request and cleared in both callbacks; only retry checks it, so
	 * loadPage itself can still overlap.
	 */
	public boolean loading = false;

	public static synchronized HomeAnalysisFragment newInstance() {
		HomeAnalysisFragment fragment = new HomeAnalysisFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void registerEvents() {

		addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class)
				.biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Boolean>() {
					@Override
					public void onEvent(Boolean data) {
						try {
							// A null Boolean throws on unboxing here, which the catch below
							// absorbs.
							if (data) {
								// Only an empty list is reloaded, so rows already shown are never
								// refetched by this event.
								if (adapter != null && adapter.getItemCount() <= 0) {
									retry();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}));
		addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
				.biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
					@Override
					public void onEvent(Bundle data) {
						try {
							if (adapter != null && adapter.getItemCount() <= 0) {
								retry();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}));
	}

	@Override
	public void initViews() {
		recyclerView = rootView.findViewById(R.id.list_view);
		emptyTitle = rootView.findViewById(R.id.empty_title);
		netErrorLayout = rootView.findViewById(R.id.net_error_layout);
		animLayout = rootView.findViewById(R.id.animLayout);
		emptyView = rootView.findViewById(R.id.rl_empty);
		refreshLayout = rootView.findViewById(R.id.refresh_root);
		netErrorLayout.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				retry();
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		emptyTitle.setText(suffer.ResUtils.getString(R.string.community_empty_title));
		animLayout.setImageSrc(R.mipmap.icon_anim_home_radio);
	}
	public void resetPage() {
		mode = 1;
		page = firstPage;
		loadPage();
	}

	@Override
	public void initData() {
		presenter = new virus.AnalysisPresenter();
		adapter = new middle.ChartAnalysisAdapter(getActivity(), false);
		recyclerView.setAdapter(adapter);
		refreshLayout.sahaptan(false);
		refreshLayout.magistracy(new ClassicsFooter(suffer.ResUtils.getContext()));
		refreshLayout.peenge(this);
		loadPage();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_home_analy;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getArguments();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (recyclerView != null) {
			recyclerView.clearOnScrollListeners();
			// With refreshLayout null, showError returns at once for responses that arrive after
			// destroy.
			recyclerView = null;
		}
		if (refreshLayout != null) {
			refreshLayout = null;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}


	@Override
	public void orphrey(fear.ChairHand refreshLayout) {
		mode = 2;
		this.refreshLayout.hulda(500);
		// Offline, the error is shown and nothing is requested, while mode stays 2.
		if (!composition.NetworkUtils.isConnected()) {
			showError("");
			return;
		}
		loadPage();
	}

	public final void handleResult(demonstration.RecordList data) {
		// An empty adapter is replaced even in mode 2, so the first load behaves like a refresh.
		if (adapter.getItemCount() <= 0 || mode == 1) {
			adapter.replaceData(data);
			if (adapter.getItemCount() < 1) {
				emptyView.setVisibility(View.VISIBLE);
				netErrorLayout.setVisibility(View.GONE);
				animLayout.setVisibility(View.GONE);
				emptyTitle.setVisibility(View.VISIBLE);
				refreshLayout.fluvioglacial(false);
			} else {
				emptyView.setVisibility(View.GONE);
				animLayout.setVisibility(View.GONE);
			}
		} else {
			adapter.addData(data);
			refreshLayout.fluvioglacial(true);
		}
		// Ten rows per page: a 10-row result moves page from 0 to 1, while 7 rows leave page
		// unchanged and disable more loading.
		if (data.size() < 10) {
			refreshLayout.fluvioglacial(false);
		} else {
			++page;
		}
	}

	public void retry() {
		// Page and mode are not reset, so the current page index is requested again.
		if (!composition.NetworkUtils.isConnected() || loading) {
			return;
		}
		if (netErrorLayout != null) {
			netErrorLayout.setVisibility(View.GONE);
		}
		if (animLayout != null) {
			animLayout.setVisibility(View.VISIBLE);
		}
		loadPage();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (composition.NetworkUtils.isAvailable()) {
				if (adapter != null && adapter.getItemCount() <= 0) {
					retry();
				}
			}
		}
	}

	public final void loadPage() {
		if (!composition.NetworkUtils.isAvailable()) {
			showError("");
			return;
		}
		// When the session is not ready this returns without setting loading or showing an error.
		String ids = counselor.Session.getIds();
		if (!counselor.Session.ready) {
			return;
		}
		loading = true;
		if (presenter == null) {
			presenter = new virus.AnalysisPresenter();
		}
		presenter.loadList(getActivity(), ids, page, new highly.RequestCallback() {
			@Override
			public void onSuccess(Object data) {
				try {
					// A failed cast or an exception in handleResult is swallowed, and a null
					// result leaves the list unchanged; loading is cleared either way.
					demonstration.RecordList result = (demonstration.RecordList) data;
					if (result != null) {
						handleResult(result);
					}
				} catch (Exception ignored) {
				}
				loading = false;
			}

			@Override
			public void onFailure(String code, String message) {
				loading = false;
				showError(message);
			}
		});
	}

	public final void showError(String message) {
		if (refreshLayout == null) return;

		// While page is firstPage, no full page has loaded yet, so the full error layout replaces
		// the list.
		if (page == firstPage) {
			if (netErrorLayout != null) {
				netErrorLayout.setTextValue2(AppConfig.getInstance().networkErrorText);
				netErrorLayout.setVisibility(View.VISIBLE);
			}
			emptyView.setVisibility(View.VISIBLE);
			emptyTitle.setVisibility(View.GONE);
			animLayout.setVisibility(View.GONE);
			refreshLayout.fluvioglacial(false);
		} else {
			if (isResumed() && isVisible() && getActivity() != null) {
				// Offline paths pass an empty message, so they never toast.
				if (!"".equals(message)) {
					showToast(message);
				}
			}
		}
	}
}
