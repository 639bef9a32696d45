package media;

/**
 * What the file chooser ({@link FileChooser}) reports: its permissions granted or refused, or the choice cancelled.
 */
public class ChooserEvents {

    public interface Listener {
        void onGranted();

        void onDenied();

        void onCancel();
    }
}
