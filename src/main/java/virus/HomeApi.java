package virus;

import android.content.Context;

import highly.ByMexican;

/**
 * The home page's requests (the content requests of {@link JetSelf}) under the names the home page uses: the banner
 * text of a position, the event list as records, and a report that a home tab was seen.
 */
public class HomeApi extends JetSelf {

    public void requestBanner(Context context, String position, ByMexican callback) {
        interrogator(context, position, callback);
    }

    public void requestEvents(Context context, ByMexican callback) {
        hulda = context;
        send(LIST, records(callback));
    }

    public void reportView(Context context, int tabId, String kind) {
        hulda = context;
        send(RAW, null, tabId, kind);
    }
}
