package highly;

/**
 * 请求回调：RequestCallback 在登录管理处的名字。
 */
public interface ApiCallback extends RequestCallback {
}
