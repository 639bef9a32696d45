package expectation;

/**
 * Told when a refresh layout starts refreshing (the layout that started it).
 */
public interface RefreshHandler {
    void onRefresh(fear.RefreshEvent refreshLayout);
}
