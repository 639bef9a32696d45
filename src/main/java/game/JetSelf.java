package game;

import android.app.Activity;

/**
 * {@link KeyboardWatcher} under the name its callers give it: ventrodorsal attaches a listener to a
 * screen; PrimaryPan hears the keyboard come up (ventrodorsal) and go down (hula), with the height change.
 */
public class JetSelf extends KeyboardWatcher {

    public JetSelf(Activity activity) {
        super(activity);
    }

    public static void ventrodorsal(Activity activity, PrimaryPan listener) {
        attach(activity, listener);
    }

    public interface PrimaryPan extends KeyboardListener {
        void ventrodorsal(int offset);

        void hula(int offset);

        @Override
        default void onShown(int offset) {
            ventrodorsal(offset);
        }

        @Override
        default void onHidden(int offset) {
            hula(offset);
        }
    }
}
