/*
 * Full-width rule dialog that shows HTML text with its title and footer hidden, and closes when
 * either the confirm button or the close icon is tapped. initLayout picks the layout and the side
 * margins. initView then binds the views and renders the stored HTML.
 */
package obviously;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

public class RuleDialog extends musical.FrameDialog
{
    //content
    public TextView contentView;
    public TextView confirmButton;
    public ImageView closeIcon;
    public String htmlContent;

    public RuleDialog(Context context, String content)
    {
        super(context);
        this.htmlContent = content; // 保存传递进来的htmlContent
    }

    @Override
    public void initLayout()
    {
        layoutId = R.layout.dialog_activity_rule;

        //调节dialog左右边大小
        int margin = (int) (cultural.DisplayUtil.getInstance().getDensity(context) * 15);
        setMargins(margin, 0, margin, 0);
    }

    @Override
    public void onClick(View view)
    {
        int viewId = view.getId();
        if (viewId == R.id.tv_dialog_btn1 || viewId == R.id.icon_view_close)
        {
            dismiss();
        }
    }

    @Override
    public void initView(View view)
    {
        titleView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);

        confirmButton = view.findViewById(R.id.tv_dialog_btn1);
        closeIcon = view.findViewById(R.id.icon_view_close);
        contentView = view.findViewById(R.id.tv_content);

        // Both views route to this dialog's onClick, which dismisses for either id.
        confirmButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        // 设置HTML内容
        contentView.setText(Html.fromHtml(htmlContent));
    }
}
