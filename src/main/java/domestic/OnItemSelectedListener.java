/*
 * Single-method callback that receives the integer index of the item that was selected.
 */
package domestic;

/**
 * 滚轮选择器选择监听
 */
public interface OnItemSelectedListener {
	void onItemSelected(int index);
}
