/*
 * LinearLayout that lets touch events reach its children until the finger moves more than
 * touchSlop pixels from where it went down, then intercepts the gesture. ACTION_DOWN records the
 * raw screen position that later ACTION_MOVE events are measured against.
 */
package reflect.combination.derive.average;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class DragInterceptLayout extends LinearLayout {
  public int downX;
  public int downY;
  public int touchSlop; // 判断是否拦截事件的阈值

  public DragInterceptLayout(Context context) {
    super(context);
    init();
  }

  public DragInterceptLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public DragInterceptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public final void init() {
    // 初始化触摸事件拦截的阈值
    touchSlop = 10; // 可以根据需要调整这个值
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // 获取触摸事件的坐标
    int x = (int) ev.getRawX();
    // Raw coordinates are relative to the screen, not to this layout.
    int y = (int) ev.getRawY();

    // 处理不同的触摸事件
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // 记录按下时的坐标
        downX = x;
        downY = y;
        break;
      case MotionEvent.ACTION_MOVE:
        // 计算滑动的距离
        int deltaX = x - downX;
        int deltaY = y - downY;
        // 如果移动的距离超过阈值，拦截事件
        if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
          return true;
        }
        break;
      case MotionEvent.ACTION_UP:
        // 手指抬起时，不拦截事件，让子视图处理
        break;
    }

    // 默认不拦截事件
    return false;
  }
}
