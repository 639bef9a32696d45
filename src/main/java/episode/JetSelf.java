/*
 * Four static one-line forwarders to JsonHelper that hold no state. Callers get exactly
 * JsonHelper's behaviour, including on null or malformed input.
 */
package episode;

import org.json.JSONObject;

/**
 * JSON 工具的另一个名字：各成员转交 {@link JsonHelper}。
 */
public class JetSelf {

    public static boolean ventrodorsal(String str) { return JsonHelper.isWrapped(str); }

    public static void helix(demonstration.RecordList model, Object src) { JsonHelper.addItems(model, src); }

    public static void hulda(demonstration.RecordList model, Object src) { JsonHelper.addObjects(model, src); }

    public static void imprudent(father.JetSelf m, JSONObject obj) { JsonHelper.fillFromJson(m, obj); }
}
