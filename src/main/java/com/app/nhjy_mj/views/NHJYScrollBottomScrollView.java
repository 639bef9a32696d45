package com.app.nhjy_mj.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling text area of the privacy and protocol dialogs.
 */
public class NHJYScrollBottomScrollView extends ScrollView {

    public NHJYScrollBottomScrollView(Context context) {
        super(context);
    }

    public NHJYScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
