/*
 * Holds an ordered list of father.JetSelf records plus a header record and count, revision, status
 * and title values, and carries all of them across Android Parcels. Every insertion goes through
 * insertUnique, which skips a record whose sortKey field matches one already stored but still
 * reports it as a success. count is kept apart from the list length: inserts raise it to at least
 * the list size, removals lower it by one, and copyFrom overwrites it. Many differently named
 * methods just forward to a few core ones. writeToParcel and the Parcel constructor must read and
 * write fields in the same order.
 */
package demonstration;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@SuppressLint("UseSparseArrays")
public class RecordList implements Parcelable {
    /**
     * Not the list length: size() is; count can differ after copyFrom or reset, and insertAt
     * checks against it.
     */
    public int count;
    public int revision;
    public int status;
    public String title;
    public father.JetSelf header;
    public List<father.JetSelf> items;
    /**
     * Name of the field used to spot duplicate records; an empty value turns duplicate checking
     * off. reset leaves it unchanged.
     */
    public String sortKey;
    public String errorMessage = "";
    public int total;
    public int pageCount;

    public RecordList() {
        this.count = 0;
        this.revision = 0;
        this.status = 0;
        this.title = "";
        this.sortKey = "";
        this.items =  Collections.synchronizedList(new ArrayList<father.JetSelf>());
        this.header = new father.JetSelf();

    }

    /**
     * Recreates an empty synchronized list if items was set to null, so callers always get a list.
     */
    public List<father.JetSelf> getItems(){
        if (items == null) {
            items =  Collections.synchronizedList(new ArrayList<father.JetSelf>());
        }
        return items;
    }
    /**
     * With sortKey "id" and stored ids a and b, inserting id b returns true with the list
     * unchanged; inserting id c at index 1 puts it between a and b. Only a null record returns
     * false.
     */
    public final boolean insertUnique(father.JetSelf recordItem, int index) {
        if (recordItem == null)
            return false;

        if (sortKey.length() > 0) {
            // 排重
            int nSize = items.size();
            String jsonStr = recordItem.getString(sortKey);
            for (int j = 0; j < nSize; j++) {
                father.JetSelf item = items.get(j);
                String kid = item.getString(sortKey);
                if(kid.equals(jsonStr)){
                    return true;
                }
            }
        }
        // A negative index, or one at or past the end, appends instead of inserting.
        if (index < 0 || index >= items.size()) {
            return items.add(recordItem);
        } else {
            items.add(index, recordItem);
            return true;
        }
    }

    /**
     * Rejects any index not below count, even one inside the list; a negative index passes and
     * appends. A skipped duplicate still returns true.
     */
    public boolean insertAt(int index, father.JetSelf recordItem) {
        if (recordItem == null)
            return false;
        if (index >= count)
            return false;
        if (!insertUnique(recordItem, index))
            return false;
        if(count < items.size())
            count = items.size();
        return true;
    }

    /**
     * Merges source into this list: count, revision and status are overwritten, but title and
     * sortKey are not. Header fields are copied key by key, so keys missing from source stay.
     * Items are appended under this list's own sortKey. Returns false only if insertUnique
     * rejected some record.
     */
    public boolean copyFrom(RecordList source) {
        if (source == null)
            return false;

        count = source.count;
        revision = source.revision;
        status = source.status;


        Map<String, String> strMap = source.header.getFields();
        for (String key : strMap.keySet()) {
            String value = strMap.get(key);
            header.setField(key, value);
        }

        boolean res = true;
        for (int i = 0; i < source.size(); i++) {
            if (insertUnique(source.get(i), -1) == false)
                res = false;
        }
        // Raises count if the appended records left it smaller than the list.
        if(count < items.size())
            count = items.size();
        return res;
    }

    /**
     * Clears the list and header in place and returns this for chaining; sortKey and errorMessage
     * stay as they were.
     */
    public RecordList reset() {
        items.clear();
        header.clear();
        count = 0;
        revision = 0;
        status = 0;
        title = "";
        return this;
    }

    /**
     * 移除item
     */
    public father.JetSelf removeAt(int index){
        if (index<0||index>=items.size()){
            return null;
        }

        father.JetSelf item = items.remove(index);

        // count drops only when a record was actually removed.
        if(item != null){
            count--;
        }

        return item;
    }


    public boolean addAll(RecordList source) { return copyFrom(source); }

    /**
     * Returns true if any add succeeded; duplicates skipped under sortKey count as success,
     * because add reports them as true.
     */
    public boolean addAll(List<father.JetSelf> items) {
        boolean added = false;
        for (father.JetSelf item : items) {
            added |= add(item);
        }
        return added;
    }

    public int getCount() { return size(); }

    public father.JetSelf getItem(int i) { return get(i); }

    public RecordList clear() { return reset(); }

    public int size() {
       if(items == null){
           return 0;
       }
        return items.size();
    }

    /**
     * After each insertion count is raised to the list size, so with count 2 and three stored
     * records it becomes 3.
     */
    public boolean add(father.JetSelf item) {
        if (item == null)
            return false;
        if (insertUnique(item, -1)) {
            if(count < items.size())
                count = items.size();
            return true;
        } else {
            return false;
        }
    }

    public boolean removeItem(father.JetSelf item) { return remove(item); }
    /**
     * List.remove finds the first record equal to item by JetSelf.equals, not by identity.
     */
    public boolean remove(father.JetSelf item) {
        if(items.remove(item)){
            count--;
            return true;
        }
        return false;
    }

    // The names the callers reach the list by.
    public father.JetSelf shammy(int i) { return get(i); }
    public father.JetSelf item(int i) { return get(i); }
    public father.JetSelf getMap(int i) { return get(i); }
    public int lanital() { return size(); }
    public int length() { return size(); }
    public int getPageSize() { return size(); }
    public int getSize() { return size(); }
    public List<father.JetSelf> grenadier() { return getItems(); }
    public List<father.JetSelf> getAll() { return getItems(); }
    public List<father.JetSelf> records() { return getItems(); }
    public boolean munich(father.JetSelf item) { return add(item); }
    public boolean addItem(father.JetSelf item) { return add(item); }
    /**
     * Takes the index first and goes through insertAt, so it carries insertAt's check against
     * count, unlike add(item).
     */
    public boolean add(int index, father.JetSelf item) { return insertAt(index, item); }
    public father.JetSelf interrogator(int index) { return removeAt(index); }
    public father.JetSelf remove(int index) { return removeAt(index); }
    public boolean hulda(RecordList source) { return copyFrom(source); }
    public boolean setItems(RecordList source) { return copyFrom(source); }
    public RecordList imprudent() { return reset(); }
    public RecordList release() { return reset(); }
    public void ventrodorsal() { dump(); }

    public father.JetSelf get(int i) {
        if(i<0||i>=items.size()){
            return null;
        }
        return items.get(i);
    }

    /**
     * Logs the scalar fields, then the header only if it has fields, then each item tagged with
     * its position counted from 1.
     */
    public void dump() {
        Log.e(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
        Log.e(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("","")+count);
        Log.e(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("","")+revision);
        Log.e(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("","")+status);
        Log.e(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("","")+title);

        if (header.fieldCount()>0) {
            Log.e(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            header.dump();
        }

        if (items.size()>0) {
            Log.e(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("",""));
            for (int i = 0; i < items.size(); i++) {
                Log.e(newly.StringDecoder.decode("",""), newly.StringDecoder.decode("","")+(i+1)+newly.StringDecoder.decode("",""));
                items.get(i).dump();
            }
        }
    }

    /**
     * Joins each item's biform() text with a decoded separator, wraps the result in decoded
     * strings and parses it with JSONArray. A parse failure returns an empty string; success
     * returns JSONArray's own serialization.
     */
    public static String toJson(List<father.JetSelf> items) {
        String json = "";

        for (int i = 0; i < items.size(); i++) {
            father.JetSelf item = items.get(i);
            if (i == 0) {
                json = item.biform();
            } else {
                json = json +newly.StringDecoder.decode("","") + item.biform();
            }
        }
        json = newly.StringDecoder.decode("","") + json +newly.StringDecoder.decode("","");
        JSONArray jsonArray=null;
        try {
            jsonArray = new JSONArray(json);
        } catch (Exception e) {
            return "";
        }
        return jsonArray.toString();
    }

    /**
     * Compares title, count, revision, status, header and then items in order. sortKey,
     * errorMessage, total and pageCount are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj==null) {
            return false;
        }
        if (!(obj instanceof RecordList)) {
            return false;
        }
        RecordList tgObj = (RecordList) obj;

        // title
        if(!tgObj.title.equals(title)) {
            return false;
        }
        // count
        if(tgObj.count != count) {
            return false;
        }
        // revision
        if(tgObj.revision != revision) {
            return false;
        }
        // status
        if(tgObj.status != status) {
            return false;
        }
        // header
        if(tgObj.header.equals(header) == false) {
            return false;
        }
        // items
        if(tgObj.items.size() != items.size()) {
            return false;
        }

        // The lists already have equal sizes, so index i is valid for both.
        int nSize = size();
        for (int i = 0; i < nSize; i++) {
            father.JetSelf lhsItem = tgObj.items.get(i);
            father.JetSelf rhsItem = items.get(i);
            if (lhsItem.equals(rhsItem) == false) {
                return false;
            }
        }

        return true;
    }








    /**
     * 实现parcelable接口
     */

    @Override
    public int describeContents() {
        return 0;//文件描述符
    }

    // 将我们的对象映射成一个parcel 这个过程叫做序列化过程
    @Override
    public void writeToParcel(Parcel desc, int flags) {
        desc.writeString(title);
        desc.writeString(sortKey);
        desc.writeInt(count);
        desc.writeInt(revision);
        desc.writeInt(status);
        header.writeToParcel(desc,flags);
        int iSize=size();
        desc.writeInt(iSize);
        for (int i=0;i<iSize;i++){
            father.JetSelf data=get(i);
            data.writeToParcel(desc,flags);
        }

    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<RecordList> CREATOR=new Creator<RecordList>() {
        @Override
        public RecordList createFromParcel(Parcel desc) {
            // 这个方法会调用 最下面构造函数
            return new RecordList(desc);
        }

        @Override
        public RecordList[] newArray(int size) {
            return new RecordList[size];
        }
    };
    /**
     * Reads fields in writeToParcel's order. sortKey is read before the items, so duplicates in
     * the parcel are dropped on the way in.
     */
    public RecordList(Parcel desc){
        title = desc.readString();
        sortKey=desc.readString();
        count = desc.readInt();
        revision = desc.readInt();
        status = desc.readInt();
        header=new father.JetSelf(desc);
        items =  Collections.synchronizedList(new ArrayList<father.JetSelf>());
        int nSize = desc.readInt();
        for (int i = 0; i < nSize; i++) {
            father.JetSelf item=new father.JetSelf(desc);
            // Going through add re-applies duplicate checking and raises count to at least the
            // number of records kept.
            add(item);
        }
    }

}
