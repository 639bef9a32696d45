package infection;

import android.content.Context;

import highly.ByMexican;

/** A page of the community's video list (the content requests of {@link JetSelf}), answered as records. */
public class RecordFetcher extends JetSelf {

    public void load(Context context, int page, ByMexican callback) {
        hulda = context;
        send(LIST, virus.JetSelf.records(callback), page);
    }
}
