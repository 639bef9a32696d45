/*
 * A request callback with one method for success, which takes the result, and one for failure,
 * which takes an error code and a message.
 */
package highly;

/**
 * 请求回调：成功时收到结果，失败时收到错误码与信息。
 */
public interface ByMexican<T> {

    void ventrodorsal(T result);

    void hula(String code, String message);
}
