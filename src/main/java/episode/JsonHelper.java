/*
 * Converts org.json values into father.JetSelf records and appends one record per array element to
 * a demonstration.RecordList or a java.util.List. The list builders normalize their input first: a
 * JSONArray is used as is, a lone JSONObject is wrapped in a one-element array, any other non-null
 * value becomes an empty array, and null adds nothing. Object elements are flattened into a record
 * by fillFromJson or fillFromObject, and every scalar is stored as a string. The remaining methods
 * are aliases that route to these builders, plus two string checks against patterns returned by
 * newly.StringDecoder.
 */
package episode;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonHelper {


    /**
     * Appends one record per non-null element, in array order. A scalar element becomes the
     * record's value through setValue, and an object element is flattened by fillFromJson. Any
     * other element, such as a nested array, still adds a record with nothing set. Any exception
     * is caught and discarded, so records added before it stay in the model.
     */
    public static void addItems(demonstration.RecordList model, Object src) {
        try {
            // Stays null only when src is null, and then the loop below is skipped entirely.
            JSONArray arr = null;
            if (src != null) {
                if (src instanceof JSONArray) {
                    arr = (JSONArray) src;
                } else if (src instanceof JSONObject) {
                    arr = new JSONArray();
                    arr.put(src);
                } else {
                    // A non-JSON source, for example a plain String, gives an empty array, so
                    // nothing is added.
                    arr = new JSONArray();
                }
            }

            if (arr != null) {
                int n = arr.length();
                for (int i = 0; i < n; i++) {
                    Object v = arr.opt(i);
                    if (v != null) {
                        father.JetSelf element = new father.JetSelf();
                        if (v instanceof String) {
                            element.setValue((String) v);
                        } else if (v instanceof Integer) {
                            // Numbers go through String.valueOf: Integer 42 is stored as "42", and
                            // Double 2.0 as "2.0" rather than "2".
                            element.setValue(String.valueOf(v));
                        } else if (v instanceof Long) {
                            element.setValue(String.valueOf(v));
                        } else if (v instanceof Boolean) {
                            boolean bv = (Boolean) v;
                            // Both outcomes come from newly.StringDecoder.decode, so the text
                            // stored for true and false depends on that decoder, not on Java's
                            // "true" and "false".
                            element.setValue(bv ? newly.StringDecoder.decode("", "") : newly.StringDecoder.decode("", ""));
                        } else if (v instanceof Double) {
                            element.setValue(String.valueOf(v));
                        } else if (v instanceof JSONObject) {
                            // The object's fields go into the element's keyed entries, and
                            // setValue is not called for this element.
                            fillFromJson(element, (JSONObject) v);
                        }
                        // Added even when no branch matched, so unless an exception occurs, the
                        // model gains one record per non-null element.
                        model.add(element);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Compiles the decoded regex on every call and uses Matcher.matches, so the whole string must
     * match, not just a part of it.
     */
    public static boolean matchesPattern(String str) {
        String regex = newly.StringDecoder.decode("", "");
        Matcher matcher = Pattern.compile(regex).matcher(str);
        return matcher.matches();
    }

    /**
     * Normalizes src and creates records just as addItems does, but only object elements are
     * filled, through fillFromObject. Strings, numbers and booleans give records with nothing set.
     * Exceptions are swallowed after any partial additions.
     */
    public static void addObjects(demonstration.RecordList model, Object src) {
        try {
            JSONArray arr = null;
            if (src != null) {
                if (src instanceof JSONArray) {
                    arr = (JSONArray) src;
                } else if (src instanceof JSONObject) {
                    arr = new JSONArray();
                    arr.put(src);
                } else {
                    arr = new JSONArray();
                }
            }

            if (arr != null) {
                int n = arr.length();
                for (int i = 0; i < n; i++) {
                    Object v = arr.opt(i);
                    if (v != null) {
                        father.JetSelf element = new father.JetSelf();
                        if (v instanceof JSONObject) {
                            fillFromObject(element, (JSONObject) v);
                        }
                        model.add(element);
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Copies each key of obj into m as a string, with scalars converted as in addItems. A nested
     * array is stored as its compact JSON text, for example [1,2]. A nested object is flattened
     * into the same m without its own key, so {"a":1,"b":{"c":2}} stores a="1" and c="2" but no b.
     * A later key overwrites an earlier one of the same name, and JSONObject.keys does not promise
     * an order. Values of other types, such as JSONObject.NULL, are skipped.
     */
    public static void fillFromJson(father.JetSelf m, JSONObject obj) {
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object v = obj.opt(key);
            if (v instanceof String) {
                m.put(key, (String) v);
            } else if (v instanceof Integer) {
                m.put(key, String.valueOf(v));
            } else if (v instanceof Long) {
                m.put(key, String.valueOf(v));
            } else if (v instanceof Boolean) {
                boolean bv = (Boolean) v;
                m.put(key, bv ? newly.StringDecoder.decode("", "") : newly.StringDecoder.decode("", ""));
            } else if (v instanceof Double) {
                m.put(key, String.valueOf(v));
            } else if (v instanceof JSONObject) {
                fillFromJson(m, (JSONObject) v);
            } else if (v instanceof JSONArray) {
                m.put(key, ((JSONArray) v).toString());
            }
        }
    }


    /**
     * Does what addItems does, but appends to a plain List. If the list rejects add, the exception
     * is caught, and only the elements added before it remain.
     */
    public static void addToList(List<father.JetSelf> list, Object src) {
        try {
            JSONArray arr = null;
            if (src != null) {
                if (src instanceof JSONArray) {
                    arr = (JSONArray) src;
                } else if (src instanceof JSONObject) {
                    arr = new JSONArray();
                    arr.put(src);
                } else {
                    arr = new JSONArray();
                }
            }

            if (arr != null) {
                int n = arr.length();
                for (int i = 0; i < n; i++) {
                    Object v = arr.opt(i);
                    if (v != null) {
                        father.JetSelf element = new father.JetSelf();
                        if (v instanceof String) {
                            element.setValue((String) v);
                        } else if (v instanceof Integer) {
                            element.setValue(String.valueOf(v));
                        } else if (v instanceof Long) {
                            element.setValue(String.valueOf(v));
                        } else if (v instanceof Boolean) {
                            boolean bv = (Boolean) v;
                            element.setValue(bv ? newly.StringDecoder.decode("", "") : newly.StringDecoder.decode("", ""));
                        } else if (v instanceof Double) {
                            element.setValue(String.valueOf(v));
                        } else if (v instanceof JSONObject) {
                            fillFromJson(element, (JSONObject) v);
                        }
                        list.add(element);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies keys exactly as fillFromJson does, and nested objects are passed to fillFromJson, so
     * flattening and overwriting behave the same way.
     */
    public static void fillFromObject(father.JetSelf m, JSONObject obj) {
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object v = obj.opt(key);
            if (v instanceof String) {
                m.put(key, (String) v);
            } else if (v instanceof Integer) {
                m.put(key, String.valueOf(v));
            } else if (v instanceof Long) {
                m.put(key, String.valueOf(v));
            } else if (v instanceof Boolean) {
                boolean bv = (Boolean) v;
                m.put(key, bv ? newly.StringDecoder.decode("", "") : newly.StringDecoder.decode("", ""));
            } else if (v instanceof Double) {
                m.put(key, String.valueOf(v));
            } else if (v instanceof JSONObject) {
                fillFromJson(m, (JSONObject) v);
            } else if (v instanceof JSONArray) {
                m.put(key, ((JSONArray) v).toString());
            }
        }
    }

    /**
     * Returns false for null or empty input. Otherwise it returns true when s both starts and ends
     * with one of two decoded prefix and suffix pairs. Only the two ends are checked, and the text
     * between them is never parsed.
     */
    public static boolean isWrapped(String s) {
        if (s == null || s.length() < 1) return false;
        if (s.startsWith(newly.StringDecoder.decode("", "")) && s.endsWith(newly.StringDecoder.decode("", ""))) return true;
        if (s.startsWith(newly.StringDecoder.decode("", "")) && s.endsWith(newly.StringDecoder.decode("", ""))) return true;
        return false;
    }

    // The same checks and fills under the names their callers use.
    public static boolean isJson(String s) {
        return isWrapped(s);
    }

    public static boolean isValid(String s) {
        return isWrapped(s);
    }

    public static void fillItem(father.JetSelf m, JSONObject obj) {
        fillFromJson(m, obj);
    }

    public static void fillRecord(father.JetSelf m, JSONObject obj) {
        fillFromJson(m, obj);
    }

    public static void fill(father.JetSelf m, JSONObject obj) {
        fillFromJson(m, obj);
    }

    /**
     * The parse and fill overloads are chosen by argument types: a JetSelf with a JSONObject
     * routes to fillFromJson, and a RecordList with any Object routes to addItems.
     */
    public static void parse(father.JetSelf m, JSONObject obj) {
        fillFromJson(m, obj);
    }

    public static void parse(demonstration.RecordList model, Object src) {
        addItems(model, src);
    }

    public static void fill(demonstration.RecordList model, Object src) {
        addItems(model, src);
    }

    public static void fillList(demonstration.RecordList model, Object src) {
        addItems(model, src);
    }

    public static void parseList(demonstration.RecordList model, Object src) {
        addItems(model, src);
    }

    public static void readItems(demonstration.RecordList model, Object src) {
        addItems(model, src);
    }

    public static void readEntries(demonstration.RecordList model, Object src) {
        addItems(model, src);
    }
}
