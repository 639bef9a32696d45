package monitor;

/**
 * 分页里的页面碎片的基类：{@link BaseFragment} 在优惠券管理页处的名字。
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /** The page's lazy data, loaded the first time it shows. */
    public void loadLazyData() {
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadLazyData();
    }
}
