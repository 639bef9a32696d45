/*
 * Adds nothing to LaboratoryVote; warning mode still has to be switched on with setIsWarnEdittext.
 */
package consciousness.poetry.confident.summer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 预警的数字输入框（{@link LaboratoryVote}）在百分比预警处的名字。
 */
public class StepperInputView extends LaboratoryVote {

    public StepperInputView(Context context) {
        super(context);
    }

    public StepperInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
