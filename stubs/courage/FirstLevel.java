// Stand-in for the region-picker library's region entries (not served by Maven Central): the first level
// (a province), read from the picker's region file, with its code, name and the second level under it.
package courage;

import java.util.List;

public class FirstLevel {
    public String code;
    public String name;
    public List<SecondLevel> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
