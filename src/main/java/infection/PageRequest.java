package infection;

import android.content.Context;

import highly.ByMexican;

/** A page of the community's answers list (the content requests of {@link JetSelf}), answered as records. */
public class PageRequest extends JetSelf {

    public void loadPage(Context context, int page, ByMexican callback) {
        hulda = context;
        send(LIST, virus.JetSelf.records(callback), page);
    }
}
