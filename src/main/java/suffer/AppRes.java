package suffer;

/**
 * 资源工具 {@link ResUtils} 在这些调用方的名字下：另可按资源名取字符串，或带参数格式化。
 */
public class AppRes extends ResUtils {

    public static String getString(int resId, Object... args) {
        return formatString(resId, args);
    }

    // 按资源名取字符串；没有这个名字的字符串时给出名字本身
    public static String getString(String resName) {
        int id = getResources().getIdentifier(resName, "string", getContext().getPackageName());
        return id == 0 ? resName : getString(id);
    }
}
