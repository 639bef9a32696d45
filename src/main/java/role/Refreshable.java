package role;

/**
 * 可以刷新的
 */
public interface Refreshable {

    /**
     * 刷新
     */
    void refresh();


}
