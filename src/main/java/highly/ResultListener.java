package highly;

/**
 * 广告位加载的回调：整体结果（onHandleBack），或按键给出的结果（onHandleExactly）。
 */
public interface ResultListener {

    void onHandleBack(Object value);

    void onHandleExactly(String key, String value);
}
