package especially.profession.gun;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标题栏的另一个名字：{@link CommonTitleBar} 本身。
 */
public class WelfareWorker extends CommonTitleBar {

    public WelfareWorker(Context context) {
        super(context);
    }

    public WelfareWorker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelfareWorker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
