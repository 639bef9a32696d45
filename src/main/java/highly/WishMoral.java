package highly;

import android.content.Context;

/**
 * 提示框（{@link PopupBuilder}）在这个名字下：由 {@link PrimaryPan} 建成，按钮点击交给 department.PrimaryPan。
 */
public class WishMoral extends PopupBuilder {

    public WishMoral(Context context, PrimaryPan builder) {
        super(context, builder);
        button3 = builder.button3;
    }

    public void imprudent(department.PrimaryPan listener) {
        setOnButtonClickListener(listener);
    }

    public static class PrimaryPan extends PopupBuilder.Builder {
        public String button3;

        public PrimaryPan shammy(boolean showTitle) {
            setShowTitle(showTitle);
            return this;
        }

        public PrimaryPan lanital(int icon) {
            setIcon(icon);
            return this;
        }

        public PrimaryPan backstairs(String title) {
            setTitle(title);
            return this;
        }

        public PrimaryPan imprudent(CharSequence message) {
            setMessage(message);
            return this;
        }

        public PrimaryPan ventrodorsal(String text) {
            setButtonText(text);
            return this;
        }

        public PrimaryPan hula(String text) {
            setButton2Text(text);
            return this;
        }

        public PrimaryPan munich(String text) {
            button3 = text;
            return this;
        }

        public WishMoral hulda(Context context) {
            return new WishMoral(context, this);
        }
    }
}
