/*
 * Shows a fixed settings list of four rows built in buildItems. Three of the rows open web pages
 * and the last shows the app version. A row's title string is its only key: bindItem and
 * onItemClick both compare it against string resources to decide the row's look and action. So the
 * titles in buildItems and the comparisons must use the same resources. Clicks read the row
 * position from the view tag set in bindItem.
 */
package com.app.nhjy_mj.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nhjy_mj.NHJYApp;
import com.nhjyglobal.app.R;

import dry.BaseActivity;
import dry.BaseRecyclerAdapter;
import dry.ListModel;
import dry.KeyValue;
import dry.PageNavigator;
import util.BuildInfo;
import naturally.CommonUtil;

import java.util.List;

public class NHJYSettingActivity extends BaseActivity {


    public TextView titleView;//标题
    public RecyclerView recyclerView;
    public SettingAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        titleView=findViewById(R.id.app_title);
        // The title comes from BuildInfo.appName rather than a string resource.
        titleView.setText(BuildInfo.appName);
        findViewById(R.id.app_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView=findViewById(R.id.list_view);
    }

    @Override
    public void initData() {
        // The items are built inside the adapter constructor, so the list is complete before it is
        // attached.
        adapter=new SettingAdapter(self,recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public class SettingAdapter extends BaseRecyclerAdapter {

        public ListModel items;

        public SettingAdapter(Context context, RecyclerView listView) {
            super(context, listView);
            buildItems();
        }


        @Override
        public int getItemCount() {
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.nhjy_item_setting;
        }

        @Override
        public RecyclerView.ViewHolder createHolder(View view, int viewType) {
            return new SettingViewHolder(view);
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            // Reuses the currentItem field that buildItems also writes. After construction it
            // holds only the row bound last.
            currentItem = getItem(position);
            SettingViewHolder itemHolder = (SettingViewHolder) holder;
            if(currentItem!=null) {
                // This tag on the default key is replaced by setTag(position) at the end of the
                // block. The holder is kept under the separate R.id.radio_button key.
                holder.itemView.setTag(currentItem);
                holder.itemView.setTag(R.id.radio_button, holder);
                String title = currentItem.getString("title");
                itemHolder.titleView.setText(title);
                // The version row is matched by its title. It hides the arrow and shows "V" plus
                // BuildInfo.getVersionName(), so version 1.2.0 reads "V1.2.0". Other rows show
                // only the arrow. Both visibilities are set in each branch because holders are
                // recycled between row types.
                if (title.equals(NHJYApp.getResString(R.string.nhjy_setting_title2))) {
                    itemHolder.arrowView.setVisibility(View.GONE);
                    itemHolder.valueView.setVisibility(View.VISIBLE);
                    String version=BuildInfo.getVersionName();
                    itemHolder.valueView.setText("V"+version);
                }
                else {
                    itemHolder.valueView.setVisibility(View.GONE);
                    itemHolder.arrowView.setVisibility(View.VISIBLE);
                }
                // This must be the last tag set on the default key, because onItemClick casts
                // getTag() to int.
                itemHolder.itemView.setTag(position);
            }
        }

        @Override
        public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {
        }

        /**
         * Returns null for a position outside 0..size-1 or a null slot.
         */
        public KeyValue getItem(int position) {
            if (position >= 0 && position < items.size()) {
                if(items!=null&&items.get(position)!=null)
                    return items.get(position);
            }
            return null;
        }


        public KeyValue currentItem;

        /**
         * Each row is a KeyValue holding only "title", added in display order.
         */
        public final void buildItems() {
            items = new ListModel();
            currentItem = new KeyValue();
            currentItem.put("title",NHJYApp.getResString(R.string.nhjy_setting_title1));
            items.add(currentItem);
            currentItem = new KeyValue();
            currentItem.put("title",NHJYApp.getResString(R.string.nhjy_setting_title5));
            items.add(currentItem);
            currentItem = new KeyValue();
            currentItem.put("title",NHJYApp.getResString(R.string.nhjy_setting_title6));
            items.add(currentItem);
            currentItem = new KeyValue();
            currentItem.put("title",NHJYApp.getResString(R.string.nhjy_setting_title2));
            items.add(currentItem);
        }

        public class SettingViewHolder extends RecyclerView.ViewHolder {
            public ImageView arrowView;
            public TextView titleView, valueView;

            public SettingViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title_view);
                valueView = itemView.findViewById(R.id.title_view2);
                arrowView = itemView.findViewById(R.id.arrow_view);
                itemView.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
            }

            public void onItemClick(View v) {
                // The tap is debounced first, so a rapid second tap opens nothing.
                if(CommonUtil.isRapidCall()) return;
                int position=(int)itemView.getTag();
                KeyValue item=getItem(position);
                if(item!=null){
                    String title=item.getString("title");
                    // Each title maps to its own page resource and to a code passed as the last
                    // argument of openWebview: title1 with "1", title5 with "3", title6 with "2".
                    // The version row matches none of these, so tapping it does nothing.
                    if(title.equals(NHJYApp.getResString(R.string.nhjy_setting_title1)))
                        dry.PageNavigator.openWebview(activity,title,NHJYApp.getResString(R.string.nhjy_id_about),null,"1");
                    else if(title.equals(NHJYApp.getResString(R.string.nhjy_setting_title5)))
                        dry.PageNavigator.openWebview(activity,title,NHJYApp.getResString(R.string.nhjy_id_prolicy),null,"3");
                    else if(title.equals(NHJYApp.getResString(R.string.nhjy_setting_title6)))
                        dry.PageNavigator.openWebview(activity,title,NHJYApp.getResString(R.string.nhjy_id_private),null,"2");
                }

            }
        }
    }
}
