/*
 * Builds styled text by appending strings to a SpannableStringBuilder while keeping the same
 * characters in the text field, whose length gives the offset for each new span. Foreground color
 * spans are pooled per color in two maps: active while applied and cached once free. reset returns
 * active spans to the cache, empties the builder and clears text. The background and click-entry
 * collections are only moved from in-use to recycled in reset. appendClickable marks the last
 * appended characters, so it must follow an append of the same string.
 */
package tourist;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import department.LinkClickListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 构建 SpannableStringBuilder，并复用其中的 span
 */
public class SpannableTextBuilder {

    public SpannableStringBuilder builder;

    /**
     * 缓存的字符串
     */
    public String text;

    /**
     * 复用的颜色
     */
    public Map<Integer, ForegroundColorSpan> activeColorSpans;

    /**
     * Free color spans keyed by color, ready to be applied again; once both maps hold 16 together,
     * adding a new span first evicts one cached entry.
     */
    public Map<Integer, ForegroundColorSpan> cachedColorSpans;

    /**
     * 复用的背景
     */
    public Map<Integer, BackgroundColorSpan> activeBackgroundSpans;
    public Map<Integer, BackgroundColorSpan> cachedBackgroundSpans;

    /**
     * 可用的点击监听器
     */
    public List<senate.ClickEntry> pendingItems;
    public List<senate.ClickEntry> recycledItems;

    public SpannableTextBuilder() {
        builder = new SpannableStringBuilder();
        activeColorSpans = new HashMap();
        cachedColorSpans = new HashMap();
        activeBackgroundSpans = new HashMap();
        cachedBackgroundSpans = new HashMap();
        pendingItems = new LinkedList();
        recycledItems = new LinkedList();
        // Sets text to an empty string; appendColored and appendClickable read text.length(), so
        // this must run before them.
        reset();
    }

    /**
     * 追加带前景色的文本
     */
    public void appendColored(String target, int color) {

        // The new piece starts where the current text ends, e.g. with text "ab" the appended "cd"
        // is spanned over 2..4.
        int start = text.length();
        int length = target.length();

        // 文本累加
        text += target;
        builder.append(target);

        if (cachedColorSpans.get(color) == null) {
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // With 16 spans across both maps, one cached span is evicted; HashMap iteration order
            // decides which one, and nothing is evicted if the cache is empty.
            if (activeColorSpans.size() + cachedColorSpans.size() >= 16) {
                // 移除第一个
                Set set = cachedColorSpans.entrySet();
                Iterator iterator = set.iterator();
                if (iterator.hasNext()) {
                    iterator.next();
                    iterator.remove();
                }
            }
            cachedColorSpans.put(color, span);
        }

        // Taking the span out of the cache means a second use of the same color before reset
        // creates a fresh span. The put then replaces the earlier span in activeColorSpans, so
        // only the last one is recycled.
        ForegroundColorSpan span = cachedColorSpans.remove(color);
        if (span != null) {
            activeColorSpans.put(color, span);
            builder.setSpan(span, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 为最后追加的 target 设置点击事件
     */
    public void appendClickable(String target, final LinkClickListener listener) {
        // Targets the last target.length() characters: after "ab" then "cd", end is 4 and start 2;
        // a string that was not the last one appended marks whatever text ends there.
        int end = text.length();
        int length = target.length();
        int start = end - length;

        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    // The listener always receives 0, whichever link was tapped.
                    listener.onLinkClick(0);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Shows the clickable text without the default underline.
                ds.setUnderlineText(false);
            }
        };

        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 非指令文本
     */
    public void append(String target) {

        // Added without any span; text and builder must grow together to keep span offsets
        // aligned.
        text += target;
        builder.append(target);
    }



    /**
     * 重置方法，回收分配出去的 item
     */
    public void reset() {
        builder.clear();
        builder.clearSpans();

        int k = 0;
        // color
        for (Map.Entry<Integer, ForegroundColorSpan> entry : activeColorSpans.entrySet()) {
            // 回收
            cachedColorSpans.put(entry.getKey(), entry.getValue());
            k++;
            // Only the first 16 active entries are moved back; any beyond that are lost by the
            // clear that follows.
            if (k >= 16) { // 缓存中最多有 16 个
                break;
            }
        }
        activeColorSpans.clear();

        // background
        k = 0;
        for (Map.Entry<Integer, BackgroundColorSpan> entry : activeBackgroundSpans.entrySet()) {
            // 回收
            cachedBackgroundSpans.put(entry.getKey(), entry.getValue());
            k++;
            if (k >= 16) { // 缓存中最多有 16 个
                break;
            }
        }
        activeBackgroundSpans.clear();

        // click callback
        k = 0;
        for (senate.ClickEntry item : pendingItems) {
            recycledItems.add(item);
            k++;
            if (k >= 16) { // 缓存中最多有 16 个
                break;
            }
        }
        pendingItems.clear();

        // 字符串缓存重置
        text = "";
    }

    /**
     * Returns the live builder, which the next reset empties.
     */
    public SpannableStringBuilder getBuilder() {
        return builder;
    }

    public String getText() {
        return text;
    }


}
