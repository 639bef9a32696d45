// Stand-in for the region-picker library's region entries (not served by Maven Central): the third level
// (a district), with its code and name.
package courage;

public class ThirdLevel {
    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
