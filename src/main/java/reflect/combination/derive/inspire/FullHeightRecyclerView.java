/*
 * RecyclerView that ignores its parent's height constraint and measures with a very large AT_MOST
 * height, so it sizes itself to the full height of its content.
 */
package reflect.combination.derive.inspire;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FullHeightRecyclerView extends RecyclerView {

  public FullHeightRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onMeasure(int widthSpec, int heightSpec) {
    // 创建一个新的高度规格，该规格尽可能大，以便在MeasureSpec.AT_MOST模式下使用
    int unspecifiedHeightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
    // 使用修改后的高度规格调用父类的onMeasure方法
    super.onMeasure(widthSpec, unspecifiedHeightSpec);
  }
}
