package reflect.citizen.car;

/** The market order form as the two-tab order screen's left tab. */
public class LeftTabFragment extends MarketOrderFragment implements article.BaseListFragment {

    /** The host's quote for the form. */
    @Override
    public void refresh(father.JetSelf page) {
        setData(page);
    }
}
