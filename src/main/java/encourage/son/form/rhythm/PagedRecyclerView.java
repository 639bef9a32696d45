/*
 * Horizontal RecyclerView that snaps to pages of three items. Fling is disabled, so pages change
 * only through the snap logic run after a drag ends. setProRecyclerScroll must be called after a
 * LinearLayoutManager is set, because it captures that manager once when it attaches the scroll
 * listener. When a drag starts, the listener records the offset and the visible range. When
 * scrolling stops, it compares offsets, smooth-scrolls to the next, previous or same page, sets
 * targetPosition and reports the page index.
 */
package encourage.son.form.rhythm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import explosion.truth.branch.grain.PageChangeListener;

/**
 * 横向分页滚动，每3条数据为一页
 */

public class PagedRecyclerView extends RecyclerView {

    public PagedRecyclerView(Context context) {
        super(context);
    }

    /**
     * Returning false without calling super starts no momentum scroll on release, so the IDLE
     * branch decides every page change.
     */
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }


    public PagedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PagedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageChangeListener pageListener;//翻页回调
    public boolean scrolling = false;//正在滑动
    public int startOffset = 0, endOffset = 0;//startOffset：起始偏移量，endOffset：终止偏移量
    public int firstVisible=0,lastVisible=0,itemCount=0;//firstVisible：第一个可见item,lastVisible：最后一个可见item,itemCount：item总数
    public int visibleSpan=0,pageIndex=0;//visibleSpan:第一个可见item与最后一个可见item之间的间隔数,pageIndex:当前页
    public int targetPosition = 0;

    /**
     * 设置翻页监听器
     *
     * @param pageListener
     */
    public void setProRecyclerScroll(PageChangeListener pageListener) {
        // The cast result is captured here, and the drag branch calls it, so a layout manager has
        // to be set before this call.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();//获取RecyclerView的LayoutManager
        this.pageListener = pageListener;
        this.addOnScrollListener(new OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://0滑动停止
                        //当停止滑动,获取滑动的终止偏移量，根据开始偏移量
                        endOffset = recyclerView.computeHorizontalScrollOffset();//水平滑动总偏移量
                        // An idle state with no preceding drag, such as the end of a programmatic
                        // smooth scroll, skips the snap and only re-reports the page from the last
                        // targetPosition.
                        if (scrolling) {//判断是刚开始滑动，还是滑动停止，刚开始滑动存储起始偏移量，滑动停止计算偏移量和调用滑动函数
                            if (endOffset == 0) {//滑动位置如果是第一个，判断第一个直接回到0位置，显示第一页
                                recyclerView.smoothScrollToPosition(0);
                                targetPosition = 0;
                            } else if (endOffset == startOffset) {//起始和滑动偏移相等，判断回到哪一页
                                // Example: items 6 to 8 are visible, so visibleSpan is 0 and 8 + 3
                                // is 11. With itemCount 10 this is more than 10, so the view
                                // scrolls to item 9 and the target is 7.
                                if ((lastVisible + 3 - visibleSpan) > itemCount) {//判断是否是最后一个，如果是直接显示到最后一个(如果不够三个显示三个)
                                    recyclerView
                                            .smoothScrollToPosition(itemCount - 1);
                                    targetPosition = itemCount - 3;
                                } else {//滑动没有位移
                                    targetPosition = firstVisible;
                                }
                            } else if (endOffset > startOffset) {//向上翻动
                                // Example: items 3 to 5 are visible, so visibleSpan is 0 and pos
                                // is 8, the last item of the next page. targetPosition becomes 6,
                                // that page's first item.
                                int pos = lastVisible + 3 - visibleSpan;//未显示item个数，就是需要滑动的item数量
                                int rangeOffset = endOffset - startOffset;//滑动距离计算
                                if (pos > itemCount){//如果item总数小于或等于未显示item数量，最大显示item
                                    pos = itemCount - 1;
                                    firstVisible = itemCount;
                                }
                                // Drags of 100 offset units or less snap back to the page that was
                                // showing.
                                if (rangeOffset > 100) {//最小限定滑动距离
                                    recyclerView.smoothScrollToPosition(pos);
                                    targetPosition = pos - 2;
                                } else {//不到100的取消滑动
                                    recyclerView.smoothScrollToPosition(firstVisible);
                                    targetPosition = firstVisible;
                                }
                            } else {//向下翻动
                                // Example: items 6 to 8 are visible, so pos is 3, the first item
                                // of the previous page, and pos becomes targetPosition.
                                int pos = firstVisible - 3 + visibleSpan;//需要滑动的item数量
                                int rangeOffset = startOffset - endOffset;//滑动距离计算
                                if (pos < 0) {//如果滑动item数量<0,则滑动到最初始位置
                                    lastVisible = 0;
                                    pos = 0;
                                }
                                if (rangeOffset > 100) {//超过100滑动实现
                                    recyclerView.smoothScrollToPosition(pos);
                                    targetPosition = pos;
                                } else {//不超过100取消滑动
                                    recyclerView.smoothScrollToPosition(lastVisible);
                                    // The snap back targets the first item of the page that ends
                                    // at lastVisible, clamped to 0 near the start.
                                    targetPosition=lastVisible-2;
                                    if(targetPosition<0){
                                        targetPosition=0;
                                    }
                                }
                            }
                        }
                        // Divides by 3 and rounds up: a target of 6 gives 2 and a target of 7
                        // gives 3.
                        if(targetPosition%3!=0){
                            pageIndex =targetPosition/3+1;
                        }else{
                            pageIndex = targetPosition/3;
                        }
                        PagedRecyclerView.this.pageListener.onPageChanged(pageIndex);
                        scrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://1滑动中
                        scrolling = true;//滑动中标示
                        startOffset = recyclerView.computeHorizontalScrollOffset();//每次滑动前需要存储起始偏移量
                        firstVisible = layoutManager.findFirstVisibleItemPosition();//获取当前屏幕第一个可见item
                        lastVisible = layoutManager.findLastVisibleItemPosition();//获取当前屏幕最后一个可见item
                        // visibleSpan is 0 when exactly three items are visible and 1 when a
                        // fourth item shows partly. It shifts the computed next or previous
                        // position by that amount.
                        visibleSpan = lastVisible-firstVisible-2;//都是从0开始计数，所以-2,可见item间隔数
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://2惯性滑动
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
