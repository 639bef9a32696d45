/*
 * Lists push message categories, each with a checkbox switch, and sends switch changes through
 * PushPresenter.setPushSwitch. initData relies on the recycler view, views and presenter that
 * initView sets up, so initView must run first. loadData hides the list, asks the presenter for
 * the categories, keeps only entries whose front-manage field equals a fixed string, and hands
 * them to the adapter. A failed or unexpected response shows the empty view with a retry button
 * instead. While that empty view is visible, an event from the subscription made in registerEvents
 * triggers a reload.
 */
package app.ui.main.push;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import especially.profession.gun.exchange.PushMessageResponse;
import especially.barrel.afternoon.EmptyView;
import especially.barrel.knock.ImageAnimView;

import highly.TextConfig;

import hyh.ph.bn.R;

import department.OnTitleClickListener;

import researcher.RequestHelper;

import presenter.PushPresenter;

import suffer.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class PushManagerActivity extends point.BaseActivity {

    public RecyclerView recyclerView;
    /**
     * Passed to the adapter's constructor as its data when initData runs.
     */
    public ArrayList<PushMessageResponse.PushBean.DetailListBean> dataList = new ArrayList<>();
    public PushManagerAdapter adapter;
    public ImageAnimView animLayout;
    public RequestHelper requestHelper;
    public EmptyView noMessageLayout;
    public PushPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_manager;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.pushManagerRecyclerView);
        noMessageLayout = (EmptyView) findViewById(R.id.noMessageLayout);
        animLayout = (ImageAnimView) findViewById(R.id.animLayout);
        requestHelper = new RequestHelper(this);
        presenter = new PushPresenter(requestHelper);
    }

    @Override
    public void initData() {
        setAutoLoad(false);
        adapter = new PushManagerAdapter(presenter,dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        impose.DividerDecoration query=new impose.DividerDecoration(activeActivity,LinearLayoutManager.VERTICAL);
        query.setDrawable(wood.PrimaryPan.hulda(activeActivity, R.drawable.custom_divider_1));
        recyclerView.addItemDecoration(query);
        loadData();
        initTitle();
    }

    @Override
    public void registerEvents() {
        //无消息页面显示时 收到事件后重新请求接口 获取列表
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        if (noMessageLayout != null  &&noMessageLayout.getVisibility()== View.VISIBLE){
                            loadData();
                        }
                    }
                }));
    }

    public void loadData() {
        // The list stays hidden until a successful response arrives, while animLayout is hidden on
        // every response, success or failure.
        recyclerView.setVisibility(View.GONE);
        presenter.getPushList(new RequestHelper.Callback() {
            @Override
            public void onResult(RequestHelper.Result result) {
                animLayout.setVisibility(View.GONE);
                // A failed request and a result whose data is not a PushMessageResponse both fall
                // through to showEmptyView.
                if (result.success&& result.data instanceof PushMessageResponse){
                    noMessageLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    PushMessageResponse bean = (PushMessageResponse) result.data;
                    // When bean.data is null the success path leaves the adapter as it was, but
                    // the list is already visible and the empty view hidden.
                    if (bean.data!=null){
                        ArrayList<PushMessageResponse.PushBean.DetailListBean> tempList = new ArrayList<>();

                        // getDetailList() must not return null here; an empty detail list hands
                        // the adapter an empty tempList.
                        for (int i = 0; i < bean.data.getDetailList().size(); i++) {
                            PushMessageResponse.PushBean.DetailListBean detailListBean = bean.data.getDetailList().get(i);
                            // equals is called on the constant, so an entry whose front-manage
                            // field is null is simply skipped.
                            if(newly.JetSelf.ventrodorsal("", "").equals(detailListBean.getFrontManage())){
                                tempList.add(detailListBean);
                            }
                        }
                        adapter.inanition(tempList);
                    }
                }else {
                    showEmptyView();
                }
            }
        });
    }
    public final void showEmptyView() {
        if (noMessageLayout != null){
            noMessageLayout.setVisibility(View.VISIBLE);

            // Retry runs loadData again, which hides the list once more until the new response
            // arrives.
            noMessageLayout.setBtn(TextConfig.getInstance().retryText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (animLayout != null) {
            animLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyStatusBar() {
        cite.EvolutionWinner.hematoma(this).needlestone(R.color.color_e).unlatch(true).orphrey(true).mastership(true).peenge();
    }

    public final void initTitle() {
        titleBar.titleText.setText(ResUtils.getString(R.string.push_manager));
        titleBar.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Only the left button is handled; any other title button id does nothing.
        titleBar.setBtnClickListener(new OnTitleClickListener(){

            @Override
            public void onClick(int v) {
                if (v == R.id.title_left_btn) {
                    finish();
                }
            }
        });
    }


    /**
     * Binds each category to a row showing its type name and a checkbox. The checkbox listener is
     * attached once per holder in papillon and finds the row's item through the view tag that
     * shammy sets on every bind.
     */
    public class PushManagerAdapter extends corporation.JetSelf<PushMessageResponse.PushBean.DetailListBean, assure.CachingViewHolder> {
        public PushPresenter presenter;

        public PushManagerAdapter(PushPresenter presenter, List<PushMessageResponse.PushBean.DetailListBean> data) {
            super(R.layout.item_push_manager, data);
            this.presenter = presenter;
        }

        @Override
        public void shammy(assure.CachingViewHolder helper, PushMessageResponse.PushBean.DetailListBean item) {
            // Concatenating with "" turns a null type name into the text "null" instead of passing
            // null to setText.
            helper.setText(R.id.pushManagerTxt, item.getTypeName() + "");
            CheckBox pushManagerSwitchBtn = (CheckBox) helper.munich(R.id.pushManagerSwitchBtn);
            // The item is stored as the tag so the shared listener from papillon knows which entry
            // a toggle belongs to.
            pushManagerSwitchBtn.setTag(item);
            // The box is checked only when the status equals the fixed string; any other status,
            // including null, leaves it unchecked.
            if (newly.JetSelf.ventrodorsal("", "").equals(item.getStatus())) {
                pushManagerSwitchBtn.setChecked(true);
            } else {
                pushManagerSwitchBtn.setChecked(false);
            }
        }
        @Override
        public  assure.CachingViewHolder papillon(ViewGroup parent, int viewType) {
            // Attaching the listener here, when a holder is created, means recycled rows reuse it
            // instead of getting a new one on each bind.
            assure.CachingViewHolder helper = super.papillon(parent, viewType);
            CheckBox pushManagerSwitchBtn = (CheckBox) helper.munich(R.id.pushManagerSwitchBtn);
            pushManagerSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    Object tag = buttonView.getTag();
                    // The tag check skips toggles on a view that has no item bound to it.
                    if (tag instanceof PushMessageResponse.PushBean.DetailListBean) {
                        final PushMessageResponse.PushBean.DetailListBean element = (PushMessageResponse.PushBean.DetailListBean) tag;
                        if (isChecked) {
                            element.setStatus(newly.JetSelf.ventrodorsal("", ""));
                        } else {
                            element.setStatus(newly.JetSelf.ventrodorsal("", ""));
                        }
                        // The request carries the new checked state together with the item's type
                        // code.
                        PushManagerAdapter.this.presenter.setPushSwitch(isChecked, element.getTypeCode(), new RequestHelper.Callback() {
                            @Override
                            public void onResult(RequestHelper.Result result) {
                                // 请求失败时恢复开关状态
                                if (!result.success) {
                                    buttonView.setChecked(!isChecked);
                                }
                            }
                        });
                    }
                }
            });

            return helper;
        }
    }


}
