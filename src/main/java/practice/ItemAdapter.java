/*
 * A RecyclerView adapter for a grid of menu entries, each a father.JetSelf read through string
 * keys. setItems swaps the list and redraws it. onBindViewHolder sets each cell's title and an
 * icon that iconFor chooses from the entry's id. It also sets two badge views, newTips and
 * redTips, from LocalStore counts and flags, FeatureSwitch and the enabled field. Each holder
 * reports clicks with the position that the bind saved in its item view's tag, so a cell must be
 * bound before its click can be handled.
 */
package practice;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.FeatureSwitch;
import highly.LocalStore;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import newly.StringCipher;
import suffer.ResUtils;

public class ItemAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater = null;
    public typical.OnItemClickListener listener = null;
    /**
     * Replaced, not copied, by setItems, so the caller's list is shared; it may be null, which
     * getItemCount and getItem handle.
     */
    public List<father.JetSelf> items;
    /**
     * Must not be set to null, because onBindViewHolder unboxes it in an if test.
     */
    public Boolean enabled = false;

    public ItemAdapter(Activity context, typical.OnItemClickListener listener) {
        inflater = context.getLayoutInflater();
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        // Rebinds every cell so the red dot that depends on this flag is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Compares the id against thirteen decrypted names in order and returns the MenuIcons entry of
     * the first match. An id matching none falls back to the first icon. thid must not be null,
     * since equals is called on it.
     */
    public final String iconFor(String thid) {
        if (thid.equals(StringCipher.decrypt("", ""))) {
            return nervous.MenuIcons.firstItemIcon;
        }
        if (thid.equals(StringCipher.decrypt("", ""))) {
            return nervous.MenuIcons.secondItemIcon;
        }
        if (thid.equals(StringCipher.decrypt("", ""))) {
            return nervous.MenuIcons.thirdItemIcon;
        }
        if (thid.equals(StringCipher.decrypt("", ""))) {
            return nervous.MenuIcons.fourthItemIcon;
        }
        if (thid.equals(StringCipher.decrypt("", ""))) {
            return nervous.MenuIcons.fifthItemIcon;
        }
        if (thid.equals(StringCipher.decrypt("", ""))) {
            return nervous.MenuIcons.sixthItemIcon;
        }
        if (thid.equals(StringCipher.decrypt("", ""))) {
            return nervous.MenuIcons.seventhItemIcon;
        }
        if (thid.equals(StringCipher.decrypt("", ""))) {
            return nervous.MenuIcons.eighthItemIcon;
        }
        if (thid.equals(StringCipher.decrypt("", ""))) {
            return nervous.MenuIcons.ninthItemIcon;
        }
        if (thid.equals(StringCipher.decrypt("", ""))) {
            return nervous.MenuIcons.tenthItemIcon;
        }
        if (thid.equals(StringCipher.decrypt("", ""))) {
            return nervous.MenuIcons.eleventhItemIcon;
        }
        if (thid.equals(StringCipher.decrypt("", ""))) {
            return nervous.MenuIcons.twelfthItemIcon;
        }
        if (thid.equals(StringCipher.decrypt("", ""))) {
            return nervous.MenuIcons.thirteenthItemIcon;
        }
        return nervous.MenuIcons.firstItemIcon;
    }

    public void setItems(List<father.JetSelf> mItems) {
        items = mItems;
        // Every cell is rebound; there are no per-item change events.
        notifyDataSetChanged();
    }

    public father.JetSelf getItem(int position) {
        // A null list or an out-of-range position gives null instead of throwing, and
        // onBindViewHolder then leaves the recycled views as they were.
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder vHolder = (ItemViewHolder) holder;
        // Saved for the click handler in ItemViewHolder, which reads it back as an Integer.
        vHolder.itemView.setTag(position);
        father.JetSelf item = getItem(position);
        if (item != null) {
            String theId = item.getString(StringCipher.decrypt("", ""));
            vHolder.titleView.setText(item.getString(StringCipher.decrypt("", "")));
            vHolder.icon.setImageBitmap(ah.ImageLoader.loadBitmap(suffer.ResUtils.getContext(), iconFor(theId)));

            // Holders are recycled, so newTips is hidden first and the branches below only show
            // it. redTips has no such reset and keeps its previous state wherever no branch sets
            // it.
            vHolder.newTips.setVisibility(View.GONE);
            // For the entry matched here, a "new" label appears while a LocalStore flag is false
            // and FeatureSwitch is on. Once the flag is true, the red dot follows the enabled
            // field instead.
            if (item.getString(StringCipher.decrypt("", "")).equals(StringCipher.decrypt("", ""))) {
                if (!LocalStore.getInstance().getBoolean(StringCipher.decrypt("", ""), false)) {
                    if (FeatureSwitch.getInstance().isEnabled()) {
                        vHolder.newTips.setText(suffer.ResUtils.getString(R.string.system_activity_new_title));
                        vHolder.newTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (this.enabled) {
                        vHolder.redTips.setVisibility(View.VISIBLE);
                    } else {
                        vHolder.redTips.setVisibility(View.GONE);
                    }
                }
            } else {
                // Entries that fail the test above always lose the red dot.
                vHolder.redTips.setVisibility(View.GONE);
            }
            // This chain is tested apart from the test above, and only its first matching branch
            // applies to an item.
            if (item.getString(StringCipher.decrypt("", "")).equals(StringCipher.decrypt("", ""))) {
                if (FeatureSwitch.getInstance().isEnabled()) {
                    // The label text comes from StringCipher, not from string resources.
                    vHolder.newTips.setText(StringCipher.decrypt("", ""));
                    vHolder.newTips.setVisibility(View.VISIBLE);
                }

            } else if (item.getString(StringCipher.decrypt("", "")).equals(StringCipher.decrypt("", ""))) {
                // Reflects showRedDot at bind time; a later change shows only after a rebind, for
                // example through setEnabled.
                if (LocalStore.getInstance().showRedDot) {
                    vHolder.redTips.setVisibility(View.VISIBLE);
                } else {
                    vHolder.redTips.setVisibility(View.GONE);
                }
            } else if (item.getString(StringCipher.decrypt("", "")).equals(StringCipher.decrypt("", ""))) {
                int judgeCount = LocalStore.getInstance().getCount(StringCipher.decrypt("", ""));
                int rankCount = LocalStore.getInstance().getCount(StringCipher.decrypt("", ""));
                // Two LocalStore counters are added. For example, 2 and 3 give 5, which
                // ClickHelper.updateBadge receives with newTips, and the red dot is shown. A sum
                // of 0 or a status of 0 adds no badge.
                int sum = judgeCount + rankCount;
                if (sum > 0 && LocalStore.getInstance().getStatus() != 0) {
                    vHolder.redTips.setVisibility(View.VISIBLE);
                    recognize.ClickHelper.updateBadge(sum, vHolder.newTips);
                }

            } else if (item.getString(StringCipher.decrypt("", "")).equals(StringCipher.decrypt("", ""))) {
                // This entry always shows the update label, with no FeatureSwitch or count check.
                vHolder.newTips.setText(suffer.ResUtils.getString(R.string.system_activity_update));
                vHolder.newTips.setVisibility(View.VISIBLE);
            } else if (item.getString(StringCipher.decrypt("", "")).equals(StringCipher.decrypt("", ""))) {
                // The count shows as text only when it is positive and LocalStore status is
                // non-zero; a count of 4 shows "4".
                int noticeCount = LocalStore.getInstance().getCount(StringCipher.decrypt("", ""));
                if (noticeCount > 0 && LocalStore.getInstance().getStatus() != 0) {
                    vHolder.newTips.setText(String.valueOf(noticeCount));
                    vHolder.newTips.setVisibility(View.VISIBLE);
                }

            } else if (item.getString(StringCipher.decrypt("", "")).equals(StringCipher.decrypt("", ""))) {
                // Same positive-count and non-zero-status rule as the previous branch, for this
                // entry's counter.
                int noticeCount = LocalStore.getInstance().getCount(StringCipher.decrypt("", ""));
                if (noticeCount > 0 && LocalStore.getInstance().getStatus() != 0) {
                    vHolder.newTips.setText(String.valueOf(noticeCount));
                    vHolder.newTips.setVisibility(View.VISIBLE);
                }

            } else if (item.getString(StringCipher.decrypt("", "")).equals(StringCipher.decrypt("", ""))) {
                // Same rule again for the last matched entry; entries matching no branch keep
                // newTips hidden.
                int noticeCount = LocalStore.getInstance().getCount(StringCipher.decrypt("", ""));
                if (noticeCount > 0 && LocalStore.getInstance().getStatus() != 0) {
                    vHolder.newTips.setText(String.valueOf(noticeCount));
                    vHolder.newTips.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; parent only
        // supplies layout params.
        View cellView = inflater.inflate(R.layout.item_me_gride_view, parent, false);
        ItemViewHolder holder = new ItemViewHolder(cellView);

        return holder;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when the list is reordered or resized.
        return position;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView redTips;
        public ImageView icon;
        public TextView newTips;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_title);
            redTips = (TextView) itemView.findViewById(R.id.item_red_tips);
            newTips = (TextView) itemView.findViewById(R.id.item_new_tips);
            icon = (ImageView) itemView.findViewById(R.id.item_icon);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Uses the position from this holder's latest bind, not its current
                        // adapter position, so the list must not change between a bind and a
                        // click.
                        int position = (Integer) itemView.getTag();
                        listener.onItemClick(position, items.get(position));
                    }
                }
            });
        }
    }
}
