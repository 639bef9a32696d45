package courage;

/**
 * {@link IndexItem} 在 {@link remaining.JetSelf} 默认表里的名字：名字和它的代码。
 */
public class JetSelf extends IndexItem {
    public String code;

    public JetSelf(String name, String code) {
        super(name);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
