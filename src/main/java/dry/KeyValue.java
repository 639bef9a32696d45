/*
 * Holds string pairs in a public HashMap and passes them between components as a Parcelable. put
 * fills the map with checks on keys and null values. getString, getLong and getBoolean read values
 * back with fallbacks instead of throwing. writeToParcel and the Parcel constructor must stay in
 * step for the pairs to survive the trip.
 */
package dry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据的传输方式，将 Map 对象中的数据放到 KeyValue对象中，以便于应用程序间的调用
 **/
public class KeyValue implements Parcelable {
    /**
     * This map is public and also handed out by getMap, so entries added to it directly skip put's
     * key and null checks.
     */
    public Map<String, String> map = new HashMap<String, String>();

    public KeyValue() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (!(o instanceof KeyValue)) {
            return false;
        }

        KeyValue kv = (KeyValue) o;
        if (kv.map.size() != this.map.size()) {
            return false;
        }

        // Two objects are equal when they hold the same number of keys and each key here maps to
        // an equal value in the other, e.g. {a=1} equals {a=1} but not {a=2}.
        for (String key : this.map.keySet()) {
            if (!kv.map.containsKey(key)) {
                return false;
            }

            if (!kv.map.get(key).equals(this.map.get(key))) {
                return false;
            }
        }

        return true;
    }

    public long getLong(String key) {
        long retV = 0;

        if (key == null || key.length() < 1) {
            return retV;
        }

        if (!map.containsKey(key)) {
            return 0;
        }
        String v = map.get(key);

        try {
            // A null value or text that is not a whole number throws NumberFormatException and
            // falls back to 0, e.g. "42" gives 42 but "4.2" gives 0.
            retV = Long.parseLong(v);
        } catch (NumberFormatException e) {

        }

        return retV;
    }

    public String getString(String key) {
        String retv = "";

        if (key == null || key.length() < 1) {
            return retv;
        }

        if (!map.containsKey(key)) {
            return retv;
        }

        String str = map.get(key);
        if (str == null || str.length() < 1) {
            return retv;
        }

        // Values are trimmed, so " ab " comes back as "ab" and a value of only spaces comes back
        // as "".
        return str.trim();
    }

    public String put(String key, String value) {
        if (key == null || key.length() < 1) {
            return null;
        }

        // A null value is stored as "", so reads of entries added through put do not meet null.
        if (value == null) {
            value = "";
        }

        if (value.length() < 0) {
            return "";
        }

        map.put(key, value);
        return map.get(key);
    }

    public Boolean getBoolean(String key) {
        Boolean bRet = false;

        if (key == null || key.length() < 1) {
            return bRet;
        }

        if (!map.containsKey(key)) {
            return false;
        }

        String val = map.get(key);
        if (val.length() < 1) {
            return false;
        }

        // Only "0", "false", "off" and "no" read as false, with case ignored for the words. Any
        // other non-empty text, such as "1", "yes" or "abc", reads as true.
        bRet = (val.equals("0") || val.equalsIgnoreCase("false") || val.equalsIgnoreCase("off") || val.equalsIgnoreCase("no")) ? false : true;

        return bRet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The count written is the number of strings, twice the entries, and the Parcel
        // constructor halves it. For example, 3 entries write 6 and 3 key-value pairs are read
        // back in the same order.
        out.writeInt(map.size() * 2);
        for (String key : map.keySet()) {
            String value = map.get(key);
            out.writeString(key);
            out.writeString(value);
        }
    }

    public static final Parcelable.Creator<KeyValue> CREATOR
            = new Parcelable.Creator<KeyValue>() {
        @Override
        public KeyValue[] newArray(int size) {
            return new KeyValue[size];
        }

        @Override
        public KeyValue createFromParcel(Parcel in) {
            return new KeyValue(in);
        }
    };

    public KeyValue(Parcel in) {
        int size = in.readInt() / 2;
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            map.put(key, value);
        }
    }

    public String setText(String text) {
        return this.put("text", text);
    }

    public Map<String, String> getMap() {
        return map;
    }

    public KeyValue clear() {
        map.clear();
        return this;
    }
}
