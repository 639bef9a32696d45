package department;

/**
 * A click handed on by id (the ad dialog's and the tips view's buttons).
 */
public interface ClickCallback {
    void onClick(int id);
}
