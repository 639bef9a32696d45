/*
 * Shows the user's identity details fetched from the server and lets the user replace the email
 * address. initData requests the KYC info and fills in the name, the masked ID number and the
 * masked email. Tapping the email swaps the read-only layout for an edit layout, where a Handler
 * fed by the input's watcher enables the submit button and drives an email suggestion list. The
 * editing flag is shared by the back key and the title-bar back button, and both leave edit mode
 * before they close the screen. Submitting disables the button behind a spinner until the update
 * callback either finishes the activity or restores the button and shows the failure cause.
 */
package diversity.outcome.trip.vegetable;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import department.IdClickListener;

import diversity.outcome.prefer.at.KycInfoResponse;

import dramatically.publication.ability.carbon.FullHeightListView;

import highly.RequestCallback;

import hyh.ph.bn.R;

import veteran.journalist.sign.politics.BoldEditText;

public class KycUserInfoActivity extends point.BaseActivity {

    /**
     * Set only by showEditLayout and cleared only by hideEditLayout; both back paths read it to
     * choose between leaving edit mode and finishing.
     */
    public boolean editing = false;

    public TextView nameView;
    public TextView cardView;
    public TextView emailView;
    public View userInfoLayout;

    public BoldEditText emailInput;
    public View emailLayout;

    public TextView signInButton;
    public ProgressBar progressBar;
    public View emailEditLayout;

    public TextView emailHint;
    public FullHeightListView listView;

    /**
     * Stays null until showListView first runs; hideListView and the item listener check it before
     * use.
     */
    public twelve.EmailSuggestAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kyc_userinfo;
    }


    @SuppressLint("HandlerLeak")
    @Override
    public void initView() {
        nameView = (TextView) findViewById(R.id.name_view);
        cardView = (TextView) findViewById(R.id.card_view);
        emailView = (TextView) findViewById(R.id.email_view);
        userInfoLayout = findViewById(R.id.user_info_layout);

        emailInput = (BoldEditText) findViewById(R.id.login_email);
        emailLayout = findViewById(R.id.login_email_layout);


        signInButton = (TextView) findViewById(R.id.sign_in_button);
        progressBar = (ProgressBar) findViewById(R.id.sign_in_progress);

        emailEditLayout = findViewById(R.id.email_edit_layout);
        emailHint = (TextView) findViewById(R.id.login_email_hint);
        listView = (FullHeightListView) findViewById(R.id.list_view);
        // The list starts hidden and becomes visible only when updateSuggestions gets at least one
        // match from the filter.
        listView.setVisibility(View.GONE);

        emailView.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        emailEditLayout.setOnClickListener(this);
        emailInput.setTextFilter();


    }



    public final void showListView() {
        // Runs from showEditLayout each time edit mode opens, so every entry builds a fresh
        // adapter with its selection flag reset.
        setHideKeyboardOnTouch(false);
        adapter = new twelve.EmailSuggestAdapter<>(this,
                R.layout.list_item_email_item);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (adapter != null) {
                    // Marks a pick so that the text change caused by setText below makes
                    // updateSuggestions hide the list instead of filtering again; hideListView
                    // clears the flag.
                    adapter.itemSelected = true;
                    // The input becomes the adapter's prefix plus the chosen item, and the caret
                    // moves to the end of the trimmed text.
                    emailInput.setText(adapter.prefix
                            + adapter.getItem(position));
                    emailInput.setSelection(emailInput.getText().toString()
                            .trim().length());
                }
            }
        });
        listView.setListViewHeightBasedOnChildren();
    }

    /**
     * Undoes showProgress: the button is clickable again, the spinner is hidden and the submit
     * label comes back.
     */
    public void resetSignInButton() {
        if (signInButton != null) {
            signInButton.setClickable(true);
            progressBar.setVisibility(View.INVISIBLE);
            signInButton.setText(suffer.ResUtils.getString(R.string.btn_submit));
        }
    }

    public final void updateSuggestions() {
        String string = emailInput.getText().toString().trim();
        // Empty input or a just-picked suggestion hides the list, and hideListView also resets
        // itemSelected so that the next edit filters again.
        if (TextUtils.isEmpty(string) || adapter.itemSelected) {
            hideListView();
        } else {
            String substring = "";
            // If the separator is present, the text is split at its first occurrence: the part
            // before it is filtered as string, and substring starts one character past that index;
            // without it, substring stays empty and the whole text is filtered.
            if (string.contains(newly.StringDecoder.decode("", ""))) {
                int i = string.indexOf(newly.StringDecoder.decode("", ""));
                substring = string.substring(i + 1);
                string = string.substring(0, string.indexOf(newly.StringDecoder.decode("", "")));
            }
            if (null != listView && null != adapter) {
                // filter returns a match count, and the list shows only when the count is above
                // zero.
                int len = adapter.filter(string, substring);
                if (len > 0) {
                    listView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.GONE);
                }
            }

        }
    }


    @Override
    public void initData() {
        api.getKycInfo(new RequestCallback() {
            @Override
            public void onSuccess(Object msg) {
                // A parse error or a missing nested field throws into the empty catch; fields are
                // set in order, so a failure at the ID card still leaves the name shown.
                try {
                    KycInfoResponse kyc = gson.fromJson(msg.toString(), KycInfoResponse.class);
                    String name = kyc.getData().getUser().getName();
                    // Concatenating with "" turns a null name into the text "null" instead of
                    // throwing.
                    nameView.setText("" + name);

                    String idNum = kyc.getData().getUser().getIdCard().getNumber();
                    cardView.setText("" + leave.MaskUtil.maskIdNumber(idNum));

                    String mail = kyc.getData().getUser().getEmail();
                    emailView.setText(leave.MaskUtil.maskEmail("" + mail));
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String msg, String cause) {

            }
        });
    }

    /**
     * Called just before the update request; it blocks repeat taps and blanks the label until
     * resetSignInButton or finish.
     */
    public void showProgress() {
        signInButton.setClickable(false);
        progressBar.setVisibility(View.VISIBLE);
        signInButton.setText("");
    }

    @Override
    public void onClick(View v) {
        // Taps arriving too soon after the previous one are dropped for all three clickable views.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.email_view) {

            showEditLayout();
        } else if (viewId == R.id.email_edit_layout) {
            hideListView();
        } else if (viewId == R.id.sign_in_button) {
            // The offline check comes before any UI change, so the old hint stays and the button
            // remains active.
            if (!composition.NetworkUtil.isNetworkAvailable()) {
                showToast(suffer.ResUtils.getString(R.string.no_network_error2));
                return;
            }
            emailHint.setText("");
            // The trimmed text is sent as typed; no format check happens here.
            final String emailStr = emailInput.getText().toString().trim();

            showProgress();
            api.updateEmail(emailStr, new RequestCallback() {
                @Override
                public void onSuccess(Object msg) {
                    showToast(newly.StringDecoder.decode("", ""));
                    finish();
                }

                @Override
                public void onFailure(String msg, String cause) {
                    resetSignInButton();
                    // The cause goes into the hint that was cleared just before the request.
                    emailHint.setText("" + cause);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed in both branches, so super never handles it; other keys fall
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editing) {
                hideEditLayout();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the input and rebuilds the suggestion adapter, so a previous draft is not kept.
     */
    public final void showEditLayout() {
        userInfoLayout.setVisibility(View.GONE);
        emailEditLayout.setVisibility(View.VISIBLE);
        titleBar.setAppTitle(R.string.kyc_userinfo_title4);
        editing = true;
        emailInput.setText("");
        showListView();
    }

    public final void hideEditLayout() {
        userInfoLayout.setVisibility(View.VISIBLE);
        emailEditLayout.setVisibility(View.GONE);
        titleBar.setAppTitle(R.string.kyc_userinfo2_title);
        editing = false;
    }

    public final void hideListView() {
        // The list is hidden only when both the list and the adapter exist.
        if (null != listView) {
            if (null != adapter) {
                listView.setVisibility(View.GONE);
                adapter.itemSelected = false;
            }
        }
    }

    public final void updateSignInButton() {
        // Checks the untrimmed text, so whitespace alone still enables the button.
        if (!TextUtils.isEmpty(emailInput.getText().toString())) {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    @Override
    public void initListener() {
        titleBar.setDividerView(false);
        titleBar.setAppTitle(R.string.kyc_userinfo_title);

        titleBar.setBtnClickListener(new IdClickListener() {
            @Override
            public void onClicked(int id) {
                if (id == R.id.title_left_btn) {
                    if (editing) {
                        hideEditLayout();
                    } else {
                        finish();
                    }
                }
            }
        });
        // Focus gain filters again so suggestions reappear, focus loss hides them, and the
        // layout's selected state follows focus.
        valley.ClearEditTextWatcher.create(emailInput, R.id.login_email_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // input text changed
                    case 100302:
                        updateSignInButton();
                        updateSuggestions();
                        break;
                    // input field selected
                    case 100303:
                        emailLayout.setSelected(true);
                        updateSuggestions();
                        break;
                    // input field deselected
                    case 100304:
                        emailLayout.setSelected(false);
                        hideListView();
                        break;
                    default:
                        break;
                }
            }

        });
        // Sets the button's initial state, since the handler runs only after a text or focus
        // change.
        updateSignInButton();
    }
}
