/*
 * Shows a window pinned to the left edge where the user picks a main and a second chart indicator
 * from two grids, and turns the second area on or off. onCreate sets up the swipe layout, then
 * calls setupSwitch and initView. initView fills two RecyclerViews with names from
 * wound.ChartConfig, each through an IndicatorAdapter in a four-column grid, and binds the switch
 * to child.ChartSettings. A tap writes the chosen name into child.ChartSettings and applies it.
 * Each cell is highlighted by comparing its name with the stored indicator, so the grids always
 * reflect the settings singleton.
 */
package watch.delivery.middle.constitute;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cite.EvolutionWinner;

import department.PrimaryPan;

import distant.historical.withdraw.owe.CryTrust;

import explosion.succeed.tone.SwipeBackLayout;

import highly.ChairHand;

import hyh.ph.bn.R;

/**
 * swipeLayout is assigned in onCreate, which runs before onResume, so onResume can dereference it
 * without a check.
 */
public class LanguageInActivity extends milk.JetSelf {

    public SwipeBackLayout swipeLayout;
    public CryTrust switchView;

    public RecyclerView firstList;
    public RecyclerView secondList;
    public RecyclerView.Adapter firstAdapter;
    public RecyclerView.Adapter secondAdapter;

    public View bottomView;
    public View dialogLayout;

    public String[] firstItems;
    public String[] secondItems;
    /**
     * Column count shared by both grids; for example, ten names lay out as rows of 4, 4 and 2.
     */
    public int spanCount = 4;

    /** 当前选中副图指标索引，从0开始计数，初始为-1 */
    public int selectedIndex = -1;


    public void initView() {
        bottomView = findViewById(R.id.bottom_view);
        dialogLayout = findViewById(R.id.dialog_layout);
        // The panel background follows the theme singleton's color rather than a fixed resource.
        dialogLayout.setBackgroundColor(theme.ThemeManager.getInstance().themeColorD);


        bottomView.setVisibility(View.VISIBLE);

        // Both arrays give the cell text, and click handling maps a position i back through
        // mainKName(i) or secondKName(i), so each array must list its names in the same order as
        // those lookups.
        firstItems = wound.ChartConfig.getInstance().mainKNames();
        secondItems = wound.ChartConfig.getInstance().secondKNames();

        firstList = (RecyclerView) findViewById(R.id.pop_list);
        // true marks the main list; the adapter uses this flag to choose which indicator it
        // compares against and writes.
        firstAdapter = new IndicatorAdapter(this,true, firstItems);
        firstList.setAdapter(firstAdapter);
        // Each list gets its own decoration instance, with spacing derived from 10.0F and this
        // context.
        devote.SpaceItemDecoration itemDecoration = new devote.SpaceItemDecoration(cultural.JetSelf.shamoy().munich(10.0F,this));
        firstList.addItemDecoration(itemDecoration);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        firstList.setLayoutManager(layoutManager);

        secondList = (RecyclerView) findViewById(R.id.pop_second_list);
        secondAdapter = new IndicatorAdapter(this,false, secondItems);
        secondList.setAdapter(secondAdapter);
        devote.SpaceItemDecoration itemDecoration1 = new devote.SpaceItemDecoration(cultural.JetSelf.shamoy().munich(10.0F,this));
        secondList.addItemDecoration(itemDecoration1);
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, spanCount);
        secondList.setLayoutManager(layoutManager1);

        switchView = (CryTrust) findViewById(R.id.second_switch);
        switchView.setLeftResource(R.string.btn_hide);
        switchView.setRightResource(R.string.btn_show);
        // The switch starts from the stored flag, so reopening the panel shows the last choice.
        switchView.setChecked(child.ChartSettings.getInstance().isSecondShown());
        switchView.setBtnClickListener(new PrimaryPan() {
            @Override
            public void ventrodorsal(int v) {
                // Only the left (hide) button clears the flag; any other id, including the right
                // (show) button, sets it.
                if (v == R.id.btn_left) {
                    child.ChartSettings.getInstance().setSecondShown(false);
                } else {
                    child.ChartSettings.getInstance().setSecondShown(true);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // 侧边栏
        swipeLayout = imprudent();
        swipeLayout.setEnableGesture(true);
        // The edge size is the backstairs value times 100, truncated to an int; for example, 0.5
        // gives 50.
        int shadowWidth = (int) (cultural.JetSelf.shamoy().backstairs(LanguageInActivity.this) * 100.0F);
        swipeLayout.setEdgeSize(shadowWidth);
        swipeLayout.setShadow(R.drawable.transparent_bg, 2);
        swipeLayout.setSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onEdgeChanged(int edgeFlag) {
            }

            @Override
            public void onScrolled(int edgeFlag, float scrollPercent) {
                // Only swipes reported with edge 2, the same edge enabled in onResume, pass
                // selectedIndex on. This happens on every scroll callback, with -1 until a
                // second-list cell has been tapped.
                if (edgeFlag == 2) {
                    boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), selectedIndex);
                }
            }

            @Override
            public void onScrollThresholdPassed() {
            }
        });
        setupSwitch();
        initView();
    }

    public void setupSwitch() {
        // The builder chain configured here is released in onDestroy through biedermeier().
        EvolutionWinner.hematoma(this).teleguide().unlatch(true).mastership(true).peenge();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Edge tracking is set again on every resume, which matches the edgeFlag check in
        // onScrolled.
        swipeLayout.setEdgeTrackingEnabled(2);
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置宽度
        int width = cultural.JetSelf.shamoy().interrogator(this);
        getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.LEFT);
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // The left slide animation is applied on every API level except Android O (26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            getWindow().setWindowAnimations(R.style.LeftAnimation);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any ACTION_UP that reaches the activity, meaning it was not consumed by a child view,
        // triggers the same helix() call as back.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            helix();
        }
        return super.onTouchEvent(event);
    }

    public int getLayoutId() {
        return R.layout.dialog_chart_k_indicator;
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; it only runs helix().
        helix();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EvolutionWinner.hematoma(this).biedermeier();
    }

    /**
     * One adapter class serves both grids; isFirstList decides which setting is read when binding
     * and written on a tap.
     */
    public class IndicatorAdapter extends RecyclerView.Adapter {
        public boolean isFirstList;
        public String[] items;
        public LayoutInflater inflater;

        public IndicatorAdapter(Activity context, boolean isPrice, String[] items) {
            inflater = LayoutInflater.from(context);
            this.isFirstList = isPrice;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null array yields an empty grid instead of an exception.
            return ((items != null) ? items.length : 0);
        }

        public String getItem(int i) {
            // A position outside the array returns null rather than throwing.
            if (i >= 0 && i < items.length) {
                return items[i];
            }
            return null;
        }

        @Override
        public long getItemId(int i) {
            // Stable ids are simply the positions.
            return i;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = inflater.inflate(R.layout.list_item_chart_indic, viewGroup, false);
            IndicatorHolder holder = new IndicatorHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            IndicatorHolder holder = (IndicatorHolder) viewHolder;
            if (holder.titleView != null) {
                holder.titleView.setText(getItem(position));
                // The position is stored as the tag so the click handler can recover which name
                // was tapped.
                holder.titleView.setTag(Integer.valueOf(position));
                if (isFirstList) {
                    // Selection is matched by string equality with the stored indicator, so a cell
                    // is highlighted only when its text equals that name exactly.
                    if (child.ChartSettings.getInstance().getMainIndicator().equals(getItem(position))) {
                        holder.titleView.setSelected(true);
                    } else {
                        holder.titleView.setSelected(false);
                    }
                } else {
                    if (child.ChartSettings.getInstance().getViceIndicator().equals(getItem(position))) {
                        holder.titleView.setSelected(true);
                    } else {
                        holder.titleView.setSelected(false);
                    }
                }
            }
        }

        public class IndicatorHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public IndicatorHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.item_title);
                if (ChairHand.laparotome().papillon != null) {
                    titleView.setTypeface(ChairHand.laparotome().papillon);
                }
                // Only the title view receives clicks, not the whole row.
                titleView.setOnClickListener(view -> onItemClick(view));
            }

            private void onItemClick(View view) {
                // The tap is dropped whenever recognize.JetSelf.munich() returns true.
                if (recognize.JetSelf.munich()) {
                    return;
                }
                // The tag is rewritten on every bind, so after recycling it still holds this
                // cell's current position.
                int itemIndex = (Integer) titleView.getTag();
                if (isFirstList) {
                    child.ChartSettings.getInstance().setFirst(wound.ChartConfig.getInstance().mainKName(itemIndex));
                    child.ChartSettings.getInstance().applyFirst();
                } else {
                    child.ChartSettings.getInstance().setSecond(wound.ChartConfig.getInstance().secondKName(itemIndex));
                    child.ChartSettings.getInstance().applySecond();
                    // Only second-list taps update selectedIndex, which the swipe callback later
                    // reports.
                    selectedIndex = itemIndex;
                }
                // The whole adapter is rebound so the previously selected cell loses its
                // highlight; the other grid is not refreshed.
                notifyDataSetChanged();
            }
        }
    }

}
