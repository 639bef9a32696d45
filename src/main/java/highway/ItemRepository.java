package highway;

import android.text.TextUtils;
import android.util.LongSparseArray;

import diversity.outcome.prefer.traffic.MonitorWindowService;

import highly.Session;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import suffer.ResUtils;

public class ItemRepository {


    public static volatile ItemRepository instance;

    public ConcurrentHashMap<String, Boolean> flags;
    public ConcurrentHashMap<String, Integer> ownedCounts;
    public CopyOnWriteArrayList<Integer> requestIds;
    public CopyOnWriteArrayList<Integer> selectedIds;
    public HashSet<Integer> ownedIds;
    public HashSet<Integer> pendingIds;


    public static String defaultU ="";



    public static String defaultE="";
    public static String defaultO="";
    public static String defaultL="";
    public static String defaultB ="";


    public static Comparator<father.JetSelf> nameComparator = new Comparator<father.JetSelf>() {
        @Override
        public int compare(father.JetSelf s1, father.JetSelf s2) {
            int z = String.CASE_INSENSITIVE_ORDER.compare(s1.getString(newly.StringCodec.decode("","")),
                    s2.getString(newly.StringCodec.decode("","")));
            if (z == 0) {
                return s1.getString(newly.StringCodec.decode("","")).compareTo(s2.getString(newly.StringCodec.decode("","")));
            } else {
                return z;
            }
        }
    };

    public  demonstration.RecordList pendingList;
    public father.JetSelf profile;
    public  demonstration.RecordList ownedList;
    public  demonstration.RecordList extraList;
    public ConcurrentHashMap<String, List<Integer>> groupItems;
    public LongSparseArray<Integer> positions;
    public ConcurrentHashMap<String, Integer> trackedIds;
    public ConcurrentHashMap<String, father.JetSelf>  allItems;
    public demonstration.RecordList savedList;

    public String tag = newly.StringCodec.decode("","");
    public  boolean vertical = false;


    public  demonstration.RecordList groupItemCache = new demonstration.RecordList();

    public  ArrayList groupIdCache = new ArrayList<>();

    public static ItemRepository getInstance() {
        if (instance == null) {
            synchronized (ItemRepository.class) {
                if (instance == null) {
                    instance = new JetSelf();
                    instance.init();
                }
            }
        }
        return instance;
    }


    public ConcurrentHashMap<String, String> alertOptions()
    {
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();

        map.put(newly.StringCodec.decode("","")  , ResUtils.get(R.string.finance_calendar_alert_status_on_time));
        map.put(newly.StringCodec.decode("","")  , ResUtils.get(R.string.finance_calendar_alert_status_5_minute_advance));
        map.put(newly.StringCodec.decode("","")  , ResUtils.get(R.string.finance_calendar_alert_status_10_minute_advance));
        map.put(newly.StringCodec.decode("","")  , ResUtils.get(R.string.finance_calendar_alert_status_30_minute_advance));
        map.put(newly.StringCodec.decode("","") , ResUtils.get(R.string.finance_calendar_alert_status_not_remind));
        return  map;
    }

    public ConcurrentHashMap<String, String> alertDisplayOptions()
    {
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();

        map.put(newly.StringCodec.decode("","")  , ResUtils.get(R.string.finance_calendar_alert_status_on_time_display));
        map.put(newly.StringCodec.decode("","")  , ResUtils.get(R.string.finance_calendar_alert_status_5_minute_advance_display));
        map.put(newly.StringCodec.decode("","")  , ResUtils.get(R.string.finance_calendar_alert_status_10_minute_advance_display));
        map.put(newly.StringCodec.decode("","")  , ResUtils.get(R.string.finance_calendar_alert_status_30_minute_advance_display));
        map.put(newly.StringCodec.decode("","") , ResUtils.get(R.string.finance_calendar_alert_status_not_remind));
        return  map;
    }

    public final void init() {

        flags = new ConcurrentHashMap<String, Boolean>();
        profile = new father.JetSelf();
        allItems = new ConcurrentHashMap<String, father.JetSelf>();
        ownedList = new demonstration.RecordList();
        pendingList = new demonstration.RecordList();
        savedList = new demonstration.RecordList();
        extraList = new demonstration.RecordList();
        requestIds = new CopyOnWriteArrayList<Integer>();
        selectedIds = new CopyOnWriteArrayList<Integer>();
        ownedCounts = new ConcurrentHashMap<String, Integer>();
        ownedIds = new HashSet<>();
        pendingIds = new HashSet<>();
        trackedIds = new ConcurrentHashMap<String, Integer>();
        groupItems = new ConcurrentHashMap<String, List<Integer>>();
        positions = new LongSparseArray<Integer>();

    }

    /**
     * @param key
     * @param value
     * 布尔属性辅助，放入
     */
    public void setFlag(String key, boolean value) {
        flags.put(key, value);
    }

    /**
     * @param key
     * 布尔属性辅助，取出
     */
    public boolean getFlag(String key) {
        if (flags.containsKey(key)) {
            return flags.get(key).booleanValue();
        }
        return false;
    }

    public void setVertical(int vertical) {

        if (vertical == 1) {
            this.vertical = true;
        } else if (vertical == 0) {
            this.vertical = false;
        }
    }

    public boolean isVertical() {
        return vertical;
    }

    public synchronized void addPending(String json)
    {

        try
        {
            JSONObject data = new JSONObject(json);
            father.JetSelf item = new father.JetSelf();
            episode.JsonHelper.fillFromJson(item, data);
            father.JetSelf existing = this.allItems.get("" + item.getInt(newly.StringCodec.decode(
                    "","")));
            if (existing != null)
            {
                item.putInt(newly.StringCodec.decode(
                        "",""), existing.getInt(newly.StringCodec.decode(
                        "","")));
                item.putInt(newly.StringCodec.decode(
                        "",""), existing.getInt(newly.StringCodec.decode(
                        "","")));
                item.putInt(newly.StringCodec.decode(
                        "",""), existing.getInt(newly.StringCodec.decode(
                        "","")));
                item.putInt(newly.StringCodec.decode(
                        "",""), existing.getInt(newly.StringCodec.decode(
                        "","")));
            }
            if (this.pendingList.size() > 0)             //新增项处于列表开头
            {
                this.pendingList.insertAt(0, item);
            } else {
                this.pendingList.add(item);
            }
            if (item.getInt(newly.StringCodec.decode(
                    "","")) != 0) {
                this.pendingIds.add(item.getInt(newly.StringCodec.decode(
                        "","")));
            }
        }
        catch (Exception e)
        {

        }


    }


    public  boolean isTemplateProfile()
    {
        return profile.getString(newly.StringCodec.decode("","")).equals(ResUtils.get(R.string.app_tmp_title5));
    }

    public  boolean profileHasExtras()
    {
        return profile.lanital() > 1;
    }

    public String nameOf(father.JetSelf item)
    {
        if(item == null)
        {
            return "";
        }
        return item.getString(newly.StringCodec.decode("",""));

    }

    public String displayName(father.JetSelf item)
    {
        if(item == null)
        {
            return "";
        }
        if(Session.getInstance().getLanguage().equals(newly.StringCodec.decode("","")))
        {
            return item.getString(newly.StringCodec.decode("",""));
        }
        return item.getString(newly.StringCodec.decode("",""));

    }

    public demonstration.RecordList getItems(List<Integer> ids) {

        demonstration.RecordList result = new demonstration.RecordList();
        List<Integer> copy = new ArrayList<>(ids);
        try {
            for (int i = 0; i < copy.size(); i++) {
                String key = copy.get(i).toString();
                father.JetSelf item = this.allItems.get(key);
                if (item != null) {
                    result.add(item);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public father.JetSelf getItem(String id) {
        if (allItems.containsKey(id)) {
            return allItems.get(id);
        } else {
            return null;
        }
    }

    public  demonstration.RecordList sortEmptyLast(demonstration.RecordList list) {
        if ((list != null) && (list.size() > 0)) {
            Collections.sort(list.getItems(), new Comparator<father.JetSelf>() {
                @Override
                public int compare(father.JetSelf lhs, father.JetSelf rhs) {
                    if ((lhs != null) && (rhs != null)) {
                        boolean a;
                        if(TextUtils.isEmpty(lhs.getString(newly.StringCodec.decode("","")))
                                && TextUtils.isEmpty(lhs.getString(newly.StringCodec.decode("",""))))
                        {
                            a=false;
                        }
                        else
                        {
                            a=true;
                        }
                        boolean b;
                        if(TextUtils.isEmpty(rhs.getString(newly.StringCodec.decode("","")))
                                && TextUtils.isEmpty(rhs.getString(newly.StringCodec.decode("",""))))
                        {
                            b=false;
                        }
                        else
                        {
                            b=true;
                        }
                        if (a && (!b)) {
                            return 1;
                        } else if (a && b) {
                            return 0;
                        } else if ((!a) && (!b)) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } else {
                        return 0;
                    }
                }
            });
        }
        return list;
    }

    public ArrayList<Integer> buildRequestIdsWith(List list)
    {
        try
        {
            HashSet<Integer> ids = new HashSet<>();
            ids.addAll(list);
            ids.addAll(ownedIds);
            ids.addAll(pendingIds);
            if(MonitorWindowService.isActive)
            {
                ids.addAll(general.Cache.getInstance().ids);
            }

            if(isTemplateProfile())
            {
                ids.add(3224113);
            }
            ArrayList<Integer> result = new ArrayList<>();
            result.addAll(ids);
            if(result.containsAll(requestIds)&&(requestIds.containsAll(result))) //避免刷新
            {
                spiritual.Logger.print(newly.StringCodec.decode("",""));
                return null;
            }
            else
            {
                requestIds.clear();
                requestIds.addAll(result);
                return result;
            }
        }
        catch (Exception e)
        {

        }
        return null;
    }

    public  ArrayList buildGroupRequestIds(String group)
    {
        try
        {
            spiritual.Logger.info(tag, newly.StringCodec.decode("","") + group);
            HashSet<Integer> ids = new HashSet<>();
            if(group.equals(newly.StringCodec.decode("","")))
            {
                spiritual.Logger.debug(tag, newly.StringCodec.decode("","") + selectedIds.size());
                ids.addAll(selectedIds);
            }
            else
            {
                Iterator<String> keys = this.allItems.keySet().iterator();
                while (keys.hasNext())
                {
                    String key = keys.next();
                    father.JetSelf item = this.allItems.get(key);
                    if(item != null)
                    {
                        if((group.equals(""+ item.getInt(newly.StringCodec.decode("",""))))||(group.equals(newly.StringCodec.decode("",""))))
                        {
                            if(item.getInt(newly.StringCodec.decode("",""))!=0)
                            {
                                if(item.getInt(newly.StringCodec.decode("",""))!=0)
                                {
                                    ids.add(item.getInt(newly.StringCodec.decode("","")));
                                }
                            }
                        }
                    }
                }
            }

            ids.addAll(ownedIds);
            ids.addAll(pendingIds);
            if(MonitorWindowService.isActive)
            {
                ids.addAll(general.Cache.getInstance().ids);
            }

            if(isTemplateProfile())
            {
                ids.add(3224113);
            }
            ArrayList<Integer> result = new ArrayList<>();
            result.addAll(ids);
            if(result.containsAll(requestIds)&&(requestIds.containsAll(result))) //避免刷新
            {
                spiritual.Logger.print(newly.StringCodec.decode("",""));
                return null;
            }
            else
            {
                requestIds.clear();
                requestIds.addAll(result);
                return result;
            }
        }
        catch (Exception e)
        {

        }
        return null;
    }

    public synchronized void loadPendingList(String json) {

        try {
            pendingList.clear();
            pendingIds = new HashSet<>();
            JSONArray array = new JSONArray(json);
            episode.JsonHelper.addItems(pendingList, array);

            for (int i = 0; i < this.pendingList.size(); i++) {
                father.JetSelf item = this.pendingList.get(i);
                if (item == null) {
                    continue;
                }
                if (item.getInt(newly.StringCodec.decode("","")) == 0) {
                    continue;
                } else {
                    pendingIds.add(item.getInt(newly.StringCodec.decode("","")));
                }
            }
        } catch (Exception e) {

        }

    }



    public void setSelected(demonstration.RecordList list,boolean sync)
    {
        this.selectedIds = new CopyOnWriteArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int id = list.get(i).getInt(newly.StringCodec.decode("",""));
            this.selectedIds.add(id);
        }
        if(sync)
        {
            syncSelection();
        }
    }

    public synchronized void removePending(int id) {

        try {
            pendingIds = new HashSet<>();
            for (int i = 0; i < this.pendingList.size(); i++) {
                father.JetSelf item = this.pendingList.get(i);
                if (item == null) {
                    continue;
                }
                if (item.getInt(newly.StringCodec.decode("",""))==id) {
                    this.pendingList.removeAt(i);
                } else {
                    if (item.getInt(newly.StringCodec.decode("",""))!=0) {
                        pendingIds.add(item.getInt(newly.StringCodec.decode("","")));
                    }
                }
            }

        } catch (Exception e) {

        }

    }

    public void updatePending(String json) {
        try {
            JSONObject data = new JSONObject(json);
            for (int i = 0; i < this.pendingList.size(); i++) {
                if (data.optInt(newly.StringCodec.decode("",""))==this.pendingList.get(i).getInt(newly.StringCodec.decode(
                        "",""))) {
                    applyDetailFields(this.pendingList.get(i), data);

                    return;
                }
            }
        } catch (Exception e) {

        }

    }

    public void updatePendings(String json) {
        try {

            JSONArray array = new JSONArray(json);
            for (int j = 0; j < array.length(); j++) {
                JSONObject data = array.getJSONObject(j);
                for (int i = 0; i < this.pendingList.size(); i++) {
                    if (data.optInt(newly.StringCodec.decode("",""))==this.pendingList.get(i).getInt(newly.StringCodec.decode(
                            "",""))) {
                        applyDetailFields(this.pendingList.get(i), data);
                        break;
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    public void updateOwnedItem(String json) {
        try {

            JSONObject data = new JSONObject(json);

            for (int i = 0; i < this.ownedList.size(); i++) {
                if (data.optInt(newly.StringCodec.decode("",""))==this.ownedList.get(i).getInt(newly.StringCodec.decode(
                        "",""))) {
                    applyDetailFields(this.ownedList.get(i), data);
                    return;
                }
            }
        } catch (Exception e) {

        }

    }

    public ArrayList<Integer> updateOwned(int type,String json) {

        HashSet<Integer> ids = new HashSet<>();
        try {

            JSONArray array = new JSONArray(json);
            for (int j = 0; j < array.length(); j++) {
                JSONObject data = array.getJSONObject(j);

                for (int i = 0; i < this.ownedList.size(); i++) {
                    if (data.getInt(newly.StringCodec.decode("",""))==this.ownedList.get(i).getInt(
                            newly.StringCodec.decode("",""))) {
                        ids.add(data.getInt(newly.StringCodec.decode("","")));
                        applyDetailFields(this.ownedList.get(i), data);
                        break;
                    }
                }

            }
        } catch (Exception e) {

        }
        return new ArrayList<>(ids);
    }

    public  ArrayList<Integer> mergeUserIds()
    {
        try
        {
            spiritual.LogUtil.print(newly.StringCodec.decode("","")+general.Cache.getInstance().ids.size());
            HashSet<Integer> ids = new HashSet<>();
            ids.addAll(general.Cache.getInstance().ids);
            ids.addAll(requestIds);
            ArrayList<Integer> result = new ArrayList<>();
            result.addAll(ids);
            if(result.containsAll(requestIds)&&(requestIds.containsAll(result))) //避免刷新
            {
                spiritual.Logger.print(newly.StringCodec.decode("",""));
                return null;
            }
            else
            {
                requestIds.clear();
                requestIds.addAll(result);
                return result;
            }
        }
        catch (Exception e)
        {

        }
        return null;

    }

    /**
     * 复用基础字段
     * @param item
     * @param data
     */
    public final void applyDetailFields(father.JetSelf item, JSONObject data) {
        if (data.optInt(newly.StringCodec.decode("",""))!=0) {
            item.putInt(newly.StringCodec.decode(
                    "",""), data.optInt(newly.StringCodec.decode("","")));
            item.putInt(newly.StringCodec.decode(
                    "",""), 0);
        } else {
            item.putInt(newly.StringCodec.decode(
                    "",""), 1);
        }
        if (data.optInt(newly.StringCodec.decode("",""))!=0) {
            item.putInt(newly.StringCodec.decode(
                    "",""), data.optInt(newly.StringCodec.decode("","")));
            item.putInt(newly.StringCodec.decode(
                    "",""), 0);
        } else {
            item.putInt(newly.StringCodec.decode(
                    "",""), 1);
        }

        item.putString(newly.StringCodec.decode(
                "",""), data.optString(newly.StringCodec.decode("","")));
        item.putString(newly.StringCodec.decode(
                "",""), data.optString(newly.StringCodec.decode("","")));
        item.putString(newly.StringCodec.decode(
                "",""), data.optString(newly.StringCodec.decode("","")));
        item.putString(newly.StringCodec.decode(
                "",""), data.optString(newly.StringCodec.decode("","")));
        item.putString(newly.StringCodec.decode(
                "",""), data.optString(newly.StringCodec.decode("","")));

        item.putString(newly.StringCodec.decode(
                "",""), data.optString(newly.StringCodec.decode("","")));
        item.putString(newly.StringCodec.decode(
                "",""), data.optString(newly.StringCodec.decode("","")));
        item.putString(newly.StringCodec.decode(
                "",""), data.optString(newly.StringCodec.decode("","")));
        item.putString(newly.StringCodec.decode(
                "",""), data.optString(newly.StringCodec.decode("","")));
        item.putString(newly.StringCodec.decode(
                "",""), data.optString(newly.StringCodec.decode("","")));

        item.putInt(newly.StringCodec.decode(
                "",""), data.optInt(newly.StringCodec.decode("","")));
        item.putInt(newly.StringCodec.decode(
                "",""), data.optInt(newly.StringCodec.decode("","")));
        item.putInt(newly.StringCodec.decode(
                "",""), data.optInt(newly.StringCodec.decode("","")));
        item.putInt(newly.StringCodec.decode(
                "",""), data.optInt(newly.StringCodec.decode("","")));
        item.putInt(newly.StringCodec.decode(
                "",""), data.optInt(newly.StringCodec.decode("","")));
        item.putInt(newly.StringCodec.decode(
                "",""), data.optInt(newly.StringCodec.decode("","")));

        item.putInt(newly.StringCodec.decode(
                "",""), data.optInt(newly.StringCodec.decode("","")));
        item.putInt(newly.StringCodec.decode(
                "",""), data.optInt(newly.StringCodec.decode("","")));
        item.putInt(newly.StringCodec.decode(
                "",""), data.optInt(newly.StringCodec.decode("","")));
        item.putInt(newly.StringCodec.decode(
                "",""), data.optInt(newly.StringCodec.decode("","")));

        item.putString(newly.StringCodec.decode(
                "",""), data.optString(newly.StringCodec.decode("","")));
        item.putInt(newly.StringCodec.decode(
                "",""), data.optInt(newly.StringCodec.decode("","")));
        item.putInt(newly.StringCodec.decode(
                "",""), data.optInt(newly.StringCodec.decode("","")));
        item.putString(newly.StringCodec.decode(
                "",""), data.optString(newly.StringCodec.decode("","")));
        item.putString(newly.StringCodec.decode(
                "",""), data.optString(newly.StringCodec.decode("","")));
        item.putString(newly.StringCodec.decode(
                "",""), data.optString(newly.StringCodec.decode("","")));
    }

    public synchronized void addOwned(String json) {
        try {

            JSONObject data = new JSONObject(json);
            father.JetSelf item = new father.JetSelf();
            episode.JsonHelper.fillFromJson(item, data);
            father.JetSelf existing = this.allItems.get("" + item.getInt(newly.StringCodec.decode(
                    "","")));
            if (existing != null) {
                item.putInt(newly.StringCodec.decode(
                        "",""), existing.getInt(newly.StringCodec.decode(
                        "","")));
                item.putInt(newly.StringCodec.decode(
                        "",""), existing.getInt(newly.StringCodec.decode(
                        "","")));
                item.putInt(newly.StringCodec.decode(
                        "",""), existing.getInt(newly.StringCodec.decode(
                        "","")));
                item.putInt(newly.StringCodec.decode(
                        "",""), existing.getInt(newly.StringCodec.decode(
                        "","")));
            }

            if (this.ownedList.size() > 0)             //新增项处于列表开头
            {
                this.ownedList.insertAt(0, item);
            } else {
                this.ownedList.add(item);
            }
            int id = item.getInt(newly.StringCodec.decode(
                    "",""));
            if(id!=0)
            {
                this.ownedIds.add(id);
                if (item.getInt(newly.StringCodec.decode(
                        "",""))!=0) {
                    this.ownedIds.add(item.getInt(newly.StringCodec.decode("","")));
                }
            }
            if (ownedCounts.containsKey(""+id)) {
                int count =  ownedCounts.get(""+id);
                count++;
                ownedCounts.put(""+id, count);
            } else {
                ownedCounts.put(""+id, 1);
            }
        } catch (Exception e) {

        }
    }

    public synchronized void addSaved(father.JetSelf item) {
        if(savedList.size()>0)
        {
            savedList.insertAt(0, item);
        }
        else
        {
            savedList.add(item);
        }

    }

    /**
     * @param source
     * @param mode 为2时降序，否则升序
     * @return
     */
    public demonstration.RecordList sortByRank(demonstration.RecordList source,final int mode) {

        if(source == null)
        {
            return null;
        }
        demonstration.RecordList result = new demonstration.RecordList();
        result.addAll(source);
            try
            {
                if (result.size() > 0) {
                    Collections.sort(result.getItems(), new Comparator<father.JetSelf>() {
                        @Override
                        public int compare(father.JetSelf lhs, father.JetSelf rhs) {
                            if ((lhs != null) && (rhs != null)) {
                                if (mode == 2) {
                                    if (lhs.getInt(newly.StringCodec.decode("",""))>rhs.getInt(newly.StringCodec.decode("","")))
                                    {
                                        return -1;
                                    }
                                    else if (lhs.getInt(newly.StringCodec.decode("",""))==rhs.getInt(newly.StringCodec.decode("","")))
                                    {
                                        if (rhs.getInt(newly.StringCodec.decode("",""))>lhs.getInt(newly.StringCodec.decode("","")))
                                        {
                                            return  1;
                                        }
                                        else if (rhs.getInt(newly.StringCodec.decode("",""))==lhs.getInt(newly.StringCodec.decode("","")))
                                        {
                                            return 0;
                                        }
                                        else
                                        {
                                            return -1;
                                        }
                                    }
                                    else
                                    {
                                        return 1;
                                    }
                                } else {
                                    if (lhs.getInt(newly.StringCodec.decode("",""))>rhs.getInt(newly.StringCodec.decode("","")))
                                    {
                                        return 1;
                                    }
                                    else if (lhs.getInt(newly.StringCodec.decode("",""))==rhs.getInt(newly.StringCodec.decode("","")))
                                    {
                                        if (rhs.getInt(newly.StringCodec.decode("",""))>lhs.getInt(newly.StringCodec.decode("","")))
                                        {
                                            return  -1;
                                        }
                                        else if(rhs.getInt(newly.StringCodec.decode("",""))==lhs.getInt(newly.StringCodec.decode("","")))
                                        {
                                            return 0;
                                        }
                                        else
                                        {
                                            return 1;
                                        }
                                    }
                                    else
                                    {
                                        return -1;
                                    }
                                }
                            } else {
                                return 0;
                            }
                        }
                    });
                }
            }
            catch (Exception e) {

            }
        return result;

    }

    public demonstration.RecordList filterAndSort(demonstration.RecordList source,int type) {

       demonstration.RecordList result = new  demonstration.RecordList();
        if(Session.getInstance().groupFilter==-1)
        {
            result.addAll(source);
        }
        else
        {
            for (int i = 0; i < source.size(); i++) {
                father.JetSelf item = source.get(i);
                if (item == null) {
                    continue;
                }
                if ((item.getInt(newly.StringCodec.decode("",""))==Session.getInstance().groupFilter)) {
                    result.add(item);
                }
            }
        }



        if (type == 0)
        {
            Collections.sort(result.getItems(), new Comparator<father.JetSelf>() {
                @Override
                public int compare(father.JetSelf lhs, father.JetSelf rhs) {
                    if ((lhs != null) && (rhs != null)) {
                        boolean a;
                        if (lhs.getInt(newly.StringCodec.decode("",""))==1) {
                            a = false;
                        } else {
                            a = true;
                        }

                        boolean b;
                        if (rhs.getInt(newly.StringCodec.decode("",""))==1) {
                            b = false;
                        } else {
                            b = true;
                        }

                        if (a && (!b)) {
                            return 1;
                        } else if (a && b) {
                            return 0;
                        } else if ((!a) && (!b)) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } else {
                        return 0;
                    }
                }
            });
            return result;
        }
        else
        {
            sortByValue(result,type);
            return result;
        }

    }

    /**
     *
     * @param list
     * @param type 为1 升序，为2降序，为3按差值比例降序，为0按标记排序
     */
    public  demonstration.RecordList sortByValue(demonstration.RecordList list,int type) {

        if((list==null)||(list.size()<=0))
        {
            return list;
        }
        spiritual.Logger.print(newly.StringCodec.decode("","")+type);
        final int mode = type;
        if(type==0)
        {
            Collections.sort(list.getItems(), new Comparator<father.JetSelf>() {
                @Override
                public int compare(father.JetSelf lhs, father.JetSelf rhs) {
                    if ((lhs != null) && (rhs != null)) {
                        boolean a;
                        if (lhs.getInt(newly.StringCodec.decode("",""))==1) {
                            a = false;
                        } else {
                            a = true;
                        }

                        boolean b;
                        if (rhs.getInt(newly.StringCodec.decode("",""))==1) {
                            b = false;
                        } else {
                            b = true;
                        }

                        if (a && (!b)) {
                            return 1;
                        } else if (a && b) {
                            return 0;
                        } else if ((!a) && (!b)) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } else {
                        return 0;
                    }
                }
            });
            return list;
        }
        else
        {
            Collections.sort(list.getItems(), new Comparator<father.JetSelf>() {
                @Override
                public int compare(father.JetSelf lhs, father.JetSelf rhs) {
                    if ((lhs != null) && (rhs != null)) {

                        if (mode == 3)
                        {
                            float a = (quit.NumberUtil.parseFloat(lhs.getString(newly.StringCodec.decode("",""))) - quit.NumberUtil.parseFloat(lhs.getString(newly.StringCodec.decode("",""))))/quit.NumberUtil.parseFloat(lhs.getString(newly.StringCodec.decode("","")));
                            float b = (quit.NumberUtil.parseFloat(rhs.getString(newly.StringCodec.decode("",""))) - quit.NumberUtil.parseFloat(rhs.getString(newly.StringCodec.decode("",""))))/quit.NumberUtil.parseFloat(rhs.getString(newly.StringCodec.decode("","")));
                            if (a>b)
                            {
                                return -1;
                            }
                            else if (a==b)
                            {
                                return 0;
                            }
                            else
                            {
                                return 1;
                            }
                        }
                        else
                        {
                            if (quit.NumberUtil.parseFloat(lhs.getString(newly.StringCodec.decode("",""))) > quit.NumberUtil.parseFloat(rhs.getString(newly.StringCodec.decode("","")))) {
                                if (mode == 1)
                                    return 1;
                                else if (mode == 2)
                                    return -1;
                                else
                                    return 0;
                            } else if (quit.NumberUtil.parseFloat(lhs.getString(newly.StringCodec.decode("","")))==quit.NumberUtil.parseFloat(rhs.getString(newly.StringCodec.decode("","")))) {
                                return 0;
                            } else {

                                if (mode == 1)
                                    return -1;
                                else if (mode == 2)
                                    return 1;
                                else
                                    return 0;
                            }
                        }

                    } else {
                        return 0;
                    }
                }
            });
            return list;
        }


    }

    public synchronized int positionOf(int id)
    {
        Integer index = positions.get(id);
        return (index != null) ? index : -1;
    }

    public synchronized void indexPositions(demonstration.RecordList list) {

        this.positions.clear();
        for (int i = 0 ; i<list.size();i++)
        {
            int id = list.get(i).getInt(newly.StringCodec.decode(
                    "",""));
            positions.put(id,i);
        }
    }



    public demonstration.RecordList queryGroup(String group)
    {
        spiritual.Logger.info(tag,newly.StringCodec.decode("","")+group);
        demonstration.RecordList result = new demonstration.RecordList();
        if(group.equals(newly.StringCodec.decode(
                "","")))
        {
            Iterator<String> keys = this.allItems.keySet().iterator();
            String filter = new venture.ConfigReader().readStringOrEmpty();
            while (keys.hasNext())
            {
                String key = keys.next();
                father.JetSelf item = this.allItems.get(key);
                if(item != null)
                {
                    if(item.getInt(newly.StringCodec.decode("",""))!=0)
                    {
                        if((group.equals(""+ item.getInt(newly.StringCodec.decode("",""))))||(group.equals(newly.StringCodec.decode("",""))))
                        {
                            if(!filter.isEmpty())
                            {
                                if(filter.contains(item.getString(newly.StringCodec.decode("",""))))
                                {
                                    result.add(item);
                                }
                            }
                            else
                            {
                                result.add(item);
                            }
                        }
                    }
                }
            }
            Collections.sort(result.getItems(), new Comparator<father.JetSelf>() {
                @Override
                public int compare(father.JetSelf s1, father.JetSelf s2) {
                    if ((s1 != null) && (s2 != null)) {
                        return for_.StringUtils.compare(s2.getString(newly.StringCodec.decode("","")), s1.getString(newly.StringCodec.decode("","")));
                    } else {
                        return 0;
                    }
                }
            });
        }
        else
        {
            collectGroupItems(group, result);
        }
        return result;
    }

    public void collectGroupItems(String group,demonstration.RecordList result)
    {
        List<Integer> ids = groupItems.get("" + group);
        String filter = new venture.ConfigReader().readStringOrEmpty();
        if(ids!=null&&ids.size()>0)
        {
            for (int i = 0;i < ids.size();i++)
            {
                int id = ids.get(i);
                father.JetSelf item = this.allItems.get(""+id);
                if (item == null) {
                    continue;
                }

                if (item.getInt(newly.StringCodec.decode("",""))==0)
                {
                    continue;
                }
                if((group.equals(""+item.getInt(newly.StringCodec.decode("",""))))||(group.equals(newly.StringCodec.decode("",""))))
                {
                    if(!filter.isEmpty())
                    {
                        if(filter.contains(item.getString(newly.StringCodec.decode("",""))))
                        {
                            result.add(item);
                        }
                    }
                    else
                    {
                        result.add(item);
                    }
                }
            }
        }
    }

    public  void collectSelectedGroupItems(String group,demonstration.RecordList result)
    {
        try
        {
            List<Integer> ids = groupItems.get("" + group);
            String filter = new venture.ConfigReader().readStringOrEmpty();
            if(ids!=null&&ids.size()>0)
            {
                for (int i = 0;i < ids.size();i++)
                {
                    int id = ids.get(i);
                    father.JetSelf item = this.allItems.get(""+id);
                    if (item == null) {
                        continue;
                    }

                    if (item.getInt(newly.StringCodec.decode("",""))==0)
                    {
                        continue;
                    }
                    if((group.equals(""+item.getInt(newly.StringCodec.decode("",""))))||(group.equals(newly.StringCodec.decode("",""))))
                    {
                        int mark = item.getInt(newly.StringCodec.decode("",""));
                        spiritual.Logger.debug(tag,newly.StringCodec.decode("","") + mark);
                        if(mark==1)
                        {
                            if(!filter.isEmpty())
                            {
                                if(filter.contains(item.getString(newly.StringCodec.decode("",""))))
                                {
                                    result.add(item);
                                }
                            }
                            else
                            {
                                result.add(item);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {

        }

    }

    public  demonstration.RecordList getGroupItems()
    {
        try
        {
            if(groupItemCache.size()>0)
            {
                return groupItemCache;
            }
            demonstration.RecordList groups = appreciate.MenuHelper.loadItems();
            String filter = new venture.ConfigReader().readStringOrEmpty();
            for (int j = 0; j < groups.size(); j++) {
                for (String key : this.allItems.keySet()) {
                    father.JetSelf item = this.allItems.get(key);
                    if (item != null) {
                    if ((item.getInt(newly.StringCodec.decode("",""))!=0)&&(("" + item.getInt(newly.StringCodec.decode(
                            "",""))).equals(groups.get(j).getString(newly.StringCodec.decode("","")))))
                    {
                        if(!filter.isEmpty())
                        {
                            if(filter.contains(item.getString(newly.StringCodec.decode("",""))))
                            {
                                groupItemCache.add(item);
                            }
                        }
                        else
                        {
                            groupItemCache.add(item);
                        }

                    }
                    }
                }
            }
        }
        catch (Exception e)
        {

        }

        return groupItemCache;

    }

    public  void refreshSelection()
    {
       if((allItems.size()==0)||(selectedIds.size()==0))
       {
          return;
       }
        syncSelection();

    }

    /**
     * 根据选中列表在后台更新每一项的选中标记
     */
    public void syncSelection()
    {

        face.TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String,father.JetSelf> snapshot = new HashMap<String,father.JetSelf>(allItems);

                for (String key : snapshot.keySet()) {
                    father.JetSelf item = snapshot.get(key);
                    if(item == null)
                    {
                        continue;
                    }
                    List<Integer> ids = new ArrayList<>(selectedIds);
                    boolean selected = false;
                    for (int i = 0 ; i < ids.size(); i++)
                    {
                        if (item.getInt(newly.StringCodec.decode("",""))==ids.get(i).intValue())
                        {
                            selected = true;
                            break;
                        }
                    }

                    if (selected)
                    {
                        item.putInt(newly.StringCodec.decode(
                                "",""), 1);
                    }
                    else
                    {
                        item.putInt(newly.StringCodec.decode(
                                "",""), 0);
                    }
                }

            }
        });

    }

    public demonstration.RecordList getSelectedItems()
    {
        demonstration.RecordList result = new demonstration.RecordList();

        List<Integer> ids = new ArrayList<>(selectedIds);
        try {
            for (int i = 0; i < ids.size(); i++) {
                String key = ids.get(i).toString();
                father.JetSelf item = this.allItems.get(key);
                if((item != null)&&(item.getInt(newly.StringCodec.decode(
                        "",""))!=0))
                {
                    item.getString(newly.StringCodec.decode("",""));
                    result.add(item);
                }
                else
                {
                    if((i>=0)&&(i<selectedIds.size()))
                    {
                        selectedIds.remove(i);
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public String purchaseTips() {
        try
        {
            String name = "";
            HashSet<Integer > seen = new HashSet<>();
            Iterator<father.JetSelf> iterator = ownedList.getItems().iterator();
            while (iterator.hasNext())
            {
                father.JetSelf item = iterator.next();
                if(item!=null)
                {
                    int id = item.getInt(newly.StringCodec.decode("",""));
                    if(!seen.contains(id))
                    {
                        String record = highly.ChairHand.laparotome().nous(id, "");
                        try
                        {
                            if(episode.JsonHelper.isWrapped(record))
                            {
                                JSONObject data = new JSONObject(record);
                                int seconds = data.optInt(newly.StringCodec.decode("",""));
                                String title = item.getString(newly.StringCodec.decode("",""));
                                if((seconds>0)&&(title.length()>0))
                                {
                                    Calendar now = Calendar.getInstance();
                                    Calendar date = Calendar.getInstance();
                                    date.setTimeInMillis(seconds*1000L);
                                    int distance = private_.JetSelf.hula(now,date);
                                    if ( (distance>=0)&&(distance<7) )
                                    {
                                        String middle = ResUtils.format(R.string.user_info_product_tips_date,date.get(Calendar.MONTH)+1,date.get(Calendar.DAY_OF_MONTH));
                                        if (now.get(Calendar.YEAR) != date.get(Calendar.YEAR)){
                                            middle = ResUtils.format(R.string.user_info_product_tips_date2,date.get(Calendar.YEAR),date.get(Calendar.MONTH)+1,date.get(Calendar.DAY_OF_MONTH));
                                        }
                                        if(name.length()>0)
                                        {
                                            name = name +"     "+ ResUtils.format(R.string.user_info_product_tips_title,title,middle);
                                        }
                                        else
                                        {
                                            name = ResUtils.format(R.string.user_info_product_tips_title,item.getString(newly.StringCodec.decode("","")),middle);
                                        }
                                    }
                                }

                            }
                            seen.add(id);
                        }
                        catch (JSONException e)
                        {

                        }


                    }
                }
            }
            return name;
        }
        catch (Exception e)
        {

        }

       return "";

    }

    public List<Integer> getSelectedIds()
    {
        return selectedIds;
    }

    public demonstration.RecordList search(String text)
    {
        demonstration.RecordList result = new demonstration.RecordList();

        for (String key : this.allItems.keySet()) {
            father.JetSelf item = this.allItems.get(key);
            if ((item.getString(newly.StringCodec.decode("",""))).contains(text)
                    ||(item.getString(newly.StringCodec.decode("",""))).toUpperCase().contains(text))
            {

                result.add(item);
            }
        }

        return result;
    }

    public father.JetSelf getItemById(int id)
    {
        if (allItems.containsKey(""+id))
        {
            return allItems.get(""+id);
        }
        return null;
    }

    public father.JetSelf getItemByName(String name)
    {
        for (String key : this.allItems.keySet())
        {
            father.JetSelf item = this.allItems.get(key);
            if(item!=null)
            {
                if ((item.getString(newly.StringCodec.decode("","")).equals(name)))
                {
                    return item;
                }
            }
        }
        return null;
    }

    public father.JetSelf findExtra(int id)
    {
        for (int i = 0; i < this.extraList.size(); i++)
        {
            if (id==(this.extraList.get(i).getInt(newly.StringCodec.decode(
                    "",""))))
            {
                return this.extraList.get(i);
            }
        }
        return null;
    }

    public demonstration.RecordList querySelectedGroup(String group)
    {
        spiritual.Logger.debug(tag,newly.StringCodec.decode("","")+group);
        demonstration.RecordList result = new  demonstration.RecordList();
        if(group.equals(newly.StringCodec.decode(
                "","")))
        {
            Iterator<String> keys = this.allItems.keySet().iterator();
            String filter = new venture.ConfigReader().readStringOrEmpty();
            while (keys.hasNext())
            {
                String key = keys.next();
                father.JetSelf item = this.allItems.get(key);
                if(item != null)
                {
                    if((item.getInt(newly.StringCodec.decode("",""))!=0)
                            &&((group.equals(""+ item.getInt(newly.StringCodec.decode("",""))))||(group.equals(newly.StringCodec.decode("","")))))
                    {
                        int mark = item.getInt(newly.StringCodec.decode("",""));
                        spiritual.Logger.debug(tag,newly.StringCodec.decode("","") + mark);
                        if(mark==1)
                        {
                            if(!filter.isEmpty())
                            {
                                if(filter.contains(item.getString(newly.StringCodec.decode("",""))))
                                {
                                    result.add(item);
                                }
                            }
                            else
                            {
                                result.add(item);
                            }
                        }
                    }
                }
            }
            Collections.sort(result.getItems(), new Comparator<father.JetSelf>() {
                @Override
                public int compare(father.JetSelf s1, father.JetSelf s2) {
                    if ((s1 != null) && (s2 != null)) {
                        return for_.StringUtils.compare(s2.getString(newly.StringCodec.decode("","")), s1.getString(newly.StringCodec.decode("","")));
                    } else {
                        return 0;
                    }
                }
            });
        }
        else
        {
            collectSelectedGroupItems(group, result);
        }
        return result;
    }

    public demonstration.RecordList sortedSelectedItems(String order)
    {
        demonstration.RecordList result = new demonstration.RecordList();

        Iterator<String> keys = this.allItems.keySet().iterator();
        while (keys.hasNext())
        {
            String key = keys.next();
            father.JetSelf item = this.allItems.get(key);
            if((item.getInt(newly.StringCodec.decode("",""))==1)&&(item.getInt(newly.StringCodec.decode("",""))!=0))
            {
                result.add(item);
            }
        }

        int type = 0;
        if (order.equals(newly.StringCodec.decode("","")))
        {
            type = 1;
        }
        else if (order.equals(newly.StringCodec.decode("", "")))
        {
            type = 2;
        }
        return sortByValue(result, type);

    }

    public  father.JetSelf findItemByName(String name)
    {
        new demonstration.RecordList();
        for (String key : this.allItems.keySet())
        {
            father.JetSelf item = this.allItems.get(key);
            if((item != null)&&(item.getString(newly.StringCodec.decode("","")).equals(name)))
            {
                return item;
            }
        }
        return null;
    }



    public synchronized  void removeOwned(int id)
    {
        try{
            this.ownedIds = new HashSet<>();
            for (int i = 0; i < this.ownedList.size(); i++) {
                father.JetSelf item = this.ownedList.get(i);
                int itemId = item.getInt(newly.StringCodec.decode(
                        "",""));
                if(item.getInt(newly.StringCodec.decode(
                        "",""))==id)
                {
                    if(!loud.OrderCloseMarketFragment.positionCache.containsKey(id))
                    {
                        loud.OrderCloseMarketFragment.positionCache.put(id,item);
                    }
                    this.ownedList.removeAt(i);
                    int count = 0;
                    if (ownedCounts.containsKey(""+itemId)) {
                        count =  ownedCounts.get(""+itemId);
                    }
                    if(count>0)
                    {
                        count--;
                    }
                    ownedCounts.put(""+itemId,count);

                }
                else
                {
                    if(itemId!=0)
                    {
                        this.ownedIds.add(itemId);
                        if (item.getInt(newly.StringCodec.decode("",""))!=0) {
                            this.ownedIds.add(item.getInt(newly.StringCodec.decode("","")));
                        }
                    }

                }
            }
        }
       catch (Exception e)
       {

       }

    }

    public synchronized void loadExtraList(String json) {

        try {
            this.extraList.clear();
            JSONArray array = new JSONArray(json);
            episode.JsonHelper.addItems(this.extraList, array);

        } catch (Exception e) {

        }
    }

    public synchronized void loadSavedList(String json) {

        try {
            this.savedList.clear();
            JSONArray array = new JSONArray(json);
            episode.JsonHelper.addItems(this.savedList, array);

        } catch (Exception e) {

        }
    }

    public synchronized father.JetSelf addExtra(String json) {
        try {
            JSONObject data = new JSONObject(json);
            father.JetSelf item = new  father.JetSelf();
            episode.JsonHelper.fillFromJson(item, data);
            if(this.extraList.size()>0)             //新增项处于列表开头
            {
                this.extraList.insertAt(0, item);
            }
            else
            {
                this.extraList.add(item);

            }
            return item;
        } catch (Exception e) {
            return null;
        }
    }

    public father.JetSelf firstGroupItem(){

        try {
            demonstration.RecordList groups = appreciate.MenuHelper.loadItems();
            if(groups!=null)
            {
                for (int i = 0; i < groups.size(); i++) {
                    father.JetSelf group = groups.get(i);
                    if (group == null) {
                        continue;
                    }
                    String code = group.getString(newly.StringCodec.decode("",""));
                    if(!code.equals(String.valueOf(14))) {
                        demonstration.RecordList items = getInstance().queryGroup(code);
                        if (items != null && items.size() > 0) {
                            int id = items.getItems().get(0).getInt(newly.StringCodec.decode(
                                    "",""));
                            if(id!=0)
                            {
                                return getInstance().getItemById(id);
                            }
                        }
                   }
                }
            }

        } catch (Exception e) {

        }
        return null;

    }

    public  father.JetSelf findPending(int id) {

        try {

            for (int i = 0; i < this.pendingList.size(); i++)
            {
                if (id==this.pendingList.get(i).getInt(newly.StringCodec.decode("","")))
                {
                    return this.pendingList.get(i);
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    public int getOwnedCount(int id) {
        Integer count = 0;
        return ownedCounts.containsKey("" + id) ? ownedCounts.get("" + id) : count;
    }

    public final void markSelected(int value, int id) {
        if (allItems.containsKey("" + id)) {
            allItems.get("" + id).putInt(newly.StringCodec.decode("", ""), value);
        }
    }

    public father.JetSelf updateItem(int id, JSONObject data) {
        if (data == null) {
            return null;
        }
        if (allItems.containsKey("" + id)) {
            father.JetSelf item = allItems.get("" + id);
            applyItemFields(item, data);
            return item;
        }
        return null;
    }

    public father.JetSelf updateOrAddItem(int id, JSONObject data) {
        if (data == null) {
            return null;
        }
        if (allItems.containsKey("" + id)) {
            father.JetSelf item = allItems.get("" + id);
            applyItemFields(item, data);
            return item;
        }
        father.JetSelf item = new father.JetSelf();
        episode.JsonHelper.fillFromJson(item, data);
        allItems.put("" + id, item);
        return item;
    }

    public void putGroupItems(int group, String json) {
        if (group == 14) {
            return;
        }
        if (episode.JsonHelper.isWrapped(json)) {
            try {
                JSONArray array = new JSONArray(json);
                if (array.length() > 0) {
                    List<Integer> ids = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject data = array.optJSONObject(i);
                        if (data != null) {
                            ids.add(Integer.valueOf(data.getInt(newly.StringCodec.decode("", ""))));
                        }
                    }
                    groupItems.put("" + group, ids);
                }
            } catch (Exception e) {

            }
        }
    }

    public void loadDefaultTexts() {
        defaultB = ResUtils.get(R.string.m_default_b);
        defaultE = ResUtils.get(R.string.m_default_e);
        defaultL = ResUtils.get(R.string.m_default_l);
        defaultU = ResUtils.get(R.string.m_default_u);
        defaultO = ResUtils.get(R.string.m_default_o);
    }

    public demonstration.RecordList summarizeTracked(int type, int status) {
        try {
            demonstration.RecordList result = new demonstration.RecordList();
            JSONArray ids = new JSONArray();
            Iterator<father.JetSelf> iterator = ownedList.getItems().iterator();
            float weighted = 0.0F;
            float total = 0.0F;
            int precision = 0;
            while (iterator.hasNext()) {
                father.JetSelf item = iterator.next();
                int id = item.getInt(newly.StringCodec.decode("", ""));
                int itemType = item.getInt(newly.StringCodec.decode("", ""));
                int itemStatus = item.getInt(newly.StringCodec.decode("", ""));
                precision = item.getInt(newly.StringCodec.decode("", ""));
                if (itemType == type && itemStatus == status) {
                    ConcurrentHashMap<String, Integer> tracked = this.trackedIds;
                    if (tracked != null && tracked.containsKey("" + id)) {
                        float price = for_.StringUtils.parseFloatOrZero(item.getString(newly.StringCodec.decode("", "")));
                        float amount = for_.StringUtils.parseFloatOrZero(item.getString(newly.StringCodec.decode("", "")));
                        weighted += price * amount;
                        total += amount;
                        item.putInt(newly.StringCodec.decode("", ""), 0);
                        result.add(item);
                        ids.put(id);
                    }
                }
            }
            result.header.putString(newly.StringCodec.decode("", ""), ids.toString());
            result.header.putString(newly.StringCodec.decode("", ""),
                    quit.NumberUtil.format(weighted / total, precision));
            result.header.putString(newly.StringCodec.decode("", ""),
                    quit.NumberUtil.format(total, 2));
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public demonstration.RecordList summarizeOwned(int type) {
        demonstration.RecordList result = new demonstration.RecordList();
        try {
            if (ownedList == null) {
                return result;
            }
            for (int i = 0; i < ownedList.size(); i++) {
                if (ownedList.get(i).getInt(newly.StringCodec.decode("", "")) == type) {
                    result.add(ownedList.get(i));
                }
            }
            double total = 0.0;
            double selectedFirst = 0.0;
            double selectedSecond = 0.0;
            double otherFirst = 0.0;
            double otherSecond = 0.0;
            for (int i = 0; i < result.size(); i++) {
                father.JetSelf item = result.get(i);
                double first = quit.NumberUtil.parseDouble(item.getString(newly.StringCodec.decode("", "")));
                double second = quit.NumberUtil.parseDouble(item.getString(newly.StringCodec.decode("", "")));
                total += second;
                if (item.getInt(newly.StringCodec.decode("", "")) == 1) {
                    selectedFirst += first;
                    selectedSecond += second;
                } else {
                    otherFirst += first;
                    otherSecond += second;
                }
                if (i == 0) {
                    result.header.putString(newly.StringCodec.decode("", ""),
                            item.getString(newly.StringCodec.decode("", "")));
                }
            }
            result.header.putString(newly.StringCodec.decode("", ""), quit.NumberUtils.formatAmount(total));
            result.header.putString(newly.StringCodec.decode("", ""), quit.NumberUtils.formatAmount(selectedFirst));
            result.header.putString(newly.StringCodec.decode("", ""), quit.NumberUtils.formatAmount(selectedSecond));
            result.header.putString(newly.StringCodec.decode("", ""), quit.NumberUtils.formatAmount(otherFirst));
            result.header.putString(newly.StringCodec.decode("", ""), quit.NumberUtils.formatAmount(otherSecond));
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    public void release() {
        spiritual.Logger.debug(tag, newly.StringCodec.decode("", ""));
        if (instance != null) {
            instance = null;
        }
        ConcurrentHashMap<String, Boolean> flags = this.flags;
        if (flags != null) {
            flags.clear();
            this.flags = null;
        }
        father.JetSelf profile = this.profile;
        if (profile != null) {
            profile.clear();
            this.profile = null;
        }
        ConcurrentHashMap<String, father.JetSelf> allItems = this.allItems;
        if (allItems != null) {
            allItems.clear();
            this.allItems = null;
        }
        demonstration.RecordList pendingList = this.pendingList;
        if (pendingList != null) {
            pendingList.clear();
            this.pendingList = null;
        }
        demonstration.RecordList ownedList = this.ownedList;
        if (ownedList != null) {
            ownedList.clear();
            this.ownedList = null;
        }
        demonstration.RecordList savedList = this.savedList;
        if (savedList != null) {
            savedList.clear();
            this.savedList = null;
        }
        demonstration.RecordList extraList = this.extraList;
        if (extraList != null) {
            extraList.clear();
            this.extraList = null;
        }
        CopyOnWriteArrayList<Integer> requestIds = this.requestIds;
        if (requestIds != null) {
            requestIds.clear();
            this.requestIds = null;
        }
        CopyOnWriteArrayList<Integer> selectedIds = this.selectedIds;
        if (selectedIds != null) {
            selectedIds.clear();
            this.selectedIds = null;
        }
        ConcurrentHashMap<String, Integer> ownedCounts = this.ownedCounts;
        if (ownedCounts != null) {
            ownedCounts.clear();
            this.ownedCounts = null;
        }
        HashSet<Integer> ownedIds = this.ownedIds;
        if (ownedIds != null) {
            ownedIds.clear();
            this.ownedIds = null;
        }
        HashSet<Integer> pendingIds = this.pendingIds;
        if (pendingIds != null) {
            pendingIds.clear();
            this.pendingIds = null;
        }
        ConcurrentHashMap<String, Integer> trackedIds = this.trackedIds;
        if (trackedIds != null) {
            trackedIds.clear();
        }
        ConcurrentHashMap<String, List<Integer>> groupItems = this.groupItems;
        if (groupItems != null) {
            groupItems.clear();
            this.groupItems = null;
        }
        LongSparseArray<Integer> positions = this.positions;
        if (positions != null) {
            positions.clear();
            this.positions = null;
        }
        general.Cache.getInstance().clear();
        vertical = false;
    }

    public demonstration.RecordList filterOwned(int type, int status) {
        demonstration.RecordList result = new demonstration.RecordList();
        for (father.JetSelf item : ownedList.getItems()) {
            int itemType = item.getInt(newly.StringCodec.decode("", ""));
            int itemStatus = item.getInt(newly.StringCodec.decode("", ""));
            if (itemType == type && itemStatus == status) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * 标记为1的项排在前面
     */
    public demonstration.RecordList selectedFirst(demonstration.RecordList source) {
        demonstration.RecordList result = new demonstration.RecordList();
        try {
            demonstration.RecordList marked = new demonstration.RecordList();
            demonstration.RecordList others = new demonstration.RecordList();
            for (int i = 0; i < source.size(); i++) {
                father.JetSelf item = source.get(i);
                if (item != null) {
                    if (item.getInt(newly.StringCodec.decode("", "")) == 1) {
                        marked.add(item);
                    } else {
                        others.add(item);
                    }
                }
            }
            result.addAll(marked);
            result.addAll(others);
        } catch (Exception e) {

        }
        return result;
    }

    public void applyItemFields(father.JetSelf item, JSONObject data) {
        if (data.optInt(newly.StringCodec.decode("", "")) != 0) {
            item.putInt(newly.StringCodec.decode("", ""),
                    data.optInt(newly.StringCodec.decode("", "")));
            item.putInt(newly.StringCodec.decode("", ""), 0);
        } else {
            item.putInt(newly.StringCodec.decode("", ""), 1);
        }
        item.putInt(newly.StringCodec.decode("", ""),
                data.optInt(newly.StringCodec.decode("", "")));
        if (data.optInt(newly.StringCodec.decode("", "")) != 0) {
            item.putInt(newly.StringCodec.decode("", ""),
                    data.optInt(newly.StringCodec.decode("", "")));
        }
        if (data.optInt(newly.StringCodec.decode("", "")) != 0) {
            item.putInt(newly.StringCodec.decode("", ""),
                    data.optInt(newly.StringCodec.decode("", "")));
        }
        if (data.optInt(newly.StringCodec.decode("", "")) != 0) {
            item.putInt(newly.StringCodec.decode("", ""),
                    data.optInt(newly.StringCodec.decode("", "")));
        }
        if (data.optInt(newly.StringCodec.decode("", "")) != 0) {
            item.putInt(newly.StringCodec.decode("", ""),
                    data.optInt(newly.StringCodec.decode("", "")));
        }
        if (data.optInt(newly.StringCodec.decode("", "")) != 0) {
            item.putInt(newly.StringCodec.decode("", ""),
                    data.optInt(newly.StringCodec.decode("", "")));
            item.putInt(newly.StringCodec.decode("", ""), 0);
        } else {
            item.putInt(newly.StringCodec.decode("", ""), 1);
        }
        if (data.optInt(newly.StringCodec.decode("", "")) != 0) {
            item.putInt(newly.StringCodec.decode("", ""),
                    data.optInt(newly.StringCodec.decode("", "")));
            item.putInt(newly.StringCodec.decode("", ""), 0);
        } else {
            item.putInt(newly.StringCodec.decode("", ""), 1);
        }
        item.putString(newly.StringCodec.decode("", ""),
                data.optString(newly.StringCodec.decode("", "")));
        item.putString(newly.StringCodec.decode("", ""),
                data.optString(newly.StringCodec.decode("", "")));
        item.putString(newly.StringCodec.decode("", ""),
                data.optString(newly.StringCodec.decode("", "")));
        item.putString(newly.StringCodec.decode("", ""),
                data.optString(newly.StringCodec.decode("", "")));
        item.putString(newly.StringCodec.decode("", ""),
                data.optString(newly.StringCodec.decode("", "")));
        item.putString(newly.StringCodec.decode("", ""),
                data.optString(newly.StringCodec.decode("", "")));
        item.putString(newly.StringCodec.decode("", ""),
                data.optString(newly.StringCodec.decode("", "")));
        item.putString(newly.StringCodec.decode("", ""),
                data.optString(newly.StringCodec.decode("", "")));
        item.putString(newly.StringCodec.decode("", ""),
                data.optString(newly.StringCodec.decode("", "")));
        item.putString(newly.StringCodec.decode("", ""),
                data.optString(newly.StringCodec.decode("", "")));
        item.putString(newly.StringCodec.decode("", ""),
                data.optString(newly.StringCodec.decode("", "")));
        item.putString(newly.StringCodec.decode("", ""),
                data.optString(newly.StringCodec.decode("", "")));
        item.putInt(newly.StringCodec.decode("", ""),
                data.optInt(newly.StringCodec.decode("", "")));
        item.putInt(newly.StringCodec.decode("", ""),
                data.optInt(newly.StringCodec.decode("", "")));
        item.putInt(newly.StringCodec.decode("", ""),
                data.optInt(newly.StringCodec.decode("", "")));
        item.putInt(newly.StringCodec.decode("", ""),
                data.optInt(newly.StringCodec.decode("", "")));
        item.putInt(newly.StringCodec.decode("", ""),
                data.optInt(newly.StringCodec.decode("", "")));
        item.putInt(newly.StringCodec.decode("", ""),
                data.optInt(newly.StringCodec.decode("", "")));
        if (data.optInt(newly.StringCodec.decode("", "")) == 0) {
            item.putInt(newly.StringCodec.decode("", ""), 0);
        }
    }

    public void parseProfile(String json) {
        try {
            JSONObject data = new JSONObject(json);
            profile.clear();
            episode.JsonHelper.fillFromJson(profile, data);
            if ("".equals(Session.getInstance().defaultName)) {
                Session.getInstance().defaultName = profile.getString(newly.StringCodec.decode("", ""));
            }
        } catch (Exception e) {

        }
    }

    public ArrayList<String> getGroupIds() {
        try {
            if (groupIdCache.size() > 0) {
                return groupIdCache;
            }
            demonstration.RecordList groups = appreciate.MenuHelper.loadItems();
            String filter = new venture.ConfigReader().readStringOrEmpty();
            for (int i = 0; i < groups.size(); i++) {
                for (String key : allItems.keySet()) {
                    father.JetSelf item = allItems.get(key);
                    if (item != null
                            && item.getInt(newly.StringCodec.decode("", "")) != 0
                            && ("" + item.getInt(newly.StringCodec.decode("", "")))
                            .equals(groups.get(i).getString(newly.StringCodec.decode("", "")))) {
                        if (!filter.isEmpty()) {
                            if (filter.contains(item.getString(newly.StringCodec.decode("", "")))) {
                                groupIdCache.add("" + item.getInt(newly.StringCodec.decode("", "")));
                            }
                            continue;
                        }
                        groupIdCache.add("" + item.getInt(newly.StringCodec.decode("", "")));
                    }
                }
            }
        } catch (Exception e) {

        }
        return groupIdCache;
    }

    public demonstration.RecordList trackOwned(int type, int status) {
        demonstration.RecordList result = new demonstration.RecordList();
        try {
            for (father.JetSelf item : ownedList.getItems()) {
                int id = item.getInt(newly.StringCodec.decode("", ""));
                int itemType = item.getInt(newly.StringCodec.decode("", ""));
                int itemStatus = item.getInt(newly.StringCodec.decode("", ""));
                if (itemType == type && itemStatus == status) {
                    result.add(item);
                    ConcurrentHashMap<String, Integer> tracked = this.trackedIds;
                    if (tracked != null && tracked.size() < 10) {
                        this.trackedIds.put("" + id, id);
                    }
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    public void unselect(father.JetSelf item) {
        int id = item.getInt(newly.StringCodec.decode("", ""));
        markSelected(0, id);
        for (int i = 0; i < this.selectedIds.size(); i++) {
            if (this.selectedIds.get(i).toString()
                    .equals("" + item.getInt(newly.StringCodec.decode("", "")))) {
                this.selectedIds.remove(i);
                break;
            }
        }
    }

    public void select(father.JetSelf item) {
        markSelected(1, item.getInt(newly.StringCodec.decode("", "")));
        if (!selectedIds.contains(item.getInt(newly.StringCodec.decode("", "")))) {
            selectedIds.add(0, Integer.valueOf(item.getInt(newly.StringCodec.decode("", ""))));
        }
    }

    public ArrayList<Integer> buildRequestIds(int id) {
        try {
            HashSet<Integer> ids = new HashSet<>();
            if (id != 0) {
                ids.add(id);
            }
            ids.addAll(ownedIds);
            ids.addAll(pendingIds);
            if (MonitorWindowService.isActive) {
                ids.addAll(general.Cache.getInstance().ids);
            }
            if (isTemplateProfile()) {
                ids.add(3224113);
            }
            ArrayList<Integer> result = new ArrayList<>();
            result.addAll(ids);
            if (result.containsAll(requestIds) && requestIds.containsAll(result)) { //避免刷新
                spiritual.Logger.print(newly.StringCodec.decode("", ""));
                return null;
            }
            requestIds.clear();
            requestIds.addAll(result);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public void resetRequestIds() {
        spiritual.Logger.info(tag, newly.StringCodec.decode("", ""));
        CopyOnWriteArrayList<Integer> requestIds = this.requestIds;
        if (requestIds != null) {
            requestIds.clear();
        }
    }

    public demonstration.RecordList summarizePending(int type) {
        demonstration.RecordList result = new demonstration.RecordList();
        try {
            if (ownedList == null) {
                return result;
            }
            for (int i = 0; i < pendingList.size(); i++) {
                if (pendingList.get(i).getInt(newly.StringCodec.decode("", "")) == type) {
                    result.add(pendingList.get(i));
                }
            }
            double selectedTotal = 0.0;
            double otherTotal = 0.0;
            for (int i = 0; i < result.size(); i++) {
                father.JetSelf item = result.get(i);
                double value = quit.NumberUtil.parseDouble(item.getString(newly.StringCodec.decode("", "")));
                if (item.getInt(newly.StringCodec.decode("", "")) == 1) {
                    selectedTotal += value;
                } else {
                    otherTotal += value;
                }
                if (i == 0) {
                    result.header.putString(newly.StringCodec.decode("", ""),
                            item.getString(newly.StringCodec.decode("", "")));
                }
            }
            result.header.putString(newly.StringCodec.decode("", ""), quit.NumberUtils.formatAmount(selectedTotal));
            result.header.putString(newly.StringCodec.decode("", ""), quit.NumberUtils.formatAmount(otherTotal));
        } catch (Exception e) {

        }
        return result;
    }

    public father.JetSelf findOwned(int id) {
        for (int i = 0; i < ownedList.size(); i++) {
            if (id == ownedList.get(i).getInt(newly.StringCodec.decode("", ""))) {
                return ownedList.get(i);
            }
        }
        return null;
    }

    public synchronized void loadOwnedList(String json) {
        try {
            ownedList.clear();
            ownedCounts.clear();
            ownedIds = new HashSet<>();
            JSONArray array = new JSONArray(json);
            episode.JsonHelper.addItems(ownedList, array);
            for (int i = 0; i < ownedList.size(); i++) {
                father.JetSelf item = ownedList.get(i);
                int id = item.getInt(newly.StringCodec.decode("", ""));
                item.getInt(newly.StringCodec.decode("", ""));
                if (id != 0) {
                    ownedIds.add(id);
                    if (item.getInt(newly.StringCodec.decode("", "")) != 0) {
                        ownedIds.add(item.getInt(newly.StringCodec.decode("", "")));
                    }
                }
                Integer count = 0;
                if (ownedCounts.containsKey("" + id)) {
                    count = ownedCounts.get("" + id);
                }
                ownedCounts.put("" + id, count.intValue() + 1);
            }
        } catch (Exception e) {

        }
    }

    public void loadSelectedIds(String json) {
        try {
            selectedIds = new CopyOnWriteArrayList<>();
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                int id = array.getInt(i);
                selectedIds.add(Integer.valueOf(id));
            }
            refreshSelection();
        } catch (Exception e) {

        }
    }

    public void loadItems(String json) {
        try {
            JSONArray array = new JSONArray(json);
            allItems.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject data = array.getJSONObject(i);
                father.JetSelf item = new father.JetSelf();
                episode.JsonHelper.fillFromJson(item, data);
                allItems.put("" + item.getInt(newly.StringCodec.decode("", "")), item);
            }
        } catch (Exception e) {

        }
    }
}
