/*
 * Runs a four-tab community screen: the top row of tab labels swaps cached child fragments into
 * one content container, and a scrolling notice strip sits above them. The starting tab is worked
 * out from the arguments in onCreate or by setTab. selectTab does each switch: it records
 * currentTab, restyles the labels, gets or lazily builds the matching child through
 * createFragment, and shows it with switchFragment. Each child is kept in a field, so it is built
 * once and then reused. Hide changes and activity results are passed on to the children, and
 * notices are reloaded whenever the event subscribed in registerEvents fires.
 */
package become;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;


import cultural.DisplayHelper;

import web.WebViewFragment;

import encourage.son.courage.passenger.NoticeMarqueeView;

import fast.S1_Fragment;

import fund.SpinWell;

import highly.LocalSettings;
import highly.PageRouter;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import monitor.BaseFragment;

import suffer.ResUtils;

/**
 * 社区Main
 */
public class CommunityIndexFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Tab labels restyled by updateTabColors, which shows the selected one bold in color_b and the
	 * rest in color_c.
	 */
	public TextView tab1;
	public TextView tab2;
	public TextView tab3;
	public TextView tab4;
	/**
	 * On click this opens either the trade helper or feedback, depending on the entry mode in
	 * LocalSettings.
	 */
	public TextView rightButton;

	public View statusBarView;
	/**
	 * Badge shown or hidden by updateNewTips from LocalSettings.hasNewTips.
	 */
	public View newTips;
	public View tabLayout3;
	/**
	 * Badge on the third tab, hidden the first time that tab is tapped.
	 */
	public View tipsView3;
	public View tabLayout4;

	public View notifyLayout;
	public NoticeMarqueeView noticeView;
	public but.ArticleOpener articleOpener = null;

	/**
	 * Key of the selected tab; switchFragment also uses it as the fragment tag, so each key has at
	 * most one attached child.
	 */
	public String currentTab = newly.StringDecoder.decode("", "");

	/**
	 * Child shown last; the next switch hides it, and createFragment returns it when no tab key
	 * matches.
	 */
	public BaseFragment currentFragment = null;
	public deal.CommunityManagementFragment webFragment = null;
	public WebViewFragment nativeFragment = null;
	public S1_Fragment fastFragment;
	public profile.ProfileIndexFragment profileFragment;

	/**
	 * Held in a field so the listener can unregister itself from inside its own callback.
	 */
	public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

	public dog.TipsDialog tipsPopup;

	/**
	 * Raw tab argument; onFragmentVisible passes it to selectTab again.
	 */
	public String tabArgument = newly.StringDecoder.decode("", "");

	@Override
	public int getLayoutId() {
		return R.layout.fragment_main_community_index;
	}

	/**
	 * Stores the tab and the args under two bundle keys that onCreate reads back.
	 */
	public static CommunityIndexFragment newInstance(String tab, String args) {
		CommunityIndexFragment fragment = new CommunityIndexFragment();
		Bundle bundle = new Bundle();
		bundle.putString(newly.StringDecoder.decode("", ""), tab);
		bundle.putString(newly.StringDecoder.decode("", ""), args);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void initView() {
		statusBarView = rootView.findViewById(R.id.statu_view_height);

		tab1 = (TextView) rootView.findViewById(R.id.title_tab_btn1);
		tab2 = (TextView) rootView.findViewById(R.id.title_tab_btn2);
		tab3 = (TextView) rootView.findViewById(R.id.title_tab_btn3);
		tab4 = (TextView) rootView.findViewById(R.id.title_tab_btn4);
		rightButton = (TextView) rootView.findViewById(R.id.title_right_btn);

		newTips = rootView.findViewById(R.id.item_new_tips);
		tabLayout4 = rootView.findViewById(R.id.title_tab_layout4);
		tabLayout3 = rootView.findViewById(R.id.title_tab_layout3);
		tipsView3 = rootView.findViewById(R.id.item_new_tips3);

		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);
		tab4.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		notifyLayout = rootView.findViewById(R.id.notify_layout);
		noticeView = (NoticeMarqueeView) rootView.findViewById(R.id.notify_title_view);
		articleOpener = new but.ArticleOpener(getActivity());

		// The chat tab and its one-time tip appear only when the remote config enables the chat
		// tab.
		if (highly.RemoteConfig.getInstance().isChatTabEnabled()) {
			tabLayout4.setVisibility(View.VISIBLE);
			showTipsIfNeeded();
		} else {
			tabLayout4.setVisibility(View.GONE);
		}

		// Both calls below use views found above, so they must stay after the findViewById calls.
		adjustStatusBarHeight();
		updateNewTips();
	}

	public void updateNewTips() {
		if (LocalSettings.getInstance().hasNewTips) {
			newTips.setVisibility(View.VISIBLE);
		} else {
			newTips.setVisibility(View.GONE);
		}
	}

	/**
	 * Maps an argument to a tab key: null or empty gives one default, three specific values share
	 * one tab, a fourth value has its own tab, and anything else falls back; the raw args then go
	 * on to selectTab. onCreate repeats this mapping, so change both together.
	 */
	public void setTab(String args) {
		tabArgument = args;

		if (args == null || args.length() < 1) {
			currentTab = newly.StringDecoder.decode("", "");
		} else if (tabArgument.equals(newly.StringDecoder.decode("", ""))
				|| tabArgument.equals(newly.StringDecoder.decode("", ""))
				|| tabArgument.equals(newly.StringDecoder.decode("", ""))) {
			currentTab = newly.StringDecoder.decode("", "");
		} else if (tabArgument.equals(newly.StringDecoder.decode("", ""))) {
			currentTab = newly.StringDecoder.decode("", "");
		} else {
			currentTab = newly.StringDecoder.decode("", "");
		}

		selectTab(currentTab, args);
	}

	@Override
	public void onFragmentVisible() {
		// Shows the remembered tab again each time the fragment becomes visible; refreshData has
		// an empty body.
		selectTab(currentTab, tabArgument);
		this.refreshData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the child on screen gets the result; for the fast tab it is turned into a refresh.
		if (webFragment != null && currentFragment == webFragment) {
			webFragment.onActivityResult(requestCode, resultCode, data);
		} else if (fastFragment != null && currentFragment == fastFragment) {
			fastFragment.refresh();
		}
	}

	@Override
	public void registerEvents() {
		// 消息通知更新
		addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Boolean>() {
			@Override
			public void ventrodorsal(Boolean aBoolean) throws Exception {
				loadNotices();
			}
		}));
	}

	@Override
	public void refreshData() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			// Each branch below overwrites currentTab, so the starting tab depends only on
			// tabArgument, mapped the same way as in setTab.
			currentTab = getArguments().getString(newly.StringDecoder.decode("", ""));
			tabArgument = getArguments().getString(newly.StringDecoder.decode("", ""));

			if (tabArgument == null || tabArgument.length() < 1) {
				currentTab = newly.StringDecoder.decode("", "");
			} else if (tabArgument.equals(newly.StringDecoder.decode("", ""))
					|| tabArgument.equals(newly.StringDecoder.decode("", ""))
					|| tabArgument.equals(newly.StringDecoder.decode("", ""))) {
				currentTab = newly.StringDecoder.decode("", "");
			} else if (tabArgument.equals(newly.StringDecoder.decode("", ""))) {
				currentTab = newly.StringDecoder.decode("", "");
			} else {
				currentTab = newly.StringDecoder.decode("", "");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Returns the rootView field, not a view from the inflater.
		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// Passes the hidden state to every child built so far, shown or not.
		if (webFragment != null) {
			webFragment.onHiddenChanged(hidden);
		}

		if (nativeFragment != null) {
			nativeFragment.onHiddenChanged(hidden);
		}

		if (profileFragment != null) {
			profileFragment.onHiddenChanged(hidden);
		}

		if (fastFragment != null) {
			fastFragment.onHiddenChanged(hidden);
		}

		// The notice marquee runs only while this fragment is visible.
		if (!hidden) {
			if (noticeView != null) {
				noticeView.startFlipping();
			}
		} else {
			if (noticeView != null) {
				noticeView.stopFlipping();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (noticeView != null) {
			noticeView.stopFlipping();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resuming while hidden leaves the marquee stopped, so it matches onHiddenChanged.
		if (!isHidden()) {
			if (noticeView != null) {
				noticeView.startFlipping();
			}
		}
	}

	/**
	 * 适配状态栏高度
	 */
	public final void adjustStatusBarHeight() {
		ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
		// Sizes the placeholder view to the status bar height, which pushes the tab row below the
		// status bar.
		layoutParams.height = DisplayHelper.getInstance().getStatusBarHeight(statusBarView);
		statusBarView.setLayoutParams(layoutParams);
	}

	/**
	 * 根据类型创建fragment
	 */
	public final BaseFragment createFragment(String tab, String args) {

		// Chooses by the currentTab field, not the tab parameter; selectTab assigns the field
		// first, so the two match there.
		if (currentTab.equals(newly.StringDecoder.decode("", ""))) {

			if (null == nativeFragment) {
				nativeFragment = new WebViewFragment();
				nativeFragment.setArguments(buildWebArguments());
			}
			return nativeFragment;
		} else if (currentTab.equals(newly.StringDecoder.decode("", ""))) {

			if (null == webFragment) {
				// New args reach an existing instance only when they are non-empty, so tapping a
				// tab with empty args keeps its current inner page.
				webFragment = deal.CommunityManagementFragment.newInstance(TextUtils.isEmpty(args) ? newly.StringDecoder.decode("", "") : args);
			} else if (!TextUtils.isEmpty(args)) {
				webFragment.setCurrentTab(args);
			}
			return webFragment;
		} else if (currentTab.equals(newly.StringDecoder.decode("", ""))) {

			if (null == profileFragment) {
				profileFragment = profile.ProfileIndexFragment.newInstance();

				Bundle bundle = profileFragment.getArguments();

				int startIndex = 0;
				// The index is taken from args only when matchesPattern accepts it, and is then
				// parsed with Integer.valueOf; otherwise it stays 0.
				if (!TextUtils.isEmpty(args) && episode.JsonHelper.matchesPattern(args)) {
					startIndex = Integer.valueOf(args);
				}
				bundle.putInt(newly.StringDecoder.decode("", ""), startIndex);
				profileFragment.setArguments(bundle);
			} else if (!TextUtils.isEmpty(args) && episode.JsonHelper.matchesPattern(args)) {
				int startIndex = Integer.valueOf(args);
				profileFragment.setCurrentIndex(startIndex);
			}
			return profileFragment;
		} else if (currentTab.equals(newly.StringDecoder.decode("", ""))) {
			if (null == fastFragment) {
				fastFragment = new S1_Fragment();
			}
			return fastFragment;
		}
		// No key matched, so the page already shown is kept.
		return currentFragment;
	}

	/**
	 * 切换fragment
	 */
	public void switchFragment(BaseFragment fragment) {
		if (null == fragmentManager) {
			// Created lazily on the first switch; child fragments live in this fragment's own
			// manager.
			fragmentManager = getChildFragmentManager();
		}
		fragmentTransaction = fragmentManager.beginTransaction();

		// Whatever else is tagged with the new key is removed, so a tag never points at two
		// children.
		androidx.fragment.app.Fragment attached = fragmentManager.findFragmentByTag(currentTab);
		if (attached != null && attached != fragment)
			fragmentTransaction.remove(attached);
		// A fragment is added only once; later switches just show or hide it. An
		// IllegalStateException from add is caught, so the hide, show and commit below still
		// happen.
		if (attached != fragment && !fragment.isAdded()) {
			try {
				fragmentTransaction.add(R.id.contentFragment, fragment, currentTab);
			} catch (IllegalStateException exception) {
			}
		}
		if (currentFragment != null) {
			// When the same fragment is selected again, it is hidden and then shown in one
			// transaction, so it stays visible.
			fragmentTransaction.hide(currentFragment);
		}
		fragmentTransaction.show(fragment);
		fragmentTransaction.commit();
		// Set after commit, so the next switch hides this fragment.
		currentFragment = fragment;
	}

	/**
	 * 未显示过时，显示提示
	 */
	public void showTipsIfNeeded() {
		// Preference flag that limits the chat tip to one showing; it is set as soon as the tip
		// appears.
		if (LocalSettings.getInstance().getBoolean(newly.StringDecoder.decode("", ""), false)) {
			return;
		}

		// Waits for a layout pass so tab4 has its final position before the popup is anchored to
		// it.
		layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (tipsPopup == null) {
					tipsPopup = new dog.TipsDialog(context);
					tipsPopup.show(tab4, ResUtils.getString(R.string.tips_title_to_chat), dog.TipsDialog.POSITION_RIGHT_ANCHOR, DisplayHelper.getInstance().dpToPx(40, getActivity()));
					tipsPopup.show();
					LocalSettings.getInstance().putBoolean(newly.StringDecoder.decode("", ""), true);
				}
				// Removes itself after the first callback, so each call to showTipsIfNeeded reacts
				// to at most one layout.
				tab4.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
			}
		};

		tab4.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	public void onTabClick(View view) {
		// Ignores taps that come too soon after the previous one.
		if (recognize.ClickHelper.isFastClick()) {
			return;
		}

		int id = view.getId();
		if (id == R.id.title_tab_btn1) {
			// Tapping the tab already selected does nothing; tab taps always pass empty args, so
			// cached children keep their state.
			if (!currentTab.equals(newly.StringDecoder.decode("", ""))) {
				selectTab(newly.StringDecoder.decode("", ""), "");
			}
		} else if (id == R.id.title_tab_btn2) {
			if (!currentTab.equals(newly.StringDecoder.decode("", ""))) {
				selectTab(newly.StringDecoder.decode("", ""), "");
			}
		} else if (id == R.id.title_tab_btn3) {
			if (!currentTab.equals(newly.StringDecoder.decode("", ""))) {
				// Tab3，取消提示
				LocalSettings.getInstance().putBoolean(newly.StringDecoder.decode("", ""), true);
				// Hides the tab3 badge at once; the flag saved just above records that the tip was
				// seen.
				tipsView3.setVisibility(View.GONE);
				selectTab(newly.StringDecoder.decode("", ""), "");
			}
		} else if (id == R.id.title_tab_btn4) {
			if (!currentTab.equals(newly.StringDecoder.decode("", ""))) {
				selectTab(newly.StringDecoder.decode("", ""), "");
			}
		} else if (id == R.id.title_right_btn) {
			// In entry mode 2 the button starts ActivityTradeHelper; in any other mode it opens
			// feedback.
			if (LocalSettings.getInstance().getEntryMode() == 2) {

				activity.ActivityTradeHelper topicHelper = new activity.ActivityTradeHelper(getActivity());
				topicHelper.start(1, newly.StringDecoder.decode("", ""));
			} else {
				PageRouter.openFeedback(getActivity());
			}
		}
	}

	/**
	 * Builds the bundle for the web tab: several string entries, including the xueyuan_url
	 * resource, and three boolean entries are packed into a parcelable under one key.
	 */
	public final Bundle buildWebArguments() {
		Bundle bundle = new Bundle();
		father.JetSelf shareBean = new father.JetSelf();
		shareBean.putString(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
		shareBean.putString(newly.StringDecoder.decode("", ""), ResUtils.getString(R.string.xueyuan_url));
		shareBean.putString(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
		shareBean.putBoolean(newly.StringDecoder.decode("", ""), true);
		shareBean.putBoolean(newly.StringDecoder.decode("", ""), false);
		shareBean.putBoolean(newly.StringDecoder.decode("", ""), false);
		bundle.putParcelable(newly.StringDecoder.decode("", ""), shareBean);
		return bundle;
	}

	public void selectTab(String tab, String args) {
		// Must be set before the calls below, because updateTabColors and createFragment both read
		// the field.
		this.currentTab = tab;
		updateTabColors();
		BaseFragment fragment = createFragment(tab, args);
		switchFragment(fragment);
	}

	public final void updateTabColors() {
		// A key that matches none of the four branches leaves the labels as they were.
		if (currentTab.equals(newly.StringDecoder.decode("", ""))) {
			tab1.setTextColor(getResources().getColor(R.color.color_b));
			tab2.setTextColor(getResources().getColor(R.color.color_c));
			tab3.setTextColor(getResources().getColor(R.color.color_c));
			tab4.setTextColor(getResources().getColor(R.color.color_c));

			tab1.setTypeface(Typeface.DEFAULT_BOLD);
			tab2.setTypeface(Typeface.DEFAULT);
			tab3.setTypeface(Typeface.DEFAULT);
			tab4.setTypeface(Typeface.DEFAULT);
		} else if (currentTab.equals(newly.StringDecoder.decode("", ""))) {
			tab1.setTextColor(getResources().getColor(R.color.color_c));
			tab2.setTextColor(getResources().getColor(R.color.color_b));
			tab3.setTextColor(getResources().getColor(R.color.color_c));
			tab4.setTextColor(getResources().getColor(R.color.color_c));

			tab1.setTypeface(Typeface.DEFAULT);
			tab2.setTypeface(Typeface.DEFAULT_BOLD);
			tab3.setTypeface(Typeface.DEFAULT);
			tab4.setTypeface(Typeface.DEFAULT);
		} else if (currentTab.equals(newly.StringDecoder.decode("", ""))) {
			tab1.setTextColor(getResources().getColor(R.color.color_c));
			tab2.setTextColor(getResources().getColor(R.color.color_c));
			tab3.setTextColor(getResources().getColor(R.color.color_b));
			tab4.setTextColor(getResources().getColor(R.color.color_c));

			tab1.setTypeface(Typeface.DEFAULT);
			tab2.setTypeface(Typeface.DEFAULT);
			tab3.setTypeface(Typeface.DEFAULT_BOLD);
			tab4.setTypeface(Typeface.DEFAULT);
		} else if (currentTab.equals(newly.StringDecoder.decode("", ""))) {
			tab1.setTextColor(getResources().getColor(R.color.color_c));
			tab2.setTextColor(getResources().getColor(R.color.color_c));
			tab3.setTextColor(getResources().getColor(R.color.color_c));
			tab4.setTextColor(getResources().getColor(R.color.color_b));

			tab1.setTypeface(Typeface.DEFAULT);
			tab2.setTypeface(Typeface.DEFAULT);
			tab3.setTypeface(Typeface.DEFAULT);
			tab4.setTypeface(Typeface.DEFAULT_BOLD);
		}
	}

	@Override
	public void onClick(View arg0) {
		this.onTabClick(arg0);
	}


	public final void loadNotices(){
		virus.JetSelf notificationHelper = new virus.JetSelf();
		String host = bike.AppConstants.NOTICE_CHANNEL + "";

		notificationHelper.interrogator(getActivity(), host, new RequestCallback() {

			@Override
			public void onSuccess(Object obj) {
				try{
					// A bad response, a failed cast or a parse error is caught below, and the
					// strip is left as it was.
					final demonstration.RecordList notices = throughout.NoticeParser.parse(((String) obj).trim(), bike.AppConstants.NOTICE_CHANNEL);
					// When the list is empty, the notice strip is not touched.
					if (notices.size() > 0) {
						List<String> noticeList = new ArrayList<String>();
						int len = notices.size();
						// At most three notices are shown: five in the response gives entries 0 to
						// 2, and two gives both.
						if (len > 3) {
							len = 3;
						}
						for (int i=0;i<len;i++) {
							father.JetSelf nS = notices.get(i);
							noticeList.add(nS.getString(newly.StringDecoder.decode("", "")));
						}
						noticeView.setNoticeList(noticeList, getResources().getColor(R.color.color_F98F33), 13, 1, false);
						notifyLayout.setVisibility(View.VISIBLE);
						noticeView.setOnItemClickListener(new NoticeMarqueeView.OnItemClickListener() {
							@Override
							public void onItemClick(TextView textView, int count) {
								// The click index is used directly on notices; this lines up
								// because noticeList was built from its first entries in the same
								// order.
								final father.JetSelf notice = notices.get(count);
								if (notice != null) {
									articleOpener.open(getActivity(), notice);
								}
							}
						});
					}
				}catch(Exception e)
				{

				}
			}

			@Override
			public void onFailure(String s, String pageId) {
				// On failure the notice strip is hidden.
				notifyLayout.setVisibility(View.GONE);
			}
		});
	}
}
