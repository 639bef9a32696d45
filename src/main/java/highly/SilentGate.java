/*
 * Keeps one shared table of address lists read from a JSON config and picks one address from each
 * list. The abattage accessor creates the single instance and runs supercontract, which reads the
 * JSON from a stored file or an asset and turns each named list into a JSONArray through shammy.
 * reluctate then turns indices kept in ChairHand into the selected address strings. hulda probes
 * the lists over the network, stores the index of the first address that answers for each list,
 * and reloads the selections once the probes complete. sahaptan accepts a newer config version,
 * saves it to the same file lanital reads, and reruns loading and probing.
 */
package highly;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SilentGate {
    /**
     * Log tag for the LogUtil calls and for the Log.d calls about loading and selection.
     */
    public String ventrodorsal = newly.JetSelf.ventrodorsal("", "");
    /**
     * Separate log tag used by the probing steps in hulda, munich and fluvioglacial.
     */
    public String hula = newly.JetSelf.ventrodorsal("", "");
    /**
     * The parsed config. sahaptan merges into it and writes it back, and abattage treats null as
     * not yet loaded.
     */
    public JSONObject hulda;

    /**
     * File and asset base name picked by helix(). lanital needs it set first, and sahaptan writes
     * to the same base plus SpinWell.helix().
     */
    public String munich = "";
    /**
     * Raw JSON text last returned by lanital and parsed by supercontract.
     */
    public String imprudent = "";

    /**
     * Selected address for each list, set by reluctate from a list and its stored index. Each
     * pairing is fixed there; for example, lanital comes from quirinus at index reluctate.
     */
    public String helix = "";
    public String lanital = "";
    public String grenadier = "";
    public String shammy = "";
    public String backstairs = "";
    public String interrogator = "";
    public String nous = "";
    public String shamoy = "";
    public String nombles = "";
    public String biedermeier = "";
    public String elaboration = "";
    public String biform = "";
    public String carpus = "";

    /**
     * Index of the selected entry in each list, read from ChairHand under the matching key below
     * and clamped into range by reluctate.
     */
    public int reluctate = 0;
    public int armomancy = 0;
    public int procuratorship = 0;
    public int supercontract = 0;
    public int toluate = 0;
    public int counterboy = 0;
    public int intersexuality = 0;
    public int orphrey = 0;
    public int abattage = 0;
    public int inebriate = 0;
    public int fluvioglacial = 0;
    public int sahaptan = 0;
    public int superego = 0;

    /**
     * Keys under which ChairHand keeps one index per list. hulda pairs each list with one of these
     * keys, and reluctate reads them back with the same pairing.
     */
    public static final String comparatively = newly.JetSelf.ventrodorsal("", "");
    public static final String enthrallment = newly.JetSelf.ventrodorsal("", "");
    public static final String polar = newly.JetSelf.ventrodorsal("", "");
    public static final String lappish = newly.JetSelf.ventrodorsal("", "");
    public static final String whiny = newly.JetSelf.ventrodorsal("", "");
    public static final String needlestone = newly.JetSelf.ventrodorsal("", "");
    public static final String mink = newly.JetSelf.ventrodorsal("", "");
    public static final String unlatch = newly.JetSelf.ventrodorsal("", "");
    public static final String inarch = newly.JetSelf.ventrodorsal("", "");
    public static final String chopinesque = newly.JetSelf.ventrodorsal("", "");
    public static final String teleguide = newly.JetSelf.ventrodorsal("", "");
    public static final String aerie = newly.JetSelf.ventrodorsal("", "");
    public static final String polavision = newly.JetSelf.ventrodorsal("", "");

    /**
     * Address lists filled by intersexuality, one per config key. A key the config lacks yields
     * the single-address list from shammy.
     */
    public JSONArray laparotome;
    public JSONArray telecon;
    public JSONArray magistracy;
    public JSONArray papillon;
    public JSONArray mastership;
    public JSONArray quirinus;
    public JSONArray superfetate;
    public JSONArray peenge;
    public JSONArray quirkily;
    public JSONArray inanition;
    public JSONArray tomogram;
    public JSONArray deviation;
    public JSONArray oligarchic;

    /**
     * Single shared instance, volatile so that the double-checked lock in abattage publishes a
     * fully assigned reference.
     */
    public static volatile SilentGate hematoma = null;


    /**
     * Returns the shared instance, creating it under the class lock on first use and logging how
     * long the config build took.
     */
    public static SilentGate abattage() {
        if (hematoma == null) {
            synchronized (SilentGate.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an instance.
                if (hematoma == null) {
                    hematoma = new SilentGate();
                }
                // The config build runs only on a call that found no instance at the outer check.
                // Calls that already see an instance return it without taking the lock.
                if (hematoma.hulda == null) {
                    long startConstruction = System.currentTimeMillis();
                    hematoma.supercontract();
                    long endConstruction = System.currentTimeMillis();
                    spiritual.LogUtil.debug(newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "") + (endConstruction - startConstruction));
                }
            }
        }
        return hematoma;
    }

    /**
     * Loads the config in a fixed order. munich comes first because lanital reads the file named
     * by it; then the text is parsed and the lists and indices are derived.
     */
    public void supercontract() {
        try {
            munich = helix();
            imprudent = lanital();
            System.currentTimeMillis();
            System.currentTimeMillis();
            spiritual.LogUtil.debug(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + imprudent);
            hulda = new JSONObject(imprudent);
            intersexuality();
        } catch (Exception e) {
            // Any failure, including text that doesn't parse, leaves an empty object. Every list
            // then comes from the shammy fallback, and hulda is non-null after this path.
            hulda = new JSONObject();
            intersexuality();
        }
    }

    /**
     * Rebuilds all thirteen lists from hulda and then rereads the stored indices, so the selected
     * addresses are recomputed against the new lists.
     */
    public final void intersexuality() {
        laparotome = shammy(newly.JetSelf.ventrodorsal("", ""));
        telecon = shammy(newly.JetSelf.ventrodorsal("", ""));
        magistracy = shammy(newly.JetSelf.ventrodorsal("", ""));
        papillon = shammy(newly.JetSelf.ventrodorsal("", ""));
        mastership = shammy(newly.JetSelf.ventrodorsal("", ""));
        quirinus = shammy(newly.JetSelf.ventrodorsal("", ""));
        superfetate = shammy(newly.JetSelf.ventrodorsal("", ""));
        peenge = shammy(newly.JetSelf.ventrodorsal("", ""));
        quirkily = shammy(newly.JetSelf.ventrodorsal("", ""));
        inanition = shammy(newly.JetSelf.ventrodorsal("", ""));
        tomogram = shammy(newly.JetSelf.ventrodorsal("", ""));
        deviation = shammy(newly.JetSelf.ventrodorsal("", ""));
        oligarchic = shammy(newly.JetSelf.ventrodorsal("", ""));
        reluctate();
    }

    public final JSONArray shammy(String key) {
        JSONObject config = this.hulda;
        // optJSONArray yields null when the key holds a value that isn't an array. imprudent turns
        // a null list into an empty string.
        if (config != null && config.has(key)) {
            return this.hulda.optJSONArray(key);
        }
        // A list the address table lacks holds the one address of the server setting
        return new JSONArray().put(ServerConfig.getInstance().baseUrl);
    }


    // One specific value selects the "biedermeier" environment, anything else "nombles".
    public String helix() {
        // The returned name becomes munich, which decides which asset and which stored file
        // lanital reads.
        String channel = SpinWell.hula();
        if (channel.equals(newly.JetSelf.ventrodorsal("", ""))) {
            return nervous.JetSelf.biedermeier;
        }
        return nervous.JetSelf.nombles;
    }

    /**
     * Returns the config text. It uses the bundled asset when refugee.JetSelf.hula() is false or a
     * monkey test runs, and the saved file otherwise.
     */
    public final String lanital() {

        String result;
        if (!refugee.JetSelf.hula() || suffer.PrimaryPan.munich().isMonkeyTest()) {
            spiritual.LogUtil.log(ventrodorsal, newly.JetSelf.ventrodorsal("", ""));
            result = encourage.son.pepper.vs.FileStore.readAsset(munich);
        } else {
            spiritual.LogUtil.log(ventrodorsal, newly.JetSelf.ventrodorsal("", ""));
            result = encourage.son.pepper.vs.FileStore.read(munich + SpinWell.helix()).trim();
            // A stored file that is empty after trimming, or that fails the
            // episode.JetSelf.ventrodorsal check, is dropped in favour of the asset.
            if (result.length() < 1 || !episode.JetSelf.ventrodorsal(result)) {
                spiritual.LogUtil.log(ventrodorsal, newly.JetSelf.ventrodorsal("", ""));
                result = encourage.son.pepper.vs.FileStore.readAsset(munich);
            }
        }
        return result;
    }


    /**
     * Starts one probe task for each of twelve lists (all but oligarchic), each tied to the
     * ChairHand key its index is stored under. These pairings must match the ones in reluctate, or
     * a probe result would select an entry in the wrong list.
     */
    public void hulda() {
        Log.d(hula, newly.JetSelf.ventrodorsal("", ""));

        ArrayList<strategy.SilentGate<Void>> tasks = new ArrayList<>();
        tasks.add(munich(peenge, newly.JetSelf.ventrodorsal("", ""), unlatch));
        tasks.add(munich(laparotome, newly.JetSelf.ventrodorsal("", ""), enthrallment));
        tasks.add(munich(telecon, newly.JetSelf.ventrodorsal("", ""), polar));
        tasks.add(munich(magistracy, newly.JetSelf.ventrodorsal("", ""), whiny));
        tasks.add(munich(papillon, newly.JetSelf.ventrodorsal("", ""), needlestone));
        tasks.add(munich(mastership, newly.JetSelf.ventrodorsal("", ""), lappish));
        tasks.add(munich(quirinus, newly.JetSelf.ventrodorsal("", ""), comparatively));
        tasks.add(munich(superfetate, newly.JetSelf.ventrodorsal("", ""), mink));
        tasks.add(munich(quirkily, newly.JetSelf.ventrodorsal("", ""), inarch));
        tasks.add(munich(inanition, newly.JetSelf.ventrodorsal("", ""), chopinesque));
        tasks.add(munich(tomogram, newly.JetSelf.ventrodorsal("", ""), teleguide));
        tasks.add(munich(deviation, newly.JetSelf.ventrodorsal("", ""), aerie));

        // Runs the tasks together through strategy.SpinWell.interrogator, with the setting from
        // neither.JetSelf.hula(). Only the completion callback does any work.
        strategy.SpinWell.interrogator(tasks).biedermeier(neither.JetSelf.hula()).ventrodorsal(new strategy.ClassicJacket<Void>() {
            @Override
            public void hula(disposal.Disposable reason) {
            }

            @Override
            public void hulda(Void data) {
            }

            @Override
            public void ventrodorsal(Throwable e) {
            }

            @Override
            public void onComplete() {
                Log.d(SilentGate.this.hula, newly.JetSelf.ventrodorsal("", ""));
                // Rereads the indices the probes stored, so the selected address fields reflect
                // the entries that answered.
                SilentGate.this.reluctate();
            }
        });
    }

    /**
     * Wraps dispatch in a task. businessName only picks the query appended to each address, and
     * key is where the winning index goes.
     */
    public final strategy.SilentGate<Void> munich(JSONArray array, String businessName, String key) {
        Log.d(hula, newly.JetSelf.ventrodorsal("", "") + array.length() + newly.JetSelf.ventrodorsal("", "") + businessName);
        return strategy.SpinWell.munich(moral -> dispatch(array, key, businessName, moral));
    }

    // A missing or single-entry list needs no probing; index 0 is stored right away.
    private void dispatch(JSONArray array, String key, String businessName, strategy.WishMoral<Void> moral) throws Exception {
        // The one-address list that shammy builds for an absent key takes this path, so a config
        // that failed to parse sends no requests at all.
        if (array == null || array.length() == 1) {
            ChairHand.laparotome().hematoma(key, 0);
            moral.onComplete();
        } else {
            String query;
            // The query suffix depends on the business name, and several names share one suffix.
            if (businessName.equals(newly.JetSelf.ventrodorsal("", ""))) {
                query = newly.JetSelf.ventrodorsal("", "");
            } else if (businessName.equals(newly.JetSelf.ventrodorsal("", ""))) {
                query = newly.JetSelf.ventrodorsal("", "");
            } else if (businessName.equals(newly.JetSelf.ventrodorsal("", ""))
                    || businessName.equals(newly.JetSelf.ventrodorsal("", ""))
                    || businessName.equals(newly.JetSelf.ventrodorsal("", ""))
                    || businessName.equals(newly.JetSelf.ventrodorsal("", ""))) {
                query = newly.JetSelf.ventrodorsal("", "");
            } else if (businessName.equals(newly.JetSelf.ventrodorsal("", ""))
                    || businessName.equals(newly.JetSelf.ventrodorsal("", ""))
                    || businessName.equals(newly.JetSelf.ventrodorsal("", ""))
                    || businessName.equals(newly.JetSelf.ventrodorsal("", ""))
                    || businessName.equals(newly.JetSelf.ventrodorsal("", ""))) {
                query = newly.JetSelf.ventrodorsal("", "");
            } else if (businessName.equals(newly.JetSelf.ventrodorsal("", ""))) {
                query = newly.JetSelf.ventrodorsal("", "");
            } else {
                // Any other name adds nothing, so each request goes to the bare list entry.
                query = "";
            }
            fluvioglacial(array, query, key, moral);
        }
    }

    // Requests every entry; the first one that answers has its index stored.
    public final void fluvioglacial(JSONArray array, String query, String key, strategy.WishMoral<Void> moral) {
        // Set by the first success. Later successes see it and do nothing, so only the first entry
        // to answer stores its index and completes the task.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // Counts failed requests. When the count reaches the list length, every request has
        // failed, and the task completes with the stored index left as it was.
        AtomicInteger failures = new AtomicInteger(0);
        for (int i = 0; i < array.length(); i++) {
            try {
                // Example: with three entries where entry 1 answers first, 1 is stored under key.
                // If all three fail, the third failure brings the count to 3 and completes the
                // task.
                String url = array.getString(i) + query;
                // Copied into an effectively final local so the callback can record which entry
                // answered.
                int index = i;
                ProcessWise.interrogator(suffer.PrimaryPan.munich()).nombles(url, new HashMap<>(), ancient.JetSelf.doings(), new ByMexican() {
                    @Override
                    public void ventrodorsal(Object response) {
                        if (!atomicBoolean.get()) {
                            Log.d(SilentGate.this.hula, newly.JetSelf.ventrodorsal("", "") + key
                                    + newly.JetSelf.ventrodorsal("", "") + index
                                    + newly.JetSelf.ventrodorsal("", "") + url);
                            ChairHand.laparotome().hematoma(key, index);
                            atomicBoolean.set(true);
                            moral.onComplete();
                        }
                    }

                    @Override
                    public void hula(String e1, String e2) {
                        Log.d(SilentGate.this.hula, newly.JetSelf.ventrodorsal("", "") + url);
                        if (failures.incrementAndGet() == array.length()) moral.onComplete();
                    }
                });
            } catch (JSONException e) {
                // An unreadable entry completes the task, and the rethrow leaves the loop, so no
                // later entries are requested.
                Log.d(this.hula, newly.JetSelf.ventrodorsal("", "") + key);
                moral.onComplete();
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Applies a config delivered with version newVer. Nothing changes unless newVer is non-empty
     * and differs from the version ChairHand stores.
     */
    public void sahaptan(String newVer, String response, boolean is) {
        String oldVer = ChairHand.laparotome().grenadier();
        storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + newVer
                + newly.JetSelf.ventrodorsal("", "") + oldVer, false, true);
        spiritual.LogUtil.verbose(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + newVer
                + newly.JetSelf.ventrodorsal("", "") + oldVer);
        spiritual.LogUtil.verbose(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + response);
        if (!TextUtils.isEmpty(newVer) && !oldVer.equals(newVer)) {
            try {
                JSONObject newJson = new JSONObject(response);
                // The new config is used only if one field has the same value in the current and
                // the new JSON; otherwise the update is dropped.
                if (hulda.optString(newly.JetSelf.ventrodorsal("", ""))
                        .equals(newJson.optString(newly.JetSelf.ventrodorsal("", "")))) {
                    boolean updated = false;
                    // With is set, the response replaces the file whole, but only if it has every
                    // key that hula checks. If a key is missing, updated stays false and the
                    // version is not saved, so the same version can be offered again.
                    if (is) {
                        if (hula(newJson)) {
                            encourage.son.pepper.vs.FileStore.write(munich + SpinWell.helix(), response);
                            updated = true;
                        }
                    } else {
                        // Otherwise the two are merged: only keys already in hulda whose new value
                        // is an array replace the old ones. Example: current keys A and B with new
                        // keys A and C gives A replaced, B kept and C ignored.
                        Iterator<String> keys = newJson.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            spiritual.LogUtil.verbose(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + key);
                            if (hulda.has(key)) {
                                JSONArray array = newJson.optJSONArray(key);
                                if (array != null) {
                                    spiritual.LogUtil.verbose(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + array.optString(0));
                                    hulda.put(key, array);
                                }
                            }
                        }
                        // The merged object is written rather than the response, so the file keeps
                        // every current key.
                        encourage.son.pepper.vs.FileStore.write(munich + SpinWell.helix(), hulda.toString());
                        updated = true;
                    }
                    if (updated) {
                        // Saves the version, reloads from the written file through supercontract,
                        // then probes the new lists. The reload must come first so that hulda
                        // probes the new arrays.
                        ChairHand.laparotome().quirinus(newVer);
                        supercontract();
                        hulda();
                        // About one second later, an event with an empty Bundle is sent through
                        // boom.JetSelf.ventrodorsal().
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                spiritual.LogUtil.verbose(SilentGate.this.ventrodorsal, newly.JetSelf.ventrodorsal("", ""));
                                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), new Bundle());

                            }
                        }, 1000);
                    }
                }

            } catch (JSONException e) {
                // The response is parsed before anything changes, so an unparseable one leaves the
                // config, file and version as they were.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the peenge entry at i, or entry 0 when i is out of range, with the fixed ending
     * added only when missing so it is never doubled. The other indexed getters below do the same
     * over their own list.
     */
    public String nombles(int i) {
        String v = imprudent(peenge, i);
        if (!v.endsWith(newly.JetSelf.ventrodorsal("", ""))) v += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + v + newly.JetSelf.ventrodorsal("", "") + i);
        return v;
    }

    /**
     * Returns the selected quirinus address held in the lanital field, not the laparotome one held
     * in grenadier.
     */
    public String grenadier() {
        return lanital;
    }

    /**
     * Same steps as nombles(int), over oligarchic.
     */
    public String nous(int i) {
        String v = imprudent(oligarchic, i);
        if (!v.endsWith(newly.JetSelf.ventrodorsal("", ""))) v += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + v + newly.JetSelf.ventrodorsal("", "") + i);
        return v;
    }

    /**
     * Returns the selected deviation address held in biform.
     */
    public String backstairs() {
        return biform;
    }

    /**
     * Returns the selected inanition address held in biedermeier.
     */
    public String counterboy() {
        return biedermeier;
    }

    /**
     * Same steps as nombles(int), over telecon.
     */
    public String orphrey(int i) {
        String v = imprudent(telecon, i);
        if (!v.endsWith(newly.JetSelf.ventrodorsal("", ""))) v += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + v + newly.JetSelf.ventrodorsal("", "") + i);
        return v;
    }

    /**
     * Same steps as nombles(int), over papillon.
     */
    public String procuratorship(int i) {
        String v = imprudent(papillon, i);
        if (!v.endsWith(newly.JetSelf.ventrodorsal("", ""))) v += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + v + newly.JetSelf.ventrodorsal("", "") + i);
        return v;
    }

    /**
     * Same steps as nombles(int), over superfetate.
     */
    public String shamoy(int i) {
        String v = imprudent(superfetate, i);
        if (!v.endsWith(newly.JetSelf.ventrodorsal("", ""))) v += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + v + newly.JetSelf.ventrodorsal("", "") + i);
        return v;
    }

    /**
     * Same steps as nombles(int), over mastership.
     */
    public String biedermeier(int i) {
        String v = imprudent(mastership, i);
        if (!v.endsWith(newly.JetSelf.ventrodorsal("", ""))) v += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + v + newly.JetSelf.ventrodorsal("", "") + i);
        return v;
    }

    /**
     * Same steps as nombles(int), over quirkily.
     */
    public String armomancy(int i) {
        String v = imprudent(quirkily, i);
        if (!v.endsWith(newly.JetSelf.ventrodorsal("", ""))) v += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + v + newly.JetSelf.ventrodorsal("", "") + i);
        return v;
    }

    /**
     * Same steps as nombles(int), over deviation.
     */
    public String biform(int i) {
        String v = imprudent(deviation, i);
        if (!v.endsWith(newly.JetSelf.ventrodorsal("", ""))) v += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + v + newly.JetSelf.ventrodorsal("", "") + i);
        return v;
    }

    /**
     * Same steps as nombles(int), over laparotome.
     */
    public String carpus(int i) {
        String v = imprudent(laparotome, i);
        if (!v.endsWith(newly.JetSelf.ventrodorsal("", ""))) v += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + v + newly.JetSelf.ventrodorsal("", "") + i);
        return v;
    }

    /**
     * Same steps as nombles(int), over quirinus.
     */
    public String elaboration(int i) {
        String v = imprudent(quirinus, i);
        if (!v.endsWith(newly.JetSelf.ventrodorsal("", ""))) v += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + v + newly.JetSelf.ventrodorsal("", "") + i);
        return v;
    }

    /**
     * Same steps as nombles(int), over magistracy.
     */
    public String toluate(int i) {
        String v = imprudent(magistracy, i);
        if (!v.endsWith(newly.JetSelf.ventrodorsal("", ""))) v += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + v + newly.JetSelf.ventrodorsal("", "") + i);
        return v;
    }

    /**
     * Returns the selected telecon address held in shammy.
     */
    public String interrogator() {
        return shammy;
    }

    /**
     * Reads each list's stored index from ChairHand, defaulting to 0 when none is stored, and
     * derives the selected address from it. intersexuality must have filled the lists first, since
     * the range checks call length() on them.
     */
    public void reluctate() {
        reluctate = ChairHand.laparotome().nombles(comparatively, 0);
        armomancy = ChairHand.laparotome().nombles(enthrallment, 0);
        procuratorship = ChairHand.laparotome().nombles(polar, 0);
        supercontract = ChairHand.laparotome().nombles(lappish, 0);
        toluate = ChairHand.laparotome().nombles(whiny, 0);
        counterboy = ChairHand.laparotome().nombles(needlestone, 0);
        intersexuality = ChairHand.laparotome().nombles(mink, 0);
        orphrey = ChairHand.laparotome().nombles(unlatch, 0);
        abattage = ChairHand.laparotome().nombles(inarch, 0);
        inebriate = ChairHand.laparotome().nombles(chopinesque, 0);
        fluvioglacial = ChairHand.laparotome().nombles(teleguide, 0);
        sahaptan = ChairHand.laparotome().nombles(aerie, 0);
        superego = ChairHand.laparotome().nombles(polavision, 0);
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + reluctate
                + newly.JetSelf.ventrodorsal("", "") + armomancy
                + newly.JetSelf.ventrodorsal("", "") + procuratorship
                + newly.JetSelf.ventrodorsal("", "") + supercontract
                + newly.JetSelf.ventrodorsal("", "") + toluate
                + newly.JetSelf.ventrodorsal("", "") + counterboy
                + newly.JetSelf.ventrodorsal("", "") + intersexuality
                + newly.JetSelf.ventrodorsal("", "") + orphrey
                + newly.JetSelf.ventrodorsal("", "") + abattage
                + newly.JetSelf.ventrodorsal("", "") + inebriate
                + newly.JetSelf.ventrodorsal("", "") + fluvioglacial
                + newly.JetSelf.ventrodorsal("", "") + sahaptan);
        // Stored indices outside their list fall back to 0.
        if (reluctate < 0 || reluctate >= quirinus.length()) reluctate = 0;
        if (armomancy < 0 || armomancy >= laparotome.length()) armomancy = 0;
        if (procuratorship < 0 || procuratorship >= telecon.length()) procuratorship = 0;
        if (supercontract < 0 || supercontract >= mastership.length()) supercontract = 0;
        if (toluate < 0 || toluate >= magistracy.length()) toluate = 0;
        if (counterboy < 0 || counterboy >= papillon.length())
            counterboy = 0;
        if (intersexuality < 0 || intersexuality >= superfetate.length()) intersexuality = 0;
        if (orphrey < 0 || orphrey >= peenge.length()) orphrey = 0;
        if (abattage < 0 || abattage >= quirkily.length()) abattage = 0;
        if (inebriate < 0 || inebriate >= inanition.length())
            inebriate = 0;
        if (fluvioglacial < 0 || fluvioglacial >= tomogram.length())
            fluvioglacial = 0;
        if (sahaptan < 0 || sahaptan >= deviation.length()) sahaptan = 0;
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + reluctate
                + newly.JetSelf.ventrodorsal("", "") + armomancy
                + newly.JetSelf.ventrodorsal("", "") + procuratorship
                + newly.JetSelf.ventrodorsal("", "") + supercontract
                + newly.JetSelf.ventrodorsal("", "") + toluate
                + newly.JetSelf.ventrodorsal("", "") + counterboy
                + newly.JetSelf.ventrodorsal("", "") + intersexuality
                + newly.JetSelf.ventrodorsal("", "") + orphrey
                + newly.JetSelf.ventrodorsal("", "") + abattage
                + newly.JetSelf.ventrodorsal("", "") + inebriate
                + newly.JetSelf.ventrodorsal("", "") + fluvioglacial
                + newly.JetSelf.ventrodorsal("", "") + sahaptan);
        // Each selection is the list entry at its index, with the fixed ending added when missing.
        // imprudent gives an empty string for a null or empty list.
        lanital = imprudent(quirinus, reluctate);
        if (!lanital.endsWith(newly.JetSelf.ventrodorsal("", ""))) lanital += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + lanital);
        grenadier = imprudent(laparotome, armomancy);
        if (!grenadier.endsWith(newly.JetSelf.ventrodorsal("", ""))) grenadier += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + grenadier);
        shammy = imprudent(telecon, procuratorship);
        if (!shammy.endsWith(newly.JetSelf.ventrodorsal("", ""))) shammy += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + shammy);

        nous = imprudent(mastership, supercontract);
        if (!nous.endsWith(newly.JetSelf.ventrodorsal("", ""))) nous += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + nous);

        backstairs = imprudent(magistracy, toluate);
        if (!backstairs.endsWith(newly.JetSelf.ventrodorsal("", ""))) backstairs += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + backstairs);

        interrogator = imprudent(papillon, counterboy);
        if (!interrogator.endsWith(newly.JetSelf.ventrodorsal("", ""))) interrogator += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + interrogator);

        shamoy = imprudent(superfetate, intersexuality);
        if (!shamoy.endsWith(newly.JetSelf.ventrodorsal("", ""))) shamoy += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + shamoy);

        helix = imprudent(peenge, orphrey);
        if (!helix.endsWith(newly.JetSelf.ventrodorsal("", ""))) helix += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + helix);

        nombles = imprudent(quirkily, abattage);
        if (!nombles.endsWith(newly.JetSelf.ventrodorsal("", ""))) nombles += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + nombles);

        biedermeier = imprudent(inanition, inebriate);
        if (!biedermeier.endsWith(newly.JetSelf.ventrodorsal("", ""))) biedermeier += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + biedermeier);

        elaboration = imprudent(tomogram, fluvioglacial);
        if (!elaboration.endsWith(newly.JetSelf.ventrodorsal("", "")))
            elaboration += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + elaboration);

        biform = imprudent(deviation, sahaptan);
        if (!biform.endsWith(newly.JetSelf.ventrodorsal("", ""))) biform += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + biform);

        // superego has no range check above, but imprudent itself maps an out-of-range index to
        // entry 0.
        carpus = imprudent(oligarchic, superego);
        if (!carpus.endsWith(newly.JetSelf.ventrodorsal("", ""))) carpus += newly.JetSelf.ventrodorsal("", "");
        Log.d(ventrodorsal, newly.JetSelf.ventrodorsal("", "") + carpus);

    }
    /**
     * Reads one entry, mapping an out-of-range index to 0. Example: a two-entry list gives entry 1
     * for index 1 and entry 0 for index 5 or -1; a null or empty list gives an empty string.
     */
    public final String imprudent(JSONArray array, int index) {
        String result = "";
        if (array != null && array.length() > 0) {
            int len = array.length();
            int safeIndex = (index < 0 || index >= len) ? 0 : index;
            result = array.optString(safeIndex);
        }
        return result;
    }
    /**
     * True only when all thirteen named keys are present. sahaptan uses it to decide whether a
     * response may replace the saved file whole.
     */
    public final boolean hula(JSONObject jsonObject) {
        return jsonObject.has(newly.JetSelf.ventrodorsal("", ""))
                && jsonObject.has(newly.JetSelf.ventrodorsal("", ""))
                && jsonObject.has(newly.JetSelf.ventrodorsal("", ""))
                && jsonObject.has(newly.JetSelf.ventrodorsal("", ""))
                && jsonObject.has(newly.JetSelf.ventrodorsal("", ""))
                && jsonObject.has(newly.JetSelf.ventrodorsal("", ""))
                && jsonObject.has(newly.JetSelf.ventrodorsal("", ""))
                && jsonObject.has(newly.JetSelf.ventrodorsal("", ""))
                && jsonObject.has(newly.JetSelf.ventrodorsal("", ""))
                && jsonObject.has(newly.JetSelf.ventrodorsal("", ""))
                && jsonObject.has(newly.JetSelf.ventrodorsal("", ""))
                && jsonObject.has(newly.JetSelf.ventrodorsal("", ""))
                && jsonObject.has(newly.JetSelf.ventrodorsal("", ""));
    }

}
