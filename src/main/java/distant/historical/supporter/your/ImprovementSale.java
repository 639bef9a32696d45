/*
 * Measures an ExpandableListView with an AT_MOST height bound so large that the list sizes itself
 * to fit all of its rows rather than being held to the parent's offered height.
 */
package distant.historical.supporter.your;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 自适应ListView的高度，按内容展开全部高度
 */
public class ImprovementSale extends ExpandableListView {

	public ImprovementSale(Context context) {
		super(context);
	}

	public ImprovementSale(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImprovementSale(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
		//以最大高度的AT_MOST模式测量，展开全部内容
	  int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
	  // The bound is shifted right by 2 because the top two bits of a MeasureSpec hold the mode,
	  // so the size must fit in the remaining 30 bits.
	  super.onMeasure(widthMeasureSpec, expandSpec);  
	}   
}
