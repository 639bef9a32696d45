package address;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 图片翻页的适配器基类：各页面按 PagerAdapter 的方法写出页数与每页视图。
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}
