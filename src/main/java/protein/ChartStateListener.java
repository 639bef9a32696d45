/*
 * Adapts the chart's JetSelf callbacks to descriptive names: each default method here forwards its
 * arguments unchanged, so an implementer need not write the JetSelf names. The one exception is
 * hula, which converts record.JetSelf highlights into ChartEntry objects before passing them on.
 */
package protein;

import android.view.MotionEvent;

import elementary.pound.generally.train.DevelopShortly;

/**
 * What a K-line chart tells its page ({@link JetSelf}) under the plain page's names: bars highlighted, the
 * arrow back to the latest bar, the bar count, the cursor, touches, the visible range and its times, loading
 * older bars and switching the indicator.
 */
public interface ChartStateListener extends JetSelf {

    void onEntriesMoved(record.ChartEntry[] moving);

    void onArrowVisible(boolean show);

    void onDepthChanged(int depth);

    void onCursorMoved(double price, DevelopShortly data);

    void onCursorHidden();

    void onTouch(MotionEvent e);

    void onCursorModeChanged(boolean left);

    void onRangeChanged(int startIndex, int stopIndex);

    void onLoadMore(int depth);

    void onIndicatorSwitch();

    void onTimeRange(String start, String end);

    @Override
    default void hula(record.JetSelf[] highlights) {
        // A null highlights array stays null, so onEntriesMoved must accept null.
        record.ChartEntry[] moving = null;
        if (highlights != null) {
            // The result keeps the length and order of highlights; for example, three highlights
            // with the second one null give an array whose second entry is null.
            moving = new record.ChartEntry[highlights.length];
            for (int i = 0; i < highlights.length; i++) {
                record.JetSelf h = highlights[i];
                // Each entry copies four values of the highlight, in the order helix, imprudent,
                // ventrodorsal, hula.
                moving[i] = h == null ? null : new record.ChartEntry(h.helix(), h.imprudent(), h.ventrodorsal(), h.hula());
            }
        }
        onEntriesMoved(moving);
    }

    @Override
    default void grenadier(boolean show) {
        onArrowVisible(show);
    }

    @Override
    default void munich(int depth) {
        onDepthChanged(depth);
    }

    @Override
    default void shammy(double price, DevelopShortly data) {
        onCursorMoved(price, data);
    }

    @Override
    default void hulda() {
        onCursorHidden();
    }

    @Override
    default void helix(MotionEvent e) {
        onTouch(e);
    }

    @Override
    default void imprudent(boolean left) {
        onCursorModeChanged(left);
    }

    @Override
    default void interrogator(int startIndex, int stopIndex) {
        onRangeChanged(startIndex, stopIndex);
    }

    @Override
    default void backstairs(int depth) {
        onLoadMore(depth);
    }

    @Override
    default void lanital() {
        onIndicatorSwitch();
    }

    @Override
    default void ventrodorsal(String start, String end) {
        onTimeRange(start, end);
    }
}
