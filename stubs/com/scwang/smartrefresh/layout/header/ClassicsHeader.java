// Stand-in for SmartRefreshLayout 1.x's classic header (not served by Maven Central): a line of text that the
// refresh layout shows at its top while it refreshes.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("…");
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
