/*
 * Shows the saved records for one of two categories, picked by the "fromPage" intent extra, which
 * also picks the titles and the cache file used. initView reads the extra and finds the views.
 * initData then sets the titles and builds the adapter, which loads its rows from TripDataUtil for
 * that same category, so initView has to run first. Each row shows its "inputTarget" text.
 * Confirming the row's delete button removes the record from the list and from the matching cache
 * file, and the screen switches between the list and the empty message as the row count changes.
 */
package com.app.nhjy_mj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.NHJYXRecyclerView;
import com.app.nhjy_mj.views.SlidButtonView;
import com.nhjyglobal.app.R;

import dry.BaseActivity;
import dry.BaseRecyclerAdapter;
import dry.ListModel;
import dry.KeyValue;
import dry.ResultListener;
import naturally.CommonUtil;
import naturally.TripDataUtil;
import util.CacheUtils;
import util.ScreenUtil;
import occupy.ConfirmDialog;

import java.util.List;

public class NHJYProjectActivity extends BaseActivity {

    /**
     * Category selector set in initView: 1 picks the first pair of titles and projectCacheFile;
     * any other value picks the second pair and projectCacheFile2.
     */
    public int fromPage;

    public ImageView backButton;//返回
    public ImageView deleteButton;//删除

    public TextView titleView,subtitleView,emptyView;//标题
    public NHJYXRecyclerView listView;//记录列表

    public ProjectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_project;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // When the extra is absent the value falls back to 1, the first category.
        fromPage=getIntent().getIntExtra("fromPage",1);
        titleView=findViewById(R.id.app_title);
        backButton=findViewById(R.id.app_back);
        deleteButton=findViewById(R.id.del_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView=(NHJYXRecyclerView) findViewById(R.id.list_view);
        emptyView=findViewById(R.id.emptyTitle);
        subtitleView=findViewById(R.id.title_view1);
    }

    @Override
    public void initData() {
        if(fromPage==1) {
            titleView.setText(NHJYApp.getResString(R.string.nhjy_target_title9));
            subtitleView.setText(NHJYApp.getResString(R.string.nhjy_target_title7));
        }
        else {
            titleView.setText(NHJYApp.getResString(R.string.nhjy_target_title9_2));
            subtitleView.setText(NHJYApp.getResString(R.string.nhjy_target_title7_2));
        }
        // The adapter reads fromPage in its constructor, so it must be built after initView has
        // set that field.
        adapter=new ProjectAdapter(self,listView,emptyView);
        LinearLayoutManager layoutManager=new LinearLayoutManager(self);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        // The adapter constructor loads the whole list once, so pull-to-refresh and load-more are
        // both turned off.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Returns early when CommonUtil.isRapidCall reports a rapid repeat tap.
        if(CommonUtil.isRapidCall()) return;
        v.getId();
    }

    /**
     * Keeps its own ListModel of records for the current category and shows or hides the empty
     * view to match its size.
     */
    public class ProjectAdapter extends BaseRecyclerAdapter {
        public ListModel dataList;
        public View emptyView;
        public ResultListener itemListener=null;
        public boolean hasData=false;

        public ProjectAdapter(Context context, RecyclerView listView, View emptyView) {
            super(context, listView);
            this.emptyView=emptyView;
            dataList=new ListModel();
            // Records come from TripDataUtil for the same fromPage value that deleteItem later
            // uses to pick the cache file.
            ListModel temp= TripDataUtil.getInstance().getRecordsForType(fromPage);
            dataList.copyFrom(temp);
            // Visibility is set at once, so a category with no records shows the empty message on
            // the first display.
            updateEmptyView();
        }

        @Override
        public int getItemCount() {
            if (dataList != null) {
                return dataList.size();
            }
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.nhjy_item_project;
        }

        @Override
        public RecyclerView.ViewHolder createHolder(View view, int viewType) {
            return new ItemHolder(view);
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            final KeyValue itemValue = getItem(position);
            ItemHolder itemHolder = (ItemHolder) holder;
            // The bound position is stored as the row's tag, and ItemHolder.onItemClick reads it
            // back to find which record a tap belongs to.
            holder.itemView.setTag(position);
            itemHolder.titleView2.setText(itemValue.getString("inputTarget"));
            itemHolder.itemView.setTag(position);
        }

        @Override
        public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {
        }

        /**
         * Returns null for an index outside the list or for a null entry. For example, position 3
         * in a three-row list gives null.
         */
        public KeyValue getItem(int position) {
            if (position >= 0 && position < dataList.size() && dataList.get(position) != null) {
                return dataList.get(position);
            } else {
                return null;
            }
        }

        /**
         * Removes by index from the in-memory list and by record value from the cache file chosen
         * by fromPage. notifyDataSetChanged rebinds every row, so the position tags match the
         * shifted indices. Deleting the only row makes updateEmptyView show the empty message.
         */
        public void deleteItem(KeyValue moral,int position) {
            dataList.remove(position);
            if(fromPage==1) CacheUtils.deleteItem(CacheUtils.projectCacheFile,moral);
            else CacheUtils.deleteItem(CacheUtils.projectCacheFile2,moral);
            notifyDataSetChanged();
            updateEmptyView();
        }

        /**
         * Relies on recyclerView, which the base adapter holds from its constructor argument; the
         * list and the empty view are always shown in opposite states.
         */
        public final void updateEmptyView(){
            if(dataList.size()>0){
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

        /**
         * Finds the row views and routes both the row tap and the delete tap through onItemClick,
         * which tells them apart by view id.
         */
        public class ItemHolder extends RecyclerView.ViewHolder {
            public TextView  titleView2, deleteButton;
            public SlidButtonView slidView;
            public View itemLayout;

            public ItemHolder(View itemView) {
                super(itemView);
                titleView2 = itemView.findViewById(R.id.title_view2);
                deleteButton = itemView.findViewById(R.id.tv_delete);
                slidView=itemView.findViewById(R.id.slid_view);
                itemLayout=itemView.findViewById(R.id.item_layout);
                // item width is the screen width minus the 66dp delete button
                itemLayout.getLayoutParams().width = ScreenUtil.getInstance().getScreenWidth(self)
                        - (int)(66* ScreenUtil.getInstance().getDensity(self));
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
                // Only the delete tap is filtered through isRapidCall, so repeat taps cannot stack
                // several confirmation dialogs.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(CommonUtil.isRapidCall()) return;
                        onItemClick(v);
                    }
                });
            }

            public void onItemClick(View v) {
                // Reads the tag written in bindItem, the position at the time this row was last
                // bound.
                int position=(int)itemView.getTag();
                // The record and position are captured before the dialog opens, so the callback
                // deletes the row that was tapped.
                final KeyValue item=getItem(position);
                int id = v.getId();
                if (id == R.id.item_layout) {

                } else if (id == R.id.tv_delete) { //删除
                    Log.i("","删除的记录 position = "+position);
                    ConfirmDialog.Builder builder=new ConfirmDialog.Builder();
                    builder.setTitle(NHJYApp.getResString(R.string.nhjy_home_title6));
                    ConfirmDialog dialog=builder.create(self);
                    dialog.setCallback(new ConfirmDialog.ResultCallback() {
                        @Override
                        public void onResult(boolean isDelete) {
                            if(isDelete) {
                                // Closes this row's slide-open menu before the record is removed
                                // and the list rebinds.
                                slidView.closeMenu();
                                deleteItem(item,position);
                            }
                        }
                    });
                    dialog.show();
                }
            }

        }
    }


}
