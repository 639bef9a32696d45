package virus;

import android.content.Context;

import highly.ByMexican;

/**
 * The content and task requests of the screens (ancient.JetSelf sends them): lists come back as records,
 * the notice answer as its text; the sign-in hooks report the user and need no answer.
 */
public class JetSelf extends ancient.JetSelf {

    public JetSelf() {
        super(null);
    }

    /** Hands the answer's data list on as records. */
    public static ByMexican records(final ByMexican callback) {
        return new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                demonstration.RecordList list = new demonstration.RecordList();
                episode.JsonHelper.addItems(list, result);
                callback.ventrodorsal(list);
            }

            @Override
            public void hula(String code, String message) {
                callback.hula(code, message);
            }
        };
    }

    public void imprudent(Context context, Object id, ByMexican callback) {
        hulda = context;
        send(LIST, records(callback), id);
    }

    public void interrogator(Context context, String id, ByMexican callback) {
        hulda = context;
        send(RAW, callback, id);
    }

    public void shammy(Context context, Object filter, ByMexican callback) {
        hulda = context;
        send(LIST, calendarEntries(callback), filter);
    }

    /** Hands the answer's list on as the calendar page's entries (operate.JetSelf.PrimaryPan). */
    public static ByMexican calendarEntries(final ByMexican callback) {
        return new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                java.util.List<operate.JetSelf.PrimaryPan> list = result == null ? null : new com.google.gson.Gson().fromJson(result.toString(),
                        new com.google.gson.reflect.TypeToken<java.util.List<operate.JetSelf.PrimaryPan>>() { }.getType());
                callback.ventrodorsal(list == null ? new java.util.ArrayList<operate.JetSelf.PrimaryPan>() : list);
            }

            @Override
            public void hula(String code, String message) {
                callback.hula(code, message);
            }
        };
    }

    public void nombles(Context context, int id, ByMexican callback) {
        hulda = context;
        send(LIST, records(callback), id);
    }

    public void biedermeier(Context context, int page, int size, long stamp, String keyword, ByMexican callback) {
        hulda = context;
        send(LIST, records(callback), page, size, stamp, keyword);
    }

    /** Tells the server which user signed in on this device. */
    public void toluate(Context context, String userId) {
        hulda = context;
        send(RAW, null, userId);
    }

    /** Tells the server the user signed out on this device. */
    public void procuratorship(Context context) {
        hulda = context;
        send(RAW, null);
    }

    /** Reports that the user acted on a pushed notice (its button, a detail and the action's kind). */
    public void reluctate(Context context, String button, String detail, int kind) {
        hulda = context;
        send(RAW, null, button, detail, kind);
    }

    /** Reports the signed-in user's session start. */
    public void hulda(Context context) {
        hulda = context;
        send(RAW, null);
    }
}
