package dry;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * ViewPagerFragment 的 Adapter
 */
public class PageFragmentAdapter extends FragmentPagerAdapter {
    /**
     * 要显示的item的数据
     */
    public ListModel pages = null;
    /**
     * 生成每个pageFragment的工厂
     */
    public PageFactory factory = null;
    /**
     * 生成每一个Fragment的工厂接口
     *
     */
    public static interface PageFactory {
        /**
         * 生成一个页面
         * @param name 页面的名字
         * @param id 页面的index
         * @return
         */
        public BaseFragment createPage(String name, int id);
    }
    /**
     *
     * @param fm FragmentManager 继承管理者
     * @param factory  @see PageFactory
     * @param data 管理的数据，每项包含 title 和 key
     */
    public PageFragmentAdapter(FragmentManager fm, ListModel data, PageFactory factory) {
        super(fm);
        pages = data;
        this.factory = factory;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Positions outside the list give an empty title instead of reaching pages.get, which
        // returns null for them.
        if (i < 0 || i >= pages.size()) return "";
        return pages.get(i).getString("title");
    }

    @Override
    public BaseFragment getItem(int i) {
        // The item's "key" field becomes the page name given to the factory, and the position
        // becomes its index.
        String key = pages.get(i).getString("key");
        return factory.createPage(key, i);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return pages == null ? 0 : pages.size();
    }
}
