package com.networkbench.agent.impl.floatbtnmanager;

import android.view.View;
import android.view.ViewParent;

/**
 * Finds the view a click is named after: the nearest parent that the app labelled.
 */
public class ViewTargetFinder {

    private static final int LABEL_TAG = 214748364;

    public static View findTarget(View view) {
        ViewParent parent = view == null ? null : view.getParent();
        while (parent instanceof View) {
            if (((View) parent).getTag(LABEL_TAG) != null) {
                return (View) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
}
