/*
 * Extends NetErrorView and, in each of its three constructors, copies retryButton and titleText
 * into hula and hulda after the super call has run.
 */
package dramatically.adjustment.depending;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 网络错误提示视图的另一个名字：{@link NetErrorView} 本身；hula 是重试按钮，hulda 是标题。
 */
public class MapTraditional extends NetErrorView {
    public TextView hula;
    public TextView hulda;

    public MapTraditional(Context context) {
        // The copies are taken after super returns, so they hold what the parent constructor left
        // in those fields; a later reassignment there is not seen here.
        super(context);
        hula = retryButton;
        hulda = titleText;
    }

    public MapTraditional(Context context, AttributeSet attrs) {
        super(context, attrs);
        hula = retryButton;
        hulda = titleText;
    }

    public MapTraditional(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hula = retryButton;
        hulda = titleText;
    }
}
