/*
 * Shows an expandable settings-style list whose groups and items depend on a type string.
 * newInstance stores type and title in the argument bundle, and onCreate copies them back into the
 * fields. initView finds the list and blocks group clicks. initData picks a builder on
 * SettingsActionHandler by type, hands the result to a SettingsAdapter, expands every group and
 * wires item clicks with the title. initData reads both listView and type, so it needs initView
 * and onCreate to have run first.
 */
package authority;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import distant.historical.supporter.your.ImprovementSale;

import hyh.ph.bn.R;

import java.util.ArrayList;

import money.SettingsActionHandler;

import monitor.BaseFragment;

public class OrderListFragment extends BaseFragment {
    public ImprovementSale listView;

    public String type;
    public String title;

    public static OrderListFragment newInstance(String type, String title) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(newly.StringCodec.decode("", ""), type);
        args.putString(newly.StringCodec.decode("", ""), title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        listView = rootView.findViewById(R.id.list_view);
        //移除expandablelistview默认的分组指示图标
        listView.setGroupIndicator(null);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so tapping a header never collapses it,
                // and the groups that initData expands stay open.
                return true;
            }
        });
    }


    @Override
    public void initData() {
        SettingsActionHandler bll = new SettingsActionHandler();
        // The same map goes to whichever builder runs and then to the adapter, and its size is
        // used as the group count below. Whatever the builder leaves in it decides how many groups
        // get expanded.
        demonstration.RecordList map = new demonstration.RecordList();
        ArrayList<demonstration.RecordList> list;
        // Each branch compares type against a decoded key in turn. A type that matches none of
        // them falls through to the language items.
        if(type.equals(newly.StringCodec.decode("", ""))) {
            list = bll.buildSettingsItems(map);
        } else if(type.equals(newly.StringCodec.decode("", ""))) {
            list = bll.buildSoundItems(map);
        } else if(type.equals(newly.StringCodec.decode("", ""))) {
            list = bll.buildAboutItems(map);
        } else if(type.equals(newly.StringCodec.decode("", ""))) {
            list = bll.buildColorItems(map);
        } else if(type.equals(newly.StringCodec.decode("", ""))) {
            list = bll.buildTimeZoneItems(map);
        } else if(type.equals(newly.StringCodec.decode("", ""))) {
            list = bll.buildStopItems(map);
        } else {
            list = bll.buildLanguageItems(map);
        }
        helicopter.SettingsAdapter adapter = new helicopter.SettingsAdapter(map, list,getActivity(),this,bll);
        listView.setAdapter(adapter);
        // Expands groups 0 to map.size() - 1. For a map of size 3, groups 0, 1 and 2 open.
        for(int i = 0; i < map.size(); i++) {
            listView.expandGroup(i);
        }

        adapter.setupClicks(listView,title);


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(newly.StringCodec.decode("", ""));
            title = getArguments().getString(newly.StringCodec.decode("", ""));
        }
    }

    /**
     * Runs initData and discards any exception, so a failed load leaves the list as it was.
     */
    public void safeLoad() {
        try {
            initData();
        } catch (Exception e) {
            // 加载失败时忽略
        }
    }


}
