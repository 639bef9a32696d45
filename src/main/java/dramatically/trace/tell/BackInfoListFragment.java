/*
 * Lists the user's bank accounts as cards and lets the user add one or pick one, passing the
 * chosen slot number to a BankSlotListener. initData starts a background load of the bank logo
 * table from an asset file into bankImages. loadBanks fetches the accounts through an ApiClient,
 * keeps part of the raw JSON in bankJson, builds the list to show and hands it to showBanks, which
 * inflates one card per account and sets bankCount. refreshAddButton hides the add button once
 * three accounts exist. showNoMessage swaps the list for a retry view that calls loadBanks again
 * with the stored session.
 */
package dramatically.trace.tell;

import ancient.ApiClient;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import distant.plate.everyday.dependent.BankInfoResponse;

import app.ui.main.widget.BankCardView;

import dramatically.apparent.authority.congressional.BankImage;

import especially.barrel.afternoon.NoDataView;
import especially.legal.abroad.TopAwareScrollView;

import fund.EventCallback;

import highly.AppTexts;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import monitor.BaseFragment;

import org.json.JSONObject;

public class BackInfoListFragment extends BaseFragment {

    /**
     * Scroll container for the list; it is shown on a successful load and hidden by showNoMessage.
     */
    public TopAwareScrollView userInfoLayout;
    /**
     * Receives slot numbers: bankCount + 1 from the add button, or a tapped card's index.
     */
    public highly.BankSlotListener callback;
    /**
     * The ApiClient last passed to loadBanks, reused by the retry button and by event-driven
     * reloads; it stays null until loadBanks first runs.
     */
    public ApiClient session;
    public LinearLayout listLayout;
    public NoDataView noMessageLayout;
    /**
     * Logo table filled off the calling thread by loadImages; it stays null until that task
     * finishes, or if reading or parsing fails.
     */
    public ArrayList<BankImage> bankImages;
    /**
     * Number of cards last shown. A load that yields no entries skips showBanks and leaves the
     * previous count in place.
     */
    public int bankCount = 0;
    public View addButton;
    /**
     * The nested object from the last successful response; bankDescription looks up per-index
     * state text in it.
     */
    public JSONObject bankJson;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kyc_userinfo_backinfo_list;
    }

    public void setCallback(highly.BankSlotListener callback) {
        this.callback = callback;
    }


    /**
     * Parses the asset file's JSON array into BankImage objects with Gson. Any exception from
     * reading or parsing returns null instead of propagating.
     */
    public static ArrayList<BankImage> loadBankImages(Context context) {
        try {
            Gson gson = new Gson();
            ArrayList<BankImage> bankImages = gson.fromJson(encourage.son.pepper.vs.FileStore.read(nervous.AssetFiles.bankList), new TypeToken<List<BankImage>>() {}.getType());
            return bankImages;
        } catch (Exception e) {
            return null;
        }
    }

    public void loadImages() {
        // The read and parse run on the TaskExecutor, and the result is stored straight into the
        // field when done.
        face.TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                BackInfoListFragment.this.bankImages = BackInfoListFragment.loadBankImages(suffer.ResUtils.getContext());
            }
        });
    }

    @Override
    public void initData() {
        // Only the logo load starts here; account data arrives when a caller invokes loadBanks.
        loadImages();
    }

    @Override
    public void initView() {
        listLayout = (LinearLayout) rootView.findViewById(R.id.backinfo_list_layout);
        userInfoLayout = (TopAwareScrollView) rootView.findViewById(R.id.userinfo_layout);
        addButton = rootView.findViewById(R.id.backinfo_add);
        noMessageLayout = (NoDataView) rootView.findViewById(R.id.noMessageLayout);
        // The add button offers the next free slot: with two cards shown, the listener gets 3.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSlotSelected(bankCount + 1);
                }
            }
        });
    }

    // At most three bank accounts can be added
    public final void refreshAddButton() {
        // With bankCount 0, 1 or 2 the button stays visible; at 3 or more it is removed from
        // layout with GONE.
        if (bankCount < 3) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }
    }

    public final void showNoMessage() {
        // Both views are null-checked, so this can run before initView has looked them up.
        if (noMessageLayout != null) {
            noMessageLayout.setVisibility(View.VISIBLE);
            // The retry button reloads through the session stored by the last loadBanks call.
            noMessageLayout.setBtn(AppTexts.getInstance().retryText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadBanks(session);
                }
            });
        }
        if (userInfoLayout != null) {
            userInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
        // On each Bundle event under the decoded key, banks reload only while the retry view is
        // visible, so a list that loaded fine is not fetched again.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void onEvent(Bundle params) {
                try {
                    if (noMessageLayout != null && noMessageLayout.getVisibility() == View.VISIBLE) {
                        loadBanks(session);
                    }
                } catch (Exception e) {
                    // Failures during the reload are printed and swallowed, so the event stream is
                    // not broken.
                    e.printStackTrace();
                }
            }
        }));
    }

    // Extra state text for a bank entry, or null when none applies
    public final String bankDescription(BankInfoResponse.DataBean.BankListBean bankListBean) {
        // Only entries whose status equals the decoded value get extra text; the others get null.
        // Before any successful load bankJson is null, which also gives null.
        if (!newly.StringDecoder.decode("", "").equals(bankListBean.getStatus())) {
            return null;
        }
        if (bankJson == null) {
            return null;
        }
        try {
            // Both keys are formatted from the entry's index with an English locale, so the digits
            // are ASCII whatever the device language.
            String bankingKey = String.format(Locale.ENGLISH, newly.StringDecoder.decode("", ""), bankListBean.getIndex());
            String cardKey = String.format(Locale.ENGLISH, newly.StringDecoder.decode("", ""), bankListBean.getIndex());
            // Text is built only when the banking key holds a non-null value. If the card key is
            // missing, getJSONObject throws, and the catch below turns that into null.
            if (!bankJson.isNull(bankingKey)) {
                JSONObject bankObj = bankJson.getJSONObject(bankingKey);
                JSONObject cardObj = bankJson.getJSONObject(cardKey);
                // The card message exists only when the card object's field matches the decoded
                // value. The banking message, when its own field matches, takes precedence;
                // otherwise the card message, possibly null, is returned.
                String message = newly.StringDecoder.decode("", "").equals(cardObj.optString(newly.StringDecoder.decode("", "")))
                        ? String.format(Locale.ENGLISH, suffer.ResUtils.getString(R.string.bank_card) + newly.StringDecoder.decode("", ""), cardObj.optString(newly.StringDecoder.decode("", "")))
                        : null;
                return newly.StringDecoder.decode("", "").equals(bankObj.optString(newly.StringDecoder.decode("", "")))
                        ? String.format(Locale.ENGLISH, suffer.ResUtils.getString(R.string.internet_banking) + newly.StringDecoder.decode("", ""), bankObj.optString(newly.StringDecoder.decode("", "")))
                        : message;
            }
        } catch (Exception e) {
        }
        // Also reached when the banking key is absent or null, or when any lookup throws.
        return null;
    }

    public void loadBanks(ApiClient api) {
        // The client is kept so later retries and event reloads can reuse it.
        this.session = api;
        api.fetchBankList(new highly.RequestCallback() {
            @Override
            public void onSuccess(Object msg) {
                try {
                    // The list is shown and the retry view hidden before parsing. If parsing then
                    // throws, showNoMessage reverses both.
                    userInfoLayout.setVisibility(View.VISIBLE);
                    noMessageLayout.setVisibility(View.GONE);
                    // The response is read twice: as a raw JSONObject to keep the nested part in
                    // bankJson, and through Gson into BankInfoResponse.
                    JSONObject result = new JSONObject(msg.toString()).getJSONObject(newly.StringDecoder.decode("", ""));
                    bankJson = result.getJSONObject(newly.StringDecoder.decode("", ""));
                    BankInfoResponse base = cancer.ApiClient.gson.fromJson(msg.toString(), BankInfoResponse.class);
                    List<BankInfoResponse.DataBean.BankListBean> banks = base.getData().getBankList();
                    List<BankInfoResponse.DataBean.BankListBean> bankList = new ArrayList<>();
                    for (int i = 0; i < banks.size(); i++) {
                        BankInfoResponse.DataBean.BankListBean bankListBean = banks.get(i);
                        // Entries with another status are kept when they have an account number.
                        // Entries with the decoded status are replaced by every proposal whose id
                        // equals their proposalId and whose account number is non-empty. Entries
                        // with another status and no account number are dropped.
                        if (!newly.StringDecoder.decode("", "").equals(bankListBean.getStatus()) && !TextUtils.isEmpty(bankListBean.getAccountNumber())) {
                            bankList.add(bankListBean);
                        } else if (newly.StringDecoder.decode("", "").equals(bankListBean.getStatus())) {
                            for (int j = 0; j < base.getData().getBankProposalList().size(); j++) {
                                if (bankListBean.getProposalId() == base.getData().getBankProposalList().get(j).getId() && !TextUtils.isEmpty(base.getData().getBankProposalList().get(j).getAccountNumber())) {
                                    // A new bean takes its bank code, name and account number from
                                    // the matching proposal.
                                    BankInfoResponse.DataBean.BankListBean bankBean = new BankInfoResponse.DataBean.BankListBean();
                                    bankBean.setBankCode(base.getData().getBankProposalList().get(j).getBankCode());
                                    bankBean.setBankName(base.getData().getBankProposalList().get(j).getBankName());
                                    bankBean.setAccountNumber(base.getData().getBankProposalList().get(j).getAccountNumber());
                                    bankBean.setStatus(base.getData().getBankList().get(j).getStatus());
                                    bankBean.setIndex(base.getData().getBankList().get(j).getIndex());
                                    bankList.add(bankBean);
                                }
                            }
                        }
                    }
                    // An empty result leaves the cards already shown and bankCount as they were.
                    // refreshAddButton still runs.
                    if (bankList.size() > 0) {
                        showBanks(bankList);
                    }
                    refreshAddButton();
                } catch (Exception e) {
                    // Any exception while parsing or building, including missing data, shows the
                    // retry view.
                    showNoMessage();
                }
            }

            @Override
            public void onFailure(String reason, String msg) {
                // A failed request shows the retry view, just as a parse error does.
                showNoMessage();
            }
        });
    }

    public void showBanks(final List<BankInfoResponse.DataBean.BankListBean> banks) {
        // bankCount is set first, so the add button's next slot and refreshAddButton, called right
        // after, match the cards drawn here.
        bankCount = banks.size();
        // Old cards are cleared so repeated loads do not stack duplicates.
        listLayout.removeAllViews();
        for (int i = 0; i < banks.size(); i++) {
            final int position = i;
            final BankInfoResponse.DataBean.BankListBean bank = banks.get(position);
            // Inflated without attaching, so the layout parameters come from listLayout; the view
            // is added at the end of the loop.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.bank_item, listLayout, false);

            final BankCardView backInfoView = (BankCardView) view.findViewById(R.id.BankItem);
            // Every logo whose code equals the bank code is applied, so with duplicate codes the
            // last match wins; no match leaves the card's default image.
            for (int j = 0; j < bankImages.size(); j++) {
                String bankID = bankImages.get(j).code;
                if (banks.get(i).getBankCode().equals(bankID)) {
                    BankCardView.setBankImgRes(bankImages.get(j).image, backInfoView.bankImg);
                }
            }
            backInfoView.setBankName("" + bank.getBankName());
            backInfoView.setBankNumber("" + bank.getBankNumber());
            // The card gets its position, its status and the bankDescription text, which is null
            // when none applies.
            backInfoView.setBankState(position, bank.getStatus(), bankDescription(bank));
            backInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only cards with the decoded status react to taps, reporting that entry's own
                    // index as the slot rather than its position.
                    if (newly.StringDecoder.decode("", "").equals(bank.getStatus())) {
                        callback.onSlotSelected(banks.get(position).getIndex());
                    }
                }
            });
            listLayout.addView(view);
        }
    }
}
