package especially.profession.gun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import encourage.narrow.film.MainTopTabBar;

/**
 * 标题栏的另一个名字：{@link CommonTitleBar} 本身；helix 是中间的标签标题，shammy 是左侧第二个图标，
 * hula / munich 切换标签标题与应用标题的显示。
 */
public class WelfareWorker extends CommonTitleBar {

    public MainTopTabBar helix;
    public View shammy;

    public WelfareWorker(Context context) {
        super(context);
        helix = tabTitle;
        shammy = leftSecondaryIcon;
    }

    public WelfareWorker(Context context, AttributeSet attrs) {
        super(context, attrs);
        helix = tabTitle;
        shammy = leftSecondaryIcon;
    }

    public WelfareWorker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        helix = tabTitle;
        shammy = leftSecondaryIcon;
    }

    public void hula(int visibility) {
        setTabVisibility(visibility);
    }

    public void munich(int visibility) {
        setAppTitleVisibility(visibility);
    }
}
