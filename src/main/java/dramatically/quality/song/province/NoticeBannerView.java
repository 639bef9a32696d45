/*
 * Banner that rotates notice lines in a NoticeSwitcher and opens a notice's detail when a line is
 * tapped. onFinishInflate finds the child views, wires the listeners and binds an empty data set.
 * bindData later replaces noticeData, rebuilds the line texts through getNoticeList and swaps the
 * loading animation for the notice views. setAnimating starts or stops the rotation. Each
 * constructor casts its context to Activity, so the view must be created with an Activity.
 */
package dramatically.quality.song.province;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import encourage.son.courage.passenger.NoticeSwitcher;

import especially.barrel.knock.SafetyAccompanyActivity;
import especially.barrel.knock.LoadingAnimLayout;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

public class NoticeBannerView extends RelativeLayout implements View.OnClickListener {

    public NoticeSwitcher noticeView;
    public LoadingAnimLayout animLayout;
    public ImageView imageView;
    public View rootLayout;
    /**
     * Line i in the switcher is built from item i here, so a clicked position indexes straight
     * back into this array.
     */
    public demonstration.JsonArrayData noticeData;
    public Activity activity;

    public NoticeBannerView(Context context) {
        super(context);
        activity = (Activity) context;
    }

    public List<String> getNoticeList() {
        List<String> list = new ArrayList<>();
        if (noticeData != null) {
            // Null or empty data yields an empty list, and the switcher then shows no lines.
            if (noticeData.length() > 0) {
                for (int i = 0; i < noticeData.length(); i++) {
                    // The stored time is in milliseconds and is divided by 1000 before formatting;
                    // for example 1500000 becomes 1500 seconds.
                    long time = noticeData.getItem(i).getLong(newly.StringDecoder.decode("", ""));
                        String datetime = recording.TimeFormatter.getInstance().formatSeconds(time / 1000);
                    // Each line is the notice text, a separator and the formatted time.
                    list.add(noticeData.getItem(i).getString(newly.StringDecoder.decode("", "")) + newly.StringDecoder.decode("", "") + datetime);
                }
            }
        }
        return list;
    }


    public void setAnimating(boolean animating) {
        if (animating) {
            if (noticeView != null) {
                noticeView.startSwitching();
            }
        } else {
            if (noticeView != null) {
                noticeView.stopSwitching();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that come too quickly after the previous one are dropped.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.more_view:
                SafetyAccompanyActivity accompany = (SafetyAccompanyActivity) activity;
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        rootLayout = findViewById(R.id.root_layout);
        noticeView = (NoticeSwitcher) findViewById(R.id.notify_title_view);
        imageView = (ImageView) findViewById(R.id.image_view);
        animLayout = (LoadingAnimLayout) findViewById(R.id.animLayout);
        animLayout.setOnClickListener(this);
        // The loading animation stays visible until bindData hides it.
        animLayout.setVisibility(VISIBLE);
        noticeView.setOnItemClickListener(new NoticeSwitcher.OnItemClickListener() {
            @Override
            public void onItemClick(final TextView textView, final int position) {
                // Relies on position matching the order getNoticeList used for noticeData.
                father.JetSelf noticeBean = noticeData.getItem(position);
                highly.Navigator.openDetail(activity, noticeBean);
            }
        });
        // Binding an empty set right away replaces the loading state with an empty switcher until
        // real data arrives.
        bindData(new demonstration.JsonArrayData());
    }

    public void bindData(demonstration.JsonArrayData noticeData) {
        this.noticeData = noticeData;
        // The list is shown in color_b at text size 14.
        noticeView.setNoticeList(getNoticeList(), getResources().getColor(R.color.color_b), 14.0F, 3, false);
        animLayout.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
        noticeView.setVisibility(VISIBLE);
    }

    public NoticeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }

    public NoticeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
    }
}
