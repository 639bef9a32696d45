package ui;

import android.widget.LinearLayout;

/**
 * A screen that hosts web pages under a bar of its own: when its overlay bar shows, the page's back image hides and its
 * progress bar moves up.
 */
public abstract class WebHostActivity extends point.BaseActivity {

    public LinearLayout overlayLayout;
}
