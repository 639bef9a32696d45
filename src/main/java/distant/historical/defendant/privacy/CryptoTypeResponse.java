/*
 * Each Data pairs a type code with its display value. getData returns the data list itself, which
 * is null until something fills it.
 */
package distant.historical.defendant.privacy;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

/** 充币页的币种类型列表应答：每项一个类型代码和它的显示值。 */
public class CryptoTypeResponse extends WorriedUse {

    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        public String code;//类型代码
        public String value;//显示值

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }
}
