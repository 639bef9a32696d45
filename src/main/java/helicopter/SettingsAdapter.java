/*
 * Adapts settings data to an ExpandableListView: group rows come from the settings records and
 * child rows from the list in groups at the same index. Each child record carries a type string
 * that getChildType maps to one of six layouts, and getChildView inflates a layout with its holder
 * once and then rebinds that holder on each call. Switch toggles, clicked rows and tapped link
 * spans all pass the record to the shared SettingsActionHandler along with the activity.
 * setupClicks must be called with the list view before row clicks reach the handler.
 */
package helicopter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import explosion.suicide.street.insurance.ValueTextView;

import highly.Preferences;

import hyh.ph.bn.R;

import java.util.ArrayList;

import monitor.BaseFragment;

import newly.StringDecoder;

import spiritual.help.actually.sign.CheckImageView;
import spiritual.help.literature.wire.LinkTextView;

/**
 * Holders are stored with setTag on each inflated row, so a recycled row keeps the holder that
 * matches its layout type.
 */
public class SettingsAdapter extends android.widget.BaseExpandableListAdapter {
    public androidx.fragment.app.FragmentActivity fragment;
    /**
     * Group header records, one per group; getGroup reads each group's title from these.
     */
    public demonstration.RecordList settings;
    /**
     * Child lists indexed in parallel with settings: getGroupCount counts settings while
     * getChildrenCount indexes groups, so both lists need the same length and order.
     */
    public ArrayList<demonstration.RecordList> groups;
    public ExpandableListView listView;
    /**
     * Read once in the constructor; the link and highlight colours read ThemeManager again each
     * time they draw.
     */
    public int themeColor = 0;
    public money.SettingsActionHandler actions; //出发事件
    public BaseFragment manager;
    public String defaultKey = StringDecoder.decode("", "");

    public SettingsAdapter(demonstration.RecordList settings, ArrayList<demonstration.RecordList> groups, androidx.fragment.app.FragmentActivity fragment, BaseFragment m, money.SettingsActionHandler actions) {
        // The adapter fills its own RecordList with copyFrom and its own ArrayList with addAll, so
        // the caller's list objects are not the ones held here; the child RecordLists inside
        // groups are still the same objects.
        this.settings = new demonstration.RecordList();
        this.settings.copyFrom(settings);
        this.groups = new ArrayList<>();
        this.groups.addAll(groups);
        this.fragment = fragment;
        this.actions = actions;
        this.manager = m;
        // Taken at construction, so a later theme change is not reflected in this field.
        this.themeColor = theme.ThemeManager.getInstance().themeColorA;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getChildTypeCount() {
        // Child types returned are 1 to 6, and the view system needs each type below this count,
        // so 7 leaves room for 6; type 0 is never returned.
        return 7;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The record's type string picks the layout; any string that matches none of the five
        // decoded values falls through to 6, the plain arrow row.
        father.JetSelf item = getChild(groupPosition, childPosition);
        String type = item.getString(StringDecoder.decode("", ""));
        if (type.equals(StringDecoder.decode("", ""))) {
            return 1;
        }else if (type.equals(StringDecoder.decode("", ""))) {
            return 2;
        }else if (type.equals(StringDecoder.decode("", ""))) {
            return 3;
        }else if (type.equals(StringDecoder.decode("", ""))) {
            return 4;
        }else if (type.equals(StringDecoder.decode("", ""))) {
            return 5;
        }else {
            return 6;
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Because the list recycles rows by child type, a non-null convertView already has the
        // layout and holder created for this same type below.
        int type = getChildType(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater inflater = fragment.getLayoutInflater();
            if (type == 1) {
                convertView = inflater.inflate(R.layout.list_item_setting_center, parent, false);
                convertView.setTag(new TextHolder(convertView));
            }else if (type == 2) {
                convertView = inflater.inflate(R.layout.list_item_setting_switch, parent, false);
                convertView.setTag(new SwitchHolder(convertView));
            }else if (type == 3) {
                convertView = inflater.inflate(R.layout.list_item_setting_check, parent, false);
                convertView.setTag(new CheckHolder(convertView));
            }else if (type == 4) { //커스텀
                convertView = inflater.inflate(R.layout.list_item_setting_custom, parent, false);
                convertView.setTag(new CustomHolder(convertView));
            }else if (type == 5) { //화살표 버전(new)
                convertView = inflater.inflate(R.layout.list_item_setting_arraw_new, parent, false);
                convertView.setTag(new ArrowNewHolder(convertView));
            }else { //화살표 버전
                convertView = inflater.inflate(R.layout.list_item_setting_arraw, parent, false);
                convertView.setTag(new ArrowHolder(convertView));
            }
        }

        father.JetSelf item = getChild(groupPosition, childPosition);
        // getChild returns null for positions outside the data, and then only the row created
        // above is returned.
        if (item != null) {
            if (type == 1) { //중간 문구
                TextHolder holder = (TextHolder) convertView.getTag();
                // A header row shows either the bold title or the subtitle, never both; which one
                // depends on whether this field matches the decoded value.
                if (item.getString(StringDecoder.decode("", "")).equals(StringDecoder.decode("", ""))) {
                    holder.title.setText(item.getString(StringDecoder.decode("", "")));
                    holder.title.setVisibility(View.VISIBLE);
                    holder.subtitle.setVisibility(View.GONE);
                }else {
                    holder.subtitle.setText(item.getString(StringDecoder.decode("", "")));
                    holder.subtitle.setVisibility(View.VISIBLE);
                    holder.title.setVisibility(View.GONE);
                }
            }else if (type == 2) { //스위치 버튼 형태로 하겠읍니다.
                SwitchHolder holder = (SwitchHolder) convertView.getTag();
                String rightContent = item.getString(StringDecoder.decode("", ""));
                // With no right-hand content the two-line container is hidden and the single title
                // is used; otherwise the main and sub titles fill the container.
                if (android.text.TextUtils.isEmpty(rightContent)) {
                    holder.titleContainer.setVisibility(View.GONE);
                    holder.title.setText(item.getString(StringDecoder.decode("", "")));
                }else {
                    holder.titleContainer.setVisibility(View.VISIBLE);
                    holder.mainTitle.setText(item.getString(StringDecoder.decode("", "")));
                    holder.subTitle.setText(rightContent);
                }

                boolean isOn = item.getBoolean(StringDecoder.decode("", ""));
                // setChecked runs before the new listener is attached, so on a recycled row it
                // fires the previous row's listener; the isPressed check below keeps that from
                // applying a setting.
                holder.toggle.setChecked(isOn);
                holder.toggle.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (item == null) {
                            return;
                        }
                        // Only a change made by the user's touch passes; programmatic setChecked
                        // calls during binding leave the button unpressed and return here.
                        if (!compoundButton.isPressed()) { //존나 중요 클릭 리스너를 쓸 때 반드시 써야 돼요.-
                            return;
                        }
                        if (b) {
                            actions.applySetting(fragment, item, true);
                        }else {
                            actions.applySetting(fragment, item, false);
                        }
                    }
                });
            }else if (type == 3) {
                CheckHolder holder = (CheckHolder) convertView.getTag();
                String checkText = item.getString(StringDecoder.decode("", ""));
                holder.title.setText(checkText);
                // The icon is chosen from this field together with the stored preferences, not
                // from any checked state held by the view.
                bindCheckIcon(item.getString(StringDecoder.decode("", "")), checkText, holder.checkIcon);
            }else if (type == 4) { //custom
                CustomHolder holder = (CustomHolder) convertView.getTag();
                holder.title.setText(item.getString(StringDecoder.decode("", "")));

                // Without LinkMovementMethod the ClickableSpans built below would not receive
                // taps.
                holder.content.setMovementMethod(LinkMovementMethod.getInstance());
                SpannableString ss = holder.buildLinkText(item);
                holder.content.setText(ss);
                holder.content.setHighlightColor(theme.ThemeManager.getInstance().themeColorA);
                holder.content.setTag(item);
            }else if (type == 5) { //화살표 버전(new)
                ArrowNewHolder holder = (ArrowNewHolder) convertView.getTag();
                holder.title.setText(item.getString(StringDecoder.decode("", "")));
                bindImage(item.getString(StringDecoder.decode("", "")), holder.value);

                String newDateTips = item.getString(StringDecoder.decode("", ""));
                // The new tip text is shown only when the record provides one, and hidden
                // otherwise so a recycled row does not keep an old tip.
                if (!android.text.TextUtils.isEmpty(newDateTips)) {
                    holder.newTips.setVisibility(View.VISIBLE);
                    holder.newTips.setText(newDateTips);
                }else {
                    holder.newTips.setVisibility(View.GONE);
                }

            }else { //화살표 버전
                ArrowHolder holder = (ArrowHolder) convertView.getTag();
                holder.title.setText(item.getString(StringDecoder.decode("", "")));

                holder.value.setText(item.getString(StringDecoder.decode("", "")));

                // The tip badge needs both this record field to match and the showTips preference
                // to be on; every other case hides it.
                if (item.getString(StringDecoder.decode("", "")).equals(StringDecoder.decode("", ""))) {
                    if (highly.Preferences.getInstance().showTips) {
                        holder.newTips.setVisibility(View.VISIBLE);
                    }else {
                        holder.newTips.setVisibility(View.GONE);
                    }
                }else {
                    holder.newTips.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }

    public final void bindImage(String key, ValueTextView view) {
        TextUtils.isEmpty(key);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // getGroup returns an empty string for an out-of-range position, so such a position gets
        // type 2.
        String group = getGroup(groupPosition);
        if (group.equals(StringDecoder.decode("", ""))) {
            return 1;
        }else {
            return 2;
        }
    }

    @Override
    public int getGroupTypeCount() {
        // Group types returned are 1 and 2, both below this count.
        return 3;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Indexes groups without a bounds check, so the position must be valid.
        return (groups.get(groupPosition)).size();
    }

    @Override
    public int getGroupCount() {
        return settings.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        if (groupPosition >= 0 && groupPosition < getGroupCount()) {
            // Out-of-range positions yield an empty string rather than null.
            return settings.get(groupPosition).getString(StringDecoder.decode("", ""));
        }else {
            return "";
        }
    }

    @Override
    public father.JetSelf getChild(int groupPosition, int childPosition) {
        // Both bounds checks return null instead of throwing, so callers must handle a null
        // record.
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return null;
        }
        demonstration.RecordList group = groups.get(groupPosition);
        if (childPosition < 0 || childPosition >= getChildrenCount(groupPosition)) {
            return null;
        }
        father.JetSelf item = group.get(childPosition);
        return item;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = fragment.getLayoutInflater();
            GroupHolder holder = null;
            // The logo layout and the plain group layout both use GroupHolder; on the plain layout
            // the logo field may come back null, and it is used only for type 1.
            if (getGroupType(groupPosition) == 1) {
                convertView = inflater.inflate(R.layout.list_item_setting_logo, parent, false);
                holder = new GroupHolder(convertView);
            }else if (getGroupType(groupPosition) == 2) {
                convertView = inflater.inflate(R.layout.list_item_setting_group, parent, false);
                holder = new GroupHolder(convertView);
            }
            convertView.setTag(holder);
        }

        GroupHolder holder = (GroupHolder) convertView.getTag();
        String group = getGroup(groupPosition);

        if (getGroupType(groupPosition) == 1) { //버전 나옵니다
            // The logo group shows the version name formatted into the about_version string, and
            // sets the logo only when AppResources has one.
            holder.title.setText(suffer.ResUtils.formatString(R.string.about_version, util.BuildInfo.versionName));
            if (suffer.AppResources.getInstance().logo != null) {
                holder.logo.setImageResource(suffer.AppResources.getInstance().logo.getResId());
            }
        }else if (getGroupType(groupPosition) == 2) {
            //설정 화면 메뉴 이름
            if (group != null) {
                holder.title.setText(group);
            }

            // The first group's title is hidden, and the visibility is set in both branches so a
            // recycled header does not keep the wrong state.
            if (groupPosition == 0) {
                holder.title.setVisibility(View.GONE);
            }else {
                holder.title.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * The key is passed unchanged to onItemClicked on every accepted child click.
     */
    public void setupClicks(ExpandableListView listView, final String key) {
        this.listView = listView;
        this.listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A click too soon after the previous one is dropped and returns false, so the
                // list still handles it by default.
                if (recognize.ClickHelper.isFastClick()) {
                    return false;
                }

                father.JetSelf item = getChild(groupPosition, childPosition);
                if (item == null) {
                    // Returning true consumes a click on a position with no record, so nothing
                    // else acts on it.
                    return true;
                }

                actions.onItemClicked(fragment, item, key);
                // Only records whose field matches this decoded value trigger a full refresh, so
                // views bound from preferences, such as the check icons, redraw after the handler
                // has acted.
                if (item.getString(StringDecoder.decode("", "")).equals(StringDecoder.decode("", ""))) {
                    notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    /**
     * 선택된 항목이면 체크 아이콘을 표시합니다.
     */
    public final void bindCheckIcon(String content, String title, CheckImageView icon) {
        // Each branch sets either the select image or resource 0, which clears the image, so a
        // recycled icon never keeps the previous row's state.
        if (content.equals(StringDecoder.decode("", ""))) {
            // The first three branches compare the stored size type with a decoded value; the next
            // two do the same with the display type.
            String sizeType = Preferences.getInstance().getSizeType();
            if (sizeType.equals(StringDecoder.decode("", ""))) {
                icon.setImageResource(R.mipmap.theme_select2);
            }else {
                icon.setImageResource(0);
            }
        }else if (content.equals(StringDecoder.decode("", ""))) {
            String sizeType2 = Preferences.getInstance().getSizeType();
            if (sizeType2.equals(StringDecoder.decode("", ""))) {
                icon.setImageResource(R.mipmap.theme_select2);
            }else {
                icon.setImageResource(0);
            }
        }else if (content.equals(StringDecoder.decode("", ""))) {
            String sizeType3 = Preferences.getInstance().getSizeType();
            if (sizeType3.equals(StringDecoder.decode("", ""))) {
                icon.setImageResource(R.mipmap.theme_select2);
            }else {
                icon.setImageResource(0);
            }
        }else if (content.equals(StringDecoder.decode("", ""))) {
            String displayType = Preferences.getInstance().getDisplayType();
            if (displayType.equals(StringDecoder.decode("", ""))) {
                icon.setImageResource(R.mipmap.theme_select2);
            }else {
                icon.setImageResource(0);
            }
        }else if (content.equals(StringDecoder.decode("", ""))) {
            String displayType2 = Preferences.getInstance().getDisplayType();
            if (displayType2.equals(StringDecoder.decode("", ""))) {
                icon.setImageResource(R.mipmap.theme_select2);
            }else {
                icon.setImageResource(0);
            }
        }else if (content.equals(StringDecoder.decode("", ""))) {
            // This preference defaults to true when unset, so with nothing stored this row shows
            // as selected and the next one does not.
            boolean open = Preferences.getInstance().getBoolean(StringDecoder.decode("", ""), true);
            if (open) {
                icon.setImageResource(R.mipmap.theme_select2);
            }else {
                icon.setImageResource(0);
            }
        }else if (content.equals(StringDecoder.decode("", ""))) {
            boolean open2 = Preferences.getInstance().getBoolean(StringDecoder.decode("", ""), true);
            // Inverted test: this row is selected when the same kind of boolean preference is
            // false.
            if (!open2) {
                icon.setImageResource(R.mipmap.theme_select2);
            }else {
                icon.setImageResource(0);
            }
        }else {
            // Any other content is compared with the stored time zone turned into a string, e.g. a
            // time zone of 8 gives "8", which selects only the row whose content is "8".
            String themeType = "" + sustain.Preferences.getInstance().getTimeZone();
            if (content.equals(themeType)) {
                icon.setImageResource(R.mipmap.theme_select2);
            }else {
                icon.setImageResource(0);
            }
        }
    }

    public class CustomHolder {
        public TextView title;
        public LinkTextView content;

        public CustomHolder(View view) {
            title = (TextView) view.findViewById(R.id.item_title);
            content = (LinkTextView) view.findViewById(R.id.item_value);
        }

        /**
         * Builds the custom row's text from the Config data entry named by the record; any
         * exception yields an empty SpannableString, so the caller never gets null.
         */
        public final SpannableString buildLinkText(final father.JetSelf item) {

            SpannableString ss = null;
            try {
                String rightKey = item.getString(StringDecoder.decode("", ""));
                String datas = highly.Config.getInstance().data.optString(rightKey);

                // When the text contains the separator, each piece becomes its own clickable span
                // and each separator becomes one newline in the shown text.
                if (datas.contains(StringDecoder.decode("", ""))) {
                    String[] clickList = datas.split(StringDecoder.decode("", ""));

                    // Replacing each separator with one "\n" is what lets the loop advance by
                    // piece length plus one; e.g. pieces "AB" and "CDE" give "AB\nCDE" with spans
                    // [0,2) and [3,6).
                    datas = datas.replace(StringDecoder.decode("", ""), "\n");
                    ss = new SpannableString(datas);
                    int startIndex = 0;
                    int endIndex = 0;
                    for (int i=0; i<clickList.length; i++) {
                        String clickText = clickList[i];
                        endIndex = startIndex + clickText.length();
                        // Every span runs the same start action for this record; the piece's
                        // position only decides which characters react.
                        ss.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(theme.ThemeManager.getInstance().themeColorA);
                                // Spans take the theme colour without an underline, so links look
                                // like coloured text.
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                actions.handleStartAction(fragment, item);
                            }
                        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Offset for "\n"
                        startIndex = endIndex+1;
                    }
                }else {
                    // Without a separator the whole text is one span from 0 to its length.
                    String[] clickList = {datas};

                    ss = new SpannableString(datas);
                    int startIndex = 0;
                    int endIndex = 0;
                    for (int i=0; i<clickList.length; i++) {
                        String clickText = clickList[i];
                        endIndex = startIndex + clickText.length();
                        ss.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(theme.ThemeManager.getInstance().themeColorA);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                actions.handleStartAction(fragment, item);
                            }
                        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Offset for "\n"
                        startIndex = endIndex+1;
                    }
                }
            }catch (Exception exx) {
                // Falls back to empty text when the key or data lookup fails, for example when the
                // Config data is missing.
                ss = new SpannableString("");
            }

            return ss;
        }
    }

    public class ArrowNewHolder {
        public TextView title;
        public TextView newTips;
        public ValueTextView value;

        public ArrowNewHolder(View view) {
            title = (TextView) view.findViewById(R.id.item_title);
            newTips = (TextView) view.findViewById(R.id.new_tips);
            value = (ValueTextView) view.findViewById(R.id.item_value);
        }
    }

    public class ArrowHolder {
        public TextView title;
        public TextView newTips;
        public ValueTextView value;
        public View divider;

        public ArrowHolder(View view) {
            title = (TextView) view.findViewById(R.id.item_title);
            newTips = (TextView) view.findViewById(R.id.new_tips);
            value = (ValueTextView) view.findViewById(R.id.item_value);
            divider = view.findViewById(R.id.divider);
        }
    }

    public class CheckHolder {
        public TextView title;
        public CheckImageView checkIcon;
        public View divider;

        public CheckHolder(View view) {
            title = (TextView) view.findViewById(R.id.item_title);
            checkIcon = (CheckImageView) view.findViewById(R.id.item_value);
            divider = view.findViewById(R.id.divider);
        }
    }

    public class GroupHolder {
        public TextView title;
        public ImageView logo;

        public GroupHolder(View view) {
            title = (TextView) view.findViewById(R.id.item_title);
            logo = (ImageView) view.findViewById(R.id.about_us_logo);
        }
    }

    /**
     * titleContainer holds mainTitle and subTitle and is shown only when the record has right-hand
     * content; title is used when it is hidden.
     */
    public class SwitchHolder {
        public TextView title;
        public CheckBox toggle;
        public android.view.ViewGroup titleContainer;
        public TextView mainTitle;
        public TextView subTitle;
        public View divider;

        public SwitchHolder(View view) {
            title = (TextView) view.findViewById(R.id.item_title);
            toggle = (CheckBox) view.findViewById(R.id.item_value);
            titleContainer = (android.view.ViewGroup) view.findViewById(R.id.item_title_container);
            mainTitle = (TextView) view.findViewById(R.id.item_title_main);
            subTitle = (TextView) view.findViewById(R.id.item_title_sub);
            divider = view.findViewById(R.id.view_divider);
        }
    }

    /**
     * Header rows show exactly one of these two views, chosen in getChildView.
     */
    public class TextHolder {
        public TextView title;
        public TextView subtitle;

        public TextHolder(View view) {
            title = (TextView) view.findViewById(R.id.item_title);
            subtitle = (TextView) view.findViewById(R.id.item_title2);
        }
    }
}
