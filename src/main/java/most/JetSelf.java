/*
 * Turns JSON messages posted by a web page into native actions on the hosting Activity. Each of
 * the two entry methods logs the raw text, parses it, reads a command string, maps it to a small
 * char code with a hashCode switch confirmed by equals, and then runs the action for that code in
 * a second switch. Both methods share most commands and their hash constants, but they number the
 * codes differently, take a different web-view host type, and the second handles six more
 * commands. A few commands write page-supplied values into this object's public fields, which this
 * class only writes and never reads. Any exception raised while parsing or acting is caught and
 * logged rather than passed to the caller.
 */
package most;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;

import ceiling.EvolutionWinner;

import highly.ChairHand;

import hyh.ph.bn.R;

import money.NuclearGreatest;

import org.json.JSONObject;

import suffer.PrimaryPan;

import watch.delivery.service.worried.ModestCoffee;

/**
 * Holds the bridge state set by page commands; one instance keeps its fields across calls, so a
 * later message can overwrite values from an earlier one.
 */
public class JetSelf {
    /**
     * Written together with munich, hulda and imprudent by one command (code 20 in hula, 22 in
     * ventrodorsal). It starts as an empty string rather than null, so a reader sees an empty
     * value until that command arrives.
     */
    public String hula = "";
    public String munich = "";
    public String hulda = "";
    public String imprudent = "";
    /**
     * Set from a boolean in the payload's nested object by the same command that fills the four
     * strings; it stays false until then.
     */
    public boolean ventrodorsal = false;
    /**
     * Becomes true on one command (code 23 in hula, 25 in ventrodorsal) and is never set back to
     * false in this class.
     */
    public boolean helix = false;

    // Handles a JSON command posted by the page shown in the X5 web view.
    public void hula(Activity context, String url, EvolutionWinner x5WebView, WebView offWebView, String params) {
        // Logs the raw params before the null check, so a message is recorded even when no
        // Activity is available to act on it.
        spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + params + newly.JetSelf.ventrodorsal("", ""));
        // Every action below needs the Activity, either to start something or to finish it, so a
        // null context ends the call before any parsing.
        if (context == null) {
            return;
        }
        // One try block covers parsing, dispatch and all actions. A JSONException from a missing
        // key, a failed cast of the context, or a null url all end in the catch at the bottom
        // instead of reaching the web view's callback.
        try {
            // Throws JSONException for text that is not a JSON object, for example a bare array,
            // which skips straight to the catch.
            JSONObject jsonObject = new JSONObject(params);
            // getString throws when the command key is absent, so a message without a command does
            // nothing but log the exception.
            String string = jsonObject.getString(newly.JetSelf.ventrodorsal("", ""));
            // 65535 is the largest char value and matches no case in the second switch, so an
            // unknown command falls to the default branch and returns quietly.
            char c = 65535;
            // The default mode used by code 21. That branch changes it to 8 when the url does not
            // match; no other branch reads it.
            int mode = 4;
            // Two-stage dispatch. The hash picks a candidate and equals confirms it, so a
            // different string that happens to share a hash keeps c at 65535. For example, a
            // command whose hashCode is -690213213 but whose text differs from the expected key
            // ends in default, not code 0.
            switch (string.hashCode()) {
                case -1719825424:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 2;
                        break;
                    }
                    break;
                case -1629586251:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = '\b';
                        break;
                    }
                    break;
                case -1515114922:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = '\r';
                        break;
                    }
                    break;
                case -1496529217:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 25;
                        break;
                    }
                    break;
                case -1164851287:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 15;
                        break;
                    }
                    break;
                case -1081306052:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 5;
                        break;
                    }
                    break;
                case -1012413922:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 11;
                        break;
                    }
                    break;
                case -995427962:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 18;
                        break;
                    }
                    break;
                case -910572428:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 16;
                        break;
                    }
                    break;
                case -869293886:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = '\n';
                        break;
                    }
                    break;
                case -773124672:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 22;
                        break;
                    }
                    break;
                case -690213213:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 0;
                        break;
                    }
                    break;
                case -284155597:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 28;
                        break;
                    }
                    break;
                case 71949403:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = '\f';
                        break;
                    }
                    break;
                case 103149417:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 1;
                        break;
                    }
                    break;
                case 260127119:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 26;
                        break;
                    }
                    break;
                case 276077724:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 14;
                        break;
                    }
                    break;
                case 463981685:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 20;
                        break;
                    }
                    break;
                case 606175198:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = '\t';
                        break;
                    }
                    break;
                case 661973582:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 21;
                        break;
                    }
                    break;
                case 954925063:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 6;
                        break;
                    }
                    break;
                case 1155378948:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 17;
                        break;
                    }
                    break;
                case 1185563289:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 23;
                        break;
                    }
                    break;
                case 1488889058:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 27;
                        break;
                    }
                    break;
                case 1554454174:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 3;
                        break;
                    }
                    break;
                case 1707293810:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 19;
                        break;
                    }
                    break;
                case 1968600364:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 4;
                        break;
                    }
                    break;
                case 2036233184:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 7;
                        break;
                    }
                    break;
                case 2143922007:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 24;
                        break;
                    }
                    break;
            }
            // The char constants are plain numbers: '\b' is 8, '\t' 9, '\n' 10, '\f' 12 and '\r'
            // 13. Codes 0 to 28 are contiguous, and each branch returns, so no case falls through.
            switch (c) {
                // Codes 0, 1 and 2 act only when way.JetSelf.helix() returns false; when it is
                // true the command is silently dropped.
                case 0:
                    if (way.JetSelf.helix()) {
                        return;
                    }
                    highly.JetSelf.unmitigated(context, newly.JetSelf.ventrodorsal("", ""));
                    return;
                case 1:
                    if (way.JetSelf.helix()) {
                        return;
                    }
                    highly.JetSelf.shammy(context, true);
                    return;
                case 2:
                    if (way.JetSelf.helix()) {
                        return;
                    }
                    // The two numeric arguments 200 and 5 are fixed here and do not come from the
                    // payload.
                    highly.JetSelf.chromatophore(context, 200, 5);
                    return;
                // Codes 3, 4 and 8 share a three-way rule. If helix() is false, they make the same
                // call as code 1. If helix() is true and ChairHand.laparotome().hulda() is 2, they
                // open a target through activity.JetSelf with 1. Otherwise they make their own
                // call. Only that last call differs between the three codes.
                case 3:
                    if (!way.JetSelf.helix()) {
                        highly.JetSelf.shammy(context, true);
                        return;
                    } else if (ChairHand.laparotome().hulda() == 2) {
                        new activity.JetSelf(context).ventrodorsal(1, newly.JetSelf.ventrodorsal("", ""));
                        return;
                    } else {
                        // The 0.0 argument is fixed and is not read from the payload.
                        highly.JetSelf.orans(context, 0.0);
                        return;
                    }
                case 4:
                    if (!way.JetSelf.helix()) {
                        highly.JetSelf.shammy(context, true);
                        return;
                    } else if (ChairHand.laparotome().hulda() == 2) {
                        new activity.JetSelf(context).ventrodorsal(1, newly.JetSelf.ventrodorsal("", ""));
                        return;
                    } else {
                        highly.JetSelf.bullock(context);
                        return;
                    }
                // Codes 5, 6, 7 and 15 all call arpent with 0 and differ only in the key string
                // passed, so adding a similar command means adding a case with its own key.
                case 5:
                    highly.JetSelf.arpent(context, newly.JetSelf.ventrodorsal("", ""), 0);
                    return;
                case 6:
                    highly.JetSelf.arpent(context, newly.JetSelf.ventrodorsal("", ""), 0);
                    return;
                case 7:
                    highly.JetSelf.arpent(context, newly.JetSelf.ventrodorsal("", ""), 0);
                    return;
                case '\b':
                    if (!way.JetSelf.helix()) {
                        highly.JetSelf.shammy(context, true);
                        return;
                    } else if (ChairHand.laparotome().hulda() == 2) {
                        new activity.JetSelf(context).ventrodorsal(1, newly.JetSelf.ventrodorsal("", ""));
                        return;
                    } else {
                        highly.JetSelf.arrondissement(context, null, null);
                        return;
                    }
                // Code 9 always runs grenadier first. It finishes the Activity only when the
                // optional field is present and reads exactly "1"; a value such as "true" or "01"
                // leaves the Activity open.
                case '\t':
                    new NuclearGreatest().grenadier(context);
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && jsonObject.getString(newly.JetSelf.ventrodorsal("", "")).equals("1")) {
                        context.finish();
                        return;
                    }
                    return;
                // Code 10 finishes the Activity unconditionally, with no payload fields read.
                case '\n':
                    context.finish();
                    return;
                // Code 11 navigates back. An offWebView, when given, takes priority over the
                // host's own view. In either view, it goes back one step if there is history and
                // otherwise finishes the Activity. When x5WebView is null nothing happens, even if
                // offWebView is set.
                case 11:
                    if (x5WebView != null) {
                        if (offWebView == null) {
                            com.tencent.smtt.sdk.WebView webView = x5WebView.webView;
                            // A host whose inner webView is still null ignores the command instead
                            // of finishing the Activity.
                            if (webView != null) {
                                if (webView.canGoBack()) {
                                    x5WebView.webView.goBack();
                                    return;
                                } else {
                                    context.finish();
                                    return;
                                }
                            }
                            return;
                        } else if (offWebView.canGoBack()) {
                            offWebView.goBack();
                            return;
                        } else {
                            context.finish();
                            return;
                        }
                    }
                    return;
                // The match uses contains, so any value that includes the key fragment as a
                // substring triggers the call, not just an exact value.
                case '\f':
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && jsonObject.getString(newly.JetSelf.ventrodorsal("", "")).contains(newly.JetSelf.ventrodorsal("", ""))) {
                        new wait.JetSelf(context).helix(true);
                        return;
                    }
                    return;
                // Code 13 shows a copy dialog using only the first nested field as its text. The
                // three following reads discard their results, yet they still throw if their keys
                // are missing, so the dialog appears only when all four fields exist in the nested
                // object.
                case '\r':
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", ""))) {
                        String string2 = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        new fantasy.ShareCopyDialog(context, string2).show();
                        return;
                    }
                    return;
                // Code 14 runs only when the nested object exists and its flag is present and
                // true. The caption joins two fields with a newline, so "Title" and "Body" give
                // "Title\nBody".
                case 14:
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", "")) && jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getBoolean(newly.JetSelf.ventrodorsal("", ""))) {
                        String string5 = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        String str = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", "")) + "\n" + jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        // A non-empty first field selects a text share and returns. The image path
                        // below is tried only when that field is empty.
                        if (!TextUtils.isEmpty(string5)) {
                            analysis.ShareUtils.shareText(context, string5, str);
                            return;
                        }
                        String string6 = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        String string7 = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        Bitmap bitmap = nose.BitmapDecoder.decodeBitmap(string6);
                        // The image share needs both the image source and the second field to be
                        // non-empty; if either is empty, the command ends without sharing.
                        if (!TextUtils.isEmpty(string6) && !TextUtils.isEmpty(string7)) {
                            analysis.ShareUtils.shareImageFromUrl(context, bitmap, string7, str);
                            return;
                        }
                        return;
                    }
                    return;
                case 15:
                    highly.JetSelf.arpent(context, newly.JetSelf.ventrodorsal("", ""), 0);
                    return;
                // Code 16 passes a fixed false, and code 17 below passes only the Activity;
                // neither reads the payload.
                case 16:
                    highly.JetSelf.nombles(context, false);
                    return;
                case 17:
                    highly.JetSelf.hula(context);
                    return;
                // Code 18 copies an int from the payload into the host's loadCount. It is skipped
                // when the host is null or either key is missing, and a non-numeric value throws
                // into the catch.
                case 18:
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && x5WebView != null && jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", ""))) {
                        x5WebView.loadCount = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getInt(newly.JetSelf.ventrodorsal("", ""));
                        return;
                    }
                    return;
                case 19:
                    jsonObject.has(newly.JetSelf.ventrodorsal("", ""));
                    return;
                // Code 20 has no has() guard, so a missing nested object throws at the first line.
                // Fields are assigned in order, so if a later key is missing, ventrodorsal and any
                // strings already read keep their new values while the rest keep their old ones.
                case 20:
                    this.ventrodorsal = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getBoolean(newly.JetSelf.ventrodorsal("", ""));
                    spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", ""));
                    this.hula = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                    this.munich = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                    this.hulda = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                    this.imprudent = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                    return;
                // Code 21 acts only when ChairHand.laparotome().hulda() is 1. A url equal to the
                // key opens the first page with mode 4. Any other url opens the second page with
                // mode 8. A null url throws on equals and is logged.
                case 21:
                    if (ChairHand.laparotome().hulda() != 1) {
                        return;
                    }
                    String page;
                    if (url.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        page = newly.JetSelf.ventrodorsal("", "");
                    } else {
                        page = newly.JetSelf.ventrodorsal("", "");
                        mode = 8;
                    }
                    vacation.JetSelf.hulda(context, page, mode);
                    return;
                // Code 22 looks up a record by the payload id and opens it through polar only when
                // the record exists and its field is non-zero. A missing record or a zero field
                // shows the bulletin_quote_tips string instead.
                case 22:
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", ""))) {
                        int id = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getInt(newly.JetSelf.ventrodorsal("", ""));
                        father.JetSelf record = highway.JetSelf.aerie().needlestone(id);
                        // The field is read twice with the same key: first to test it against
                        // zero, then to pass it on.
                        if (record != null && record.grenadier(newly.JetSelf.ventrodorsal("", "")) != 0) {
                            highly.JetSelf.polar(context, id, record.grenadier(newly.JetSelf.ventrodorsal("", "")), 0, null);
                            return;
                        }
                        ((point.JetSelf) context).superego(PrimaryPan.imprudent(R.string.bulletin_quote_tips));
                        return;
                    }
                    return;
                // Code 23 only raises the helix flag; nothing else happens until some caller
                // inspects it.
                case 23:
                    this.helix = true;
                    return;
                // Code 24 copies two nested strings into a new father.JetSelf under two keys and
                // hands it to electrothermics. Both getString calls throw if their keys are
                // missing, even though only one key is checked with has().
                case 24:
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", ""))) {
                        String string9 = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        String string10 = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        father.JetSelf jetSelf = new father.JetSelf();
                        jetSelf.elaboration(newly.JetSelf.ventrodorsal("", ""), string9);
                        jetSelf.elaboration(newly.JetSelf.ventrodorsal("", ""), string10);
                        highly.JetSelf.electrothermics(context, jetSelf);
                        return;
                    }
                    return;
                // Code 25 takes no payload fields and only needs the Activity.
                case 25:
                    highly.JetSelf.aerie(context);
                    return;
                case 26:
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && x5WebView != null && jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", ""))) {
                        jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).optString(newly.JetSelf.ventrodorsal("", ""));
                        jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).optString(newly.JetSelf.ventrodorsal("", ""));
                        jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).optString(newly.JetSelf.ventrodorsal("", ""));
                        return;
                    }
                    return;
                // Code 27 only marks the host with needsReload; it does not reload, and it does
                // nothing when the host is null.
                case 27:
                    if (x5WebView != null) {
                        x5WebView.needsReload = true;
                        return;
                    }
                    return;
                // Code 28 opens a target through the hulda helper below when
                // ChairHand.laparotome().hulda() is 2, and otherwise calls tomogram.
                case 28:
                    if (ChairHand.laparotome().hulda() == 2) {
                        hulda(context, newly.JetSelf.ventrodorsal("", ""));
                        return;
                    } else {
                        highly.JetSelf.tomogram(context);
                        return;
                    }
                // Reached for the 65535 sentinel, so unknown or mismatched commands cause no
                // action and no log entry beyond the raw message.
                default:
                    return;
            }
        } catch (Exception e) {
            // getMessage can be null for some exceptions, in which case the logged text ends in
            // the word null.
            spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + e.getMessage());
        }
    }

    // Handles a JSON command posted by the page shown in the web view of an elite.NuclearGreatest host.
    public void ventrodorsal(Activity context, String url, elite.NuclearGreatest x5WebView, WebView offWebView, String params) {
        // Same entry logging as hula. The codes below are numbered differently, so the same hash
        // can map to different codes in the two methods, for example -1629586251 gives 8 in hula
        // but 10 here.
        spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + params + newly.JetSelf.ventrodorsal("", ""));
        // Same rule as in hula: with no Activity, nothing is parsed or run.
        if (context == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            String string = jsonObject.getString(newly.JetSelf.ventrodorsal("", ""));
            // Same 65535 sentinel as in hula; it falls to the default branch when no hash and
            // equals pair matches.
            char c = 65535;
            int mode = 4;
            // This table contains every hash constant from hula plus six more (-1181551004,
            // -869375885, 423095771, 776150243, 1260814214 and 2055457409), giving codes 0 to 34.
            switch (string.hashCode()) {
                case -1719825424:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 2;
                        break;
                    }
                    break;
                case -1629586251:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = '\n';
                        break;
                    }
                    break;
                case -1515114922:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 15;
                        break;
                    }
                    break;
                case -1496529217:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 27;
                        break;
                    }
                    break;
                case -1181551004:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = '!';
                        break;
                    }
                    break;
                case -1164851287:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 17;
                        break;
                    }
                    break;
                case -1081306052:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 5;
                        break;
                    }
                    break;
                case -1012413922:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = '\r';
                        break;
                    }
                    break;
                case -995427962:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 20;
                        break;
                    }
                    break;
                case -910572428:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 18;
                        break;
                    }
                    break;
                case -869375885:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 28;
                        break;
                    }
                    break;
                case -869293886:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = '\f';
                        break;
                    }
                    break;
                case -773124672:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 24;
                        break;
                    }
                    break;
                case -690213213:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 0;
                        break;
                    }
                    break;
                case -284155597:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 31;
                        break;
                    }
                    break;
                case 71949403:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 14;
                        break;
                    }
                    break;
                case 103149417:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 1;
                        break;
                    }
                    break;
                case 260127119:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 29;
                        break;
                    }
                    break;
                case 276077724:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 16;
                        break;
                    }
                    break;
                case 423095771:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = '\b';
                        break;
                    }
                    break;
                case 463981685:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 22;
                    }
                    break;
                case 606175198:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 11;
                        break;
                    }
                    break;
                case 661973582:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 23;
                        break;
                    }
                    break;
                case 776150243:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = '\t';
                        break;
                    }
                    break;
                case 954925063:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 6;
                        break;
                    }
                    break;
                case 1155378948:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 19;
                        break;
                    }
                    break;
                case 1185563289:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 25;
                        break;
                    }
                    break;
                case 1260814214:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = ' ';
                        break;
                    }
                    break;
                case 1488889058:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 30;
                        break;
                    }
                    break;
                case 1554454174:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 3;
                        break;
                    }
                    break;
                case 1707293810:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 21;
                        break;
                    }
                    break;
                case 1968600364:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 4;
                        break;
                    }
                    break;
                case 2036233184:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 7;
                        break;
                    }
                    break;
                case 2055457409:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = '"';
                        break;
                    }
                    break;
                case 2143922007:
                    if (string.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        c = 26;
                        break;
                    }
                    break;
            }
            // Codes here run from 0 to 34. ' ' is 32, '!' 33 and '"' 34, so the last three codes
            // are written as characters.
            switch (c) {
                // Codes 0 to 2 keep the same helix() gating as in hula.
                case 0:
                    if (way.JetSelf.helix()) {
                        return;
                    }
                    highly.JetSelf.unmitigated(context, newly.JetSelf.ventrodorsal("", ""));
                    return;
                case 1:
                    if (way.JetSelf.helix()) {
                        return;
                    }
                    highly.JetSelf.shammy(context, true);
                    return;
                case 2:
                    if (way.JetSelf.helix()) {
                        return;
                    }
                    highly.JetSelf.chromatophore(context, 200, 5);
                    return;
                // Codes 3, 4 and 10 follow the same three-way helix() and hulda() rule as codes 3,
                // 4 and 8 in hula.
                case 3:
                    if (!way.JetSelf.helix()) {
                        highly.JetSelf.shammy(context, true);
                        return;
                    } else if (ChairHand.laparotome().hulda() == 2) {
                        new activity.JetSelf(context).ventrodorsal(1, newly.JetSelf.ventrodorsal("", ""));
                        return;
                    } else {
                        highly.JetSelf.orans(context, 0.0);
                        return;
                    }
                case 4:
                    if (!way.JetSelf.helix()) {
                        highly.JetSelf.shammy(context, true);
                        return;
                    } else if (ChairHand.laparotome().hulda() == 2) {
                        new activity.JetSelf(context).ventrodorsal(1, newly.JetSelf.ventrodorsal("", ""));
                        return;
                    } else {
                        highly.JetSelf.bullock(context);
                        return;
                    }
                case 5:
                    highly.JetSelf.arpent(context, newly.JetSelf.ventrodorsal("", ""), 0);
                    return;
                case 6:
                    highly.JetSelf.arpent(context, newly.JetSelf.ventrodorsal("", ""), 0);
                    return;
                // Codes 7 and 8 share one arpent call by falling through, so both commands behave
                // the same here.
                case 7:
                case '\b':
                    highly.JetSelf.arpent(context, newly.JetSelf.ventrodorsal("", ""), 0);
                    return;
                // Code 9 exists only in this method and passes a fixed key to turkistan.
                case '\t':
                    highly.JetSelf.turkistan(context, newly.JetSelf.ventrodorsal("", ""));
                    return;
                // Matches hula's code 8: the same gating, then arrondissement with two null
                // arguments.
                case '\n':
                    if (!way.JetSelf.helix()) {
                        highly.JetSelf.shammy(context, true);
                        return;
                    } else if (ChairHand.laparotome().hulda() == 2) {
                        new activity.JetSelf(context).ventrodorsal(1, newly.JetSelf.ventrodorsal("", ""));
                        return;
                    } else {
                        highly.JetSelf.arrondissement(context, null, null);
                        return;
                    }
                // Same as hula's code 9: grenadier always runs, and the Activity finishes only
                // when the optional field reads exactly "1".
                case 11:
                    new NuclearGreatest().grenadier(context);
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && jsonObject.getString(newly.JetSelf.ventrodorsal("", "")).equals("1")) {
                        context.finish();
                        return;
                    }
                    return;
                case '\f':
                    context.finish();
                    return;
                // Same back-navigation rule as hula's code 11, except that the host's view is read
                // from its sahaptan field.
                case '\r':
                    if (x5WebView != null) {
                        if (offWebView == null) {
                            com.tencent.smtt.sdk.WebView webView = x5WebView.sahaptan;
                            if (webView != null) {
                                if (webView.canGoBack()) {
                                    x5WebView.sahaptan.goBack();
                                    return;
                                } else {
                                    context.finish();
                                    return;
                                }
                            }
                            return;
                        } else if (offWebView.canGoBack()) {
                            offWebView.goBack();
                            return;
                        } else {
                            context.finish();
                            return;
                        }
                    }
                    return;
                // Same substring check as hula's code 12.
                case 14:
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && jsonObject.getString(newly.JetSelf.ventrodorsal("", "")).contains(newly.JetSelf.ventrodorsal("", ""))) {
                        new wait.JetSelf(context).helix(true);
                        return;
                    }
                    return;
                // Same as hula's code 13: all four nested keys must exist, but only the first
                // value becomes the dialog text.
                case 15:
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", ""))) {
                        String string2 = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        new fantasy.ShareCopyDialog(context, string2).show();
                        return;
                    }
                    return;
                // Same share rules as hula's code 14: a non-empty first field gives a text share,
                // otherwise the image share needs both fields non-empty.
                case 16:
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", "")) && jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getBoolean(newly.JetSelf.ventrodorsal("", ""))) {
                        String string5 = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        String str = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", "")) + "\n" + jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        if (!TextUtils.isEmpty(string5)) {
                            analysis.ShareUtils.shareText(context, string5, str);
                            return;
                        }
                        String string6 = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        String string7 = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        Bitmap bitmap = nose.BitmapDecoder.decodeBitmap(string6);
                        if (!TextUtils.isEmpty(string6) && !TextUtils.isEmpty(string7)) {
                            analysis.ShareUtils.shareImageFromUrl(context, bitmap, string7, str);
                            return;
                        }
                        return;
                    }
                    return;
                // Codes 17, 18 and 19 map to hula's codes 15, 16 and 17 with identical calls.
                case 17:
                    highly.JetSelf.arpent(context, newly.JetSelf.ventrodorsal("", ""), 0);
                    return;
                case 18:
                    highly.JetSelf.nombles(context, false);
                    return;
                case 19:
                    highly.JetSelf.hula(context);
                    return;
                // Code 20 sets shamoy when its key is present, then checks a second key. If that
                // key is present, oligarchic runs only when its value is 1. If it is absent, whiny
                // runs. For example, a value of 1 calls oligarchic, 0 calls nothing, and no key
                // calls whiny.
                case 20:
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && x5WebView != null) {
                        if (jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", ""))) {
                            x5WebView.shamoy = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getInt(newly.JetSelf.ventrodorsal("", ""));
                        }
                        if (jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", ""))) {
                            if (jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getInt(newly.JetSelf.ventrodorsal("", "")) == 1) {
                                x5WebView.oligarchic();
                                return;
                            }
                            return;
                        }
                        x5WebView.whiny();
                        return;
                    }
                    return;
                // Code 21 passes an int to daraf with an optional string that defaults to "", then
                // sets interrogator only if its key is present. The int key must exist, or getInt
                // throws after the guard.
                case 21:
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && x5WebView != null && jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", ""))) {
                        if (jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", ""))) {
                            x5WebView.daraf(jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getInt(newly.JetSelf.ventrodorsal("", "")), jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", "")));
                        } else {
                            x5WebView.daraf(jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getInt(newly.JetSelf.ventrodorsal("", "")), "");
                        }
                        if (jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", ""))) {
                            x5WebView.interrogator = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getInt(newly.JetSelf.ventrodorsal("", ""));
                            return;
                        }
                        return;
                    }
                    return;
                // Same partial-update rule as hula's code 20: the flag is assigned before the
                // strings, and a missing string key stops the remaining assignments.
                case 22:
                    this.ventrodorsal = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getBoolean(newly.JetSelf.ventrodorsal("", ""));
                    spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", ""));
                    this.hula = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                    this.munich = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                    this.hulda = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                    this.imprudent = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                    return;
                // Same url and mode selection as hula's code 21, including the requirement that
                // ChairHand.laparotome().hulda() be 1.
                case 23:
                    if (ChairHand.laparotome().hulda() != 1) {
                        return;
                    }
                    String page;
                    if (url.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        page = newly.JetSelf.ventrodorsal("", "");
                    } else {
                        page = newly.JetSelf.ventrodorsal("", "");
                        mode = 8;
                    }
                    vacation.JetSelf.hulda(context, page, mode);
                    return;
                // Same record lookup as hula's code 22, including the requirement that the
                // Activity be a point.JetSelf when the fallback message is shown.
                case 24:
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", ""))) {
                        int id = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getInt(newly.JetSelf.ventrodorsal("", ""));
                        father.JetSelf record = highway.JetSelf.aerie().needlestone(id);
                        if (record != null && record.grenadier(newly.JetSelf.ventrodorsal("", "")) != 0) {
                            highly.JetSelf.polar(context, id, record.grenadier(newly.JetSelf.ventrodorsal("", "")), 0, null);
                            return;
                        }
                        ((point.JetSelf) context).superego(PrimaryPan.imprudent(R.string.bulletin_quote_tips));
                        return;
                    }
                    return;
                case 25:
                    this.helix = true;
                    return;
                // Same as hula's code 24: two nested strings are copied into a new father.JetSelf
                // and passed to electrothermics.
                case 26:
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", ""))) {
                        String string8 = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        String string9 = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getString(newly.JetSelf.ventrodorsal("", ""));
                        father.JetSelf jetSelf = new father.JetSelf();
                        jetSelf.elaboration(newly.JetSelf.ventrodorsal("", ""), string8);
                        jetSelf.elaboration(newly.JetSelf.ventrodorsal("", ""), string9);
                        highly.JetSelf.electrothermics(context, jetSelf);
                        return;
                    }
                    return;
                case 27:
                    highly.JetSelf.aerie(context);
                    return;
                // Code 28 exists only here. It wraps the payload id in a new father.JetSelf
                // through nombles and passes it to mink.
                case 28:
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", ""))) {
                        int id = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).getInt(newly.JetSelf.ventrodorsal("", ""));
                        father.JetSelf jetSelf2 = new father.JetSelf();
                        jetSelf2.nombles(newly.JetSelf.ventrodorsal("", ""), id);
                        highly.JetSelf.mink(context, jetSelf2);
                        return;
                    }
                    return;
                // optString returns "" for a missing key instead of throwing, so only the guard's
                // two keys are required; the three values passed to orans may be empty.
                case 29:
                    if (jsonObject.has(newly.JetSelf.ventrodorsal("", "")) && x5WebView != null && jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).has(newly.JetSelf.ventrodorsal("", ""))) {
                        String optString = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).optString(newly.JetSelf.ventrodorsal("", ""));
                        String optString2 = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).optString(newly.JetSelf.ventrodorsal("", ""));
                        String optString3 = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")).optString(newly.JetSelf.ventrodorsal("", ""));
                        if (x5WebView != null) {
                            x5WebView.orans(optString, optString2, optString3);
                            return;
                        }
                        return;
                    }
                    return;
                // Like hula's code 27, this only sets a flag on the host, here lappish, and does
                // nothing when the host is null.
                case 30:
                    if (x5WebView != null) {
                        x5WebView.lappish = true;
                        return;
                    }
                    return;
                // Same as hula's code 28: it opens through the hulda helper when hulda() is 2 and
                // otherwise calls tomogram.
                case 31:
                    if (ChairHand.laparotome().hulda() == 2) {
                        hulda(context, newly.JetSelf.ventrodorsal("", ""));
                        return;
                    } else {
                        highly.JetSelf.tomogram(context);
                        return;
                    }
                // Codes 32, 33 and 34 exist only here; 32 always passes the NORMAL wallet type,
                // with no payload fields read.
                case ' ':
                    highly.JetSelf.rota(context, ModestCoffee.WalletType.NORMAL);
                    return;
                case '!':
                    highly.JetSelf.oligarchic(context);
                    return;
                // Code 34 makes the same call as code 27, so two different command strings lead to
                // the same action.
                case '"':
                    highly.JetSelf.aerie(context);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            // Same catch-all logging as in hula, so failures of the added commands are also logged
            // and never thrown.
            spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + e.getMessage());
        }
    }

    /**
     * Opens the given target through activity.JetSelf with a fixed 1, the same call codes 3, 4, 8
     * and 10 make inline; codes 28 in hula and 31 here use it when ChairHand.laparotome().hulda()
     * is 2.
     */
    public final void hulda(Activity context, String intentClass) {
        new activity.JetSelf(context).ventrodorsal(1, intentClass);
    }

    /**
     * Returns true when the Activity is null or finishing; the null test runs first, so
     * isFinishing is never called on null. The url argument is not read.
     */
    public boolean munich(Activity activity, String url) {
        return activity == null || activity.isFinishing();
    }
}
