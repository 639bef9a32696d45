package highly;

/**
 * 请求回调：RequestCallback 在这些调用方的名字下。
 */
public interface HttpCallback<T> extends RequestCallback<T> {
}
