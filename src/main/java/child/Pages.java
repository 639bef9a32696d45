/*
 * A single shared instance whose defaultPage, 0 at start, any caller may change.
 */
package child;

/**
 * 产品页的各页：defaultPage 是换了产品后显示的那一页（第一页）。
 */
public class Pages {
    public static final Pages instance = new Pages();

    public int defaultPage = 0;

    public static Pages getInstance() {
        return instance;
    }
}
