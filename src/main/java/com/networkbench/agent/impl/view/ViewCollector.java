/*
 * Flattens view hierarchies into their leaf views: collectViews walks each root from the
 * constructor's list depth-first, descending into every ViewGroup and collecting the other views
 * in child order. It calls onViewCollected for each leaf it collects. getVisibleViews keeps only
 * the non-null leaves whose own visibility is VISIBLE.
 */
package com.networkbench.agent.impl.view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.networkbench.agent.impl.logging.LogUtil;

import java.util.ArrayList;
import java.util.List;

import newly.StringDecoder;

public class ViewCollector {

    private static final String TAG = StringDecoder.decode("", "");

    private List<View> views;

    private List<WindowManager.LayoutParams> layoutParams;

    public ViewCollector(List<View> views, List<WindowManager.LayoutParams> layoutParams) {
        this.views = views;
        this.layoutParams = layoutParams;
    }

    private List<View> getVisibleViews() {

        List<View> visibleViews = new ArrayList<View>();

        // Each call walks the hierarchy again, so onViewCollected fires again for every leaf.
        for (View v : this.collectViews()) {

            //Remove all views that are not VISIBLE
            if (v == null || v.getVisibility() != View.VISIBLE) continue;

            visibleViews.add(v);

        }

        return visibleViews;
    }

    public List<View> collectViews() {

        List<View> images = new ArrayList<>();

        // A null root makes collectChildViews log and return an empty list, so it adds nothing.
        for (View v : this.views) {
            List<View> imgs = this.collectChildViews(v);
            images.addAll(imgs);
        }
        return images;
    }

    private Bitmap createBitmap(int i, int i1) {
        Bitmap bitmap = Bitmap.createBitmap(i, i1, Bitmap.Config.ARGB_8888);
        return bitmap;
    }

    private List<View> collectChildViews(View v) {

        List<View> images = new ArrayList<>();

        if (v == null) {
            LogUtil.log(TAG, StringDecoder.decode("", ""));
            return images;
        }

        // Only leaves are returned: a ViewGroup, even one with no children, adds nothing itself,
        // and visibility isn't checked during the walk, so children of a hidden group are still
        // collected.
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                images.addAll(this.collectChildViews(child));
            }
        } else {

            images.add(v);
            // The hook runs after the leaf is added to this level's list, before the recursion
            // returns to the parent.
            this.onViewCollected(v);
        }

        return images;
    }

    // Hook called for every collected leaf view; does nothing by default.
    public void onViewCollected(View v) {

    }

}
