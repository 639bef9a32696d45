package callback;

/**
 * 登录结果：state.LoginCallback 在注册页的名字（onSuccess 给数据，onFailure 给状态码与信息）。
 */
public interface RequestCallback extends state.LoginCallback {
}
