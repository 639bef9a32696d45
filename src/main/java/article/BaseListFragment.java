package article;

/**
 * The two-tab order screen's name for its tab forms (market and pending order forms): the host's load callback,
 * the side its picker returned, the dialog's retry and the product it switched to, on the order form's own hooks.
 */
public interface BaseListFragment {

    void setOrderCallback(BaseOrderFragment.OrderCallback callback);

    void onResultCode(int side);

    void reload();

    void switchSymbol(father.JetSelf product);

    default void setLoadCallback(LoadCallback callback) {
        setOrderCallback(callback);
    }

    default void applyFilter(int side) {
        onResultCode(side);
    }

    default void onDialogAction() {
        reload();
    }

    default void onProductChanged(father.JetSelf product) {
        switchSymbol(product);
    }

    /** The host's callback under the tab screen's names: the result, the order to confirm and the tip line. */
    interface LoadCallback extends BaseOrderFragment.OrderCallback {
        @Override
        default void onDataLoaded(father.JetSelf page) {
            onResult(page);
        }

        void onResult(father.JetSelf page);

        @Override
        default void onRefresh(father.JetSelf page) {
            onResetResult(page);
        }

        void onResetResult(father.JetSelf page);

        @Override
        default void onError(String msg) {
            onHint(msg);
        }

        void onHint(String msg);
    }
}
