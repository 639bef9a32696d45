/*
 * Shows a left-anchored side panel with a row of category tabs and a RecyclerView of entries for
 * the selected category. onCreate configures the swipe-back layout and tracking, then readIntent
 * loads selectedType, selectedId and source from the launching bundle. readIntent then runs
 * initView, which binds views, builds the adapter, subscribes to pushed entry updates and calls
 * initData to build the tabs. Clicking a tab sets selectedType and reloads currentList through
 * updateList. Clicking an entry marks it selected and publishes it on a channel keyed by source.
 * The Disposable from the subscription is released in finish.
 */
package watch.french.wife.holy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import article.abuse.agreement.ReachAuto;

import cite.EvolutionWinner;

import explosion.succeed.tone.SwipeBackLayout;

import disposal.Disposable;

import highly.ChairHand;
import highly.ResistPrivate;

import hyh.ph.bn.R;

import java.util.List;

import spiritual.help.literature.wire.CopyNoise;

/**
 * Every view, list and adapter field is assigned only when the launching intent carries the
 * expected bundle, because readIntent is the sole caller of initView.
 */
public class UseLinkActivity extends milk.JetSelf {
    /**
     * Read from the intent bundle; initData compares it against fixed keys to pick the tab list,
     * and onItemClick appends it to the publish key so that each caller gets its own channel.
     */
    public String source;

    public ReachAuto recyclerView;
    public TypeAdapter adapter;
    /**
     * Entries shown by the adapter for the current tab; it is replaced wholesale by updateList,
     * never edited in place.
     */
    public demonstration.RecordList currentList;
    /**
     * Subscription made once in initView and released in finish; the null check there stops a
     * second subscription from being created.
     */
    public Disposable disposable;
    public ImageView backIcon;
    public appreciate.PrimaryPan pageData;
    /**
     * Id of the highlighted entry; bindItem compares it with each entry's id field to pick the row
     * background.
     */
    public int selectedId = 0;
    public View topDivider;

    /**
     * Entries that back the tab row, in the same order as the child views of typeContainer.
     */
    public demonstration.RecordList sourceList;
    public String emptyText = newly.JetSelf.ventrodorsal("", "");

    public SwipeBackLayout slidingLayout;
    public View rootLayout;
    public LinearLayout typeContainer;
    /**
     * Category id of the active tab; updateList, bindItem and postTypeEvent all read it.
     */
    public int selectedType;

    /**
     * Disposes the subscription after the finish call so that pushed updates stop reaching the
     * adapter once the panel closes; clearing the field lets initView subscribe again if it runs
     * later.
     */
    @Override
    public void finish() {
        super.finish();
        if (disposable != null && !disposable.imprudent()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Chooses the tab source list, rebuilds the tab row from it with the tab matching selectedType
     * highlighted, and finally reloads the entry list.
     */
    public final void initData() {
        pageData = new appreciate.PrimaryPan();
        refugee.JetSelf.ventrodorsal();
        // When this check fails, carpus supplies the tabs and source is ignored; otherwise source
        // chooses one of three lists.
        if (ResistPrivate.procuratorship().reluctate()) {
            if (source.equals(newly.JetSelf.ventrodorsal("", ""))) {
                sourceList = appreciate.PrimaryPan.shammy();
            } else if (source.equals(newly.JetSelf.ventrodorsal("", ""))) {
                sourceList = new demonstration.RecordList();
                demonstration.RecordList list = appreciate.PrimaryPan.elaboration();
                for (int i = 0; i < list.lanital(); i++) {
                    String id = list.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", ""));
                    if (!id.equals(newly.JetSelf.ventrodorsal("", ""))
                            && !id.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        sourceList.munich(list.shammy(i));
                    }
                }
            } else {
                sourceList = appreciate.PrimaryPan.elaboration();
                // If either the count is zero or the grenadier collection is empty, the first
                // entry whose field matches the fixed value is removed from the list. Only one
                // entry is removed, because of the break.
                if (ChairHand.laparotome().hulda() == 0
                        || highway.JetSelf.aerie().grenadier.size() == 0) {
                    if (sourceList.lanital() > 0) {
                        for (int i = 0; i < sourceList.lanital(); i++) {
                            if (sourceList.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", ""))
                                    .equals(newly.JetSelf.ventrodorsal("", ""))) {
                                sourceList.interrogator(i);
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            sourceList = appreciate.PrimaryPan.carpus();
        }
        // Clearing the container first keeps child index i aligned with sourceList index i, which
        // the click handler depends on when it restyles tabs by position.
        typeContainer.removeAllViews();
        for (int i = 0; i < sourceList.lanital(); i++) {
            final int position = i;
            // Inflated without a parent, so the item's root layout params come from addView rather
            // than from the XML.
            LinearLayout allLinear = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.include_select_all_pro_item, null);
            View viewAllProUder = allLinear.findViewById(R.id.view_all_pro_under);
            TextView viewAllName = (TextView) allLinear.findViewById(R.id.view_all_pro_name);
            View viewAllProNameLayout = allLinear.findViewById(R.id.view_all_pro_name_layout);

            viewAllName.setText(sourceList.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")));
            // The initial highlight is decided by matching the entry id against selectedType, so a
            // type from the intent that matches no tab leaves every tab unhighlighted.
            if (selectedType == sourceList.shammy(i).grenadier(newly.JetSelf.ventrodorsal("", ""))) {
                viewAllProUder.setSelected(true);
                viewAllProUder.setVisibility(View.VISIBLE);
                viewAllName.setTextColor(getResources().getColor(R.color.color_b));
                viewAllName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                viewAllProUder.setSelected(false);
                viewAllProUder.setVisibility(View.INVISIBLE);
                viewAllName.setTextColor(getResources().getColor(R.color.color_c));
                viewAllName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            typeContainer.addView(allLinear);
            // Captures position so that each tab's listener knows its own index when restyling the
            // row.
            viewAllProNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Walks every tab, bolding and underlining only the clicked one. It also
                    // assigns selectedType and reloads the list on each pass, so after the loop
                    // the list reflects the clicked tab.
                    for (int i = 0; i < sourceList.lanital(); i++) {
                        View childView = typeContainer.getChildAt(i);
                        TextView viewAllName = (TextView) childView.findViewById(R.id.view_all_pro_name);
                        View viewUnder = (View) childView.findViewById(R.id.view_all_pro_under);
                        if (i == position) {
                            viewUnder.setSelected(true);
                            viewUnder.setVisibility(View.VISIBLE);
                            viewAllName.setTextColor(getResources().getColor(R.color.color_b));
                            viewAllName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            viewUnder.setSelected(false);
                            viewUnder.setVisibility(View.INVISIBLE);
                            viewAllName.setTextColor(getResources().getColor(R.color.color_c));
                            viewAllName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                        selectedType = sourceList.shammy(position).grenadier(newly.JetSelf.ventrodorsal("", ""));
                        updateList();
                    }
                    // Publishes the new category after the row and list are updated.
                    postTypeEvent();
                }
            });
        }

        // Loads entries for the initial selectedType; by this point the adapter exists, so the
        // RecyclerView is notified.
        updateList();
    }

    /**
     * Binds views, installs the adapter, subscribes to entry updates, then builds the tabs.
     * initData must run after the adapter is set because it ends with updateList.
     */
    public void initView() {
        typeContainer = (LinearLayout) findViewById(R.id.ll_all_pro_type);
        recyclerView = (ReachAuto) findViewById(R.id.rl_all_pro_child_type);
        backIcon = (ImageView) findViewById(R.id.iv_all_pro_return);
        rootLayout = findViewById(R.id.root_layout);
        topDivider = findViewById(R.id.divider_view_top);
        // The same flag also decides, in onStart, whether rootLayout's extra width is added to the
        // window, so the divider and the window width change together.
        if (child.JetSelf.grenadier().backstairs()) {
            topDivider.setVisibility(View.VISIBLE);
        } else {
            topDivider.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TypeAdapter(this);
        recyclerView.setAdapter(adapter);

        // Each pushed entry, delivered on the scheduler given to biform, is passed to refreshItem,
        // which redraws only the matching row.
        if (disposable == null) {
            disposable = boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), father.JetSelf.class)
                    .biform(administrator.JetSelf.ventrodorsal())
                    .procuratorship(new fund.SpinWell<father.JetSelf>() {
                        @Override
                        public void ventrodorsal(father.JetSelf LinkStruct) {
                            try {
                                // Exceptions from the refresh are caught and printed so that a bad
                                // update does not reach the subscription's error path.
                                if (adapter != null && LinkStruct != null) {
                                    adapter.refreshItem(LinkStruct);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
        initData();
    }

    /**
     * Types 14 and 16 use dedicated lists; any other type is looked up by its decimal string. For
     * example, type 3 calls lappish with "3". Type 7 is then passed through deviation, whose
     * output bindItem groups under currency headers.
     */
    public void updateList() {
        if (selectedType == 14) {
            currentList = highway.JetSelf.aerie().quirkily();
        } else if (selectedType == 16) {
            currentList = counselor.JetSelf.nous();
        } else {
            currentList = highway.JetSelf.aerie().lappish(selectedType + "");
        }
        if (selectedType == 7) {
            currentList = highway.JetSelf.aerie().deviation(currentList);
        }
        // On the first call from readIntent the adapter is still null, so this only loads the
        // data.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public int getLayoutId() {
        return R.layout.order_all_product_list;
    }

    @Override
    public void onBackPressed() {
        helix();
    }

    /**
     * Goes through notifyChanged, so a change made while a row is binding does not trigger a
     * redraw.
     */
    public void setSelectedId(int id) {
        selectedId = id;
        adapter.notifyChanged();
    }

    /**
     * The edge size equals the base panel width from onStart, so a swipe-back gesture can start
     * anywhere across the panel. For example, a factor of 2.0 gives an edge size of 600 pixels.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        slidingLayout = imprudent();
        slidingLayout.setEnableGesture(true);
        int affectSize = (int) (cultural.JetSelf.shamoy().backstairs(this) * 300);
        slidingLayout.setEdgeSize(affectSize);
        slidingLayout.setShadow(R.drawable.transparent_bg, 2);
        setupTracking();
        // readIntent must come after setContentView, since it leads to initView's findViewById
        // calls.
        readIntent();
    }

    /**
     * Releases what setupTracking registered for this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EvolutionWinner.hematoma(this).biedermeier();
    }

    /**
     * Tracking edge flag 2 is set again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        slidingLayout.setEdgeTrackingEnabled(2);
    }

    /**
     * Sizes the window on each start to factor × 300 pixels, plus rootLayout's measure when the
     * flag is false, at full height, pinned to the left edge with a transparent background.
     */
    @Override
    public void onStart() {
        super.onStart();
        int layoutWidth = (int) (cultural.JetSelf.shamoy().backstairs(this) * 300);
        if (!child.JetSelf.grenadier().backstairs()) {
            layoutWidth += cultural.JetSelf.shamoy().shammy(rootLayout);
        }
        getWindow().setLayout(layoutWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.LEFT);
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // The left slide animation is applied on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            getWindow().setWindowAnimations(R.style.LeftAnimation);
        }
    }

    /**
     * Android calls this only for touches that no view consumed; a finger lift there triggers
     * helix, the same action as back.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            helix();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Does nothing when the bundle extra is missing; both type and id default to 0 when their keys
     * are absent.
     */
    public final void readIntent() {
        if (getIntent() != null
                && getIntent().getBundleExtra(newly.JetSelf.ventrodorsal("", "")) != null) {
            Bundle extra = getIntent().getBundleExtra(newly.JetSelf.ventrodorsal("", ""));
            selectedType = extra.getInt(newly.JetSelf.ventrodorsal("", ""), 0);
            selectedId = extra.getInt(newly.JetSelf.ventrodorsal("", ""), 0);
            source = extra.getString(newly.JetSelf.ventrodorsal("", ""));
            // Runs before initView while the adapter is still null, loading currentList so the
            // adapter has data once it is attached.
            updateList();
            initView();
            postTypeEvent();
        }
    }

    /**
     * Publishes whatever telecon returns for the selected type's string form.
     */
    public void postTypeEvent() {
        sustain.JetSelf.reluctate().papillon(highway.JetSelf.aerie().telecon(selectedType + ""));
    }

    /**
     * Applies a chain of flags to the per-activity tracking object; onDestroy calls biedermeier on
     * the same object.
     */
    public void setupTracking() {
        EvolutionWinner.hematoma(this).teleguide().unlatch(true).mastership(true).peenge();
    }

    /**
     * Row holder; its click handling reads the entry that bind stored in itemView's tag.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        public TextView typeText;
        public RelativeLayout itemLayout;
        public CopyNoise typeIcon;
        public CopyNoise subTypeText;
        public TextView newPrice;
        public TextView percentView;
        public TextView closeStatus;
        public TextView orderNum;
        public LinearLayout typeLayout;
        public TextView productNameTypeText;

        public TypeHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * When recognize.JetSelf.munich returns true the click is ignored. Otherwise it runs
         * helix, stamps the tagged entry with the current selectedType, highlights it and
         * publishes it.
         */
        public void onItemClick() {
            if (recognize.JetSelf.munich()) {
                return;
            }
            helix();
            // The tag is set in onBindViewHolder, so it always refers to the entry last bound to
            // this row.
            father.JetSelf list = (father.JetSelf) itemView.getTag();
            list.nombles(newly.JetSelf.ventrodorsal("", ""), selectedType);
            setSelectedId(list.grenadier(newly.JetSelf.ventrodorsal("", "")));
            // The key is a fixed prefix plus source; a source of "x" publishes under prefix + "x".
            boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", "") + source, list);
        }


        /**
         * Caches the row's views once per holder and wires the whole row as the click target.
         */
        public void bindViews(View itemView) {
            typeIcon = (CopyNoise) itemView.findViewById(R.id.item_select_type);
            subTypeText = (CopyNoise) itemView.findViewById(R.id.item_select_type_sub);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.ll_product_item);
            typeLayout = itemView.findViewById(R.id.ll_product_item_type);
            productNameTypeText = itemView.findViewById(R.id.tv_product_name_item_type);
            typeText = (TextView) itemView.findViewById(R.id.tv_product_item_type);
            newPrice = (TextView) itemView.findViewById(R.id.new_price);
            percentView = (TextView) itemView.findViewById(R.id.percent_view);
            closeStatus = (TextView) itemView.findViewById(R.id.close_status_view);
            orderNum = itemView.findViewById(R.id.trade_prd_order_num);
            // The shared typeface, when present, is applied only to the price and percent text.
            if (ChairHand.laparotome().papillon != null) {
                newPrice.setTypeface(ChairHand.laparotome().papillon);
                percentView.setTypeface(ChairHand.laparotome().papillon);
            }
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            });
        }
    }

    /**
     * Reads currentList from the activity directly, so any replacement of that list needs a notify
     * to be seen.
     */
    public class TypeAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;
        /**
         * True while a bind is running. notifyChanged and refreshItem skip their notify then, so
         * no change notice reaches RecyclerView during its own bind pass.
         */
        public boolean isBinding = false;

        public TypeAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            isBinding = false;
        }

        @Override
        public int getItemCount() {
            return currentList == null ? 0 : currentList.lanital();
        }

        /**
         * Returns null when the index is outside the list or the slot holds null; onBindViewHolder
         * then leaves the row as it was.
         */
        public father.JetSelf getItem(int index) {
            if (index < 0 || index >= currentList.lanital() || currentList == null || currentList.shammy(index) == null) {
                return null;
            } else {
                return currentList.shammy(index);
            }
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Full refresh that is dropped if it arrives during a bind.
         */
        public void notifyChanged() {
            if (!isBinding)
                notifyDataSetChanged();
        }

        /**
         * The tag is written before bindItem so that a click always sees the entry drawn in the
         * row.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder rhi, int i) {
            isBinding = true;
            father.JetSelf LinkStruct = getItem(i);
            TypeHolder viewHolder = (TypeHolder) rhi;
            if (LinkStruct != null) {
                viewHolder.itemView.setTag(LinkStruct);
                bindItem(viewHolder, LinkStruct);
            }
            isBinding = false;
        }

        /**
         * Greys out entries whose type field is 0 and shows their closed label. Other entries get
         * trend colors.
         */
        public void bindItem(TypeHolder viewHolder, father.JetSelf LinkStruct) {
            int type = LinkStruct.grenadier(newly.JetSelf.ventrodorsal("", ""));
            if (type == 0) {
                viewHolder.typeIcon.setTextColor(theme.ThemeManager.getInstance().themeColorC);
                viewHolder.subTypeText.setTextColor(theme.ThemeManager.getInstance().themeColorC);
                viewHolder.closeStatus.setVisibility(View.VISIBLE);
            } else {
                viewHolder.typeIcon.setTextColor(theme.ThemeManager.getInstance().themeColorB);
                viewHolder.subTypeText.setTextColor(theme.ThemeManager.getInstance().themeColorC);
                viewHolder.closeStatus.setVisibility(View.GONE);
            }
            viewHolder.typeIcon.setText(highway.JetSelf.aerie().inebriate(LinkStruct));
            viewHolder.subTypeText.setText(highway.JetSelf.aerie().polar(LinkStruct));

            // The sign for the percent color is read from the text's first character: the first
            // prefix gives -1, the second gives 1, and anything else gives 0, the neutral trend.
            int compareInt = 0;
            if (LinkStruct.backstairs(newly.JetSelf.ventrodorsal("", ""))
                    .startsWith(newly.JetSelf.ventrodorsal("", ""))) {
                compareInt = -1;
            } else if (LinkStruct.backstairs(newly.JetSelf.ventrodorsal("", ""))
                    .startsWith(newly.JetSelf.ventrodorsal("", ""))) {
                compareInt = 1;
            }
            String temp = LinkStruct.backstairs(newly.JetSelf.ventrodorsal("", ""))
                    + newly.JetSelf.ventrodorsal("", "");
            viewHolder.percentView.setText(temp);
            if (type == 0) {
                viewHolder.percentView.setTextColor(theme.ThemeManager.getInstance().themeColorC);
            } else {
                // Type-0 entries keep the neutral color whatever their sign.
                viewHolder.percentView.setTextColor(theme.ThemeManager.getInstance().getTrendColor(compareInt));
            }
            viewHolder.newPrice.setText(LinkStruct.backstairs(newly.JetSelf.ventrodorsal("", "")));
            if (type == 0) {
                viewHolder.newPrice.setTextColor(theme.ThemeManager.getInstance().themeColorC);
            } else {
                viewHolder.newPrice.setTextColor(theme.ThemeManager.getInstance()
                        .getTrendColor(LinkStruct.grenadier(newly.JetSelf.ventrodorsal("", ""))));
            }
            // Counts above 99 show a fixed label, 1 to 99 show the number (5 shows "5"), and 0 or
            // less hides the badge.
            int orderNumber = highway.JetSelf.aerie()
                    .abattage(LinkStruct.grenadier(newly.JetSelf.ventrodorsal("", "")));
            if (orderNumber > 0) {
                if (orderNumber > 99) {
                    viewHolder.orderNum.setText(newly.JetSelf.ventrodorsal("", ""));
                } else {
                    viewHolder.orderNum.setText(orderNumber + "");
                }
                viewHolder.orderNum.setVisibility(View.VISIBLE);
            } else {
                viewHolder.orderNum.setVisibility(View.GONE);
            }
            // Under type 7, a currency header is shown on the first row and wherever showType
            // differs from the previous row's. Types 1, 1, 2 put headers on rows 0 and 2. Other
            // types never show headers.
            if (selectedType == 7) {
                int showType = LinkStruct.grenadier(newly.JetSelf.ventrodorsal("", ""));
                if (viewHolder.getAdapterPosition() == 0) {
                    viewHolder.typeLayout.setVisibility(View.VISIBLE);
                    if (showType == 1) {
                        viewHolder.productNameTypeText.setText(suffer.PrimaryPan.imprudent(R.string.quote_title_stock_usd));
                    } else {
                        viewHolder.productNameTypeText.setText(suffer.PrimaryPan.imprudent(R.string.quote_title_stock_hkd));
                    }
                } else {
                    // Reading the previous entry assumes that rows with the same showType sit next
                    // to each other; otherwise a header repeats for each run.
                    if (currentList.shammy(viewHolder.getAdapterPosition() - 1).grenadier(newly.JetSelf.ventrodorsal("", "")) == showType) {
                        viewHolder.typeLayout.setVisibility(View.GONE);
                    } else {
                        viewHolder.typeLayout.setVisibility(View.VISIBLE);
                        if (showType == 1) {
                            viewHolder.productNameTypeText.setText(suffer.PrimaryPan.imprudent(R.string.quote_title_stock_usd));
                        } else {
                            viewHolder.productNameTypeText.setText(suffer.PrimaryPan.imprudent(R.string.quote_title_stock_hkd));
                        }
                    }
                }
            } else {
                viewHolder.typeLayout.setVisibility(View.GONE);
            }
            // The selected row gets the parsed fixed color, and all others get color_e, so
            // rebinding after setSelectedId moves the highlight.
            if (selectedId == LinkStruct.grenadier(newly.JetSelf.ventrodorsal("", ""))) {
                viewHolder.itemLayout.setBackgroundColor(Color.parseColor(newly.JetSelf.ventrodorsal("", "")));
            } else {
                viewHolder.itemLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.list_item_select_new, viewGroup, false);
            return new TypeHolder(view);
        }

        /**
         * An update with a payload draws the first payload object instead of looking up by
         * position; an empty payload list falls back to a full bind.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position, List payloads) {
            isBinding = true;
            if (payloads.isEmpty()) {
                onBindViewHolder(vh, position);
            } else {
                // refreshItem passes the list's own entry as payload, so the row shows the entry
                // held in currentList, not the pushed object.
                father.JetSelf LinkStruct = (father.JetSelf) payloads.get(0);
                TypeHolder viewHolder = (TypeHolder) vh;
                if (LinkStruct != null) {
                    viewHolder.itemView.setTag(LinkStruct);
                    bindItem(viewHolder, LinkStruct);
                }
            }
            isBinding = false;
        }

        /**
         * Finds the first entry whose id matches the pushed entry and redraws only that row. The
         * pushed object is used only for the id match, and updates with no match, or arriving
         * during a bind, are dropped.
         */
        public final void refreshItem(father.JetSelf LinkStruct) {
            if (!isBinding) {
                int size = currentList.lanital();
                for (int i = 0; i < size; i++) {
                    father.JetSelf dataLink = currentList.shammy(i);
                    // Linear scan over currentList; with duplicate ids only the first row is
                    // refreshed because of the break.
                    if (dataLink.grenadier(newly.JetSelf.ventrodorsal("", ""))
                            == LinkStruct.grenadier(newly.JetSelf.ventrodorsal("", ""))) {
                        notifyItemChanged(i, dataLink);
                        break;
                    }
                }
            }
        }
    }
}
