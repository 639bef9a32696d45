/*
 * Builds a deposit page for one wallet type by storing that type in the new fragment's arguments
 * before anyone attaches it.
 */
package corporate;

import android.os.Bundle;

import watch.delivery.service.worried.ModestCoffee;

/**
 * 充值页：{@link intervention.DepositRecommendFragment} 在充值页容器（DepositActivity）处的名字，按钱包类型建一页。
 */
public class DepositFragment extends intervention.DepositRecommendFragment {

    public static DepositFragment newInstance(ModestCoffee.WalletType walletType) {
        DepositFragment fragment = new DepositFragment();
        Bundle args = new Bundle();
        // The wallet type is stored as a Serializable argument, so it comes back when the system
        // recreates the fragment from its arguments.
        args.putSerializable(newly.StringDecoder.decode("", ""), walletType);
        fragment.setArguments(args);
        return fragment;
    }
}
