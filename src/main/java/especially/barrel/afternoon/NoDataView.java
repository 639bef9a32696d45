/*
 * Empty-state view that inflates its layout into itself and switches between a title line with an
 * optional top icon and an embedded NetErrorView button. setBtn and setBtnVisibility keep the two
 * apart, so showing the error layout hides the title.
 */
package especially.barrel.afternoon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import dramatically.adjustment.depending.NetErrorView;

import hyh.ph.bn.R;

/**
 * 无数据View控件
 */

public class NoDataView extends FrameLayout {

    public NoDataView(Context context) {
        this(context, null);
    }

    public TextView titleView;
    public NetErrorView errorLayout;
    public View rootView;

    /**
     * The label goes on the error layout, and the title is hidden.
     */
    public void setBtn(String label, OnClickListener clickListener){
        titleView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorLayout.setTextValue2(label);
        errorLayout.setClickListener(clickListener);
    }

    public void setBtnVisibility(int visibility){
        // Only GONE brings the title back; INVISIBLE hides the title and leaves the error layout
        // invisible but still taking space.
        if(visibility == View.GONE) {
            titleView.setVisibility(View.VISIBLE);
        }else{
            titleView.setVisibility(View.GONE);
        }
        errorLayout.setVisibility(visibility);
    }

    public void setEmptyTitle(String label){
        titleView.setText(label);
    }
    public void setImageResource(int resId) {
        // Passing 0 removes all compound drawables instead of looking up a resource.
        if(resId != 0) {
            Drawable drawable = getResources().getDrawable(resId);
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }else{
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public NoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the three view fields are set before any setter can run.
        initView(context, attrs);
    }

    /**
     * Called from the constructor through initView; any layout returned must contain empty_title
     * and net_error_layout, because both are looked up right after inflation.
     */
    public int layoutId(){
        return R.layout.no_message_layout;
    }

    public final void initView(Context context, AttributeSet attrs){
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a root given, inflate attaches the layout to this view and returns this view, so
        // the lookups below search its children.
        rootView = inflater.inflate(layoutId(), this);
        titleView = rootView.findViewById(R.id.empty_title);
        errorLayout = rootView.findViewById(R.id.net_error_layout);
    }
}
