package tourist;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** The coloured text builder ({@link SpannableTextBuilder}) under the names the community lists use. */
public class SpanBuilder extends SpannableTextBuilder {

    public void append(String target, int color) {
        appendColored(target, color);
    }

    public CharSequence build() {
        return getBuilder();
    }

    public void clear() {
        reset();
    }

    /** Makes the last appended copy of the text a link that tells the callback. */
    public void setClick(String target, final department.ClickCallback callback) {
        int start = getText() == null ? -1 : getText().lastIndexOf(target);
        if (start < 0) {
            return;
        }
        getBuilder().setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                callback.onClick(widget.getId());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
