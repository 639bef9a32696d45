package quit;

/**
 * 数字转换工具：{@link Numbers} 在这些调用方的名字下。
 */
public class DecimalUtils extends Numbers {
}
