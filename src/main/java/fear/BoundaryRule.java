package fear;

import android.view.View;

/**
 * Decides whether the content is scrolled to its start (the header may be pulled) or to its end (the footer may be pulled).
 */
public interface BoundaryRule {
    boolean isAtStart(View content);

    boolean isAtEnd(View content);
}
