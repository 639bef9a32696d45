/*
 * Shows a dialog asking why a deposit went wrong. It has two top-level radio rows and, under the
 * second, a list of reasons loaded from remote configuration plus one final free-text reason.
 * initView finds the views and builds options, then onCreate wires the list adapter and draws the
 * radio state, so options and optionsList must already exist when setupOptionsList runs. Clicks
 * and input focus keep selectedOption and the adapter's selected position in step, and submit
 * turns that pair into one string for the listener.
 */
package shade;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import highly.RemoteConfig;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import suffer.ResUtils;

/**
 * 入金反馈对话框
 */
public class DepositFeedbackDialog extends true_.BaseDialog implements View.OnClickListener {

    // UI控件
    public ImageView closeButton;
    public RecyclerView optionsList;
    public EditText inputEdit;
    public TextView submitButton;
    public TextView subtitleView;

    public ImageView radio1Image;
    public ImageView radio2Image;
    public LinearLayout radio1Row;
    public LinearLayout radio2Row;
    public TextView finishView;
    public TextView cancelView;

    // 数据
    public List<String> options;
    /**
     * Holds the reason list's selection; its selected position is read on submit to choose the
     * reason text.
     */
    public get.RadioAdapter adapter;
    public int selectedOption = 0; // 0: radio1, 1: radio2
    public FeedbackListener listener;
    public Context context;

    public interface FeedbackListener {
        void onSubmit(String feedback);
    }

    public DepositFeedbackDialog(Context context, FeedbackListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void initLayoutId() {
        layoutId = R.layout.dialog_deposit_feed_back;
    }

    @Override
    public void initView(View rootView) {
        // 初始化UI控件

        closeButton = rootView.findViewById(R.id.iv_close);
        optionsList = rootView.findViewById(R.id.rv_feedback);
        inputEdit = rootView.findViewById(R.id.et_input);
        submitButton = rootView.findViewById(R.id.tv_submit);
        subtitleView = rootView.findViewById(R.id.tv_sub);
        radio1Image = rootView.findViewById(R.id.iv_radio1);
        radio2Image = rootView.findViewById(R.id.iv_radio2);
        radio1Row = rootView.findViewById(R.id.ll_radio1);
        radio2Row = rootView.findViewById(R.id.ll_radio2);
        finishView = rootView.findViewById(R.id.tv_finish);
        cancelView = rootView.findViewById(R.id.tv_cancel);


        // The subtitle resource is parsed as HTML, so markup in the string is rendered rather than
        // shown literally.
        subtitleView.setText(Html.fromHtml(ResUtils.getString(R.string.deposit_feedback_sub)));

        options = new ArrayList<>();


        try {

            // Button labels and the reason list come from one object in the remote config. If that
            // object is absent, the call on payJson throws, the catch leaves the labels as laid
            // out, and options holds only the item appended below.
            JSONObject payJson = RemoteConfig.getInstance().configJson.optJSONObject(
                    newly.StringDecoder.decode("", ""));
            finishView.setText(payJson.optString(newly.StringDecoder.decode("", "")));
            cancelView.setText(payJson.optString(newly.StringDecoder.decode("", "")));
            JSONArray jsonArray = payJson.optJSONArray(newly.StringDecoder.decode("", ""));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    options.add(jsonArray.optString(i));
                }
            }
        } catch (Exception e) {
        }
        // The locally defined last option is always appended after the remote ones, and its index,
        // options.size() - 1, is what marks the free-text choice elsewhere.
        options.add(ResUtils.getString(R.string.deposit_feedback_dec_5));


        // 设置点击事件监听器
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        radio1Row.setOnClickListener(this);
        radio2Row.setOnClickListener(this);
        inputEdit.setOnClickListener(this);
        inputEdit.setOnFocusChangeListener((view, hasFocus) -> onInputFocusChanged(view, hasFocus));
    }


    /**
     * 处理输入框焦点变化
     */
    private void onInputFocusChanged(View view, boolean hasFocus) {
        // 输入框焦点变化时选择第二个选项及最后一项
        selectedOption = 1;
        updateRadioImages();
        adapter.setSelectedPosition(options.size() - 1);
    }

    /**
     * 处理选项列表项点击事件
     */
    private void onRadioSelected(corporation.JetSelf holder, View view, int position) {
        // 选择第二个选项
        selectedOption = 1;
        updateRadioImages();
    }

    /**
     * 初始化选项列表
     */
    public final void setupOptionsList() {
        optionsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new get.RadioAdapter(context, options);
        optionsList.setAdapter(adapter);

        // 设置列表点击监听器
        adapter.setOnItemClickListener((holder, view, position) -> onRadioSelected(holder, view, position));
    }

    @Override
    public void onClick(View v) {
        // 防重复点击
        if (recognize.ClickHelper.isFastClick()) return;

        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            dismiss();
        } else if (viewId == R.id.tv_submit) {
            // Submit builds the text from the two selections. With three remote reasons options
            // has four entries, so position 3 sends the typed input, while position 1 sends the
            // second radio's text, a decoded separator and options.get(1). The dialog is not
            // dismissed here.
            if (selectedOption == 0) {
                listener.onSubmit(ResUtils.getString(R.string.deposit_feedback_radio_1));
            } else {
                if (adapter.getSelectedPosition() == options.size() - 1) {
                    listener.onSubmit(inputEdit.getText().toString());
                } else {
                    listener.onSubmit(ResUtils.getString(R.string.deposit_feedback_radio_2) + newly.StringDecoder.decode("", "") + options.get(adapter.getSelectedPosition()));
                }
            }
        } else if (viewId == R.id.et_input) {
            selectedOption = 1;
            updateRadioImages();
            adapter.setSelectedPosition(options.size() - 1);
        } else if (viewId == R.id.ll_radio1) {
            // Choosing the first row clears the list selection with -1, so no reason stays
            // highlighted under the unselected row.
            selectedOption = 0;
            updateRadioImages();
            adapter.setSelectedPosition(-1);
        } else if (viewId == R.id.ll_radio2) {
            // Choosing the second row preselects the first reason. If the remote list was empty,
            // index 0 is also the last index, so the second row then stands for the free-text
            // input.
            selectedOption = 1;
            updateRadioImages();
            adapter.setSelectedPosition(0);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Builds the list before drawing the radio images, so the adapter exists before any click
        // or focus handler can call it.
        setupOptionsList();
        updateRadioImages();
    }


    /**
     * 更新单选框图片
     */
    public final void updateRadioImages() {
        if (selectedOption == 0) {
            radio1Image.setImageResource(R.mipmap.a_icon_selected);
            radio2Image.setImageResource(R.mipmap.a_icon_unselected);
        } else {
            radio1Image.setImageResource(R.mipmap.a_icon_unselected);
            radio2Image.setImageResource(R.mipmap.a_icon_selected);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
