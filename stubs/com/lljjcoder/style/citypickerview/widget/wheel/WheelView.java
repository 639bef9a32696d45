// Stand-in for the city-picker library's wheel view (not on Maven Central), which the app's wheel pieces
// (element.WheelRecycler and the element.* listeners) name: it keeps its adapter and whether its items go round.
package com.lljjcoder.style.citypickerview.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelViewAdapter viewAdapter;
    public boolean cyclic;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }
}
