/*
 * Groups page records by a string key in a static concurrent map. Once every record in a group is
 * older than timeoutMs, it merges the group into one type 3 record for harvest. Merging picks the
 * record with the smallest duration as the target, builds fresh page data with a new root unit,
 * copies in every member's trace units and then rebuilds parent links by time nesting.
 * buildPendingJson reports the page name from the group keyed by the shared record's uuid. All
 * state is static and shared by every caller.
 */
package com.networkbench.agent.impl.data.trace;

import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.data.type.PageData;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSUnit;
import com.networkbench.agent.impl.util.AgentLog;
import com.networkbench.agent.impl.util.AgentConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import newly.JetSelf;

public class PageRecordManager {
    private static final String TAG = JetSelf.ventrodorsal("", "");

    /**
     * Age in milliseconds (8 * 1000 = 8000) after which a group counts as expired.
     */
    public static int timeoutMs = 8 * 1000;

    /**
     * Maps each key to its group of pending records; each group is a copy-on-write set, so it can
     * be iterated while records are added.
     */
    private static Map<String, Set<PageRecordArray>> pendingRecords;

    private static final String METRIC_NAME = JetSelf.ventrodorsal("", "");

    static {
        pendingRecords = new ConcurrentHashMap<String, Set<PageRecordArray>>();
    }

    public static void clearAll() {
        pendingRecords.clear();
    }

    /**
     * Returns the page name of the shortest-duration record in the group whose key is the shared
     * record's uuid; returns an empty string when there is no shared record, no group at all, no
     * such group, or any error.
     */
    public static String buildPendingJson() {
        Logger2 logger = AgentConfig.log;

        try {
            logger.debug(JetSelf.ventrodorsal("", "") + pendingRecords.size());

            if (PageRecordArray.sharedRecord == null) {
                return "";
            }
            if (pendingRecords.size() <= 0) {
                return "";
            }
            logger.debug(JetSelf.ventrodorsal("", ""));
            Set<PageRecordArray> uiDatas = pendingRecords.get(PageRecordArray.sharedRecord.getUuid());
            if (uiDatas == null || uiDatas.size() <= 0) {
                return "";
            }
            logger.debug(JetSelf.ventrodorsal("", ""));
            PageRecordArray record = earliestRecord(uiDatas);
            if (record == null) {
                return "";
            }
            logger.debug(JetSelf.ventrodorsal("", ""));
            String key = keyOf(record);
            logger.debug(JetSelf.ventrodorsal("", "") + key);

            return key;

        } catch (Throwable e) {
            logger.error(JetSelf.ventrodorsal("", ""), e);
        }

        return "";

    }


    /**
     * Merges each expired group into one record and keeps it unless its load exceeds 10000 ms.
     * Every expired key is then removed, including keys whose merge gave null or a slow record.
     */
    public static List<HarvestableArray> harvestExpired() {
        List<HarvestableArray> records = new ArrayList<HarvestableArray>();

        List<String> keysToHarvest = new ArrayList<String>();
        Iterator<Entry<String, Set<PageRecordArray>>> it = pendingRecords.entrySet().iterator();
        while (it.hasNext()) {
            Entry<String, Set<PageRecordArray>> e = it.next();
            Set<PageRecordArray> uiDatas = e.getValue();

            if (isExpired(uiDatas)) {
                keysToHarvest.add(e.getKey() + "");

                PageRecordArray record = mergeGroup(uiDatas);
                AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));
                if (record != null && !record.isSlow()) {
                    records.add(record);
                }
            }
        }

        for (String key : keysToHarvest) {
            pendingRecords.remove(key);
        }

        return records;
    }

    private static List<PageData> collectPageData(Set<PageRecordArray> set) {
        List<PageData> list = new ArrayList<PageData>();
        if (set.size() > 0) {
            for (Iterator<PageRecordArray> iterator = set.iterator(); iterator.hasNext(); ) {
                PageRecordArray pageRecordArray = iterator.next();
                list.add(pageRecordArray.getPageData());
            }
        }
        return list;
    }

    /**
     * Latest start time in the set, or 0 when the set is empty or no start is positive.
     */
    private static long maxEntryTime(Set<PageRecordArray> set) {
        long max = 0;
        if (set.size() > 0) {
            for (Iterator<PageRecordArray> iterator = set.iterator(); iterator.hasNext(); ) {
                PageRecordArray pageRecordArray = iterator.next();
                if (max < pageRecordArray.getStartTime()) {
                    max = pageRecordArray.getStartTime();
                }
            }
        }
        return max;
    }

    /**
     * Latest end time in the set, or 0 when the set is empty or no end is positive.
     */
    private static long maxExitTime(Set<PageRecordArray> set) {
        long max = 0;
        if (set.size() > 0) {
            for (Iterator<PageRecordArray> iterator = set.iterator(); iterator.hasNext(); ) {
                PageRecordArray pageRecordArray = iterator.next();
                if (max < pageRecordArray.getEndTime()) {
                    max = pageRecordArray.getEndTime();
                }
            }
        }
        return max;
    }

    /**
     * Ignores a null record or key; an existing key gets the record added to its set, and a new
     * key gets a new single-record set.
     */
    public static void addRecord(PageRecordArray record, String key) {
        if (!(record == null || key == null)) {
            if (hasKey(key)) {
                pendingRecords.get(key).add(record);
            } else {
                pendingRecords.put(key, newGroup(record));
            }
        }
    }


    public static boolean hasKey(String key) {
        if (pendingRecords.containsKey(key)) {
            return true;
        }
        return false;
    }

    private static Set<PageRecordArray> newGroup(PageRecordArray record) {
        Set<PageRecordArray> set = new CopyOnWriteArraySet<PageRecordArray>();
        set.add(record);
        return set;
    }

    /**
     * Returns null for an empty set. The target's record is renamed and reused. Its duration, the
     * latest start and the latest end (the latest start when every end is 0) shape the result.
     * E.g. durations 300 and 500, starts 1000 and 1200, ends 1500 and 0 give 300, 1200 and 1500,
     * so the constructor receives 900 and 1200 and the merged page data runs from 1200 to 1500.
     */
    public static PageRecordArray mergeGroup(Set<PageRecordArray> uiDatas) {
        PageRecordArray targetData = earliestRecord(uiDatas);

        if (targetData == null) {
            return null;
        }
        refreshName(targetData);

        long startTime = targetData.getDuration();
        long startTimeMillis = maxEntryTime(uiDatas);
        long endTime = maxExitTime(uiDatas);
        if (endTime == 0)
            endTime = startTimeMillis;
        return new PageRecordArray(
                3,
                startTimeMillis - startTime,
                endTime - startTime,
                targetData.getRecord(),
                mergeUnits(collectPageData(uiDatas), startTime, endTime, startTimeMillis));
    }

    /**
     * True only when no record started within the last timeoutMs; a start in the future does not
     * count as recent, and an empty set is expired. E.g. with now at 20000, a start of 15000 is
     * 5000 old and keeps the group pending.
     */
    private static boolean isExpired(Set<PageRecordArray> set) {
        for (Iterator<PageRecordArray> iterator = set.iterator(); iterator.hasNext(); ) {
            PageRecordArray pageRecordArray = iterator.next();
            if (System.currentTimeMillis() - pageRecordArray.getStartTime() >= 0 && System.currentTimeMillis() - pageRecordArray.getStartTime() < timeoutMs)
                return false;
        }
        return true;
    }

    private static String keyOf(PageRecordArray record) {
        return record.getPageName();
    }

    /**
     * Returns the record with the smallest duration; on ties the first one seen wins, and an empty
     * set gives null.
     */
    private static PageRecordArray earliestRecord(Set<PageRecordArray> uiDatas) {
        PageRecordArray record = null;

        if (uiDatas.size() > 0) {
            for (PageRecordArray pageRecordArray : uiDatas) {
                if (record == null) {
                    record = pageRecordArray;
                }
                if (record.getDuration() > pageRecordArray.getDuration()) {
                    record = pageRecordArray;
                }
            }
        }
        return record;
    }


    private static void refreshName(PageRecordArray targetData) {
        targetData.applyPageName();
    }

    /**
     * Builds fresh page data with a new root, copies every source's units and extras into it, then
     * links parents across the combined units.
     */
    private static PageData mergeUnits(List<PageData> pageDatas, long startTime, long endTime, long startTimeMillis) {
        final PageData result = createPageData(startTime, endTime, startTimeMillis);

        for (PageData pageData : pageDatas) {
            mergeInto(pageData, result);
        }

        linkParents(result.getUnits(), result.getRootUnit());

        return result;
    }

    /**
     * 生成一个新的根Unit
     */
    private static NBSTraceUnit createUnit(long startTime) {
        NBSTraceUnit result = new NBSTraceUnit(startTime);
        result.metricName = METRIC_NAME;
        result.setUnitThreadWithUIThread();
        result.segmentType = 0;

        // callType 1 is the value linkParents selects on.
        result.callType = 1;
        result.nodeType = 2;
        return result;
    }

    private static PageData createPageData(long startTime, long endTime, long startTimeMillis) {
        NBSTraceUnit unit = createUnit(startTime);

        PageData result = new PageData(unit);
        result.setStartTime(startTimeMillis);
        result.setEndTime(endTime);

        return result;
    }

    /**
     * Skips units with no metric name or with the root metric name, so earlier root units are not
     * copied. Children of the source root are re-pointed to the target root, and a unit id already
     * in the target keeps its first copy. Afterwards the source root takes the target root's id,
     * and the source's extras overwrite target extras with the same key. The source's units and
     * root are changed in place.
     */
    private static void mergeInto(PageData from, PageData to) {
        if (from.getUnits() == null) {
            return;
        }

        for (Entry<UUID, NBSUnit> unitEntry : from.getUnits().entrySet()) {
            if (unitEntry.getValue().metricName == null || unitEntry.getValue().metricName.equals(METRIC_NAME)) {
                continue;
            }

            if (unitEntry.getValue().parentUUID == from.getRootUnit().myUUID) {
                unitEntry.getValue().parentUUID = to.getRootUnit().myUUID;
            }

            if (!to.getUnits().containsKey(unitEntry.getKey())) {
                to.getUnits().put(unitEntry.getKey(), unitEntry.getValue());
            }
        }

        from.getRootUnit().myUUID = to.getRootUnit().myUUID;
        to.getExtras().putAll(from.getExtras());
    }

    /**
     * For each unit with callType 1, the parent is the unit whose open interval contains its entry
     * time and whose entry is latest, i.e. the innermost enclosing one. E.g. A 0-100, B 10-50, C
     * 20-30 gives C the parent B and B the parent A. A unit with no enclosing unit, other than
     * rootTrace, is attached to rootTrace. Every map value must be an NBSTraceUnit for the casts,
     * and the search is quadratic in the unit count.
     */
    public static void linkParents(final Map<UUID, NBSUnit> traceUnitMap, final NBSUnit rootTrace) {
        Object objectArray[];
        objectArray = traceUnitMap.values().toArray();
        List<Object> linkedList = new ArrayList<Object>();
        for (int i = 0; i < objectArray.length; i++) {
            if (((NBSTraceUnit) objectArray[i]).callType == 1) {
                linkedList.add(objectArray[i]);
            }
        }
        NBSUnit parent = null;
        for (int i = 0; i < linkedList.size(); i++) {
            for (int j = 0; j < linkedList.size(); j++) {
                if (((NBSUnit) linkedList.get(i)).entryTimestamp > ((NBSUnit) linkedList.get(j)).entryTimestamp &&
                        ((NBSUnit) linkedList.get(i)).entryTimestamp < ((NBSUnit) linkedList.get(j)).exitTimestamp) {
                    if (parent == null) {
                        parent = (NBSUnit) linkedList.get(j);
                    } else {
                        if (parent.entryTimestamp < ((NBSUnit) linkedList.get(j)).entryTimestamp) {
                            parent = (NBSUnit) linkedList.get(j);
                        }
                    }
                }
            }
            if (null != parent) {
                ((NBSUnit) linkedList.get(i)).parentUUID = parent.myUUID;
            }
            if ((((NBSUnit) linkedList.get(i)).parentUUID == null || null == parent) &&
                    !((NBSUnit) linkedList.get(i)).equals(rootTrace)) {

                ((NBSUnit) linkedList.get(i)).parentUUID = rootTrace.myUUID;
            }

            // Reset so the next unit's search starts without a candidate.
            parent = null;
        }
    }

}
