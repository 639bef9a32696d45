/*
 * Draws divider lines between the items of a RecyclerView with a linear layout, using the theme's
 * list divider drawable unless another is set. getItemOffsets reserves space after each item equal
 * to the drawable's intrinsic height or width, and onDraw paints the drawable into that space,
 * choosing the vertical or horizontal routine from the orientation field. The bounds Rect is
 * scratch space that is overwritten for every child. A non-empty footer makes the vertical routine
 * skip the last attached child.
 */
package impose;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import newly.StringDecoder;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public static final String LOG_TAG = StringDecoder.decode("", "");
    /**
     * Only listDivider is requested, so index 0 of the TypedArray is that drawable.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public Drawable divider; // 分割线画笔
    public final Rect bounds = new Rect(); // 子项的装饰边界
    public int orientation; // RecyclerView布局方式
    /**
     * Only emptiness is checked; the skipLast constructor sets it to the text of true.
     */
    public String footer; // 非空时垂直布局的最后一项不绘制分割线

    public DividerDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        if (divider == null) {  // 主题中未配置分割线时输出警告
            Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        // recycle hands the TypedArray back, so it must not be read after this line.
        a.recycle();

        // setOrientation throws for anything other than HORIZONTAL or VERTICAL, so a bad value
        // fails construction.
        setOrientation(orientation);
    }

    /** skipLast: the last item of a vertical list draws no divider. */
    public DividerDecoration(Context context, int orientation, boolean skipLast) {
        this(context, orientation);
        if (skipLast) {
            footer = String.valueOf(true);
        }
    }

    /**
     * Unlike setDivider, this accepts null, which turns off both drawing and item offsets.
     */
    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // getItemOffsets still reserves space when there is no layout manager, so that space stays
        // blank.
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }

        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 水平布局时绘制分割线
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        // When clipping to padding, the drawing is also inset 10 pixels from the left and right
        // edges; otherwise dividers span the full height.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(10, top, parent.getWidth() - 10, bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // Adds the child's translation so the divider follows an animating item; the divider
            // fills the intrinsic width just inside the decorated right edge, the space
            // getItemOffsets reserved.
            final int right = bounds.right + Math.round(child.getTranslationX());
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * 垂直布局时绘制分割线
     */
    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int left;
        int right;
        // 15 dp converted to pixels, e.g. 45 px at density 3.0, used as the left and right inset
        // when clipping.
        int parentLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, parent.getContext().getResources().getDisplayMetrics());
        if (parent.getClipToPadding()) {
            left = parentLeft;
            right = parent.getWidth() - parentLeft;
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        // With footer set, the loop stops one child short; with no children this gives -1 and the
        // loop simply does not run.
        final int childCount = TextUtils.isEmpty(footer) ? parent.getChildCount() : parent.getChildCount() -1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Here the RecyclerView's own method fills bounds, where drawHorizontal asks the
            // layout manager.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No divider means zero offsets, consistent with onDraw drawing nothing.
        if (divider == null) {
            outRect.set(0,0,0,0);
            return;
        }

        if (orientation == LinearLayoutManager.VERTICAL) {
            // Space is reserved only below or to the right, so every item gets it, including a
            // last item that footer keeps from being drawn.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    public void setDivider(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        this.divider = drawable;
    }

    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        this.orientation = orientation;
    }
}
