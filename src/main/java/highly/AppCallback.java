package highly;

/**
 * 应用向宿主回报的回调。
 */
public interface AppCallback {
}
