/*
 * Shows a list of property rows for one product, opened with a product id, a mode and two title
 * strings taken from the launching intent. initViews binds the title bar and the list, and
 * initData reads the intent and builds a ProductPropertyModel whose buildInfo() result feeds
 * ContractAdapter. registerEvents listens for a JetSelf event whose name ends in keySuffix and
 * reloads with the id and mode it carries. refreshList is the shared reload step: it hides the
 * list when the product found in ProductRepository has the value 3 in the field it checks, and
 * otherwise rebuilds the model and then notifies or creates the adapter.
 */
package consciousness.abuse.respondent.could;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import art.ItemDivider;
import demonstration.RecordList;
import department.ButtonClickListener;
import father.JetSelf;
import fund.EventCallback;
import highly.Navigator;
import highway.ProductRepository;
import hyh.ph.bn.R;
import newly.StringDecoder;
import patient.ProductPropertyModel;
import point.BaseActivity;
import recognize.ClickHelper;
import spiritual.help.actually.sign.IconButton;
import suffer.ResUtils;

public class ChartPropertyActivity extends BaseActivity {

    public TextView contractTitle;

    public RecyclerView listView;

    public View emptyTitleLayout;

    /**
     * Product id from the intent, 0 when absent; event results replace it, and it is passed to the
     * detail screen.
     */
    public int itemId;

    /**
     * Mode used to build ProductPropertyModel; the intent default is 2.
     */
    public int itemMode;

    /**
     * Appended to the event name in registerEvents and passed to Navigator.openDetail, so both
     * places use the same suffix.
     */
    public String keySuffix = StringDecoder.decode("", "");

    /**
     * Mode sent to the detail screen; it starts as itemMode, but an event sets it from a separate
     * field, so the two can differ.
     */
    public int currentMode = 0;

    public ContractAdapter adapter;

    /**
     * onBindViewHolder reads its hedged and lowMargin flags, so it must be built before any row
     * binds.
     */
    public ProductPropertyModel listState;

    /**
     * Rows shown by the adapter; while it is null, getItemCount returns 0 and no row binds.
     */
    public RecordList groupData;

    @Override
    public void initData() {
        // Depends on initViews having already assigned contractTitle and listView, since both are
        // used below.
        this.itemId = getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        this.itemMode = getIntent().getIntExtra(StringDecoder.decode("", ""), 2);
        currentMode = itemMode;

        contractTitle.setText(ResUtils.format(R.string.property_proname_title,
               getIntent().getStringExtra(StringDecoder.decode("", ""))
                , getIntent().getStringExtra(StringDecoder.decode("", ""))));

        // refreshList runs while adapter is still null, so it creates one. If it returns early for
        // a hidden product, listState and groupData are never built, so the lines below build them
        // and set a fresh adapter in every case.
        refreshList();

        this.listState = new ProductPropertyModel(itemId, itemMode);

        this.groupData = this.listState.buildInfo();

        this.adapter = new ContractAdapter(this);
        this.listView.setAdapter(adapter);
    }

    @Override
    public void registerEvents() {

        // Subscribes to an event whose name ends in keySuffix; addSubscription ties the
        // subscription to this activity.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(StringDecoder.decode("", "") + keySuffix, JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<JetSelf>() {

                    @Override
                    public void onResult(JetSelf result) {
                        // A null result is ignored. Any exception while reading fields is printed,
                        // and the rest of the update, including the refresh and hideLoading, is
                        // skipped.
                        if (result != null) {
                            try {
                                currentMode = result.getInt(StringDecoder.decode("", ""));
                                itemId = result.getInt(StringDecoder.decode("", ""));
                                itemMode = result.getInt(StringDecoder.decode("", ""));

                                contractTitle.setText(ResUtils.format(R.string.property_proname_title,
                                        result.getString(StringDecoder.decode("", ""))
                                        , result.getString(StringDecoder.decode("", ""))));
                                // Rebuilds the model from the new itemId and itemMode before the
                                // loading indicator is hidden.
                                refreshActivity(ChartPropertyActivity.this);

                                hideLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }));

    }

    @Override
    public void initViews() {
        this.contractTitle = (TextView) findViewById(R.id.contract_title);
        this.listView = (RecyclerView) findViewById(R.id.list_view);
        this.emptyTitleLayout = findViewById(R.id.empty_title_layout);


        this.titleBar.setAppTitle(R.string.property_title);
        this.titleBar.setLeftResource("");
        this.titleBar.setRightResource(R.string.property_title_select);
        // Both colour arguments use themeColorA.
        this.titleBar.rightButton.setColorValue(theme.ThemeManager.getInstance().themeColorA, theme.ThemeManager.getInstance().themeColorA);
        this.titleBar.setBtnClickListener(new ButtonClickListener() {

            @Override
            public void onClick(int resId) {
                // The left button closes the screen, and the right button opens the detail screen
                // with the current suffix, id and mode.
                if (resId == R.id.title_left_btn) {
                    finish();

                } else if (resId == R.id.title_right_btn) {

                    Navigator.openDetail(ChartPropertyActivity.this, keySuffix, itemId, currentMode);

                }

            }

        });

        this.listView.setLayoutManager(new LinearLayoutManager(this));
        this.listView.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL));
    }

    public final void refreshList() {

        JetSelf father = ProductRepository.getInstance().findProduct(itemId);
        // When the product has the value 3 here, the method returns before rebuilding the model,
        // so the previous groupData and listState stay in place behind the empty layout.
        if (father != null && father.getInt(StringDecoder.decode("", "")) == 3) {
            this.listView.setVisibility(View.GONE);
            this.emptyTitleLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            this.listView.setVisibility(View.VISIBLE);
            this.emptyTitleLayout.setVisibility(View.GONE);
        }

        this.listState = new ProductPropertyModel(itemId, itemMode);

        this.groupData = this.listState.buildInfo();

        // notifyDataSetChanged is enough when an adapter exists, because the adapter reads
        // groupData and listState from this activity on every bind.
        if (adapter != null) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter = new ContractAdapter(this);
            this.listView.setAdapter(adapter);
        }
    }

    /**
     * Static entry point that the event callback uses to reload this activity's list.
     */
    public static void refreshActivity(ChartPropertyActivity activity) {
        activity.refreshList();
    }

    /**
     * Keeps no row data of its own; it reads groupData and listState from the enclosing activity.
     */
    public class ContractAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;

        public ContractAdapter(Activity context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return groupData != null ? groupData.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_contract_property, parent, false);
            return new ContractViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ContractViewHolder viewHolder = (ContractViewHolder) holder;

            // Rows alternate backgrounds: odd positions get color_a and even ones color_d, so
            // position 3 gets color_a.
            if (position % 2 == 1) {
                viewHolder.itemView.setBackgroundResource(R.color.color_a);
            } else {
                viewHolder.itemView.setBackgroundResource(R.color.color_d);
            }

            final JetSelf item = getItem(position);

            if (item != null) {

                // Only the last row's title uses themeColorA; every other title uses themeColorB.
                if (getItemCount() - 1 == position) {
                    viewHolder.titleView.setTextColor(theme.ThemeManager.getInstance().themeColorA);
                } else {
                    viewHolder.titleView.setTextColor(theme.ThemeManager.getInstance().themeColorB);
                }

                viewHolder.titleView.setText(item.getString(StringDecoder.decode("", "")));
                viewHolder.valueView.setText(item.getString(StringDecoder.decode("", "")));

                //重置箭头
                viewHolder.arrowImage.setImageResource(0);

                // A row can expand only when the model is both hedged and lowMargin and one of the
                // row's fields matches one of the two margin resource strings. Which string
                // matches decides the field shown in valueSecond and the key under which the open
                // state is stored.
                if (listState.hedged && listState.lowMargin) {
                    if (item.getString(StringDecoder.decode("", ""))
                            .equals(ResUtils.getString(R.string.property_margin_over_city))
                            || item.getString(StringDecoder.decode("", ""))
                            .equals(ResUtils.getString(R.string.property_margin_over_holiday))) {

                        viewHolder.titleSecond.setText(item.getString(StringDecoder.decode("", "")));
                        if (item.getString(StringDecoder.decode("", ""))
                                .equals(ResUtils.getString(R.string.property_margin_over_city))) {

                            viewHolder.valueSecond.setText(item.getString(StringDecoder.decode("", "")));
                            bindExpand(StringDecoder.decode("", ""), item, viewHolder);

                        } else {

                            viewHolder.valueSecond.setText(item.getString(StringDecoder.decode("", "")));
                            bindExpand(StringDecoder.decode("", ""), item, viewHolder);
                        }

                        viewHolder.valueView.setTextColor(theme.ThemeManager.getInstance().themeColorA);
                        viewHolder.arrowImage.setVisibility(View.VISIBLE);

                    } else {

                        // Rows that do not match use themeColorC and hide the arrow and the second
                        // section, because a recycled holder may still show them from an
                        // expandable row.
                        viewHolder.valueView.setTextColor(theme.ThemeManager.getInstance().themeColorC);
                        viewHolder.arrowImage.setImageResource(0);
                        viewHolder.arrowImage.setVisibility(View.GONE);
                        viewHolder.extraContent.setVisibility(View.GONE);

                    }

                } else {
                    // Without both flags, every row resets the arrow and hides the second section
                    // for the same recycling reason.
                    viewHolder.arrowImage.setImageResource(0);
                    viewHolder.arrowImage.setVisibility(View.GONE);
                    viewHolder.extraContent.setVisibility(View.GONE);

                }

            }
        }

        /**
         * Shows the open or closed state stored on item under key, then sets a click listener on
         * contentView that flips that state and the views together. Because the state lives on the
         * item, a recycled holder shows the right state when rebound, and each bind replaces the
         * listener so it acts on the current item.
         */
        public final void bindExpand(final String key, final JetSelf item, final ContractViewHolder viewHolder) {
            if (item.isChecked(key)) {
                viewHolder.arrowImage.setImageResource(R.mipmap.jku_small_developup);
                viewHolder.extraContent.setVisibility(View.VISIBLE);
            } else {
                viewHolder.arrowImage.setImageResource(R.mipmap.jku_small_developdown);
                viewHolder.extraContent.setVisibility(View.GONE);
            }

            viewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ClickHelper reports as fast clicks are dropped, so a quick double
                    // tap does not toggle twice.
                    if (ClickHelper.isFastClick()) {
                        return;
                    }
                    if (item.isChecked(key)) {
                        item.setChecked(key, Boolean.FALSE);
                        viewHolder.arrowImage.setImageResource(R.mipmap.jku_small_developdown);
                        viewHolder.extraContent.setVisibility(View.GONE);
                    } else {
                        item.setChecked(key, Boolean.TRUE);
                        viewHolder.arrowImage.setImageResource(R.mipmap.jku_small_developup);
                        viewHolder.extraContent.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        /**
         * Out-of-range positions return null, and onBindViewHolder skips a null item.
         */
        public JetSelf getItem(int position) {
            if (position < 0 || position >= groupData.size()) {
                return null;
            } else {
                return groupData.get(position);
            }
        }

        /**
         * Holds one row's views; extraContent is the section that bindExpand shows or hides, and
         * titleSecond and valueSecond are filled inside it.
         */
        public class ContractViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;

            public TextView valueView;

            public IconButton arrowImage;

            public View contentView;

            public View extraContent;

            public TextView titleSecond;

            public TextView valueSecond;

            public ContractViewHolder(View view) {
                super(view);

                this.titleView = (TextView) view.findViewById(R.id.title_view);
                this.valueView = (TextView) view.findViewById(R.id.value_view);
                this.arrowImage = (IconButton) view.findViewById(R.id.image_view);
                this.contentView = view.findViewById(R.id.content_view);
                this.extraContent = view.findViewById(R.id.content_view2);
                this.titleSecond = (TextView) view.findViewById(R.id.title_second_view);
                this.valueSecond = (TextView) view.findViewById(R.id.value_second_view);
            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart_property;
    }

}
