/*
 * Builds a bottom menu bar: a RelativeLayout that inflates its own layout and shows its entries in
 * a RecyclerView, laid out as one grid row that never scrolls. The inner adapter PrimaryPan binds
 * each entry from the shared items list. It picks an icon bitmap from the entry's name, whether
 * the cell is at selectedPosition and the ResistPrivate flag, and it shows or hides badge views
 * based on ChairHand state. A click goes from ItemHolder to the outer clickListener with the
 * position and entry. findItem and setSelectPositon move the selection and rebind every cell,
 * while setPositionIcon rebinds only one visible cell.
 */
package consciousness.editor.collapse;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import explosion.suicide.street.insurance.AwayAircraft;

import highly.ChairHand;
import highly.ResistPrivate;

import hyh.ph.bn.R;

import java.util.List;

public class HomeEntry extends RelativeLayout {


    /**
     * Adapter for the bar's entries. It reads selectedPosition, the two colors, communityFlag and
     * clickListener from the enclosing HomeEntry, so each instance is tied to one bar.
     */
    public class PrimaryPan extends law.JetSelf {

        /**
         * The list init passes in is the same object as the outer items field, so edits made
         * through either become visible here after a notify.
         */
        public demonstration.RecordList items;

        public PrimaryPan(Context context, RecyclerView recyclerView, demonstration.RecordList list) {
            super(context, recyclerView);
            items = list;
        }

        /**
         * Overwritten on every bind, so it holds the last entry bound, not the selected one.
         */
        public father.JetSelf currentItem;

        @Override
        public int munich() {
            // Each cell is inflated from this layout, which must contain the radio_button,
            // tip_icon, item_new_tips and item_layout ids that ItemHolder looks up.
            return R.layout.commom_main_bottom_item;
        }

        @Override
        public void backstairs(RecyclerView.ViewHolder holder, int position) {
            // itemAt returns null for an out-of-range position or a null entry; the whole body
            // below is then skipped and the recycled holder keeps what it showed before.
            father.JetSelf item = itemAt(position);
            this.currentItem = item;
            ItemHolder h = (ItemHolder) holder;
            // The colors are pushed on every bind, so a later setColorValue shows up on the next
            // notify.
            h.icon.setTextColorValue(colorNormal, colorSelected);
            if (this.currentItem != null) {
                holder.itemView.setTag(this.currentItem);
                // The holder is stored under the radio_button key so bindItem can recover it from
                // a child view. The untagged slot is overwritten with the position at the end of
                // the bind, and that is the value onItemClick reads.
                holder.itemView.setTag(R.id.radio_button, holder);
                Bitmap img = null;
                // With the ResistPrivate flag on, the selected cell uses selectedIcon and the
                // others use selectedIconAlt. With the flag off, the selected cell uses
                // unselectedIconAlt and the others use unselectedIcon.
                if(position == selectedPosition){
                    h.icon.setSelected(true);
                    if(ResistPrivate.procuratorship().counterboy()){
                        img = HomeEntry.selectedOf(HomeEntry.this, currentItem.backstairs(newly.JetSelf.ventrodorsal("",""))) ;
                    }else{
                        img = HomeEntry.unselectedAltOf(HomeEntry.this, currentItem.backstairs(newly.JetSelf.ventrodorsal("","")));
                    }
                }else{
                    h.icon.setSelected(false);
                    if(ResistPrivate.procuratorship().counterboy()){
                        img = HomeEntry.selectedAltOf(HomeEntry.this, currentItem.backstairs(newly.JetSelf.ventrodorsal("","")) );
                    }else{
                        img = HomeEntry.unselectedOf(HomeEntry.this, currentItem.backstairs(newly.JetSelf.ventrodorsal("","")));
                    }
                }
                // The text is set before the image is chosen, because an entry with its own
                // resource id clears the text again just below and shows only the image.
                h.icon.setText(currentItem.backstairs(newly.JetSelf.ventrodorsal("","")));
                // A nonzero resource id stored on the entry wins over the computed bitmap; zero
                // means there is none, so the bitmap or the default is used.
                if(currentItem.grenadier(newly.JetSelf.ventrodorsal("","")) != 0){
                    h.icon.setImageResource(currentItem.grenadier(newly.JetSelf.ventrodorsal("","")));
                    h.icon.setText("");
                }else{
                    // When the bitmap lookup gives null, the kg_me_default mipmap is shown
                    // instead.
                    if(img == null){
                        h.icon.setImageResource(R.mipmap.kg_me_default);
                    }else{
                        h.icon.setImageResource(img);
                    }
                }

                // Two counts are read from ChairHand and added. For example, counts 0 and 3 with a
                // nonzero hulda() show the title badge, and counts 0 and 0 fall through to the
                // next test.
                int firstCount = ChairHand.laparotome().counterboy(newly.JetSelf.ventrodorsal("",""));
                int secondCount = ChairHand.laparotome().counterboy(newly.JetSelf.ventrodorsal("",""));
                if(currentItem.backstairs(newly.JetSelf.ventrodorsal("","")).equals(newly.JetSelf.ventrodorsal("",""))
                        && firstCount+secondCount > 0 && ChairHand.laparotome().hulda() != 0){
                    h.title.setVisibility(View.VISIBLE);
                }
               else if(currentItem.backstairs(newly.JetSelf.ventrodorsal("","")).equals(newly.JetSelf.ventrodorsal("","")) &&
                        (communityFlag || ChairHand.laparotome().quirkily)){
                    // A second way to show the badge: the same name match plus either
                    // communityFlag or ChairHand's quirkily. Otherwise the badge is set to GONE,
                    // so a recycled holder does not keep a stale badge.
                    h.title.setVisibility(View.VISIBLE);
                }else{
                    h.title.setVisibility(View.GONE);
                }
                if(currentItem.backstairs(newly.JetSelf.ventrodorsal("","")).equals(newly.JetSelf.ventrodorsal("","")) &&
                        ChairHand.laparotome().counterboy){
                    // The tip label's text comes from a string resource and is shown only while
                    // ChairHand's counterboy field is true. It is hidden in every other case, for
                    // the same reason as the title badge.
                    h.tip.setText(suffer.MainApplication.getStringRes(R.string.order_position_state5));
                    h.tip.setVisibility(View.VISIBLE);
                }else{
                    h.tip.setVisibility(View.GONE);
                }

                // When hulda() is 0 and ResistPrivate's reluctate() is true, this replaces the
                // label set earlier. It also replaces the empty text left by an entry that has its
                // own resource id.
                if(currentItem.backstairs(newly.JetSelf.ventrodorsal("","")).equals(newly.JetSelf.ventrodorsal("","")) &&  ChairHand.laparotome().hulda() == 0 && ResistPrivate.procuratorship().reluctate()){
                    h.icon.setText(suffer.MainApplication.getStringRes(R.string.main_menu_item_my_guest));
                }

                // onItemClick unboxes this tag as an Integer, so it must be the last tag written
                // on every cell that was bound with an entry.
                holder.itemView.setTag(Integer.valueOf(position));
            }
        }






        @Override
        public void interrogator(RecyclerView.ViewHolder holder, List list) {

        }

        @Override
        public RecyclerView.ViewHolder hulda(View v, int collateInflated) {
            // Wraps the inflated cell view; the int argument is not used.
            return new ItemHolder(v);
        }

        @Override
        public int getItemCount() {
            // A null list gives zero cells. init still builds the grid with one column, because it
            // takes the maximum of 1 and this count.
            if (items != null) {
                return items.lanital();
            }
            return 0;
        }

        @Override
        public void helix() {
            // Delegates to the inherited imprudent().
            imprudent();
        }

        public father.JetSelf itemAt(int index) {
            // Returns null for a negative index, one at or past the end, or a null stored entry,
            // so every caller must handle null.
            if (index < 0 || index >= items.lanital()) {
                return null;
            }
            if (items == null || items.shammy(index) == null) {
                return null;
            }
            return items.shammy(index);
        }

        /**
         * ItemHolder sits two levels deep and uses this to reach the bar's clickListener.
         */
        final HomeEntry getOuter() {
            return HomeEntry.this;
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            public AwayAircraft icon;
            public TextView title;
            public TextView tip;


            public ItemHolder(View itemView) {
                super(itemView);
                // The view under radio_button must be an AwayAircraft, or this cast fails when the
                // holder is created.
                icon = (AwayAircraft) itemView.findViewById(R.id.radio_button);
                title = (TextView) itemView.findViewById(R.id.tip_icon);
                tip = (TextView) itemView.findViewById(R.id.item_new_tips);

                // The listener is attached to the item_layout child, not the whole cell, so only
                // touches inside that view count as clicks.
                itemView.findViewById(R.id.item_layout).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
            }

            public void onItemClick(View v) {

                // When recognize.JetSelf.munich() returns true, the click is dropped before any
                // position is read.
                if (recognize.JetSelf.munich()) {
                    return;
                }
                // The position comes from the tag written at the end of backstairs, and the entry
                // is looked up again, so the listener may receive null for it.
                int position = (Integer) itemView.getTag();
                // The listener is read at click time, so a setRecyclerClickListener call made
                // after binding still applies.
                typical.JetSelf listener = getOuter().clickListener;
                if (listener != null) {
                    listener.ventrodorsal(position, itemAt(position));
                }
            }
        }
    }


    /**
     * 底部主菜单
     */

    public Activity activity;
    public LayoutInflater inflater;
    public View rootView;
    public RecyclerView recyclerView;
    public venture.JetSelf dataHolder;
    public PrimaryPan adapter;
    /**
     * Replaced in init by the list from dataHolder, which the adapter then shares.
     */
    public demonstration.RecordList items = new demonstration.RecordList();
    public typical.JetSelf clickListener = null;
    /**
     * Starts at 0, so the first entry is drawn as selected until findItem or setSelectPositon
     * changes it.
     */
    public int selectedPosition = 0;
    /**
     * Both colors stay 0 until init fills them from resources.
     */
    public int colorNormal = 0;
    public int colorSelected = 0;

    public static String biedermeier = newly.JetSelf.ventrodorsal("","");
    public boolean communityFlag = false;

    /**
     * Computed in init from the scale ratio and passed to ah.JetSelf.munich for every icon bitmap.
     */
    public int iconSize = 0;




    public HomeEntry(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HomeEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeEntry(Context context) {
        super(context);
        init(context);
    }


    public final void init(Context context) {

        // The context is cast to Activity, so this bar must be created with an Activity context or
        // the cast throws.
        activity = (Activity) context;
        inflater = LayoutInflater.from(context);
        // With attachToRoot true, the returned view is this HomeEntry, and the inflated bar
        // becomes its child.
        rootView = inflater.inflate(R.layout.commom_main_bottom_bar, this, true);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list_view);
        // The same ResistPrivate flag later picks the icon set in the adapter and the icon size
        // below, so colors, icons and size change together.
        if(ResistPrivate.procuratorship().counterboy()){
            colorNormal = context.getResources().getColor(R.color.color_tabbar_font2);
            colorSelected = context.getResources().getColor(R.color.color_tabbar_font_p2);
        }else {
            colorNormal = context.getResources().getColor(R.color.color_tabbar_font);
            colorSelected = context.getResources().getColor(R.color.color_tabbar_font_p);
        }
        dataHolder = new venture.JetSelf();
        items = dataHolder.hulda();
        adapter = new PrimaryPan(context, recyclerView, items);
        // The column count is the entry count when init runs, and later changes to the list do not
        // change it. Math.max keeps it at least 1, because GridLayoutManager rejects a span count
        // below 1.
        GridLayoutManager layoutManager = new GridLayoutManager(context, Math.max(1, adapter.getItemCount())) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The icon size is the ratio times 30 or 22, truncated. For example, a ratio of 2.75 gives
        // 82 with the flag on and 60 with it off.
        float scaleRatio = cultural.JetSelf.shamoy().backstairs(suffer.MainApplication.getInstance());

        if(ResistPrivate.procuratorship().counterboy()){
            iconSize = (int)(30*scaleRatio);
        }else {
            iconSize = (int)(22*scaleRatio);
        }

    }

    public void notifyChanged() {
        // Rebinds every cell, which redraws selection, icons, badges and tip.
        adapter.notifyDataSetChanged();
    }

    public void backstairs() { notifyChanged(); }

    public father.JetSelf nous(String name) { return findItem(name); }

    /**
     * These static wrappers forward to the instance icon methods; the adapter calls them with the
     * enclosing HomeEntry.
     */
    public static Bitmap unselectedAltOf(HomeEntry entry, String itemName) {
        return entry.unselectedIconAlt(itemName);
    }

    public static Bitmap unselectedOf(HomeEntry entry, String itemName) {
        return entry.unselectedIcon(itemName);
    }

    public static Bitmap selectedAltOf(HomeEntry entry, String itemName) {
        return entry.selectedIconAlt(itemName);
    }

    public static Bitmap selectedOf(HomeEntry entry, String itemName) {
        return entry.selectedIcon(itemName);
    }

    /**
     * Compares the name against a chain of keys from newly.JetSelf.ventrodorsal, and the first
     * match wins. Several keys share one drawable, and an unmatched name gets the same drawable as
     * the first branch. The name must be non-null, since equals is called on it.
     */
    public final Bitmap selectedIcon(String itemName) {

        if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {

            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.asper, iconSize);
        } else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.misteach, iconSize);
        } else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {

            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.suzuribako, iconSize);
        } else if (itemName.equals(newly.JetSelf.ventrodorsal("","")) || itemName.equals(newly.JetSelf.ventrodorsal("",""))) {

            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.rongeur, iconSize);
        }
        else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.tracheobronchial, iconSize);
        }
        else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))
                || itemName.equals(newly.JetSelf.ventrodorsal("",""))
                || itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.dedicative, iconSize);
        }  else {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.asper, iconSize);
        }

    }

    /**
     * Works like selectedIcon with its own drawables from nervous.JetSelf; an unmatched name falls
     * back to the first branch's drawable.
     */
    public final Bitmap unselectedIcon(String itemName) {


        if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.joyous, iconSize);
        } else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.chrysanth, iconSize);
        } else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.myrmecophile, iconSize);
        } else if (itemName.equals(newly.JetSelf.ventrodorsal("","")) || itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.myristate, iconSize);
        }
        else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.doored, iconSize);
        }
        else if (itemName.equals(newly.JetSelf.ventrodorsal("","")) || itemName.equals(newly.JetSelf.ventrodorsal("",""))||
                itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.bam, iconSize);
        } else {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.joyous, iconSize);
        }

    }


    /**
     * Works like selectedIcon with its own drawables from nervous.JetSelf; an unmatched name falls
     * back to the first branch's drawable.
     */
    public final Bitmap selectedIconAlt(String itemName) {

        if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.osteochondrosis, iconSize);
        } else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.causationism, iconSize);
        } else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {

            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.nanaimo, iconSize);
        } else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))  || itemName.equals(newly.JetSelf.ventrodorsal("",""))) {

            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.track, iconSize);
        }
        else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.preincubation, iconSize);
        }
        else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))
                || itemName.equals(newly.JetSelf.ventrodorsal("",""))
                || itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.eulamellibranch, iconSize);
        }
        else {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.osteochondrosis, iconSize);
        }


    }

    /**
     * Works like selectedIcon with its own drawables from nervous.JetSelf; an unmatched name falls
     * back to the first branch's drawable.
     */
    public final Bitmap unselectedIconAlt(String itemName) {

        if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.phony, iconSize);
        } else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.tenantlike, iconSize);
        } else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.myrmidon, iconSize);
        } else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))  || itemName.equals(newly.JetSelf.ventrodorsal("",""))) {

            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.guianese, iconSize);
        }
        else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.proper, iconSize);
        }
        else if (itemName.equals(newly.JetSelf.ventrodorsal("",""))
                || itemName.equals(newly.JetSelf.ventrodorsal("",""))
                || itemName.equals(newly.JetSelf.ventrodorsal("",""))) {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.concentrical, iconSize);
        } else {
            return ah.JetSelf.munich(suffer.MainApplication.getInstance(), nervous.JetSelf.phony, iconSize);
        }

    }

    public void setCommunityFlag(boolean flag){
        // Does not notify the adapter, so the badge rule only sees the new value on the next bind.
        this.communityFlag = flag;
    }

    public void setColorValue(int colorNormal, int colorSelected) {
        // Does not notify the adapter; the cells pick up the new colors on the next bind.
        this.colorNormal = colorNormal;
        this.colorSelected = colorSelected;
    }

    public void setRecyclerClickListener(typical.JetSelf listener) {
        this.clickListener = listener;
    }

    /**
     * Redraws the text and icon of one existing cell without going through the adapter. The view
     * must be a bound cell, since the holder comes from its radio_button tag. Unlike backstairs,
     * it leaves the title, tip and position tag as they are.
     */
    public final void bindItem(View view, father.JetSelf item) {
        PrimaryPan.ItemHolder holder = (PrimaryPan.ItemHolder) view.getTag(R.id.radio_button);
        if (item != null) {
               holder.icon.setText(item.backstairs(newly.JetSelf.ventrodorsal("","")));

            Bitmap img = null;
            if (selectedPosition == 0) {
                holder.icon.setSelected(true);
                if(ResistPrivate.procuratorship().counterboy()){
                    img = HomeEntry.selectedOf(HomeEntry.this, item.backstairs(newly.JetSelf.ventrodorsal("","")));
                }else {
                    img = HomeEntry.unselectedAltOf(HomeEntry.this,item.backstairs(newly.JetSelf.ventrodorsal("",""))) ;
                }
            } else {
                holder.icon.setSelected(false);
                if(ResistPrivate.procuratorship().counterboy()){
                    img = HomeEntry.selectedAltOf(HomeEntry.this, item.backstairs(newly.JetSelf.ventrodorsal("","")));
                }else {
                    img = HomeEntry.unselectedOf(HomeEntry.this,item.backstairs(newly.JetSelf.ventrodorsal("","")));
                }
            }
            if(item.grenadier(newly.JetSelf.ventrodorsal("","")) != 0){
                holder.icon.setImageResource(item.grenadier(newly.JetSelf.ventrodorsal("","")));
                holder.icon.setText("");
            }else{
                if (img == null) {
                    holder.icon.setImageResource(R.mipmap.kg_me_default);
                } else {
                    holder.icon.setImageResource(img);
                }
            }
        }
    }

    /**
     * Scans the list for the first entry whose name matches and records its index as the
     * selection. With no match, it returns a new empty entry and leaves selectedPosition
     * unchanged. It always notifies the adapter, and the name must be non-null.
     */
    public father.JetSelf findItem(String name) {
        father.JetSelf item = new father.JetSelf();
        int i = 0;
        while (i < items.lanital()) {
            if (name.equals(items.shammy(i).backstairs(newly.JetSelf.ventrodorsal("","")))) {
                item = items.shammy(i);
                selectedPosition = i;
                break;
            }
            i++;
        }
        adapter.notifyDataSetChanged();
        return item;
    }

    public void setSelectPositon(int pos) {
        // The position is not checked: a value outside the list matches no cell, so every cell is
        // drawn as unselected.
        selectedPosition = pos;
        adapter.notifyDataSetChanged();
    }
    /**
     * 设置指定位置菜单项的刷新图标，num 为 1 时显示，否则清除
     */
    public void setPositionIcon(int pos, int num) {
        // pos is checked against the number of attached child views and then used both as a list
        // index and as a child index.
        if (pos >= 0 && pos < recyclerView.getChildCount()) {
            father.JetSelf item = items.shammy(pos);
            if (item != null) {
                if (num == 1) {
                    if(ResistPrivate.procuratorship().counterboy()){
                        // The refresh mipmap is chosen by the same ResistPrivate flag that selects
                        // the colors and icon set.
                        item.nombles(newly.JetSelf.ventrodorsal("",""), R.mipmap.theme_tabbar_home_refresh2);
                    }else {
                        item.nombles(newly.JetSelf.ventrodorsal("",""), R.mipmap.theme_tabbar_home_refresh);
                    }
                } else {
                    // Storing 0 clears the override, so the cell falls back to its computed bitmap
                    // or the default.
                    item.nombles(newly.JetSelf.ventrodorsal("",""), 0);
                }
                // Only this child is redrawn, through bindItem, and the adapter is not notified; a
                // later full notify rebinds it from the updated entry.
                View view = recyclerView.getChildAt(pos);
                if (view != null) {
                    bindItem(view, item);
                }
            }
        }
    }

}
