package nervous;

/**
 * The names of the app's image assets, read by ah.JetSelf's loaders (as in nervous.Assets: the file name of
 * the field's name, no directory part). Fields are not final, like nervous.Assets.
 */
public class JetSelf {
    // Whether the user browses as a tourist (set by orientation.JetSelf on login and logout)
    public static boolean imprudent;
    public static String hulda = "";
    // The two environment names highly.SilentGate chooses between
    public static String biedermeier = "biedermeier";
    public static String nombles = "nombles";
    public static String abattage = "abattage.gif";
    public static String armure = "armure.gif";
    public static String arnica = "arnica.gif";
    public static String arsonite = "arsonite.gif";
    public static String asper = "asper.gif";
    public static String bam = "bam.gif";
    public static String biwa = "biwa.gif";
    public static String cauld = "cauld.gif";
    public static String causationism = "causationism.gif";
    public static String cavalryman = "cavalryman.gif";
    public static String chrysanth = "chrysanth.gif";
    public static String concentrical = "concentrical.gif";
    public static String counterboy = "counterboy.gif";
    public static String dedicative = "dedicative.gif";
    public static String dogskin = "dogskin.gif";
    public static String doings = "doings.gif";
    public static String doored = "doored.gif";
    public static String eulamellibranch = "eulamellibranch.gif";
    public static String fluvioglacial = "fluvioglacial.gif";
    public static String gudrun = "gudrun.gif";
    public static String guianese = "guianese.gif";
    public static String inebriate = "inebriate.gif";
    public static String interrogee = "interrogee.gif";
    public static String intersexuality = "intersexuality.gif";
    public static String joyous = "joyous.gif";
    public static String kayf = "kayf.gif";
    public static String laic = "laic.gif";
    public static String misteach = "misteach.gif";
    public static String myristate = "myristate.gif";
    public static String myrmecophile = "myrmecophile.gif";
    public static String myrmidon = "myrmidon.gif";
    public static String nanaimo = "nanaimo.gif";
    public static String nonbeliever = "nonbeliever.gif";
    public static String nondenominational = "nondenominational.gif";
    public static String nonperishable = "nonperishable.gif";
    public static String osmiridium = "osmiridium.gif";
    public static String osteochondrosis = "osteochondrosis.gif";
    public static String phony = "phony.gif";
    public static String preincubation = "preincubation.gif";
    public static String proper = "proper.gif";
    public static String rongeur = "rongeur.gif";
    public static String sahaptan = "sahaptan.gif";
    public static String sicca = "sicca.gif";
    public static String stereoscopic = "stereoscopic.gif";
    public static String superfetate = "superfetate.gif";
    public static String suzuribako = "suzuribako.gif";
    public static String tenantlike = "tenantlike.gif";
    public static String tessella = "tessella.gif";
    public static String tracheobronchial = "tracheobronchial.gif";
    public static String track = "track.gif";
    public static String unaired = "unaired.gif";
    public static String vicarial = "vicarial.gif";
}
