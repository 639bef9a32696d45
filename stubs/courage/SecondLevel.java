// Stand-in for the region-picker library's region entries (not served by Maven Central): the second level
// (a city), with its code, name and the third level under it.
package courage;

import java.util.List;

public class SecondLevel {
    public String code;
    public String name;
    public List<ThirdLevel> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
