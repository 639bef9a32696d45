package science;

/**
 * {@link JetSelf} 的另一个名字（等级券页重试前先取会话）：成功给一个整数，失败给状态码与信息。
 */
public interface RequestCallback extends JetSelf {

    void onSuccess(int code);

    void onFailure(int code, String message);

    @Override
    default void hula(int code) {
        onSuccess(code);
    }

    @Override
    default void ventrodorsal(int code, String message) {
        onFailure(code, message);
    }
}
