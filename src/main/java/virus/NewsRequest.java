package virus;

import android.content.Context;

import highly.ByMexican;

/**
 * News requests (the content requests of {@link JetSelf}) under the names the news screens use: a channel's list page
 * from the last item's id, and the news flash page from the last item's time; both answer records.
 */
public class NewsRequest extends JetSelf {

    public void loadNewsList(Context context, int channel, int size, long lastId, String keyword, ByMexican callback) {
        biedermeier(context, channel, size, lastId, keyword, callback);
    }

    public void fetch(Context context, int size, long lastTime, ByMexican callback) {
        hulda = context;
        send(LIST, records(callback), size, lastTime);
    }
}
