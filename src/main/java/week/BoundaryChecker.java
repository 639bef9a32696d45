/*
 * Answers whether a view is at its start or end. A delegate rule, when set, answers both checks;
 * otherwise ScrollUtils decides using the stored touch point, and only the end check also receives
 * the enabled flag.
 */
package week;

import android.graphics.PointF;
import android.view.View;

import fear.BoundaryRule;

public class BoundaryChecker implements BoundaryRule {
    public PointF point;
    public boolean enabled = true;
    public BoundaryRule delegate;

    @Override
    public boolean isAtEnd(View view) {
        if (delegate != null) {
            return delegate.isAtEnd(view);
        }
        return sudden.ScrollUtils.isAtEnd(view, point, enabled);
    }

    @Override
    public boolean isAtStart(View view) {
        if (delegate != null) {
            return delegate.isAtStart(view);
        }
        return sudden.ScrollUtils.isAtStart(view, point);
    }

}
