/*
 * Shows a list of banks in a RecyclerView, reports the tapped bank's code and nameCN to the
 * listener, then closes. On setup it starts a background read of locally stored bank image
 * records. It also registers a DataRequest result callback that parses the JSON reply into
 * BankListResponse and passes the bank list to the adapter. While binding each row, the adapter
 * matches the row's bank code against those image records to show an icon, and renders an HTML
 * title when one is present.
 */
package watch.stare.coal.rapidly;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.main.widget.BankCardView;

import dramatically.apparent.authority.congressional.BankImage;

import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import reflect.citizen.BankListResponse;

import suffer.ResUtils;

import true_.BaseDialog;

public class BankListDialog extends BaseDialog {
    public OnBankSelectedListener listener;
    public ancient.DataRequest request;
    public RecyclerView recyclerView;
    /**
     * Copy of the rows from the last successful reply, replaced as a whole each time.
     */
    public List<BankListResponse.BankListData> bankData = new ArrayList<>();
    public BankAdapter adapter;
    public boolean isFullList, isSelectable;
    /**
     * Filled on a worker thread by loadCardBanks. It stays null until that task finishes, and
     * stays null if parsing fails.
     */
    public ArrayList<BankImage> cardBanks;

    public BankListDialog(Context context, boolean isFullList, boolean isSelectable, OnBankSelectedListener listener) {
        super(context);
        this.isFullList = isFullList;
        this.isSelectable = isSelectable;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_item_bank_card;
    }

    @Override
    public void setupViews(View view) {
        initViews(view);
    }

    public void initViews(View view) {
        // 加载银行数据
        loadCardBanks();

        // 设置请求回调
        request = new ancient.DataRequest(context);
        // Status and failure events are accepted and ignored, so a failed request leaves the list
        // as it was.
        request.setStatusListener(new science.StatusListener() {
            @Override
            public void onStatus(int code) {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        request.setResultCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    // data is turned back into a string and parsed. Any exception from a malformed
                    // reply or a missing field is swallowed.
                    BankListResponse model = new Gson().fromJson(data.toString(), BankListResponse.class);
                    bankData.clear();
                    bankData.addAll(model.data.bankList);
                    // The adapter receives the response's own list, while bankData holds its own
                    // list of the same elements.
                    adapter.setNewData(model.data.bankList);
                } catch (Exception e) {
                    // 解析失败时忽略
                }
            }

            @Override
            public void onError(String error, String title) {
            }
        });

        // 初始化RecyclerView
        recyclerView = view.findViewById(R.id.bankRecyclerView);
        // The adapter starts empty. The callback above reads the adapter field only when a reply
        // arrives, by which time this assignment has run.
        adapter = new BankAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // 设置点击事件
        adapter.setOnItemClickListener(new corporation.JetSelf.EvolutionWinner() {
            @Override
            public void ventrodorsal(corporation.JetSelf adapter, View view, int position) {
                // The type check skips any position whose item is not a bank row. A matching row
                // passes its code first, then nameCN, and only then dismisses the dialog.
                if (adapter.getItem(position) instanceof BankListResponse.BankListData) {
                    BankListResponse.BankListData item = (BankListResponse.BankListData) adapter.getItem(position);
                    String nameCN = item.nameCN;
                    String code = item.code;
                    listener.onSelected(code, nameCN); // 传递选中的银行代码和名称
                    dismiss(); // 关闭对话框
                }
            }
        });
    }

    public void loadCardBanks() {
        // Runs the parse off the calling thread. cardBanks is set only when the task completes.
        face.TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                cardBanks = parseCardBanks(ResUtils.get());
            }
        });
    }


    public static ArrayList<BankImage> parseCardBanks(Context context) {
        try {
            // The JSON is read from FileStore under the bank-list key and converted to a list of
            // BankImage. Any failure in reading or parsing returns null instead of throwing.
            return new Gson().fromJson(
                    encourage.son.pepper.vs.FileStore.read(nervous.DataKeys.bankListKey), new TypeToken<List<BankImage>>() {
                    }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public class BankAdapter extends corporation.JetSelf<BankListResponse.BankListData, assure.CachingViewHolder> {
        public BankAdapter(List<BankListResponse.BankListData> data) {
            super(R.layout.item_search_bank, data);
        }

        @Override
        public void convert(assure.CachingViewHolder helper, BankListResponse.BankListData item) {
            // 遍历所有银行数据匹配银行代码
            for (int i = 0; i < cardBanks.size(); i++) {
                String code = cardBanks.get(i).code;
                if (item.code.equals(code)) {
                    ImageView icon = (ImageView) helper.getView(R.id.searchIcon);
                    icon.setVisibility(View.VISIBLE);
                    BankCardView.setBankImgRes(cardBanks.get(i).image, icon);
                }
            }
            // 处理HTML格式标题
            if (!TextUtils.isEmpty(item.html)) {
                TextView tv = (TextView) helper.getView(R.id.searchName);
                tv.setText(Html.fromHtml(item.html));
            } else {
                helper.setText(R.id.searchName, item.nameCN);
            }
        }
    }

    public interface OnBankSelectedListener {
        void onSelected(String code, String nameCN);
    }
}
