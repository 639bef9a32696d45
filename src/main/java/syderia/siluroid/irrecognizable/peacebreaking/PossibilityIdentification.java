/*
 * Turns server responses into updates of shared stores and into events posted through
 * boom.JetSelf.ventrodorsal(). Two onServerResponse overrides, one taking a JSON string and one
 * taking a decoded object, each switch on the response ID, and most cases pack their values with
 * bundleRxBus. A single instance, created lazily by instance(), also registers a receiver for
 * foreground and background changes, which drops or restores the socket link through
 * sustain.JetSelf.reluctate().inanition. The seqList map ties a room ID to a container ID so that
 * later 7000 and 7001 responses for that room can be routed, so addSeqList has to run before those
 * responses arrive. Dialog and popup work is handed to the top activity's UI thread.
 */
package syderia.siluroid.irrecognizable.peacebreaking;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAppAgent;

import consciousness.complete.unlike.depending.JniCallbackManager;
import consciousness.poetry.confident.summer.ForgetPasswordActivity;

import department.NuclearGreatest;

import depending.honey.soup.CertainlyBankReceiver;

import elementary.pound.generally.train.DevelopShortly;
import elementary.watch.athlete.security.DeviceBench;

import encourage.tendency.gently.LoginActivity;

import especially.complain.wild.ChangePasswordActivity;

import grain.critic.connect.youth.KLineSeries;
import grain.critic.imagination.bite.MethodDaily;
import grain.fourth.cognitive.figure.KLineHeader;

import highly.ChairHand;
import highly.ResistPrivate;
import highly.SilentGate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import point.BaseActivity;

import reflect.combination.derive.relevant.AccountCancelActivity;

import suffer.PrimaryPan;

/**
 * Overrides the parent's two response callbacks and adds the subscription, routing-table and UI
 * helper methods they depend on.
 */
public class PossibilityIdentification extends JniCallbackManager {

    public static int mainNum = 0;
    public static int curSeq = 100;
    /**
     * Stays null until instance() is first called, and from then on holds the object that
     * instance() returns.
     */
    public static PossibilityIdentification instance;
    /**
     * Holds the message text that case 1000 looks up by resCode. The posted Runnables read this
     * field when they run, not when they are posted, so they see whatever value the field has at
     * that moment.
     */
    public String mContent = "";

    /**
     * Maps a room ID, written as a decimal string, to the container ID given to addSeqList. Cases
     * 7000 and 7001 compare the stored value to choose a branch, and a second put for the same
     * room replaces the first value.
     */
    public HashMap<String, String> seqList = new HashMap<>();
    /**
     * Used by subscribe and unsubscribe, which both pass the same PrimaryPan.munich() context to
     * it.
     */
    public CertainlyBankReceiver mReceiver = new CertainlyBankReceiver();

    /**
     * Returns the shared object and creates it on the first call, so every caller after that gets
     * the same seqList and receiver.
     */
    public static PossibilityIdentification instance() {
        if (instance == null) {
            instance = new PossibilityIdentification();
        }
        return instance;
    }

    /**
     * Registers for foreground and background changes. The callback first posts the boolean on the
     * bus, before it checks for an activity, so listeners hear every change even when the activity
     * stack is empty.
     */
    public void subscribe() {
        mReceiver.register(PrimaryPan.munich(), new CertainlyBankReceiver.Callback() {
            @Override
            public void onResult(boolean isAppForegroud) {
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), isAppForegroud);

                // If no activity is on the stack, the callback stops after the bus post and leaves
                // the socket and the container flags as they were.
                Activity activity = util.ActivityStack.hulda().ventrodorsal();
                if (activity == null) {
                    return;
                }

                // Background path: calls hula(true) on the container and clears its shammy flag.
                // The foreground path sets that flag true, so the flag follows the foreground
                // state.
                if (!isAppForegroud) {
                    container.JetSelf.shammy().hula(true);
                    container.JetSelf.shammy().shammy = false;

                    //切换到后台，断开socket链接
                    sustain.JetSelf.reluctate().inanition(0, false);
                    spiritual.JetSelf.hulda(newly.JetSelf.ventrodorsal("", ""));

                } else {
                    // Foreground path: sets the container flag, then reconnects with a value that
                    // composition.JetSelf.ventrodorsal derives from the current activity. This is
                    // the counterpart of the inanition(0, false) call in the background path.
                    spiritual.JetSelf.hulda(newly.JetSelf.ventrodorsal("", ""));

                    container.JetSelf.shammy().shammy = true;
                    sustain.JetSelf.reluctate().inanition(composition.JetSelf.ventrodorsal(activity), true);

                    // The empty branch skips grenadier(). The container's grenadier() runs only
                    // when the current screen is not a LoginActivity and ChairHand's armomancy
                    // flag is true.
                    if (activity instanceof LoginActivity || !ChairHand.laparotome().armomancy) {

                    } else {
                        container.JetSelf.shammy().grenadier();
                    }
                }
            }
        });
    }

    /**
     * Reverses subscribe using the same context object, so later foreground and background changes
     * no longer reach the callback above.
     */
    public void unsubscribe() {
        mReceiver.unregister(PrimaryPan.munich());
    }



    /**
     * Reached only from case 9002. Shows the pan from PrimaryPan.munich() on the current top
     * activity through showPanFor, after a random delay.
     */
    private void UploadConfigFile() {
        // The top activity must be a BaseActivity, or this cast throws. A null top activity passes
        // the cast and is caught by the check below.
        final BaseActivity activity = (BaseActivity) util.ActivityStack.hulda().ventrodorsal();
        if (activity != null && !activity.isFinishing()) {
            // The Handler is created inside runOnUiThread so it is bound to the main looper rather
            // than to the thread that delivered the response.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                PrimaryPan.munich().showPanFor(activity, true, null);
                            }
                        }, new Random().nextInt(60000));
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Logs the pair and then stores it. roomID must be the decimal string of the room number,
     * because responses look up "" + nResponseRoomID. Room 14, for example, is found only under
     * the key "14".
     */
    public void addSeqList(String roomID, String containerId) {
        spiritual.JetSelf.hulda(newly.JetSelf.ventrodorsal("", "") + roomID + newly.JetSelf.ventrodorsal("", "") + containerId);
        this.seqList.put(roomID, containerId);
    }

    /**
     * Called when a 7000 fallback has been chosen or has failed. Removing a room that has no entry
     * leaves the map unchanged.
     */
    public void removeSeqList(String roomID) {
        this.seqList.remove(roomID);
    }

    /**
     * Packs three values under keys from newly.JetSelf.ventrodorsal. Callers pass nResponseRoomID
     * in the userid slot and resCode in the protocol slot, except on the LoginActivity path of
     * case 1000, which passes 1100. Each call returns a new Bundle.
     */
    private synchronized Bundle bundleRxBus(int userid, int protocol, String data) {
        Bundle bundle = new Bundle();
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), userid);
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), protocol);
        bundle.putString(newly.JetSelf.ventrodorsal("", ""), data);

        return bundle;
    }

    /**
     * Dispatches on nResponseID. A case typically logs, checks json with
     * episode.JetSelf.ventrodorsal before parsing it into highway.JetSelf.aerie(), and then posts
     * on the bus with munich or hula. IDs without a case fall to default and are ignored. Most
     * parse errors are swallowed by empty catch blocks, and in most cases the bus post that
     * follows still runs.
     */
    @Override
    public void onServerResponse(final int nResponseID, final int nResponseRoomID, final int resCode,
                                 final int nUserId, final String json) {

        switch (nResponseID) {
            // Stores the raw JSON for the room, then scans the array and sets the room's flag
            // through fog(roomID, true) at the first object whose int field is non-zero. For
            // example, values [0, 3, 5] set the flag once, at index 1, and the break then stops
            // the scan.
            case 5001:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", ""));
                if (json != null && episode.JetSelf.ventrodorsal(json)) {
                    highway.JetSelf.aerie().backstairs(nResponseRoomID, json);
                    try {
                        JSONArray itemArray = new JSONArray(json);
                        if (itemArray.length() > 0) {
                            for (int i = 0; i < itemArray.length(); i++) {
                                // optJSONObject returns null for an entry that is not an object.
                                // getInt then throws, and the catch ends the scan without setting
                                // the flag.
                                JSONObject object = itemArray.optJSONObject(i);
                                if (object.getInt(newly.JetSelf.ventrodorsal("", "")) != 0) {
                                    highway.JetSelf.aerie().fog(nResponseRoomID + "", true);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // Only room 14, and only when the store's armomancy check passes, gets a bus post.
                // Other rooms only update the store.
                if (nResponseRoomID == 14 && highway.JetSelf.aerie().armomancy(newly.JetSelf.ventrodorsal("", ""))) {
                    boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                }
                break;
            // Only the first array element is handed to arsonite, keyed by one of its int fields.
            // An empty array or a parse failure posts null as offLine. No post happens when json
            // fails the first check.
            case 5002:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + json);
                if (episode.JetSelf.ventrodorsal(json)) {
                    Object offLine = null;
                    try {
                        JSONArray jSetContainer = new JSONArray(json);
                        if (jSetContainer.length() > 0) {
                            JSONObject jObj = jSetContainer.getJSONObject(0);
                            offLine = highway.JetSelf.aerie().arsonite(jObj.optInt(newly.JetSelf.ventrodorsal("", "")), jObj);
                        }
                    } catch (Exception e) {
                    }
                    boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), offLine);
                }
                break;
            // Stores the JSON if it passes the check. The room's flag is set only if armomancy
            // reports it unset, and a second named flag is always set. pugwash() runs before the
            // post, so listeners read the updated store.
            case 5005: {
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", ""));
                if (episode.JetSelf.ventrodorsal(json))
                    highway.JetSelf.aerie().ventrodorsal(json);


                if (!highway.JetSelf.aerie().armomancy("" + nResponseRoomID)) {
                    highway.JetSelf.aerie().fog("" + nResponseRoomID, true);
                }
                highway.JetSelf.aerie().fog(newly.JetSelf.ventrodorsal("", ""), true);
                highway.JetSelf.aerie().pugwash();

                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            }
            // Follows the same first-element pattern as 5002, but always posts, even when json
            // fails the check. The posted object is seat.ventrodorsal(), or null if the array is
            // empty, parsing fails or armure returns null.
            case 5006: {
                Object onSeats = null;
                if (episode.JetSelf.ventrodorsal(json)) {
                    try {
                        JSONArray jSetContainer = new JSONArray(json);
                        if (jSetContainer.length() > 0) {
                            JSONObject jObj = jSetContainer.getJSONObject(0);
                            father.JetSelf seat = highway.JetSelf.aerie().armure(jObj.optInt(newly.JetSelf.ventrodorsal("", "")), jObj);
                            if (seat != null) {
                                onSeats = seat.ventrodorsal();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), onSeats);
                break;
            }
            // Both IDs share one path. The bus receives the store's hula field itself, not the raw
            // JSON, so listeners get the stored object even when this json was rejected.
            case 6002:
            case 6003:
                if (episode.JetSelf.ventrodorsal(json)) {
                    highway.JetSelf.aerie().fargoing(json);
                }
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), highway.JetSelf.aerie().hula);
                break;
            // Routes by what addSeqList stored for the room. One stored value short-circuits: it
            // posts the raw JSON with resCode 0 and skips parsing. Otherwise the JSON is copied
            // into a new father.JetSelf, and if that yields nothing or nous() is false, the stored
            // value picks which aerie builder (reluctate, toluate or biform) makes a fallback from
            // resCode.
            case 7000: {
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseID + newly.JetSelf.ventrodorsal("", "") + nResponseRoomID
                        + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + nUserId
                        + newly.JetSelf.ventrodorsal("", "") + seqList.get("" + nResponseRoomID) + newly.JetSelf.ventrodorsal("", "") + json);
                // This lookup expects addSeqList to have stored an entry for the room before the
                // response arrives.
                if (seqList.get("" + nResponseRoomID).equals(newly.JetSelf.ventrodorsal("", ""))) {
                    boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, 0, json));
                    break;
                }
                father.JetSelf category = null;
                Object result = null;
                if (episode.JetSelf.ventrodorsal(json)) {
                    try {
                        JSONObject jObj = new JSONObject(json);
                        category = new father.JetSelf();
                        // The inner try lets a partly filled object still count: result is set
                        // even if imprudent throws midway, and nous() then judges it.
                        try {
                            episode.JetSelf.imprudent(category, jObj);
                        } catch (Exception e) {
                        }
                        result = category;
                    } catch (Exception e) {
                    }
                }
                // The first equals match wins. Most branches also drop the room from seqList, so a
                // later 7000 for the same room needs a new addSeqList. The final else logs the
                // stored value and removes it, leaving result null.
                if (result == null || !category.nous()) {
                    if (seqList.get("" + nResponseRoomID).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        category = highway.JetSelf.aerie().reluctate(resCode);
                        result = category;
                        removeSeqList("" + nResponseRoomID);
                    } else if (seqList.get("" + nResponseRoomID).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        category = highway.JetSelf.aerie().reluctate(resCode);
                        result = category;
                    } else if (seqList.get("" + nResponseRoomID).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        category = highway.JetSelf.aerie().toluate(resCode);
                        result = category;
                        removeSeqList("" + nResponseRoomID);
                    } else if (seqList.get("" + nResponseRoomID).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        category = highway.JetSelf.aerie().biform(resCode);
                        result = category;
                        removeSeqList("" + nResponseRoomID);
                    } else if (seqList.get("" + nResponseRoomID).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        category = highway.JetSelf.aerie().reluctate(resCode);
                        result = category;
                        removeSeqList("" + nResponseRoomID);
                    } else if (seqList.get("" + nResponseRoomID).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        category = highway.JetSelf.aerie().toluate(resCode);
                        result = category;
                        removeSeqList("" + nResponseRoomID);
                    } else {
                        spiritual.JetSelf.hulda(newly.JetSelf.ventrodorsal("", "") + seqList.get("" + nResponseRoomID));
                        removeSeqList("" + nResponseRoomID);
                    }
                }
                // copy starts as an empty father.JetSelf, so the bundle always carries a
                // parcelable even when no result exists. That case is logged, and copy.hula() runs
                // either way.
                father.JetSelf copy = new father.JetSelf();
                if (result != null) {
                    copy = category.ventrodorsal();
                } else {
                    spiritual.JetSelf.hulda(newly.JetSelf.ventrodorsal("", ""));
                }
                copy.hula();
                Bundle bundle = new Bundle();
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), nResponseRoomID);
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), resCode);
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), nUserId);
                bundle.putParcelable(newly.JetSelf.ventrodorsal("", ""), copy);
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundle);
                break;
            }
            // First pass: one of three munich posts is chosen by the stored container ID. Each
            // call puts the constant first in equals, so a missing entry compares false instead of
            // throwing. A second pass below posts through hula as well.
            case 7001: {
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseID + newly.JetSelf.ventrodorsal("", "") + nResponseRoomID
                        + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + seqList.get("" + nResponseRoomID)
                        + newly.JetSelf.ventrodorsal("", "") + nUserId + newly.JetSelf.ventrodorsal("", "") + json);
                if (newly.JetSelf.ventrodorsal("", "").equals(seqList.get("" + nResponseRoomID))) {
                    boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                } else if (newly.JetSelf.ventrodorsal("", "").equals(seqList.get("" + nResponseRoomID))) {
                    boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                } else if (newly.JetSelf.ventrodorsal("", "").equals(seqList.get("" + nResponseRoomID))) {
                    boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                }
                // With an entry present: one stored value gets a plain bundle, and values outside
                // four named ones also get a plain bundle. Those four named values get a bundle
                // that adds nUserId, with the raw JSON as a string.
                if (seqList.containsKey("" + nResponseRoomID)) {
                    if (seqList.get("" + nResponseRoomID).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                    } else if (!seqList.get("" + nResponseRoomID).equals(newly.JetSelf.ventrodorsal("", ""))
                            && !seqList.get("" + nResponseRoomID).equals(newly.JetSelf.ventrodorsal("", ""))
                            && !seqList.get("" + nResponseRoomID).equals(newly.JetSelf.ventrodorsal("", ""))
                            && !seqList.get("" + nResponseRoomID).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), nResponseRoomID);
                        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), resCode);
                        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), nUserId);
                        bundle.putString(newly.JetSelf.ventrodorsal("", ""), json);
                        boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundle);
                    }
                } else if (resCode == 39) {
                    final BaseActivity activity = (BaseActivity) util.ActivityStack.hulda().ventrodorsal();
                    spiritual.LogUtil.grenadier(newly.JetSelf.ventrodorsal("", "") + activity.canShowDialogs);
                    if (!activity.isFinishing() && activity.canShowDialogs) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // An exception from showMainDialog is logged with its message
                                    // and goes no further, so the UI thread keeps running.
                                    activity.showMainDialog();
                                } catch (Exception e1) {
                                    spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + e1.getMessage());
                                }
                            }
                        });
                    }
                }
                break;
            }
            // nResponseRoomID carries the status here. The value 0 calls nombles() on the store,
            // posts true and sets the container's interrogator flag. Any other value posts false,
            // clears the flag and also posts the full bundle.
            case 8000:
                spiritual.JetSelf.hulda(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode);
                if (nResponseRoomID == 0) {
                    highway.JetSelf.aerie().nombles();
                    boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), true);
                    container.JetSelf.shammy().interrogator(true);
                } else {
                    boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), false);
                    container.JetSelf.shammy().interrogator(false);

                    boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""),
                            bundleRxBus(nResponseRoomID, resCode, json));
                }
                break;
            // Same split as 8000, using the container's nous flag. The bare block after the if
            // runs ChairHand.laparotome().hulda() on both paths.
            case 8001:
                spiritual.JetSelf.hulda(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode);
                if (nResponseRoomID == 0) {
                    boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), true);
                    container.JetSelf.shammy().nous(true);
                } else {
                    boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), false);
                    container.JetSelf.shammy().nous(false);
                }
                {
                    ChairHand.laparotome().hulda();
                }
                break;
            // Logs the response ID and room, then forwards the standard bundle through hula.
            case 10003:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseID + newly.JetSelf.ventrodorsal("", "") + nResponseRoomID);
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Logs the JSON, room and code, then forwards the standard bundle through hula.
            case 10004:
                spiritual.JetSelf.grenadier(nResponseID + newly.JetSelf.ventrodorsal("", "") + json + newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode);
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Handles room 6 specially. The steps are: clear both container flags, return early in
            // two screen-dependent cases, look up the message, then on a non-login screen dismiss
            // open dialogs and show the message. Room 6 never reaches the general post at the end
            // of this case.
            case 1000:
                spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), nResponseID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + nUserId + json);
                if (nResponseRoomID == 6) {
                    container.JetSelf.shammy().interrogator(false);
                    container.JetSelf.shammy().nous(false);
                    final BaseActivity activity = (BaseActivity) util.ActivityStack.hulda().ventrodorsal();
                    // resCode 1004 on a password change or password reset screen ends handling
                    // here, with no message and no post.
                    if (resCode == 1004 && (activity instanceof ChangePasswordActivity || activity instanceof ForgetPasswordActivity)) {
                        return;
                    }
                    // resCode 1002 on the account cancel screen, or while ChairHand's nombles
                    // string is empty, also ends handling silently.
                    if (resCode == 1002 && (activity instanceof AccountCancelActivity || TextUtils.isEmpty(ChairHand.laparotome().nombles))) {
                        return;
                    }
                    // Looks up the message by the code as a string, so resCode 1004 reads key
                    // "1004". optString gives an empty string when the key is absent.
                    mContent = ResistPrivate.procuratorship().lanital().optString("" + resCode);
                    ChairHand.laparotome().biform = true;
                    if (activity != null && !activity.isFinishing() && !(activity instanceof LoginActivity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each of the three dialogs or popups is dismissed only if it
                                // exists and its owner activity is not finishing. The message is
                                // then shown through bridge.JetSelf.shamoy and true is posted.
                                if (NuclearGreatest.hulda() != null && NuclearGreatest.hulda().getOwnerActivity() != null && !NuclearGreatest.hulda().getOwnerActivity().isFinishing()) {
                                    NuclearGreatest.hulda().dismiss();
                                }
                                if (musical.JetSelf.hulda() != null && musical.JetSelf.hulda().getOwnerActivity() != null && !musical.JetSelf.hulda().getOwnerActivity().isFinishing()) {
                                    musical.JetSelf.hulda().dismiss();
                                }

                                if (sell.PopupHelper.getCurrentInstance() != null && sell.PopupHelper.getCurrentInstance().activity != null && !sell.PopupHelper.getCurrentInstance().activity.isFinishing()) {
                                    sell.PopupHelper.getCurrentInstance().dismiss();
                                }
                                bridge.JetSelf.shamoy(activity, mContent);
                                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), true);
                            }
                        });
                        // Leaves the switch. The message path posts only the boolean, not the
                        // response bundle.
                        break;
                    }
                    // On the login screen no message is shown. biform is reset to false and the
                    // bundle is posted with 1100 in place of resCode.
                    if (activity != null && activity instanceof LoginActivity) {
                        ChairHand.laparotome().biform = false;
                        boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, 1100, json));
                    }
                    return;
                }
                // For other rooms only resCode 34 enters this branch. On a non-login screen it
                // sets biform, clears both flags and shows the looked-up message. The standard
                // bundle is then posted below for every room other than 6.
                if (resCode != 1 && resCode == 34) {
                    final BaseActivity activity = (BaseActivity) util.ActivityStack.hulda().ventrodorsal();
                    if (activity != null && !(activity instanceof LoginActivity)) {
                        ChairHand.laparotome().biform = true;
                        container.JetSelf.shammy().interrogator(false);
                        container.JetSelf.shammy().nous(false);
                        mContent = ResistPrivate.procuratorship().lanital().optString("" + resCode);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bridge.JetSelf.shamoy(activity, mContent);
                            }
                        });
                    }
                }
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", ""));
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Logs the room and code, then forwards the bundle through munich, not hula.
            case 1100:
                spiritual.JetSelf.hulda(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode);
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // When the JSON passes the check, the store parses it with shammy. Otherwise
            // imprudent() is called on the store's hulda field. A named flag is then set and the
            // bundle posted. Cases 2006, 3001, 3004 and 4001 repeat this shape with other fields.
            case 2001:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", ""));
                if (episode.JetSelf.ventrodorsal(json)) {
                    highway.JetSelf.aerie().shammy(json);
                } else {
                    highway.JetSelf.aerie().hulda.imprudent();
                }
                highway.JetSelf.aerie().fog(newly.JetSelf.ventrodorsal("", ""), true);
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Parses with unliving only when the JSON passes the check, and posts the bundle
            // through hula either way.
            case 2002:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID +
                        newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + json);
                if (episode.JetSelf.ventrodorsal(json)) {
                    highway.JetSelf.aerie().unliving(json);
                }
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""),
                        bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Parses with lanital only when the JSON passes the check, and posts through munich
            // either way.
            case 2003:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + json);
                if (episode.JetSelf.ventrodorsal(json)) {
                    highway.JetSelf.aerie().lanital(json);
                }
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""),
                        bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Calls tergiversate with the room alone and ignores the JSON, then posts the bundle.
            case 2004:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + json);
                highway.JetSelf.aerie().tergiversate(nResponseRoomID);
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""),
                        bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // headImgIds stays null when the JSON fails the check. putIntegerArrayList accepts
            // null, so listeners must handle a missing list.
            case 2005: {
                ArrayList<Integer> headImgIds = null;
                if (episode.JetSelf.ventrodorsal(json)) {
                    headImgIds = highway.JetSelf.aerie().snowcap(nResponseRoomID, json);
                }

                Bundle bundleH = new Bundle();
                bundleH.putInt(newly.JetSelf.ventrodorsal("", ""), nResponseRoomID);
                bundleH.putInt(newly.JetSelf.ventrodorsal("", ""), resCode);
                bundleH.putIntegerArrayList(newly.JetSelf.ventrodorsal("", ""), headImgIds);
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundleH);
                break;
            }
            // Same shape as 2001, but the data goes to the MatchRegistry singleton instead of the
            // aerie store.
            case 2006:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + json);
                if (episode.JetSelf.ventrodorsal(json))
                    northern.MatchRegistry.getInstance().load(json);
                else {
                    northern.MatchRegistry.getInstance().compendiumCollection.imprudent();
                }
                highway.JetSelf.aerie().fog(newly.JetSelf.ventrodorsal("", ""), true);

                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Same shape as 2005, with the list built by MatchRegistry.collect for this room.
            case 2007: {
                ArrayList<Integer> getMarqueeList = null;
                if (episode.JetSelf.ventrodorsal(json)) {
                    getMarqueeList = northern.MatchRegistry.getInstance().collect(nResponseRoomID, json);
                }
                Bundle bundleGM = new Bundle();
                bundleGM.putInt(newly.JetSelf.ventrodorsal("", ""), nResponseRoomID);
                bundleGM.putInt(newly.JetSelf.ventrodorsal("", ""), resCode);
                bundleGM.putIntegerArrayList(newly.JetSelf.ventrodorsal("", ""), getMarqueeList);
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundleGM);
                break;
            }
            // Same shape as 2001: munich parses the JSON, and otherwise imprudent() is called on
            // the helix field.
            case 3001:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", ""));
                if (episode.JetSelf.ventrodorsal(json)) {
                    highway.JetSelf.aerie().munich(json);
                } else {
                    highway.JetSelf.aerie().helix.imprudent();
                }
                highway.JetSelf.aerie().fog(newly.JetSelf.ventrodorsal("", ""), true);

                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Fills a new object from the JSON, hands it to the store and logs one of its int
            // fields. A result dialog is shown only when that field equals 2, 4, 16, 32, 64 or
            // 160; any other value, such as 8, shows nothing. The bundle is posted regardless.
            case 3003: {
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + json);
                if (episode.JetSelf.ventrodorsal(json)) {
                    try {
                        JSONObject jObj = new JSONObject(json);
                        // Declared final so the Runnable below can capture it for
                        // showResultDialog.
                        final father.JetSelf forbidden = new father.JetSelf();
                        episode.JetSelf.imprudent(forbidden, jObj);
                        highway.JetSelf.aerie().imprudent(forbidden);
                        spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + forbidden.grenadier(newly.JetSelf.ventrodorsal("", "")));

                        if ((forbidden.grenadier(newly.JetSelf.ventrodorsal("", "")) == 2) || (forbidden.grenadier(newly.JetSelf.ventrodorsal("", "")) == 4) ||
                                (forbidden.grenadier(newly.JetSelf.ventrodorsal("", "")) == 16) || (forbidden.grenadier(newly.JetSelf.ventrodorsal("", "")) == 32) ||
                                (forbidden.grenadier(newly.JetSelf.ventrodorsal("", "")) == 64) || (forbidden.grenadier(newly.JetSelf.ventrodorsal("", "")) == 160)) {
                            final BaseActivity curAct = (BaseActivity) util.ActivityStack.hulda().ventrodorsal();
                            if (curAct != null && !curAct.isFinishing()) {
                                curAct.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        curAct.showResultDialog(curAct, forbidden);
                                    }
                                });

                            }
                        }

                    } catch (Exception e1) {
                    }
                }

                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            }
            // Same shape as 2001: hula parses the JSON, and otherwise imprudent() is called on the
            // lanital field.
            case 3004:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", ""));
                if (episode.JetSelf.ventrodorsal(json)) {
                    highway.JetSelf.aerie().hula(json);
                } else {
                    highway.JetSelf.aerie().lanital.imprudent();
                }
                highway.JetSelf.aerie().fog(newly.JetSelf.ventrodorsal("", ""), true);

                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Posts twice when the JSON passes the check: first the object parsed by hulda, then
            // the standard bundle.
            case 3005:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + json);
                if (episode.JetSelf.ventrodorsal(json)) {
                    father.JetSelf data = highway.JetSelf.aerie().hulda(json);
                    boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), data);
                }
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Same shape as 2001: grenadier parses the JSON, and otherwise imprudent() is called
            // on the imprudent field.
            case 4001:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", ""));
                if (episode.JetSelf.ventrodorsal(json)) {
                    highway.JetSelf.aerie().grenadier(json);
                } else {
                    highway.JetSelf.aerie().imprudent.imprudent();
                }
                highway.JetSelf.aerie().fog(newly.JetSelf.ventrodorsal("", ""), true);

                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Parses with intort only when the JSON passes the check, then posts the bundle.
            case 4002:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + json);
                if (episode.JetSelf.ventrodorsal(json)) {
                    highway.JetSelf.aerie().intort(json);
                }
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Parses with helix only when the JSON passes the check, then posts the bundle.
            case 4003:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + json);
                if (episode.JetSelf.ventrodorsal(json)) {
                    highway.JetSelf.aerie().helix(json);
                }
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Both IDs call orans with the room alone and ignore the JSON before posting.
            case 4004:
            case 4006:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", ""));
                highway.JetSelf.aerie().orans(nResponseRoomID);
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Parses with turkistan only when the JSON passes the check, and posts the bundle
            // either way.
            case 4005:
                if (episode.JetSelf.ventrodorsal(json)) {
                    highway.JetSelf.aerie().turkistan(json);
                }
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Cases 9001 and 40004 share getNoticWran and differ only in the state they pass: 1
            // here, 2 there.
            case 9001:
                getNoticWran(bundleRxBus(nResponseRoomID, resCode, json), 1);
                break;
            case 9002:
                spiritual.JetSelf.grenadier(nResponseID + newly.JetSelf.ventrodorsal("", "") + json + newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode);
                // Calls UploadConfigFile only when the room equals the value from
                // refugee.JetSelf.ventrodorsal() and ResistPrivate's reluctate() returns true.
                // Nothing is posted.
                if (nResponseRoomID == refugee.JetSelf.ventrodorsal() && ResistPrivate.procuratorship().reluctate()) {
                    UploadConfigFile();
                }
                break;
            case 9003:
                // Writes the JSON to ResistPrivate's munich target only when it is longer than one
                // character and passes the check; "[]", for example, has length 2 and passes the
                // length test. No event is posted.
                if (json != null && json.length() > 1 && episode.JetSelf.ventrodorsal(json)) {
                    encourage.son.pepper.vs.FileStore.write(ResistPrivate.procuratorship().munich, json);
                }
                break;
            case 9004:
                spiritual.JetSelf.grenadier(nResponseID + newly.JetSelf.ventrodorsal("", "") + json + newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode);
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Only resCode 0 passes the room to the container's nombles. No event is posted in
            // either case.
            case 8005: {
                if (resCode == 0) {

                    container.JetSelf.shammy().nombles(nResponseRoomID);
                }

            }
            break;
            // Fills two DeviceBench objects from sustain, using two values from
            // child.JetSelf.grenadier(). temp.hula() runs after temp is filled and before reTemp
            // is filled. A series sized by dataCount, passed negated, is fetched for the room, and
            // all of these go out in one bundle with the JSON.
            case 12000: {
                DeviceBench temp = new DeviceBench();
                DeviceBench reTemp = new DeviceBench();
                sustain.JetSelf.reluctate().nous(child.JetSelf.grenadier().imprudent(), temp, 0);
                temp.hula();
                sustain.JetSelf.reluctate().nous(child.JetSelf.grenadier().lanital(), reTemp, 0);
                KLineSeries seriesItem = likely.KLineRequester.getInstance().series(nResponseRoomID, -bite.JetSelf.shamoy().dataCount, 0, 0);
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseID + newly.JetSelf.ventrodorsal("", "") + nResponseRoomID);
                Bundle bundle = new Bundle();
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), nResponseRoomID);
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), resCode);
                bundle.putString(newly.JetSelf.ventrodorsal("", ""), json);
                bundle.putSerializable(newly.JetSelf.ventrodorsal("", ""), temp);
                bundle.putSerializable(newly.JetSelf.ventrodorsal("", ""), reTemp);
                bundle.putSerializable(newly.JetSelf.ventrodorsal("", ""), seriesItem);
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundle);
                break;
            }
            // Like 12000, but fills a single DevelopShortly and sizes the series with
            // backstairs(), passed negated.
            case 12001: {
                DevelopShortly shortly = new DevelopShortly();
                sustain.JetSelf.reluctate().nombles(nResponseRoomID, child.JetSelf.grenadier().hula().munich(), 0, shortly);
                KLineSeries seriesItem = likely.KLineRequester.getInstance().series(nResponseRoomID, -bite.JetSelf.shamoy().backstairs(), 0, 0);
                Bundle bundle = new Bundle();
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), nResponseRoomID);
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), resCode);
                bundle.putSerializable(newly.JetSelf.ventrodorsal("", ""), shortly);
                bundle.putSerializable(newly.JetSelf.ventrodorsal("", ""), seriesItem);
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundle);
                break;
            }
            // Fills a MethodDaily for the room and posts it with the room and code. The JSON is
            // not used.
            case 12002: {
                MethodDaily daily = new MethodDaily();
                sustain.JetSelf.reluctate().procuratorship(nResponseRoomID, daily);
                Bundle bundle = new Bundle();
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), nResponseRoomID);
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), resCode);
                bundle.putSerializable(newly.JetSelf.ventrodorsal("", ""), daily);
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundle);
                break;
            }
            // Calls parkinsonism with the room, then posts the standard bundle.
            case 13000:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + json);
                highway.JetSelf.aerie().parkinsonism(nResponseRoomID);
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""),
                        bundleRxBus(nResponseRoomID, resCode, json));
                break;
            // Logs twice, locally and through storm. resCode 1 with JSON that passes the check
            // goes to SilentGate with true and posts nothing. Any other outcome posts the bundle
            // instead.
            case 20014:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + json + newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode);
                storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + json + newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode, false, true);
                if (resCode == 1 && episode.JetSelf.ventrodorsal(json)) {
                    SilentGate.abattage().sahaptan("" + nResponseRoomID, json, true);
                } else {
                    boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""),
                            bundleRxBus(nResponseRoomID, resCode, json));
                }
                break;

            // TextUtils.isEmpty rejects null and "" before the JSON check runs. The data goes to
            // SilentGate with false, and nothing is posted.
            case 20015:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + json + newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode);
                storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + json + newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode, false, true);
                if (!TextUtils.isEmpty(json) && episode.JetSelf.ventrodorsal(json))
                    SilentGate.abattage().sahaptan("" + nResponseRoomID, json, false);
                break;
            // Only logs; no store update and no post.
            case 20016:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + json + newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode);
                break;
            // These five IDs only forward the standard bundle through munich. 40004 is handled
            // separately below.
            case 40000:
            case 40001:
            case 40002:
            case 40003:
            case 40005:
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""),
                        bundleRxBus(nResponseRoomID, resCode, json));
                break;
            case 40004:
                getNoticWran(bundleRxBus(nResponseRoomID, resCode, json), 2);
                break;
            // Reads its JSON from sustain rather than from the argument and parses it into the
            // store. When ChairHand.hulda() returns 1, nombles is refreshed from the store and
            // true is posted. The user identifier is then set from nombles on both paths, so it
            // keeps the earlier value when no refresh happened.
            case 40006: {
                String signJson = sustain.JetSelf.reluctate().munich();
                if (episode.JetSelf.ventrodorsal(signJson)) {
                    highway.JetSelf.aerie().fargoing(signJson);
                }
                if (ChairHand.laparotome().hulda() == 1) {
                    ChairHand.laparotome().nombles = highway.JetSelf.aerie().hula.backstairs(newly.JetSelf.ventrodorsal("", ""));
                    boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), true);
                }
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().nombles);
                NBSAppAgent.setUserIdentifier(ChairHand.laparotome().nombles);

                {
                    // Joins hulda() and nombles into one line for the storm log.
                    String bridgeText = newly.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().hulda() + newly.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().nombles;
                    storm.JetSelf.ventrodorsal().munich(bridgeText, false, true);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The bundle is created before the switch and filled by the matching case. Unknown IDs reach
     * default, and nothing is posted for them.
     */
    @Override
    public void onServerResponse(final int nResponseID, final int nResponseRoomID, final Object data, final int resCode, final int nUserId) {
        Bundle bundle = new Bundle();
        switch (nResponseID) {
            // Only when data is a KLineHeader does toluate fill timeList from its code ID and
            // start time, and the header and list are then added. Otherwise the case only logs.
            // Room and resCode are added and posted on both paths.
            case 10002:
                if (data instanceof KLineHeader) {
                    KLineHeader reservation = (KLineHeader) data;
                    ArrayList<Integer> timeList = new ArrayList<>();
                    sustain.JetSelf.reluctate().toluate(reservation.uiCodeID, reservation.uiStartTime, timeList);
                    spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + timeList.size());
                    bundle.putSerializable(newly.JetSelf.ventrodorsal("", ""), reservation);
                    bundle.putSerializable(newly.JetSelf.ventrodorsal("", ""), timeList);
                } else {
                    spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseID +
                            newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode);
                }
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), nResponseRoomID);
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), resCode);
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundle);

                break;
            case 10001:
                // biedermeier fills timeList from the header. The series is fetched only when
                // nShNum is non-zero, resCode or uiAppend is 0, and the list is non-empty. For
                // example, nShNum 5, resCode 2, uiAppend 0 and three times fetch a series of -3
                // from uiStartTime.
                if (data instanceof KLineHeader) {
                    KLineHeader reservation = (KLineHeader) data;
                    DeviceBench temp = new DeviceBench();
                    DeviceBench reTemp = new DeviceBench();
                    spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseID +
                            newly.JetSelf.ventrodorsal("", "") + reservation.uiCodeID + newly.JetSelf.ventrodorsal("", "") + reservation.uiInterval +
                            newly.JetSelf.ventrodorsal("", "") + reservation.uiParam + newly.JetSelf.ventrodorsal("", "") + reservation.uiStartTime + newly.JetSelf.ventrodorsal("", "") + reservation.nShNum + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + nUserId);
                    ArrayList<Integer> timeList = new ArrayList<>();
                    sustain.JetSelf.reluctate().biedermeier(reservation.uiCodeID, reservation.uiInterval, reservation.uiParam, reservation.uiStartTime, reservation.nShNum, timeList);
                    if (reservation.nShNum != 0 && (resCode == 0 || reservation.uiAppend == 0)) {
                        spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + timeList.size());
                        if (timeList.size() > 0) {

                            KLineSeries seriesItem = likely.KLineRequester.getInstance().series(reservation.uiCodeID, -timeList.size(), reservation.uiStartTime, 1);
                            sustain.JetSelf.reluctate().nous(child.JetSelf.grenadier().imprudent(), temp, 0);
                            temp.hula();
                            sustain.JetSelf.reluctate().nous(child.JetSelf.grenadier().lanital(), reTemp, 0);
                            bundle.putSerializable(newly.JetSelf.ventrodorsal("", ""), seriesItem);
                        }
                    }
                    // temp and reTemp are added even when the series branch did not fill them, so
                    // listeners may receive freshly created, unfilled objects.
                    bundle.putSerializable(newly.JetSelf.ventrodorsal("", ""), reservation);
                    bundle.putSerializable(newly.JetSelf.ventrodorsal("", ""), temp);
                    bundle.putSerializable(newly.JetSelf.ventrodorsal("", ""), reTemp);
                    bundle.putSerializable(newly.JetSelf.ventrodorsal("", ""), timeList);
                } else {
                    spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseID + newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode);
                }
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), nResponseRoomID);
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), resCode);
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundle);

                break;
            // Logs header details when data is a KLineHeader. The posted bundle carries only the
            // room and resCode.
            case 10005:
                spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseID + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + nUserId);
                if (data instanceof KLineHeader) {
                    KLineHeader reservation = (KLineHeader) data;
                    spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseID +
                            newly.JetSelf.ventrodorsal("", "") + reservation.uiCodeID + newly.JetSelf.ventrodorsal("", "") + reservation.uiInterval +
                            newly.JetSelf.ventrodorsal("", "") + reservation.uiParam + newly.JetSelf.ventrodorsal("", "") + reservation.uiStartTime + newly.JetSelf.ventrodorsal("", "") + reservation.nShNum + newly.JetSelf.ventrodorsal("", "") + resCode + newly.JetSelf.ventrodorsal("", "") + nUserId);
                } else {
                    spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + nResponseID + newly.JetSelf.ventrodorsal("", "") + nResponseRoomID + newly.JetSelf.ventrodorsal("", "") + resCode);
                }
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), nResponseRoomID);
                bundle.putInt(newly.JetSelf.ventrodorsal("", ""), resCode);
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), bundle);

                break;

            default:
                break;
        }
    }

    /**
     * Calls delayedRefresh on the top activity's UI thread with the given bundle and state, which
     * is 1 from 9001 and 2 from 40004. Nothing happens when there is no top activity or it is
     * finishing, and exceptions are logged by message.
     */
    public void getNoticWran(final Bundle bundle, final int state) {
        final BaseActivity activity = (BaseActivity) util.ActivityStack.hulda().ventrodorsal();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        activity.delayedRefresh(activity, bundle, state);
                    } catch (Exception e) {
                        spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", "") + e.getMessage());
                    }
                }
            });
        }
    }

}
