package episode;

/**
 * 等级奖励记录的解析：{@link JsonUtils} 在等级奖励页处的名字（parse 把数组里的每条记录加进列表）。
 */
public class GradeRewardParser extends JsonUtils {
}
