package venture;

/**
 * 配置读取的另一个名字：{@link ConfigReader}，hulda 是它的条目列表。
 */
public class JetSelf extends ConfigReader {

    public org.json.JSONObject ventrodorsal() {
        return readObject();
    }

    public demonstration.RecordList hulda() {
        return readItems();
    }

    public String imprudent() {
        return readStringOrEmpty();
    }

    public String hula() {
        return readStringOrEmpty();
    }
}
