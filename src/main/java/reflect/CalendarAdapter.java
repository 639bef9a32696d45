/*
 * Feeds a RecyclerView with calendar entries and sorts each entry into one of three row kinds
 * (data, event, vacation) using the item's own flags. getItemViewType returns 1, 2 or 3,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches by holder class
 * to bindData, bindEvent or bindVacation. Each bind method fills the row's text and country icon,
 * then passes the row's alert widgets to setAlert. setAlert compares the item's time with the
 * shared calendar field, picks a background for the impact label and wires clicks to the
 * registered listener. The item list, the calendar and the listener are mutable fields set from
 * outside; the time-based alert visibility applies only once a calendar has been set.
 */
package reflect;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.UserSettings;

import hyh.ph.bn.R;

import java.util.Calendar;
import java.util.List;

/**
 * @description 经济日历的 Adapter
 */
public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and to read colors; set only by the constructor.
     */
    public Context context;
    /**
     * Backing list; null counts as empty. setItems and setData replace it, and updateItem edits it
     * in place.
     */
    public List<operate.CalendarData.CalendarItem> items;
    /**
     * May be null, in which case alert clicks are ignored.
     */
    public OnAlertClickListener listener;

    /**
     * Date the listed items belong to; setAlert takes year, month and day from it. While it is
     * null, the alert title and image keep whatever visibility the recycled view already had.
     */
    public Calendar calendar;

    /**
     * Only stores the context; items stay null, so getItemCount is 0 until setItems or setData is
     * called.
     */
    public CalendarAdapter(Context context) {
        this.context =context;
    }

    /**
     * Compares impact against three decoded strings and the first match wins. A null or empty
     * impact, or no match, leaves both colors untouched, so a recycled view keeps its previous
     * colors. Only the third branch gives title and content different colors.
     */
    public final void setAlertColors(TextView alertTitle, TextView alertContent, String impact){
        if(!TextUtils.isEmpty(impact)){
            if(impact.equals(newly.TextCipher.decode("", ""))){
                newly.TextCipher.decode("", "");
                alertTitle.setTextColor(0xFFFD383F);
                alertContent.setTextColor(0xFFFD383F);
            } else if(impact.equals(newly.TextCipher.decode("", ""))){
                newly.TextCipher.decode("", "");
                alertTitle.setTextColor(0xFF2BBB72);
                alertContent.setTextColor(0xFF2BBB72);
            } else if(impact.equals(newly.TextCipher.decode("", ""))){
                newly.TextCipher.decode("", "");
                alertTitle.setTextColor(0xFFADB2BB);
                alertContent.setTextColor(0xFF000000);
            }
        }
    }

    /**
     * Requires a non-null list and an in-range position, otherwise List.set throws. It notifies
     * the whole data set, so every visible row rebinds, not only this one.
     */
    public void updateItem(int position, operate.CalendarData.CalendarItem item){
        items.set(position,item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions get the default type, which onCreateViewHolder maps to the data
        // layout.
        if (position < 0 || position >= getItemCount()) {
            return super.getItemViewType(position);
        }
        // The flags are checked in the order data, event, vacation, so an item flagged as both
        // data and event becomes a data row. A null item or one with no flag falls through to the
        // default type.
        operate.CalendarData.CalendarItem item = getItem(position);
        if(item!=null){
            if(item.isData()){
                return 1;
            }else if(item.isEvent()){
                return 2;
            }else if(item.isVacation()){
                return 3;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Returns null when the list is null or position is not below its size, so callers must handle
     * a missing item.
     */
    public operate.CalendarData.CalendarItem getItem(int position){
        if(items != null && items.size() > position){
            return items.get(position);
        }
        return null;
    }

    /**
     * Binds an event row. The displayed time is cut to its first five characters, so "09:30:00"
     * becomes "09:30". Shorter values are shown unchanged through string concatenation, which
     * turns null into the text "null".
     */
    public final void bindEvent(EventHolder eventHolder, operate.CalendarData.CalendarItem item, final int position){
        String time;
        if(item.time != null && item.time.length() >= 5){
            time = item.time.substring(0,5);
            eventHolder.time.setText(time);
        }else{
            eventHolder.time.setText(""+item.time);
            time = item.time;
        }
        // The sample text comes from three importance ranges: below 4, exactly 4 and exactly 5.
        // Any other value keeps the default chosen first.
        String rateSample = newly.TextCipher.decode("", "");
        if(item.importance < 4){
            rateSample = newly.TextCipher.decode("", "");
        }else if(item.importance == 4){
            rateSample = newly.TextCipher.decode("", "");
        }else if(item.importance == 5){
            rateSample = newly.TextCipher.decode("", "");
        }
        SpannableString rate = new SpannableString(rateSample);
        // Colors the first importance*2-1 characters with the theme color; importance 3, for
        // example, colors characters 0 to 4. INCLUSIVE_EXCLUSIVE lets text inserted at the start
        // also take the color.
        rate.setSpan(new ForegroundColorSpan(theme.ThemeManager.getInstance().themeColorA),
                0,item.importance*2-1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        eventHolder.rate.setText(rate);
        eventHolder.message.setText(item.title);
        // An empty asset name from countryFlag selects the app's default icon instead of loading a
        // bitmap.
        String countryName =  countryFlag(item.country);
        if(TextUtils.isEmpty(countryName)){
            eventHolder.country.setImageResource(highly.AppConfig.getInstance().getDefaultIcon());
        }else{
            eventHolder.country.setImageBitmap(ah.BitmapUtils.loadAsset(suffer.MainApplication.getInstance(), countryName));
        }
        // The trimmed time, not the raw item.time, is what setAlert parses.
        setAlert(item, eventHolder.alertLayout,eventHolder.alertTitle,eventHolder.alertContent,eventHolder.alertImage,time,position);

    }

    /**
     * Vacation rows show no time or rate; the time is trimmed only so setAlert can parse it.
     */
    public final void bindVacation(VacationHolder vacationHolder, operate.CalendarData.CalendarItem item, final int position){
        String time;
        if(item.time != null && item.time.length() >= 5){
            time = item.time.substring(0,5);
        }else{
            time = item.time;
        }
        vacationHolder.message.setText(item.title);
        String countryName =  countryFlag(item.country);
        if(TextUtils.isEmpty(countryName)){
            vacationHolder.country.setImageResource(highly.AppConfig.getInstance().getDefaultIcon());
        }else{
            vacationHolder.country.setImageBitmap(ah.BitmapUtils.loadAsset(suffer.MainApplication.getInstance(), countryName));
        }
        setAlert(item, vacationHolder.alertLayout,vacationHolder.alertTitle,vacationHolder.alertContent,vacationHolder.alertImage,time,position);

    }

    /**
     * Shared by all three row kinds. It sets alert visibility from the item's time, shows or
     * clears the impact label, picks its background and the alert status text, and installs the
     * click handler.
     */
    public final void setAlert(final operate.CalendarData.CalendarItem item, RelativeLayout alertLayout, TextView alertTitle, TextView alertContent, ImageView alertImage, String time, final int pos){
        if(calendar!=null){
            // The target moment is built from the calendar's date plus the item's hour and minute.
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            int hour = 0;
            int minute = 0;
            // If hour parses but minute does not, the hour is kept and minute becomes 0, so
            // "09:xx" gives 09:00. If hour fails, both stay 0.
            if(time != null && time.contains(newly.TextCipher.decode("", ""))){
                String h = time.split(newly.TextCipher.decode("", ""))[0];
                String m = time.split(newly.TextCipher.decode("", ""))[1];
                try{
                    hour = Integer.parseInt(h);
                    minute = Integer.parseInt(m);
                }catch (Exception e){
                    // 解析失败时分钟按 0 处理
                    minute = 0;
                }
            }
            // Starts from the current instant, and set() replaces only year through minute, so
            // seconds and milliseconds stay those of now. With now at 09:29:40 and an item at
            // 09:30, the target is 09:30:40, which is later, so the alert is shown.
            Calendar calendarBefore = Calendar.getInstance();
            calendarBefore.set(year, month, day, hour, minute);
            // Title and image are shown only for a moment strictly in the future; past or equal
            // hides them.
            if(Calendar.getInstance().getTimeInMillis() < calendarBefore.getTimeInMillis()){
                alertTitle.setVisibility(View.VISIBLE);
                alertImage.setVisibility(View.VISIBLE);
            }else{
                alertTitle.setVisibility(View.GONE);
                alertImage.setVisibility(View.GONE);
            }
        }
        // The label is shown only for a non-empty impact other than the impact_4 and impact_5
        // strings. Otherwise item.impact is overwritten with "", which changes the shared item for
        // later binds and for the listener.
        if(!TextUtils.isEmpty(item.impact)
                && !item.impact.equals(suffer.MainApplication.getStringRes(R.string.finance_calendar_alert_impact_4))
                && !item.impact.equals(suffer.MainApplication.getStringRes(R.string.finance_calendar_alert_impact_5))){
            alertContent.setVisibility(View.VISIBLE);
        }else{
            item.impact = "";
            alertContent.setVisibility(View.GONE);
        }
        alertContent.setText(item.impact);
        // The color scheme decides which of the green and red backgrounds impact_2 gets; impact_3
        // always gets the other one.
        String app = UserSettings.getInstance().getColorScheme();
        if(item.impact.equals(suffer.MainApplication.getStringRes(R.string.finance_calendar_alert_impact_1))){
            alertContent.setBackgroundResource(R.drawable.bg_calendar_item_yellow);
        }else if(item.impact.equals(suffer.MainApplication.getStringRes(R.string.finance_calendar_alert_impact_2))){
            if(app.equals(newly.TextCipher.decode("", ""))){
                alertContent.setBackgroundResource(R.drawable.bg_calendar_item_green);
            }else{
                alertContent.setBackgroundResource(R.drawable.bg_calendar_item_red);
            }
        }else if(item.impact.equals(suffer.MainApplication.getStringRes(R.string.finance_calendar_alert_impact_3))){
            if(app.equals(newly.TextCipher.decode("", ""))){
                alertContent.setBackgroundResource(R.drawable.bg_calendar_item_red);
            }else{
                alertContent.setBackgroundResource(R.drawable.bg_calendar_item_green);
            }
        }else{
            // Covers impacts cleared to "" above as well as any text matching none of the three
            // strings.
            alertContent.setBackgroundResource(R.drawable.bg_calendar_item_gray);
        }

        // alertType must not be null here. A match with the decoded value shows the not-remind
        // status with the disabled icon. Any other type looks up its display name in the
        // AlertSettings option map keyed by alertType.
        if(item.alertType.equals(newly.TextCipher.decode("", ""))){
            alertTitle.setText(suffer.MainApplication.getStringRes(R.string.finance_calendar_alert_status_not_remind));
            alertTitle.setTextColor(context.getResources().getColor(R.color.color_b));
            alertImage.setImageResource(R.mipmap.icon_alert_calendar_disable);
        }else{
            alertTitle.setText((CharSequence) highway.AlertSettings.getInstance().getOptionNames().get(item.alertType));
            alertTitle.setTextColor(context.getResources().getColor(R.color.color_k));
            alertImage.setImageResource(R.mipmap.icon_alert_calendar_enable);
        }
        // A new handler is made on every bind, capturing pos and item as they were at bind time.
        // The listener field is read only when clicked, so a listener set later is still used.
        alertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAlertClick(pos, item);
                }
            }
        });
    }

    /**
     * Matches by substring in a fixed order and returns the first hit, so an earlier key found
     * inside a later country's text takes priority. FLAG_17 accepts either of two keys. Empty
     * input or no match returns "".
     */
    public final String countryFlag(String country){
        if(TextUtils.isEmpty(country)){
            return "";
        }
        if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_1;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_2;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_3;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_4;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_5;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_6;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_7;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_8;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_9;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_10;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_11;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_12;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_13;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_14;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_15;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_16;
        }else if(country.contains(newly.TextCipher.decode("", ""))
                || country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_17;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_18;

        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_19;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_20;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_21;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_22;
        }else if(country.contains(newly.TextCipher.decode("", ""))){
            return nervous.CountryFlags.FLAG_23;
        }
        return "";
    }

    /**
     * Only this bind method guards against a null item; it returns early and leaves the recycled
     * view's old contents.
     */
    public final void bindData(final DataHolder dataHolder, final operate.CalendarData.CalendarItem item,final int pos){
        if(item == null){
            return;
        }
        String time;
        if(item.time != null && item.time.length() >= 5){
            time = item.time.substring(0,5);
            dataHolder.time.setText(time);
        }else{
            dataHolder.time.setText(""+item.time);
            time = item.time;
        }
        // Rate text and span follow the same rules as in bindEvent.
        String rateSample = newly.TextCipher.decode("", "");
        if(item.importance < 4){
            rateSample = newly.TextCipher.decode("", "");
        }else if(item.importance == 4){
            rateSample = newly.TextCipher.decode("", "");
        }else if(item.importance == 5){
            rateSample = newly.TextCipher.decode("", "");
        }
        SpannableString rate = new SpannableString(rateSample);
        rate.setSpan(new ForegroundColorSpan(theme.ThemeManager.getInstance().themeColorA),
                0,item.importance*2-1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        dataHolder.rate.setText(rate);
        // Colors description and pubValue from valueImpact. The next line then overrides pubValue
        // with themeColorB, so only description keeps the impact color.
        setAlertColors(dataHolder.description, dataHolder.pubValue, item.valueImpact);
        int color = theme.ThemeManager.getInstance().themeColorB;
        dataHolder.pubValue.setTextColor(color);
        // item.unit must be non-null. When it contains the decoded marker, a decoded suffix is
        // appended to the indicator text.
        if( item.unit.contains(newly.TextCipher.decode("", ""))){
            dataHolder.message.setText(item.indicator + newly.TextCipher.decode("", ""));
        }else{
            dataHolder.message.setText( item.indicator);
        }

        // Only an exactly empty string is replaced with the decoded placeholder; null passes
        // straight to setText. The same rule applies to all three values.
        String lastValue = "".equals(item.lastValue) ? newly.TextCipher.decode("", "") : item.lastValue;
        dataHolder.lastValue.setText(lastValue);
        String previousValue = "".equals(item.previousValue) ? newly.TextCipher.decode("", "") : item.previousValue;
        dataHolder.preValue.setText(previousValue);
        String publishedValue = "".equals(item.publishedValue) ? newly.TextCipher.decode("", "") : item.publishedValue;
        dataHolder.pubValue.setText(publishedValue);
        String countryName =  countryFlag(item.country);
        if(TextUtils.isEmpty(countryName)){
            dataHolder.country.setImageResource(highly.AppConfig.getInstance().getDefaultIcon());
        }else{
            dataHolder.country.setImageBitmap(ah.BitmapUtils.loadAsset(suffer.MainApplication.getInstance(), countryName));
        }
        setAlert(item, dataHolder.alertLayout,dataHolder.alertTitle,dataHolder.alertContent,dataHolder.alertImage,time,pos);

    }

    /**
     * Keeps the caller's list reference, so the caller's later changes reach the adapter without a
     * notify.
     */
    public void setItems(List<operate.CalendarData.CalendarItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Copies into a new ArrayList, so later changes to the caller's list do not reach the adapter
     * until it is set again; null clears the rows.
     */
    public void setData(List<? extends operate.CalendarData.CalendarItem> data) {
        setItems(data == null ? null : new java.util.ArrayList<operate.CalendarData.CalendarItem>(data));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item may be null when position is out of range; only bindData checks for that.
        final operate.CalendarData.CalendarItem item = getItem(position);
        if (holder instanceof DataHolder) {
            bindData((DataHolder) holder, item,position);
        } else if (holder instanceof EventHolder) {
            bindEvent((EventHolder) holder, item,position);
        }else if (holder instanceof VacationHolder) {
            bindVacation((VacationHolder) holder, item,position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cases 1 to 3 match getItemViewType. Any other type, including the default from super,
        // falls back to the data layout.
        switch (viewType) {
            case 1:
                return new DataHolder(View.inflate(context, R.layout.item_calendar_data_new, null));
            case 2:
                return new EventHolder(View.inflate(context, R.layout.item_calendar_event_new, null));
            case 3:
                return new VacationHolder(View.inflate(context, R.layout.item_calendar_vacation_new, null));
            default:
                return new DataHolder(View.inflate(context, R.layout.item_calendar_data_new, null));
        }

    }

    /**
     * Views are looked up once, when the row is created, and reused on every rebind. The alert
     * widget ids are the same in all three layouts, so setAlert can work with any holder.
     */
    public static class DataHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public TextView description;
        public TextView rate;
        public TextView message;
        public TextView lastValue;
        public TextView preValue;
        public TextView pubValue;
        public ImageView country;

        public RelativeLayout  alertLayout;
        public TextView alertTitle;
        public TextView alertContent;
        public ImageView alertImage;

        public DataHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.tv_time);
            description = (TextView) view.findViewById(R.id.tv_description);
            rate = (TextView) view.findViewById(R.id.rate13);
            message = (TextView) view.findViewById(R.id.tv_message);
            lastValue = (TextView) view.findViewById(R.id.tv_last_value);
            preValue = (TextView) view.findViewById(R.id.tv_pre_value);
            pubValue = (TextView) view.findViewById(R.id.tv_pub_value);
            country = (ImageView) view.findViewById(R.id.iv_country);
            alertLayout = (RelativeLayout ) view.findViewById(R.id.tv_alert_layout);
            alertTitle = (TextView) view.findViewById(R.id.tv_alert_title);
            alertContent = (TextView) view.findViewById(R.id.tv_alert_content);
            alertImage = (ImageView) view.findViewById(R.id.tv_alert_image);
        }
    }

    /**
     * Holds the same views as DataHolder except description and the three value fields.
     */
    public static class EventHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public TextView rate;
        public TextView message;
        public ImageView country;

        public RelativeLayout  alertLayout;
        public TextView alertTitle;
        public TextView alertContent;
        public ImageView alertImage;

        public EventHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.tv_time);
            rate = (TextView) view.findViewById(R.id.rate13);
            message = (TextView) view.findViewById(R.id.tv_message);
            country = (ImageView) view.findViewById(R.id.iv_country);
            alertLayout = (RelativeLayout ) view.findViewById(R.id.tv_alert_layout);
            alertTitle = (TextView) view.findViewById(R.id.tv_alert_title);
            alertContent = (TextView) view.findViewById(R.id.tv_alert_content);
            alertImage = (ImageView) view.findViewById(R.id.tv_alert_image);
        }
    }

    /**
     * Has no time or rate views; only the message, country icon and alert widgets are bound.
     */
    public static class VacationHolder extends RecyclerView.ViewHolder {
        public TextView message;
        public ImageView country;

        public RelativeLayout  alertLayout;
        public TextView alertTitle;
        public TextView alertContent;
        public ImageView alertImage;

        public VacationHolder(View view) {
            super(view);
            message = (TextView) view.findViewById(R.id.tv_message);
            country = (ImageView) view.findViewById(R.id.iv_country);

            alertLayout = (RelativeLayout ) view.findViewById(R.id.tv_alert_layout);
            alertTitle = (TextView) view.findViewById(R.id.tv_alert_title);
            alertContent = (TextView) view.findViewById(R.id.tv_alert_content);
            alertImage = (ImageView) view.findViewById(R.id.tv_alert_image);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * 按事件开始前剩余的分钟数返回档次：
     * 5分钟内为 2，10分钟内为 3，30分钟内为 4，其余为 5。
     */
    public int getAlertLevel(Calendar now, Calendar eventDate, String time){
        // Trims and parses time the same way setAlert does. It then writes the date and that time
        // into eventDate, which changes the caller's Calendar, and keeps eventDate's own seconds
        // and milliseconds.
        if (time != null && time.length() >= 5) {
            time = time.substring(0, 5);
        }
        int year = eventDate.get(Calendar.YEAR);
        int month = eventDate.get(Calendar.MONTH);
        int day = eventDate.get(Calendar.DATE);
        int hour = 0;
        int minute = 0;
        if (time != null && time.contains(newly.TextCipher.decode("", ""))) {
            String h = time.split(newly.TextCipher.decode("", ""))[0];
            String m = time.split(newly.TextCipher.decode("", ""))[1];
            try {
                hour = Integer.parseInt(h);
                minute = Integer.parseInt(m);
            } catch (Exception e) {
                // 解析失败时分钟按 0 处理
                minute = 0;
            }
        }
        eventDate.set(year, month, day, hour, minute);

        long diff = eventDate.getTimeInMillis() - now.getTimeInMillis();
        // Integer division truncates toward zero. 7 minutes 59 seconds gives 7, so level 3; -30
        // seconds gives 0, and every past time gives level 2.
        long minutes = diff / (1000 * 60);

        if (minutes < 5) {
            return 2;
        }

        if (minutes < 10) {
            return 3;
        }

        if (minutes < 30) {
            return 4;
        }

        return 5;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setListener(OnAlertClickListener listener) {
        this.listener = listener;
    }

    /**
     * Affects only rows bound afterwards; no notify is issued, so visible rows keep their old
     * alert visibility until rebound.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Receives the position and item captured when the row was last bound.
     */
    public interface OnAlertClickListener {
       void onAlertClick(int position, operate.CalendarData.CalendarItem item);
    }

}
