/*
 * Response model holding a list of bank entries, each with a code, id, sort key, HTML string and
 * names in several languages, nested under a data wrapper.
 */
package reflect.citizen;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

public class BankListResponse extends WorriedUse {

    public Data data;

    public static class Data {
        public List<BankListData> bankList;

    }

    public static class BankListData {
        public String bankCountryNationalCode;
        public String code;
        public String html;
        public String id;
        public String nameCN;
        public String nameEN;
        public String nameTW;
        public String nameVI;
        public String sort;
    }

}
