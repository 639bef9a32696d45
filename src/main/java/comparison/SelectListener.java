/*
 * Receives the chosen first and second level of a region, each as a code and a name.
 */
package comparison;

/**
 * 地区选好后的回调：第一级的代码与名字、第二级的代码与名字。
 */
public interface SelectListener {
    void onSelected(String firstCode, String firstName, String secondCode, String secondName);
}
