package suffer;

/**
 * 资源工具 {@link ResUtils} 在账户资产栏处的名字。
 */
public class Res extends ResUtils {
}
