/*
 * Inflates the layout id given by the caller and fills an icon, title and description from the
 * fields, so that layout must contain the four ids used in onCreate. The icon string is turned
 * into a bitmap by ah.AssetBitmapLoader.
 */
package speech;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 说明框：资源图标（按名字读出）、标题与说明，一个“知道了”按钮（tv_dialog_btn1）关掉它；布局由调用方给出。
 */
public class InfoDialog extends Dialog implements View.OnClickListener {

    public String icon;
    public String title;
    public String description;
    public int layoutId;

    public InfoDialog(Context context, String icon, String title, String description, int layoutId) {
        super(context);
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.layoutId = layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before the findViewById calls below can find anything.
        setContentView(layoutId);
        ((ImageView) findViewById(R.id.iv_result_icon)).setImageBitmap(ah.AssetBitmapLoader.loadBitmap(getContext(), icon));
        ((TextView) findViewById(R.id.title_view)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(description);
        findViewById(R.id.tv_dialog_btn1).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the button registered in onCreate sends clicks here, and it always closes the
        // dialog.
        dismiss();
    }
}
