package shadow;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * List Adapter接口
 */
public interface ListSource {
    /**
     *
     * 返回Item个数
     * @return 元素个数
     */
    public int getCount();

    /**
     * 获取列表项对应的View
     * @param position 位置
     * @param convertView 对应缓存
     * @param parent 父组件
     * @return 对应View
     */
    public View getView(int position, View convertView, ViewGroup parent);

    /**
     *获取重定义的View
     */
    public View getDropDownView(View convertView, ViewGroup parent);

    /**
     * 注册观察者
     * @param data 观察者
     */
    public void registerDataSetObserver(DataSetObserver data);

    /**
     * 反注册观察者
     * @param data 观察者
     */
    public void unregisterDataSetObserver(DataSetObserver data);

}
