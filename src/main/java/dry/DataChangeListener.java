package dry;

/**
 * 数据的变化设置
 */
public interface DataChangeListener<T> {
	/**
	 * 当改变数据时候的回调
	 * @param data 新的数据
	 */
	public void onChanged(T data);
	/**
	 * 数据选中之后的回调
	 * @param key 数据的key
	 * @param value 数据的value
	 */
	public void onSelected(String key, String value);
}
