/*
 * A horizontal picker row that shows selected images as ImageItemView tiles, followed by an add
 * button that addImage keeps as the last child. addImage inserts a tile just before the button,
 * fades the tile in and slides the button into its new place. removeDraw takes a tile out and
 * slides the later tiles and the button back. Removed tiles are reset and pooled in recycledDraws
 * so obtainDraw can reuse them. The animating flag, driven by AnimatingFlagListener, blocks
 * addImage and removeDraw while a slide runs. PickListener reports add clicks, item clicks and
 * removals to the host.
 */
package consciousness.editor.box;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import dramatically.cake.trouble.ImageItemView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ImageSelectLayout extends LinearLayout {
    /**
     * Length of every fade and slide, in milliseconds.
     */
    private static final int ANIM_DURATION = 200;
    public ImageView imageView;
    public FrameLayout addLayout;

    /**
     * When the tile count reaches this limit after an add, the add button is hidden. Changing the
     * limit later does not show or hide the button by itself.
     */
    public int maxCount = 3;//可以选择的图片个数

    /**
     * 当前选择项
     */
    public List<ImageItemView> selectedDraws = new ArrayList<>();

    /**
     * 回收的item
     */
    public List<ImageItemView> recycledDraws = new ArrayList<>();

    /**
     * Set to true when a slide animator starts, and back to false when it ends or is cancelled.
     */
    public boolean animating = false;//状态量,标识当前是否处于动画播放中

    public ImageSelectLayout(Context context) {
        super(context);
        init();
    }

    public ImageSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置最大可选择数
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public PickListener pickListener;

    /**
     * 设置回调监听
     */
    public void setOnPickImageListener(PickListener pickListener) {
        this.pickListener = pickListener;
    }

    /**
     * The add button is added first, so it is the only child until an image is added. The row also
     * gets a 109 dp minimum height.
     */
    public final void init() {
        addAddButton();
        this.setMinimumHeight(dpToPx(109));
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 81 dp at density
     * 1.5 gives 121.5 + 0.5 = 122 px.
     */
    public final int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 获取item
     * 内部优先从回收的item中获取,如果没有则创建
     */
    public final ImageItemView obtainDraw() {
        // Pooled tiles are reused as they are, keeping the 81 dp size and 11 dp right margin they
        // were created with.
        if (!recycledDraws.isEmpty()) return recycledDraws.remove(0);

        ImageItemView draw = new ImageItemView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(72 + 9), dpToPx(72 + 9));
        layoutParams.rightMargin = dpToPx(11);
        draw.setLayoutParams(layoutParams);
        return draw;
    }

    /**
     * 回收item
     */
    public final void recycleDraw(ImageItemView draw) {
        // reset() runs before pooling, so a tile that obtainDraw hands out later starts from that
        // reset state.
        draw.reset();
        recycledDraws.add(draw);
    }

    /**
     * 显示加号按钮
     */
    public final void showAddButton(boolean anime) {
        // The button takes clicks again at once, even while its fade is still running.
        addLayout.setClickable(true);
        if (!anime) {
            addLayout.setAlpha(1);
        } else {
            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
            alphaAnimator.setDuration(ANIM_DURATION);
            alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    addLayout.setAlpha(value);
                }
            });
            alphaAnimator.start();
        }
    }

    /**
     * 隐藏加号按钮
     */
    public final void hideAddButton(boolean anime) {
        // The button stops taking clicks at once. The fade only changes alpha, so the button keeps
        // its space in the row.
        addLayout.setClickable(false);
        if (!anime) {
            addLayout.setAlpha(0);
        } else {
            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
            alphaAnimator.setDuration(ANIM_DURATION);
            alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    // Alpha falls from 1 to 0 as the animated value rises from 0 to 1.
                    addLayout.setAlpha(1 - value);
                }
            });
            alphaAnimator.start();
        }
    }

    /**
     * 选择图片
     */
    public void addImage(String path) {
        // 播放动画时, 不能增加元素
        if (this.animating) {
            return;
        }

        // Once the limit is reached, further adds are ignored.
        if (this.selectedDraws.size() >= this.maxCount) {
            return;
        }

        ImageItemView draw = obtainDraw();
        draw.setResource(path);
        // Listeners are bound on every add because pooled tiles are reused.
        bindDrawListeners(draw);
        // The new tile goes just before the add button. With two tiles and the button,
        // getChildCount() is 3, so the tile lands at index 2 and the button moves to index 3. The
        // clamp to 0 covers a row with no children.
        int pos = getChildCount() - 1;
        pos = pos < 0 ? 0 : pos;
        addView(draw, pos);
        selectedDraws.add(draw);
        if (selectedDraws.size() >= maxCount) {
            hideAddButton(true);
        }
        animateDrawIn(draw);
    }

    /**
     * 移除图片
     */
    public void removeImages(List<String> paths) {
        if (paths == null) {
            return;
        }

        // 由于会在列表中循环删除,因此必须使用列表迭代器
        ListIterator<ImageItemView> listIterator = selectedDraws.listIterator();
        while (listIterator.hasNext()) {
            ImageItemView draw = listIterator.next();
            if (paths.contains(draw.path)) {
                listIterator.remove();// 内部删除成功后才可继续removeView(draw)
                removeView(draw);
                recycleDraw(draw);
            }
        }

        // No PickListener callback fires for tiles removed here, and the button returns to full
        // alpha at once.
        showAddButton(false);
    }

    public final void removeDraw(ImageItemView draw) {
        // 正在播放动画中, 禁止删除操作
        if (this.animating || draw == null) {
            return;
        }

        // Tiles after the removed one are collected before it leaves selectedDraws, because they
        // are the ones that shift left. For example, with three tiles and the first one removed,
        // index is 0 and the list gets tiles 1 and 2.
        List<ImageItemView> effectDraws = new ArrayList<>();
        int index = selectedDraws.indexOf(draw);
        if (index < selectedDraws.size() - 1) {
            effectDraws.addAll(selectedDraws.subList(index + 1, selectedDraws.size()));// 需要动画位移的items
        }

        // The view and the list entry are removed first. The tile is then reset and pooled, and
        // the slide uses its width.
        removeView(draw);
        selectedDraws.remove(draw);
        recycleDraw(draw);

        // Removing a tile drops the count below the limit, so the button fades back in.
        showAddButton(true);

        // 有后续item的话,需要进行位移动画
        animateDrawOut(draw, effectDraws);
    }

    /**
     * 添加加号按钮
     */
    public final View addAddButton() {
        addLayout = new FrameLayout(getContext());
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        imageView.setImageResource(R.mipmap.edf_feedback_add);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addLayout.addView(imageView, layoutParams);

        addLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickListener != null) {
                    pickListener.onAddClick(ImageSelectLayout.this);
                }
            }
        });

        // A 72 dp square, aligned to the bottom of the row.
        LinearLayout.LayoutParams layoutParams1 = new LayoutParams(dpToPx(71 + 1), dpToPx(71 + 1));
        layoutParams1.gravity = Gravity.BOTTOM;
        addView(addLayout, layoutParams1);
        return addLayout;
    }

    /**
     * 为选中的item绑定监听
     */
    public final void bindDrawListeners(final ImageItemView draw) {
        draw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickListener != null) {
                    // The index is looked up at click time, so it reflects any removals made since
                    // the tile was bound.
                    int index = selectedDraws.indexOf(draw);
                    pickListener.onItemClick(ImageSelectLayout.this, index);
                }
            }
        });

        draw.setOnRemoveListener(new ImageItemView.OnRemoveListener() {
            @Override
            public void onRemove(ImageItemView draw) {
                // The path is read before removeDraw runs reset() on the tile, then passed to
                // onItemRemoved along with the tile.
                String path = draw.path;
                ImageSelectLayout.this.removeDraw(draw);
                if (pickListener != null) {
                    pickListener.onItemRemoved(ImageSelectLayout.this, draw, path);
                }
            }
        });
    }

    public final void animateDrawsIn(final List<ImageItemView> draws) {
        if (draws == null || draws.isEmpty()) {
            return;
        }

        // The distance is the first tile's width times the number of tiles, which assumes all
        // tiles share one width.
        int width = draws.get(0).getLayoutParams().width;
        final int moveDistance = width * draws.size();// 移动距离, 使用全部的item总宽度

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(ANIM_DURATION);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();

                for (ImageItemView draw : draws) {
                    draw.setAlpha(value);
                }

                // The button starts shifted left by the inserted width, where it sat before the
                // insert, and slides to its new place. With one 162 px tile it moves from -162 to
                // 0.
                addLayout.setTranslationX(-moveDistance * (1 - value));
            }
        });
        alphaAnimator.addListener(new AnimatingFlagListener());
        alphaAnimator.start();
    }

    public final void animateDrawIn(ImageItemView draw) {
        List<ImageItemView> draws = new ArrayList<>();
        draws.add(draw);
        animateDrawsIn(draws);
    }

    public final void animateDrawOut(ImageItemView draw, final List<ImageItemView> effectDraws) {
        // The width is read from the removed tile's layout params, which are still set after
        // removeView.
        final int width = draw.getLayoutParams().width;
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(ANIM_DURATION);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // The later tiles and the button start shifted right by one tile width, where they
                // sat before the removal, and slide to 0. With a 162 px tile the translation goes
                // from 162 to 0.
                float translateX = width * (1 - value);
                addLayout.setTranslationX(translateX);

                if (!effectDraws.isEmpty()) {
                    for (ImageItemView draw : effectDraws) {
                        draw.setTranslationX(translateX);
                    }
                }
            }
        });
        alphaAnimator.addListener(new AnimatingFlagListener());
        alphaAnimator.start();
    }

    /********
     * 对外接口
     */

    /**
     * 回调接口
     */
    public interface PickListener {

        void onAddClick(ImageSelectLayout layout);

        void onItemClick(ImageSelectLayout layout, int position);

        void onItemRemoved(ImageSelectLayout layout, ImageItemView draw, String path);
    }

    /**
     * Used by both slide animations. The add button's own fades do not touch the flag.
     */
    public class AnimatingFlagListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
            animating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animating = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Cancelling also clears the flag, so a cancelled slide does not keep blocking later
            // adds and removes.
            animating = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

}
