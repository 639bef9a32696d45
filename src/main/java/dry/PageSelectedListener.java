package dry;

/**
 * 当一个Fragment被选中之后
 */
public interface PageSelectedListener {
    /**
     * 如果一个Fragment Page被选中
     * @param index 要选择的index
     */
    void onPageSelected(int index);
}
