/*
 * Lays out a wrapping grid of text labels, one TextView per record in content, and reports taps on
 * them. Each measure pass rebuilds itemViews from content, sizes every label unconstrained and
 * counts rows to set this view's height; onLayout then re-adds those same views and places them
 * left to right, wrapping when the remaining width is too small. Style values are read from XML
 * attributes in initAttributes and applied when a label is created, so later changes only reach
 * labels built on the next measure. Selection lives in each TextView's selected state, single or
 * multiple depending on selectMode.
 */
package especially.profession.cognitive;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.ArrayList;

import newly.StringDecoder;

/**
 * 描述: 自定义ViewGroup模拟标签GridView.
 * 继承ViewGroup实现.
 */
public class CustomLabelView extends ViewGroup {

    public static final String LABEL = StringDecoder.decode("", "");

    /**
     * Gap in pixels between rows; it is also placed above the first row and added once below the
     * last; overwritten from the customInterval attribute.
     */
    public int verticalInterval = 10;
    /**
     * Gap in pixels before the first label of each row and between labels on a row; onLayout's
     * wrap test also keeps this gap free at the right edge.
     */
    public int horizontalInterval = 16;

    /**
     * Inner padding given to every label TextView, not to this view group itself.
     */
    public int paddingLeft = 20;
    public int paddingRight = 20;
    public int paddingTop = 10;
    public int paddingBottom = 10;

    /**
     * Records whose string values become label texts; setSonContent replaces them and asks for a
     * new layout.
     */
    public demonstration.RecordList content = new demonstration.RecordList();
    public Context context;
    /**
     * 101 by default; 102 lets several labels stay selected, and any other value keeps just one
     * selected.
     */
    public int selectMode;

    public OnItemClickListener listener;

    /**
     * 设置item的item的backgroup.
     */
    public Drawable itemBackground = null;

    /**
     * Label text size in pixels; initAttributes turns 0 into 14sp converted to pixels, and
     * createItemView applies it with COMPLEX_UNIT_PX.
     */
    public float textSize = 0;

    public ColorStateList textColor = ColorStateList.valueOf(Color.BLACK);

    public CustomLabelView(Context context) {
        this(context, null);
    }

    public CustomLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Each dimension is resolved to pixels and truncated to int, falling back to the field's
        // current default when the attribute is absent.
        TypedArray ds = context.obtainStyledAttributes(attrs, R.styleable.CustomLableView);

        itemBackground = ds.getDrawable(R.styleable.CustomLableView_customSonBackground);

        verticalInterval = (int) ds.getDimension(R.styleable.CustomLableView_customInterval, verticalInterval);

        horizontalInterval = (int) ds.getDimension(R.styleable.CustomLableView_customWidthInterval, horizontalInterval);

        paddingLeft = (int) ds.getDimension(R.styleable.CustomLableView_customSonPaddingLeft, paddingLeft);

        paddingRight = (int) ds.getDimension(R.styleable.CustomLableView_customSonPaddingRight, paddingRight);

        paddingTop = (int) ds.getDimension(R.styleable.CustomLableView_customSonPaddingTop, paddingTop);

        paddingBottom = (int) ds.getDimension(R.styleable.CustomLableView_customSonPaddingBottom, paddingBottom);

        textSize = (int) ds.getDimension(R.styleable.CustomLableView_customSonTextSize, 0);

        if (ds.hasValue(R.styleable.CustomLableView_customSonTextColor)) {
            textColor = ds.getColorStateList(R.styleable.CustomLableView_customSonTextColor);
        }
        /*选择模式*/
        selectMode = ds.getInt(R.styleable.CustomLableView_customSelectMode,
                              101);

        if (textSize == 0) {
            textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    14,
                    getResources().getDisplayMetrics());
        }

        // The TypedArray is released only after every attribute has been read.
        ds.recycle();
    }

    /**
     * 所有的子孩子进行布局.
     */
    @Override
    public void onLayout(boolean changed,
                            int l,
                            int t,
                            int r,
                            int b) {
        // Uses the itemViews and measured sizes from onMeasure, so a measure pass must come first;
        // views are removed and re-added because each measure builds fresh TextViews.
        int lastLeft = horizontalInterval;
        int lastTop = verticalInterval;
        int width = getMeasuredWidth();
        removeAllViews();
        for (int i = 0; i < itemViews.size(); i++) {
            TextView child = itemViews.get(i);

            addView(child);

            int itemWidth = child.getMeasuredWidth();
            int itemHeight = child.getMeasuredHeight();

            // Wraps when the remaining width can't hold the label plus a gap on each side.
            // Example: width 300, gap 16, lastLeft 248, label 100 wide: 300-248=52 < 132, so it
            // starts a new row at x=16 and lastLeft becomes 132. The row top grows by the current
            // label's height.
            if (width - lastLeft < itemWidth + horizontalInterval * 2) {
                lastTop += itemHeight + verticalInterval;
                child.layout(horizontalInterval, lastTop, horizontalInterval + itemWidth, lastTop +
                        itemHeight);
                lastLeft = horizontalInterval + itemWidth + horizontalInterval;
            } else {
                child.layout(lastLeft, lastTop, lastLeft + itemWidth, lastTop + itemHeight);
                lastLeft += itemWidth + horizontalInterval;
            }
        }
    }

    /**
     * 测量所有子孩子的宽高.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);

        int lastRight = horizontalInterval;
        int lastHeight = 0;
        int some = 1;

        itemViews.clear();
        for (int i = 0; i < content.size(); i++) {
            String name = content.get(i).getString(StringDecoder.decode("", ""));
            TextView itemView = createItemView(i, name);
            // Specs of 0 are UNSPECIFIED, so each label takes its natural text size whatever this
            // view's width is.
            itemView.measure(0, 0);
            int w = itemView.getMeasuredWidth() + horizontalInterval;
            // Only the last label's height is kept, so all rows are sized as if equally tall.
            lastHeight = itemView.getMeasuredHeight() + verticalInterval;

            // 不能超出边界
            itemViews.add(itemView);
            // A single label wider than the whole view makes this view 0 by 0 and leaves no labels
            // to lay out.
            if (width < w) {
                itemViews.clear();
                setMeasuredDimension(0, 0);// 调用系统的保存方法
                return;
            }
            // Row counting here checks against one gap, since w already includes it. Example:
            // width 300, gap 16, labels 100 wide give w=116; lastRight goes 16, 132, 248, then
            // 300-248=52 < 116 starts row 2.
            if (width - lastRight < w) {
                some++;
                lastRight = horizontalInterval;
            }
            lastRight += w;
        }

        // Height is rows times (label height + gap) plus one gap: 2 rows of 40px labels with gap
        // 10 give 50*2+10 = 110.
        setMeasuredDimension(width, lastHeight * some + verticalInterval);// 调用系统的保存方法.
    }

    /**
     * 设置一个contentbean.
     */
    public void setSonContent(demonstration.RecordList group) {
        // A null group leaves the current labels untouched; requestLayout makes the next measure
        // rebuild every label, which also drops any selection.
        if (group != null) {
            content.clear();
            content.addAll(group);
            requestLayout();
        }
    }

    /**
     * 创建一个itemview.
     */
    public final TextView createItemView(final int position,
                                    final String text) {
        // Returns null when no context was stored.
        if (context != null) {
            TextView tv = new TextView(context);
            tv.setTextColor(textColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (itemBackground != null) {
                // A new drawable from the constant state gives each label its own instance, so one
                // label's pressed or selected look does not show on the others.
                tv.setBackgroundDrawable(itemBackground.getConstantState().newDrawable());
            }
            tv.setText(text);
            tv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            tv.setIncludeFontPadding(false);// 去掉上下空白.
            // item点击事件监听
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 102 为多选模式，其余模式点击时先取消其他项的选中
                    if(selectMode != 102){
                        for (int i = 0; i < itemViews.size(); i++) {
                            itemViews.get(i).setSelected(false);
                        }
                        v.setSelected(true);
                    }else{
                        v.setSelected(true);
                    }
                    if (listener != null) {
                        // position and text are the values captured when this label was built
                        // during measuring.
                        listener.onItemClick(v, position, text);
                    }
                }
            });
            return tv;
        }
        return null;
    }

    /**
     * Filled by onMeasure and read by onLayout and the click handler; holds the labels currently
     * shown.
     */
    public ArrayList<TextView> itemViews = new ArrayList<TextView>();

    /**
     * item的点击事件监听
     */
    public interface OnItemClickListener {
        void onItemClick(View item,
                         int position,
                         String content);
    }

    public void setOnItemClickListener(OnItemClickListener listener_) {
        listener = listener_;
    }
}
