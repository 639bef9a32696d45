package professor;

/** The recommended quotes page ({@link QuoteSelfFragment}) under the quote page's names. */
public class JetSelf extends QuoteSelfFragment {

    public static JetSelf inebriate(String tag, boolean anim) {
        JetSelf fragment = new JetSelf();
        fragment.setArguments(QuoteSelfFragment.newInstance(tag, anim).getArguments());
        return fragment;
    }

    public void sahaptan() {
        refreshPage();
    }
}
