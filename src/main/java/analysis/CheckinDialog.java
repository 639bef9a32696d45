/*
 * Shows a check-in dialog on top of the FrameDialog base. setup sets the layout and the side
 * margins, and bindViews fills a title and four date labels from the record list and wires up a
 * share button. Records are read by position: the first fills the title, the second to fifth fill
 * the date labels in order, and any further records match no branch. Tapping the button builds a
 * share link from the server base URL, a remote config entry and a value stored for the user, then
 * passes it to ShareUtils.shareText.
 */
package analysis;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import highly.RemoteConfig;
import highly.ServerConfig;
import highly.UserSession;

import hyh.ph.bn.R;

public class CheckinDialog extends musical.FrameDialog {

    public TextView date5View;
    public TextView titleView;
    public ImageView pointIcon;
    public TextView actionButton;
    public TextView date4View;
    public TextView date3View;
    public TextView date2View;
    /**
     * Records passed in by the caller. When this is null or empty, the loop below is skipped and
     * no label text is set.
     */
    public demonstration.RecordList data;

    public CheckinDialog(Context context, demonstration.RecordList dat) {
        super(context);
        this.data = dat;
    }

    @Override
    public void setup() {
        layoutId = R.layout.dialog_activity_checkin;
        // Horizontal margin of 20dp converted to pixels
        int pm = (int) (cultural.DeviceUtils.getInstance().getDensity(context) * 20);
        // Only left and right get the margin. For example, density 3.0 gives 60 px on each side,
        // and the int cast truncates 2.625 * 20 = 52.5 down to 52.
        setMargins(pm, 0, pm, 0);
    }

    @Override
    public void bindViews(View root) {
        // Hiding the base header and showing the body leaves only the check-in content in view.
        headerView.setVisibility(View.GONE);
        bodyView.setVisibility(View.VISIBLE);

        titleView = (TextView) root.findViewById(R.id.title_view);
        date2View = (TextView) root.findViewById(R.id.checkin_date2);
        date3View = (TextView) root.findViewById(R.id.checkin_date3);
        date4View = (TextView) root.findViewById(R.id.checkin_date4);
        date5View = (TextView) root.findViewById(R.id.checkin_date5);
        actionButton = (TextView) root.findViewById(R.id.title_btn);
        pointIcon = (ImageView) root.findViewById(R.id.point_icon);
        pointIcon.setImageBitmap(ah.BitmapLoader.decode(suffer.ResUtils.getContext(), nervous.ImageData.pointIcon));

        if (null != data && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Every record is read with the same key, so only the index decides which view the
                // value lands in.
                String daytime = data.get(i).getString(newly.StringDecoder.decode("",""));
                // Index 0 is formatted into the title string, and indexes 1 to 4 are added after a
                // fixed prefix to the four date labels.
                if (i == 0) {
                    titleView.setText(suffer.ResUtils.formatString(R.string.activity_dialog_checkin_2, daytime));
                } else if (i == 1) {
                    date2View.setText(newly.StringDecoder.decode("","") + daytime);
                } else if (i == 2) {
                    date3View.setText(newly.StringDecoder.decode("","") + daytime);
                } else if (i == 3) {
                    date4View.setText(newly.StringDecoder.decode("","") + daytime);
                } else if (i == 4) {
                    date5View.setText(newly.StringDecoder.decode("","") + daytime);
                }
            }
        }

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link template is the base URL followed by a remote-config entry. The
                // per-user value is looked up under a key made from the user id plus a fixed
                // suffix.
                String prefix = ServerConfig.getInstance().getBaseUrl() + RemoteConfig.getInstance().config.optString(newly.StringDecoder.decode("",""));
                String bt_config = UserSession.getInstance().getConfig(UserSession.getInstance().userId + newly.StringDecoder.decode("",""));
                String title = suffer.ResUtils.getString(R.string.activity_dialog_checkin_actived_title);
                // If either part is empty, the click does nothing.
                if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(bt_config)) {

                    // Two markers in the template are replaced: one with the stored per-user value
                    // and one with the encoded user id.
                    String shareUrl = prefix.replace(newly.StringDecoder.decode("",""), bt_config)
                            .replace(newly.StringDecoder.decode("",""), leave.Encoder.encode(UserSession.getInstance().userId));

                    // shareText posts to the main looper, so the chooser opens after this click
                    // handler has returned.
                    ShareUtils.shareText(context, shareUrl, title);
                }
            }
        });
    }
}
