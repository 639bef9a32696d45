/*
 * Holds icon names for grades 1 to 8, two per grade (an Icon form and a Plain form), sixteen
 * fields in all. Each is decoded once by newly.StringDecoder.decode when the class is first
 * initialized.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class GradeIcons {
    /**
     * The fields come in pairs per grade, Icon then IconPlain, for grades 1 through 8 in order.
     */
    public static String grade1Icon = newly.StringDecoder.decode("", "");
    public static String grade1IconPlain = newly.StringDecoder.decode("", "");
    public static String grade2Icon = newly.StringDecoder.decode("", "");
    public static String grade2IconPlain = newly.StringDecoder.decode("", "");
    public static String grade3Icon = newly.StringDecoder.decode("", "");
    public static String grade3IconPlain = newly.StringDecoder.decode("", "");
    public static String grade4Icon = newly.StringDecoder.decode("", "");
    public static String grade4IconPlain = newly.StringDecoder.decode("", "");
    public static String grade5Icon = newly.StringDecoder.decode("", "");
    public static String grade5IconPlain = newly.StringDecoder.decode("", "");
    public static String grade6Icon = newly.StringDecoder.decode("", "");
    public static String grade6IconPlain = newly.StringDecoder.decode("", "");
    public static String grade7Icon = newly.StringDecoder.decode("", "");
    public static String grade7IconPlain = newly.StringDecoder.decode("", "");
    public static String grade8Icon = newly.StringDecoder.decode("", "");
    public static String grade8IconPlain = newly.StringDecoder.decode("", "");
}
