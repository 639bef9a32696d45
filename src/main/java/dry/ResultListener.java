/*
 * Reports a result as an integer state plus KeyValue data.
 */
package dry;

/**
 * 以状态值和键值数据回调结果
 */
public interface ResultListener {

    void onResult(int state,KeyValue result);
}
