/*
 * Adds to ResUtils a varargs getString that formats, and a getString that resolves a string by id
 * or by resource name.
 */
package suffer;

/**
 * 资源工具 {@link ResUtils} 在这些调用方的名字下：另可按资源名取字符串，或带参数格式化。
 */
public class AppRes extends ResUtils {

    public static String getString(int resId, Object... args) {
        return formatString(resId, args);
    }

    // 按记下的资源取字符串：资源号（数字）或资源名；都不是时给出原文
    public static String getString(String resName) {
        // Digit-only text such as "42" is taken as a resource id; a digit string beyond int range
        // makes parseInt throw.
        if (resName.matches("\\d+")) {
            return getString(Integer.parseInt(resName));
        }
        int id = getResources().getIdentifier(resName, "string", getContext().getPackageName());
        return id == 0 ? resName : getString(id);
    }
}
