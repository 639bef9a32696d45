package explosion.truth.branch.grain;

/** Told the page a paged list turned to. */
public interface PageChangeListener {
    void onPageChanged(int page);
}
