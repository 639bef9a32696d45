/*
 * Shows a risk assessment result: loadData asks the RiskLoader for the result whose id came from
 * the launching intent, styles the text and background by the returned level, and fills a
 * two-column grid with the recommended product ids that ProductRepository can resolve. The
 * activity and its adapter share selectedId and selectedIndex: binding highlights the selected
 * product, and a tap stores the chosen id under a per-user preference key and redraws. The restart
 * button clears that stored choice and starts the test again, and the sign-in button opens the
 * product at selectedIndex. initView must run before initData and loadData, because both use the
 * views it looks up.
 */
package consciousness.poetry.gun.shelf;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import encourage.narrow.great.perspective.EatBlack;

import highly.Navigator;
import highly.RequestCallback;
import highly.UserPreferences;

import hyh.ph.bn.R;

import ah.DrawableUtils;
import recognize.ClickHelper;
import highway.ProductRepository;
import newly.StringCipher;
import suffer.ResUtils;
import nervous.Backgrounds;
import father.JetSelf;
import android.app.Dialog;
import point.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CareMasterActivity extends BaseActivity {
    public LinearLayout backgroundLayout;
    public RecyclerView recyclerView;
    public TextView resultText;
    public String[] ids;
    public TextView restartButton;
    public TextView signInButton;

    public RiskProAdapter adapter;
    public String riskKey = StringCipher.decrypt("", "");
    /**
     * Read from the launching intent in initData, and 0 when that extra is absent.
     */
    public int riskId = 0;
    public virus.RiskLoader api = new virus.RiskLoader();
    /**
     * Product id of the highlighted item; 0 means nothing chosen yet, so binding falls back to the
     * first listed id.
     */
    public int selectedId = 0;
    public Dialog pendingDialog = null;
    public JetSelf selectedItem = null;
    /**
     * Position of selectedId in the adapter's list, set on bind and on tap and read by the sign-in
     * button.
     */
    public int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_risk_result;
    }

    @Override
    public void loadData() {
        showLoading();
        api.getRiskResult(riskId, new RequestCallback() {
            @Override
            public void onError(String code, String msg) {
                hideLoading();
                finish();
            }

            @Override
            public void onSuccess(Object obj) {
                hideLoading();
                try {
                    EatBlack risk = gson.fromJson(obj.toString(), EatBlack.class);
                    String level = risk.getData().getLevel();
                    // The level is compared with two decoded values in turn; any other level,
                    // including an unexpected one, gets the third text and background.
                    if (level.equals(StringCipher.decrypt("", ""))) {
                        resultText.setText(ResUtils.getString(R.string.risk_level_1));
                        backgroundLayout.setBackgroundDrawable(DrawableUtils.getDrawable(ResUtils.getContext(), Backgrounds.riskLevel1));
                    } else if (level.equals(StringCipher.decrypt("", ""))) {
                        resultText.setText(ResUtils.getString(R.string.risk_level_2));
                        backgroundLayout.setBackgroundDrawable(DrawableUtils.getDrawable(ResUtils.getContext(), Backgrounds.riskLevel2));
                    } else {
                        resultText.setText(ResUtils.getString(R.string.risk_level_3));
                        backgroundLayout.setBackgroundDrawable(DrawableUtils.getDrawable(ResUtils.getContext(), Backgrounds.riskLevel3));
                    }

                    // Product ids arrive as one delimited string; a piece that is not an integer
                    // makes Integer.valueOf throw, the catch below ends the method and no adapter
                    // is set.
                    ids = risk.getData().getProductIds().split(StringCipher.decrypt("", ""));
                    List<Integer> ids_list = new ArrayList<>();
                    // only keep products that are known locally
                    for (int i = 0; i < ids.length; i++) {
                        JetSelf pro = ProductRepository.getInstance().findById(Integer.valueOf(ids[i]));
                        if (pro != null)
                            ids_list.add(Integer.valueOf(ids[i]));
                    }

                    adapter = new RiskProAdapter(ids_list);
                    recyclerView.setAdapter(adapter);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void initData() {
        riskId = getIntent().getIntExtra(StringCipher.decrypt("", ""), 0);

        // Two columns, so products are laid out in pairs.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    public void initView() {

        titleBar.setAppTitle(ResUtils.getString(R.string.risk_assessment));
        backgroundLayout = findViewById(R.id.ll_risk_result);
        resultText = findViewById(R.id.tv_risk_result);
        recyclerView = findViewById(R.id.rv_risk_recomment);

        restartButton = findViewById(R.id.restart_in_button);
        signInButton = findViewById(R.id.sign_in_button);

        restartButton.setOnClickListener(this);
        signInButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        // Runs after super.onClick, so only this screen's own handling is skipped for a fast
        // repeat click.
        if (ClickHelper.isFastClick()) return;

        if (id == R.id.restart_in_button) {
            // Writes 0 under the same per-user key the adapter reads and writes, so the next
            // result screen starts with no stored choice and highlights its first product.
            UserPreferences.getInstance().putInt(UserPreferences.getInstance().getUserId() + StringCipher.decrypt("", "") + StringCipher.decrypt("", ""), 0);

            Navigator.startRiskTest(context, true);
            finish();
        } else if (id == R.id.sign_in_button) {
            try {
                // selectedIndex is a position in the adapter's filtered list
                int pro_id = adapter.ids.get(selectedIndex);
                // Until loading succeeds adapter is null, the lookup above throws and the click
                // does nothing.
                JetSelf pro = ProductRepository.getInstance().findById(pro_id);

                if (pro != null) {
                    Navigator.openProduct(context, pro_id, pro.getValue(StringCipher.decrypt("", "")), 18, null);
                    finish();
                }
            } catch (Exception e) {
            }
        }
    }

    public class RiskProAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Integer> ids;

        public RiskProAdapter(List<Integer> ids) {
            this.ids = ids;
            // Restores the choice saved by an earlier tap or reset, shared through the outer
            // selectedId.
            selectedId = UserPreferences.getInstance().getInt(UserPreferences.getInstance().getUserId() + StringCipher.decrypt("", "") + StringCipher.decrypt("", ""), 0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RiskProViewHolder(LayoutInflater.from(context).inflate(R.layout.item_risk_pro, parent, false));
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                int id = ids.get(position);
                JetSelf pro = ProductRepository.getInstance().findById(id);

                // With nothing stored, the first id in the list becomes the selection.
                if (selectedId == 0) selectedId = ids.get(0);

                if (selectedId == id) {
                    // Binding the selected item also re-syncs selectedIndex, since after a
                    // filtered reload the stored id may sit at a new position.
                    selectedIndex = position;
                    ((RiskProViewHolder) holder).proText.setBackgroundResource(R.drawable.corners_gray_select);
                    ((RiskProViewHolder) holder).proText.setTextColor(getResources().getColor(R.color.color_k));
                } else {
                    ((RiskProViewHolder) holder).proText.setBackgroundResource(R.drawable.corners_gray);
                    ((RiskProViewHolder) holder).proText.setTextColor(getResources().getColor(R.color.color_b));
                }

                ((RiskProViewHolder) holder).proText.setText(pro.getText(StringCipher.decrypt("", "")));

                ((RiskProViewHolder) holder).proText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap updates the shared selection, persists the id for this user and
                        // redraws every item so only the tapped one keeps the selected style.
                        selectedIndex = position;
                        selectedId = ids.get(selectedIndex);
                        UserPreferences.getInstance().putInt(UserPreferences.getInstance().getUserId() + StringCipher.decrypt("", "") + StringCipher.decrypt("", ""), id);
                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
            }

        }

        @Override
        public int getItemCount() {
            // Counts 0 for a null list, so the grid shows nothing rather than failing.
            return ids == null ? 0 : ids.size();
        }

        public class RiskProViewHolder extends RecyclerView.ViewHolder {
            public TextView proText;

            public RiskProViewHolder(View itemView) {
                super(itemView);
                // The holder keeps the item's text view so binding does not look it up each time.
                proText = itemView.findViewById(R.id.item_pro);
            }
        }
    }

}
