/*
 * Pull-to-refresh header view: a LinearLayout that centres its children and holds the single
 * ProgressBar built in its constructor.
 */
package luck.japanese.object;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 下拉刷新时列表顶部显示的头：一个转动的进度圈。
 */
public class AssociateHeavy extends LinearLayout {

    public ProgressBar progressBar;

    public AssociateHeavy(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        addView(progressBar);
    }
}
