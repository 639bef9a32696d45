/*
 * A dialog that lists usable and unusable coupons in two vertical lists with count headers and
 * reports the chosen usable coupon through a callback. The constructor only stores the lists, the
 * preselected coupon and the callback. onCreate calls setupContent after super.onCreate.
 * setupContent needs the views found in bindViews and creates the adapters that dismiss later
 * reads. Each dismiss, whether from the close icon, a touch outside or back, hands the selection
 * to the callback, or null when nothing is selected.
 */
package anyone;

import static newly.StringDecoder.decode;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import diversity.outcome.cousin.basically.CouponListResponse;

import hyh.ph.bn.R;

import java.util.List;

import suffer.ResUtils;

public class CouponListDialog extends true_.BaseDialog {

    /**
     * Called when the dialog closes with the selected usable coupon, or with null when none is
     * selected.
     */
    public interface Callback {
        void onSelected(CouponListResponse.DataBeanX.DataBean coupon);
    }

    public ImageView closeView;
    public TextView canUseCountView;
    public TextView cannotUseCountView;
    public RecyclerView canUseList;
    public RecyclerView cannotUseList;
    /**
     * Used as given: their sizes drive the header texts and the adapters display them.
     */
    public List<CouponListResponse.DataBeanX.DataBean> canUseCoupons;
    public List<CouponListResponse.DataBeanX.DataBean> cannotUseCoupons;
    public lose.CouponAdapter canUseAdapter;
    public lose.CouponAdapter cannotUseAdapter;
    public CouponListDialog.Callback selectListener;

    /**
     * Shown as preselected in the usable list; only that adapter receives it.
     */
    public CouponListResponse.DataBeanX.DataBean selectedCoupon;
    public Context context;

    public CouponListDialog(Context context, List<CouponListResponse.DataBeanX.DataBean> canUseCoupons,
                            List<CouponListResponse.DataBeanX.DataBean> cannotUseCoupons,
                            CouponListResponse.DataBeanX.DataBean selectedCoupon,
                            CouponListDialog.Callback selectListener) {
        super(context);
        this.context = context;
        this.canUseCoupons = canUseCoupons;
        this.cannotUseCoupons = cannotUseCoupons;
        this.selectListener = selectListener;
        this.selectedCoupon = selectedCoupon;
    }

    @Override
    public void dismiss() {
        // The callback runs after the base dismiss on every call, and it reads canUseAdapter, so
        // setupContent must already have run.
        super.dismiss();
        // A non-negative position indexes canUseCoupons, so position 2 reports the third usable
        // coupon; -1 or any other negative value reports null.
        if(canUseAdapter.getSelectedPosition() >= 0){
            selectListener.onSelected(canUseCoupons.get(canUseAdapter.getSelectedPosition()));
        } else {
            selectListener.onSelected(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and touch outside are allowed, and both end in dismiss and so in the
        // callback.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setupContent();
    }

    @Override
    public void initLayoutId() {
        // The base dialog uses this to inflate the layout whose views bindViews looks up.
        layoutId = R.layout.dialog_coupon_list;
    }

    @Override
    public void bindViews(View root) {
        closeView = (ImageView) root.findViewById(R.id.iv_close);
        canUseCountView = (TextView) root.findViewById(R.id.tv_can_use);
        cannotUseCountView = (TextView) root.findViewById(R.id.tv_cannot_use);
        canUseList = (RecyclerView) root.findViewById(R.id.rv_can_use);
        cannotUseList = (RecyclerView) root.findViewById(R.id.rv_cannot_use);

        // The close icon goes through dismiss, so it reports the selection like any other close.
        closeView.setOnClickListener(this::onCloseClicked);
    }

    public final void setupContent(){
        // An empty list hides its header; otherwise the header shows the count formatted into the
        // string resource, so 3 coupons put 3 into its format argument.
        if(canUseCoupons.size() <= 0){
            canUseCountView.setVisibility(View.GONE);
        } else{
            canUseCountView.setVisibility(View.VISIBLE);
            canUseCountView.setText(String.format(suffer.ResUtils.getString(R.string.coupon_can_use), canUseCoupons.size()));
        }

        if(cannotUseCoupons.size() <= 0){
            cannotUseCountView.setVisibility(View.GONE);
        } else{
            cannotUseCountView.setVisibility(View.VISIBLE);
            cannotUseCountView.setText(String.format(suffer.ResUtils.getString(R.string.coupon_cannot_use), cannotUseCoupons.size()));
        }

        canUseList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Only the usable adapter gets the preselected coupon, and only its selection is read in
        // dismiss; the unusable adapter's selection is never read.
        canUseAdapter = new lose.CouponAdapter(context, canUseCoupons, selectedCoupon, decode("", ""));
        canUseList.setAdapter(canUseAdapter);

        cannotUseList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        cannotUseAdapter = new lose.CouponAdapter(context, cannotUseCoupons, decode("", ""));
        cannotUseList.setAdapter(cannotUseAdapter);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
}
