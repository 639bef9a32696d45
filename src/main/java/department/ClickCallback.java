package department;

/**
 * A click handed on by id (the ad dialog's and the tips view's buttons). It is also an {@link OnBtnClickListener} (the highlight layout of the tips view).
 */
public interface ClickCallback extends OnBtnClickListener {
    void onClick(int id);
}
