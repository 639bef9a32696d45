/*
 * Keeps a per-session JSON record in preferences under AppPrefs.recordKey, and offers helpers that
 * mark, read and append values in it. The dialog request helpers use these marks, or plain boolean
 * preferences, to skip requests that have already finished and to record completion when a
 * callback reports success or a specific error result. The record helpers all read and write under
 * the key that saveTimestamp last set, so calling saveTimestamp starts a fresh record for them.
 * Other helpers build a seven-day list of DayRecord entries, fill lists from ConfigStore data, map
 * level numbers to strings and bitmaps, and format the time left until a timestamp.
 */
package vacation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import ancient.Dialogs;
import demonstration.RecordList;
import episode.WeekUtil;
import father.DayRecord;
import highly.AppPrefs;
import highly.ConfigStore;
import highly.RequestCallback;
import newly.Res;
import nervous.Icons;
import recording.TimeFormats;
import suffer.ResUtils;

import hyh.ph.bn.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tie.TextCleaner;

/**
 * Holds no instance state: every member is static, and the shared state lives in the AppPrefs and
 * ConfigStore singletons.
 */
public class SessionHelper {
    /**
     * Resolved once through Res.text when the class loads; promptUpgrade passes PREF_STATE to
     * isMarked as a record key.
     */
    public static final String PREF_STATE = Res.text("", "");
    public static final String KEY_RECORD = Res.text("", "");
    public static final String KEY_CHECK = Res.text("", "");
    public static final String KEY_SYNC = Res.text("", "");
    public static final String KEY_UPGRADE = Res.text("", "");
    public static final String KEY_MARKED = Res.text("", "");
    public static final String KEY_MARK_VALUE = Res.text("", "");
    public static final String KEY_TEMPLATE = Res.text("", "");

    /**
     * Leaves the model untouched when the ConfigStore array is absent or empty; otherwise
     * WeekUtil.fill adds its contents to the model.
     */
    public static void fillWeekFromCache(RecordList model) {
        JSONArray data = ConfigStore.getInstance().data.optJSONArray(Res.text("",""));
        if (data != null && data.length() > 0) {
            WeekUtil.fill(model, data);
        }
    }

    /**
     * Adds three sections and sets one value to 1 after the second section; the order of these
     * calls is the order in which they reach the DayRecord.
     */
    public static DayRecord buildEmptyWeek() {
        DayRecord day = new DayRecord();
        day.addSection(Res.text("",""), Res.text("",""));
        day.addSection(Res.text("",""), Res.text("",""));
        day.setValue(Res.text("",""), 1);
        day.addSection(Res.text("",""), Res.text("",""));
        return day;
    }

    /**
     * The key joins the formatted current time, a separator and AppPrefs.keySuffix, so each call
     * names a new record; values stored under earlier keys are no longer read by the helpers
     * below.
     */
    public static void saveTimestamp() {
        long millis = System.currentTimeMillis();
        String formatted = TimeFormats.instance().formatTime(millis);
        AppPrefs.getInstance().recordKey = formatted + Res.text("","") + AppPrefs.getInstance().keySuffix;
        spiritual.LogUtil.trace(Res.text("","") + AppPrefs.getInstance().recordKey);
    }

    /**
     * Read-modify-write: an empty stored string starts a new object, an existing key is
     * overwritten with true, and if the stored text fails to parse the JSONException is swallowed
     * and nothing is written.
     */
    public static void markDone(String key) {
        String raw = AppPrefs.getInstance().getString(AppPrefs.getInstance().recordKey);
        try {
            JSONObject obj = TextUtils.isEmpty(raw) ? new JSONObject() : new JSONObject(raw);
            obj.put(key, true);
            AppPrefs.getInstance().putString(AppPrefs.getInstance().recordKey, obj.toString());
        } catch (JSONException ignored) {
        }
    }

    /**
     * Appends seven DayRecords, Monday through Sunday of the current week, to the model, each
     * flagged from today's status and from the dates found in the records.
     */
    public static void buildWeek(RecordList model, JSONArray records) {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        long today = calendar.getTimeInMillis();

        spiritual.LogUtil.trace(Res.text("","") + dayOfWeek);
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so on Wednesday (4) this subtracts (4-2)
        // days to reach Monday; Sunday would give -1 and move forward, so it goes back six days
        // instead. The current time of day is kept.
        long firstDay = dayOfWeek == Calendar.SUNDAY
                ? today - (6 * 86400000) // 周日：今天往回6天=周一
                : today - (dayOfWeek - Calendar.MONDAY) * 86400000;



        // Each step adds one day of milliseconds to Monday's timestamp, so i=0 is Monday and i=6
        // is Sunday.
        for (int i = 0; i < 7; i++) {
            Calendar dayCal = Calendar.getInstance();
            dayCal.setTimeInMillis(firstDay + i * 86400000);
            int dayNum = dayCal.get(Calendar.DAY_OF_MONTH);

            DayRecord day = new DayRecord();
            day.setValue(Res.text("",""), dayNum);
            // Subtracting one gives 0 for Sunday through 6 for Saturday.
            day.setValue(Res.text("",""), dayCal.get(Calendar.DAY_OF_WEEK) - 1);
            day.setValue(Res.text("",""), 0);

            // Only today's entry gets the status-dependent flag: 0 when AppPrefs status is 0, and
            // 1 for any other status.
            if (dayCal.get(Calendar.DAY_OF_WEEK) == dayOfWeek) {
                if (AppPrefs.getInstance().getStatus() == 0) {
                    day.setValue(Res.text("",""), 0);
                }else{
                    day.setValue(Res.text("",""), 1);
                }
            }else{
                day.setValue(Res.text("",""), 0);
            }
            
            // A record counts for this day when its parsed day of month equals dayNum; the first
            // such record sets the flag and breaks out of the scan.
            if (records != null && records.length() > 0) {
                for (int j = 0; j < records.length(); j++) {
                    JSONObject entry = records.optJSONObject(j);
                    // Array slots that are not objects, or whose timestamp field is missing or
                    // JSON null, are skipped.
                    if (entry != null && !entry.isNull(Res.text("",""))) {
                        String timestamp = TextCleaner.clean(entry.optString(Res.text("","")));
                        spiritual.LogUtil.trace(Res.text("","") + timestamp);
                        // A timestamp that fails to parse throws ParseException, which is ignored,
                        // so that record simply does not match.
                        SimpleDateFormat sdf = new SimpleDateFormat(Res.text("","") );
                        try {
                            Date date = sdf.parse(timestamp);
                            Calendar entryDay = Calendar.getInstance();
                            entryDay.setTime(date);

                            if (dayNum == entryDay.get(Calendar.DAY_OF_MONTH)) {
                                day.setValue(Res.text("",""), 1);
                                break;
                            }
                        } catch (ParseException ignored1) {
                        }
                    }

                }
            }
            // Records are appended after any the model already holds, so a second call adds seven
            // more.
            model.add(day);
        }
    }

    /**
     * Sets a value to 0 before the first section and to 1 before the second.
     */
    public static DayRecord buildWeekTemplate() {
        DayRecord day = new DayRecord();
        day.setValue(Res.text("",""), 0);
        day.addSection(Res.text("",""), Res.text("","") );
        day.setValue(Res.text("",""), 1);
        day.addSection(Res.text("",""), Res.text("","") );
        return day;
    }

    /**
     * Returns false when the record is empty, fails WeekUtil.isValid, does not parse, or lacks the
     * key; a stored true, or a string that optBoolean reads as true, returns true.
     */
    public static boolean isMarked(String key) {
        String raw = AppPrefs.getInstance().getString(AppPrefs.getInstance().recordKey);
        try {
            if (!TextUtils.isEmpty(raw) && WeekUtil.isValid(raw)) {
                JSONObject obj = new JSONObject(raw);
                return obj.optBoolean(key);
            }
        } catch (JSONException ignored) {
        }
        return false;
    }


    /**
     * Does nothing for a null activity. On success it appends value under key in the record; for
     * type 52 it also sets a mark, either once the accumulated string contains the separator and
     * splits into three or more pieces, or when the error result matches a fixed value.
     */
    public static void requestRecord(final Activity activity, final String key, final int type, final String value) {
        if (activity == null) {
            return;
        }
        new Dialogs(activity).load(type, new RequestCallback() {
            @Override
            public void onError(String result, String message) {
                spiritual.LogUtil.trace(Res.text("","") + result + Res.text("","") + message);
                if (type == 52 && result.equals(Res.text("",""))) {
                    markDone(Res.text("",""));
                }
            }

            @Override
            public void onSuccess(Object result) {
                String res = (String) result;
                spiritual.LogUtil.trace(Res.text("","") + type 
                        + Res.text("","") + res);
                
                // appendValue returns the whole serialized record, so the contains and split
                // checks look at every field, not only this key; on a JSON failure it returns "",
                // and the checks fail.
                String cache = appendValue(key, value);
                if (cache.contains(Res.text("","")) 
                        && cache.split(Res.text("","")).length >= 3
                        && type == 52) {
                    markDone(Res.text("",""));
                }
            }
        });
    }

    /**
     * The done flag is a plain boolean preference named by key, not a field in the record, so a
     * new recordKey from saveTimestamp does not re-enable the request. An empty key never skips
     * and never stores a flag.
     */
    public static void requestSync(final Activity activity, final String key, final int type) {
        if (!TextUtils.isEmpty(key) ? AppPrefs.getInstance().getBoolean(key, false) : false) {
            return;
        }
        if (activity == null) {
            return;
        }
        new Dialogs(activity).loadWith(type, new RequestCallback() {
            @Override
            public void onError(String result, String message) {
                if (result.equals(Res.text("","")) && !TextUtils.isEmpty(key)) {
                    // A matching error result counts as done, the same as success.
                    AppPrefs.getInstance().putBoolean(key, true);
                }
            }

            @Override
            public void onSuccess(Object result) {
                String s = (String) result;
                if (!TextUtils.isEmpty(key)) {
                    AppPrefs.getInstance().putBoolean(key, true);
                }
                spiritual.LogUtil.trace(Res.text("","") + type + Res.text("","") + s);
            }
        });
    }

    /**
     * && binds tighter than ||, so the prompt goes ahead only when status is 2 and at least one of
     * the two flags is unset. For example, status 2 with promptFlag true and alreadyPrompted false
     * still prompts.
     */
    public static void promptUpgrade(final Activity activity) {
        boolean promptFlag = AppPrefs.getInstance().getBoolean(Res.text("",""), false);
        boolean alreadyPrompted = isMarked(PREF_STATE);

        if (AppPrefs.getInstance().getStatus() != 2 || promptFlag && alreadyPrompted) {
            return;
        }

        if (activity == null) {
            return;
        }
        // On success it sets both the boolean preference and a record mark; errors set nothing, so
        // the prompt can run again on a later call.
        new Dialogs(activity).loadDefault(new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String msg = (String) result;
                AppPrefs.getInstance().putBoolean(Res.text("",""), true);
                markDone(Res.text("",""));
                spiritual.LogUtil.trace(Res.text("","") + msg);
            }

            @Override
            public void onError(String result, String message) {
            }
        });
    }

    public static void fillWeekFromServer(RecordList model) {
        JSONArray data = ConfigStore.getInstance().data.optJSONArray(Res.text("",""));
        if (data != null && data.length() > 0) {
            WeekUtil.fill(model, data);
        }
    }

    /**
     * Returns "" in every case where isMarked would return false; optString turns non-string
     * values into text, so a stored true becomes "true".
     */
    public static String getMarkValue(String key) {
        String raw = AppPrefs.getInstance().getString(AppPrefs.getInstance().recordKey);
        try {
            if (!TextUtils.isEmpty(raw) && WeekUtil.isValid(raw)) {
                JSONObject obj = new JSONObject(raw);
                return obj.optString(key);
            }
        } catch (JSONException ignored) {
        }
        return "";
    }

    /**
     * Unlike requestSync, the skip check uses isMarked, so the done mark lives in the current
     * record, and a new recordKey allows the request again.
     */
    public static void requestCheck(final Activity activity, final String key, final int type) {
        if (!TextUtils.isEmpty(key) ? isMarked(key) : false) {
            return;
        }
        if (activity == null) {
            return;
        }
        new Dialogs(activity).load(type, new RequestCallback() {
            @Override
            public void onError(String result, String message) {
                if (result.equals(Res.text("","")) && !TextUtils.isEmpty(key)) {
                    markDone(key);
                }
            }

            @Override
            public void onSuccess(Object result) {
                String res = (String) result;
                if (!TextUtils.isEmpty(key)) {
                    markDone(key);
                }
                spiritual.LogUtil.trace(Res.text("","") + type + Res.text("","") + res);
            }
        });
    }

    /**
     * Levels 1 to 5 map to their own strings; any other value, including 0 and negatives, falls
     * back to the level 1 string.
     */
    public static String levelName(int level) {
        switch (level) {
            case 1:
                return suffer.ResUtils.getString(R.string.activity_index_level_type1);

            case 2:
                return suffer.ResUtils.getString(R.string.activity_index_level_type2);

            case 3:
                return suffer.ResUtils.getString(R.string.activity_index_level_type3);

            case 4:
                return suffer.ResUtils.getString(R.string.activity_index_level_type4);

            case 5:
                return suffer.ResUtils.getString(R.string.activity_index_level_type5);

            default:
                return suffer.ResUtils.getString(R.string.activity_index_level_type1);
        }
    }

    /**
     * Only the listed codes (1 to 27, 50 to 62, and 72) select an icon name; any other level
     * passes the initial empty name to BitmapLoader.load.
     */
    public static Bitmap levelIcon(int level) {
        String icon = "";
        switch (level) {
            case 1:
                icon = Icons.ICON_1;
                break;
            case 2:
                icon = Icons.ICON_2;
                break;
            case 3:
                icon = Icons.ICON_3;
                break;
            case 4:
                icon = Icons.ICON_4;
                break;
            case 5:
                icon = Icons.ICON_5;
                break;
            case 6:
                icon = Icons.ICON_6;
                break;
            case 7:
                icon = Icons.ICON_7;
                break;
            case 8:
                icon = Icons.ICON_8;
                break;
            case 9:
                icon = Icons.ICON_9;
                break;
            case 10:
                icon = Icons.ICON_10;
                break;
            case 11:
                icon = Icons.ICON_11;
                break;
            case 12:
                icon = Icons.ICON_12;
                break;
            case 13:
                icon = Icons.ICON_13;
                break;
            case 14:
                icon = Icons.ICON_14;

                break;
            case 15:
                icon = Icons.ICON_15;
                break;
            case 16:
                icon = Icons.ICON_16;
                break;
            case 17:
                icon = Icons.ICON_17;
                break;
            case 18:
                icon = Icons.ICON_18;
                break;
            case 19:
                icon = Icons.ICON_19;
                break;
            case 20:
                icon = Icons.ICON_20;
                break;
            case 21:
                icon = Icons.ICON_21;
                break;
            case 22:
                icon = Icons.ICON_22;
                break;
            case 23:
                icon = Icons.ICON_23;
                break;
            case 24:
                icon = Icons.ICON_24;
                break;
            case 25:
                icon = Icons.ICON_25;
                break;
            case 26:
                icon = Icons.ICON_26;
                break;
            case 27:
                icon = Icons.ICON_27;
                break;
            case 50:
                icon = Icons.ICON_50;
                break;
            case 51:
                icon = Icons.ICON_51;
                break;
            case 52:
                icon = Icons.ICON_52;
                break;
            case 53:
                icon = Icons.ICON_53;
                break;
            case 54:
                icon = Icons.ICON_54;
                break;
            case 55:
                icon = Icons.ICON_55;
                break;
            case 56:
                icon = Icons.ICON_56;
                break;
            case 57:
                icon = Icons.ICON_57;
                break;
            case 58:
                icon = Icons.ICON_58;
                break;
            case 59:
                icon = Icons.ICON_59;
                break;
            case 60:
                icon = Icons.ICON_60;
                break;
            case 61:
                icon = Icons.ICON_61;
                break;
            case 62:
                icon = Icons.ICON_62;
                break;
            case 72:
                icon = Icons.ICON_72;
                break;
            default:
                break;
        }

        return ah.BitmapLoader.load(suffer.ResUtils.getContext(), icon);
    }

    /**
     * Returns the serialized record after writing it back, or "" on a JSON failure, in which case
     * nothing is stored. For example, stored "a" plus value "b" becomes "a", the separator, then
     * "b"; a key not yet present stores the value alone.
     */
    public static String appendValue(String key, String value) {
        String raw = AppPrefs.getInstance().getString(AppPrefs.getInstance().recordKey);
        try {
            JSONObject obj;
            if (TextUtils.isEmpty(raw)) {
                obj = new JSONObject();
                obj.put(key, value);
            } else {
                obj = new JSONObject(raw);
                String existing = obj.has(key) ? obj.optString(key) + Res.text("","") + value : value;
                obj.put(key, existing);
            }
            AppPrefs.getInstance().putString(AppPrefs.getInstance().recordKey, obj.toString());
            return obj.toString();
        } catch (JSONException ignored) {
        }
        return "";
    }

    /**
     * Same guard as fillWeekFromCache, reading the array named by its own Res.text key.
     */
    public static void fillWeekFromDefaults(RecordList model) {
        JSONArray data = ConfigStore.getInstance().data.optJSONArray(Res.text("",""));
        if (data != null && data.length() > 0) {
            WeekUtil.fill(model, data);
        }
    }

    /**
     * Levels 1 to 5 return a style constant; anything else returns "".
     */
    public static String levelStyle(int level) {
        switch (level) {
            case 1:
                return Icons.LEVEL_1;

            case 2:
                return Icons.LEVEL_2;

            case 3:
                return Icons.LEVEL_3;

            case 4:
                return Icons.LEVEL_4;

            case 5:
                return Icons.LEVEL_5;

            default:
                return "";
        }
    }




    /**
     * Returns "" if cleaning or parsing throws, because every exception is caught. A target at or
     * before the current time returns fixed text instead of a countdown.
     */
    public static String formatDuration(String timestamp) {
        String result = "";
        String normalized = TextCleaner.clean(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(Res.text("","") );
        try {
            long targetTime = sdf.parse(normalized).getTime();
            long now = System.currentTimeMillis();

            if (targetTime <= now) {
                return Res.text("","") + Res.text("","");
            }

            // Each unit subtracts the larger units already counted. For example, diff=90061000
            // gives days=1, hours=25-24=1, minutes=1501-1440-60=1 and
            // seconds=90061-86400-3600-60=1.
            long diff = targetTime - now;
            long days = diff / (24 * 60 * 60 * 1000);
            long hours = (diff / (60 * 60 * 1000)) - days * 24;
            long minutes = (diff / (60 * 1000)) - days * 24 * 60 - hours * 60;
            long seconds = diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;

            String dayStr = days > 0 ? days + Res.text("","") : "";
            // Hours of 9 or less get a Res.text prefix; minutes and seconds pick one of two
            // separators depending on whether the value exceeds 9.
            String hourStr = hours > 9 ? String.valueOf(hours) : Res.text("","") + hours;
            String minuteStr = minutes > 9 ? hourStr + Res.text("","") + minutes : hourStr + Res.text("","") + minutes;

            result = seconds > 9 ? minuteStr + Res.text("","") + seconds : minuteStr + Res.text("","") + seconds;
            // The day part is added only when days>0, and a fixed suffix always ends the string.
            result = dayStr + result + Res.text("","");
        } catch (Exception ignored) {
        }
        return result;
    }
}
