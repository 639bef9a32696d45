package demonstration;

/**
 * 等级奖励记录的一页：{@link RecordList}，tip 是没有记录时服务器给的说明。
 */
public class GradeRewardList extends RecordList {
    public String tip = "";
}
