/*
 * Runs a multiple-choice risk questionnaire. initData shows a loading indicator and calls
 * loadData, whose callback parses each record into a title and a list of option maps, then opens
 * question 0 through goToQuestion. goToQuestion rebuilds the option rows for currentIndex and
 * stores a tapped option's score in selectOption. On any question but the last, a tap advances
 * after 100 ms; on the last, it enables the submit button. onClick steps back, or sums
 * selectOption into one score, hands it to PageRouter and finishes. title, allQuestions and
 * selectOption stay index-aligned, so goToQuestion must not run before loadData succeeds.
 */
package dramatically.dependent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import highly.RequestCallback;
import highly.UserSession;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import suffer.ResUtils;

/**
 *风险评估问卷
 */
public class RiskAssessmentActivity extends point.BaseActivity {

    public String value = newly.StringCodec.decode("","");

    public TextView tv_risk_current;//当前题目序号
    public TextView tv_risk_all_num;//题目总数
    public TextView tv_risk_title;//问题标题
    public LinearLayout ll_risk_summary;//选项存放layout
    public TextView tv_risk_pre_translation;//上一题
    public TextView tv_risk_next;//提交
    public ArrayList<String> title = new ArrayList<>();//标题数组（所有条题目）
    public ArrayList<List<HashMap<String, String>>> allQuestions = new ArrayList<>();//所有问题
    /**
     * Holds one stored score per question, indexed like title; it is allocated in the load
     * callback, so it stays null until the first successful load, and both the previous and submit
     * paths of onClick read it.
     */
    public int selectOption[];//选择列表
    /**
     * Index of the question on screen; goToQuestion sets it and the click handlers read it to
     * choose between previous, advance and last-question behavior.
     */
    public int currentIndex = 0;

    /**
     * 发起加载数据请求
     */
    public final void loadData() {
        // Reads an integer id from the logged-in user's info and passes it, with the other fixed
        // arguments, to the question loader.
        int plId = UserSession.getInstance().userInfo.optInt(newly.StringCodec.decode("",""));
        new virus.RiskLoader().loadQuestions(this, plId, 10, 0L, "", new RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                finish();
            }

            @Override
            public void onSuccess(Object o) {
                hideLoading();
                // Any parse problem, such as a missing field, an option entry without a second
                // part or a non-record element, is caught below and simply closes the screen.
                try {
                    demonstration.RecordList tmp_json = (demonstration.RecordList) o;

                    //初始化选择项列表
                    selectOption = new int[tmp_json.size()];

                    title.clear();
                    allQuestions.clear();

                    //加载所有题目
                    for (int i = 0; i < tmp_json.size(); i++) {

                        String tmp_title = tmp_json.get(i).getString(newly.StringCodec.decode("",""));
                        title.add(tmp_title);

                        //默认选项
                        selectOption[i] = 0;

                        // Each record carries all its options in one string: it is split into
                        // option entries, and each entry is split again into a label (part 0) and
                        // a score (part 1).
                        String[] optionStringArray =
                                tmp_json.get(i).getString(newly.StringCodec.decode("","")).split(newly.StringCodec.decode("",""));
                        List<HashMap<String, String>> options = new ArrayList<>();

                        //选项
                        for (int t = 0; t < optionStringArray.length; t++) {
                            HashMap<String, String> tmp_option = new HashMap<>(2);
                            // An entry without a second part throws ArrayIndexOutOfBoundsException
                            // on the score line below, which the outer catch turns into finish().
                            String option = optionStringArray[t].split(newly.StringCodec.decode("",""))[0];
                            String score =
                                    optionStringArray[t].split(newly.StringCodec.decode("",""))[1];

                            tmp_option.put(newly.StringCodec.decode("",""), option);
                            tmp_option.put(newly.StringCodec.decode("",""), score);

                            options.add(tmp_option);
                        }

                        // Adding at position i keeps allQuestions aligned with title and
                        // selectOption, since both lists were cleared above.
                        allQuestions.add(i, options);
                    }

                    // The first question is shown only after every list is filled, because
                    // goToQuestion indexes into all of them.
                    goToQuestion(0);
                } catch (Exception e) {
                    finish();
                }

            }
        });
    }

    /**
     *  跳转问题
     * @param index
     */
    public final void goToQuestion(int index) {

        // Submit is hidden first and reappears only for the last question below, so it is never
        // visible mid-questionnaire.
        currentIndex = index;
        tv_risk_next.setVisibility(View.GONE);

        if (currentIndex == 0) {
            tv_risk_pre_translation.setVisibility(View.GONE);
        } else {
            tv_risk_pre_translation.setVisibility(View.VISIBLE);
        }

        // On the last question submit is shown but disabled with the greyed background until an
        // option is tapped; with 10 questions this happens at currentIndex 9.
        if (currentIndex == title.size() - 1) {
            tv_risk_next.setVisibility(View.VISIBLE);
            tv_risk_next.setClickable(false);
            tv_risk_next.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }

        // The counter is 1-based: currentIndex 0 displays as 1.
        tv_risk_current.setText("" + (currentIndex + 1));
        tv_risk_all_num.setText(newly.StringCodec.decode("","") + title .size());
        tv_risk_title.setText("" + title.get(currentIndex));

        //清空选项layout
        ll_risk_summary.removeAllViews();

        /** 问题选项 **/
        for (int i = 0; i < allQuestions.get(currentIndex).size(); i++) {
            // Each option row is inflated fresh and appended in option order, so the child at
            // position m is option m, which the last-question handler relies on through
            // getChildAt(m).
            final LinearLayout summary_item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_risk_assessment, null);
            final TextView tv_summary_item = (TextView) summary_item.findViewById(R.id.tv_risk_summary_item);
            //选项标题
            tv_summary_item.setText(allQuestions.get(currentIndex).get(i).get(newly.StringCodec.decode("","")));

            /** 选择历史 **/
            if (selectOption[index]
                    == Integer.valueOf(allQuestions.get(currentIndex).get(i).get(newly.StringCodec.decode("","")))) {

                // The highlight is chosen by comparing the stored score with this option's score,
                // not by position: right after loading every stored value is 0, so an option whose
                // score is 0 starts highlighted.
                tv_summary_item.
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
                tv_summary_item.setBackgroundResource(R.color.color_F5F7FC);

            } else {
                tv_summary_item
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
                tv_summary_item.setBackgroundResource(R.color.color_e);
            }

            ll_risk_summary.addView(summary_item);

            // A final copy of the loop index, so the listener knows which option it belongs to.
            final int itemIndex = i;
            tv_summary_item.
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try {

                                //防止多次点击
                                if (recognize.ClickHelper.isFastClick()) return;

                                // Stores the option's score, not its position; this is the value
                                // summed on submit.
                                selectOption[index] = Integer.valueOf(allQuestions.get(currentIndex)
                                        .get(itemIndex).get(newly.StringCodec.decode("","")));

                                //最后一题
                                if (currentIndex == title.size() - 1) {
                                    // 单选项, remove other selection
                                    for (int m = 0; m < allQuestions.get(currentIndex).size(); m++) {
                                        // The last question has no auto-advance, so every row is
                                        // reset to the unchecked look before the tapped one is
                                        // marked, leaving one visible choice.
                                        View summaryItem = ll_risk_summary.getChildAt(m);
                                        TextView tv_summary_item2 =
                                                (TextView) summaryItem
                                                        .findViewById(R.id.tv_risk_summary_item);
                                        tv_summary_item2.setCompoundDrawablesWithIntrinsicBounds
                                                (R.drawable.theme_radio, 0, 0, 0);
                                        ll_risk_summary.getChildAt(m).findViewById(R.id.tv_risk_summary_item).setBackgroundResource(R.color.color_e);
                                    }

                                    tv_summary_item
                                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
                                    tv_summary_item.setBackgroundResource(R.color.color_F5F7FC);

                                    //启用提交试卷
                                    tv_risk_next.setClickable(true);
                                    // Submit becomes clickable only once some option on the last
                                    // question has been tapped.
                                    tv_risk_next.setBackgroundResource(R.drawable.common_big_btn_bg);
                                } else {
                                    tv_summary_item.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
                                    tv_summary_item.setBackgroundResource(R.color.color_F5F7FC);
                                    // Other questions mark the tap and move on after 100 ms,
                                    // letting the checked state show briefly before goToQuestion
                                    // rebuilds the rows.
                                    tv_summary_item.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                goToQuestion(currentIndex + 1);
                                            } catch (Exception e) {

                                            }
                                        }
                                    }, 100);

                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_risk_assessment;
    }

    @Override
    public void initView() {
        titleBar.setAppTitle(ResUtils.getString(R.string.risk_assessment));
        //顶部标题栏
        tv_risk_current = (TextView) findViewById(R.id.tv_risk_current);
        tv_risk_all_num = (TextView) findViewById(R.id.tv_risk_all_num);
        tv_risk_title = (TextView) findViewById(R.id.tv_risk_title);
        ll_risk_summary = (LinearLayout) findViewById(R.id.ll_risk_summary);
        tv_risk_pre_translation = (TextView) findViewById(R.id.tv_risk_pre_translation);
        // The submit view uses the id sign_in_button, which onClick matches for its submit branch.
        tv_risk_next = (TextView) findViewById(R.id.sign_in_button);

        tv_risk_pre_translation.setOnClickListener(this);
        tv_risk_next.setOnClickListener(this);

        titleBar.setBtnClickListener(new department.OnTitleClickListener() {
            @Override
            public void onTitleClick(int viewId) {
                if (viewId == R.id.title_left_btn) {

                    // Leaving through the title bar's left button notifies PageRouter that the
                    // assessment was closed, then finishes.
                    highly.PageRouter.notifyRiskAssessmentClosed(RiskAssessmentActivity.this, true);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        //防止重复点击
        if (recognize.ClickHelper.isFastClick()) return;

        //上一题
        if (v.getId() == R.id.tv_risk_pre_translation) {
            // Going back sets the score of the question being left to -1, so when it is shown
            // again no option matches it (unless an option scores -1).
            selectOption[currentIndex] = -1;
            goToQuestion(currentIndex - 1);
        }
        //提交试卷
        else if (v.getId() == R.id.sign_in_button) {
            //统计分数
            int tmp_score = 0;
            // Sums every stored score; answers scoring 2, 3 and 5 give 10.
            for(int i=0;i<selectOption.length;i++){
                tmp_score = tmp_score + selectOption[i];
            }
            //返回结果
            highly.PageRouter.submitRiskScore(RiskAssessmentActivity.this,tmp_score);
            finish();
        }
    }

    @Override
    public void initData() {
        // Auto-loading is switched off before the manual load started here; the loading indicator
        // stays until either load callback hides it.
        setAutoLoad(false);
        showLoading();
        try{
            loadData();
        }catch (Exception e){

        }
    }
}
