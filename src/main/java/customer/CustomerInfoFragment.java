/*
 * Adapts the inherited highly.RequestCallback to a common.ResultCallback by wrapping the callback
 * so that each result passes straight through.
 */
package customer;

/**
 * 注册的第一步（手机号、密码、验证码）：spanish.LoginRegisterFragment 在注册页的名字；结果交给 setResultCallback 的回调。
 */
public class CustomerInfoFragment extends spanish.LoginRegisterFragment {

    public void setResultCallback(final common.ResultCallback callback) {
        setCallback(new highly.RequestCallback() {
            @Override
            public void onResult(Object result) {
                callback.onResult(result);
            }
        });
    }
}
