/*
 * Declares the two outcomes a dialog reports to its caller: cancel or confirm.
 */
package cheap;

public interface DialogCallback {
    void onCancel();

    void onConfirm();
}
