/*
 * The short method names are pass-throughs to the builder. Text goes in with helix or imprudent
 * and comes back out through hula, munich or getTitle. All three getters return the same builder
 * from getBuilder. Appends are kept in call order, so a clickable part sits after any coloured
 * text added before it.
 */
package tourist;

import android.text.SpannableStringBuilder;

/**
 * 带颜色、可点部分的文字（{@link SpannableTextBuilder}）在页面调用的名字下：helix 追加带色文字，imprudent 让最后追加的文字可点，
 * hulda 重置，hula、munich、getTitle 给出拼好的文字。
 */
public class JetSelf extends SpannableTextBuilder {

    public void helix(String target, int color) {
        appendColored(target, color);
    }

    public void imprudent(String target, department.LinkClickListener listener) {
        appendClickable(target, listener);
    }

    public void hulda() {
        reset();
    }

    public SpannableStringBuilder hula() {
        return getBuilder();
    }

    public SpannableStringBuilder munich() {
        return getBuilder();
    }

    public SpannableStringBuilder getTitle() {
        return getBuilder();
    }
}
