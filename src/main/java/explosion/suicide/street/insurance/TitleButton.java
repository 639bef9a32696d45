package explosion.suicide.street.insurance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏按钮：一个图标和一行文字并排；没有图标时图标隐去。
 */
public class TitleButton extends LinearLayout {
    public ImageView imageView;
    public TextView textView;

    public TitleButton(Context context) {
        this(context, null);
    }

    public TitleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        imageView = new ImageView(context);
        imageView.setVisibility(View.GONE);
        textView = new TextView(context);
        addView(imageView);
        addView(textView);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.src, android.R.attr.text});
        setImageResource(a.getResourceId(0, 0));
        textView.setText(a.getText(1));
        a.recycle();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setImageResource(int res) {
        imageView.setImageResource(res);
        imageView.setVisibility(res != 0 ? View.VISIBLE : View.GONE);
    }

    public void setImageResource(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        imageView.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setTextSize(float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextColorValue(int normal, int selected) {
        textView.setTextColor(new android.content.res.ColorStateList(new int[][] {
                {android.R.attr.state_selected}, {}}, new int[] {selected, normal}));
    }

    public void setTextBold(boolean bold) {
        textView.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setTextPadding(int left, int top, int right, int bottom) {
        textView.setPadding(left, top, right, bottom);
    }

    /**
     * 文字与图标的颜色；0 保持原色。
     */
    public void setColorValue(int textColor, int iconColor) {
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
        if (iconColor != 0) {
            imageView.setColorFilter(iconColor);
        }
    }
}
