/*
 * A serializable holder for a list of entries, each pairing a string name with two integer fields.
 */
package dramatically.dependent.little.sand;

import java.io.Serializable;
import java.util.List;

public class OrganizeGovernor implements Serializable {

    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String symbol_name;
        public int symbol_id;
        public int symbol_subName;

    }
}
