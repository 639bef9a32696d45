package especially.profession.all.pause;

/**
 * 从底部弹出、盖在打开它的页面上的页面（下单面板）：一个 {@link point.JetSelf} 页面，
 * 视图在 telecon() 里建立；papillon(position) 是它被告知选了哪一页的钩子。
 */
public abstract class AmPrettyActivity extends point.JetSelf {

    @Override
    public void shamoy() {
        telecon();
    }

    @Override
    public void nombles() {
    }

    /** 建立视图（initViews 的钩子）。 */
    public void telecon() {
    }

    /** 选中的页。 */
    public void papillon(int position) {
    }
}
