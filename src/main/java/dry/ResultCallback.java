package dry;

/**
 * 回调，当从某个地方异步获取结果时
 */
public interface ResultCallback<T> {
	/**
	 * 当获取到结果的时候回调
	 * @param result 结果
	 */
	public void onResult(T result);
}
