/*
 * Shows a two-option dialog. initLayout picks the layout, initView looks up the two radio buttons,
 * and initData checks and colours one of them from a stored boolean preference and connects both
 * to the listener. initData uses the button fields that initView assigns, so initView has to run
 * first or those calls hit null.
 */
package wire;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import highly.PrefStore;

import hyh.ph.bn.R;

public class ChartTypeView extends true_.BaseDialog {

    public typical.OnItemSelectListener listener;

    public RadioButton radioFirst;
    public RadioButton radioSecond;


    public ChartTypeView(Context context, typical.OnItemSelectListener listener) {
        super(context);

        this.listener = listener;
    }


    @Override
    public void initData() {
        // When the preference is missing, the default false applies, so the second button starts
        // checked and gets colour color_k.
        boolean first = PrefStore.getInstance().getBoolean(newly.StringCipher.decrypt("", ""), false);

        if(first) {
            radioFirst.setChecked(true);
            radioSecond.setChecked(false);

            radioFirst.setTextColor(getContext().getResources().getColor(R.color.color_k));
            radioSecond.setTextColor(getContext().getResources().getColor(R.color.color_b));
        }else{
            radioFirst.setChecked(false);
            radioSecond.setChecked(true);

            radioFirst.setTextColor(getContext().getResources().getColor(R.color.color_b));
            radioSecond.setTextColor(getContext().getResources().getColor(R.color.color_k));
        }

        // A tap only forwards index 0 or 1 with a null second argument. The checked state and text
        // colours set above are not updated here.
        radioFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(0, null);
            }
        });

        radioSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(1, null);
            }
        });
    }

    @Override
    public void initView(View rootView) {
        radioFirst = rootView.findViewById(R.id.rl_type_driection_0);
        radioSecond = rootView.findViewById(R.id.rl_type_driection_1);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_chart_k_main_vice;
    }
}
