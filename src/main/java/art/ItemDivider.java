/*
 * Draws a divider between RecyclerView items, using the drawable from the theme's listDivider
 * attribute. The constructors read that drawable and check the orientation. getItemOffsets
 * reserves a gap after each item: below it when vertical, to its right when horizontal. onDraw
 * then paints the drawable into that gap once for each attached child, and can leave out the last
 * child.
 */
package art;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @函数名: ItemDivider
 * @功能描述: 列表分割线
 */
public class ItemDivider extends RecyclerView.ItemDecoration {
    /**
     * A single attribute is requested, so the drawable is read back at index 0.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public Drawable divider;  //分割线
    public boolean showLastDivider = true;  //是否显示最后一条水平分割线
    public int orientation;  //方向

    public ItemDivider(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);  //获取分割线
        // The TypedArray is released once the drawable has been taken out of it.
        a.recycle();
        setOrientation(orientation);
    }

    public ItemDivider(Context context, int orientation, boolean showLastDivider) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);  //获取分割线
        a.recycle();
        setOrientation(orientation);
        this.showLastDivider = showLastDivider;  //是否显示最后一条水平分割线
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted and anything else throws, so
        // orientation always holds one of them after construction.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException(newly.StringDecoder.decode("",""));
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {  //设置了左右或上下间隔时，这个会被自动调用
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {    //画竖直分割线
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Dropping the last child works on the attached children only. With no children the count
        // becomes -1, so the loop does not run.
        if (!showLastDivider) {
            childCount = childCount - 1;         //去除最后一个
        }
        for (int i = 0; i < childCount; i++) {
            // getChildAt walks the views currently laid out, not the whole adapter, so dividers
            // appear only for visible items.
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just past the child's bottom margin, where the gap from
            // getItemOffsets begins. For example, with bottom 200, margin 8 and a drawable 2 high,
            // the bounds run from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        if (!showLastDivider) {
            childCount = childCount - 1;        //去除最后一个
        }
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) { //设置了左右或上下间隔时，这个会被自动调用
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The vertical gap is the drawable's intrinsic height. If the drawable has no
            // intrinsic size, the gap is negative or zero.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());  //设置竖直方向间距
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);   //设置水平方向间距
        }
    }
}
