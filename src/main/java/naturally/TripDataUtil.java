/*
 * Reads JSON arrays of records from local cache files through util.CacheUtils and turns them into
 * dry.ListModel lists of dry.KeyValue entries. It returns those lists whole, filtered by exact
 * string match on fields such as tripStatus, tripProject and date, or sorted by dateStartTime.
 * Every query method rereads and reparses its file on each call, so no records are held between
 * calls; the shared state is the singleton and datePattern. It also builds Calendar lists for a
 * 42-cell month grid and a seven-day strip centred on the current day. Instances come from
 * getInstance, which creates one lazily and then calls init.
 */
package naturally;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 行程数据存储
 */
public class TripDataUtil {

    /**
     * Holds the lazily created singleton; getInstance sets it once under the class lock.
     */
    public static TripDataUtil instance = null;

    public static String TAG = "ACMEDataUtil" + 1;

    /**
     * Pattern used by the one-argument parseDate, and so by sortByStartTime when it reads
     * dateStartTime values; changing it changes how every sort parses start times.
     */
    public String datePattern = "yyyy/MM/dd HH:mm";


    /**
     * 获取本地保存的所有行程信息
     */
    public dry.ListModel getAllRecords() {
        // The file content is trimmed before it is checked and parsed.
        String jsonStr = util.CacheUtils.readCacheFile(util.CacheUtils.tripCacheFile).trim();
        Log.d(TAG, "jsonStr::" + jsonStr);
        dry.ListModel wishItem = new dry.ListModel();
        // If the text fails CommonUtil.isJsonString, or parsing throws JSONException, the list
        // stays empty and the caller gets an empty list instead of an error.
        if (CommonUtil.isJsonString(jsonStr)) {
            try {
                JSONArray jsonArr = new JSONArray(jsonStr);
                CommonUtil.parseInto(wishItem, jsonArr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The result is a separate ListModel holding the same entries in file order, null entries
        // included.
        dry.ListModel wishItem1 = new dry.ListModel();

        for (int i = 0; i < wishItem.size(); i++) {
            dry.KeyValue gaussian1 = wishItem.get(i);
            wishItem1.add(gaussian1);
        }
        return wishItem1;
    }

    /**
     * 按类型获取本地保存的行程信息
     */
    public dry.ListModel getRecordsForType(int type) {
        String jsonStr = "";
        // Type 2 reads the second project cache file; every other value, including 0 or negatives,
        // reads the first one.
        if (type == 2) {
            jsonStr = util.CacheUtils.readCacheFile(util.CacheUtils.projectCacheFile2).trim();
        } else {
            jsonStr = util.CacheUtils.readCacheFile(util.CacheUtils.projectCacheFile).trim();
        }
        Log.d(TAG, "jsonStr::" + jsonStr);
        dry.ListModel wishItem = new dry.ListModel();

        if (CommonUtil.isJsonString(jsonStr)) {
            try {
                JSONArray jsonArr = new JSONArray(jsonStr);
                CommonUtil.parseInto(wishItem, jsonArr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        dry.ListModel wishItem1 = new dry.ListModel();

        for (int i = 0; i < wishItem.size(); i++) {
            dry.KeyValue gaussian1 = wishItem.get(i);
            wishItem1.add(gaussian1);
        }
        return wishItem1;
    }

    /**
     * 过滤状态为***  同时日期为***
     *
     * @param status 状态
     * @param date   日期
     * @return
     */
    public dry.ListModel filterTripsByStatusAndDate(String status, String date) {
        String jsonStr = util.CacheUtils.readCacheFile(util.CacheUtils.tripCacheFile).trim();
        Log.d(TAG, "jsonStr::" + jsonStr);

        dry.ListModel wishItem = new dry.ListModel();
        if (CommonUtil.isJsonString(jsonStr)) {
            try {
                JSONArray jsonArr = new JSONArray(jsonStr);
                CommonUtil.parseInto(wishItem, jsonArr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        dry.ListModel wishItem1 = new dry.ListModel();

        for (int i = 0; i < wishItem.size(); i++) {
            dry.KeyValue gaussian1 = wishItem.get(i);
            // Four cases: both filters empty keeps every entry, nulls included; both set requires
            // both fields to match; otherwise only the non-empty filter applies. For example, an
            // empty status with a set date keeps only entries whose date equals it.
            if (TextUtils.isEmpty(status) && TextUtils.isEmpty(date)) {
                wishItem1.add(gaussian1);
            } else if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(date)) {
                // Matching uses equals on the entry's getString result, so it is exact and
                // case-sensitive, with no trimming or date normalising.
                if (gaussian1 != null
                        && gaussian1.getString("tripStatus").equals(status)
                        && gaussian1.getString("date").equals(date)) {
                    wishItem1.add(gaussian1);
                }
            } else if (!TextUtils.isEmpty(status)) {
                if (gaussian1 != null && gaussian1.getString("tripStatus").equals(status)) {
                    wishItem1.add(gaussian1);
                }
            } else {
                if (gaussian1 != null && gaussian1.getString("date").equals(date)) {
                    wishItem1.add(gaussian1);
                }
            }
        }


        return wishItem1;

    }

    /**
     * 过滤项目为***  同时日期为***
     *
     * @param position 项目
     * @param date     日期
     * @return
     */
    public dry.ListModel filterTripsByProjectAndDate(String position, String date) {
        String jsonStr = util.CacheUtils.readCacheFile(util.CacheUtils.tripCacheFile).trim();
        Log.d(TAG, "jsonStr::" + jsonStr);

        dry.ListModel wishItem = new dry.ListModel();
        if (CommonUtil.isJsonString(jsonStr)) {
            try {
                JSONArray jsonArr = new JSONArray(jsonStr);
                CommonUtil.parseInto(wishItem, jsonArr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        dry.ListModel wishItem1 = new dry.ListModel();
        for (int i = 0; i < wishItem.size(); i++) {
            dry.KeyValue gaussian1 = wishItem.get(i);
            // Same four-case rule as filterTripsByStatusAndDate, with tripProject compared instead
            // of tripStatus.
            if (TextUtils.isEmpty(position) && TextUtils.isEmpty(date)) {
                wishItem1.add(gaussian1);
            } else if (!TextUtils.isEmpty(position) && !TextUtils.isEmpty(date)) {
                if (gaussian1 != null
                        && gaussian1.getString("tripProject").equals(position)
                        && gaussian1.getString("date").equals(date)) {
                    wishItem1.add(gaussian1);
                }
            } else if (!TextUtils.isEmpty(position)) {
                if (gaussian1 != null && gaussian1.getString("tripProject").equals(position)) {
                    wishItem1.add(gaussian1);
                }
            } else {
                if (gaussian1 != null && gaussian1.getString("date").equals(date)) {
                    wishItem1.add(gaussian1);
                }
            }
        }

        return wishItem1;

    }

    /**
     * 获取本地保存的指定日期的行程信息，并按开始时间正序排列
     */
    public dry.ListModel getSortedRecordsOnDate(String date) {
        String jsonStr = util.CacheUtils.readCacheFile(util.CacheUtils.tripCacheFile).trim();
        Log.d(TAG, "jsonStr::" + jsonStr);
        dry.ListModel wishItem = new dry.ListModel();
        if (CommonUtil.isJsonString(jsonStr)) {
            try {
                JSONArray jsonArr = new JSONArray(jsonStr);
                CommonUtil.parseInto(wishItem, jsonArr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 过滤日期为指定日期的行程数据
        dry.ListModel wishItem1 = new dry.ListModel();
        for (int i = 0; i < wishItem.size(); i++) {
            dry.KeyValue gaussian1 = wishItem.get(i);
            // Only non-null entries whose date string equals the argument exactly are kept; an
            // empty date argument therefore matches only entries whose date is also empty.
            if (gaussian1 != null && gaussian1.getString("date").equals(date)) {

                wishItem1.add(gaussian1);
            }
        }

        // Order 1 sorts ascending, so the earliest dateStartTime comes first in the returned list.
        sortByStartTime(wishItem1, 1);
        return wishItem1;
    }

    /**
     * 过滤状态为***  同时日期为***
     *
     * @param preMonth 状态
     * @param curMonth 日期
     * @return
     */
    public dry.ListModel filterDatedTrips(String preMonth, String curMonth) {
        String jsonStr = util.CacheUtils.readCacheFile(util.CacheUtils.tripCacheFile).trim();
        Log.d(TAG, "jsonStr::" + jsonStr);

        dry.ListModel wishItem = new dry.ListModel();
        if (CommonUtil.isJsonString(jsonStr)) {
            try {
                JSONArray jsonArr = new JSONArray(jsonStr);
                CommonUtil.parseInto(wishItem, jsonArr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        dry.ListModel wishItem1 = new dry.ListModel();

        for (int i = 0; i < wishItem.size(); i++) {
            dry.KeyValue gaussian1 = wishItem.get(i);

            // preMonth is compared with tripStatus and curMonth with date. The empty-filter rules
            // match filterTripsByStatusAndDate, and records come from the same trip store.
            if (TextUtils.isEmpty(preMonth) && TextUtils.isEmpty(curMonth)) {
                wishItem1.add(gaussian1);
            } else if (!TextUtils.isEmpty(preMonth) && !TextUtils.isEmpty(curMonth)) {
                if (gaussian1 != null
                        && gaussian1.getString("tripStatus").equals(preMonth)
                        && gaussian1.getString("date").equals(curMonth)) {
                    wishItem1.add(gaussian1);
                }
            } else if (!TextUtils.isEmpty(preMonth)) {
                if (gaussian1 != null && gaussian1.getString("tripStatus").equals(preMonth)) {
                    wishItem1.add(gaussian1);
                }
            } else {
                if (gaussian1 != null && gaussian1.getString("date").equals(curMonth)) {
                    wishItem1.add(gaussian1);
                }
            }
        }

        return wishItem1;

    }

    /**
     * 获取行程日历列表数据
     *
     * @param calendar
     * @return
     */
    public ArrayList<Calendar> getMonthCalendar(Calendar calendar) {
        // Builds six weeks of seven days, 42 cells, starting on the Sunday on or before the first
        // of the month. The passed calendar is itself moved to day 1 and placed in the list, so
        // the caller's object is changed.
        ArrayList<Calendar> calendars = new ArrayList<Calendar>();

        // 设置本月的第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // 取本月的第一天是星期几
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        Log.i(TAG, "getMonthCalendar " + dayOfWeek + ", " +
                calendar.get(Calendar.DAY_OF_MONTH));

        // 本月的第一天与星期日差的天
        int preDay = dayOfWeek - 1;

        // 需要填满的空格数
        int fillDay = 6 * 7 - 1 - preDay;

        // 插入上月尾巴
        for (int i = 0; i < preDay; i++) {
            // Example: if the first falls on a Wednesday, DAY_OF_WEEK is 4, so preDay is 3 and
            // these cells sit 3, 2 and 1 days before the first. fillDay is then 41 - 3 = 38,
            // giving 3 + 1 + 38 = 42 cells. If the first is a Sunday, preDay is 0 and no earlier
            // cells are added.
            Calendar calendarPre = Calendar.getInstance();
            calendarPre.setTime(calendar.getTime());
            calendarPre.add(Calendar.DAY_OF_MONTH, -(preDay - i));
            calendars.add(calendarPre);
        }

        // 插入本月第一天
        calendars.add(calendar);

        // 插入之后的日期
        for (int i = 0; i < fillDay; i++) {
            // Each later cell is a fresh Calendar offset i + 1 days from the first, and add rolls
            // over month and year ends. The last cell is therefore 41 - preDay days after the
            // first, inside the next month.
            Calendar calendarNext = Calendar.getInstance();
            calendarNext.setTime(calendar.getTime());
            calendarNext.add(Calendar.DAY_OF_MONTH, i + 1);
            calendars.add(calendarNext);
        }
        return calendars;
    }

    /**
     * 以今天为中心的七天
     */
    public ArrayList<Calendar> getWeekCalendars(int a) {
        // Returns seven days in order, from three days before now to three after. The middle entry
        // is the same Calendar as the base; the others are fresh instances set from its time and
        // shifted with add, so they keep the current time of day.
        ArrayList<Calendar> weeks = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        Calendar week1 = Calendar.getInstance();
        week1.setTime(calendar.getTime());
        week1.add(Calendar.DAY_OF_MONTH, -3);
        weeks.add(week1);

        Calendar week2 = Calendar.getInstance();
        week2.setTime(calendar.getTime());
        week2.add(Calendar.DAY_OF_MONTH, -2);
        weeks.add(week2);

        Calendar week3 = Calendar.getInstance();
        week3.setTime(calendar.getTime());
        week3.add(Calendar.DAY_OF_MONTH, -1);
        weeks.add(week3);

        weeks.add(calendar);

        Calendar week5 = Calendar.getInstance();
        week5.setTime(calendar.getTime());
        week5.add(Calendar.DAY_OF_MONTH, 1);
        weeks.add(week5);

        Calendar week6 = Calendar.getInstance();
        week6.setTime(calendar.getTime());
        week6.add(Calendar.DAY_OF_MONTH, 2);
        weeks.add(week6);

        Calendar week7 = Calendar.getInstance();
        week7.setTime(calendar.getTime());
        week7.add(Calendar.DAY_OF_MONTH, 3);
        weeks.add(week7);

        return weeks;
    }

    /**
     * Pads values below 10 with a leading zero; for example, 7 becomes "07" and 12 stays "12".
     */
    public String twoDigits(int m) {
        if (m < 10) {
            return "0" + m;
        } else
            return m + "";
    }

    /**
     * 查询当前选中日期的行程信息
     */
    public dry.KeyValue findRecordByDate(String date) {
        // Reads the target cache file, not the trip file. It returns the first non-null entry
        // whose date equals the argument, or null when nothing matches or the file is empty or
        // cannot be parsed.
        String jsonStr = util.CacheUtils.readCacheFile(util.CacheUtils.targetCacheFile).trim();
        Log.d(TAG, "jsonStr::" + jsonStr);

        dry.KeyValue record = null;
        dry.ListModel wishItem = new dry.ListModel();
        if (CommonUtil.isJsonString(jsonStr)) {
            try {
                JSONArray jsonArr = new JSONArray(jsonStr);
                CommonUtil.parseInto(wishItem, jsonArr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < wishItem.size(); i++) {
            dry.KeyValue gaussian1 = wishItem.get(i);
            if (gaussian1 != null && gaussian1.getString("date").equals(date)) {
                record = gaussian1;
                break;
            }
        }

        return record;
    }


    /**
     * 读取本地保存的一个记录文件，保留 field 等于 value 且 date 等于 date 的记录；为空的条件不参与过滤。
     */
    public dry.ListModel filterRecords(String fileName, String field, String value, String date) {
        String jsonStr = util.CacheUtils.readCacheFile(fileName).trim();
        dry.ListModel all = new dry.ListModel();
        if (CommonUtil.isJsonString(jsonStr)) {
            try {
                CommonUtil.parseInto(all, new JSONArray(jsonStr));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        dry.ListModel found = new dry.ListModel();
        for (int i = 0; i < all.size(); i++) {
            dry.KeyValue record = all.get(i);
            // An empty or null value or date turns that condition off, and field is read only when
            // value is set. Unlike the older filters, null entries are skipped even when both
            // conditions are off. For example, an empty value with a set date keeps every non-null
            // record whose date matches.
            if (record != null
                    && (TextUtils.isEmpty(value) || record.getString(field).equals(value))
                    && (TextUtils.isEmpty(date) || record.getString("date").equals(date))) {
                found.add(record);
            }
        }
        return found;
    }

    /** 客户列表：全部客户记录 */
    public dry.ListModel queryCustomers() {
        // Both conditions are empty, so every non-null customer record comes back; the field name
        // is never read.
        return filterRecords(util.CacheUtils.customerFile, "tripProject", "", "");
    }

    /** 拜访记录：按项目与日期过滤 */
    public dry.ListModel queryReports(String project, String date) {
        return filterRecords(util.CacheUtils.report2File, "tripProject", project, date);
    }

    /** 状态记录：按状态与日期过滤 */
    public dry.ListModel queryStatusRecords(String status, String date) {
        // Status and sales queries both match on tripStatus but read different files; an empty
        // status or date drops that condition as in filterRecords.
        return filterRecords(util.CacheUtils.report3File, "tripStatus", status, date);
    }

    /** 商机记录：按状态与日期过滤 */
    public dry.ListModel querySaleRecords(String status, String date) {
        return filterRecords(util.CacheUtils.bussinessFile, "tripStatus", status, date);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; init runs once, right
     * after construction, and has an empty body.
     */
    public static synchronized TripDataUtil getInstance() {
        if (instance == null) {
            instance = new TripDataUtil();
            instance.init();
        }
        return instance;
    }


    public final void init() {
    }

    /**
     * 根据startTime进行排序
     *
     * @param order order ==1 排序，其余 倒排序
     */
    public final void sortByStartTime(dry.ListModel trips, final int order) {
        // Sorts the list returned by getItems in place with Collections.sort, which is stable, so
        // equal start times keep their earlier order. A null entry compares as equal to anything.
        // Order 1 puts the earliest first; any other value puts the latest first.
        Collections.sort(trips.getItems(), new Comparator<dry.KeyValue>() {
            @Override
            public int compare(dry.KeyValue o1, dry.KeyValue o2) {
                if (o1 != null && o2 != null) {
                    String date1 = o1.getString("dateStartTime");
                    String date2 = o2.getString("dateStartTime");

                    // Both values are parsed with datePattern, which has minute precision by
                    // default, so two starts in the same minute compare as equal and keep their
                    // order.
                    Date dateTime1 = parseDate(date1);
                    Date dateTime2 = parseDate(date2);
                    if (order == 1) {// 从小->大
                        if (dateTime1.before(dateTime2)) {
                            return -1;
                        } else if (dateTime1.after(dateTime2)) {
                            return 1;
                        }
                    } else {// 从大->小
                        if (dateTime1.before(dateTime2)) {
                            return 1;
                        } else if (dateTime1.after(dateTime2)) {
                            return -1;
                        }
                    }
                }
                return 0;
            }
        });
    }


    public Date parseDate(String date) {
        // Delegates to util.DateUtil with this instance's datePattern.
        return util.DateUtil.parseDate(date, datePattern);
    }


    /**
     * Same as the one-argument form, but the caller chooses the pattern, and datePattern is not
     * used.
     */
    public Date parseDate(String date, String pattern) {
        return util.DateUtil.parseDate(date, pattern);
    }

}
