/*
 * Holds one parameter's name, set by the constructor; the public field can still be reassigned
 * later.
 */
package courage;

/**
 * 指标的一个参数（第三级）：{@link remaining.IndexManager} 按名字索引它。
 */
public class IndexParam {
    public String name;

    public IndexParam(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
