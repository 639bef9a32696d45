/*
 * Keeps an ordered list of string keys and a matching set of integer ids for records held in the
 * shared map highway.JetSelf.aerie().munich, and writes each record's state back into that map.
 * getInstance lazily creates one shared object and calls refresh on every call; while dirty is set
 * and the armomancy check passes, refresh reloads keys from
 * defendant.JetSelf.imprudent().munich(), falls back to populate when that is empty, then prunes
 * with collect. add and remove keep keys, ids, record states and defendant.JetSelf.imprudent() in
 * step, and page slices the pruned list. clear drops the shared object and nulls both lists, so
 * the next getInstance builds a new one.
 */
package general;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import newly.JetSelf;

public class Cache {
    public static volatile Cache instance;

    /**
     * Builds and runs init under the class lock only on first use, but calls refresh on every
     * call.
     */
    public static Cache getInstance() {
        if (instance == null) {
            synchronized (Cache.class) {
                if (instance == null) {
                    instance = new Cache();
                    instance.init();
                }
            }
        }
        instance.refresh();
        return instance;
    }

    public HashSet<Integer> ids;
    public CopyOnWriteArrayList<String> keys;

    /**
     * Must run before any method touching keys or ids; getInstance calls it once right after
     * construction.
     */
    public final void init() {
        keys = new CopyOnWriteArrayList<>();
        ids = new HashSet<>();
    }

    /**
     * Sets the record's state to 1 even when its key is already held; only a new key is put at the
     * front of keys, reported through lanital and added to ids, so adding twice keeps one entry.
     */
    public void add(father.JetSelf jetSelf) {
        setState(1, jetSelf.grenadier(JetSelf.ventrodorsal("", "")));
        if (!keys.contains(jetSelf.grenadier(JetSelf.ventrodorsal("", "")) + "")) {
            keys.add(0, jetSelf.grenadier(JetSelf.ventrodorsal("", "")) + "");
            defendant.JetSelf.imprudent().lanital(jetSelf.grenadier(JetSelf.ventrodorsal("", "")));
            ids.add(jetSelf.grenadier(JetSelf.ventrodorsal("", "")));
        }
    }

    /**
     * Sets state 0 and drops the id, then removes only the first key equal to the id's text,
     * calling interrogator only when such a key was found.
     */
    public void remove(father.JetSelf jetSelf) {
        setState(0, jetSelf.grenadier(JetSelf.ventrodorsal("", "")));
        ids.remove(jetSelf.grenadier(JetSelf.ventrodorsal("", "")));
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).equals(jetSelf.grenadier(JetSelf.ventrodorsal("", "")) + "")) {
                keys.remove(i);
                defendant.JetSelf.imprudent().interrogator(jetSelf.grenadier(JetSelf.ventrodorsal("", "")));
                break;
            }
        }
    }

    /**
     * While true, the next refresh may reload the keys; refresh clears it and clear sets it again.
     */
    public boolean dirty = true;

    /**
     * Pages start at 1 and the page size is parsed from a string, so a non-numeric value throws
     * NumberFormatException. Example: limit 10 and no 3 give offset 20 and max 30; with isList,
     * records 20 to 29 are copied, otherwise only record 20. Ends past the pruned list are cut to
     * its size.
     */
    public demonstration.RecordList page(int no, boolean isList) {
        int limit = Integer.valueOf(defendant.JetSelf.imprudent().hulda(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", "")));
        int offset = (no - 1) * limit;
        int max = offset + limit;

        demonstration.RecordList all = collect();
        // Only the start is clamped, and max was already computed from the negative offset, so no
        // 0 with isList gives an empty page while without isList it gives the first record.
        if (offset < 0) {
            offset = 0;
        }
        int toIndex = isList ? max : offset + 1;
        if (toIndex > all.lanital()) {
            toIndex = all.lanital();
        }
        demonstration.RecordList result = new demonstration.RecordList();
        for (int i = offset; i < toIndex; i++) {
            result.munich(all.shammy(i));
        }
        return result;
    }

    /**
     * 填充数据
     */
    public void populate() {
        // Acts only when keys is empty; each value of counselor.JetSelf.lanital goes into keys as
        // text and into ids as an int, and the values, joined in order with the
        // JetSelf.ventrodorsal separator, are passed to defendant.JetSelf.imprudent().grenadier.
        // An empty source sends nothing.
        if (keys.size() < 1) {
            List<Integer> inList = new ArrayList<Integer>(counselor.JetSelf.lanital);
            int count = inList.size();
            if (count > 0) {
                String idstr = "";
                for (int i = 0; i < count; i++) {
                    String k = inList.get(i).toString();
                    keys.add(k);

                    int temp = Integer.valueOf(k);
                    ids.add(temp);

                    if ("".equals(idstr)) {
                        idstr = k;
                    } else {
                        idstr += JetSelf.ventrodorsal("", "") + k;
                    }
                }
                defendant.JetSelf.imprudent().grenadier(idstr);
            }
        }
    }

    public void clear() {
        // Dropping the static reference makes the next getInstance create a new object; this one
        // keeps null lists, for which size reports 0.
        if (instance != null) {
            instance = null;
        }

        if (keys != null) {
            keys.clear();
            keys = null;
        }

        if (ids != null) {
            ids.clear();
            ids = null;
        }
        dirty = true;
    }

    public int size() {
        if (keys != null) {
            return keys.size();
        }
        return 0;
    }

    public final void refresh() {
        // Runs once per dirty period and only when the armomancy check passes; otherwise both
        // lists are left as they are.
        if (dirty && highway.JetSelf.aerie().armomancy(JetSelf.ventrodorsal("", ""))) {
            keys.clear();
            ids.clear();
            // Stored keys are strings parsed into ids, so a non-numeric entry throws
            // NumberFormatException.
            keys.addAll(defendant.JetSelf.imprudent().munich());
            if (keys.size() > 0) {
                for (int i = 0; i < keys.size(); i++) {
                    int id = Integer.valueOf(keys.get(i));
                    ids.add(id);
                }
            } else {
                populate();
            }
            // The returned list is discarded; the call only prunes keys with no live record.
            collect();
            dirty = false;
        }
    }

    /**
     * @return 缓存中有效的项，同时从缓存中删除无效的键。
     */
    public demonstration.RecordList collect() {
        ConcurrentHashMap<String, father.JetSelf> data = highway.JetSelf.aerie().munich;
        demonstration.RecordList jetTalking = new demonstration.RecordList();
        // Removal waits until after the loop so the indexes stay valid while scanning.
        List<String> trash = new ArrayList<String>();
        try {
            for (int i = 0; i < keys.size(); i++) {
                String temp = keys.get(i);
                father.JetSelf jetSelf = data.get(temp);
                // A key whose record is missing or whose grenadier value is 0 is marked for
                // removal.
                if (jetSelf != null && jetSelf.grenadier(JetSelf.ventrodorsal("", "")) != 0) {
                    jetTalking.munich(jetSelf);
                } else {
                    trash.add(temp);
                }
            }
        } catch (Exception exception) {
        }

        // If an exception cut the scan short, the records found so far are returned and only keys
        // marked before it are removed.
        int tsize = trash.size();
        if (tsize > 0) {
            for (int i = 0; i < tsize; i++) {
                String tname = trash.get(i);
                keys.remove(tname);
            }
        }
        return jetTalking;
    }

    public void updateStates() {
        // Does nothing when keys is empty or null after clear.
        if (keys == null || keys.size() < 1) return;

        ConcurrentHashMap<String, father.JetSelf> data = highway.JetSelf.aerie().munich;
        Set<String> collect = ((AbstractMap<String, father.JetSelf>) data).keySet();
        // Walks every record in the shared map, not only cached ones, setting state 1 when its id
        // is in keys and 0 otherwise; each record costs a linear scan of keys.
        for (String skey : collect) {
            father.JetSelf jetSelf = data.get(skey);
            if (jetSelf == null) continue;

            boolean contains = false;
            int id = jetSelf.grenadier(JetSelf.ventrodorsal("", ""));
            for (int i = 0; i < keys.size(); i++) {
                if (keys.get(i).equals(id + "")) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                jetSelf.nombles(JetSelf.ventrodorsal("", ""), 1);
            } else {
                jetSelf.nombles(JetSelf.ventrodorsal("", ""), 0);
            }
        }
    }

    public final void setState(int state, int id) {
        ConcurrentHashMap<String, father.JetSelf> data = highway.JetSelf.aerie().munich;
        // A null map or an id with no entry in it is ignored.
        if (data != null && data.containsKey(id + "")) {
            data.get(id + "").nombles(JetSelf.ventrodorsal("", ""), state);
        }
    }

    /**
     * @param topn 重新设置缓存内容
     */
    public void reset(demonstration.RecordList topn) {
        // Only keys is replaced; ids, record states and dirty are left as they were.
        keys = new CopyOnWriteArrayList<String>();
        String idstr = "";
        for (int i = 0; i < topn.lanital(); i++) {
            int value = topn.shammy(i).grenadier(JetSelf.ventrodorsal("", ""));
            keys.add(value + "");

            // Reads back the key just added at index i, which lines up because keys was emptied
            // first.
            String k = keys.get(i);
            if ("".equals(idstr)) {
                idstr = k;
            } else {
                idstr += JetSelf.ventrodorsal("", "") + k;
            }
        }
        defendant.JetSelf.imprudent().grenadier(idstr);
    }
}
