/*
 * Builds a fixed list of eight grade entries for a RecyclerView, picking one of three sets of
 * titles, descriptions and icons by the sign of gradeType. buildItems fills the shared items list
 * with JetSelf records whose values are stored under keys from newly.StringDecoder. bindItem
 * fetches an entry by position, tags the row with that position and hands the entry to bindHolder,
 * which sets text, icon and colour. A click reads the tag back, fetches the same entry and opens
 * an InfoDialog through showDialog. setGradeType stores a new type, rebuilds the list and then
 * refreshes.
 */
package round;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

import suffer.ResUtils;

/**
 * The base adapter supplies the row layout through getItemLayoutId, the holder through
 * createHolder and the row contents through bindItem; this class keeps its own list and answers
 * getItemCount from it.
 */
public class GradeAdapter extends law.BaseRecyclerAdapter {

    /**
     * Used by showDialog, which shows nothing while it is null; the constructor sets it.
     */
    public Context context = null;
    public int gradeType = 0;  // negative: mini, 0: standard, positive: vip
    /**
     * Created on the first buildItems call and reused afterwards: later builds clear and refill
     * this same list object. getEntry and getItemCount read it.
     */
    public demonstration.RecordList items = null;
    /**
     * Holds the most recently created dialog; each click on a row replaces it with a new one.
     */
    public speech.InfoDialog dialog = null;

    @Override
    public int getItemLayoutId() {
        // Each row is inflated from this layout, and GradeHolder looks up item_icon and item_title
        // inside it.
        return R.layout.item_account_grade_view;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new GradeHolder(view);
    }

    /**
     * Keeps the icon and title views of one row so bindHolder can fill them without searching the
     * view again, and installs the click handler once per holder.
     */
    public class GradeHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public GradeHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.item_icon);
            title = (TextView) itemView.findViewById(R.id.item_title);
            // The listener is set once when the holder is made, so it can't capture an entry; it
            // finds the current one through the tag each time it fires.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the tag holds the adapter position set while binding
                    int position = (Integer) itemView.getTag();
                    // getEntry returns null for a position outside the list, so a click whose tag
                    // points past the end opens no dialog.
                    father.JetSelf entry = getEntry(position);

                    if (entry != null) {
                        showDialog(entry);
                    }
                }
            });
        }
    }

    /**
     * The base constructor runs first, then the fields are stored and buildItems runs last, after
     * gradeType is set, because it reads that field. Any getItemCount call made before buildItems
     * returns 0 because items is still null.
     */
    public GradeAdapter(Context context, RecyclerView recycler, final int gradeType) {
        super(context, recycler);
        this.context = context;
        this.gradeType = gradeType;
        this.buildItems();
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The position is stored as the row view's tag only when an entry exists; the click
        // listener reads it back to find the same entry again.
        father.JetSelf entry = this.getEntry(position);
        GradeHolder holder1 = (GradeHolder) holder;

        if (entry != null) {
            holder1.itemView.setTag(position);
            bindHolder(holder1, entry);
        }
    }

    @Override
    public void bindItemPayloads(RecyclerView.ViewHolder holder, List payloads) {

    }

    @Override
    public void release() {

    }

    /** setGradeType under the name the grade page calls. */
    public void biedermeier(int type) {
        setGradeType(type);
    }

    /**
     * Order matters: the type is stored before buildItems reads it, and the list is rebuilt before
     * the base adapter's refresh, so the rows are drawn from the new set. Example:
     * setGradeType(-1) swaps in the eight mini titles and descriptions.
     */
    public void setGradeType(int type) {
        this.gradeType = type;
        buildItems();
        refresh();
    }

    /**
     * Reads back an int, a string and a boolean from the entry under decoded keys. The int is a
     * string resource id resolved through ResUtils into the title text.
     */
    public final void bindHolder(GradeHolder holder, father.JetSelf item) {
        int title = item.getInt(newly.StringDecoder.decode("",""));

        holder.title.setText(suffer.ResUtils.getString(title));

        String icon = item.getString(newly.StringDecoder.decode("",""));
        // The stored icon string and the ResUtils context go to BitmapUtils.loadBitmap, and the
        // returned bitmap is set on the row's icon view.
        Bitmap bitmap = ah.BitmapUtils.loadBitmap(suffer.ResUtils.getContext(), icon);
        holder.icon.setImageBitmap(bitmap);

        // Every entry made by buildItems stores true for its flag, so those rows take the
        // themeColorA branch; themeColorB is used only for an entry whose flag is false.
        if (item.getBoolean(newly.StringDecoder.decode("",""))) {
            holder.title.setTextColor(theme.ThemeManager.getInstance().themeColorA);
        } else {
            holder.title.setTextColor(theme.ThemeManager.getInstance().themeColorB);
        }
    }

    /**
     * Does nothing while context is null. The title and the description both come from int
     * resource ids in the entry, resolved through ResUtils; the icon string is passed on as
     * stored, and dialog_common_know is given as the dialog's layout.
     */
    public final void showDialog(father.JetSelf item) {
        if (context != null) {
            String icon = item.getString(newly.StringDecoder.decode("",""));
            String title = suffer.ResUtils.getString(item.getInt(newly.StringDecoder.decode("","")));
            String description = suffer.ResUtils.getString(item.getInt(newly.StringDecoder.decode("","")));

            dialog = new speech.InfoDialog(context, icon, title, description, R.layout.dialog_common_know);
            // The new dialog is stored in the field before show is called on it.
            this.dialog.show();
        }
    }

    @Override
    public int getItemCount() {
        // Zero until buildItems has created the list; after that it is eight, since every branch
        // of buildItems adds exactly eight entries.
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Only the sign of gradeType is checked, so -3 and -1 both give the mini set, and 2 and 7 both
     * give the vip set. Each entry gets five values in the same order: two icon strings, a title
     * resource id, a description resource id and a true flag.
     */
    public final void buildItems() {
        if (this.items == null) {
            this.items = new demonstration.RecordList();
        }

        // Clearing before the branch keeps the count at eight on every rebuild instead of
        // appending a second set after the first.
        this.items.clear();

        if (this.gradeType < 0) {
            // Mini set: each of the eight entries stores the plain icon variant under the first
            // string key and the regular icon under the second, with the mini title and
            // description for grades 1 to 8.
            father.JetSelf item = new father.JetSelf();
            item.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade1IconPlain);
            item.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade1Icon);
            item.putInt( newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_1);
            item.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_desc_1);
            item.putBoolean( newly.StringDecoder.decode("",""), true);
            this.items.add(item);

            father.JetSelf item2 = new father.JetSelf();
            item2.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade2IconPlain);
            item2.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade2Icon);
            item2.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_2);
            item2.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_desc_2);
            item2.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item2);

            father.JetSelf item3 = new father.JetSelf();
            item3.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade3IconPlain);
            item3.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade3Icon);
            item3.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_3);
            item3.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_desc_3);
            item3.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item3);

            father.JetSelf item4 = new father.JetSelf();
            item4.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade4IconPlain);
            item4.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade4Icon);
            item4.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_4);
            item4.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_desc_4);
            item4.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item4);

            father.JetSelf item5 = new father.JetSelf();
            item5.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade5IconPlain);
            item5.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade5Icon);
            item5.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_5);
            item5.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_desc_5);
            item5.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item5);

            father.JetSelf item6 = new father.JetSelf();
            item6.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade6IconPlain);
            item6.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade6Icon);
            item6.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_6);
            item6.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_desc_6);
            item6.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item6);

            father.JetSelf item7 = new father.JetSelf();
            item7.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade7IconPlain);
            item7.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade7Icon);
            item7.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_7);
            item7.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_desc_7);
            item7.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item7);

            father.JetSelf item8 = new father.JetSelf();
            item8.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade8IconPlain);
            item8.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade8Icon);
            item8.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_8);
            item8.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_mini_desc_8);
            item8.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item8);

        } else if (this.gradeType == 0) {
            // Standard set: entries 1 and 7 store the plain variant and the regular icon as the
            // mini set does, while entries 2 to 6 and 8 store the regular icon under both string
            // keys.
            father.JetSelf item = new father.JetSelf();
            item.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade1IconPlain);
            item.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade1Icon);
            item.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_1);
            item.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_desc_1);
            item.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item);

            father.JetSelf item2 = new father.JetSelf();
            item2.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade2Icon);
            item2.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade2Icon);
            item2.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_2);
            item2.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_desc_2);
            item2.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item2);

            father.JetSelf item3 = new father.JetSelf();
            item3.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade3Icon);
            item3.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade3Icon);
            item3.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_3);
            item3.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_desc_3);
            item3.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item3);

            father.JetSelf item4 = new father.JetSelf();
            item4.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade4Icon);
            item4.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade4Icon);
            item4.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_4);
            item4.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_desc_4);
            item4.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item4);

            father.JetSelf item5 = new father.JetSelf();
            item5.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade5Icon);
            item5.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade5Icon);
            item5.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_5);
            item5.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_desc_5);
            item5.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item5);

            father.JetSelf item6 = new father.JetSelf();
            item6.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade6Icon);
            item6.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade6Icon);
            item6.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_6);
            item6.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_desc_6);
            item6.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item6);

            father.JetSelf item7 = new father.JetSelf();
            item7.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade7IconPlain);
            item7.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade7Icon);
            item7.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_7);
            item7.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_desc_7);
            item7.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item7);

            father.JetSelf item8 = new father.JetSelf();
            item8.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade8Icon);
            item8.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade8Icon);
            item8.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_8);
            item8.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_std_desc_8);
            item8.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item8);
        } else {
            // Vip set: every entry stores the regular icon under both string keys, with the vip
            // titles and descriptions for grades 1 to 8.
            father.JetSelf item = new father.JetSelf();
            item.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade1Icon);
            item.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade1Icon);
            item.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_1);
            item.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_desc_1);
            item.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item);

            father.JetSelf item2 = new father.JetSelf();
            item2.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade2Icon);
            item2.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade2Icon);
            item2.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_2);
            item2.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_desc_2);
            item2.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item2);

            father.JetSelf item3 = new father.JetSelf();
            item3.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade3Icon);
            item3.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade3Icon);
            item3.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_3);
            item3.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_desc_3);
            item3.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item3);

            father.JetSelf item4 = new father.JetSelf();
            item4.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade4Icon);
            item4.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade4Icon);
            item4.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_4);
            item4.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_desc_4);
            item4.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item4);

            father.JetSelf item5 = new father.JetSelf();
            item5.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade5Icon);
            item5.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade5Icon);
            item5.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_5);
            item5.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_desc_5);
            item5.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item5);

            father.JetSelf item6 = new father.JetSelf();
            item6.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade6Icon);
            item6.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade6Icon);
            item6.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_6);
            item6.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_desc_6);
            item6.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item6);

            father.JetSelf item7 = new father.JetSelf();
            item7.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade7Icon);
            item7.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade7Icon);
            item7.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_7);
            item7.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_desc_7);
            item7.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item7);

            father.JetSelf item8 = new father.JetSelf();
            item8.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade8Icon);
            item8.putString(newly.StringDecoder.decode("",""), nervous.GradeIcons.grade8Icon);
            item8.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_8);
            item8.putInt(newly.StringDecoder.decode("",""), R.string.grade_menu_title_vip_desc_8);
            item8.putBoolean(newly.StringDecoder.decode("",""), true);
            this.items.add(item8);
        }
    }

    /**
     * Returns null instead of throwing for a negative position, a position at or past the list
     * size, or a null slot; bindItem and the click listener both skip the row when it does.
     * Example: with eight entries, position 7 gives the last entry and position 8 gives null.
     */
    public father.JetSelf getEntry(int position) {
        if (position >= 0 && position < this.items.size() && this.items != null && this.items.get(position) != null) {
            return this.items.get(position);
        }

        return null;
    }
}
