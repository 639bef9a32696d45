package whether.post.unknown.proposal;

import android.content.Context;
import android.util.AttributeSet;

/**
 * EncodeTextView under the name the network-error view gives its title.
 */
public class TitleTextView extends EncodeTextView {

    public TitleTextView(Context context) {
        super(context);
    }

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
