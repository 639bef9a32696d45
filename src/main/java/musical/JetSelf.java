package musical;

import android.content.Context;
import android.view.View;

/**
 * musical.BaseDialog under the names its subclasses use: hula() sets the dialog up (body layout in munich,
 * padding through shammy), ventrodorsal(View) gets the inflated body, orphrey hears the buttons, and
 * backstairs/biedermeier are the base's button bar and close row, which a body with its own buttons hides.
 */
public abstract class JetSelf extends BaseDialog {

    // Set during the base constructor's init(), so these fields take no initializers.
    public Context hula;
    public int munich;
    public department.PrimaryPan orphrey;
    public View backstairs;
    public View biedermeier;

    public JetSelf(Context context) {
        super(context);
    }

    public static BaseDialog hulda() {
        return getInstance();
    }

    public abstract void hula();

    public abstract void ventrodorsal(View v);

    @Override
    public final void init() {
        hula = activity;
        hula();
        contentLayoutRes = munich;
    }

    public JetSelf shammy(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
        return this;
    }

    @Override
    public final void onContentInflated(View v) {
        backstairs = actionBar;
        biedermeier = closeLayout;
        if (orphrey != null) {
            setButtonListener(orphrey);
        }
        ventrodorsal(v);
    }
}
