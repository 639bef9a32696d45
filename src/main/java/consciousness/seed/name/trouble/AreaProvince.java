/*
 * Holds one province name and its list of cities, each with a name and a code.
 */
package consciousness.seed.name.trouble;

import java.util.List;

public class AreaProvince {

    public String province;
    public List<AreaCity> citys;

    public static class AreaCity {

        public String city;
        public String cityCode;
    }
}
