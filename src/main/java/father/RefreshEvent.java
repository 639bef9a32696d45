package father;

/**
 * 总线上的“列表要刷新”事件：券被领取或解锁后发出，等级券页收到后从第一页重新加载。
 */
public class RefreshEvent {
}
