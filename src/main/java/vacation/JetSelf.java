package vacation;

import android.app.Activity;
import android.graphics.Bitmap;

import father.DayRecord;

import org.json.JSONArray;

/** The check-in and task helpers (vacation.SessionHelper) under the names their callers use. */
public class JetSelf extends SessionHelper {

    public static Bitmap nous(int level) { return levelIcon(level); }

    public static String ventrodorsal(String timestamp) { return formatDuration(timestamp); }

    public static void hulda(Activity activity, String key, int type) { requestSync(activity, key, type); }

    public static void munich(Activity activity, String key, int type) { requestCheck(activity, key, type); }

    public static boolean helix(String key) { return isMarked(key); }

    public static DayRecord biedermeier() { return buildEmptyWeek(); }

    public static DayRecord grenadier() { return buildWeekTemplate(); }

    public static void elaboration(demonstration.RecordList model, JSONArray records) { buildWeek(model, records); }

    public static void backstairs(demonstration.RecordList model) { fillWeekFromCache(model); }

    public static void interrogator(demonstration.RecordList model) { fillWeekFromServer(model); }

    public static void shammy(demonstration.RecordList model) { fillWeekFromDefaults(model); }

    public static String nombles(int level) { return levelName(level); }

    public static String shamoy(int level) { return levelStyle(level); }

    public static void biform() { saveTimestamp(); }
}
