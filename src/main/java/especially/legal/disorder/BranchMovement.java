package especially.legal.disorder;

import android.content.Context;
import android.util.AttributeSet;

/** The server-error view ({@link ServerErrorView}) under the name the quote page and its layout use. */
public class BranchMovement extends ServerErrorView {

    public BranchMovement(Context context) {
        super(context);
    }

    public BranchMovement(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BranchMovement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
