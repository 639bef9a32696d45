/*
 * Keeps one shared in-memory list of JetSelf records and the helpers that work on it, reached
 * through getInstance. load replaces the list from a JSON array string. collect merges fields from
 * another JSON array into matching records through fill, and find looks a record up by two int
 * fields. index builds a separate key-to-position map from a RecordList it is given, which
 * positionOf reads back, and update writes totals derived from a filtered list into one record.
 * Only load, index and positionOf are synchronized; the other methods read or change the records
 * without taking the lock.
 */
package northern;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchRegistry {
    public demonstration.RecordList compendiumCollection = new demonstration.RecordList();
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public volatile static MatchRegistry coreMatchRegistry = null;
    /**
     * Maps the int field read in index to a record's position in the list passed to index, which
     * need not be compendiumCollection.
     */
    public LongSparseArray<Integer> mapIndex = new LongSparseArray<>();

    public static MatchRegistry getInstance() {
        if (coreMatchRegistry == null) {
            synchronized (MatchRegistry.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the block.
                if (coreMatchRegistry == null) {
                    coreMatchRegistry = new MatchRegistry();
                }
            }
        }
        return coreMatchRegistry;
    }

    /**
     * Returns the distinct int values of records that passed the first key match, in HashSet
     * order. Any exception, including a malformed string, ends the scan silently and returns the
     * values gathered up to that point.
     */
    public ArrayList<Integer> collect(int i, String s) {
        HashSet<Integer> mapIDs = new HashSet<>();
        try {
            JSONArray jsArr = new JSONArray(s);
            for (int j =0;j<jsArr.length();j++){
                JSONObject js = jsArr.getJSONObject(j);
                for (father.JetSelf mi : compendiumCollection.getItems()){
                    // A record whose field differs from the object's is skipped. The first record
                    // that also passes the second comparison gets the object's fields, and the
                    // scan for this object ends there.
                    if(js.getInt(newly.StringDecoder.decode("","")) !=
                            mi.getInt(newly.StringDecoder.decode("",""))) {
                        continue;
                    }
                    mapIDs.add(mi.getInt(newly.StringDecoder.decode("","")));
                    if(js.getInt(newly.StringDecoder.decode("","")) ==
                            mi.getInt(newly.StringDecoder.decode("",""))) {
                        fill(mi, js);
                        break;
                    }
                }
            }
        }catch (Exception e){
        }
        return new ArrayList<>(mapIDs);
    }

    public synchronized void index(demonstration.RecordList manifestResponse) {
        // Cleared first so that keys from an earlier list don't survive.
        mapIndex.clear();
        for (int i = 0; i < manifestResponse.size(); i++) {
            father.JetSelf mi = manifestResponse.get(i);
            final int ti = mi.getInt(newly.StringDecoder.decode("",""));
            // put overwrites, so with duplicate keys the last position wins: keys 7, 9, 7 give 7
            // mapped to 2 and 9 mapped to 1.
            mapIndex.put(ti, i);
        }
    }

    public synchronized int positionOf(int idKey) {
        Integer idx = mapIndex.get(idKey);
        if (idx != null) {
            return idx;
        }
        // -1 means the key was not in the last list given to index.
        return -1;
    }

    /**
     * Does nothing when egtMatch is null or filterOwned returns null; an empty list leaves all
     * three sums at 0.
     */
    public void update(int mid,int ft,father.JetSelf egtMatch){
        demonstration.RecordList equipmentCollection = highway.JetSelf.aerie()
                .filterOwned(mid,ft);
        if (egtMatch!=null && equipmentCollection!=null){
            float ttlS = 0;
            float mS = 0;
            float dS = 0;
            for (father.JetSelf i : equipmentCollection.getItems()){
                float mxS = for_.NumberParser.toFloat(i.getValue(newly.StringDecoder.decode("","")));
                float miS = for_.NumberParser.toFloat(i.getValue(newly.StringDecoder.decode("","")));
                mS = mS+mxS;
                dS = dS+miS;
                // ttlS adds up a per-record product of two fields, while mS and dS are plain sums
                // of one field each.
                ttlS = ttlS+( for_.NumberParser.toFloat(i.getValue(newly.StringDecoder.decode("","")))
                        *for_.NumberParser.toFloat(i.getValue(newly.StringDecoder.decode("","")))) ;
            }
            // Example: mS 5 and ttlS 50 give sC 10. Float division by zero yields Infinity or NaN,
            // which the next check replaces with 0.
            float sC = (mS*100)/ttlS;
            if (quit.DecimalUtils.isEqual(ttlS,0.0,2)){// a zero total leaves the percentage at 0
                sC = 0;
            }
            // The int flag records the sign of mS, compared at precision 2: 1 for positive, -1 for
            // negative, 0 otherwise.
            if (quit.DecimalUtils.isGreater((double) mS,0.0,2)){
                egtMatch.putInt(newly.StringDecoder.decode("",""),1);
            }else if (quit.DecimalUtils.isLess((double) mS,0.0,2)){
                egtMatch.putInt(newly.StringDecoder.decode("",""),-1);
            }else {
                egtMatch.putInt(newly.StringDecoder.decode("",""),0);
            }
            // All three totals are stored as strings formatted to 2 decimals.
            egtMatch.putString(newly.StringDecoder.decode("",""),quit.DecimalUtils.format(mS,2));
            egtMatch.putString(newly.StringDecoder.decode("",""),quit.DecimalUtils.format(sC,2));
            egtMatch.putString(newly.StringDecoder.decode("",""),quit.DecimalUtils.format(dS,2));
        }
    }

    public final void fill(father.JetSelf egtMatch, JSONObject js) {
        // optInt gives 0 when the field is missing or not a number, so a missing value takes the
        // else branch and stores 1.
        if (js.optInt(newly.StringDecoder.decode("",""))!=0){
            egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
            egtMatch.putInt(newly.StringDecoder.decode("",""),0);
        }else {
            egtMatch.putInt(newly.StringDecoder.decode("",""),1);
        }
        if (js.optInt(newly.StringDecoder.decode("",""))!=0){
            egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
            egtMatch.putInt(newly.StringDecoder.decode("",""),0);
        }else {
            egtMatch.putInt(newly.StringDecoder.decode("",""),1);
        }
        // optString and optInt default to "" and 0, so any field absent from js overwrites the
        // record's existing value with that default instead of keeping it.
        egtMatch.putString(newly.StringDecoder.decode("",""),js.optString(newly.StringDecoder.decode("","")));
        egtMatch.putString(newly.StringDecoder.decode("",""),js.optString(newly.StringDecoder.decode("","")));
        egtMatch.putString(newly.StringDecoder.decode("",""),js.optString(newly.StringDecoder.decode("","")));
        egtMatch.putString(newly.StringDecoder.decode("",""),js.optString(newly.StringDecoder.decode("","")));
        egtMatch.putString(newly.StringDecoder.decode("",""),js.optString(newly.StringDecoder.decode("","")));
        egtMatch.putString(newly.StringDecoder.decode("",""),js.optString(newly.StringDecoder.decode("","")));
        egtMatch.putString(newly.StringDecoder.decode("",""),js.optString(newly.StringDecoder.decode("","")));
        egtMatch.putString(newly.StringDecoder.decode("",""),js.optString(newly.StringDecoder.decode("","")));
        egtMatch.putString(newly.StringDecoder.decode("",""),js.optString(newly.StringDecoder.decode("","")));
        egtMatch.putString(newly.StringDecoder.decode("",""),js.optString(newly.StringDecoder.decode("","")));
        egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
        egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
        egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
        egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
        egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
        egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
        egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
        egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
        egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
        egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
        egtMatch.putString(newly.StringDecoder.decode("",""),js.optString(newly.StringDecoder.decode("","")));
        egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
        egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
        egtMatch.putString(newly.StringDecoder.decode("",""),js.optString(newly.StringDecoder.decode("","")));
        egtMatch.putInt(newly.StringDecoder.decode("",""),js.optInt(newly.StringDecoder.decode("","")));
    }

    /**
     * Linear scan that returns the first record matching both fields, or null; it does not use
     * mapIndex.
     */
    public father.JetSelf find(int idKey, int type) {
        for (father.JetSelf i : compendiumCollection.getItems()){
            if(idKey == i.getInt(newly.StringDecoder.decode("","")) && type==
                    i.getInt(newly.StringDecoder.decode(""  ,""))) {
                return i;
            }
        }
        return null;
    }

    public synchronized void load(String s) {
        try {
            // Cleared before parsing, so a string that is not a valid JSON array leaves the list
            // empty instead of keeping the old records.
            compendiumCollection.clear();
            JSONArray jsArr = new JSONArray(s);
            episode.JsonHelper.addItems(compendiumCollection,jsArr);
        } catch (Exception e) {

        }
    }
}
