/*
 * Picks which day keys of a timestamp map fall inside a time range, comparing whole days at local
 * midnight. The constructor stores the range, the map and a base directory. getDateStrings parses
 * each map key with a date format and keeps those between the start and end days inclusive. When
 * none match, it returns the end day alone after creating an empty file named by that day's
 * midnight in epoch milliseconds under the base directory. Failures inside getDateStrings are
 * logged and yield an empty array.
 */
package com.networkbench.agent.impl.plugin.c;

import com.networkbench.agent.impl.util.AgentLog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import decoder.StringDecoder;

public class DateRangeCache {
    private static final String TAG = StringDecoder.decode("", "");
    private long startTime;
    private long endTime;
    private Map<String, Long> timestamps;
    private String baseDir;

    public DateRangeCache(long startTime, long endTime, Map<String, Long> timestamps, String cacheBaseDir) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.timestamps = timestamps;
        this.baseDir = cacheBaseDir;
    }

    /**
     * Creates missing parent directories first, then the file only if absent, so repeated calls
     * for the same day leave an existing file untouched.
     */
    private void createCacheFile(String path) throws IOException {
        AgentLog.log(TAG, StringDecoder.decode("", "") + path);
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
    }

    public String[] getDateStrings() {
        String[] dates = new String[0];
        // A reversed range returns an empty array without reading the map or touching the disk.
        if (startTime > endTime) {
            AgentLog.d(TAG, StringDecoder.decode("", ""));
            return dates;
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("", ""));

            // Truncating both bounds to local midnight makes the range cover whole days, so an end
            // time late in a day still admits a key parsed as that day's midnight.
            Date start = getStartOfDay(new Date(startTime));
            Date end = getStartOfDay(new Date(endTime));

            List<String> dateStrings = new ArrayList<>(10);
            for (Map.Entry<String, Long> entry : timestamps.entrySet()) {
                Date date = sdf.parse(entry.getKey());
                if (date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
                    // The stored string is the parsed date formatted again, not the raw key, so
                    // output follows the formatter rather than the key's original spelling.
                    dateStrings.add(sdf.format(date));
                }
            }
            // nothing in range: fall back to the end day and create its file
            if (dateStrings.size() == 0) {
                String dateStr = sdf.format(end);
                AgentLog.log(TAG, StringDecoder.decode("",
                        "") + dateStr);
                dateStrings.add(dateStr);
                // The file name is the end day's midnight in epoch milliseconds, not the formatted
                // date string.
                createCacheFile(baseDir + File.separator + end.getTime());
            }
            dates = dateStrings.toArray(new String[0]);
        } catch (Throwable t) {
            AgentLog.log(TAG, StringDecoder.decode("", ""), t);
        }
        return dates;
    }

    private Date getStartOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        resetToMidnight(cal);
        return cal.getTime();
    }

    private void resetToMidnight(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }


}
