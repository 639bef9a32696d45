/*
 * Fragment tab page that reads a position from its arguments, installs a TradeListAdapter on the
 * pager, and then picks the tab to show from the stored app type. App type 0 selects tab 0, hides
 * the pager and any visible header, and shows the empty text. Type 2 always selects tab 4. Any
 * other type selects the stored position unless it is -1, and both non-zero branches end by
 * showing the content.
 */
package door;

import android.os.Bundle;
import android.view.View;

import highly.AppPreferences;
import hyh.ph.bn.R;
import newly.StringDecoder;
import poet.TradeListAdapter;
import so.BaseTabFragment;
import suffer.ResUtils;

public class DateWheelFragment extends BaseTabFragment {

	/**
	 * The position goes into the arguments bundle so that onCreate can read it back, including
	 * after the fragment is recreated.
	 */
	public static DateWheelFragment newInstance(int position){
		DateWheelFragment fragment = new DateWheelFragment();
		Bundle args = new Bundle();
		args.putInt(StringDecoder.decode("", ""), position);
		fragment.setArguments(args);
		return fragment;
	}
	/**
	 * Stays 0 when no arguments are set, and a value of -1 leaves the tab selection unchanged.
	 */
	public int position = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getArguments()!=null)
			position = getArguments().getInt(StringDecoder.decode("", ""));
	}
	
	@Override
	public void initEmptyText() {
		emptyView.setText(ResUtils.getString(R.string.order_position_no_date));
	}
	
	@Override
	public void refreshData() {
	}
	
	@Override
	public void initAdapter() {
		pageName = StringDecoder.decode("", "");
		adapter = new TradeListAdapter(getActivity(), pagerView);
		pagerView.setAdapter((TradeListAdapter)adapter);
		// Posted with a 1 ms delay, so the tab choice runs on a later pass of the view's message
		// queue rather than inside initAdapter.
		pagerView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (AppPreferences.getInstance().getAppType()==0) {
					selectTab(0);
					pagerView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
					if(headerLayout!=null&&headerLayout.getVisibility()==View.VISIBLE) {
						headerLayout.setVisibility(View.GONE);
					}
				} else {
					if (AppPreferences.getInstance().getAppType()==2) {
						selectTab(4);
					} else {
						if(position!=-1)
							selectTab(position);
					}
					showContent();
				}
			}
		}, 1);
	}
}
