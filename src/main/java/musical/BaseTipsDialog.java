package musical;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The tips dialog base under the names its subclasses use: {@link BaseDialog} itself, with the body layout set in
 * prepareLayout, the body's views taken in bindContent, the title and button bar as headerView/footerView, the host
 * page as host and the buttons' listener as clickListener.
 */
public abstract class BaseTipsDialog extends BaseDialog {

    public FragmentActivity host;
    public View headerView;
    public View footerView;
    public department.DialogClickListener clickListener;

    public BaseTipsDialog(Context context) {
        super(context);
    }

    /** Runs from BaseDialog's constructor (the setup hook), so host is set before prepareLayout reads it. */
    @Override
    public void initLayout() {
        host = hostActivity;
        prepareLayout();
    }

    public void prepareLayout() {
    }

    @Override
    public void bindViews(View v) {
        headerView = titleView;
        footerView = actionBar;
        bindContent(v);
    }

    public void bindContent(View v) {
    }
}
