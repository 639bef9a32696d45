package leader;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * What was recorded of one view ({@link ViewRegistry#viewInfos}): the view and its values by name.
 */
public class ViewValues {
    public View view;
    public final Map<String, Object> values = new HashMap<>();
}
