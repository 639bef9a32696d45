/*
 * Keeps the app's settings in SharedPreferences behind one shared instance. laparotome() hands out
 * that instance and, on first use, papillon opens the main store, merges the stored name list,
 * picks the default locale tag and sets the account mode. Most methods are get/put wrappers over
 * abattage, keyed by class constants joined with caller strings, the backstairs prefix or an
 * index. The account mode in intersexuality picks the key variant that several methods use, and
 * nous picks both the extra store opened by mastership and the alias sent with push tags. The
 * class also finds and caches a storage directory and applies a stored locale tag. Every write
 * goes through apply(), so it is queued and not written at once.
 */
package highly;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings holder reached through laparotome(). Methods that read or write abattage without a null
 * check need papillon to have run first, or they throw a NullPointerException.
 */
public class ChairHand {
    /**
     * Each constant below comes from the same newly.JetSelf.ventrodorsal call and is used as a
     * full preference key, a key suffix, a list separator or a default value. The pairs must keep
     * their values for stored data to be found again.
     */
    public static final String tomogram  = newly.JetSelf.ventrodorsal("", "");
    public static final String deviation  = newly.JetSelf.ventrodorsal("", "");
    public static final String oligarchic  = newly.JetSelf.ventrodorsal("", "");
    public static final String comparatively  = newly.JetSelf.ventrodorsal("", "");
    public static final String enthrallment  = newly.JetSelf.ventrodorsal("", "");
    public static final String polar  = newly.JetSelf.ventrodorsal("", "");
    public static final String lappish  = newly.JetSelf.ventrodorsal("", "");
    public static final String needlestone  = newly.JetSelf.ventrodorsal("", "");
    public static final String mink  = newly.JetSelf.ventrodorsal("", "");
    public static final String unlatch  = newly.JetSelf.ventrodorsal("", "");
    public static final String inarch  = newly.JetSelf.ventrodorsal("", "");
    public static final String chopinesque  = newly.JetSelf.ventrodorsal("", "");
    public static final String teleguide  = newly.JetSelf.ventrodorsal("", "");
    public static final String aerie  = newly.JetSelf.ventrodorsal("", "");
    public static final String polavision  = newly.JetSelf.ventrodorsal("", "");
    public static final String hematoma  = newly.JetSelf.ventrodorsal("", "");
    public static final String compendium  = newly.JetSelf.ventrodorsal("", "");
    public static final String rooted  = newly.JetSelf.ventrodorsal("", "");
    public static final String orans  = newly.JetSelf.ventrodorsal("", "");
    public static final String tergiversate  = newly.JetSelf.ventrodorsal("", "");
    public static final String inauthentic  = newly.JetSelf.ventrodorsal("", "");
    public static final String daraf  = newly.JetSelf.ventrodorsal("", "");
    public static final String fargoing  = newly.JetSelf.ventrodorsal("", "");
    public static final String fog  = newly.JetSelf.ventrodorsal("", "");
    public static final String darby  = newly.JetSelf.ventrodorsal("", "");
    public static final String pugwash  = newly.JetSelf.ventrodorsal("", "");
    public static final String decompressor  = newly.JetSelf.ventrodorsal("", "");
    public static final String parkinsonism  = newly.JetSelf.ventrodorsal("", "");
    public static final String intort  = newly.JetSelf.ventrodorsal("", "");
    public static final String unliving  = newly.JetSelf.ventrodorsal("", "");
    public static final String turkistan  = newly.JetSelf.ventrodorsal("", "");
    public static final String disaccord  = newly.JetSelf.ventrodorsal("", "");
    public static final String verminicide  = newly.JetSelf.ventrodorsal("", "");
    public static final String snowcap  = newly.JetSelf.ventrodorsal("", "");
    public static final String armpit  = newly.JetSelf.ventrodorsal("", "");
    public static final String arsonite  = newly.JetSelf.ventrodorsal("", "");
    public static final String dogskin  = newly.JetSelf.ventrodorsal("", "");
    public static final String armure  = newly.JetSelf.ventrodorsal("", "");
    public static final String sicca  = newly.JetSelf.ventrodorsal("", "");
    public static final String arnica  = newly.JetSelf.ventrodorsal("", "");
    public static final String remuda  = newly.JetSelf.ventrodorsal("", "");
    public static final String doings  = newly.JetSelf.ventrodorsal("", "");
    public static final String nondenominational  = newly.JetSelf.ventrodorsal("", "");
    public static final String interrogee  = newly.JetSelf.ventrodorsal("", "");
    public static final String gangland  = newly.JetSelf.ventrodorsal("", "");
    public static final String incontestable  = newly.JetSelf.ventrodorsal("", "");
    public static final String rearer  = newly.JetSelf.ventrodorsal("", "");
    public static final String darner  = newly.JetSelf.ventrodorsal("", "");
    public static final String schoolmistress  = newly.JetSelf.ventrodorsal("", "");
    public static final String spiciform  = newly.JetSelf.ventrodorsal("", "");
    public static final String arpent  = newly.JetSelf.ventrodorsal("", "");
    public static final String afghanistani  = newly.JetSelf.ventrodorsal("", "");
    public static final String aeromechanics  = newly.JetSelf.ventrodorsal("", "");
    public static final String stare  = newly.JetSelf.ventrodorsal("", "");
    public static final String unmemorable  = newly.JetSelf.ventrodorsal("", "");
    public static final String mucid  = newly.JetSelf.ventrodorsal("", "");
    public static final String misanthrope  = newly.JetSelf.ventrodorsal("", "");
    public static final String racemiform  = newly.JetSelf.ventrodorsal("", "");
    public static final String tungstous  = newly.JetSelf.ventrodorsal("", "");
    public static final String schvartza  = newly.JetSelf.ventrodorsal("", "");
    public static final String ancestral  = newly.JetSelf.ventrodorsal("", "");
    public static final String lithotomist  = newly.JetSelf.ventrodorsal("", "");
    public static final String turves  = newly.JetSelf.ventrodorsal("", "");
    public static final String growl  = newly.JetSelf.ventrodorsal("", "");
    public static final String orfe  = newly.JetSelf.ventrodorsal("", "");
    public static final String unmitigated  = newly.JetSelf.ventrodorsal("", "");
    public static final String dhurra  = newly.JetSelf.ventrodorsal("", "");
    public static final String dolour  = newly.JetSelf.ventrodorsal("", "");
    public static final String christie  = newly.JetSelf.ventrodorsal("", "");
    public static final String intrenchingtool  = newly.JetSelf.ventrodorsal("", "");
    public static final String tut  = newly.JetSelf.ventrodorsal("", "");
    public static final String arrondissement  = newly.JetSelf.ventrodorsal("", "");
    public static final String tutee  = newly.JetSelf.ventrodorsal("", "");
    public static final String tutelar  = newly.JetSelf.ventrodorsal("", "");
    public static final String vermis  = newly.JetSelf.ventrodorsal("", "");
    public static final String sheol  = newly.JetSelf.ventrodorsal("", "");
    public static final String rota  = newly.JetSelf.ventrodorsal("", "");
    public static final String fret  = newly.JetSelf.ventrodorsal("", "");
    public static final String essen  = newly.JetSelf.ventrodorsal("", "");
    public static final String electrotherapeutical  = newly.JetSelf.ventrodorsal("", "");
    public static final String metallike  = newly.JetSelf.ventrodorsal("", "");
    public static final String electrothermics  = newly.JetSelf.ventrodorsal("", "");
    public static final String cryophorus  = newly.JetSelf.ventrodorsal("", "");
    public static final String introgressant  = newly.JetSelf.ventrodorsal("", "");
    public static final String loudmouthed  = newly.JetSelf.ventrodorsal("", "");
    public static final String bullock  = newly.JetSelf.ventrodorsal("", "");
    public static final String chromatophore  = newly.JetSelf.ventrodorsal("", "");
    public static final String repackage  = newly.JetSelf.ventrodorsal("", "");
    public static final String gsm  = newly.JetSelf.ventrodorsal("", "");
    public static final String loun  = newly.JetSelf.ventrodorsal("", "");
    public static final String gsp  = newly.JetSelf.ventrodorsal("", "");
    public static final String grid  = newly.JetSelf.ventrodorsal("", "");
    public static final String hydrargyric  = newly.JetSelf.ventrodorsal("", "");
    public static final String andron  = newly.JetSelf.ventrodorsal("", "");
    public static final String donate  = newly.JetSelf.ventrodorsal("", "");
    public static final String genocidal  = newly.JetSelf.ventrodorsal("", "");
    public static final String kathartic  = newly.JetSelf.ventrodorsal("", "");
    public static final String shield  = newly.JetSelf.ventrodorsal("", "");
    public static final String rotter  = newly.JetSelf.ventrodorsal("", "");
    public static final String ballistite  = newly.JetSelf.ventrodorsal("", "");
    public static final String louvred  = newly.JetSelf.ventrodorsal("", "");
    public static final String paravion  = newly.JetSelf.ventrodorsal("", "");
    public static final String ahungered  = newly.JetSelf.ventrodorsal("", "");
    public static final String mortgagee  = newly.JetSelf.ventrodorsal("", "");
    public static final String arthromeric  = newly.JetSelf.ventrodorsal("", "");
    public static final String widthwise  = newly.JetSelf.ventrodorsal("", "");
    public static final String overfree  = newly.JetSelf.ventrodorsal("", "");
    public static final String bumpiness  = newly.JetSelf.ventrodorsal("", "");
    public static final String misgivings  = newly.JetSelf.ventrodorsal("", "");
    public static final String tempestuous  = newly.JetSelf.ventrodorsal("", "");
    public static final String repellancy  = newly.JetSelf.ventrodorsal("", "");
    public static final String phonogram  = newly.JetSelf.ventrodorsal("", "");
    public static final String kayf  = newly.JetSelf.ventrodorsal("", "");
    public static final String osmiridium  = newly.JetSelf.ventrodorsal("", "");
    public static final String laic  = newly.JetSelf.ventrodorsal("", "");
    public static final String nonperishable  = newly.JetSelf.ventrodorsal("", "");
    public static final String vicarial  = newly.JetSelf.ventrodorsal("", "");
    public static final String doored  = newly.JetSelf.ventrodorsal("", "");
    public static final String proper  = newly.JetSelf.ventrodorsal("", "");
    public static final String joyous  = newly.JetSelf.ventrodorsal("", "");
    public static final String phony  = newly.JetSelf.ventrodorsal("", "");
    public static final String chrysanth  = newly.JetSelf.ventrodorsal("", "");
    public static final String tenantlike  = newly.JetSelf.ventrodorsal("", "");
    public static final String myristate  = newly.JetSelf.ventrodorsal("", "");
    public static final String guianese  = newly.JetSelf.ventrodorsal("", "");
    public static final String bam  = newly.JetSelf.ventrodorsal("", "");
    public static final String myrmecophile  = newly.JetSelf.ventrodorsal("", "");
    public static final String myrmidon  = newly.JetSelf.ventrodorsal("", "");
    public static final String chrysographed  = newly.JetSelf.ventrodorsal("", "");
    public static final String twx  = newly.JetSelf.ventrodorsal("", "");
    public static final String vorticose  = newly.JetSelf.ventrodorsal("", "");
    public static final String phospholipase  = newly.JetSelf.ventrodorsal("", "");
    /**
     * Default locale tag, used when none is stored. papillon resets it from the system language on
     * every call, so it is not fixed like the constants above.
     */
    public static String whiny  = newly.JetSelf.ventrodorsal("", "");
    public static boolean mishmash  = false;
    public static boolean gudrun  = false;
    /**
     * Created when the class loads. laparotome() builds a new one only if this field was set to
     * null.
     */
    public static ChairHand concentrical = new ChairHand();
    /**
     * Log tag passed to spiritual.JetSelf.shammy by fluvioglacial and mink.
     */
    public String ventrodorsal = newly.JetSelf.ventrodorsal("", "");
    public boolean hula  = false;
    public int munich  = 0;
    public boolean hulda  = false;
    public boolean imprudent  = false;
    public boolean helix  = false;
    public boolean lanital  = false;
    public boolean grenadier  = false;
    /**
     * When true, comparatively stores the account mode per name instead of under one shared key.
     */
    public boolean shammy  = false;
    /**
     * Prefix put in front of the indexed and per-key entries (daraf, aerie, teleguide, unlatch and
     * the others). It starts empty, which gives the bare keys.
     */
    public String backstairs  = "";
    public String interrogator  = "";
    /**
     * Account-scoped suffix. When it is non-empty, mastership opens a separate store for it, and
     * biedermeier and compendium add it to the push tags and alias, but only while the account
     * mode is non-zero.
     */
    public String nous  = "";
    public String shamoy  = "";
    public String nombles  = "";
    public String biedermeier  = "";
    public int elaboration  = 0;
    public boolean biform  = false;
    public boolean carpus  = false;
    public int orphrey  = 0;
    public boolean armomancy  = false;
    public boolean procuratorship  = false;
    public boolean toluate  = false;
    public boolean counterboy  = false;
    public boolean supercontract  = false;
    /**
     * Cached storage directory path. fluvioglacial fills it on first use and only re-resolves it
     * while it is null or empty.
     */
    public String reluctate  = "";
    /**
     * Account mode, set only through mink and read through hulda(). A value of 1 selects the
     * polavision key suffix in whiny and reluctate, and any other value selects hematoma.
     */
    public int intersexuality  = 0;
    public boolean fluvioglacial  = false;
    public boolean sahaptan  = false;
    public String superego  = "";
    public String peenge  = "";
    public String laparotome  = "";
    public String telecon  = "";
    public Typeface magistracy  = null;
    public Typeface papillon  = null;
    public int mastership  = -1;
    public boolean quirinus  = false;
    public boolean superfetate  = false;
    public boolean quirkily  = false;
    public ConcurrentHashMap<String, String> inanition  = new ConcurrentHashMap();
    /**
     * Main preference store, opened by papillon and wrapped in SharedKeyPreferences.
     */
    public SharedPreferences abattage  = null;
    /**
     * Extra store opened by mastership. abattage(int, String) returns its fallback until this is
     * set.
     */
    public SharedPreferences inebriate  = null;

    /**
     * Returns the shared instance. On first access, or after abattage was cleared, it loads the
     * main store through papillon using the context from suffer.PrimaryPan.munich(), so later
     * calls skip that setup.
     */
    public static ChairHand laparotome(
    ) {
        if (null == ChairHand.concentrical) {
            ChairHand.concentrical = new ChairHand();
            spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", ""));
        }
        if (null == ChairHand.concentrical.abattage) {
            ChairHand.concentrical.papillon(suffer.PrimaryPan.munich());
        }
        return ChairHand.concentrical;
    }

    /**
     * Starts the account mode at 0, which matches the field's own default.
     */
    public ChairHand(
    ) {
        int ventrodorsal = 0;
        this.intersexuality = ventrodorsal;
    }

    /**
     * Reads the key formed from the number plus a fixed suffix in the store opened by mastership.
     * Both a missing value and a stored empty string return name.
     */
    public String abattage(
            int elaboration
            , String name
    ) {
        if (null != this.inebriate) {
            String value = this.inebriate.getString(elaboration + newly.JetSelf.ventrodorsal("", ""), name);
            if (value.length() < 1) {
                value = name;
            }
            return value;
        }
        return name;
    }

    /**
     * Writes an indexed entry under backstairs + kathartic + index. nous(index, default) reads it
     * back.
     */
    public void aerie(
            int index
            , String value
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putString(this.backstairs + kathartic + index, value);
        tomogram.apply();
    }

    /**
     * Tries the key itself, then two suffixed variants, and returns the first non-empty value. It
     * returns an empty string when all three are empty or missing.
     */
    public String armomancy(
            String point
    ) {
        String abattage = this.abattage.getString(point, "");
        if ("".equals(abattage)) {
            abattage = this.abattage.getString(point + newly.JetSelf.ventrodorsal("", ""), "");
        }
        if ("".equals(abattage)) {
            abattage = this.abattage.getString(point + newly.JetSelf.ventrodorsal("", ""), "");
        }
        return abattage;
    }

    /**
     * Builds the push tag set in insertion order. The LinkedHashSet drops duplicates, so a
     * repeated tag appears once, in its first position. The set is logged with the current request
     * counter.
     */
    public Set<String> biedermeier(
    ) {
        Set<String> darner = new LinkedHashSet();
        darner.add("" + SpinWell.helix());
        // The account tag is added only when nous is set and the account mode is non-zero. This
        // matches the alias rule in compendium.
        if (!(this.nous.equals("")) && this.intersexuality != 0) {
            darner.add("" + this.nous);
        }
        darner.add(newly.JetSelf.ventrodorsal("", "") + refugee.JetSelf.ventrodorsal());
        darner.add(newly.JetSelf.ventrodorsal("", ""));
        Log.i(newly.JetSelf.ventrodorsal("", ""), operating.JetSelf.imprudent + newly.JetSelf.ventrodorsal("", "") + darner.toString());
        return darner;
    }

    /**
     * Loads the stored name list from the teleguide key and splits it on the separator. A missing
     * or empty value passes null to for_.JetSelf.helix, and magistracy treats a null result as "no
     * list yet".
     */
    public ArrayList<String> carpus(
    ) {
        String teleguide = this.abattage.getString(ChairHand.teleguide, null);
        return for_.JetSelf.helix((null != teleguide && !"".equals(teleguide))
                ? teleguide.split(newly.JetSelf.ventrodorsal("", "")) : null
        );
    }

    /**
     * Stores an int under backstairs + genocidal. backstairs() reads it back with a default of 0.
     */
    public void chopinesque(
            int value
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putInt(this.backstairs + genocidal, value);
        tomogram.apply();
    }

    /**
     * Records the current account mode either under the given name + rooted, or under rooted
     * alone, depending on shammy. biform(name) reads the per-name form with a default of 1.
     */
    public void comparatively(
            String chairhand
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        if (this.shammy) {
            tomogram.putInt(chairhand + rooted, this.intersexuality);
        } else {
            tomogram.putInt(rooted, this.intersexuality);
        }
        tomogram.apply();
    }

    /**
     * Sends a tag-and-alias request through operating.JetSelf.hulda().lanital. The shared counter
     * operating.JetSelf.imprudent is incremented first, so each request gets a new sequence
     * number, and the same number also appears in biedermeier's log line.
     */
    public void compendium(
            TagAliasCallback doodle
    ) {
        operating.JetSelf.PrimaryPan premeasure = new operating.JetSelf.PrimaryPan();
        // Request type code 2, with hulda set to true below. Both values are handed on unchanged
        // to operating.JetSelf.
        premeasure.ventrodorsal = 2;
        operating.JetSelf.imprudent++;
        premeasure.hula = this.biedermeier();
        premeasure.hulda = true;
        if (!(this.nous.equals("")) && this.intersexuality != 0) {
            premeasure.munich = this.nous;
        }
        operating.JetSelf.hulda().lanital(suffer.PrimaryPan.munich(), operating.JetSelf.imprudent, premeasure);
    }

    /**
     * Saves a value under backstairs + keyPrefix + index, then adds the index to the list held
     * under backstairs + listKey. ventrodorsal(keyPrefix, listKey) later uses that list to blank
     * each entry.
     */
    public void daraf(
            int index
            , String keyPrefix
            , String listKey
            , String value
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putString(this.backstairs + keyPrefix + index, value);
        tomogram.apply();
        SharedPreferences.Editor listEditor = this.abattage.edit();
        String mobsman = this.abattage.getString(this.backstairs + listKey, "");
        // The index is added only when the list text does not already contain it. The first entry
        // is stored bare, and later ones are joined with the separator. The list is written back
        // even when it did not change.
        if (!(mobsman.contains(index + ""))) {
            if (TextUtils.isEmpty(mobsman)) {
                mobsman = index + "";
            } else {
                mobsman = mobsman + newly.JetSelf.ventrodorsal("", "") + index;
            }
        }
        listEditor.putString(this.backstairs + listKey, mobsman);
        listEditor.apply();
    }

    /**
     * Makes the name current under aerie and stores its value under the name itself. The value is
     * kept only while telecon() is true (its default), otherwise an empty string is saved. The
     * account mode is then recorded for that name.
     */
    public void deviation(
            String rang
            , String ra
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putString(aerie, rang);
        if (this.telecon()) {
            tomogram.putString(rang, ra);
        } else {
            tomogram.putString(rang, "");
        }
        tomogram.apply();
        this.comparatively(rang);
    }

    /**
     * Returns the stored locale tag. When nothing is stored, or before the store is loaded, it
     * returns the default in whiny.
     */
    public String elaboration(
    ) {
        if (null != this.abattage) {
            return this.abattage.getString(chopinesque, ChairHand.whiny);
        }
        return ChairHand.whiny;
    }

    /**
     * Plain int write under a caller-supplied key. counterboy or nombles reads it back.
     */
    public void enthrallment(
            String nous
            , int biedermeier
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putInt(nous, biedermeier);
        tomogram.apply();
    }

    /**
     * Returns a directory path and creates the directory if needed. The first call compares the
     * external storage state against a fixed string. On a match it uses the app's external files
     * dir for util.BuildInfo.fileName. A null dir, or any other state, falls back to the cache
     * dir. The path is then cached in reluctate.
     */
    public String fluvioglacial(
    ) {
        if (null == this.reluctate || "".equals(this.reluctate)) {
            String key = Environment.getExternalStorageState();
            spiritual.JetSelf.shammy(this.ventrodorsal, newly.JetSelf.ventrodorsal("", "") + key);
            if (newly.JetSelf.ventrodorsal("", "").equals(key)) {
                File magistrand = suffer.PrimaryPan.munich().getExternalFilesDir(util.BuildInfo.fileName);
                if (null != magistrand) {
                    if (!(magistrand.exists())) {
                        magistrand.mkdir();
                    }
                    this.reluctate = magistrand.getAbsolutePath();
                } else {
                    File file = suffer.PrimaryPan.munich().getCacheDir();
                    this.reluctate = file.getAbsolutePath();
                }
            } else {
                File companionway = suffer.PrimaryPan.munich().getCacheDir();
                this.reluctate = companionway.getAbsolutePath();
            }
        }
        // The existence check runs on every call, not only the first. A cached directory that was
        // deleted in the meantime is recreated, including any missing parents.
        File gyrojet = new File(this.reluctate);
        if (!(gyrojet.exists())) {
            gyrojet.mkdirs();
        }
        spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + this.reluctate + newly.JetSelf.ventrodorsal("", "") + new File(this.reluctate).exists());
        return this.reluctate;
    }

    /**
     * Returns the string stored under gangland, defaulting to an empty string. Before the store is
     * loaded it returns mink instead, so callers can tell "not loaded" from "empty" only if mink
     * differs from the empty string.
     */
    public String grenadier(
    ) {
        if (null != this.abattage) {
            return this.abattage.getString(gangland, "");
        }
        return ChairHand.mink;
    }

    /**
     * Clears the whole preference file named inarch + suffix. magistracy calls this for names that
     * fall out of the list. The clear is queued by apply().
     */
    public final void hula(
            String masonville
    ) {
        Context companionway = suffer.PrimaryPan.munich();
        SharedPreferences examination = companionway.getSharedPreferences(inarch + masonville, 0);
        SharedPreferences.Editor tomogram = examination.edit();
        tomogram.clear();
        tomogram.apply();
    }

    /**
     * Makes a name current and records it in the list. A null or empty name does nothing.
     * Otherwise it stores the name and value through deviation, builds the trimmed list with
     * magistracy and saves it under teleguide. The closing carpus() reads the list again, but its
     * result is not used.
     */
    public void inanition(
            String chairhand
            , String tomogram
    ) {
        if (null != chairhand && !(chairhand.isEmpty())) {
            this.deviation(chairhand, tomogram);
            String snowcap = this.magistracy(chairhand);
            SharedPreferences.Editor abattage = this.abattage.edit();
            spiritual.JetSelf.hulda(newly.JetSelf.ventrodorsal("", "") + this.hulda() + newly.JetSelf.ventrodorsal("", "") + snowcap);
            abattage.putString(ChairHand.teleguide, snowcap);
            abattage.apply();
            this.carpus();
        }
    }

    /**
     * Plain boolean write. helix or lanital reads it back.
     */
    public void inarch(
            String mink
            , boolean biedermeier
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putBoolean(mink, biedermeier);
        tomogram.apply();
    }

    /**
     * Returns the string stored under orans, or mink when it is missing or the store is not
     * loaded. needlestone writes this key and maps empty input to mink as well.
     */
    public String intersexuality(
    ) {
        if (null != this.abattage) {
            return this.abattage.getString(orans, ChairHand.mink);
        }
        return ChairHand.mink;
    }

    /**
     * Sets the flag that telecon() reads, which decides whether deviation keeps the value stored
     * under each name.
     */
    public void lappish(
            boolean armoured
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putBoolean(compendium, armoured);
        tomogram.apply();
    }

    // Builds the stored list with the given entry appended; the oldest entries beyond the limit are cleared.
    public final String magistracy(
            String sibutramine
    ) {
        // Example with a 10-entry list and a new name that is not in it: mint = 10 + 1 - 10 = 1.
        // The first entry's preference file is cleared and the entry is dropped, the other 9 are
        // kept, and the new name is appended, giving 10 entries. With a 3-entry list, mint is -6,
        // so nothing is dropped.
        String name = "";
        boolean found = false;
        int elaboration = 0;
        ArrayList lanital = this.carpus();
        if (null == lanital) {
            return sibutramine;
        }
        // mint is the number of oldest entries to drop so that the list plus the new name fits 10.
        int mint = (lanital.size() + 1) - 10;
        Iterator iterator = lanital.iterator();
        while (iterator.hasNext()) {
            String entry = (String) iterator.next();
            // In the drop window, an entry equal to the new name is kept, and mint grows by one,
            // which extends the window to the next entry. Any other entry has its per-name store
            // cleared through hula and is left out.
            if (elaboration < mint) {
                if (entry.equals(sibutramine)) {
                    name = name + entry + newly.JetSelf.ventrodorsal("", "");
                    mint++;
                } else {
                    this.hula(entry);
                }
            } else {
                // Outside the window each entry is kept with a trailing separator. A match sets
                // found, so the new name keeps its place and is not appended again, and the result
                // then ends with a separator.
                if (entry.equals(sibutramine)) {
                    found = true;
                }
                name = name + entry + newly.JetSelf.ventrodorsal("", "");
            }
            elaboration++;
        }
        if (!(found)) {
            name += sibutramine;
        }
        return name;
    }

    /**
     * Opens the extra store read by abattage(int, String). It uses the base name inarch, or inarch
     * + nous when nous is set, so call this again after nous changes.
     */
    public SharedPreferences mastership(
    ) {
        if (null == this.nous || this.nous.isEmpty()) {
            this.inebriate = suffer.PrimaryPan.munich().getSharedPreferences(inarch, 0);
        } else {
            this.inebriate = suffer.PrimaryPan.munich().getSharedPreferences(inarch + this.nous, 0);
        }
        return this.inebriate;
    }

    /**
     * Sets the account mode and passes the same value to AppConfig as both the account mode and
     * the login status. The value is logged first.
     */
    public void mink(
            int inextinguishably
    ) {
        spiritual.JetSelf.shammy(this.ventrodorsal, newly.JetSelf.ventrodorsal("", "") + inextinguishably);
        this.intersexuality = inextinguishably;
        AppConfig.getInstance().setAccountMode(inextinguishably);
        AppConfig.getInstance().setLoginStatus(inextinguishably);
    }

    /**
     * Applies the stored locale tag to the process default and to the context's resources. The tag
     * is split on the separator: two or more parts give a language and country, and a single part
     * gives a language only. An empty or missing tag changes nothing.
     */
    public void munich(
            Context context
    ) {
        String garrulous = this.elaboration();
        spiritual.JetSelf.hulda(newly.JetSelf.ventrodorsal("", "") + garrulous);
        if (null != garrulous && !garrulous.isEmpty()) {
            String[] biedermeier = garrulous.split(newly.JetSelf.ventrodorsal("", ""));
            Locale sextetto = null;
            if (biedermeier.length >= 2) {
                sextetto = new Locale(biedermeier[0], biedermeier[1]);
            } else {
                sextetto = new Locale(biedermeier[0]);
            }
            Locale.setDefault(sextetto);
            Configuration configuration = new Configuration();
            configuration.locale = sextetto;
            context.getResources().updateConfiguration(configuration, null);
        }
    }

    /**
     * Stores a value under orans. Null or empty input is saved as mink, matching the fallback in
     * intersexuality().
     */
    public void needlestone(
            String chairhand
    ) {
        String nuclearize = chairhand;
        if (null == chairhand || chairhand.isEmpty()) {
            nuclearize = ChairHand.mink;
        }
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putString(orans, nuclearize);
        tomogram.apply();
    }

    /**
     * Stores a string under widthwise, which procuratorship() returns.
     */
    public void oligarchic(
            String value
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putString(widthwise, value);
        tomogram.apply();
    }

    /**
     * Returns the current name from aerie. When that is empty, it reads a mode-specific fallback
     * key instead: one key for mode 1, another for any other mode.
     */
    public String orphrey(
    ) {
        String teaware = this.abattage.getString(aerie, "");
        if ("".equals(teaware)) {
            int mode = this.hulda();
            if (mode == 1) {
                return this.abattage.getString(newly.JetSelf.ventrodorsal("", ""), "");
            } else {
                return this.abattage.getString(newly.JetSelf.ventrodorsal("", ""), "");
            }
        }
        return teaware;
    }

    /**
     * Opens the main store and finishes setup in order. It merges the legacy list keys before the
     * first list read, then sets whiny from the system language, then derives the account mode. It
     * returns the store it opened.
     */
    public SharedPreferences papillon(
            Context context
    ) {
        this.abattage = new SharedKeyPreferences(context.getSharedPreferences(inarch, 0));
        this.rooted();
        this.carpus();
        Configuration streamer = context.getResources().getConfiguration();
        String achromat = streamer.locale.getLanguage();
        if (achromat.equals(newly.JetSelf.ventrodorsal("", ""))) {
            ChairHand.whiny = ChairHand.enthrallment;
        } else {
            ChairHand.whiny = ChairHand.polar;
        }
        // Mode becomes 1 only when turkistan is not stored as false (a missing value counts as
        // true) and disaccord is stored as true. Any other combination gives 0.
        if (this.lanital(ChairHand.turkistan, true) && this.lanital(ChairHand.disaccord, false)) {
            this.mink(1);
        } else {
            this.mink(0);
        }
        return this.abattage;
    }

    /**
     * Puts a name at the front of the list stored under kayf. Null, empty or already listed names
     * are ignored. Example: with [a, b] stored, adding c saves c, a, b joined by the separator.
     * This list has no size limit.
     */
    public void polar(
            String name
    ) {
        if (null == name || name.isEmpty()) {
            return;
        }
        ArrayList snowcap = this.supercontract();
        if (snowcap.contains(name)) {
            return;
        }
        if (snowcap.size() > 0) {
            int grenadier = 0;
            for (; grenadier < snowcap.size(); grenadier++) {
                name = name + newly.JetSelf.ventrodorsal("", "") + ((String) snowcap.get(grenadier));
            }
        }
        SharedPreferences.Editor tomogram = this.abattage.edit();
        spiritual.JetSelf.hulda(newly.JetSelf.ventrodorsal("", "") + name);
        tomogram.putString(kayf, name);
        tomogram.apply();
    }

    /**
     * Int write under key + backstairs. shamoy reads it back.
     */
    public void polavision(
            String g
            , int s
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putInt(g + backstairs, s);
        tomogram.apply();
    }

    /**
     * Stores a string under gangland, which grenadier() returns. Null input is saved as an empty
     * string.
     */
    public void quirinus(
            String value
    ) {
        String stored = value;
        if (null == value || value.isEmpty()) {
            stored = "";
        }
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putString(gangland, stored);
        tomogram.apply();
    }

    /**
     * Saves the locale tag that elaboration() returns and munich applies. Null or empty input is
     * saved as the current whiny default.
     */
    public void quirkily(
            String value
    ) {
        String diamondiferous = value;
        if (null == value || value.isEmpty()) {
            diamondiferous = ChairHand.whiny;
        }
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putString(chopinesque, diamondiferous);
        tomogram.apply();
    }

    /**
     * Reads the value saved by whiny under the key + a suffix chosen by the given mode: polavision
     * for 1 and hematoma otherwise. The caller passes the mode, so it can read either variant.
     */
    public String reluctate(
            String lank
            , int armomancy
    ) {
        if (armomancy == 1) {
            return this.abattage.getString(lank + polavision, "");
        } else {
            return this.abattage.getString(lank + hematoma, "");
        }
    }

    // Merges values stored under the older keys into the current list key and clears the older keys.
    public void rooted(
    ) {
        // Combined order: the charmless value followed by a separator, then grenadine, then the
        // current list. Once the two legacy keys have been blanked, later runs rewrite the current
        // list unchanged.
        StringBuilder sb = new StringBuilder();
        String defaultOject = null;
        String grenadine = this.abattage.getString(newly.JetSelf.ventrodorsal("", ""), defaultOject);
        String charmless = this.abattage.getString(newly.JetSelf.ventrodorsal("", ""), defaultOject);
        if ((null != charmless) && !"".equals(charmless)) {
            sb.append(charmless).append(newly.JetSelf.ventrodorsal("", ""));
        }
        // defaultOject is always null here, so this test passes whenever grenadine is non-null,
        // including when it is empty.
        if ((null != grenadine) && !"".equals(defaultOject)) {
            sb.append(grenadine);
        }
        String current = this.abattage.getString(ChairHand.teleguide, defaultOject);
        if ((null != current) && !("".equals(current))) {
            sb.append(current);
        }
        String nous = sb.toString();
        // Only when something was gathered are the two legacy keys set to empty strings and the
        // merged text stored under teleguide.
        if (null != nous && !("".equals(nous))) {
            SharedPreferences.Editor abattage = this.abattage.edit();
            abattage.putString(newly.JetSelf.ventrodorsal("", ""), "");
            abattage.putString(newly.JetSelf.ventrodorsal("", ""), "");
            abattage.putString(ChairHand.teleguide, nous);
            abattage.apply();
        }
    }

    /**
     * Returns the string stored under interrogee, defaulting to an empty string. Before the store
     * is loaded it returns mink instead.
     */
    public String shammy(
    ) {
        if (null != this.abattage) {
            return this.abattage.getString(interrogee, "");
        }
        return ChairHand.mink;
    }

    /**
     * Loads the list written by polar and splits it the same way carpus does, with null passed
     * through when nothing is stored.
     */
    public ArrayList<String> supercontract(
    ) {
        String interbellum = this.abattage.getString(kayf, null);
        return for_.JetSelf.helix((null != interbellum && !"".equals(interbellum))
                ? interbellum.split(newly.JetSelf.ventrodorsal("", "")) : null
        );
    }

    /**
     * Stores a string under interrogee, which shammy() returns. Null input is saved as an empty
     * string.
     */
    public void superfetate(
            String value
    ) {
        String stored = value;
        if (null == value || stored.isEmpty()) {
            stored = "";
        }
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putString(interrogee, stored);
        tomogram.apply();
    }

    /**
     * Writes an indexed entry under backstairs + shield + index. interrogator(index, default)
     * reads it back.
     */
    public void teleguide(
            int index
            , String value
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putString(this.backstairs + shield + index, value);
        tomogram.apply();
    }

    /**
     * Stores an int under donate, which inebriate() returns with a default of 0.
     */
    public void tergiversate(
            int inebriation
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putInt(donate, inebriation);
        tomogram.apply();
    }

    /**
     * Makes the name current under aerie and records the account mode for it, like deviation but
     * without storing a value under the name.
     */
    public void tomogram(
            String mother
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putString(aerie, mother);
        tomogram.apply();
        this.comparatively(mother);
    }

    public void unlatch(
            String sunblock
            , boolean biology
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        tomogram.putBoolean(sunblock + backstairs, biology);
        tomogram.apply();
    }

    /**
     * Blanks every entry that daraf recorded for this key prefix, one per index listed under
     * backstairs + listKey. The list itself is left in place. A list with no separator is treated
     * as a single index.
     */
    public void ventrodorsal(
            String keyPrefix
            , String listKey
    ) {
        SharedPreferences.Editor abattage = this.abattage.edit();
        String nonet = this.abattage.getString(this.backstairs + listKey, "");
        if (!(TextUtils.isEmpty(nonet))) {
            if (nonet.contains(newly.JetSelf.ventrodorsal("", ""))) {
                String[] entries = nonet.split(newly.JetSelf.ventrodorsal("", ""));
                int i = 0;
                for (; i < entries.length; i++) {
                    String waterer = entries[i];
                    SharedPreferences.Editor mousse = this.abattage.edit();
                    mousse.putString(this.backstairs + keyPrefix + waterer, "");
                    mousse.apply();
                }
            } else {
                SharedPreferences.Editor entryEditor = this.abattage.edit();
                entryEditor.putString(this.backstairs + keyPrefix + nonet, "");
                entryEditor.apply();
            }
        }
    }

    /**
     * Stores the value under a key suffix chosen by the current mode: polavision when the mode is
     * 1 and hematoma otherwise. reluctate(key, mode) reads it back with an explicit mode.
     */
    public void whiny(
            String banaras
            , String nuclearize
    ) {
        SharedPreferences.Editor tomogram = this.abattage.edit();
        if (this.hulda() == 1) {
            tomogram.putString(banaras + polavision, nuclearize);
        } else {
            tomogram.putString(banaras + hematoma, nuclearize);
        }
        tomogram.apply();
    }

    /**
     * Reads the int written by chopinesque, or 0 when none is stored.
     */
    public int backstairs(
    ) {
        int m = 0;
        return this.abattage.getInt(this.backstairs + genocidal, m);
    }

    /**
     * Reads the per-name mode written by comparatively while shammy is true. A name with nothing
     * stored reads as 1.
     */
    public int biform(
            String weightbearing
    ) {
        int ventrodorsal = 1;
        return this.abattage.getInt(weightbearing + rooted, ventrodorsal);
    }

    public int counterboy(
            String sporozoan
    ) {
        int defaultValue = 0;
        return this.abattage.getInt(sporozoan, defaultValue);
    }

    public boolean helix(
            String platonese
    ) {
        boolean temperately = false;
        return this.abattage.getBoolean(platonese, temperately);
    }

    public void hematoma(
            String o
            , int y
    ) {
        SharedPreferences.Editor editor = this.abattage.edit();
        editor.putInt(o, y);
        editor.apply();
    }

    /**
     * Current account mode as last set by mink.
     */
    public int hulda(
    ) {
        return this.intersexuality;
    }

    /**
     * Reads the boolean written by unlatch under key + backstairs, with a caller-given default.
     */
    public boolean imprudent(
            String discouragingly
            , boolean biedermeier
    ) {
        return this.abattage.getBoolean(discouragingly + backstairs, biedermeier);
    }

    public void inauthentic(
            String a
            , String b
    ) {
        SharedPreferences.Editor procuratorship = this.abattage.edit();
        procuratorship.putString(a, b);
        procuratorship.apply();
    }

    public int inebriate(
    ) {
        return this.abattage.getInt(donate, 0);
    }

    /**
     * Reads the entry written by teleguide(index, value), or the given default.
     */
    public String interrogator(
            int index
            , String defaultValue
    ) {
        return this.abattage.getString(this.backstairs + shield + index, defaultValue);
    }

    public boolean lanital(
            String biedermeier
            , boolean emeritus
    ) {
        return this.abattage.getBoolean(biedermeier, emeritus);
    }

    public int nombles(
            String key
            , int defaultValue
    ) {
        return this.abattage.getInt(key, defaultValue);
    }

    /**
     * Reads the entry written by aerie(index, value), or the given default.
     */
    public String nous(
            int index
            , String defaultValue
    ) {
        return this.abattage.getString(this.backstairs + kathartic + index, defaultValue);
    }

    public void orans(
            String chairhand
            , long biedermeier
    ) {
        SharedPreferences.Editor editor = this.abattage.edit();
        editor.putLong(chairhand, biedermeier);
        editor.apply();
    }

    /**
     * General form of the indexed reads, keyed as backstairs + prefix + index. With the same
     * prefix it reads the entries daraf writes.
     */
    public String peenge(
            int armomancy
            , String darner
            , String rooted
    ) {
        return this.abattage.getString(this.backstairs + darner + armomancy, rooted);
    }

    public String procuratorship(
    ) {
        return this.abattage.getString(widthwise, "");
    }

    /**
     * Builds a file path inside the directory from fluvioglacial, so calling it also creates that
     * directory if it is missing.
     */
    public String sahaptan(
    ) {
        StringBuilder sb = new StringBuilder();
        return sb.append(this.fluvioglacial()).append(File.separator).append(newly.JetSelf.ventrodorsal("", "")).toString();
    }

    /**
     * Reads the int written by polavision under key + backstairs.
     */
    public int shamoy(
            String key
            , int nombles
    ) {
        return this.abattage.getInt(key + backstairs, nombles);
    }

    /**
     * Returns null, not an empty string, when the key is missing.
     */
    public String superego(
            String key
    ) {
        return this.abattage.getString(key, null);
    }

    /**
     * Defaults to true, so until lappish stores false, deviation keeps the values stored under
     * names.
     */
    public boolean telecon(
    ) {
        return this.abattage.getBoolean(compendium, true);
    }

    public long toluate(
            String key
            , long defaultValue
    ) {
        return this.abattage.getLong(key, defaultValue);
    }

}
