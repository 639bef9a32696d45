/*
 * Shows one parcelable record handed in through the launching intent. shamoy reads the record,
 * picks the screen title from one of its text fields and looks up every view, so it must run
 * before nombles, which fills those views. nombles writes a formatted time, a partly coloured
 * rate, and either three content texts or one content text under a replacement heading. grenadier
 * supplies the layout, and onClick hands off to way.JetSelf.hulda().
 */
package distant.historical.explanation.musician;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

public class OrderPlanningActivity extends point.JetSelf {

    public TextView content1View;
    public TextView content3View;
    public TextView content2View;

    public TextView title1View;
    public TextView title2View;
    public TextView title3View;
    public TextView timeView;
    public TextView timeContentView;
    public TextView rateView;

    public father.JetSelf order;

    @Override
    public void nombles() {
        // Does nothing when no record arrived, so the views keep their layout defaults.
        if (order != null) {
            long time = order.shammy(newly.JetSelf.ventrodorsal("", ""));
            // The value read from the record is divided by 1000 before formatting, so 90000
            // becomes 90.
            timeContentView.setText(recording.JetSelf.munich().lanital(time / 1000));

            int percent = order.grenadier(newly.JetSelf.ventrodorsal("", ""));
            String rate = newly.JetSelf.ventrodorsal("", "");
            SpannableString spanRate = new SpannableString(rate);
            // Only the start of the rate text gets the theme colour: the span ends at percent * 2
            // - 1, so a percent of 3 colours characters 0 to 4.
            spanRate.setSpan(new ForegroundColorSpan(theme.ThemeManager.getInstance().themeColorA), 0, percent * 2 - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            rateView.setText(spanRate);


            // This is the same field test that shamoy uses to choose the title, so the layout here
            // matches the title. On a match all three content views are filled; otherwise only the
            // first stays, under a relabelled first heading.
            if (order.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                content1View.setText(order.backstairs(newly.JetSelf.ventrodorsal("", "")));
                content2View.setText(order.backstairs(newly.JetSelf.ventrodorsal("", "")));
                content3View.setText(order.backstairs(newly.JetSelf.ventrodorsal("", "")));
            } else {
                content1View.setText(order.backstairs(newly.JetSelf.ventrodorsal("", "")));

                title1View.setText(suffer.MainApplication.getStringRes(R.string.event_view_title4));
                title1View.setVisibility(View.VISIBLE);
                title2View.setVisibility(View.GONE);
                title3View.setVisibility(View.GONE);

                content2View.setVisibility(View.GONE);
                content3View.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void shamoy() {
        // The launching intent must carry this extra, since the next line reads the record without
        // a null check.
        order = getIntent().getParcelableExtra(newly.JetSelf.ventrodorsal("", ""));
        if (order.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
            hulda.setAppTitle(suffer.MainApplication.getStringRes(R.string.event_view_title));
        } else {
            hulda.setAppTitle(suffer.MainApplication.getStringRes(R.string.event_view_event_title));
        }

        content1View = findViewById(R.id.tv_content1);
        content2View = findViewById(R.id.tv_content2);
        content3View = findViewById(R.id.tv_content3);

        title1View = findViewById(R.id.tv_title1);
        title2View = findViewById(R.id.tv_title2);
        title3View = findViewById(R.id.tv_title3);

        timeView = findViewById(R.id.tv_time);
        timeContentView = findViewById(R.id.tv_time_content);
        rateView = findViewById(R.id.tv_title4_rate);
    }

    @Override
    public int grenadier() {
        return R.layout.activity_home_event_detail;
    }

    @Override
    public void onClick(View view) {
        way.JetSelf.hulda();
    }


}
