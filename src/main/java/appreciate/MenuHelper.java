/*
 * Builds the lists of menu, home and chart-tab entries for the app's screens and routes a tapped
 * entry to the screen or web page it names. The static load methods read JSON arrays from the
 * shared ConfigManager config and turn them into RecordList entries through parseItems. The build
 * methods assemble fixed entries from string resources and MenuIcons, choosing entries by login
 * state, account type, the compactMenu flag and the tracking switch. handleMenuClick reads an
 * entry's type and action and passes it to handleAction or handleItemAction, which check the
 * account type before opening a screen through Navigator or an in-app page through openPage. The
 * static fields weekend, weekendChecked and actionTaken are shared by every instance.
 */
package appreciate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import consciousness.complete.everyone.dozen.PerformCultureActivity;

import department.LoadingDialog;

import encourage.narrow.great.perspective.EatBlack;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.AccountManager;
import highly.ConfigManager;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

/**
 * 菜单项的构建与点击处理
 */
public class MenuHelper {

    /**
     * Dialog created by showProgress and cleared by dismissDialog; null whenever no request
     * started by the risk-assessment branch of handleAction is in progress.
     */
    public LoadingDialog progressDialog;
    /**
     * Activity that received the last accepted click; assigned by handleMenuClick before dispatch,
     * and only when the rapid-tap guard lets the click through.
     */
    public FragmentActivity hostActivity;
    /**
     * Cached result of isWeekend, meaningful only after weekendChecked has become true; static, so
     * every instance and every call of loadItemsByWeekday sees the same value.
     */
    public static boolean weekend;
    /**
     * Set to true by openPage and openDefaultPage just before the page helper is started; static,
     * so other code can read it without holding a MenuHelper instance.
     */
    public static boolean actionTaken;
    /**
     * Guards the one-time weekend check in loadItemsByWeekday; once true it is not reset by any
     * code here, so the weekday or weekend choice holds for the rest of the process.
     */
    public static boolean weekendChecked;


    /**
     * No setup is done here; progressDialog and hostActivity start as null until showProgress or
     * handleMenuClick assigns them.
     */
    public MenuHelper() {
    }

    /**
     * Reads one JSON array from the shared ConfigManager config under a decoded key. optJSONArray
     * yields null when the key is absent or holds a non-array value, and both that case and an
     * empty array return a new empty RecordList, so callers never receive null.
     */
    public static demonstration.RecordList loadSavedItems() {
        JSONArray array = ConfigManager.getInstance().config.optJSONArray(newly.StringDecoder.decode("",""));
        return array != null && array.length() > 0 ? parseItems(array) : new demonstration.RecordList();
    }

    /**
     * Same read-and-parse pattern as loadSavedItems, using its own decoded key; a missing,
     * non-array or empty value gives an empty RecordList rather than null.
     */
    public static demonstration.RecordList loadCachedItems() {
        JSONArray array = ConfigManager.getInstance().config.optJSONArray(newly.StringDecoder.decode("",""));
        return array != null && array.length() > 0 ? parseItems(array) : new demonstration.RecordList();
    }

    // 周末与工作日读取不同的配置列表
    public static demonstration.RecordList loadItemsByWeekday() {
        // The day of week is looked up only on the first call; later calls reuse the stored
        // weekend flag even if the calendar day has changed since then.
        if (!weekendChecked) {
            weekendChecked = true;
            weekend = isWeekend();
        }
        // The weekend flag picks which of two decoded config keys is read; the null and empty
        // handling afterwards is the same for both keys, ending in an empty RecordList.
        JSONArray array = weekend ? ConfigManager.getInstance().config.optJSONArray(newly.StringDecoder.decode("","")) : ConfigManager.getInstance().config.optJSONArray(newly.StringDecoder.decode("",""));
        return array != null && array.length() > 0 ? parseItems(array) : new demonstration.RecordList();
    }

    /**
     * Reads the list used by loadItems when the alternate-list switch is off; an absent or empty
     * array gives an empty RecordList.
     */
    public static demonstration.RecordList loadStoredItems() {
        JSONArray array = ConfigManager.getInstance().config.optJSONArray(newly.StringDecoder.decode("",""));
        return array != null && array.length() > 0 ? parseItems(array) : new demonstration.RecordList();
    }


    /**
     * Chooses the data source through ConfigManager.useAlternateList: true routes to the weekday
     * or weekend split, false to the single stored list.
     */
    public static demonstration.RecordList loadItems() {
        return ConfigManager.getInstance().useAlternateList() ? loadItemsByWeekday() : loadStoredItems();
    }


    /**
     * Takes the current time in the device's default time zone and tests the Calendar day-of-week
     * field. Calendar numbers SUNDAY as 1 and SATURDAY as 7, so a field value of 7 or 1 returns
     * true and any of 2 to 6 returns false.
     */
    public static boolean isWeekend() {
        final long date = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        // Logs the raw day-of-week number before the test, which lets the weekend choice be
        // checked against device time in the log.
        Log.i(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("","")+ c.get(Calendar.DAY_OF_WEEK));
        return c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }


    /**
     * Instance version of the same config read; it touches no instance state, so it behaves the
     * same whichever MenuHelper calls it.
     */
    public demonstration.RecordList loadBackupItems() {
        JSONArray array = ConfigManager.getInstance().config.optJSONArray(newly.StringDecoder.decode("",""));
        return array != null && array.length() > 0 ? parseItems(array) : new demonstration.RecordList();
    }

    /**
     * Another config-backed list read with its own decoded key; an absent, non-array or empty
     * value yields an empty RecordList.
     */
    public demonstration.RecordList loadFallbackItems() {
        JSONArray array = ConfigManager.getInstance().config.optJSONArray(newly.StringDecoder.decode("",""));
        return array != null && array.length() > 0 ? parseItems(array) : new demonstration.RecordList();
    }

    /**
     * Static list read used by loadItemsOrDefault when the alternate-list switch is on; an absent
     * or empty array gives an empty RecordList.
     */
    public static demonstration.RecordList loadLocalItems() {
        JSONArray array = ConfigManager.getInstance().config.optJSONArray(newly.StringDecoder.decode("",""));
        return array != null && array.length() > 0 ? parseItems(array) : new demonstration.RecordList();
    }

    /**
     * Two-way source choice: with ConfigManager.useAlternateList true it delegates to
     * loadLocalItems, otherwise it reads its own decoded key, with the same empty-list result for
     * a missing or empty array.
     */
    public demonstration.RecordList loadItemsOrDefault() {
        if (ConfigManager.getInstance().useAlternateList()) {
            return loadLocalItems();
        }
        JSONArray array = ConfigManager.getInstance().config.optJSONArray(newly.StringDecoder.decode("",""));
        return array != null && array.length() > 0 ? parseItems(array) : new demonstration.RecordList();
    }

    /**
     * Plain delegation to loadSavedItems, so both methods always return the same list for the same
     * config.
     */
    public static demonstration.RecordList loadDefaultItems() {
        return loadSavedItems();
    }

    /**
     * Converts each config JSON object into a JetSelf entry in array order. Entries that are not
     * objects or fail the keep test are skipped, so the result can be shorter than the input; it
     * is never null. Example: an array of three where index 1 is a number and index 2 fails the
     * keep test yields a list of one entry.
     */
    public static demonstration.RecordList parseItems(JSONArray array) {
        demonstration.RecordList items = new demonstration.RecordList();

        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            // optJSONObject returns null for any element that is not a JSON object (number,
            // string, nested array), so such elements are dropped instead of raising an exception.
            if (obj == null) continue;

            // The value is read before the keep test but stored only after it, so a skipped entry
            // contributes nothing to the result.
            String num = obj.optString(newly.StringDecoder.decode("",""));
            // Keep test: the entry stays when its boolean flag is true, or when a string field
            // equals a decoded constant; an object lacking both reads the flag as false and the
            // string as empty.
            if (!obj.optBoolean(newly.StringDecoder.decode("","") ) && !newly.StringDecoder.decode("","")
                    .equals(obj.optString(newly.StringDecoder.decode("",""))))
                continue;

            // A new JetSelf per kept object, so later changes to one entry do not touch another;
            // it is filled by key and added at the end of the loop body.
            father.JetSelf item = new father.JetSelf();
            item.put(newly.StringDecoder.decode("",""), num);
            item.put(newly.StringDecoder.decode("",""), obj.optString(newly.StringDecoder.decode("","")));
            item.putBoolean(newly.StringDecoder.decode("",""), obj.optBoolean(newly.StringDecoder.decode("","")));
            item.putBoolean(newly.StringDecoder.decode("",""), obj.optBoolean(newly.StringDecoder.decode("","")));
            // The language from AccountManager chooses which of two JSON fields fills the display
            // text; any language other than the decoded one takes the second field.
            if (AccountManager.getInstance().getLanguage().equals(newly.StringDecoder.decode("","")))
                item.put(newly.StringDecoder.decode("",""), obj.optString(newly.StringDecoder.decode("","")));
            else
                item.put(newly.StringDecoder.decode("",""), obj.optString(newly.StringDecoder.decode("","")));
            // When a particular JSON field is non-empty, the entry gets a language-chosen value
            // plus an extra field; when that field is empty, a single fallback field fills the
            // same slot instead.
            if (obj.optString(newly.StringDecoder.decode("","")).length() > 0)
            {
                // Inside this branch the matching language wins first; otherwise a non-empty
                // secondary field is preferred, and only when that is empty too does the last
                // field fill the slot.
                if (AccountManager.getInstance().getLanguage().equals(newly.StringDecoder.decode("","")))
                    item.put(newly.StringDecoder.decode("",""), obj.optString(newly.StringDecoder.decode("","")));
                else if (obj.optString(newly.StringDecoder.decode("","")).length() > 0)
                    item.put(newly.StringDecoder.decode("",""), obj.optString(newly.StringDecoder.decode("","")));
                else
                    item.put(newly.StringDecoder.decode("",""), obj.optString(newly.StringDecoder.decode("","")));
                // Written only on the non-empty branch, so entries parsed from objects without
                // that field lack this key entirely.
                item.put(newly.StringDecoder.decode("",""), obj.optString(newly.StringDecoder.decode("","")));
            }
            else
                item.put(newly.StringDecoder.decode("",""), obj.optString(newly.StringDecoder.decode("","")));
            // These last two fields are copied for every kept object regardless of language or the
            // branch above; optString stores an empty string when the JSON lacks them.
            item.put(newly.StringDecoder.decode("",""), obj.optString(newly.StringDecoder.decode("","")));
            item.put(newly.StringDecoder.decode("",""), obj.optString(newly.StringDecoder.decode("","")));
            // Added in input order, so list position follows the config array's order minus the
            // skipped elements.
            items.addItem(item);
        }
        return items;
    }

    /**
     * Builds the home header entries. The recommend entry, tagged with the int 16, is always
     * first; a second entry tagged 14 is added only for an account type other than 0 with at least
     * one favorite. Example: account type 1 with three favorites gives two entries; account type 0
     * gives one.
     */
    public static demonstration.RecordList buildHomeItems() {
        demonstration.RecordList items = new demonstration.RecordList();
        father.JetSelf recommend = new father.JetSelf();
        recommend.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.home_recommend_text));
        recommend.putInt(newly.StringDecoder.decode("",""), 16);
        items.addItem(recommend);

        // Both conditions must hold: account type 0 or an empty favorites list leaves only the
        // recommend entry.
        if (AccountManager.getInstance().getAccountType() != 0 && highway.WatchlistManager.getInstance().favorites.size() > 0) {
            father.JetSelf self = new father.JetSelf();
            self.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.home_self_text));
            self.putInt(newly.StringDecoder.decode("",""), 14);
            items.addItem(self);
        }
        return items;
    }

    /**
     * Returns five chart tabs in a fixed order, each with three string fields, one of them the tab
     * title from resources; nothing here depends on account or config state, so every call yields
     * the same five entries.
     */
    public demonstration.RecordList buildChartTabs() {
        demonstration.RecordList items = new demonstration.RecordList();

        father.JetSelf kline = new father.JetSelf();
        kline.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        kline.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.chart_tab_kline));
        kline.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        items.addItem(kline);

        father.JetSelf analysis = new father.JetSelf();
        analysis.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        analysis.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.chart_tab_analysis));
        analysis.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        items.addItem(analysis);

        father.JetSelf detail = new father.JetSelf();
        detail.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        detail.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.chart_tab_data));
        detail.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        items.addItem(detail);

        father.JetSelf intro = new father.JetSelf();
        intro.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        intro.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.chart_tab_des));
        intro.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        items.addItem(intro);


        father.JetSelf qa = new father.JetSelf();
        qa.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        qa.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.chart_tab_question));
        qa.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        items.addItem(qa);

        return items;
    }

    /**
     * Builds the side menu for the given login state; with AccountManager.compactMenu set it
     * returns buildShortMenu instead. Example counts: logged in, account type 2, compactMenu off,
     * tracking on gives seven entries; logged out with tracking off gives six.
     */
    public List<father.JetSelf> buildMenu(boolean isLogin) {
        // This early return means the rest of the method runs only while compactMenu is false at
        // the time of the call.
        if (AccountManager.getInstance().compactMenu) {
            return buildShortMenu();
        }
        List<father.JetSelf> items = new ArrayList<>();

        // The trade-demo entry is the first item in every non-compact menu, logged in or not.
        father.JetSelf it1 = new father.JetSelf();
        it1.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        it1.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        it1.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.main_trade_demo_title));
        it1.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.mainTradeDemo);
        items.add(it1);


        // Logged-in users get account and tool entries; logged-out users get the informational set
        // in the else branch.
        if (isLogin) {
            // Account type 2 puts the calculator second; any other logged-in type puts the
            // account-update entry there instead.
            if (AccountManager.getInstance().getAccountType() == 2) {
                father.JetSelf it2 = new father.JetSelf();
                it2.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it2.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.calculator));
                it2.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it2.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.calculator);
                items.add(it2);

            } else {
                father.JetSelf it2 = new father.JetSelf();
                it2.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it2.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.account_update));
                it2.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it2.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.accountUpdate);
                items.add(it2);
            }
            // These two entries (app index, then invite rebate) are added for every logged-in user
            // after the type-specific second entry.
            father.JetSelf it3 = new father.JetSelf();
            it3.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            it3.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.activity_index_app_title));
            it3.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            it3.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.appIndex);
            items.add(it3);

            father.JetSelf it4 = new father.JetSelf();
            it4.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            it4.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.invite_rebate));
            it4.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            it4.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.inviteRebate);
            items.add(it4);


            // Checked again at build time; under this branch the warning and tracking entries are
            // followed by a type-dependent entry that swaps calculator and account update the
            // other way round from the one added earlier.
            if (AccountManager.getInstance().compactMenu)
            {
                father.JetSelf it6 = new father.JetSelf();
                it6.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it6.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.warning_title_type1));
                it6.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it6.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.warning);
                items.add(it6);

                // The tracking entry depends on ConfigManager.isTrackingEnabled, read at build
                // time, so a menu built before the switch changes keeps its old shape.
                if (ConfigManager.getInstance().isTrackingEnabled()) {
                    father.JetSelf synth = new father.JetSelf();
                    synth.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                    synth.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.real_time_tracking));
                    synth.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                    synth.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.realTimeTracking);
                    items.add(synth);
                }

                if (AccountManager.getInstance().getAccountType() == 2) {
                    father.JetSelf it9 = new father.JetSelf();
                    it9.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                    it9.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.account_update));
                    it9.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                    it9.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.accountUpdate);
                    items.add(it9);
                } else {
                    father.JetSelf it10 = new father.JetSelf();
                    it10.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                    it10.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.calculator));
                    it10.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                    it10.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.calculator);
                    items.add(it10);
                }
            }
            else
            {
                // Without compactMenu, logged-in users get the position and warning entries, then
                // tracking when enabled.
                father.JetSelf it5 = new father.JetSelf();
                it5.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it5.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.position_my_title1));
                it5.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it5.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.myPosition);
                items.add(it5);

                father.JetSelf it6 = new father.JetSelf();
                it6.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it6.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.warning_title_type1));
                it6.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it6.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.warning);
                items.add(it6);

                if (ConfigManager.getInstance().isTrackingEnabled()) {
                    father.JetSelf synth = new father.JetSelf();
                    synth.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                    synth.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.real_time_tracking));
                    synth.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                    synth.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.realTimeTracking);
                    items.add(synth);
                }
            }
            }
        else {
            // Logged-out menu: about, app index, help center, calendar and news are added
            // unconditionally in this order, followed by tracking when enabled.
            father.JetSelf it7 = new father.JetSelf();
            it7.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            it7.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.about_our));
            it7.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            it7.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.aboutUs);
            items.add(it7);

            father.JetSelf it8 = new father.JetSelf();
            it8.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("", ""));
            it8.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.activity_index_app_title));
            it8.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            it8.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.appIndex);
            items.add(it8);

            father.JetSelf it9 = new father.JetSelf();
            it9.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            it9.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.help_center));
            it9.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            // The help entry carries a URL value plus one more field, unlike the other entries
            // here, which carry only type, title, action and icon.
            String helpUrl = newly.StringDecoder.decode("","");
            it9.put(newly.StringDecoder.decode("",""), helpUrl);
            it9.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            it9.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.helpCenter);
            items.add(it9);

            father.JetSelf it10 = new father.JetSelf();
            it10.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            it10.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.calendar_1));
            it10.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            it10.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.calendar);
            items.add(it10);

            father.JetSelf it11 = new father.JetSelf();
            it11.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            it11.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.industry_news));
            it11.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            it11.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.flash);
            items.add(it11);

            // Tracking is offered even when logged out; the click path in handleAction checks
            // login before opening it.
            if (ConfigManager.getInstance().isTrackingEnabled()) {
                father.JetSelf synth = new father.JetSelf();
                synth.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                synth.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.real_time_tracking));
                synth.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                synth.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.realTimeTracking);
                items.add(synth);
            }
        }
        return items;
    }

    /**
     * Compact menu used when AccountManager.compactMenu is set: six fixed entries in order, plus
     * tracking when enabled, so six or seven entries.
     */
    public List<father.JetSelf> buildShortMenu() {
        List<father.JetSelf> items = new ArrayList<>();

        father.JetSelf position = new father.JetSelf();
        position.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        position.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.position_my_title1));
        position.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        position.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.myPosition);
        items.add(position);


        father.JetSelf referral = new father.JetSelf();
        referral.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        referral.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.invite_rebate));
        referral.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        referral.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.inviteRebate);
        items.add(referral);


        father.JetSelf it3 = new father.JetSelf();
        it3.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        it3.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.account_update));
        it3.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        it3.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.accountUpdate);
        items.add(it3);

        father.JetSelf it = new father.JetSelf();
        it.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        it.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.ut_depos));
        it.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        // The deposit entry takes a value read from the shared config; optString gives an empty
        // string when the key is missing, so the entry always has the field.
        String newStatus = ConfigManager.getInstance().config.optString(newly.StringDecoder.decode("",""));
        it.put(newly.StringDecoder.decode("",""), newStatus);
        it.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        it.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.utDepos);
        items.add(it);

        father.JetSelf digitalTransform = new father.JetSelf();
        digitalTransform.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        digitalTransform.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.activity_index_app_title));
        digitalTransform.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        digitalTransform.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.appIndex);
        items.add(digitalTransform);

        father.JetSelf intelStrategyMenuItem = new father.JetSelf();
        intelStrategyMenuItem.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        intelStrategyMenuItem.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.warning_title_type1));
        intelStrategyMenuItem.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        intelStrategyMenuItem.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.warning);
        items.add(intelStrategyMenuItem);

        if (ConfigManager.getInstance().isTrackingEnabled()) {
            father.JetSelf synth = new father.JetSelf();
            synth.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            synth.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.real_time_tracking));
            synth.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            synth.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.realTimeTracking);
            items.add(synth);
        }

        return items;
    }

    /**
     * A false vip flag returns buildBasicMenu. For vip users, three trade entries come first, then
     * exactly two entries chosen by account type and compactMenu, then thirteen fixed entries, so
     * every vip menu holds eighteen entries in an order that depends only on the branch taken.
     */
    public List<father.JetSelf> buildFullMenu(boolean vip) {
        if (!vip) {
            return buildBasicMenu();
        }

        List<father.JetSelf> items = new ArrayList<>();


        father.JetSelf account = new father.JetSelf();
        account.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        account.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.my_pending));
        account.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        account.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.myPending);
        items.add(account);

        father.JetSelf trading = new father.JetSelf();
        trading.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        trading.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.deal_on_the_day));
        trading.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        trading.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.dealOnTheDay);
        items.add(trading);

        father.JetSelf profit = new father.JetSelf();
        profit.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        profit.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.profit_on_the_day));
        profit.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        profit.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.profitOnTheDay);
        items.add(profit);

        // Four branches: account type 1 or not, crossed with compactMenu. Each adds exactly two
        // entries, so the later entries keep the same positions whichever branch runs.
        if (AccountManager.getInstance().getAccountType() == 1) {
            if (AccountManager.getInstance().compactMenu)
            {
                father.JetSelf mainTab = new father.JetSelf();
                mainTab.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                mainTab.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                mainTab.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.main_trade_demo_title));
                mainTab.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.mainTradeDemo);
                items.add(mainTab);

                father.JetSelf calculator = new father.JetSelf();
                calculator.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                calculator.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.calculator));
                calculator.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                calculator.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.calculator);
                items.add(calculator);
            }
            else
            {
                father.JetSelf calculator = new father.JetSelf();
                calculator.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                calculator.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.calculator));
                calculator.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                calculator.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.calculator);
                items.add(calculator);


                father.JetSelf it = new father.JetSelf();
                it.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.ut_depos));
                it.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                // Same config-backed value as in buildShortMenu, read at build time; a missing key
                // stores an empty string.
                String newStatus = ConfigManager.getInstance().config.optString(newly.StringDecoder.decode("",""));
                it.put(newly.StringDecoder.decode("",""), newStatus);
                it.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.utDepos);
                items.add(it);
            }
        } else {
            if (AccountManager.getInstance().compactMenu) {
                father.JetSelf mainTab = new father.JetSelf();
                mainTab.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                mainTab.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                mainTab.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.main_trade_demo_title));
                mainTab.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.mainTradeDemo);
                items.add(mainTab);

                father.JetSelf calculator = new father.JetSelf();
                calculator.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                calculator.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.calculator));
                calculator.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                calculator.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.calculator);
                items.add(calculator);
            }
            else
            {
                father.JetSelf it11 = new father.JetSelf();
                it11.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it11.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.account_update));
                it11.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it11.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.accountUpdate);
                items.add(it11);

                father.JetSelf it = new father.JetSelf();
                it.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.ut_depos));
                it.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                // Read again here rather than shared with the other branch, since only one branch
                // runs per call.
                String newStatus = ConfigManager.getInstance().config.optString(newly.StringDecoder.decode("",""));
                it.put(newly.StringDecoder.decode("",""), newStatus);
                it.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
                it.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.utDepos);
                items.add(it);
            }
        }

        // From here on the entries are the same for every vip user: history, records, funding,
        // about, help, calendar, flash, verification, risk and property.
        father.JetSelf strategy = new father.JetSelf();
        strategy.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        strategy.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.title_activity_history));
        strategy.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        strategy.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.history);
        items.add(strategy);

        father.JetSelf consignment = new father.JetSelf();
        consignment.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        consignment.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.pendingDeal));
        consignment.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        consignment.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.pendingDeal);
        items.add(consignment);

        father.JetSelf profitRecord = new father.JetSelf();
        profitRecord.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        profitRecord.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.profitDeal));
        profitRecord.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        profitRecord.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.profitDeal);
        items.add(profitRecord);

        father.JetSelf fundsRecord = new father.JetSelf();
        fundsRecord.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        fundsRecord.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.moneyDeal));
        fundsRecord.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        fundsRecord.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.moneyDeal);
        items.add(fundsRecord);

        father.JetSelf fundingTx = new father.JetSelf();
        fundingTx.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        fundingTx.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.funding_details_2));
        fundingTx.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        fundingTx.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.fundingDetails2);
        items.add(fundingTx);

        father.JetSelf withdraw = new father.JetSelf();
        withdraw.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        withdraw.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.funding_details_5));
        withdraw.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        withdraw.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.fundingDetails5);
        items.add(withdraw);

        father.JetSelf about = new father.JetSelf();
        about.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        about.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.about_our));
        about.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        about.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.aboutUs);
        items.add(about);

        father.JetSelf helpCenter = new father.JetSelf();
        helpCenter.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        helpCenter.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.help_center));
        helpCenter.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        // Same help-center fields as in buildMenu, including the extra URL field.
        String helpUrl = newly.StringDecoder.decode("","");
        helpCenter.put(newly.StringDecoder.decode("",""), helpUrl);
        helpCenter.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        helpCenter.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.helpCenter);
        items.add(helpCenter);

        father.JetSelf calendar = new father.JetSelf();
        calendar.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        calendar.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.calendar_1));
        calendar.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        calendar.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.calendar);
        items.add(calendar);

        father.JetSelf flash = new father.JetSelf();
        flash.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        flash.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.flash));
        flash.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        flash.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.flash);
        items.add(flash);

        father.JetSelf verify = new father.JetSelf();
        verify.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        verify.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.verified));
        verify.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        verify.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.verified);
        items.add(verify);

        father.JetSelf riskAssessment = new father.JetSelf();
        riskAssessment.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("", ""));
        riskAssessment.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.risk_assessment));
        riskAssessment.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        riskAssessment.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.riskAssessment);
        items.add(riskAssessment);

        father.JetSelf assetMap = new father.JetSelf();
        assetMap.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        assetMap.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.user_property));
        assetMap.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        assetMap.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.userProperty);
        items.add(assetMap);

        return items;
    }

    /**
     * Menu for non-vip users: eighteen entries in a fixed order with no condition on account type,
     * compactMenu or tracking, so every call gives the same list shape.
     */
    public List<father.JetSelf> buildBasicMenu() {
        List<father.JetSelf> items = new ArrayList<>();

        father.JetSelf assetMap = new father.JetSelf();
        assetMap.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        assetMap.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.user_property));
        assetMap.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        assetMap.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.userProperty);
        items.add(assetMap);

        father.JetSelf verify = new father.JetSelf();
        verify.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("", ""));
        verify.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.verified));
        verify.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("", ""));
        verify.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.verified);
        items.add(verify);

        father.JetSelf riskAssessment = new father.JetSelf();
        riskAssessment.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        riskAssessment.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.risk_assessment));
        riskAssessment.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        riskAssessment.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.riskAssessment);
        items.add(riskAssessment);

        father.JetSelf intelStrategyMenuItem = new father.JetSelf();
        intelStrategyMenuItem.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        intelStrategyMenuItem.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.warning_title_type1));
        intelStrategyMenuItem.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        intelStrategyMenuItem.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.warning);
        items.add(intelStrategyMenuItem);

        father.JetSelf fundingTx = new father.JetSelf();
        fundingTx.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        fundingTx.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.funding_details_2));
        fundingTx.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        fundingTx.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.fundingDetails2);
        items.add(fundingTx);

        father.JetSelf withdraw = new father.JetSelf();
        withdraw.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        withdraw.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.funding_details_5));
        withdraw.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        withdraw.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.fundingDetails5);
        items.add(withdraw);

        father.JetSelf it11 = new father.JetSelf();
        it11.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        it11.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.account_update));
        it11.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        it11.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.accountUpdate);
        items.add(it11);

        father.JetSelf calculator = new father.JetSelf();
        calculator.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        calculator.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.calculator));
        calculator.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        calculator.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.calculator);
        items.add(calculator);

        father.JetSelf strategy = new father.JetSelf();
        strategy.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        strategy.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.title_activity_history));
        strategy.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        strategy.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.history);
        items.add(strategy);

        father.JetSelf consignment = new father.JetSelf();
        consignment.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        consignment.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.pendingDeal));
        consignment.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        consignment.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.pendingDeal);
        items.add(consignment);

        father.JetSelf profit = new father.JetSelf();
        profit.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        profit.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.profitDeal));
        profit.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        profit.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.profitDeal);
        items.add(profit);

        father.JetSelf fundsRecord = new father.JetSelf();
        fundsRecord.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        fundsRecord.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.moneyDeal));
        fundsRecord.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        fundsRecord.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.moneyDeal);
        items.add(fundsRecord);

        father.JetSelf account = new father.JetSelf();
        account.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        account.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.my_pending));
        account.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        account.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.myPending);
        items.add(account);

        father.JetSelf tradeMyPos = new father.JetSelf();
        tradeMyPos.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("", ""));
        tradeMyPos.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.deal_on_the_day));
        tradeMyPos.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        tradeMyPos.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.dealOnTheDay);
        items.add(tradeMyPos);

        father.JetSelf profit1 = new father.JetSelf();
        profit1.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        profit1.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.profit_on_the_day));
        profit1.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        profit1.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.profitOnTheDay);
        items.add(profit1);

        father.JetSelf position = new father.JetSelf();
        position.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        position.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.position_my_title1));
        position.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        position.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.myPosition);
        items.add(position);

        father.JetSelf referral = new father.JetSelf();
        referral.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("", ""));
        referral.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.invite_rebate));
        referral.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        referral.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.inviteRebate);
        items.add(referral);


        father.JetSelf it = new father.JetSelf();
        it.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        it.put(newly.StringDecoder.decode("",""), suffer.ResUtils.getString(R.string.ut_depos));
        it.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        // The deposit entry's value comes from the shared config at build time; an absent key
        // leaves an empty string.
        String newStatus = ConfigManager.getInstance().config.optString(newly.StringDecoder.decode("",""));
        it.put(newly.StringDecoder.decode("",""), newStatus);
        it.put(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        it.put(newly.StringDecoder.decode("",""), nervous.MenuIcons.utDepos);
        items.add(it);

        return items;
    }

    /**
     * Marks actionTaken before handing the URL to ActivityTradeHelper with mode 1; the host
     * activity is passed to the helper's constructor for it to open the page from.
     */
    public final void openPage(Activity host, String url) {
        actionTaken = true;
        new activity.ActivityTradeHelper(host)
                .open(1, url);
    }

    /**
     * Like openPage but with mode 2 and a decoded address fixed in code; it is used for non-type-2
     * accounts in the account-switch confirmation.
     */
    public final void openDefaultPage(Activity host) {
        actionTaken = true;
        new activity.ActivityTradeHelper(host)
                .open(2, newly.StringDecoder.decode("",""));
    }

    /**
     * Entry point for a menu tap. Too-rapid repeated taps are dropped before any state changes;
     * otherwise the entry's type decides the handler and its action string picks the branch in
     * handleAction.
     */
    public void handleMenuClick(FragmentActivity activity, father.JetSelf item, boolean vip) {
        // The guard runs first, so a dropped tap leaves hostActivity unchanged and opens nothing.
        if (way.TimeUtil.isRapidTap()) return;

        // Stored before dispatch so the latest accepted click's activity is held even when the
        // handler opens nothing.
        this.hostActivity = activity;
        String type = item.getString(newly.StringDecoder.decode("",""));
        // getString on the entry is followed by equals calls, so each entry built here carries
        // both the type and action fields.
        String action = item.getString(newly.StringDecoder.decode("",""));

        // One type goes to handleAction by its action string; three other types share
        // handleItemAction; any other type is ignored without feedback.
        if (type.equals(newly.StringDecoder.decode("","")))
            handleAction(activity, action, vip);
        else if (type.equals(newly.StringDecoder.decode("","")) || type.equals(newly.StringDecoder.decode("","")) || type.equals(newly.StringDecoder.decode("","")))
            handleItemAction(activity, item, vip);
    }

    /**
     * Dispatches an action string. Account type 0 counts as logged out and type 2 as real; most
     * branches send logged-out users to login with request code 202 and mode 2 and return. Type 2
     * users are mostly sent to an in-app page via openPage, others to a native screen.
     */
    public void handleAction(final FragmentActivity host, String action, boolean vip){
        boolean unlogin = AccountManager.getInstance().getAccountType() == 0;
        boolean real = AccountManager.getInstance().getAccountType() == 2;

        // Logged out goes to login, type 2 to an in-app page, any other logged-in type to the
        // deposit screen.
        if (action.equals(newly.StringDecoder.decode("",""))){
            if (unlogin)
                highly.Navigator.openLogin(host, 202, 2);
            else if (real)
                openPage(host, newly.StringDecoder.decode("",""));
            else
                highly.Navigator.openDeposit(host);
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            // The profile screen opens with a null argument for any logged-in account type.
            if (unlogin)
                highly.Navigator.openLogin(host, 202, 2);
            else
                highly.Navigator.openProfile(host,null);
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            // No login check: the service screen opens for every account type.
            highly.Navigator.openService(host);
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            // Logged-out users are sent to login and the tab switch below is skipped.
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }
            // Looks up an existing SafetyAccompanyActivity instance in ObjectCache under its
            // simple name plus mainNum; if none is cached the tab switch is skipped, while the
            // finish step below still runs.
            SafetyAccompanyActivity old = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (old != null)
                old.switchTab(newly.StringDecoder.decode("",""),newly.StringDecoder.decode("",""));
            // With vip true the host activity is finished after the attempted tab switch; with vip
            // false it stays open.
            if (vip) host.finish();
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }

            // Same cached-activity lookup as the branch above, switching to a different tab pair.
            SafetyAccompanyActivity old = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (old != null){
                old.switchTab(newly.StringDecoder.decode("",""),newly.StringDecoder.decode("",""));
            }
            if (vip) host.finish();
            }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }

            // Same pattern again with another tab; a missing cached instance only skips the
            // switch.
            SafetyAccompanyActivity old = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (old != null){
                old.switchTab(newly.StringDecoder.decode("",""),newly.StringDecoder.decode("",""));
            }
            if (vip) host.finish();

        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }
            // Fourth tab-switch branch; vip still decides whether the host finishes.
            SafetyAccompanyActivity old = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (old != null){
                old.switchTab(newly.StringDecoder.decode("",""),newly.StringDecoder.decode("",""));
            }
           if (vip) host.finish();
        }
        else if (action.equals(newly.StringDecoder.decode("",""))){
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }

            // The record branches differ only in the number given to openRecords: 1, 2, 3, 4 and 8
            // in this order of branches.
            highly.Navigator.openRecords(host, 1);
        }
        else if (action.equals(newly.StringDecoder.decode("",""))){
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }

            highly.Navigator.openRecords(host, 2);

        }
        else if (action.equals(newly.StringDecoder.decode("",""))){
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }

            highly.Navigator.openRecords(host, 3);

        }
        else if (action.equals(newly.StringDecoder.decode("",""))){
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }

            highly.Navigator.openRecords(host, 4);
        }
        else if (action.equals(newly.StringDecoder.decode("",""))){
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }

            highly.Navigator.openRecords(host, 8);
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            // Shown with false for every account type, logged in or not, since this branch has no
            // login check.
            new money.ActionDialog().show(host, false);
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            // Logged-out users get the login screen instead of the switch confirmation.
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }

            // The dialog text and button label follow the real flag captured above. The click
            // callback ignores which, so it opens the type 2 page via openPage or, for other
            // types, openDefaultPage.
            be.DialogHelper.showConfirm(host, suffer.ResUtils.getString(real ? R.string.change_real_account : R.string.change_demo_account), suffer.ResUtils.getString(real ? R.string.btn_change_trade_real : R.string.btn_change_trade_demo), new department.DialogCallback() {
                @Override
                public void onClick(int which) {
                    if (real)
                        openPage(host,newly.StringDecoder.decode("",""));
                    else
                        openDefaultPage(host);
                }
            });
        }
        else  if (action.equals(newly.StringDecoder.decode("",""))){
            // The next four branches share one shape: login check, then an in-app page for type 2,
            // otherwise verification, withdraw (with 0.0), bank card (with two nulls) or assets.
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }

            if (real)
                openPage(host,newly.StringDecoder.decode("",""));
            else
                highly.Navigator.openVerification(host);
        }
        else if (action.equals(newly.StringDecoder.decode("",""))){
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }

            if (real)
                openPage(host,newly.StringDecoder.decode("",""));
            else
                highly.Navigator.openWithdraw(host,0.0);
        }
        else  if (action.equals(newly.StringDecoder.decode("",""))){
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }

            if (real)
                openPage(host,newly.StringDecoder.decode("",""));
            else
                highly.Navigator.openBankCard(host, null, null);
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }

            if (real)
                openPage(host,newly.StringDecoder.decode("",""));
            else
                highly.Navigator.openAssets(host);
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            // Settings open without any login or account-type check.
            highly.Navigator.openSettings(host);
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            // Both of these branches start PerformCultureActivity; only the int extra differs, 2
            // here and 1 in the next branch.
            host.startActivity(new Intent(host, PerformCultureActivity.class).putExtra(newly.StringDecoder.decode("",""), 2));
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            host.startActivity(new Intent(host, PerformCultureActivity.class).putExtra(newly.StringDecoder.decode("",""), 1));
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            // Risk assessment: logged-out users go to login; type 2 users get an in-app page;
            // others trigger a network request.
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }

            if (real)
                openPage(host,newly.StringDecoder.decode("",""));
            else
            {
                // The progress dialog is set up before the request is sent, and both callbacks
                // below end by calling dismissDialog.
                showProgress(host);
                // fetch with 0 and a callback; the callback chooses the next screen from the
                // response.
                new ancient.RequestClient(host).fetch(0, new RequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            // The response text is parsed with the shared Gson instance; a null
                            // data value, a null nested object or malformed JSON throws inside the
                            // try and falls to the error message below.
                            EatBlack response = cancer.ApiClient.gson.fromJson(data.toString(), EatBlack.class);
                            // A done assessment opens the result screen with the returned result;
                            // otherwise the assessment screen opens with false.
                            if (response.getData().isDone())
                                highly.Navigator.openRiskResult(host, response.getData().getResult());
                            else
                                highly.Navigator.openRiskAssessment(host, false);
                        } catch (Exception e) {
                            // The error message is shown only when the host is a BaseActivity;
                            // other hosts get no feedback, though the dialog is still dismissed.
                            if (host instanceof point.BaseActivity)
                                rarely.MessageUtils.show((point.BaseActivity) host, suffer.ResUtils.getString(R.string.no_network_error3));
                        }
                        // Placed after the try/catch so the dialog is dismissed on both the parsed
                        // and the error path.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        // Request failure shows the same network message as a parse failure, then
                        // dismisses the dialog.
                        if (host instanceof point.BaseActivity)
                            rarely.MessageUtils.show((point.BaseActivity) host, suffer.ResUtils.getString(R.string.no_network_error3));
                        dismissDialog();
                    }
                });
            }
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            // No logged-out check here: account type 2 gets an in-app page, and every other type,
            // including 0, opens the signals screen.
            if (AccountManager.getInstance().getAccountType() == 2) {
                openPage(host, newly.StringDecoder.decode("",""));
            } else
                highly.Navigator.openSignals(host);
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            // Account type 2 returns after openPage; the remaining types are split by
            // TimeUtil.isLoggedIn instead of the account-type check used elsewhere.
            if (AccountManager.getInstance().getAccountType() == 2) {
                openPage(host, newly.StringDecoder.decode("",""));
                return;
            }

            if (way.TimeUtil.isLoggedIn()) {
                highly.Navigator.openTracking(host);
            } else {
                highly.Navigator.openLogin(host, 202, 2);
            }
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            // The calendar opens with no login or account-type check.
            highly.Navigator.openCalendar(host);
        }
        else if (action.equals(newly.StringDecoder.decode("",""))) {
            // Logged-out users go to login before the watchlist item is read.
            if (unlogin) {
                highly.Navigator.openLogin(host, 202, 2);
                return;
            }
                // Uses the WatchlistManager's current item. With an item, the product detail opens
                // with two of its fields, the manager's description of it and one more string;
                // with none, a dialog shows a text read from the service config.
                father.JetSelf item = highway.WatchlistManager.getInstance().getCurrentItem();
                if (item!=null)
                    highly.Navigator.openProductDetail(host, item.get(newly.StringDecoder.decode("","")),item.get(newly.StringDecoder.decode("",""))
                            ,highway.WatchlistManager.getInstance().describe(item),item.getString(newly.StringDecoder.decode("","")));
                else  bridge.DialogFactory.create(host,"", ConfigManager.getInstance().getServiceConfig().optString(newly.StringDecoder.decode("",""))).show();

        }
    }

    /**
     * Creates a new non-cancelable LoadingDialog with empty title and message only when none is
     * held or the held one is not showing; a dialog that is already showing is kept, so repeated
     * calls do not replace it.
     */
    public void showProgress(Context context){
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = LoadingDialog.create(context, "", "");
            progressDialog.setCancelable(false);
        }
    }
    /**
     * Dismisses the held dialog and clears the reference, so a second call finds null and does
     * nothing.
     */
    public void dismissDialog(){
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    /**
     * Handles the entry types not routed to handleAction: one type opens trading by account type,
     * every other type goes to the web-item opener with the whole entry.
     */
    public void handleItemAction(FragmentActivity host, father.JetSelf item, boolean vip) {
        String type = item.getString(newly.StringDecoder.decode("",""));

        // Only this decoded type reaches the trading logic; any other value of the type field goes
        // to openWebItem.
        if (type.equals(newly.StringDecoder.decode("",""))) {
            // Account type 2 opens an in-app page and returns; any other type except 1 (for
            // example 0, logged out) opens trading with false; type 1 skips this block and also
            // opens trading with false.
            if (AccountManager.getInstance().getAccountType() != 1)
            {
                if (AccountManager.getInstance().getAccountType() == 2)
                    openPage(host,newly.StringDecoder.decode("",""));
                else
                    highly.Navigator.openTrade(host,false);
                return;
            }

            highly.Navigator.openTrade(host,false);
        }
        else
            highly.Navigator.openWebItem(host,item);
    }

}
