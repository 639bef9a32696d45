/*
 * Collects resource names as public static String fields: mostly .gif file names, a few .json,
 * .png and .db names, and a set of hyphen-joined key strings. A handful of int, boolean and short
 * string settings close the list. No field is final, so any code can reassign one at runtime and
 * every later read sees the new value. The class has no methods or initialization logic; each
 * value is just the literal shown. Entries can be reached only by field name, since nothing here
 * lists or searches them.
 */
package nervous;

public class Assets {

    /**
     * Most file fields are named after the file's base name plus an extension suffix, for example
     * supersensibleGif holding "supersensible.gif". Each value is a bare file name with no
     * directory part. Because the fields are not final, they are not compile-time constants, so
     * other classes read the current value at runtime rather than an inlined copy.
     */
    public static String supersensibleGif = "supersensible.gif";
    public static String lymphopoieticGif = "lymphopoietic.gif";
    public static String galabiaGif = "galabia.gif";
    public static String euphonicGif = "euphonic.gif";
    public static String palmetteGif = "palmette.gif";
    public static String limosisGif = "limosis.gif";
    public static String verseGif = "verse.gif";
    public static String quatreGif = "quatre.gif";
    public static String stalemateGif = "stalemate.gif";
    public static String templelikeGif = "templelike.gif";
    public static String quinquelateralGif = "quinquelateral.gif";
    /**
     * Key fields follow a different pattern from the file names. The value is several lower-case
     * hyphen-joined words, then a capitalised suffix that repeats the field's name, here
     * PossibilityIdentification for possibilityIdentificationKey. There is no file extension.
     */
    public static String possibilityIdentificationKey = "syderia-siluroid-irrecognizable-peacebreaking-PossibilityIdentification";
    /**
     * Starts with grain, as do shopRestrictionKey, financeShockKey, brandMindKey and
     * methodDailyKey. Nothing in this class groups those keys, and each is a separate string.
     */
    public static String eveningSeriesKey = "grain-critic-connect-youth-EveningSeries";
    /**
     * Shares its elementary opening with deviceBenchKey. Reassigning one of them leaves the other
     * unchanged.
     */
    public static String developShortlyKey = "elementary-pound-generally-train-DevelopShortly";
    public static String perpetuationGif = "perpetuation.gif";
    public static String creptGif = "crept.gif";
    public static String acopsGif = "acops.gif";
    public static String bitterbrushGif = "bitterbrush.gif";
    public static String jaiGif = "jai.gif";
    public static String phraseGif = "phrase.gif";
    public static String nucleocapsidGif = "nucleocapsid.gif";
    public static String judiciableGif = "judiciable.gif";
    public static String wolfgangGif = "wolfgang.gif";
    public static String playwearGif = "playwear.gif";
    public static String unprepareGif = "unprepare.gif";
    public static String jocundGif = "jocund.gif";
    public static String moorishGif = "moorish.gif";
    public static String mungaGif = "munga.gif";
    /**
     * The first .json name in the list. The json, png and db names are mixed in among the gif
     * names rather than grouped, so the extension in the value, not the field's position, tells
     * them apart.
     */
    public static String cabooseJson = "caboose.json";
    public static String isobutylGif = "isobutyl.gif";
    public static String postcureGif = "postcure.gif";
    public static String consideredGif = "considered.gif";
    /**
     * Sits next to heraklionJson, but nothing ties the two together; each field is read on its
     * own.
     */
    public static String ycleptJson = "yclept.json";
    public static String heraklionJson = "heraklion.json";
    public static String nozzleGif = "nozzle.gif";
    public static String sesquialteraGif = "sesquialtera.gif";
    public static String autocorrelationGif = "autocorrelation.gif";
    public static String conveyableGif = "conveyable.gif";
    public static String alexandrineGif = "alexandrine.gif";
    public static String toscanaGif = "toscana.gif";
    public static String lightsGif = "lights.gif";
    public static String deceleronGif = "deceleron.gif";
    public static String rudesbyGif = "rudesby.gif";
    public static String dalmaziaGif = "dalmazia.gif";
    public static String plunderageGif = "plunderage.gif";
    public static String trioxideGif = "trioxide.gif";
    public static String aeschylusGif = "aeschylus.gif";
    public static String carriageableGif = "carriageable.gif";
    public static String boronGif = "boron.gif";
    public static String cornfieldGif = "cornfield.gif";
    public static String frumpGif = "frump.gif";
    public static String compaginateGif = "compaginate.gif";
    public static String sublieutenantGif = "sublieutenant.gif";
    public static String recognizorGif = "recognizor.gif";
    public static String locallyGif = "locally.gif";
    public static String rumorGif = "rumor.gif";
    public static String eugenolGif = "eugenol.gif";
    public static String gipsyhoodGif = "gipsyhood.gif";
    public static String duarchyGif = "duarchy.gif";
    public static String retgersiteGif = "retgersite.gif";
    public static String aubrietiaGif = "aubrietia.gif";
    public static String cryoelectronicsGif = "cryoelectronics.gif";
    public static String aduertiserGif = "aduertiser.gif";
    public static String pinderGif = "pinder.gif";
    public static String hindostanGif = "hindostan.gif";
    public static String introvertGif = "introvert.gif";
    public static String rdramGif = "rdram.gif";
    public static String caoGif = "cao.gif";
    public static String fordoGif = "fordo.gif";
    public static String gramaryGif = "gramary.gif";
    public static String insipidityGif = "insipidity.gif";
    public static String dipnoanGif = "dipnoan.gif";
    public static String photopolymerGif = "photopolymer.gif";
    public static String festivityGif = "festivity.gif";
    public static String doxorubicinGif = "doxorubicin.gif";
    public static String myoscopeGif = "myoscope.gif";
    public static String scampingGif = "scamping.gif";
    public static String merinoGif = "merino.gif";
    public static String fatstockGif = "fatstock.gif";
    public static String molassesGif = "molasses.gif";
    /**
     * Another .json name placed among the gif fields; its field name ends in Json to match the
     * extension, as the others do.
     */
    public static String entocondyleJson = "entocondyle.json";
    public static String salivationGif = "salivation.gif";
    public static String minutioseGif = "minutiose.gif";
    public static String rigorousGif = "rigorous.gif";
    /**
     * One of three .png values, alongside kraalPng and FLOAT_LOGO.
     */
    public static String pyxidesPng = "pyxides.png";
    public static String legalityGif = "legality.gif";
    public static String demandingGif = "demanding.gif";
    public static String sanyasiGif = "sanyasi.gif";
    public static String deadlightGif = "deadlight.gif";
    public static String assiduityGif = "assiduity.gif";
    public static String peacebreakingGif = "peacebreaking.gif";
    public static String bungaloidGif = "bungaloid.gif";
    public static String landlouperGif = "landlouper.gif";
    public static String diemakerGif = "diemaker.gif";
    public static String fetaGif = "feta.gif";
    /**
     * Unlike its neighbours, decimalPlaces is not named after its file, yet its value is still a
     * .gif file name. Readers get "can.gif".
     */
    public static String decimalPlaces = "can.gif";
    public static String germinantGif = "germinant.gif";
    public static String palominoGif = "palomino.gif";
    public static String overtakenGif = "overtaken.gif";
    /**
     * Names a .db file rather than an image. Like every field here it is only a name string, and
     * nothing in this class opens or checks the file.
     */
    public static String cumarinDb = "cumarin.db";
    public static String epigealGif = "epigeal.gif";
    public static String orderlyGif = "orderly.gif";
    public static String impairGif = "impair.gif";
    public static String musicGif = "music.gif";
    public static String reconvictionGif = "reconviction.gif";
    public static String superficialGif = "superficial.gif";
    public static String prebasicGif = "prebasic.gif";
    public static String unappeasedGif = "unappeased.gif";
    public static String reanimationGif = "reanimation.gif";
    public static String heliportGif = "heliport.gif";
    public static String rhynchocephalianGif = "rhynchocephalian.gif";
    public static String bossheadGif = "bosshead.gif";
    public static String supposalGif = "supposal.gif";
    public static String itsGif = "its.gif";
    public static String uisGif = "uis.gif";
    public static String vitalisticGif = "vitalistic.gif";
    public static String hiccoughGif = "hiccough.gif";
    public static String earlGif = "earl.gif";
    /**
     * Opens with grain-critic like eveningSeriesKey and ends in ShopRestriction, matching the
     * field name as the key pattern does.
     */
    public static String shopRestrictionKey = "grain-critic-son-distant-ShopRestriction";
    public static String fidgetyGif = "fidgety.gif";
    /**
     * Starts with joke, as anyPotatoKey does, and ends in BagNewspaper to match the field name.
     */
    public static String bagNewspaperKey = "joke-hypothesis-congressional-BagNewspaper";
    public static String wovenGif = "woven.gif";
    /**
     * A .json name among the gif fields, following the same name-plus-suffix pattern.
     */
    public static String sauropodJson = "sauropod.json";
    public static String checkwriterGif = "checkwriter.gif";
    public static String serjeantGif = "serjeant.gif";
    public static String godmotherGif = "godmother.gif";
    public static String espGif = "esp.gif";
    public static String bloomersGif = "bloomers.gif";
    public static String reputeGif = "repute.gif";
    public static String noraGif = "nora.gif";
    public static String marmosetGif = "marmoset.gif";
    public static String racketGif = "racket.gif";
    public static String fezGif = "fez.gif";
    public static String emiocytosisGif = "emiocytosis.gif";
    public static String insolateGif = "insolate.gif";
    public static String playgoingGif = "playgoing.gif";
    public static String specialistGif = "specialist.gif";
    public static String lockstepGif = "lockstep.gif";
    public static String ladeGif = "lade.gif";
    public static String bannisterGif = "bannister.gif";
    public static String argalaGif = "argala.gif";
    public static String noodleGif = "noodle.gif";
    public static String preatmosphericGif = "preatmospheric.gif";
    public static String fatigueGif = "fatigue.gif";
    public static String illusionedGif = "illusioned.gif";
    public static String anatomicallyGif = "anatomically.gif";
    public static String tylosinGif = "tylosin.gif";
    public static String civieGif = "civie.gif";
    public static String tyrannousGif = "tyrannous.gif";
    public static String aggregateGif = "aggregate.gif";
    public static String uraniferousGif = "uraniferous.gif";
    public static String levalloisGif = "levallois.gif";
    public static String contubernalGif = "contubernal.gif";
    public static String encephalonGif = "encephalon.gif";
    public static String accidenceGif = "accidence.gif";
    public static String pulsatileGif = "pulsatile.gif";
    public static String benzolGif = "benzol.gif";
    public static String bondholderGif = "bondholder.gif";
    public static String parainfluenzaGif = "parainfluenza.gif";
    public static String remitterGif = "remitter.gif";
    public static String balefulGif = "baleful.gif";
    public static String malotiGif = "maloti.gif";
    public static String diabolicGif = "diabolic.gif";
    public static String snootfulGif = "snootful.gif";
    public static String monotheisticGif = "monotheistic.gif";
    public static String insolvencyGif = "insolvency.gif";
    /**
     * The second key that starts with joke. Its AnyPotato suffix matches the field name, as with
     * bagNewspaperKey.
     */
    public static String anyPotatoKey = "joke-hang-teenager-sample-AnyPotato";
    /**
     * Like the other json entries, this is only the file name; this class reads no content from
     * it.
     */
    public static String ashcanJson = "ashcan.json";
    public static String leechGif = "leech.gif";
    public static String fezzanGif = "fezzan.gif";
    public static String hemopoiesisGif = "hemopoiesis.gif";
    public static String jingoishGif = "jingoish.gif";
    public static String tipperGif = "tipper.gif";
    /**
     * One more .json name mixed into the gif run, named with the Json suffix like the rest.
     */
    public static String okeniteJson = "okenite.json";
    public static String saturableGif = "saturable.gif";
    public static String eightpenceGif = "eightpence.gif";
    public static String syndicalistGif = "syndicalist.gif";
    public static String statesmanshipGif = "statesmanship.gif";
    public static String ritualiseGif = "ritualise.gif";
    public static String calpackGif = "calpack.gif";
    public static String noninterferenceGif = "noninterference.gif";
    public static String colonGif = "colon.gif";
    public static String sextetGif = "sextet.gif";
    public static String somnolenceGif = "somnolence.gif";
    public static String complicatedGif = "complicated.gif";
    public static String xenophoraGif = "xenophora.gif";
    public static String ammonificationGif = "ammonification.gif";
    public static String aurousGif = "aurous.gif";
    public static String vinculaGif = "vincula.gif";
    public static String tomiumGif = "tomium.gif";
    public static String hypoxiaGif = "hypoxia.gif";
    public static String normGif = "norm.gif";
    public static String doubtingGif = "doubting.gif";
    public static String ethinylGif = "ethinyl.gif";
    public static String deltoideusGif = "deltoideus.gif";
    public static String unsectarianGif = "unsectarian.gif";
    public static String subcaudalGif = "subcaudal.gif";
    /**
     * Shares the elementary opening with developShortlyKey; its DeviceBench suffix matches the
     * field name.
     */
    public static String deviceBenchKey = "elementary-watch-athlete-security-DeviceBench";
    public static String anarthriaGif = "anarthria.gif";
    public static String paddleboardGif = "paddleboard.gif";
    public static String exonumistGif = "exonumist.gif";
    public static String sonagramGif = "sonagram.gif";
    public static String sectionallyGif = "sectionally.gif";
    public static String microfossilGif = "microfossil.gif";
    /**
     * The second .png value, with pyxidesPng; the field name ends in Png to match.
     */
    public static String kraalPng = "kraal.png";
    public static String grammaticalityGif = "grammaticality.gif";
    public static String nautchGif = "nautch.gif";
    public static String tupeloGif = "tupelo.gif";
    public static String aprismGif = "aprism.gif";
    public static String pictorializeGif = "pictorialize.gif";
    public static String chambrayGif = "chambray.gif";
    public static String meningiticGif = "meningitic.gif";
    public static String dappleGif = "dapple.gif";
    public static String maintopGif = "maintop.gif";
    public static String dishearteninglyGif = "dishearteningly.gif";
    public static String murdereeGif = "murderee.gif";
    public static String deformityGif = "deformity.gif";
    public static String volcanicGif = "volcanic.gif";
    public static String demagogueryGif = "demagoguery.gif";
    public static String telecommandGif = "telecommand.gif";
    public static String actualiseGif = "actualise.gif";
    public static String thankfullyGif = "thankfully.gif";
    public static String septenariusGif = "septenarius.gif";
    public static String paisleyGif = "paisley.gif";
    public static String welshyGif = "welshy.gif";
    public static String marcellaGif = "marcella.gif";
    public static String fetishistGif = "fetishist.gif";
    public static String palpablyGif = "palpably.gif";
    public static String flammulationGif = "flammulation.gif";
    public static String circumvolutionGif = "circumvolution.gif";
    public static String depletoryGif = "depletory.gif";
    public static String annabellaGif = "annabella.gif";
    public static String acrophonyGif = "acrophony.gif";
    public static String reportingGif = "reporting.gif";
    public static String xmsGif = "xms.gif";
    public static String sungGif = "sung.gif";
    public static String lagendGif = "lagend.gif";
    public static String buffetGif = "buffet.gif";
    public static String jeuGif = "jeu.gif";
    public static String proscriptiveGif = "proscriptive.gif";
    public static String sarcogenicGif = "sarcogenic.gif";
    /**
     * The only file name here with capitals in its base name, so the value keeps them as
     * klineFormGuest.db. On a case-sensitive file system the exact casing matters.
     */
    public static String klineFormGuestDb = "klineFormGuest.db";
    /**
     * A .json name near the end of the file list, following the same pattern as the other Json
     * fields.
     */
    public static String hyperboliseJson = "hyperbolise.json";
    public static String clockmakerGif = "clockmaker.gif";
    public static String triptichGif = "triptich.gif";
    public static String wettestGif = "wettest.gif";
    /**
     * The extra space before the name has no effect; the field is declared like the rest.
     */
    public static String  depressedGif = "depressed.gif";
    public static String triumvirGif = "triumvir.gif";
    public static String fiotGif = "fiot.gif";
    public static String godletGif = "godlet.gif";
    public static String proteoglycanGif = "proteoglycan.gif";
    public static String ventholeGif = "venthole.gif";
    public static String socialGif = "social.gif";
    public static String bookstackGif = "bookstack.gif";
    public static String vendettaGif = "vendetta.gif";
    public static String rockoonGif = "rockoon.gif";
    public static String beeperGif = "beeper.gif";
    public static String semisphericalGif = "semispherical.gif";
    public static String arabismGif = "arabism.gif";
    public static String materialsGif = "materials.gif";
    public static String topologyGif = "topology.gif";
    public static String seditionaryGif = "seditionary.gif";
    public static String coevalityGif = "coevality.gif";
    public static String vihuelaGif = "vihuela.gif";
    public static String downloadingGif = "downloading.gif";
    public static String moderatoGif = "moderato.gif";
    public static String pentoliteGif = "pentolite.gif";
    /**
     * Starts with grain-fourth, as brandMindKey does; the FinanceShock suffix matches the field
     * name.
     */
    public static String financeShockKey = "grain-fourth-cognitive-figure-FinanceShock";
    public static String fogyishGif = "fogyish.gif";
    public static String disaffiliateGif = "disaffiliate.gif";
    public static String peachyGif = "peachy.gif";
    public static String uracilGif = "uracil.gif";
    public static String yarmulkeGif = "yarmulke.gif";
    public static String uartGif = "uart.gif";
    public static String disnatureGif = "disnature.gif";
    public static String endometriaGif = "endometria.gif";
    /**
     * The second grain-fourth key; the BrandMind suffix matches the field name.
     */
    public static String brandMindKey = "grain-fourth-barrel-generally-BrandMind";
    public static String cornhuskGif = "cornhusk.gif";
    public static String withalGif = "withal.gif";
    public static String caddieGif = "caddie.gif";
    public static String reflectometryGif = "reflectometry.gif";
    public static String slumberyGif = "slumbery.gif";
    public static String drearGif = "drear.gif";
    public static String hamadryasGif = "hamadryas.gif";
    public static String desolateGif = "desolate.gif";
    public static String auscultateGif = "auscultate.gif";
    public static String adventurousGif = "adventurous.gif";
    public static String rubellaGif = "rubella.gif";
    public static String serapisGif = "serapis.gif";
    public static String cultipackerGif = "cultipacker.gif";
    public static String tetranitromethaneGif = "tetranitromethane.gif";
    public static String amentaceousGif = "amentaceous.gif";
    public static String lekvarGif = "lekvar.gif";
    public static String acidfastGif = "acidfast.gif";
    public static String amphoricGif = "amphoric.gif";
    public static String toplineGif = "topline.gif";
    public static String autoshapeGif = "autoshape.gif";
    public static String sasquatchGif = "sasquatch.gif";
    public static String sturmabteilungGif = "sturmabteilung.gif";
    public static String connectorGif = "connector.gif";
    public static String tuataraGif = "tuatara.gif";
    public static String lyseGif = "lyse.gif";
    public static String erseGif = "erse.gif";
    public static String rhemaGif = "rhema.gif";
    public static String germanophileGif = "germanophile.gif";
    public static String cadetGif = "cadet.gif";
    public static String hilltopGif = "hilltop.gif";
    public static String decidedGif = "decided.gif";
    public static String distraiteGif = "distraite.gif";
    public static String necessitarianismGif = "necessitarianism.gif";
    public static String onsweepGif = "onsweep.gif";
    public static String sonographyGif = "sonography.gif";
    public static String wreckyGif = "wrecky.gif";
    public static String telegraphicGif = "telegraphic.gif";
    /**
     * The last key; it shares the grain-critic opening with eveningSeriesKey and
     * shopRestrictionKey and ends in MethodDaily.
     */
    public static String methodDailyKey = "grain-critic-imagination-bite-MethodDaily";
    /** The quote float window's logo (a .png). */
    public static String FLOAT_LOGO = "float_logo.png";
    /**
     * secondValue is declared before firstValue and holds 2 against firstValue's 1, so the order
     * in the source does not follow the numbers.
     */
    public static int secondValue = 2;
    public static int firstValue = 1;
    /**
     * enabled starts as true and, being a non-final static, keeps whatever value was last assigned
     * to it.
     */
    public static boolean enabled = true;
    /**
     * firstKey, secondKey and thirdKey hold the digits 1 to 3 as strings, apart from the int
     * fields above. "1".equals(firstKey) is true, while firstValue == 1 is a separate int
     * comparison.
     */
    public static String firstKey = "1";
    public static String secondKey = "2";
    public static String thirdKey = "3";
    /**
     * otherPage holds a single capitalised word with no extension and no hyphens, so it follows
     * neither the file pattern nor the key pattern.
     */
    public static String otherPage = "OtherPage";

}
