/*
 * Shows a three-column grid of recommended deposit amounts for a product, lets the user pick one
 * and place an order, and also offers a channel popup and a rule dialog. initViews reads the
 * fragment arguments and wires the views, then initData builds the service, requester and adapter
 * and calls loadData, whose result reaches showList or showLoadError through the static apply
 * helpers. selectedIndex and selectedAmount are shared by showList, the adapter's click handler
 * and submit. The submitting flag blocks a second order while one is running, and it is cleared on
 * failure or one second after success. refreshData subscribes to two events that reload only while
 * the error layout is visible.
 */
package intervention;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dramatically.adjustment.depending.NetErrorLayout;

import especially.barrel.knock.LoadingAnimView;
import especially.legal.abroad.NoticeInfo;

import fund.EventCallback;

import highly.AppConfig;
import highly.FontManager;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.List;

import monitor.BaseFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import reflect.citizen.map.PayOrderResponse;
import reflect.combination.derive.satisfy.DepositActivity;

import suffer.AppUtils;

import watch.delivery.service.worried.ModestCoffee;

/**
 * 推荐充值金额页面
 */
public class DepositRecommendFragment extends BaseFragment {

    public TextView topTitle;
    public TextView guideView, emptyTitle, emptySubtitle;
    public ImageView backView;
    public TextView noteView;
    public RecyclerView listView;
    public NetErrorLayout errorLayout;
    public View emptyLayout;
    public LoadingAnimView animView;
    public TextView depositButton;
    public ProgressBar progressBar;

    public AmountAdapter adapter;

    /**
     * Created in initData, so loadData and submit rely on initData having run first.
     */
    public ancient.DepositService service;
    /**
     * Used by showRule for notice text; loadRecommend creates its own requester instead of this
     * one.
     */
    public virus.HttpRequester requester;

    public String productId;
    public Long startTime = 0L;
    public String pageType = "";
    /**
     * Starts from the fragment arguments, is replaced by showList with the amount at
     * selectedIndex, and is replaced again by each tapped item; submit sends this value.
     */
    public String selectedAmount = "";
    /**
     * Defaults to 0, so the first amount in a freshly loaded list is preselected and highlighted.
     */
    public int selectedIndex = 0;
    /**
     * Set by showLoading and cleared by resetSubmitState; it tracks the spinner state only, while
     * submitting is what guards submit.
     */
    public boolean loading = false;
    public boolean submitting = false;

    /**
     * 弹出列表的选项文字
     */
    public String[] labels;
    /**
     * Rebuilt on every setupPopup call; labels fills in the same order as the channel list, so a
     * chosen index maps straight back to data.get(index).
     */
    public official.ListPopup popup;
    /**
     * Kept while non-null: showRule builds a new dialog only when this is null, and the dialog's
     * close listener sets it back to null.
     */
    public space.RuleDialog dialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_depo_recommend_m;
    }

    @Override
    public void initViews() {
        // Each argument is read under a key from StringCipher.decrypt; getArguments must be
        // non-null, a missing string comes back null and a missing long comes back 0.
        productId = getArguments().getString(newly.StringCipher.decrypt("", ""));
        startTime = getArguments().getLong(newly.StringCipher.decrypt("", ""));
        pageType = getArguments().getString(newly.StringCipher.decrypt("", ""));
        selectedAmount = getArguments().getString(newly.StringCipher.decrypt("", ""));
        String platformName = getArguments().getString(newly.StringCipher.decrypt("", ""));

        topTitle = rootView.findViewById(R.id.top_title);

        guideView = rootView.findViewById(R.id.tv_guide);
        backView = rootView.findViewById(R.id.iv_back);
        noteView = rootView.findViewById(R.id.tv_note);

        listView = rootView.findViewById(R.id.list_view);
        emptyLayout = rootView.findViewById(R.id.empty_title_layout);
        errorLayout = rootView.findViewById(R.id.net_error_layout);

        animView = rootView.findViewById(R.id.anim_view);
        // The animation stands in for the list until showList or showLoadError hides it.
        animView.setImageSrc(R.mipmap.icon_anim_depo_pay);

        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying goes through onRetry, which does nothing while the device is offline.
                onRetry(v);
            }
        });


        emptyTitle = rootView.findViewById(R.id.empty_title);
        emptySubtitle = rootView.findViewById(R.id.empty_subtitle);
        // Only the empty-state title is used; the subtitle stays hidden for the life of the view.
        emptySubtitle.setVisibility(View.GONE);

        depositButton = rootView.findViewById(R.id.tv_deposit);
        progressBar = rootView.findViewById(R.id.sign_in_progress);

        backView.setOnClickListener(this::onBackClick);
        guideView.setOnClickListener(this::onGuideClick);
        noteView.setOnClickListener(this::onNoteClick);
        depositButton.setOnClickListener(this::onDepositClick);

        // Three columns per row, so six recommended amounts fill two rows.
        listView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // platformName is formatted into the title as read, so a missing argument is passed
        // through as null.
        topTitle.setText(AppUtils.formatString(R.string.deposit_reco_title1, platformName));

        // Until the first response arrives, the list is hidden and only the loading animation
        // shows.
        listView.setVisibility(View.GONE);
        animView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        service = new ancient.DepositService(getActivity());
        requester = new virus.HttpRequester();

        adapter = new AmountAdapter(getActivity(), listView);
        listView.setAdapter(adapter);

        // The deposit button stays disabled and greyed until an amount is selected, either by
        // showList preselecting one or by a tap on an item.
        depositButton.setClickable(false);
        depositButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);

        // Called last because the callback touches the adapter and views set up above.
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView runs only while rootView is still null, so later calls return the
        // same view tree with its current state instead of inflating again.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void refreshData() {
        // Subscription registered through addSubscription that delivers a Boolean; on true it
        // reloads, but only if the error layout is showing. The try also covers a null Boolean,
        // whose unboxing would throw.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCipher.decrypt("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean order) {
                        try {
                            if (order) {
                                if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                                    onRetry(errorLayout);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
        );

        // Second subscription, delivering a Bundle; the payload is ignored and any event reloads
        // while the error layout is visible.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCipher.decrypt("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onSuccess(Bundle payload) throws Exception {
                        if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                            onRetry(errorLayout);
                        }

                    }
                })
        );
    }

    /**
     * 设置弹出列表
     */
    public final void setupPopup(demonstration.RecordList data) {
        // One label per channel, read from a cipher-keyed field; an empty list gives a popup with
        // no options.
        int payTypeCount = data.size();
        labels = new String[payTypeCount];
        for (int i = 0; i < payTypeCount; i++) {
            father.JetSelf payType = data.get(i);
            labels[i] = payType.getString(newly.StringCipher.decrypt("", ""));
        }

        // Anchored at guideView; on selection, two fields of the chosen channel are copied into a
        // new JetSelf, which PayLauncher.openChannel receives.
        popup = new official.ListPopup(activity, guideView, "", -1, labels, new typical.OnItemSelectListener() {
            @Override
            public void onItem(int which, father.JetSelf item) {
                father.JetSelf selectChannel = data.get(which);
                father.JetSelf newItem = new father.JetSelf();
                newItem.put(newly.StringCipher.decrypt("", ""), selectChannel.getString(newly.StringCipher.decrypt("", "")));
                newItem.put(newly.StringCipher.decrypt("", ""), selectChannel.getString(newly.StringCipher.decrypt("", "")));
                highly.PayLauncher.openChannel(activity, newItem);
            }
        });
        // Gives the popup window a non-null background drawable that holds no bitmap.
        popup.popupWindow.setBackgroundDrawable(new BitmapDrawable(AppUtils.getApplication().getResources(), (Bitmap) null));
        popup.showAt(guideView);
    }

    /**
     * 加载推荐列表
     */
    public final void loadData() {
        // Requests the list for productId and the current selectedAmount. A null response or a
        // null list field goes to applyError with an empty message, a failure passes the server
        // message, and either way showLoadError shows AppConfig's netErrorText.
        service.loadRecommendList(activity,
                productId,
                selectedAmount,
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        JSONObject data = (JSONObject) response;
                        if (data == null || data.isNull(newly.StringCipher.decrypt("", ""))) {
                            applyError(DepositRecommendFragment.this, "");
                        } else {
                            // optJSONArray gives null when the field is not an array; showList
                            // then sets null data, the adapter counts 0 items and the empty layout
                            // appears.
                            JSONArray recoList = data.optJSONArray(newly.StringCipher.decrypt("", ""));
                            applyList(DepositRecommendFragment.this, recoList);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        applyError(DepositRecommendFragment.this, errorMessage);
                    }
                });
    }

    /**
     * 加载弹出列表数据
     */
    public final void loadRecommend(long channelId) {

        virus.HttpRequester functionHttpDal = new virus.HttpRequester();
        // Fetches channels with CHANNEL_TYPE, the fixed value 15 and channelId; the guide button
        // passes 0. A failure or a null result shows nothing at all.
        functionHttpDal.loadChannelList(getActivity(), beyond.AppConstants.CHANNEL_TYPE, 15, channelId,
                "", new RequestCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        demonstration.RecordList data = (demonstration.RecordList) response;
                        if (data != null) {
                            showPopupData(DepositRecommendFragment.this, data);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                    }
                });
    }

    /**
     * 提交充值
     */
    public final void submit() {
        // Returns early while an order is in flight, so a double tap creates only one order.
        if (submitting == true) {
            return;
        }

        if (service != null) {
            // The order scene is set on the service before the order is created.
            service.setOrderScene(13);
        }

        // The same amount string is sent for both amount parameters, with the recommended amount
        // fixed at 0.
        final String amount = String.valueOf(selectedAmount);
        final Long recoAmount = 0L;
        submitting = true;
        showLoading();
        service.createOrder(
                ModestCoffee.WalletType.NORMAL,
                productId,
                amount,
                amount,
                recoAmount,
                "",
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // The raw response text, after a cipher-derived prefix, goes to
                        // storm.JetSelf's munich call before it is parsed.
                        storm.JetSelf.ventrodorsal().munich(newly.StringCipher.decrypt("", "") + response.toString(), false, true);
                        try {
                            // A parse or launch failure is only printed; the delayed onDone below
                            // still runs, so the screen goes back either way.
                            PayOrderResponse bean = cancer.ApiClient.gson.fromJson(response.toString(), PayOrderResponse.class);
                            highly.PayLauncher.startPay(activity,
                                    bean.getData(),
                                    amount, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // One second later on the main looper, onDone calls goBack on the host,
                        // which must be a DepositActivity or the cast throws, then clears
                        // submitting and restores the button.
                        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> onDone(), 1000);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        // On failure, the error layout replaces the list, and the flag and button
                        // are reset so the user can submit again.
                        showLoadError(errorMessage);
                        submitting = false;
                        resetSubmitState();
                    }

                    private void onDone() {
                        ((DepositActivity) getActivity()).goBack();
                        submitting = false;
                        resetSubmitState();
                    }
                }
        );

    }

    /**
     * Undoes showLoading: hides the spinner and puts the payment label back on the button.
     */
    public void resetSubmitState() {
        progressBar.setVisibility(View.INVISIBLE);
        depositButton.setText(AppUtils.getString(R.string.immediate_payment));
        loading = false;
    }

    /**
     * The spinner takes the button's place visually by clearing its text.
     */
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        depositButton.setText("");
        loading = true;
    }

    /**
     * 显示规则说明
     */
    public final void showRule(String type) {
        // The type picks one of three titles by comparing against cipher-derived constants; any
        // other type leaves the title empty. If a dialog is already held, it is shown again with
        // its original title and content instead of the new ones.
        requester.loadNotice(activity, type, new RequestCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    NoticeInfo noticePleasureBean = cancer.ApiClient.gson.fromJson(response.toString(), NoticeInfo.class);
                    String titleString = "";
                    if (type.equals(newly.StringCipher.decrypt("", ""))) {
                        titleString = AppUtils.getString(R.string.deposit_guide);
                    } else if (type.equals(newly.StringCipher.decrypt("", ""))) {
                        titleString = AppUtils.getString(R.string.deposit_note);
                    } else if (type.equals(newly.StringCipher.decrypt("", ""))) {
                        titleString = AppUtils.getString(R.string.deposit_rule);
                    }
                    if (dialog == null) {
                        dialog = new space.RuleDialog(activity, titleString, noticePleasureBean.getContent());
                    }
                    dialog.setOnCloseListener(result -> onDismiss(result));
                    dialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            private void onDismiss(musical.DialogEvent result) {
                dialog = null;
            }

            @Override
            public void onFailure(String errorMessage, String info) {
                // The second parameter is forwarded, but showLoadError ignores it.
                showLoadError(info);
            }
        });
    }

    /**
     * setData runs first so getItemCount reflects the new list; a null or empty list shows the
     * empty layout. selectedIndex persists across reloads: with selectedIndex 4 and three items,
     * optJSONObject returns null, and selectedAmount and the button keep their previous state.
     */
    public final void showList(JSONArray list) {
        adapter.setData(list);
        if (adapter.getItemCount() < 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            JSONObject item = list.optJSONObject(selectedIndex);

            if (item != null) {
                selectedAmount = item.optString(newly.StringCipher.decrypt("", ""));
                depositButton.setClickable(true);
                depositButton.setBackgroundResource(R.drawable.common_big_btn_bg);
            }
        }
    }

    /**
     * The message parameter is not shown; the text always comes from AppConfig's netErrorText.
     * Only errorLayout is null-checked here, so the other views must already exist.
     */
    public final void showLoadError(String message) {
        listView.setVisibility(View.GONE);

        if (errorLayout != null) {
            String error = AppConfig.getInstance().netErrorText;
            errorLayout.setTextValue2(error);
            errorLayout.setVisibility(View.VISIBLE);
        }

        emptyLayout.setVisibility(View.GONE);

        animView.setVisibility(View.GONE);
    }

    /**
     * Offline, nothing changes and the error layout stays. Online, it hides the error, shows the
     * animation and list together, and reloads, but only when listView exists.
     */
    public void onRetry(View view) {
        if (!composition.NetworkUtils.isConnected()) {
            return;
        }

        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        if (animView != null) {
            animView.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    /**
     * Goes straight to submit, whose submitting check absorbs repeated taps.
     */
    private void onDepositClick(View view) {
        submit();
    }

    /**
     * The host must be a DepositActivity, otherwise the cast throws.
     */
    private void onBackClick(View view) {
        ((DepositActivity) getActivity()).goBack();
    }

    /**
     * Static forwarders let the anonymous callbacks reach the fragment's instance methods through
     * an explicit reference.
     */
    public static void applyError(DepositRecommendFragment fragment, String message) {
        fragment.showLoadError(message);
    }

    public static void applyList(DepositRecommendFragment fragment, JSONArray list) {
        fragment.showList(list);
    }

    private void onGuideClick(View view) {
        // Channel id 0 is passed; the popup opens only after the channel list arrives.
        loadRecommend(0);
    }

    public static void showPopupData(DepositRecommendFragment payFragment, demonstration.RecordList
            data) {
        payFragment.setupPopup(data);
    }

    private void onNoteClick(View view) {
        // Opens the rule dialog for one cipher-derived notice type, which showRule maps to a
        // title.
        showRule(newly.StringCipher.decrypt("", ""));
    }

    /**
     * Inner class, so binding and clicks read and write the fragment's selectedIndex,
     * selectedAmount and depositButton directly.
     */
    public class AmountAdapter extends law.BaseRecyclerAdapter {

        /**
         * Null until setData; getItemCount and getItem treat null as an empty list.
         */
        public JSONArray data;

        public AmountAdapter(Activity context, RecyclerView listView) {
            super(context, listView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_amount_list;
        }

        @Override
        public int getItemCount() {
            if (data != null) {
                return data.length();
            }
            return 0;
        }

        public JSONObject getItem(int position) {
            // Out-of-range positions and null data give null, which bindItem and onItemClick both
            // skip.
            if (data != null && position >= 0 && position < data.length()) {
                return data.optJSONObject(position);
            }
            return null;
        }

        public void setData(JSONArray data) {
            this.data = data;
            // Redraws every item, so a new list is shown in full and the highlight follows
            // selectedIndex.
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they do not follow an item when the list changes.
            return position;
        }

        @Override
        public void onAttach() {

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(View convertView, int viewType) {
            return new AmountHolder(convertView);
        }

        @Override
        public void onBindPayloads(RecyclerView.ViewHolder holder, List payloads) {

        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int position) {
            bindItem(holder, position);
        }

        /**
         * Tags the item view with its position for the click handler, fills the amount and
         * description from two cipher-keyed fields, and styles the cell as selected only when its
         * position equals selectedIndex.
         */
        public final void bindItem(RecyclerView.ViewHolder holder, int position) {
            AmountHolder itemHolder = (AmountHolder) holder;
            final JSONObject item = getItem(position);
            // An unbound cell keeps no tag, so a later tap on it would fail to read a position.
            if (item == null) {
                return;
            }
            itemHolder.itemView.setTag(position);
            itemHolder.valueText.setText(String.format(AppUtils.getString(R.string.deposit_rmb_amount),
                    item.optString(newly.StringCipher.decrypt("", ""))));
            String hot = String.format(AppUtils.getString(R.string.deposit_reco_title3),
                    item.optString(newly.StringCipher.decrypt("", "")));
            itemHolder.descText.setText(hot);
            if (position == selectedIndex) {
                itemHolder.valueText.setTextColor(context.getResources().getColor(R.color.color_k));
                itemHolder.container.setBackgroundResource(R.drawable.bg_amount_selected);
                itemHolder.descText.setTextColor(context.getResources().getColor(R.color.color_k));
            } else {
                itemHolder.valueText.setTextColor(context.getResources().getColor(R.color.color_b));
                itemHolder.container.setBackgroundResource(R.drawable.bg_amount_unselect);
                itemHolder.descText.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        }

        public class AmountHolder extends RecyclerView.ViewHolder {

            public View container;
            public TextView valueText;
            public ImageView hotIcon;
            public TextView descText;

            public AmountHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.cl_amount);
                valueText = itemView.findViewById(R.id.tv_value);
                descText = itemView.findViewById(R.id.tv_description);
                hotIcon = itemView.findViewById(R.id.iv_hot);
                // The hot icon is always hidden in this list.
                hotIcon.setVisibility(View.GONE);
                // The custom typeface is applied to the amount only when FontManager has loaded a
                // custom font.
                if (FontManager.getInstance().customFont != null) {
                    valueText.setTypeface(FontManager.getInstance().typeface);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
            }

            public void onItemClick(View view) {
                // Fast repeat taps are dropped before the selection changes.
                if (recognize.ClickHelper.isFastClick()) {
                    return;
                }

                // Reads the position that bindItem stored as the tag.
                int position = (int) itemView.getTag();
                JSONObject amountItem = getItem(position);

                if (amountItem != null) {
                    selectedIndex = position;
                    selectedAmount = amountItem.optString(newly.StringCipher.decrypt("", ""));
                    depositButton.setClickable(true);
                    depositButton.setBackgroundResource(R.drawable.common_big_btn_bg);
                    // The base adapter's refresh redraws the rows so the old and new selection
                    // swap styles.
                    AmountAdapter.this.refresh();
                }

            }


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only defers to the base class; showing or hiding the fragment does not reload the list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
