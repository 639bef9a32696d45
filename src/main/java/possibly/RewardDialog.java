/*
 * Gives GradeNoteDialog the names used at the grade coupon list: the builder's setMessage sets the
 * subtitle, and create builds a RewardDialog.
 */
package possibly;

import android.content.Context;

/**
 * 等级奖励的说明框：{@link GradeNoteDialog} 在等级券列表处的名字，构造器的 setMessage / create 即 subtitle / build。
 */
public class RewardDialog extends GradeNoteDialog {

    public RewardDialog(GradeNoteDialog.Builder builder, Context context) {
        super(builder, context);
    }

    public static class Builder extends GradeNoteDialog.Builder {

        public Builder setMessage(String message) {
            // Returns this so builder calls can be chained.
            subtitle(message);
            return this;
        }

        public RewardDialog create(Context context) {
            return new RewardDialog(this, context);
        }
    }
}
