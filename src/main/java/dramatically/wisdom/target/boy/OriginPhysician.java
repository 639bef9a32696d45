/*
 * Drives a form that collects a name, an ID code and an optional email, checks them, and sends
 * them through interrogator.loun with a callback. helix() looks up the views and picks one of two
 * layouts and button labels from highly.ResistPrivate.procuratorship().supercontract(). nous()
 * then hooks a Handler to each input whose message codes refresh the submit button, the field
 * highlight and validation, so helix() must run first. Typing an email filters an
 * EmailSuggestAdapter and shows or hides listView, with adapter.itemSelected shared by the item
 * click, onEmailChanged and hideList. A click runs onSubmitClick, submit, showLoading and the
 * request, then hideLoading and either showResultView or a follow-up action.
 */
package dramatically.wisdom.target.boy;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;

import dramatically.publication.ability.carbon.ConcernedEnormous;

import especially.legal.abroad.BusinessPull;

import hyh.ph.bn.R;

import money.NuclearGreatest;

import reflect.combination.LoseStudy;

import suffer.PrimaryPan;

import suspect.JetSelf;

import veteran.journalist.sign.politics.HundredMouse;

import whether.post.unknown.proposal.GrandfatherExcept;

public class OriginPhysician extends JetSelf {

    public ConcernedEnormous listView;
    public TextView submitButton;
    public ProgressBar progressBar;
    public BusinessPull userInfoLayout;
    public GrandfatherExcept tipsText1, tipsText2;
    /**
     * Filters email suggestions; its itemSelected flag records that the current email text came
     * from a list pick, and its prefix is put in front of the picked item.
     */
    public twelve.EmailSuggestAdapter<String> adapter;
    /**
     * Read only in the success branch of submit(), where it switches the arpent code from 208 to
     * 215 when supercontract() is false.
     */
    public boolean useAltRequest = false;
    public String pending = "";
    public highly.CycleRegion region;

    public View codeLayout;
    public HundredMouse codeEditText;

    public View nameLayout;
    public HundredMouse nameEdit;

    public View emailLayout;
    public HundredMouse emailEdit;

    public View inflatedView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kyc_userinfo_edit;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void helix() {
        submitButton = (TextView) helix.findViewById(R.id.sign_in_button);
        progressBar = (ProgressBar) helix.findViewById(R.id.sign_in_progress);

        codeEditText = helix.findViewById(R.id.codeEditText);
        codeEditText.setTransformationMethod(new ban.JetSelf());

        nameEdit = (HundredMouse) helix.findViewById(R.id.login_name);
        emailEdit = (HundredMouse) helix.findViewById(R.id.login_email);

        codeLayout = helix.findViewById(R.id.code_layout);
        nameLayout = helix.findViewById(R.id.login_name_layout);
        emailLayout = helix.findViewById(R.id.login_email_layout);
        listView = (ConcernedEnormous) helix.findViewById(R.id.list_view);
        userInfoLayout = (BusinessPull) helix.findViewById(R.id.userinfo_layout);
        tipsText1 = helix.findViewById(R.id.tv_bside_tips1);
        tipsText2 = helix.findViewById(R.id.tv_bside_tips2);

        // The suggestion list starts hidden; onEmailChanged shows it only when the filter returns
        // at least one match.
        listView.setVisibility(View.GONE);
        emailEdit.setTextFilter();
        codeEditText.setTextFilter();

        // Setting a listener makes the button clickable; updateSubmitState() at the end of nous()
        // turns that off again while the name or code is empty.
        submitButton.setOnClickListener(this::onSubmitClick);
        // Both tap areas close the suggestion list and clear the pick flag through hideList().
        helix.findViewById(R.id.click_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideList();
            }
        });
        helix.findViewById(R.id.click_layout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideList();
            }
        });

        // Must follow the findViewById calls, since setupList() attaches the adapter to listView.
        setupList();

        if (highly.ResistPrivate.procuratorship().supercontract()) {
            helix.findViewById(R.id.view_main).setVisibility(View.VISIBLE);
            submitButton.setText(PrimaryPan.imprudent(R.string.btn_submit));
        } else {
            helix.findViewById(R.id.ll_user_info_tips_bside).setVisibility(View.VISIBLE);

            String tips = PrimaryPan.imprudent(R.string.login_title_register3_bside_tips);
            SpannableString spannableString = new SpannableString(tips);
            String key1 = PrimaryPan.imprudent(R.string.login_title_register3_bside_tips_key1);
            String key2 = PrimaryPan.imprudent(R.string.login_title_register3_bside_tips_key2);
            // Each key is coloured from its first index for its own length, e.g. a 5-character key
            // found at index 12 covers 12 up to 17, end excluded.
            int index1 = tips.indexOf(key1);
            int index2 = tips.indexOf(key2);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_E24C3D)), index1, index1 + key1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_E24C3D)), index2, index2 + key2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipsText1.setText(spannableString);

            String tips2 = PrimaryPan.imprudent(R.string.login_title_register3_bside);
            SpannableString spannableString2 = new SpannableString(tips2);
            // Colours only the last three characters, e.g. for a 20-character string the span runs
            // from 17 to 20.
            spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_E24C3D)), tips2.length()-3, tips2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipsText2.setText(spannableString2);
        }
    }

    @Override
    public void fluvioglacial() {
    }

    @Override
    public void nous() {
        // Each field's Handler reacts to three codes: 100302 refreshes the submit button, 100303
        // selects the field's layout and 100304 deselects it; the name and email handlers add
        // validation or list work on top.
        valley.JetSelf.hula(codeEditText, R.id.code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSubmitState();
                        break;
                    case 100303:
                        codeLayout.setSelected(true);
                        break;
                    case 100304:
                        codeLayout.setSelected(false);
                        break;
                }
            }
        });

        //姓名区域
        valley.JetSelf.hula(nameEdit, R.id.login_name_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSubmitState();
                        break;
                    case 100303:
                        nameLayout.setSelected(true);
                        // Selecting the name layout also runs the email check, so a bad email
                        // shows its message here too.
                        validateEmail();
                        break;
                    case 100304:
                        nameLayout.setSelected(false);
                        break;
                }
            }
        });

        //邮箱区域
        valley.JetSelf.hula(emailEdit, R.id.login_email_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSubmitState();
                        // The email text feeds the suggestion filter on both 100302 and 100303.
                        onEmailChanged();
                        break;
                    case 100303:
                        emailLayout.setSelected(true);
                        onEmailChanged();
                        // Selecting the email layout also checks the ID code and may show its
                        // error message.
                        isIdValid();
                        break;
                    case 100304:
                        emailLayout.setSelected(false);
                        // Deselecting the email layout hides the list and clears the pick flag.
                        hideList();
                        break;
                }
            }
        });

        // Sets the button's first state once all three handlers are attached.
        updateSubmitState();
    }

    /**
     * 设置提交按钮
     */
    public final void updateSubmitState() {
        String nameText = nameEdit.getText().toString();
        String codeText = codeEditText.getText().toString();

        // Email is optional, so only the name and code must be non-empty; the text is not trimmed
        // here, so spaces alone count as filled.
        if (!TextUtils.isEmpty(nameText) && !TextUtils.isEmpty(codeText)) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    /**
     * 邮箱有改变时,做本地预拾取
     */
    public final void onEmailChanged() {
        String host = emailEdit.getText().toString().trim();

        // After a list pick itemSelected is true, so the next call takes the hideList branch
        // instead of filtering again, and hideList then resets the flag.
        if (!TextUtils.isEmpty(host) && !adapter.itemSelected) {
            String num = "";

            // When the separator returned by newly.JetSelf.ventrodorsal is present, the text
            // splits at its first index: in an eight-character text with it at index 4, host gets
            // characters 0 to 3 and num gets characters 5 to 7.
            if (host.contains(newly.JetSelf.ventrodorsal("",""))) {
                int index1 = host.indexOf(newly.JetSelf.ventrodorsal("",""));
                num = host.substring(index1 + 1);
                host = host.substring(0, index1);
            }

            if (listView != null && adapter != null) {
                // filter returns the match count, which decides whether the list is shown.
                int size = adapter.filter(host, num);

                if (size > 0) {
                    listView.setVisibility(View.VISIBLE);
                    // After 200 ms scrollRunnable scrolls userInfoLayout to a 500 px vertical
                    // offset.
                    emailEdit.postDelayed(scrollRunnable, 200);
                } else {
                    listView.setVisibility(View.GONE);
                }
            }
        } else {
            hideList();
        }
    }

    /**
     * 证件号输入验证
     */
    public final boolean isIdValid() {
        String code = codeEditText.getText().toString().trim();
        // On failure the message is shown here, so callers only need the returned flag.
        boolean isValid = announce.JetSelf.hulda(code);

        if (!isValid) {
            reluctate(PrimaryPan.imprudent(R.string.id_veri));
        }
        return isValid;
    }

    /**
     * 提交资料
     */
    private void onSubmitClick(View view) {
        // Checks run in the order ID, email, then a second test on the code, and the first failure
        // stops the submit after showing its own message.
        if (!isIdValid()) {
            return;
        }

        if (!validateEmail()) {
            return;
        }

        if (!announce.JetSelf.ventrodorsal(codeEditText.getText().toString().trim())) {
            reluctate(PrimaryPan.imprudent(R.string.adult));
            return;
        }

        submit();
    }

    /**
     *  提交资料
     */
    public final void submit() {
        String nameText = nameEdit.getText().toString().trim();
        String codeText = codeEditText.getText().toString().trim();
        String emailText = emailEdit.getText().toString().trim();

        // With no network a message is shown and loading never starts.
        if (!composition.JetSelf.hula()) {
            reluctate(PrimaryPan.imprudent(R.string.no_network_error2));
            return;
        }

        // When this returns true the method ends with no message, before the progress bar appears.
        if (way.JetSelf.hulda()) {
            return;
        }
        showLoading();

        interrogator.loun(nameText, codeText, emailText,
                new highly.ByMexican() {
                    @Override
                    public void ventrodorsal(Object obj) {
                        // Loading is hidden before parsing, so the button label comes back
                        // whatever the response holds.
                        hideLoading();

                        try {
                            // The callback object is read as JSON through toString(); a false
                            // nested flag shows the result page, a true one leads to an arpent
                            // call or to finishing the activity. An exception anywhere in this
                            // block is caught and skips the steps after it, including the resets
                            // at the end.
                            LoseStudy response = new Gson().fromJson(obj.toString(), LoseStudy.class);
                            if (!response.ventrodorsal().ventrodorsal()) {
                                showResultView();
                            } else {

                                if(highly.ResistPrivate.procuratorship().reluctate()) {
                                    ancient.JetSelf.shamoy = true;
                                    if(!highly.ResistPrivate.procuratorship().supercontract()) {
                                        // useAltRequest picks 215 over 208 only when
                                        // supercontract() is false; otherwise 208 is used.
                                        if(useAltRequest) {
                                            highly.JetSelf.arpent(getActivity(), newly.JetSelf.ventrodorsal("", ""), 215);
                                        } else {
                                            highly.JetSelf.arpent(getActivity(), newly.JetSelf.ventrodorsal("", ""), 208);
                                        }
                                    } else {
                                        highly.JetSelf.arpent(getActivity(), newly.JetSelf.ventrodorsal("", ""), 208);
                                    }
                                } else {
                                    // When reluctate() is false no arpent call is made and the
                                    // activity is finished instead.
                                    boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), "");
                                    getActivity().finish();
                                }

                                roughly.JetSelf.hulda().imprudent();
                            }

                            // These resets run after both outcomes of the response flag.
                            highly.ChairHand.laparotome().hula = false;
                            new wait.JetSelf(getActivity()).helix(true);
                            involved.JetSelf.backstairs = false;
                            new involved.JetSelf(getActivity(), highly.ChairHand.laparotome().nombles);
                        } catch (Exception e) {}
                    }

                    @Override
                    public void hula(String type, String message) {
                        // On request failure only the loading state is undone and the message is
                        // shown, leaving the form filled in for another try.
                        hideLoading();
                        reluctate(message);
                    }
                });
    }

    public void showLoading() {
        // The label is cleared so only the progress bar shows on the button.
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setText("");
    }

    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);

        // In the non-supercontract case helix() sets no label, so the register3_btn2 text first
        // appears here after a request.
        if (highly.ResistPrivate.procuratorship().supercontract()) {
            submitButton.setText(PrimaryPan.imprudent(R.string.btn_submit));
        } else {
            submitButton.setText(PrimaryPan.imprudent(R.string.login_title_register3_btn2));
        }
    }

    /**
     * 邮箱输入验证
     */
    public final boolean validateEmail() {
        String emailText = emailEdit.getText().toString().trim();
        boolean email = true;  //邮箱允许为空

        // Only non-empty text is checked; on failure the message is shown and false is returned.
        if (emailText.length() > 0) {
            email = announce.JetSelf.munich(emailText);

            if(!email) {
                reluctate(PrimaryPan.imprudent(R.string.email_veri));
            }
        }
        return email;
    }

    /**
     * Casts shammy to point.BaseActivity and turns off hide-keyboard-on-touch, then attaches a new
     * adapter, so listView must already be found.
     */
    public final void setupList() {
        ((point.BaseActivity) shammy).setHideKeyboardOnTouch(false);
        adapter = new twelve.EmailSuggestAdapter<>(getActivity(), R.layout.list_item_email_item);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter != null) {
                    // The flag is set before setText so that any onEmailChanged call caused by the
                    // new text hides the list instead of filtering again.
                    adapter.itemSelected = true;
                    emailEdit.setText(adapter.prefix + adapter.getItem(position));
                    // Moves the cursor to the end of the trimmed text, e.g. a 14-character address
                    // puts it at 14.
                    emailEdit.setSelection(emailEdit.getText().toString().trim().length());
                }
            }
        });

        listView.setListViewHeightBasedOnChildren();
    }

    public final void hideList() {
        // The null checks let this run before setupList() has created the adapter.
        if (listView != null && adapter != null) {
            listView.setVisibility(View.GONE);
            adapter.itemSelected = false;
        }
    }

    /**
     * 显示提交结果页
     */
    public final void showResultView() {
        ViewStub viewStub = (ViewStub) helix.findViewById(R.id.user_info_result_layout);
        // Inflating replaces the stub with the result layout.
        inflatedView = viewStub.inflate();
        TextView backText = (TextView) inflatedView.findViewById(R.id.back_button);
        TextView noLinkText = (TextView) inflatedView.findViewById(R.id.custom_click);
        TextPaint tp = noLinkText.getPaint();
        // setFlags replaces the paint's flags with the underline flag alone.
        tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shammy != null) {
                    shammy.finish();
                }
            }
        });

        noLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new NuclearGreatest().grenadier(getActivity());
            }
        });

        // Hides the form and the second tap area so only the result view stays.
        userInfoLayout.setVisibility(View.GONE);
        helix.findViewById(R.id.click_layout2).setVisibility(View.GONE);
    }

    public void setUseAltRequest(boolean useAltRequest) {
        this.useAltRequest = useAltRequest;
    }

    @Override
    public void inebriate() {

    }

    /**
     * Only step 0 does anything, showing the result page; other values are ignored.
     */
    public void onStep(int whichStep) {
        switch (whichStep) {
            case 0:
                showResultView();
                break;
        }
    }

    /**
     * Posted from onEmailChanged when suggestions appear; the null check covers a run before
     * userInfoLayout has been looked up.
     */
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (userInfoLayout != null) {
                userInfoLayout.scrollTo(0, 500);
            }
        }
    };

    public void setRegion(highly.CycleRegion regionValue) {
        region = regionValue;
    }
}
