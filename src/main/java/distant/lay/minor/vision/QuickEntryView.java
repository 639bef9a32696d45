package distant.lay.minor.vision;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The home page's quick entries ({@link SpecialistGame}) under the names the home page uses. */
public class QuickEntryView extends SpecialistGame {

    public QuickEntryView(Context context) {
        super(context);
    }

    public QuickEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reload() {
        loadData();
    }

    public View getEntryView(int position) {
        return getChildView(position);
    }
}
