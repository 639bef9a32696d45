/*
 * A ViewPager whose height follows the child view registered for the current position, and which
 * can be set to refuse rightward swipes. Callers register page views with setObjectForPosition and
 * report the current page with setPosition. onMeasure then measures that view with unbounded
 * height and forces the pager to exactly that height.
 */
package especially.legal.abroad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AutoHeightViewPager extends ViewPager {

	public AutoHeightViewPager(Context context) {
		super(context);
	}
	public AutoHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * When false, dispatchTouchEvent blocks rightward drags; leftward drags still reach the pager.
	 */
	public boolean scrollable=true;
	public int position;//当前子视图的位置
	public float lastX;
	public int currentHeight=0;
	public HashMap<Integer, View> viewsByPosition = new LinkedHashMap<Integer, View>();
	
	public void setScrollble(boolean scr){
		scrollable=scr;
	}
	/**
	 * Applies currentHeight from the last measure; setLayoutParams requests a new layout, and the
	 * onMeasure that follows measures the view for the new position. Existing params are cast to
	 * RelativeLayout parameters.
	 */
	public void setPosition(int position) {
        this.position=position;
        if (viewsByPosition.size() > this.position) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
            if(params==null){
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.currentHeight);
            }else{
                params.height = this.currentHeight;
            }
            this.setLayoutParams(params);
        }
    }
	public void setObjectForPosition(View view, int position){
        viewsByPosition.put(position, view);
    }
	
	/**
	 * When scrolling is off, a move whose x has grown since the last passed event is consumed
	 * without reaching the pager. For example, a down at x 100 followed by a move to 120 is
	 * blocked and lastX stays 100; a move to 90 then passes and sets lastX to 90.
	 */
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.dispatchTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = ev.getX() - lastX;
                    if (deltaX > 0) { // 禁止向右滑动
                        return true;
                    }
                    lastX = ev.getX();
                    break;
            }
            return super.dispatchTouchEvent(ev);
        }
    }
    

       /**
        * A position with no registered view keeps the previous height, and before any view has
        * been measured the height is 0.
        */
       @Override
       public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
           if (viewsByPosition.size() > this.position) {
               View view = viewsByPosition.get(this.position);
               if (view != null) {
                   view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                   this.currentHeight = view.getMeasuredHeight();
               }
           }
           heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.currentHeight, MeasureSpec.EXACTLY);
           try {
               super.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
               super.onMeasure(widthMeasureSpec, heightMeasureSpec);
           }catch (Exception e){}
       }
   
}
