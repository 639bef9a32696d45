package distant.historical.jew.arrest;

/** The pending order form as the two-tab order screen's right tab. */
public class RightTabFragment extends MentionDialogue implements article.BaseListFragment {

    /** The host's quote for the form. */
    @Override
    public void refresh(father.JetSelf page) {
        setData(page);
    }
}
