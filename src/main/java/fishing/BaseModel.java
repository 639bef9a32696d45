package fishing;

/**
 * 页面发起的后台工作的底子 {@link JetSelf} 在计算与资料模型的名字下。
 */
public class BaseModel extends JetSelf {
}
