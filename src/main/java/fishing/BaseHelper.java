package fishing;

/**
 * 页面发起的后台工作的底子 {@link JetSelf} 在图表资料说明（hotel.ChartInfoView）处的名字。
 */
public class BaseHelper extends JetSelf {
}
