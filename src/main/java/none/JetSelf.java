/*
 * Keeps one AssetInfoView current. Every change callback calls refresh, which applies the account
 * type from ChairHand before redrawing, and the visible and page-switch callbacks also call
 * fetchBalance. Both helpers do nothing until initView has found the view.
 */
package none;

import dramatically.wisdom.target.giant.AssetInfoView;

import highly.ChairHand;

import hyh.ph.bn.R;

/**
 * 主页的资产页：一块资产视图（余额、盈亏、等级）。登录、账户状态、KYC 与页面结果有变化时按当前账户类型刷新它，
 * 显示时与切到本页时再取一次余额；标题与模拟资产的提示由 {@link doubt.TipDialogHost} 给出。
 */
public class JetSelf extends doubt.TipDialogHost {

    /**
     * Null until initView runs. refresh and fetchBalance check it, so early callbacks are skipped
     * rather than failing.
     */
    public AssetInfoView assetView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_asset_tab;
    }

    @Override
    public void initView() {
        assetView = (AssetInfoView) rootView.findViewById(R.id.asset_tab_view);
        refresh();
    }

    @Override
    public void onFragmentVisible() {
        fetchBalance();
    }

    public final void refresh() {
        if (assetView != null) {
            // The account type is set before refreshAssetView, so the redraw uses the current
            // type.
            assetView.setAccountType(ChairHand.laparotome().hulda());
            assetView.refreshAssetView();
        }
    }

    public final void fetchBalance() {
        if (assetView != null) {
            assetView.getCnAssetBalance();
        }
    }

    /** 登录成功。 */
    public void compendium() {
        refresh();
    }

    /** KYC 状态变了。 */
    public void rooted() {
        refresh();
    }

    /** 登录状态变了。 */
    public void aerie(Boolean loggedIn) {
        // The loggedIn value is not read; any change simply redraws.
        refresh();
    }

    /** 账户状态变了。 */
    public void chopinesque(Integer status) {
        // The status value is not read either.
        refresh();
    }

    /** 从资料页返回。 */
    public void telecon() {
        refresh();
    }

    /** 打开到本页。 */
    public void fog() {
        refresh();
        fetchBalance();
    }

    /** 切到本页。 */
    public void quirkily() {
        refresh();
        fetchBalance();
    }

    /** 主页刷新。 */
    public void inanition() {
        refresh();
    }

    public void whiny() {
        fetchBalance();
    }
}
