/*
 * Shows a modal dialog that announces a point value with a title and an icon. The constructor
 * stores the point and title strings. initConfig picks the layout and side padding, and initView
 * binds the widgets and fills them from those stored strings. Because initView reads point and
 * title, they must be assigned before it runs. Touching outside the dialog does not close it; only
 * the close text does.
 */
package leaf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import highly.FontManager;

import hyh.ph.bn.R;

import suffer.ResUtils;

public class PointDialog extends musical.FrameDialog {
    public TextView pointValue,titleView;
    public TextView closeButton;
    public String point;
    public String title=newly.StringDecoder.decode("","");
    public ImageView pointIcon;

    public PointDialog(Context context, String p,String t) {
        super(context);
        newly.StringDecoder.decode("", "");
        point=p;
        title=t;
    }

    @Override
    public void initConfig() {
        layoutId = R.layout.dialog_activity_point;
        // The padding is 20 density-independent units converted to pixels and truncated. For
        // example, density 2.75 gives 55 px on the left and on the right.
        int paddingSize = (int) (cultural.ScreenUtils.getInstance().getDensity(context) * 20.0F);
        setPadding(paddingSize, 0, paddingSize, 0);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView(View view) {
        rootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.VISIBLE);
        pointValue = (TextView) view.findViewById(R.id.point_value);
        titleView = (TextView) view.findViewById(R.id.title_view1);
        closeButton = (TextView) view.findViewById(R.id.title_view3);
        pointIcon = (ImageView) view.findViewById(R.id.point_icon);
        if(FontManager.getInstance().typeface!=null) {
            pointValue.setTypeface(FontManager.getInstance().typeface);
        }
        pointIcon.setImageBitmap(ah.BitmapUtils.decodeBitmap(ResUtils.getResources(), nervous.ImageResources.pointIconRes));

        // The stored point and title fill the format arguments of the two string resources.
        pointValue.setText(ResUtils.getString(R.string.activity_dialog_point,point));
        titleView.setText(ResUtils.getString(R.string.activity_dialog_point_title,this.title));
        // This text view is the only way to close the dialog, because initConfig turns off
        // cancel-on-outside-touch.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
