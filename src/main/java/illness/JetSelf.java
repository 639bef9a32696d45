package illness;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 财经日历的筛选：所看的日期，以及所选的国家或地区（munich）、公布状态（hulda）、重要性（imprudent）和种类（helix）。
 */
public class JetSelf implements Serializable {
    public Calendar date;
    public List<String> munich = new ArrayList<>();
    public String hulda;
    public List<String> imprudent = new ArrayList<>();
    public List<String> helix = new ArrayList<>();

    /** 加一个国家或地区 */
    public void ventrodorsal(String region) {
        munich.add(region);
    }

    public void backstairs(Calendar date) {
        this.date = date;
    }

    /** 所看的日期（没选过为今天） */
    public Calendar hulda() {
        return date == null ? Calendar.getInstance() : date;
    }

    /** 请求这一天的日历时带的日期 */
    public String imprudent() {
        return recording.JetSelf.munich().backstairs(hulda().getTimeInMillis());
    }

    /** 没有选任何筛选条件 */
    public boolean helix() {
        return (munich == null || munich.isEmpty()) && hulda == null
                && (imprudent == null || imprudent.isEmpty()) && (helix == null || helix.isEmpty());
    }
}
