/*
 * Shows one chosen local image in a cell. setResource stores the file path and loads the file into
 * a center-cropped image with Glide, and the remove text in the top end corner passes this cell to
 * the remove listener. reset clears the cell so it can be filled again.
 */
package dramatically.cake.trouble;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hyh.ph.bn.R;

import java.io.File;

/**
 * 已选图片的一格：显示一张本地图片，角上的删除按钮把它交给删除监听。
 */
public class ImageItemView extends FrameLayout {
    /**
     * The file last given to setResource; null after reset.
     */
    public String path;
    public final ImageView imageView;
    public final TextView removeView;
    public OnRemoveListener removeListener;

    public ImageItemView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        removeView = new TextView(context);
        removeView.setText(R.string.image_item_remove);
        removeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the remove button does nothing.
                if (removeListener != null) {
                    removeListener.onRemove(ImageItemView.this);
                }
            }
        });
        addView(removeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setResource(String path) {
        this.path = path;
        Glide.with(getContext()).load(new File(path)).into(imageView);
    }

    public void reset() {
        path = null;
        imageView.setImageDrawable(null);
        // Restores alpha and horizontal offset that may have been changed on the cell, so a reused
        // cell is fully opaque and in place.
        setAlpha(1f);
        setTranslationX(0f);
    }

    public void setOnRemoveListener(OnRemoveListener listener) {
        this.removeListener = listener;
    }

    public interface OnRemoveListener {
        void onRemove(ImageItemView draw);
    }
}
