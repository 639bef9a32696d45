package game;

import android.app.Activity;

/**
 * {@link KeyboardWatcher} under the market order form's names: register attaches a listener to a screen;
 * Listener hears the keyboard come up (onOpen) and go down (onClose), with the height change.
 */
public class Feed {

    public static void register(Activity activity, Listener listener) {
        KeyboardWatcher.attach(activity, listener);
    }

    public interface Listener extends KeyboardWatcher.KeyboardListener {
        void onOpen(int offset);

        void onClose(int offset);

        @Override
        default void onShown(int offset) {
            onOpen(offset);
        }

        @Override
        default void onHidden(int offset) {
            onClose(offset);
        }
    }
}
