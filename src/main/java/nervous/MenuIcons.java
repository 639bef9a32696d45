/*
 * Holds thirty-eight menu icon names as public static, non-final Strings, a mix of feature names
 * and ordinal item icons. Each is decoded once by newly.StringDecoder.decode, which forwards to
 * StringCodec.decode, when the class is first initialized. It keeps that value until some code
 * reassigns it.
 */
package nervous;

/**
 * 按名字加载的资源文件名与键（隐藏的字符串，所以为空）。
 */
public class MenuIcons {
    /**
     * The fields are in alphabetical order of name, so the ordinal item icons are mixed in among
     * the feature names rather than grouped.
     */
    public static String aboutUs = newly.StringDecoder.decode("", "");
    public static String accountUpdate = newly.StringDecoder.decode("", "");
    public static String appIndex = newly.StringDecoder.decode("", "");
    public static String calculator = newly.StringDecoder.decode("", "");
    public static String calendar = newly.StringDecoder.decode("", "");
    public static String dealOnTheDay = newly.StringDecoder.decode("", "");
    /**
     * The ordinal names run from first through thirteenth, with none skipped. fundingDetails2 and
     * fundingDetails5 are the only numbered feature names.
     */
    public static String eighthItemIcon = newly.StringDecoder.decode("", "");
    public static String eleventhItemIcon = newly.StringDecoder.decode("", "");
    public static String fifthItemIcon = newly.StringDecoder.decode("", "");
    public static String firstItemIcon = newly.StringDecoder.decode("", "");
    public static String flash = newly.StringDecoder.decode("", "");
    public static String fourthItemIcon = newly.StringDecoder.decode("", "");
    public static String fundingDetails2 = newly.StringDecoder.decode("", "");
    public static String fundingDetails5 = newly.StringDecoder.decode("", "");
    public static String helpCenter = newly.StringDecoder.decode("", "");
    public static String history = newly.StringDecoder.decode("", "");
    public static String inviteRebate = newly.StringDecoder.decode("", "");
    public static String mainTradeDemo = newly.StringDecoder.decode("", "");
    public static String moneyDeal = newly.StringDecoder.decode("", "");
    public static String myPending = newly.StringDecoder.decode("", "");
    public static String myPosition = newly.StringDecoder.decode("", "");
    public static String ninthItemIcon = newly.StringDecoder.decode("", "");
    public static String pendingDeal = newly.StringDecoder.decode("", "");
    public static String profitDeal = newly.StringDecoder.decode("", "");
    public static String profitOnTheDay = newly.StringDecoder.decode("", "");
    public static String realTimeTracking = newly.StringDecoder.decode("", "");
    public static String riskAssessment = newly.StringDecoder.decode("", "");
    public static String secondItemIcon = newly.StringDecoder.decode("", "");
    public static String seventhItemIcon = newly.StringDecoder.decode("", "");
    public static String sixthItemIcon = newly.StringDecoder.decode("", "");
    public static String tenthItemIcon = newly.StringDecoder.decode("", "");
    public static String thirdItemIcon = newly.StringDecoder.decode("", "");
    public static String thirteenthItemIcon = newly.StringDecoder.decode("", "");
    public static String twelfthItemIcon = newly.StringDecoder.decode("", "");
    public static String userProperty = newly.StringDecoder.decode("", "");
    public static String utDepos = newly.StringDecoder.decode("", "");
    public static String verified = newly.StringDecoder.decode("", "");
    public static String warning = newly.StringDecoder.decode("", "");
}
