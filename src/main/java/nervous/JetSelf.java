/*
 * Holds a guest flag plus fifty-five resource and environment names as public static, non-final
 * fields. Each String is computed once by newly.StringDecoder.decode, which forwards to
 * StringCodec.decode, when the class is first initialized. Because none is final, code anywhere
 * can reassign a field, and every later read sees the new value. The class shares its simple name
 * with newly.JetSelf and none.JetSelf, so code that uses more than one must qualify them.
 */
package nervous;

/**
 * 资源文件名与环境名（图片等由 ah.JetSelf 按名字加载）；imprudent 记着是否游客身份。
 */
public class JetSelf {
    /**
     * Starts false, and this class never writes it. Its value is whatever the last assignment from
     * elsewhere made it, kept for the rest of the process.
     */
    public static boolean imprudent = false;
    /**
     * The fields run in alphabetical order of name, which is also the order their decode calls run
     * during class initialization. If any decode call throws, initialization fails with
     * ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
     */
    public static String abattage = newly.StringDecoder.decode("", "");
    public static String armure = newly.StringDecoder.decode("", "");
    public static String arnica = newly.StringDecoder.decode("", "");
    public static String arsonite = newly.StringDecoder.decode("", "");
    public static String asper = newly.StringDecoder.decode("", "");
    public static String bam = newly.StringDecoder.decode("", "");
    public static String biedermeier = newly.StringDecoder.decode("", "");
    public static String biwa = newly.StringDecoder.decode("", "");
    public static String cauld = newly.StringDecoder.decode("", "");
    public static String causationism = newly.StringDecoder.decode("", "");
    public static String cavalryman = newly.StringDecoder.decode("", "");
    public static String chrysanth = newly.StringDecoder.decode("", "");
    public static String concentrical = newly.StringDecoder.decode("", "");
    public static String counterboy = newly.StringDecoder.decode("", "");
    public static String dedicative = newly.StringDecoder.decode("", "");
    public static String dogskin = newly.StringDecoder.decode("", "");
    public static String doings = newly.StringDecoder.decode("", "");
    public static String doored = newly.StringDecoder.decode("", "");
    public static String eulamellibranch = newly.StringDecoder.decode("", "");
    public static String fluvioglacial = newly.StringDecoder.decode("", "");
    public static String gudrun = newly.StringDecoder.decode("", "");
    public static String guianese = newly.StringDecoder.decode("", "");
    public static String hulda = newly.StringDecoder.decode("", "");
    public static String inebriate = newly.StringDecoder.decode("", "");
    public static String interrogee = newly.StringDecoder.decode("", "");
    public static String intersexuality = newly.StringDecoder.decode("", "");
    public static String joyous = newly.StringDecoder.decode("", "");
    public static String kayf = newly.StringDecoder.decode("", "");
    public static String laic = newly.StringDecoder.decode("", "");
    public static String misteach = newly.StringDecoder.decode("", "");
    public static String myristate = newly.StringDecoder.decode("", "");
    public static String myrmecophile = newly.StringDecoder.decode("", "");
    public static String myrmidon = newly.StringDecoder.decode("", "");
    public static String nanaimo = newly.StringDecoder.decode("", "");
    public static String nombles = newly.StringDecoder.decode("", "");
    public static String nonbeliever = newly.StringDecoder.decode("", "");
    public static String nondenominational = newly.StringDecoder.decode("", "");
    public static String nonperishable = newly.StringDecoder.decode("", "");
    public static String osmiridium = newly.StringDecoder.decode("", "");
    public static String osteochondrosis = newly.StringDecoder.decode("", "");
    public static String phony = newly.StringDecoder.decode("", "");
    public static String preincubation = newly.StringDecoder.decode("", "");
    public static String proper = newly.StringDecoder.decode("", "");
    public static String rongeur = newly.StringDecoder.decode("", "");
    public static String sahaptan = newly.StringDecoder.decode("", "");
    public static String sicca = newly.StringDecoder.decode("", "");
    public static String stereoscopic = newly.StringDecoder.decode("", "");
    public static String superfetate = newly.StringDecoder.decode("", "");
    public static String suzuribako = newly.StringDecoder.decode("", "");
    public static String tenantlike = newly.StringDecoder.decode("", "");
    public static String tessella = newly.StringDecoder.decode("", "");
    public static String tracheobronchial = newly.StringDecoder.decode("", "");
    public static String track = newly.StringDecoder.decode("", "");
    public static String unaired = newly.StringDecoder.decode("", "");
    /**
     * This is the last decode call. Once it returns, class initialization is complete and every
     * field here holds its decoded value.
     */
    public static String vicarial = newly.StringDecoder.decode("", "");
}
