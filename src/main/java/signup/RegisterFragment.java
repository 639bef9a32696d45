package signup;

/**
 * 注册的实名信息一步（非实名用户）：KycFragment 在注册页的另一个名字。
 */
public class RegisterFragment extends KycFragment {
}
