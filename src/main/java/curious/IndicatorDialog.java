/*
 * Shows a dialog with two four-column grids of chart indicator names, a main grid and a second
 * grid, plus a hide/show switch for the second indicator. The names come from wound.ChartConfig.
 * The current choices and the switch state are read from and written to the shared
 * child.ChartSettings instance. initLayout supplies the layout id, and initView finds the views in
 * that layout and wires them up. A tap stores the chosen name, calls the matching apply method and
 * rebinds that grid so the highlight moves. Only second-grid taps notify the OnItemSelectListener.
 */
package curious;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cultural.DeviceUtils;

import department.OnBtnClickListener;

import distant.historical.withdraw.owe.CryTrust;

import hyh.ph.bn.R;

public class IndicatorDialog extends true_.BaseDialog {
    public View bottomView;
    public View dialogLayout;
    public RecyclerView.Adapter firstAdapter;
    public RecyclerView.Adapter secondAdapter;
    public RecyclerView firstList;
    public RecyclerView secondList;
    public String[] firstItems, secondItems;

    public CryTrust switchView;

    /**
     * When this is null, taps in either grid change nothing at all.
     */
    public typical.OnItemSelectListener listener;

    public IndicatorDialog(Context context, typical.OnItemSelectListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_chart_k_indicator;
    }

    @Override
    public void initView(View view) {
        bottomView = view.findViewById(R.id.bottom_view);
        dialogLayout = view.findViewById(R.id.dialog_layout);
        bottomView.setVisibility(View.GONE);

        firstItems = wound.ChartConfig.getInstance().mainKNames();
        secondItems = wound.ChartConfig.getInstance().secondKNames();

        firstList = (RecyclerView) view.findViewById(R.id.pop_list);
        firstAdapter = new IndicatorAdapter(activity, true, firstItems);
        firstList.setAdapter(firstAdapter);
        // Spacing is 10 dp converted to pixels, for example 30 px at density 3.
        firstList.addItemDecoration(new devote.SpaceItemDecoration(DeviceUtils.getInstance().dp(10, activity)));

        // With 4 columns, ten names fill rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        firstList.setLayoutManager(layoutManager);

        secondList = (RecyclerView) view.findViewById(R.id.pop_second_list);
        secondAdapter = new IndicatorAdapter(activity, false, secondItems);
        secondList.setAdapter(secondAdapter);
        secondList.addItemDecoration(new devote.SpaceItemDecoration(DeviceUtils.getInstance().dp(10, activity)));

        GridLayoutManager layoutManager2 = new GridLayoutManager(activity, 4);
        secondList.setLayoutManager(layoutManager2);

        view.findViewById(R.id.btn_cancel).setVisibility(View.GONE);

        switchView = (CryTrust) view.findViewById(R.id.second_switch);
        switchView.setLeftResource(R.string.btn_hide);
        switchView.setRightResource(R.string.btn_show);

        switchView.setChecked(child.ChartSettings.getInstance().isSecondShown());

        switchView.setBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onBtnClick(int buttonId) {
                // The left button carries the hide label, so it turns the second indicator off and
                // any other button id turns it on.
                if (buttonId == R.id.btn_left) {
                    child.ChartSettings.getInstance().setSecondShown(false);
                } else {
                    child.ChartSettings.getInstance().setSecondShown(true);
                }
            }
        });

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling, for example with back, dismisses the dialog.
                dismiss();
            }
        });
    }

    /**
     * One adapter serves each grid. isPrimary picks which saved name is highlighted and which
     * setter and apply pair a tap uses.
     */
    public class IndicatorAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;
        public boolean isPrimary;
        public String[] items;

        public IndicatorAdapter(Activity activity, boolean isPrimary, String[] items) {
            this.inflater = LayoutInflater.from(activity);
            this.isPrimary = isPrimary;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null array gives an empty grid instead of throwing.
            if (items != null) {
                return items.length;
            }

            return 0;
        }

        public String getItem(int position) {
            String item = null;

            // An out-of-range position gives null, which shows no text and never matches the saved
            // name.
            if (position >= 0 && position < items.length) {
                item = items[position];
            }

            return item;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IndicatorViewHolder viewHolter = (IndicatorViewHolder) holder;
            if (viewHolter.titleView != null) {
                viewHolter.titleView.setText(getItem(position));
                // The position is kept as the tag so the click handler reads the index the holder
                // is currently bound to, even after recycling.
                viewHolter.titleView.setTag(position);

                if (isPrimary) {
                    // An exact string match with the saved name marks the cell selected, and every
                    // other cell is cleared. This keeps a single highlighted cell per grid.
                    if (child.ChartSettings.getInstance().getFirstName().equals(getItem(position))) {
                        viewHolter.titleView.setSelected(true);
                    } else {
                        viewHolter.titleView.setSelected(false);
                    }
                } else {
                    if (child.ChartSettings.getInstance().getSecondName().equals(getItem(position))) {
                        viewHolter.titleView.setSelected(true);
                    } else {
                        viewHolter.titleView.setSelected(false);
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_chart_indic, parent, false);
            IndicatorViewHolder viewHolder = new IndicatorViewHolder(view);
            return viewHolder;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class IndicatorViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public IndicatorViewHolder(View itemView) {
                super(itemView);

                titleView = (TextView) itemView.findViewById(R.id.item_title);
                // The click listener is attached once per holder. The index it acts on comes from
                // the tag set in onBindViewHolder.
                titleView.setOnClickListener(v -> onItemClick(v));
            }

            private void onItemClick(View view) {
                // Returns early when ClickHelper reports a fast click, so rapid repeat taps are
                // dropped.
                if (recognize.ClickHelper.isFastClick()) {
                    return;
                }

                if (listener != null) {
                    // The tag was stored as an Integer, so this cast unboxes it back to the
                    // position.
                    int tag = (int) titleView.getTag();

                    if (isPrimary) {
                        // The name is fetched by index from ChartConfig rather than from this
                        // adapter's items array.
                        child.ChartSettings.getInstance().setFirst(wound.ChartConfig.getInstance().mainKName(tag));
                        child.ChartSettings.getInstance().applyFirst();
                    } else {
                        child.ChartSettings.getInstance().setSecond(wound.ChartConfig.getInstance().secondKName(tag));
                        child.ChartSettings.getInstance().applySecond();
                        // Only the second grid reports to the listener, passing the index and
                        // null.
                        listener.onItemSelected(tag, null);
                    }
                    // Rebinding every cell clears the old highlight and sets the new one from the
                    // updated settings.
                    notifyDataSetChanged();
                }
            }
        }
    }
}
