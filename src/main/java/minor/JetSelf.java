package minor;

import android.content.Context;

/** The confirm dialog under its other name: {@link #hula} sets the button listener. */
public class JetSelf extends ConfirmDialog {

    public JetSelf(Context context, CharSequence message, String positiveText, String negativeText) {
        super(context, message, positiveText, negativeText);
    }

    public void hula(department.PrimaryPan listener) {
        setOnButtonClickListener(listener);
    }
}
