package relate;

import android.view.View;
import android.view.animation.Animation;

/** The pull-down header of whether.sure.RefreshLayout: its view, height, arrow, progress and hint, told each state. */
public interface PullHeader {

    View getView();

    int getHeaderHeight();

    void onStateChanged(int state, boolean pullingDown);

    void setArrowVisibility(int visibility);

    void setProgressVisibility(int visibility);

    void setHintVisibility(int visibility);

    void setHintText(String text);

    void clearArrowAnimation();

    void startArrowAnimation(Animation animation);
}
