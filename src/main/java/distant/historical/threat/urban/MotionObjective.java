/*
 * Shows up to four progress rows, each a title, a value text and a disabled SeekBar, for account
 * upgrade figures read from a JSONObject. onFinishInflate must run before setSeekViewData, because
 * it binds the row views that the later calls use. setSeekViewData picks which rows are visible
 * and which counts they show from its type argument. It passes each count and its total through
 * updateSeek, which sets the bar position and returns the row's text. updateSeek also records
 * isOverLimit and percent as state that callers can read afterwards.
 */
package distant.historical.threat.urban;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import especially.barrel.knock.SafetyAccompanyActivity;

import hyh.ph.bn.R;

import org.json.JSONObject;

import recognize.JetSelf;

import suffer.PrimaryPan;

/**
 * 账户升级view
 */
public class MotionObjective extends RelativeLayout implements View.OnClickListener {

    /**
     * Holds the type passed to the last setSeekViewData call; it stays 0 until then.
     */
    public int viewType = 0;

    public Activity activity;
    public View rootLayout;
    public TextView title1, title2, title3, title4;
    public TextView value1, value2, value3, value4;
    public SeekBar seek1, seek2, seek3, seek4;
    public View layout1, layout2, layout3, layout4;
    /**
     * Set by updateSeek when any bar other than seek4 reaches or passes its total.
     */
    public boolean isOverLimit = false;
    /**
     * Upgrade ratio for the first row, written by updateSeek for seek1 and then set again at the
     * end of setSeekViewData.
     */
    public double percent;

    public MotionObjective(Context context) {
        super(context);
        // The context must be an Activity, otherwise this cast throws ClassCastException; the same
        // holds for every constructor.
        activity = (Activity) context;
    }

    public MotionObjective(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }

    public MotionObjective(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, as judged by JetSelf.isFastClick.
        if (JetSelf.isFastClick()) return;
        if (v.getId() == R.id.more_view) {
            SafetyAccompanyActivity main = (SafetyAccompanyActivity) activity;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        rootLayout = findViewById(R.id.root_layout);
        title1 = (TextView) findViewById(R.id.tv_account_update_title1);
        title2 = (TextView) findViewById(R.id.tv_account_update_title2);
        title3 = (TextView) findViewById(R.id.tv_account_update_title3);
        title4 = (TextView) findViewById(R.id.tv_account_update_title4);
        value1 = (TextView) findViewById(R.id.tv_account_update_value1);
        value2 = (TextView) findViewById(R.id.tv_account_update_value2);
        value3 = (TextView) findViewById(R.id.tv_account_update_value3);
        value4 = (TextView) findViewById(R.id.tv_account_update_value4);
        seek1 = (SeekBar) findViewById(R.id.tv_account_update_seek1);
        seek2 = (SeekBar) findViewById(R.id.tv_account_update_seek2);
        seek3 = (SeekBar) findViewById(R.id.tv_account_update_seek3);
        seek4 = (SeekBar) findViewById(R.id.tv_account_update_seek4);
        // The bars only display progress, so they are disabled to stop the user dragging them; the
        // inflated layout must contain these ids, or these calls throw NullPointerException.
        seek1.setEnabled(false);
        seek2.setEnabled(false);
        seek3.setEnabled(false);
        seek4.setEnabled(false);
        layout1 = findViewById(R.id.update_layout1);
        layout2 = findViewById(R.id.update_layout2);
        layout3 = findViewById(R.id.update_layout3);
        layout4 = findViewById(R.id.update_layout4);
    }

    /**
     * 设置账户内容
     */
    public void setSeekViewData(JSONObject jsonObject, String isVIPDays, int type, int sMeber) {
        // Each total below falls back to 0 when its key is absent or JSON null, because isNull is
        // true in both cases.
        viewType = type;
        double totalPower2 = jsonObject.isNull(newly.JetSelf.decode("", "")) ? 0 : jsonObject.optDouble(newly.JetSelf.decode("", ""));
        double totalPower = jsonObject.isNull(newly.JetSelf.decode("", "")) ? 0 : jsonObject.optDouble(newly.JetSelf.decode("", ""));
        double allPower = jsonObject.isNull(newly.JetSelf.decode("", "")) ? 0 : jsonObject.optDouble(newly.JetSelf.decode("", ""));
        double upCount = 0, sCount, hCount, aCount;
        JSONObject jsonObject1;
        // Case 1 shows rows 1 and 2, case 2 shows rows 1 to 3, case 3 shows all four and case 4
        // shows row 4 only. Any other type leaves visibility and texts as they were and keeps
        // upCount at 0.
        switch (type) {
            case 1:
                // optJSONObject returns null when the nested object is absent, so that object must
                // be present or the chained optDouble throws.
                upCount = jsonObject.optJSONObject(newly.JetSelf.decode("", "")).optDouble(newly.JetSelf.decode("", ""));
                title2.setText(PrimaryPan.getString(R.string.grade_update_title6));
                value1.setText(PrimaryPan.formatString(R.string.grade_update_value1, updateSeek(seek1, upCount, totalPower)));
                // In this case row 2 shows the VIP days text with a highlight colour instead of a
                // progress bar value.
                value2.setText(PrimaryPan.formatString(R.string.grade_update_value0, isVIPDays));
                value2.setTextColor(activity.getResources().getColor(R.color.color_F3CD3F));
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.GONE);
                layout4.setVisibility(View.GONE);
                break;
            case 2:
                jsonObject1 = jsonObject.optJSONObject(newly.JetSelf.decode("", ""));
                sCount = jsonObject1.optDouble(newly.JetSelf.decode("", ""));
                upCount = jsonObject1.optDouble(newly.JetSelf.decode("", ""));
                hCount = jsonObject1.optDouble(newly.JetSelf.decode("", ""));
                value1.setText(PrimaryPan.formatString(R.string.grade_update_value2, updateSeek(seek1, upCount, totalPower)));
                // Each count is paired with its own total: the first row uses totalPower, the
                // second totalPower2 and the third allPower.
                value2.setText(PrimaryPan.formatString(R.string.grade_update_value3, updateSeek(seek2, sCount, totalPower2)));
                value3.setText(PrimaryPan.formatString(R.string.grade_update_value4, updateSeek(seek3, hCount, allPower)));
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.GONE);
                break;
            case 3:
                jsonObject1 = jsonObject.optJSONObject(newly.JetSelf.decode("", ""));
                sCount = jsonObject1.optDouble(newly.JetSelf.decode("", ""));
                upCount = jsonObject1.optDouble(newly.JetSelf.decode("", ""));
                hCount = jsonObject1.optDouble(newly.JetSelf.decode("", ""));
                aCount = jsonObject1.optDouble(newly.JetSelf.decode("", ""));
                value1.setText(PrimaryPan.formatString(R.string.grade_update_value2, updateSeek(seek1, upCount, totalPower)));
                value2.setText(PrimaryPan.formatString(R.string.grade_update_value3, updateSeek(seek2, sCount, totalPower2)));
                value3.setText(PrimaryPan.formatString(R.string.grade_update_value4, updateSeek(seek3, hCount, allPower)));
                // Row 4 measures aCount against allPower, the same total as row 3.
                value4.setText(PrimaryPan.formatString(R.string.grade_update_value4, updateSeek(seek4, aCount, allPower)));
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.VISIBLE);
                break;
            case 4:
                hCount = jsonObject.optJSONObject(newly.JetSelf.decode("", "")).optDouble(newly.JetSelf.decode("", ""));
                value4.setText(PrimaryPan.formatString(R.string.grade_update_value4, updateSeek(seek4, hCount, allPower)));
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                layout4.setVisibility(View.VISIBLE);
                break;
        }
        // This runs after updateSeek, so it replaces any percent that updateSeek stored for seek1.
        // For type 4 upCount is 0, so the ratio is taken from 0 over totalPower.
        percent = quit.JetSelf.divide(upCount, totalPower);
    }

    /**
     * 设置ratio
     */
    public final String updateSeek(SeekBar seekBar, double progress, double max) {
        // Sets the bar on a 0 to 100 scale, the SeekBar default maximum, and returns the text for
        // its row.
        String progressText;
        // A zero count or zero total, compared with isEqual at scale 2, gives an empty bar and the
        // raw count as text, so no division by zero happens.
        if (quit.JetSelf.isEqual(progress, 0, 2) || quit.JetSelf.isEqual(max, 0, 2)) {
            seekBar.setProgress(0);
            progressText = "" + progress;
        } else if (quit.JetSelf.isEqual(progress, max, 2) || quit.JetSelf.isLess(max, progress, 2)) {
            seekBar.setProgress(100);
            // seek4 is left out, so a full fourth row never marks the account as over the limit.
            if (seekBar != seek4) {
                isOverLimit = true;
            }
            progressText = newly.JetSelf.decode("",
                    "");
        } else {
            // Example: progress 3 and max 8 give p = 300, then 300 / 8 = 37.5, which is cut to 37
            // on the bar. The text is quit.JetSelf.divide(3, 8).
            int p = (int) (100.0 * progress);
            seekBar.setProgress((int) (p / max));
            progressText = "" + quit.JetSelf.divide(progress, max);
            if (seekBar == seek1) {
                // For the first row only, the ratio text is parsed back into percent.
                percent = quit.JetSelf.parseDouble(progressText);
            }
        }
        return progressText;
    }
}
