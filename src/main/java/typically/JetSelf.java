package typically;

import android.content.Context;

/** The rounded-corner image transformation ({@link RoundedCornersTransformation}) under its obfuscated name. */
public class JetSelf extends RoundedCornersTransformation {

    public JetSelf(Context context, int dp) {
        super(context, dp);
    }
}
