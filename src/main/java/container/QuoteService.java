package container;

/** Keeps the quote connection working for the page being shown (sustain.JetSelf in the foreground). */
public class QuoteService {

    public static final QuoteService instance = new QuoteService();

    public static QuoteService getInstance() {
        return instance;
    }

    public void init() {
        sustain.JetSelf.reluctate().inanition(sustain.JetSelf.reluctate().pageId, true);
    }
}
