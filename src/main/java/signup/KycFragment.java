package signup;

/**
 * 注册的实名信息一步：recovery.UserInfoFragment 在注册页的名字；customerValue 是上一步得到的客户号，状态码交给 setResultCallback 的回调。
 */
public class KycFragment extends recovery.UserInfoFragment {

    public String customerValue = "";

    public void setResultCallback(final common.ResultCallback callback) {
        // Each code from UserInfoFragment's listener goes unchanged to the callback. A null
        // callback fails only when a code arrives.
        setListener(code -> callback.onResult(code));
    }
}
