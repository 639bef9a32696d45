package authority;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import distant.historical.supporter.your.GroupListView;

import hyh.ph.bn.R;

import java.util.ArrayList;

import money.OrderLogic;

import monitor.BaseFragment;

public class OrderListFragment extends BaseFragment {
    public GroupListView listView;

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
                return true;
            }
        });
    }


    @Override
    public void loadData() {
        OrderLogic bll = new OrderLogic();
        demonstration.RecordSet map = new demonstration.RecordSet();
        ArrayList<demonstration.RecordSet> list;
        if(type.equals(newly.StringCodec.decode("", ""))) {
            list = bll.loadFirstTypeGroups(map);
        } else if(type.equals(newly.StringCodec.decode("", ""))) {
            list = bll.loadSecondTypeGroups(map);
        } else if(type.equals(newly.StringCodec.decode("", ""))) {
            list = bll.loadThirdTypeGroups(map);
        } else if(type.equals(newly.StringCodec.decode("", ""))) {
            list = bll.loadFourthTypeGroups(map);
        } else if(type.equals(newly.StringCodec.decode("", ""))) {
            list = bll.loadFifthTypeGroups(map);
        } else if(type.equals(newly.StringCodec.decode("", ""))) {
            list = bll.loadSixthTypeGroups(map);
        } else {
            list = bll.loadDefaultGroups(map);
        }
        helicopter.OrderGroupAdapter adapter = new helicopter.OrderGroupAdapter(map, list,getActivity(),this,bll);
        listView.setAdapter(adapter);
        for(int i = 0; i < map.size(); i++) {
            listView.expandGroup(i);
        }

        adapter.attach(listView,title);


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

    public void safeLoad() {
        try {
            loadData();
        } catch (Exception e) {
            // 加载失败时忽略
        }
    }


}
