/*
 * Lets the user drag an activity's content off-screen from a chosen edge, and finishes the
 * activity once the content is fully dragged away. attachToActivity moves the window's content
 * view into this FrameLayout. Touch events then go to dragHelper, whose SwipeCallback picks the
 * active edge, clamps movement, turns each new position into scrollPercent and chooses where the
 * content settles on release. computeScroll turns scrollPercent into shadowAlpha, which drawChild
 * uses to draw edge shadows and a scrim over the uncovered area. Registered SwipeListeners hear
 * about edge changes, state changes and threshold crossings.
 */
package explosion.succeed.tone;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {

	// edge flags: 1 = left, 2 = right, 8 = bottom, 11 = all
	public static final int[] EDGE_FLAGS = {
		1,
		2, 8,
		11
	};
	
	/**
	 * Set by attachToActivity; positionContent and SwipeCallback's position math read it without a
	 * null check.
	 */
	public View contentView;
	/**
	 * Fraction of the content's extent plus its shadow that has been dragged, set in
	 * SwipeCallback.interrogator: 0 at rest, 1 or more when fully off-screen.
	 */
	public float scrollPercent;
	/**
	 * Compared with scrollPercent to fire onScrollThresholdPassed and, on a release with zero
	 * velocity, to decide whether the content leaves or returns.
	 */
	public float scrollThreshold = 0.3f;
	
	/**
	 * Field initializers run before the constructor body, so dragHelper already exists when the
	 * constructor configures it.
	 */
	public beside.JetSelf dragHelper = beside.JetSelf.shamoy(this, new SwipeCallback());
	
	public Drawable leftShadow;
	public Drawable rightShadow;
	public Drawable bottomShadow;
	
	/**
	 * Set to 1 - scrollPercent in computeScroll. For example, scrollPercent 0.25 gives 0.75, so
	 * shadows and scrim fade as the content leaves.
	 */
	public float shadowAlpha;
	
	public Rect tempRect = new Rect();
	/**
	 * ARGB with alpha byte 0x99 over black; drawScrim scales that alpha and keeps the RGB bits.
	 */
	public int scrimColor = 0x99000000;
	
	public boolean enableGesture = true;
	
	/**
	 * edgeFlags is the set of edges allowed to start a drag (bits 1, 2, 8). currentEdge holds the
	 * single edge bit of the drag in progress.
	 */
	public int edgeFlags;
	public int currentEdge;
	/**
	 * True only while onLayout positions the content; requestLayout calls are dropped during that
	 * time.
	 */
	public boolean inLayout;
	public List<SwipeListener> listeners;
	public Activity activity;
	/**
	 * Last content position reported to SwipeCallback.interrogator. onLayout reuses it so that a
	 * layout pass does not snap dragged content back to 0,0.
	 */
	public int childLeft;
	public int childTop;
	
	/**
	 * Every registered listener is called in the order it was added. onEdgeChanged comes from
	 * SwipeCallback.shamoy, onScrolled from backstairs, and onScrollThresholdPassed from
	 * interrogator.
	 */
	public interface SwipeListener {
		/**
		 * 拖动状态改变
		 * @param state 拖动状态
		 * @param scrollPercent
		 */
		public void onScrolled(int state, float scrollPercent);
		/**
		 * 拖动边改变
		 * @param edge
		 */
		public void onEdgeChanged(int edge);
		/**
		 * 拖动距离超出阀值
		 */
		public void onScrollThresholdPassed();
	}


	public SwipeBackLayout(Context context) {
		this(context, null);
	}
	public SwipeBackLayout(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.KF5SwipeBackLayoutStyle);
	}
	public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs);
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KF5SwipeBackLayout, defStyle, R.style.KF5SwipeBackLayout);
		
		// -1 marks the attribute as absent. Only a positive size reaches setEdgeSize, so 0 also
		// leaves dragHelper's own edge size in place.
		int edgeSize = (int) typedArray.getDimensionPixelSize(R.styleable.KF5SwipeBackLayout_kf5_sbl_edge_size, -1);

        if (edgeSize > 0)
            setEdgeSize(edgeSize);

		// mode indexes EDGE_FLAGS, so the default 0 tracks the left edge only and 3 tracks all
		// three. The value goes through setEdgeTrackingEnabled so that edgeFlags and dragHelper
		// agree.
		int mode = typedArray.getInt(R.styleable.KF5SwipeBackLayout_kf5_sbl_edge_flag, 0);
		setEdgeTrackingEnabled(EDGE_FLAGS[mode]);

		// Each shadow falls back to a bundled drawable, so drawShadows and the offset math find a
		// drawable for every edge even without attributes.
		int leftResID = typedArray.getResourceId(R.styleable.KF5SwipeBackLayout_kf5_sbl_shadow_left,
                R.drawable.kf5_shadow_left);
		int rightResID = typedArray.getResourceId(R.styleable.KF5SwipeBackLayout_kf5_sbl_shadow_right,
                R.drawable.kf5_shadow_right);
		int bottomResID = typedArray.getResourceId(R.styleable.KF5SwipeBackLayout_kf5_sbl_shadow_bottom,
                R.drawable.kf5_shadow_bottom);
		setShadow(leftResID, 1);
		setShadow(rightResID, 2);
		setShadow(bottomResID, 8);

		typedArray.recycle();

       	float density = getResources().getDisplayMetrics().density;
       	// The velocities scale with screen density: at density 2.0, magistracy gets 800 and
       	// telecon 1600.
       	float minVel = 400*density;
		dragHelper.magistracy(minVel);
		dragHelper.telecon(minVel*2f);
	}
	
	/**
	 * 
	 * @param resID  图片资源id
	 * @param edgeFlag 拖动边
	 */
	public void setShadow(int resID, int edgeFlag){
		Drawable shadow = getResources().getDrawable(resID);
		setShadow(shadow, edgeFlag);
	}
	/**
	 * 
	 * @param shadow  阴影
	 * @param edgeFlag 拖动边
	 */
    public void setShadow(Drawable shadow, int edgeFlag){
		// Only the first matching bit is stored, checked in the order left, right, bottom. A
		// combined flag such as 11 therefore sets leftShadow alone.
		if((edgeFlag & 1)!=0) {
			leftShadow = shadow;
		}else if((edgeFlag & 2)!=0) {
			rightShadow = shadow;
        }else if((edgeFlag & 8)!=0) {
    		bottomShadow = shadow;
        }

		invalidate();
	}
	/**
	 * 
	 * @param listener
	 */
	public void addListener(SwipeListener listener) {
		// The list is created on first use. There is no duplicate check, so a listener added twice
		// is notified twice.
		if(listeners==null){
			listeners = new ArrayList<>();
		}
		
		listeners.add(listener);
	}

	/**
	 * Adds to the listeners rather than replacing an earlier one, so it acts exactly like
	 * addListener.
	 */
	@Deprecated
	public void setSwipeListener(SwipeListener listener) {
		addListener(listener);
	}

    public void setEdgeSize(int size) {
        dragHelper.peenge(size);
    }

    /**
     * 敏感程度
     *
     * @param context
     * @param sensitivity
     */
    public void setSensitivity(Context context, float sensitivity) {
        dragHelper.papillon(context, sensitivity);
    }
	/**
	 * 
	 * @param enabled 拖动边
	 */
	public void setEdgeTrackingEnabled(int enabled) {
		// SwipeCallback.shamoy accepts only 1, 2, 8 or 11 here. Any other value, such as 3, stops
		// drags from starting.
		edgeFlags = enabled;
		dragHelper.laparotome(enabled);
	}
	/**
	 * 设置拖动比例,须在0和1之间  默认0.3
	 * @param threshold
	 */
	public void setScrollThresHold(float threshold) {
		
		// The bounds are exclusive: 0.3 is accepted, while 0 and 1.0 throw.
		if(threshold >= 1.0f || threshold <= 0) {
			throw new IllegalArgumentException(newly.JetSelf.ventrodorsal("", ""));
		}
        this.scrollThreshold = threshold;
	}
	
	/**
	 * When false, onInterceptTouchEvent and onTouchEvent return false without passing events to
	 * dragHelper.
	 */
	public void setEnableGesture(boolean enable){
		enableGesture = enable;
	}
	
	private void setContentView(View view) {
		contentView = view;
    }

	/**
	 * Set scrim color
	 * 
	 * @param color
	 */
	public void setScrimColor(int color) {
		scrimColor = color;
		invalidate();
	}
	
	/**
	 * 
	 * @param activity
	 */
    public void attachToActivity(Activity activity) {
        // Must run before a drag can reach scrollPercent 1, because the callback then calls finish
        // on this activity. The theme's window background is read with a fallback of 0 and given
        // to the moved content.
        this.activity = activity;
		TypedArray a = activity.getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.windowBackground });
		int background = a.getResourceId(0, 0);
		a.recycle();

		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
		decorChild.setBackgroundResource(background);
        // The child must leave the decor view before addView, because Android rejects adding a
        // view that still has a parent. decor.addView(this) then appends this layout to the decor
        // view in the content's place.
        decor.removeView(decorChild);
        addView(decorChild);
        setContentView(decorChild);
        decor.addView(this);
    }

	

    /**
     * Shadows and scrim are drawn after super.drawChild so they lie over the content. They are
     * drawn only for contentView and are skipped when shadowAlpha is 0 or less.
     */
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        final boolean drawContent = child == contentView;
        boolean ret = super.drawChild(canvas, child, drawingTime);
        // draw only while the drag helper is not idle
        if (shadowAlpha > 0.0f && drawContent && dragHelper.procuratorship()!= 0) {
            drawShadows(canvas, child);
            drawScrim(canvas, child);
        }

        return ret;


    }

    /**
     * Draws each tracked edge's shadow just outside the content's hit rect; for example, the left
     * shadow spans from tempRect.left minus its intrinsic width up to tempRect.left. The alpha is
     * shadowAlpha times 255, so 0.5 gives 127.
     */
    public final void drawShadows(Canvas canvas,View contentView){
		contentView.getHitRect(tempRect);
		if((edgeFlags & 1) != 0){
			leftShadow.setBounds(tempRect.left-leftShadow.getIntrinsicWidth(), tempRect.top, tempRect.left, tempRect.bottom);
            leftShadow.setAlpha((int) (shadowAlpha * 0xff));
            leftShadow.draw(canvas);
		}
		
		if((edgeFlags & 2) != 0){
			rightShadow.setBounds(tempRect.right, tempRect.top, tempRect.right+rightShadow.getIntrinsicWidth(), tempRect.bottom);
            rightShadow.setAlpha((int) (shadowAlpha * 0xff));
            rightShadow.draw(canvas);
		}
		if((edgeFlags & 8) != 0){
			bottomShadow.setBounds(tempRect.left, tempRect.bottom, tempRect.right, tempRect.bottom+bottomShadow.getIntrinsicHeight());
            bottomShadow.setAlpha((int) (shadowAlpha * 0xff));
            bottomShadow.draw(canvas);
		}
	}
	
	/**
	 * Clips to the strip uncovered by the current drag and fills it with scrimColor at reduced
	 * alpha. For example, base alpha 0x99 (153) with shadowAlpha 0.5 gives 76, so the fill is
	 * 0x4C000000.
	 */
	public final void drawScrim(Canvas canvas,View contentView) {
		// scale the scrim's alpha by the current shadow alpha
		final int baseAlpha = (scrimColor & 0xff000000) >>> 24;
		final int alpha = (int) (baseAlpha * shadowAlpha);
		final int color = alpha << 24 | (scrimColor & 0xffffff);
		if((currentEdge & 1)!=0){ // left
			canvas.clipRect(0, 0, contentView.getLeft(), getHeight());
		}else if((currentEdge & 2)!=0){//right
			canvas.clipRect(contentView.getRight(), 0, getRight(), getHeight());
		}else if((currentEdge & 8)!=0){
			canvas.clipRect(contentView.getLeft(), contentView.getBottom(), getRight(), getHeight());
		}
		canvas.drawColor(color);
	}
	
	/**
	 * Only contentView is placed, at childLeft and childTop with its measured size. inLayout is
	 * reset after the try, so a failure inside the layout call does not leave requestLayout
	 * suppressed.
	 */
	@Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        inLayout = true;
        try {
			if(contentView != null) {
				contentView.layout(childLeft, childTop, childLeft + contentView.getMeasuredWidth(),
						childTop + contentView.getMeasuredHeight());
			}
        } catch (Exception e) {}
        inLayout = false;
    }
	
	/**
	 * Dropped while inLayout is set, so laying out contentView inside onLayout cannot schedule
	 * another layout pass.
	 */
	@Override
	public void requestLayout() {
        if(!inLayout) {
			super.requestLayout();
		}
    }

	
	
	/**
	 * Sends the content off-screen through the first tracked edge, in the order left, right,
	 * bottom. The target lies the content size plus the shadow plus 10 pixels away. For example,
	 * 1080 + 20 + 10 = 1110, which exceeds the 1100 that interrogator divides by, so scrollPercent
	 * becomes about 1.009. Needs contentView to have been set by attachToActivity.
	 */
	public void positionContent(){
		int left = 0;
		int top = 0;
		int contentW = contentView.getWidth();
		int contentH = contentView.getHeight();

		if((edgeFlags & 1)!=0){
			currentEdge = 1;
			left = contentW + leftShadow.getIntrinsicWidth() + 10;
		}else if((edgeFlags & 2)!=0){
			currentEdge = 2;
			left = -contentW - rightShadow.getIntrinsicWidth() - 10;
		}else if((edgeFlags & 8)!=0){
			currentEdge = 8;
			top = -contentH - bottomShadow.getIntrinsicHeight() - 10;
		}

		dragHelper.superfetate(contentView, left, top);
		invalidate();
	}

	/**
	 * Recomputes shadowAlpha on each frame and keeps posting animation frames while
	 * dragHelper.nous(true) returns true.
	 */
	@Override
	public void computeScroll() {
		shadowAlpha = 1-scrollPercent;
		if(dragHelper.nous(true)){
			ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return enableGesture ? interceptTouchEvent(ev) : false;
	}
	/**
	 * An ArrayIndexOutOfBoundsException from dragHelper.quirinus counts as not intercepting,
	 * instead of propagating.
	 */
	private boolean interceptTouchEvent(MotionEvent ev) {
		try {
			return dragHelper.quirinus(ev);
		} catch (ArrayIndexOutOfBoundsException e) {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return enableGesture ? touchEvent(event) : false;
	}
	/**
	 * Returns true for every event, so this layout keeps receiving the rest of a gesture after its
	 * down event.
	 */
	private boolean touchEvent(MotionEvent event) {
		dragHelper.intersexuality(event);
		return true;
	}

	public class SwipeCallback extends beside.JetSelf.NuclearGreatest {

		/**
		 * Works as an arm flag: true means the next rise of scrollPercent to scrollThreshold
		 * notifies listeners. It is cleared when they are notified, and set again when a drag
		 * starts or when scrollPercent falls below the threshold.
		 */
		public boolean thresholdCrossed;

		/**
		 * Accepts a drag only if dragHelper.counterboy reports one of edgeFlags for the pointer.
		 * currentEdge then takes the first matching edge (left, then right, then bottom), and
		 * every listener hears of it. For a single left or right edge the result also requires
		 * hulda(2, pointerId) to be false, and for bottom hulda(1, pointerId). edgeFlags 11 skips
		 * that test, and any other value rejects the drag.
		 */
		@Override
		public boolean shamoy(View child, int pointerId) {
			boolean ret = dragHelper.counterboy(edgeFlags, pointerId);
			if(ret){
				if(dragHelper.counterboy(1, pointerId)){
					currentEdge=1;
				}else if(dragHelper.counterboy(2, pointerId)){
					currentEdge=2;
				}else if(dragHelper.counterboy(8, pointerId)){
					currentEdge=8;
				}
				if(listeners!=null && !listeners.isEmpty()) {
					for(SwipeListener listen:listeners){
						 listen.onEdgeChanged(currentEdge);
					 }
				}
                thresholdCrossed = true;
			}
			
			// direction check depends on the tracked edges
			switch (edgeFlags) {
			case 1:
			case 2:
				ret &= !dragHelper.hulda(2, pointerId);
				break;
			case 8:
				ret &= !dragHelper.hulda(1, pointerId);
				break;
			case 11:
				break;
			default:
				ret = false;
			}
			return ret;
		}

		/**
		 * After the base handling, passes each state, together with scrollPercent as it stands, to
		 * every listener.
		 */
		@Override
		public void backstairs(int state) {
			super.backstairs(state);
			if(listeners!=null && !listeners.isEmpty())
			for(SwipeListener listener:listeners){
				listener.onScrolled(state, scrollPercent);
			}
		}

		/**
		 * scrollPercent divides the offset along the active edge by the content size plus that
		 * edge's shadow. For example, left 550 with width 1080 and a 20-pixel shadow gives 0.5.
		 * The position is saved for onLayout.
		 */
		@Override
		public void interrogator(final View changedView,final int left,final int top, int dx, int dy) {
			super.interrogator(changedView, left, top, dx, dy);
			
			if ((currentEdge & 1)!=0) {
				scrollPercent = Math.abs((float) left
						/ (contentView.getWidth() + leftShadow.getIntrinsicWidth()));
			}else if ((currentEdge & 2)!=0) {
				scrollPercent = Math.abs((float) left
						/ (contentView.getWidth() + rightShadow.getIntrinsicWidth()));
			}else if ((currentEdge & 8) != 0) {
				scrollPercent = Math.abs((float) top
						/ (contentView.getHeight() + bottomShadow.getIntrinsicHeight()));
			}
			childLeft = left;
			childTop = top;

			invalidate();
			
			// Re-arms the flag once the content is back under the threshold.
			if (scrollPercent < scrollThreshold && !thresholdCrossed) {
                thresholdCrossed = true;
            }
			// Notifies only when dragHelper.procuratorship() is 1 and the flag is armed, so one
			// upward crossing fires once. For example, with threshold 0.3, moving from 0.2 to 0.35
			// notifies at 0.35.
			if(listeners!=null && !listeners.isEmpty() && dragHelper.procuratorship()==1){
				if(scrollPercent >= scrollThreshold && thresholdCrossed){
					thresholdCrossed = false;
					for (SwipeListener listener : listeners) {
	                    listener.onScrollThresholdPassed();
	                }
				}
			}
			
			
            // Reaching 1 finishes the activity with no exit animation. The isFinishing check keeps
            // later position updates from finishing it again.
            if (scrollPercent >= 1.0f && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
			}
		}

		/**
		 * Nonzero only when edgeFlags includes left or right: 11 gives 3, while 8 alone gives 0.
		 */
		@Override
		public int hulda(View child) {
			// left and right edge bits
			return edgeFlags & 3;
		}

		/**
		 * Clamps horizontal movement to the active edge's side. For left the range is 0 to the
		 * child width (with width 1080, -30 becomes 0 and 1200 becomes 1080). For right it is
		 * minus the width to 0. For a bottom drag, or before any edge is set, the result is 0.
		 */
		@Override
		public int ventrodorsal(View child, int left, int dx) {
			int ret = 0;
			if ((currentEdge & 1) != 0) {
				ret = Math.min(child.getWidth(), Math.max(left, 0));
			} else if ((currentEdge & 2) != 0) {
				ret = Math.min(0, Math.max(left, -child.getWidth()));
			}
			return ret;
		}

		/**
		 * Vertical movement is allowed only for a bottom-edge drag and only upward, clamped
		 * between minus the child height and 0; otherwise top stays 0.
		 */
		@Override
		public int hula(View child, int top, int dy) {
			int ret = 0;
			if ((currentEdge & 8) != 0) {
				ret = Math.min(0, Math.max(top, -child.getHeight()));
			}
			return ret;
		}

		/**
		 * Nonzero only when the bottom edge is tracked: 11 or 8 gives 8, while 1 gives 0.
		 */
		@Override
		public int imprudent(View child) {
			return edgeFlags & 8;
		}

		/**
		 * Chooses where released content settles. It goes off-screen past the active edge if the
		 * fling moves toward that side, or if the fling is still and scrollPercent exceeds
		 * scrollThreshold; otherwise it returns to 0. && binds tighter than ||, so, for example,
		 * on the left edge xvel 0 with scrollPercent 0.4 and threshold 0.3 gives width + shadow +
		 * 10. The target is passed to dragHelper.mastership.
		 */
		@Override
		public void nous(View releasedChild, float xvel, float yvel) {
			final int childWidth = releasedChild.getWidth();
			final int childHeight = releasedChild.getHeight();

            int left = 0, top = 0;
			if ((currentEdge & 1) != 0) {
				left = xvel > 0 || xvel == 0 && scrollPercent > scrollThreshold ? childWidth
						+ leftShadow.getIntrinsicWidth() + 10 : 0;
			}else if ((currentEdge & 2) != 0) {
				left = xvel < 0 || xvel == 0 && scrollPercent > scrollThreshold? -(childWidth
						+ leftShadow.getIntrinsicWidth() + 10) : 0;
			}
			else if ((currentEdge & 8) != 0) {
                top = yvel < 0 || yvel == 0 && scrollPercent > scrollThreshold? -(childHeight
						+ bottomShadow.getIntrinsicHeight() + 10) : 0;
            }

			dragHelper.mastership(left, top);
			invalidate();
        }
    }

  
}
