// Stand-in for SmartRefreshLayout 1.x's classic footer (not served by Maven Central): a line of text that the
// refresh layout shows at its bottom while it loads more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("…");
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
