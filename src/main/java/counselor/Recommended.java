package counselor;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import highly.ByMexican;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The recommended products (the home and quote screens' recommend tab, 16): their ids and the notices that
 * come with them, asked of the server once (again when a screen refreshes). Until the answer is in, ready
 * is false; the products themselves are the repository's (highway.JetSelf) records of those ids.
 */
public class Recommended {

    public static final CopyOnWriteArrayList<Integer> lanital = new CopyOnWriteArrayList<>();
    public static final List<Integer> defaultIds = lanital;
    public static final CopyOnWriteArrayList<String> notices = new CopyOnWriteArrayList<>();

    public static volatile boolean helix = false;
    public static volatile boolean enabled = false;
    public static volatile boolean ready = false;
    public static volatile boolean sessionReady = false;
    public static volatile boolean loaded = false;
    public static volatile boolean dataReady = false;
    public static volatile boolean loading = false;

    /** Asks the server for the recommended products unless they are in and no refresh is wanted. */
    public static void load(Activity activity, boolean refresh) {
        if (activity == null || loading || (ready && !refresh)) {
            return;
        }
        loading = true;
        new ancient.JetSelf(activity).send(ancient.JetSelf.DATA, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                loading = false;
                take(result instanceof JSONObject ? (JSONObject) result : new JSONObject());
            }

            @Override
            public void hula(String code, String message) {
                loading = false;
            }
        });
    }

    /** Takes the answer's product list and notices. */
    public static void take(JSONObject data) {
        ArrayList<Integer> ids = new ArrayList<>();
        JSONArray products = data.optJSONArray(newly.StringDecoder.decode("", ""));
        for (int i = 0; products != null && i < products.length(); i++) {
            JSONObject product = products.optJSONObject(i);
            int id = product != null ? product.optInt(newly.StringDecoder.decode("", "")) : products.optInt(i);
            if (id != 0 && !ids.contains(id)) {
                ids.add(id);
            }
        }
        ArrayList<String> texts = new ArrayList<>();
        JSONArray notes = data.optJSONArray(newly.StringDecoder.decode("", ""));
        for (int i = 0; notes != null && i < notes.length(); i++) {
            JSONObject note = notes.optJSONObject(i);
            texts.add(note != null ? note.optString(newly.StringDecoder.decode("", "")) : notes.optString(i));
        }
        lanital.clear();
        lanital.addAll(ids);
        notices.clear();
        notices.addAll(texts);
        setReady(true);
    }

    public static void setReady(boolean value) {
        helix = value;
        enabled = value;
        ready = value;
        sessionReady = value;
        loaded = value;
        dataReady = value;
    }

    /** The recommended products as the repository's records. */
    public static demonstration.RecordList nous() {
        return highway.JetSelf.aerie().getItems(new ArrayList<>(lanital));
    }

    /** The recommended ids joined for a request. */
    public static String grenadier() {
        StringBuilder ids = new StringBuilder();
        for (Integer id : lanital) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(id);
        }
        return ids.toString();
    }

    public static ArrayList<Integer> getCodes() {
        return new ArrayList<>(lanital);
    }

    public static List<String> getNotices() {
        return new ArrayList<>(notices);
    }
}
