/*
 * Shows a screen whose description is built from a feedback string passed in through the fragment
 * arguments. newInstance stores the string, onCreate reads it back into feedback, and initView
 * formats it into the description and wires the back and kf5 controls. The back control finishes
 * the host activity; either kf5 control hands the activity to SettingsActionHandler and then
 * finishes it.
 */
package german;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

import money.SettingsActionHandler;

import monitor.BaseFragment;

public class DepositErrorFragment extends BaseFragment implements View.OnClickListener {

    public ImageView backButton;
    public ImageView kf5Icon;
    public TextView kf5Text;
    public TextView descriptionView;
    public TextView subView;
    /**
     * Stays empty when there are no arguments; Bundle.getString gives null when the key is absent.
     */
    public String feedback = "";

    public static DepositErrorFragment newInstance(String feedback) {
        DepositErrorFragment fragment = new DepositErrorFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate, or onCreate reads null.
        args.putString(newly.StringCipher.decode("", ""), feedback);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        kf5Icon = (ImageView) rootView.findViewById(R.id.iv_kf5);
        kf5Text = (TextView) rootView.findViewById(R.id.tv_kf5);
        subView = (TextView) rootView.findViewById(R.id.tv_sub);
        descriptionView = (TextView) rootView.findViewById(R.id.tv_desc);
        // The resource text is parsed as HTML, so its markup renders as styling.
        subView.setText(Html.fromHtml(suffer.ResUtils.getString(R.string.deposit_feedback_sub)));
        descriptionView.setText(String.format(newly.StringCipher.decode("", ""), feedback));
        backButton.setOnClickListener(this);
        kf5Icon.setOnClickListener(this);
        kf5Text.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deposit_error;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.iv_kf5 || view.getId() == R.id.tv_kf5) {
            //启动客服
            new SettingsActionHandler().requestPermissionsAndOpen(getActivity());
            // Finishing runs right after the handler call returns, for both the icon and the text.
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            feedback = getArguments().getString(newly.StringCipher.decode("", ""));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
