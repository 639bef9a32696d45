package late;

import android.content.Context;

/**
 * late.ConfirmDialog under the name its callers give it, with its builder's setters under theirs: hulda the title,
 * munich the content, ventrodorsal the button, hula builds the dialog.
 */
public class JetSelf extends ConfirmDialog {

    public JetSelf(ConfirmDialog.Builder builder, Context context) {
        super(builder, context);
    }

    public static class Builder extends ConfirmDialog.Builder {

        public Builder hulda(String title) {
            title(title);
            return this;
        }

        public Builder munich(String content) {
            content(content);
            return this;
        }

        public Builder ventrodorsal(String button) {
            button2(button);
            return this;
        }

        public JetSelf hula(Context context) {
            return new JetSelf(this, context);
        }
    }

    public static class JetSelf_2 extends Builder {
    }
}
