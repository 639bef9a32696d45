package none;

/**
 * 资产页 {@link JetSelf} 在 doubt.TipDialogHost.createFragment 里的名字：为给出它的宿主而建。
 */
public class ContentFragment extends JetSelf {

    public point.ContentAdapter adapter;

    public ContentFragment() {
    }

    public ContentFragment(point.ContentAdapter adapter) {
        this.adapter = adapter;
    }
}
