/*
 * Builds and sends the app's server requests and turns each raw reply into a callback result for
 * an Android screen. Most methods clear the shared params map, fill it with the caller's arguments
 * and values read from AppData, UserState, AppInfo or device helpers, and then hand it to a new
 * ApiRequest. The reply is kept only if it is JSON, and a status field in the body decides between
 * onSuccess with part of the body and onFailure with the body's code and message. Each forward to
 * the listener happens only while the listener is set and the Activity exists and is not
 * finishing. List endpoints go through parseList or parseEntryList, which put any error into the
 * RecordList's errorMessage instead of throwing.
 */
package infection;

import android.app.Activity;
import android.text.TextUtils;

import highly.ApiRequest;
import highly.AppData;
import highly.AppInfo;
import highly.RequestCallback;
import highly.UserState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import suffer.ResUtils;

/**
 * One instance can serve many requests, but all form-parameter methods write into the same params
 * map. Read each method's callback for the exact shape of its result, because the payload type
 * differs from endpoint to endpoint: a JSONObject, a JSONArray, a String, a Boolean, a RecordList
 * or null.
 */
public class RequestApi extends fishing.JetSelf {

    public String message = newly.StringDecoder.decode("", "");
    public static final String TAG = newly.StringDecoder.decode("", "");

    /**
     * Shared request parameters. Each method that sends form parameters clears the map first and
     * then adds its own keys, so values from an earlier call are gone when the next call starts
     * filling it. The raw HashMap lets Integer and String values sit side by side, for example the
     * fixed 1000 and 1 next to caller strings.
     */
    public HashMap params = new HashMap<>();

    /**
     * Sends a request that carries no form keys and authenticates only with the token from
     * TokenStore. On success the listener gets the JSON object stored under a key of the reply.
     */
    public void loadWithToken(Activity mActivity, final RequestCallback mLoadListener) {
        newly.StringDecoder.decode("", "");
        // Nothing is added after clearing, so the request sends an empty map together with the
        // token.
        params.clear();
        new ApiRequest(newly.StringDecoder.decode("", ""), true).sendWithToken(mActivity, newly.StringDecoder.decode("", ""), params, ancient.TokenStore.token(), new RequestCallback() {
            @Override
            public void onFailure(String code, String errMessage) {
                // The raw error text goes only to the debug log. The listener gets a message
                // looked up in AppData's messages, so every transport failure of this endpoint
                // shows the same text.
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    // The reply can arrive after the screen has closed. Checking for null and
                    // isFinishing stops a result from reaching an Activity that is going away.
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code, AppData.getInstance().messages().optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }


            @Override
            public void onSuccess(Object response) {
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        // A reply that fails the JSON check is dropped without a word, and the
                        // listener gets neither onSuccess nor onFailure.
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                                JSONObject obj = new JSONObject(response.toString());
                                // The status string of the body chooses the branch. Any other
                                // status, or a missing one read through optString, goes to
                                // onFailure.
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    // optJSONObject returns null when the key is missing or holds
                                    // something other than an object, so the listener may get
                                    // onSuccess(null).
                                    mLoadListener.onSuccess(obj.optJSONObject(newly.StringDecoder.decode("", "")));
                                } else {
                                    // In this branch the code and message come from the server
                                    // body, not from AppData's messages.
                                    mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")), obj.optString(newly.StringDecoder.decode("", "")));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a request without a token, with two fixed numbers as parameters. The reply is handled
     * as in loadWithToken: a matching status passes the nested object, and any other status passes
     * the body's code and message.
     */
    public void loadFixedPage(Activity mActivity, final RequestCallback mLoadListener) {
        newly.StringDecoder.decode("", "");
        params.clear();
        // The fixed values 1000 and 1 go in as boxed Integers, so the map holds numbers here, not
        // strings.
        params.put(newly.StringDecoder.decode("", ""), 1000);
        params.put(newly.StringDecoder.decode("", ""), 1);

        // send, unlike sendWithToken, takes no token argument, so no token from TokenStore goes
        // with this request.
        new ApiRequest(newly.StringDecoder.decode("", ""), true).send(mActivity, newly.StringDecoder.decode("", ""), params, new RequestCallback() {

            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code, AppData.getInstance().messages().optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                                // If the JSON constructor or the listener throws, the catch below
                                // ends the callback and the listener gets no further call.
                                JSONObject obj = new JSONObject(response.toString());
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    mLoadListener.onSuccess(obj.optJSONObject(newly.StringDecoder.decode("", "")));
                                } else {
                                    mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")), obj.optString(newly.StringDecoder.decode("", "")));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the two caller integers as parameters, with no token. The nested reply object or the
     * server's code and message goes back in the same way as in loadFixedPage.
     */
    public void requestObjectPage(Activity mActivity, int postId, int content, final RequestCallback mLoadListener) {
        newly.StringDecoder.decode("", "");
        params.clear();
        // postId and content are boxed as Integers, in this order, under two separate keys.
        params.put(newly.StringDecoder.decode("", ""), postId);
        params.put(newly.StringDecoder.decode("", ""), content);
        new ApiRequest(newly.StringDecoder.decode("", ""), true).send(mActivity, newly.StringDecoder.decode("", ""), params, new RequestCallback() {

            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code, AppData.getInstance().messages().optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                                JSONObject obj = new JSONObject(response.toString());
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    mLoadListener.onSuccess(obj.optJSONObject(newly.StringDecoder.decode("", "")));
                                } else {
                                    // The failure code and text are both read from the body
                                    // through optString, so neither is null even when the key is
                                    // missing.
                                    mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")), obj.optString(newly.StringDecoder.decode("", "")));

                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the largest form in the class: caller values, account id, device id, timestamp, a
     * profile field and an optional face value. It also builds a combined string from the device
     * fingerprint, device id and timestamp, which goes to sendWithHeader. The reply has three
     * outcomes: a string from a nested object, the server's failure, or a string from the top
     * level.
     */
    public void submitWithHeader(Activity mActivity, String dy,
                                     String type, String biaoqian, String face,
                                     final RequestCallback mLoadListener) {
        String url = newly.StringDecoder.decode("", "");
        params.clear();
        // dy and type go in as given. Null arguments are stored as null entries, because HashMap
        // allows null values.
        params.put(newly.StringDecoder.decode("", ""), dy);
        params.put(newly.StringDecoder.decode("", ""), type);
        params.put(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
        params.put(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
        params.put(newly.StringDecoder.decode("", ""), biaoqian);
        // The account id is read from the AppData singleton at the moment of the call, not when
        // the reply arrives.
        params.put(newly.StringDecoder.decode("", ""), AppData.getInstance().accountId());
        // DeviceIdHelper gets its context from ResUtils.get(), not from mActivity, so this line
        // does not depend on the Activity.
        params.put(newly.StringDecoder.decode("", ""), score.DeviceIdHelper.getDeviceId(ResUtils.get()));
        params.put(newly.StringDecoder.decode("", ""), garlic.TimeUtils.timestamp());
        // A field of AppData's profile JSON, read with optString, so a missing field still gives a
        // string.
        params.put(newly.StringDecoder.decode("", ""), AppData.getInstance().profile.optString(newly.StringDecoder.decode("", "")));
        // TextUtils.isEmpty is true for null and for length 0. In both cases the face key is left
        // out of the map, not sent blank.
        if (!TextUtils.isEmpty(face)) {
            params.put(newly.StringDecoder.decode("", ""), face);
        }
        // The fingerprint is the value field of the DeviceFingerprint singleton, read at call
        // time.
        String symbols = syderia.siluroid.irrecognizable.peacebreaking.DeviceFingerprint.instance().value;
        // Concatenates a decoded prefix, the device id, a decoded separator and a fresh timestamp.
        // For example, device id D and timestamp T give prefix + D + separator + T.
        String content = newly.StringDecoder.decode("", "")
                + score.DeviceIdHelper.getDeviceId(ResUtils.get())
                + newly.StringDecoder.decode("", "")
                + garlic.TimeUtils.timestamp();
        // The fingerprint and the combined string are joined with no separator and passed as the
        // argument before url.
        new ApiRequest(newly.StringDecoder.decode("", ""), true).sendWithHeader(mActivity, symbols + content, url, params,
                new RequestCallback() {

                    @Override
                    public void onFailure(String code, String errMessage) {
                        spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                        // The three checks are merged into one condition, with the same meaning as
                        // the nested ifs of the other methods.
                        if (mLoadListener != null && mActivity != null && !mActivity.isFinishing()) {
                            mLoadListener.onFailure(code, AppData.getInstance().messages().optString(newly.StringDecoder.decode("", "")));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (mLoadListener != null) {
                            if (mActivity != null && !mActivity.isFinishing()) {
                                if (episode.JsonUtils.isJson(response.toString())) {
                                    try {
                                        spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                                        JSONObject obj = new JSONObject(response.toString());
                                        // First outcome: the status matches and a nested object
                                        // exists. The listener gets a string field of that nested
                                        // object.
                                        if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))
                                                && obj.optJSONObject(newly.StringDecoder.decode("", "")) != null) {
                                            mLoadListener.onSuccess(obj.optJSONObject(newly.StringDecoder.decode("", "")).optString(newly.StringDecoder.decode("", "")));
                                        } else if (!obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", "")) && !obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                            mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")), obj.optString(newly.StringDecoder.decode("", "")));
                                        } else {
                                            mLoadListener.onSuccess(obj.optString(newly.StringDecoder.decode("", "")));
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends a form with a fixed value, the post id, the phone and the tag. On success the listener
     * gets no payload.
     */
    public void sendAction(Activity mActivity, String postId, String phone, String tag,
                                    final RequestCallback mLoadListener) {
        newly.StringDecoder.decode("", "");
        params.clear();
        params.put(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
        params.put(newly.StringDecoder.decode("", ""), postId);
        params.put(newly.StringDecoder.decode("", ""), phone);
        // The same tag value is put under two different keys, so the server gets it twice.
        params.put(newly.StringDecoder.decode("", ""), tag);
        params.put(newly.StringDecoder.decode("", ""), tag);

        new ApiRequest(newly.StringDecoder.decode("", ""), true).send(mActivity, newly.StringDecoder.decode("", ""), params, new RequestCallback() {
            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code, AppData.getInstance().messages().optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                                JSONObject obj = new JSONObject(response.toString());
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    // The success payload is null, so a listener for this call
                                    // must not dereference its argument.
                                    mLoadListener.onSuccess(null);
                                } else {
                                    mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")), obj.optString(newly.StringDecoder.decode("", "")));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends the page number to a decoded base URL, so page 3 adds the characters "3" to its end.
     * The request carries no form keys and authenticates with the stored token.
     */
    public void loadObjectById(Activity mActivity, int pageNumber,
                                      final RequestCallback mLoadListener) {
        // Integer concatenation turns a negative number into a leading minus sign, so -1 appends
        // "-1".
        String url = newly.StringDecoder.decode("", "") + pageNumber;
        params.clear();

        // Same token source as loadWithToken, but the URL changes per call while params stays
        // empty.
        new ApiRequest(newly.StringDecoder.decode("", ""), true).sendWithToken(mActivity, url, params, ancient.TokenStore.token(), new RequestCallback() {
            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code, AppData.getInstance().messages().optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                                JSONObject obj = new JSONObject(response.toString());
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    mLoadListener.onSuccess(obj.optJSONObject(newly.StringDecoder.decode("", "")));
                                } else {
                                    mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")), obj.optString(newly.StringDecoder.decode("", "")));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the post id, a fixed value, the app version code, the user id and, when logged in, the
     * user token. On success the listener gets a JSONArray.
     */
    public void loadArray(Activity mActivity, final String postId, final RequestCallback mLoadListener) {
        newly.StringDecoder.decode("", "");
        params.clear();
        params.put(newly.StringDecoder.decode("", ""), postId);
        params.put(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
        // String.valueOf turns the version code into text, for example 42 becomes "42".
        // sendWithVersion instead puts the raw value.
        params.put(newly.StringDecoder.decode("", ""), String.valueOf(AppInfo.versionCode()));
        params.put(newly.StringDecoder.decode("", ""), UserState.getInstance().userId());
        // The user token goes into the form only when way.TimeUtil.isLoggedIn() is true. Otherwise
        // the key is missing altogether.
        if (way.TimeUtil.isLoggedIn()) {
            params.put(newly.StringDecoder.decode("", ""), UserState.getInstance().token);
        }

        new ApiRequest(newly.StringDecoder.decode("", ""), true).sendWithToken(mActivity, newly.StringDecoder.decode("", ""), params, "", new RequestCallback() {
            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        // Unlike most methods here, the failure passes the original errMessage
                        // through unchanged.
                        mLoadListener.onFailure(code, errMessage);
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                // Logging comes before the listener and Activity checks, so the reply is logged
                // even when nobody receives it.
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                JSONObject obj = new JSONObject(response.toString());
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    // optJSONArray gives null when the key is missing or is not an
                                    // array, and that null reaches onSuccess.
                                    mLoadListener.onSuccess(obj.optJSONArray(newly.StringDecoder.decode("", "")));
                                } else {
                                    // The failure code is a fixed decoded string, not a value from
                                    // the body. Only the message comes from the server.
                                    mLoadListener.onFailure(newly.StringDecoder.decode("", ""), obj.optString(newly.StringDecoder.decode("", "")));
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Builds a JSON body, not form parameters. It holds the page number and page size, plus a
     * nested object with either the caller's city code or region ids taken from ItemRepository.
     * The reply is parsed into a RecordList, and a non-empty errorMessage becomes onFailure.
     */
    public void loadPagedList(Activity mActivity, String citycode, int pager, int pagesize,
                                            final RequestCallback mLoadListener) {
        String url = newly.StringDecoder.decode("", "");

        // jsonobj is the outer body and jsonobj1 is the nested filter that gets attached to it at
        // the end.
        JSONObject jsonobj = new JSONObject();
        JSONObject jsonobj1 = new JSONObject();
        try {

            // Both numbers are ints, so putOpt always stores them, for example pager 2 and
            // pagesize 10.
            jsonobj.putOpt(newly.StringDecoder.decode("", ""), pager);
            jsonobj.putOpt(newly.StringDecoder.decode("", ""), pagesize);
            // A non-empty city code is used as is, and the repository selection is then ignored.
            if (!TextUtils.isEmpty(citycode)) {
                jsonobj1.putOpt(newly.StringDecoder.decode("", ""), citycode);
            } else {
                // The selected items are fetched here but used only in the else-if branch below.
                demonstration.RecordList city = highway.ItemRepository.getInstance()
                        .getSelectedItems();
                // Selected ids take priority. The item list is read only when no id is selected.
                if (!highway.ItemRepository.getInstance().getSelectedIds().isEmpty()) {
                    String regionSelected = highway.ItemRepository.getInstance().getSelectedIds().toString();
                    // drop the enclosing markers and the spaces of the joined ids
                    if (regionSelected.startsWith(newly.StringDecoder.decode("", "")) && regionSelected.endsWith(newly.StringDecoder.decode("", ""))) {
                        // substring(1, length - 1) removes exactly one character at each end.
                        // replace then strips every space, so "12, 34" becomes "12,34".
                        String result = regionSelected.substring(1, regionSelected.length() - 1);
                        regionSelected = result.replace(" ", "");
                    }
                    jsonobj1.putOpt(newly.StringDecoder.decode("", ""), regionSelected);
                } else if (city.size() < 7) {
                    List<String> strs = new ArrayList<String>();
                    for (int i = 0; i < city.size(); i++) {
                        String id = city.get(i).getString(
                                newly.StringDecoder.decode("", ""));
                        // Items whose id equals either of two decoded values are skipped, so they
                        // never appear in the joined list.
                        if (id.equals(newly.StringDecoder.decode("", ""))
                                || id.equals(newly.StringDecoder.decode("", ""))) {
                            continue;
                        }
                        strs.add(id);
                    }
                    // ArrayList.toString uses the form "[12, 34]", so ids 12 and 34 give "12,34"
                    // after the marker test passes and the trim runs.
                    String regionSelected = strs.toString();
                    if (regionSelected.startsWith(newly.StringDecoder.decode("", "")) && regionSelected.endsWith(newly.StringDecoder.decode("", ""))) {
                        String result = regionSelected.substring(1, regionSelected.length() - 1);
                        regionSelected = result.replace(" ", "");
                    }
                    jsonobj1.putOpt(newly.StringDecoder.decode("", ""), regionSelected);
                }
            }
            // The nested object is attached whichever branch filled it, even when it holds no key.
            jsonobj.putOpt(newly.StringDecoder.decode("", ""), jsonobj1);
        } catch (JSONException e) {
        }

        // sendJson posts jsonobj. The shared params map is neither read nor cleared by this
        // method.
        new ApiRequest(newly.StringDecoder.decode("", ""), true).sendJson(mActivity, url, jsonobj,
                new RequestCallback() {
                    @Override
                    public void onFailure(String code, String errMessage) {
                        spiritual.Logger.debug(newly.StringDecoder.decode("", "")
                                + errMessage);
                        if (mLoadListener != null) {
                            // An early return here has the same effect as the nested checks in
                            // other methods: a closed screen gets no failure.
                            if (mActivity == null || mActivity.isFinishing()) {
                                return;
                            }
                            mLoadListener.onFailure(code,
                                    AppData.getInstance().messages()
                                            .optString(newly.StringDecoder.decode("", "")));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // parseList runs before the listener and Activity checks, so the reply is
                        // parsed even if the result is then dropped.
                        try {
                            spiritual.Logger.debug(newly.StringDecoder.decode("", ""));
                            demonstration.RecordList officeListModle = parseList(response.toString());
                            if (mLoadListener != null) {
                                if (mActivity == null || mActivity.isFinishing()) {
                                    return;
                                }
                                // A non-empty errorMessage is the only failure signal from
                                // parseList, and it is reported with a fixed decoded code.
                                if (officeListModle.errorMessage
                                        .length() > 0) {
                                    mLoadListener.onFailure(newly.StringDecoder.decode("", ""),
                                            officeListModle.errorMessage);
                                } else {
                                    // On success the listener gets the whole RecordList, including
                                    // total and pageCount.
                                    mLoadListener.onSuccess(officeListModle);
                                }
                            }

                        } catch (Exception e) {
                        }
                    }

                });
    }

    /**
     * Builds a list model from a JSON response; on any failure only errorMessage is set.
     */
    public demonstration.RecordList parseList(Object content) {
        // A fresh model is built on every call, so parsing one reply leaves earlier results
        // untouched.
        demonstration.RecordList officeListModle = new demonstration.RecordList();
        try {
            // Content that is not JSON gets the generic message from AppData right away and skips
            // parsing.
            if (!episode.JsonUtils.isJson(content.toString())) {
                officeListModle.errorMessage = AppData.getInstance()
                        .messages()
                        .optString(newly.StringDecoder.decode("", ""));
                return officeListModle;
            }

            // content.toString() is used twice, so any object whose string form is JSON is
            // accepted, not only a String.
            JSONObject response = new JSONObject(content.toString());
            // getString throws when the status key is missing. The catch below then sets the
            // generic message. Both a matching status and a result key are needed to take the
            // success path.
            if (response.getString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))
                    && response.has(newly.StringDecoder.decode("", ""))) {
                // If the result value is not an object, result is null. The next line then throws,
                // and the catch sets the generic message.
                JSONObject result = response.optJSONObject(newly.StringDecoder.decode("", ""));
                // optInt returns 0 for a missing or non-numeric field, so a reply without a count
                // gives total 0 and pageCount 0.
                officeListModle.total = result.optInt(newly.StringDecoder.decode("", ""));
                officeListModle.pageCount = result.optInt(newly
                        .StringDecoder.decode("", ""));
                // When the list key is present, the items are added to the model. If its value is
                // not an array, the model stays empty with no error set, which callers treat as
                // success.
                if (result.has(newly.StringDecoder.decode("", ""))) {
                    JSONArray list = result.optJSONArray(newly.StringDecoder.decode("", ""));
                    if (list != null) {
                        episode.JsonUtils.readItems(officeListModle, list);
                    }
                } else {
                    // Without a list, a message inside the result object is used first, and the
                    // generic text is the fallback.
                    if (result.has(newly.StringDecoder.decode("", ""))) {
                        officeListModle.errorMessage = result.getString(newly.StringDecoder.decode("", ""));
                    } else {
                        officeListModle.errorMessage = AppData
                                .getInstance().messages()
                                .optString(newly.StringDecoder.decode("", ""));
                    }
                }
            } else if (response.has(newly.StringDecoder.decode("", ""))) {
                // When the status does not match, a top-level message is used if the body has one.
                officeListModle.errorMessage = response.getString(newly.StringDecoder.decode("", ""));
            } else {
                officeListModle.errorMessage = AppData.getInstance()
                        .messages().optString(newly.StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            // Any exception during parsing, a thrown listener error excluded, ends here with the
            // generic message.
            officeListModle.errorMessage = AppData.getInstance()
                    .messages().optString(newly.StringDecoder.decode("", ""));
        }
        return officeListModle;
    }

    /**
     * Works like loadArray, but the post id is appended to the URL instead of being sent as a form
     * key. The success payload is again a JSONArray.
     */
    public void loadArrayById(Activity mActivity, final String postId, final RequestCallback mLoadListener) {
        // For example, post id "abc" is appended as is, and a null id appends the text "null".
        String url = newly.StringDecoder.decode("", "") + postId;
        params.clear();
        params.put(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
        params.put(newly.StringDecoder.decode("", ""), String.valueOf(AppInfo.versionCode()));
        params.put(newly.StringDecoder.decode("", ""), UserState.getInstance().userId());
        if (way.TimeUtil.isLoggedIn()) {
            params.put(newly.StringDecoder.decode("", ""), UserState.getInstance().token);
        }

        new ApiRequest(newly.StringDecoder.decode("", ""), true).sendWithToken(mActivity, url, params, "", new RequestCallback() {

            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        // The original transport error text is passed on, as in loadArray.
                        mLoadListener.onFailure(code, errMessage);
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                JSONObject obj = new JSONObject(response.toString());
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    mLoadListener.onSuccess(obj.optJSONArray(newly.StringDecoder.decode("", "")));
                                } else {
                                    // A fixed decoded failure code is paired with the server's
                                    // message.
                                    mLoadListener.onFailure(newly.StringDecoder.decode("", ""), obj.optString(newly.StringDecoder.decode("", "")));
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the page value and the type as strings. The nested reply object or the server's code
     * and message comes back as in requestObjectPage.
     */
    public void requestObject(Activity mActivity, String pageNumber, String type, final RequestCallback mLoadListener) {
        newly.StringDecoder.decode("", "");
        params.clear();
        // pageNumber is a String here, unlike the int of loadObjectById, so the caller controls
        // its exact text.
        params.put(newly.StringDecoder.decode("", ""), pageNumber);
        params.put(newly.StringDecoder.decode("", ""), type);
        new ApiRequest(newly.StringDecoder.decode("", ""), true).send(mActivity, newly.StringDecoder.decode("", ""), params, new RequestCallback() {
            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code, AppData.getInstance().messages().optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                                JSONObject obj = new JSONObject(response.toString());
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    mLoadListener.onSuccess(obj.optJSONObject(newly.StringDecoder.decode("", "")));
                                } else {
                                    mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")), obj.optString(newly.StringDecoder.decode("", "")));

                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the post id, the module id, the app signature, the version name and code, and a caller
     * message, together with two fixed values. On success the listener gets a string field of the
     * body.
     */
    public void sendWithVersion(final Activity mActivity,
                                 final String postId, String moduleId, final String callbackMessage,
                                 final RequestCallback mLoadListener) {
        newly.StringDecoder.decode("", "");
        params.clear();
        params.put(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
        params.put(newly.StringDecoder.decode("", ""), postId);
        params.put(newly.StringDecoder.decode("", ""), moduleId);
        params.put(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
        // mActivity is passed to getSignature before any null check, while the callbacks below
        // test it for null.
        String sign = cultural.SignatureUtils.getSignature(mActivity);
        params.put(newly.StringDecoder.decode("", ""), sign);
        params.put(newly.StringDecoder.decode("", ""), AppInfo.versionName());
        // The version code is stored as returned by AppInfo, not converted with String.valueOf as
        // in loadArray.
        params.put(newly.StringDecoder.decode("", ""), AppInfo.versionCode());
        params.put(newly.StringDecoder.decode("", ""), callbackMessage);

        new ApiRequest(newly.StringDecoder.decode("", ""), true).send(mActivity, newly.StringDecoder.decode("", ""), params, new RequestCallback() {

            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code, AppData.getInstance().messages().optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                                JSONObject obj = new JSONObject(response.toString());
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    // optString always gives a string, so the listener gets text
                                    // even when the key is missing.
                                    mLoadListener.onSuccess(obj.optString(newly.StringDecoder.decode("", "")));
                                } else {
                                    mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")), obj.optString(newly.StringDecoder.decode("", "")));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Uploads the given files together with the version code, post id, identify value and path. On
     * success the listener gets the whole reply object.
     */
    public void uploadFiles(Activity mActivity, String postId,
                                        int identify, String path, List<File> files,
                                        final RequestCallback mLoadListener) {
        String url = newly.StringDecoder.decode("", "");
        params.clear();

        params.put(newly.StringDecoder.decode("", ""), String.valueOf(AppInfo.versionCode()));
        params.put(newly.StringDecoder.decode("", ""), postId);
        // identify is boxed as an Integer, while the version code beside it is a String.
        params.put(newly.StringDecoder.decode("", ""), identify);
        params.put(newly.StringDecoder.decode("", ""), path);
        // upload takes the file list next to params, and ApiRequest decides how the two are
        // combined.
        new ApiRequest(newly.StringDecoder.decode("", ""), true).upload(mActivity, url, params, files, new RequestCallback() {

            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code, AppData.getInstance().messages().optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                                JSONObject obj = new JSONObject(response.toString());
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    // The whole body goes to the listener, including the status
                                    // field that was just checked.
                                    mLoadListener.onSuccess(obj);
                                } else {
                                    mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")), obj.optString(newly.StringDecoder.decode("", "")));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a fixed value, the caller's ext types and type id, and a field from AppData's profile.
     * On success the listener gets a string field.
     */
    public void requestProfileText(Activity mActivity, String extTypes, String typeId,
                                      final RequestCallback mLoadListener) {
        newly.StringDecoder.decode("", "");
        params.clear();
        params.put(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
        params.put(newly.StringDecoder.decode("", ""), extTypes);
        // The profile is read at call time, so a profile changed later does not affect a request
        // already built.
        params.put(newly.StringDecoder.decode("", ""), AppData.getInstance().profile.optString(newly.StringDecoder.decode("", "")));
        params.put(newly.StringDecoder.decode("", ""), typeId);
        new ApiRequest(newly.StringDecoder.decode("", ""), true).send(mActivity, newly.StringDecoder.decode("", ""), params, new RequestCallback() {

            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code,
                                AppData.getInstance().messages()
                                        .optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                                JSONObject obj = new JSONObject(response.toString());

                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    // The listener gets a single string field, not the parsed
                                    // object.
                                    mLoadListener.onSuccess(obj.optString(newly.StringDecoder.decode("", "")));
                                } else {
                                    mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")),
                                            obj.optString(newly.StringDecoder.decode("", "")));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a fixed value, the type and the post id. On success the listener gets a string field,
     * and any other status gives the server's code and message.
     */
    public void requestText(Activity mActivity, final String type, String postId,
                                        final RequestCallback mLoadListener) {
        newly.StringDecoder.decode("", "");
        params.clear();
        params.put(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
        // type is declared final but is only read here, never inside the callback.
        params.put(newly.StringDecoder.decode("", ""), type);
        params.put(newly.StringDecoder.decode("", ""), postId);
        new ApiRequest(newly.StringDecoder.decode("", ""), true).send(mActivity, newly.StringDecoder.decode("", ""), params, new RequestCallback() {

            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code, AppData.getInstance().messages().optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                                JSONObject obj = new JSONObject(response.toString());
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    mLoadListener.onSuccess(obj.optString(newly.StringDecoder.decode("", "")));
                                } else {
                                    mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")), obj.optString(newly.StringDecoder.decode("", "")));


                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the type, a fixed value, the page value and a profile field. It uses early returns for
     * the Activity check, but the outcome is the same as the nested checks elsewhere.
     */
    public void requestTextWithProfile(Activity mActivity, String type, String pager,
                                       final RequestCallback mLoadListener) {
        newly.StringDecoder.decode("", "");
        params.clear();
        params.put(newly.StringDecoder.decode("", ""), type);
        params.put(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
        params.put(newly.StringDecoder.decode("", ""), pager);
        // Same profile field read as in requestProfileText, taken when the request is built.
        params.put(newly.StringDecoder.decode("", ""), AppData.getInstance().profile.optString(newly.StringDecoder.decode("", "")));

        new ApiRequest(newly.StringDecoder.decode("", ""), true).send(mActivity,
                newly.StringDecoder.decode("", ""), params, new RequestCallback() {
                    @Override
                    public void onFailure(String code, String errMessage) {
                        spiritual.Logger.debug(newly.StringDecoder.decode("", "")
                                + errMessage);
                        if (mLoadListener != null) {
                            if (mActivity == null || mActivity.isFinishing()) {
                                return;
                            }
                            mLoadListener.onFailure(code,
                                    AppData.getInstance().messages()
                                            .optString(newly.StringDecoder.decode("", "")));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (mLoadListener != null) {
                            // When the listener is set but the screen is gone, the reply is
                            // neither logged nor parsed.
                            if (mActivity == null || mActivity.isFinishing()) {
                                return;
                            }
                            if (episode.JsonUtils.isJson(response.toString())) {
                                try {
                                    spiritual.Logger.debug(newly.StringDecoder.decode("", "")
                                            + response.toString());
                                    JSONObject obj = new JSONObject(response.toString());
                                    if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                        mLoadListener.onSuccess(obj.optString(newly.StringDecoder.decode("", "")));
                                    } else {
                                        mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")), obj.optString(newly.StringDecoder.decode("", "")));
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends the post id, the module id, the fixed value 86 and a profile field. On success the
     * listener gets the whole body object.
     */
    public void loadDetail(Activity mActivity, String postId, String moduleId,
                                    final RequestCallback mLoadListener) {
        String url = newly.StringDecoder.decode("", "");
        params.clear();
        params.put(newly.StringDecoder.decode("", ""), postId);
        params.put(newly.StringDecoder.decode("", ""), moduleId);
        // 86 is boxed as an Integer, the same fixed value that sendWithSignature sends.
        params.put(newly.StringDecoder.decode("", ""), 86);
        params.put(newly.StringDecoder.decode("", ""), AppData.getInstance().profile.optString(newly.StringDecoder.decode("", "")));
        new ApiRequest(newly.StringDecoder.decode("", ""), true).sendWithToken(mActivity, url, params, "", new RequestCallback() {
            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code,
                                AppData.getInstance().messages()
                                        .optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                                JSONObject obj = new JSONObject(response.toString());
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    // The whole reply object is passed, so the listener reads the
                                    // fields it needs itself.
                                    mLoadListener.onSuccess(obj);
                                } else {
                                    mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")),
                                            obj.optString(newly.StringDecoder.decode("", "")));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends four caller strings. The reply becomes a Boolean for the listener, or the server's
     * failure when the status matches neither accepted value.
     */
    public void requestFlag(Activity mActivity, String first, String second, String third, String fourth,
                            final RequestCallback mLoadListener) {
        String url = newly.StringDecoder.decode("", "");
        params.clear();
        params.put(newly.StringDecoder.decode("", ""), first);
        params.put(newly.StringDecoder.decode("", ""), second);
        params.put(newly.StringDecoder.decode("", ""), third);
        params.put(newly.StringDecoder.decode("", ""), fourth);
        new ApiRequest(newly.StringDecoder.decode("", ""), true).send(mActivity, url, params, new RequestCallback() {
            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code, AppData.getInstance().messages().optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                                JSONObject obj = new JSONObject(response.toString());
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))
                                        && obj.optJSONObject(newly.StringDecoder.decode("", "")) != null) {
                                    // optBoolean returns false for a missing or non-boolean field,
                                    // so a malformed flag reads as false.
                                    mLoadListener.onSuccess(obj.optJSONObject(newly.StringDecoder.decode("", "")).optBoolean(newly.StringDecoder.decode("", "")));
                                } else if (!obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", "")) && !obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")), obj.optString(newly.StringDecoder.decode("", "")));
                                } else {
                                    // An accepted status without the nested object is reported as
                                    // Boolean.FALSE, not as a failure.
                                    mLoadListener.onSuccess(Boolean.FALSE);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Uses a new empty HashMap instead of params, so this call leaves the shared map as it is. On
     * success the listener gets the whole reply object.
     */
    public void fetchObject(Activity mActivity, final RequestCallback mLoadListener) {
        String url = newly.StringDecoder.decode("", "");
        // The callback is typed RequestCallback<String>, so the reply arrives already as a String.
        new ApiRequest(newly.StringDecoder.decode("", ""), true).sendWithToken(mActivity, url, new HashMap<>(), "", new RequestCallback<String>() {
            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code, AppData.getInstance().messages().optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        // Calling toString() on a String returns the same value, so this check
                        // sees exactly what is parsed below.
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                // Logged at info level, while the other methods log replies at
                                // debug level.
                                spiritual.Logger.info(newly.StringDecoder.decode("", "") + response);
                                JSONObject obj = new JSONObject(response);
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    mLoadListener.onSuccess(obj);
                                } else {
                                    mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")), obj.optString(newly.StringDecoder.decode("", "")));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the two caller strings, the fixed value 86, a profile field and the device fingerprint
     * as a form field. On success the listener gets the whole body.
     */
    public void sendWithSignature(Activity mActivity, String first, String second,
                                  final RequestCallback mLoadListener) {
        String url = newly.StringDecoder.decode("", "");
        params.clear();
        params.put(newly.StringDecoder.decode("", ""), first);
        params.put(newly.StringDecoder.decode("", ""), second);
        params.put(newly.StringDecoder.decode("", ""), 86);
        params.put(newly.StringDecoder.decode("", ""), AppData.getInstance().profile.optString(newly.StringDecoder.decode("", "")));
        // The same fingerprint submitWithHeader uses, but here it travels as a parameter and is
        // not joined to other values.
        String symbols = syderia.siluroid.irrecognizable.peacebreaking.DeviceFingerprint.instance().value;
        params.put(newly.StringDecoder.decode("", ""), symbols);
        new ApiRequest(newly.StringDecoder.decode("", ""), true).send(mActivity, url, params, new RequestCallback() {
            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code, AppData.getInstance().messages().optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (episode.JsonUtils.isJson(response.toString())) {
                            try {
                                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                                JSONObject obj = new JSONObject(response.toString());
                                if (obj.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
                                    mLoadListener.onSuccess(obj);
                                } else {
                                    mLoadListener.onFailure(obj.optString(newly.StringDecoder.decode("", "")), obj.optString(newly.StringDecoder.decode("", "")));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Passes an empty city code, which TextUtils.isEmpty treats as absent, so loadPagedList takes
     * its filter from ItemRepository. The page size is fixed at 10.
     */
    public void loadDefaultList(Activity mActivity, int pageNumber,
                                     final RequestCallback mLoadListener) {
        loadPagedList(mActivity, "", pageNumber, 10, mLoadListener);
    }

    /**
     * Builds form parameters: the area code, the page number, a fixed size of 10 and the same
     * region filter as loadPagedList. It sends them with send rather than as a JSON body and
     * parses the reply with parseEntryList.
     */
    public void loadRegionList(Activity mActivity, int pageNumber,
                                        final RequestCallback mLoadListener) {
        String url = newly.StringDecoder.decode("", "");
        params.clear();
        // The area code is read from UserState at call time. A null value is stored as a null
        // entry.
        params.put(newly.StringDecoder.decode("", ""), UserState.getInstance().areaCode);
        params.put(newly.StringDecoder.decode("", ""), pageNumber);
        params.put(newly.StringDecoder.decode("", ""), 10);

        demonstration.RecordList city = highway.ItemRepository.getInstance().getSelectedItems();
        // Same priority as in loadPagedList: selected ids first, and filtered items only when no
        // id is selected.
        if (!highway.ItemRepository.getInstance().getSelectedIds().isEmpty()) {
            String regionSelected = highway.ItemRepository.getInstance().getSelectedIds().toString();
            // drop the enclosing markers and the spaces of the joined ids
            if (regionSelected.startsWith(newly.StringDecoder.decode("", "")) && regionSelected.endsWith(newly.StringDecoder.decode("", ""))) {
                // One character is cut from each end and then the spaces are removed, for example
                // "5, 7" becomes "5,7".
                String result = regionSelected.substring(1, regionSelected.length() - 1);
                regionSelected = result.replace(" ", "");
            }
            params.put(newly.StringDecoder.decode("", ""), regionSelected);
        } else if (city.size() < 7) {
            List<String> strs = new ArrayList<String>();
            for (int i = 0; i < city.size(); i++) {
                String id = city.get(i).getString(newly.StringDecoder.decode("", ""));
                if (id.equals(newly.StringDecoder.decode("", ""))
                        || id.equals(newly.StringDecoder.decode("", ""))) {
                    continue;
                }
                strs.add(id);
            }
            // Built with ArrayList.toString, so ids 5 and 7 give "[5, 7]" before the trim.
            String regionSelected = strs.toString();
            if (regionSelected.startsWith(newly.StringDecoder.decode("", "")) && regionSelected.endsWith(newly.StringDecoder.decode("", ""))) {
                String result = regionSelected.substring(1, regionSelected.length() - 1);
                regionSelected = result.replace(" ", "");
            }
            params.put(newly.StringDecoder.decode("", ""), regionSelected);
        }

        new ApiRequest(newly.StringDecoder.decode("", ""), true).send(mActivity, url, params, new RequestCallback() {
            @Override
            public void onFailure(String code, String errMessage) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + errMessage);
                if (mLoadListener != null) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mLoadListener.onFailure(code,
                                AppData.getInstance().messages()
                                        .optString(newly.StringDecoder.decode("", "")));
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                try {
                    spiritual.Logger.debug(newly.StringDecoder.decode("", "") + response.toString());
                    // Parsing happens before the listener check, so a reply is parsed even when
                    // the screen has closed.
                    demonstration.RecordList activityList = parseEntryList(response.toString());
                    if (mLoadListener != null) {
                        if (mActivity != null && !mActivity.isFinishing()) {
                            if (activityList.errorMessage
                                    .length() > 0) {
                                // A fixed decoded code is paired with the model's error text.
                                mLoadListener.onFailure(newly.StringDecoder.decode("", ""), activityList.errorMessage);
                            } else {
                                mLoadListener.onSuccess(activityList);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds a list model from a JSON response; on any failure only errorMessage is set.
     */
    public final demonstration.RecordList parseEntryList(Object content) {
        // Follows the same steps and the same error fallbacks as parseList. The only difference is
        // how the list items are read.
        demonstration.RecordList officeListModle = new demonstration.RecordList();
        try {
            if (!episode.JsonUtils.isJson(content.toString())) {
                officeListModle.errorMessage = AppData.getInstance().messages()
                        .optString(newly.StringDecoder.decode("", ""));
                return officeListModle;
            }

            JSONObject response = new JSONObject(content.toString());
            // A missing status key throws in getString and ends in the generic message set by the
            // catch.
            if (response.getString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))
                    && response.has(newly.StringDecoder.decode("", ""))) {
                JSONObject result = response.optJSONObject(newly.StringDecoder.decode("", ""));
                // Missing counts become 0 through optInt.
                officeListModle.total = result.optInt(newly.StringDecoder.decode("", ""));
                officeListModle.pageCount = result.optInt(newly.StringDecoder.decode("", ""));
                if (result.has(newly.StringDecoder.decode("", ""))) {
                    JSONArray list = result.optJSONArray(newly.StringDecoder.decode("", ""));
                    if (list != null) {
                        // readEntries fills the model where parseList calls readItems, so the two
                        // methods can store different item shapes.
                        episode.JsonUtils.readEntries(officeListModle, list);
                    }
                } else {
                    if (result.has(newly.StringDecoder.decode("", ""))) {
                        officeListModle.errorMessage = result.getString(newly.StringDecoder.decode("", ""));
                    } else {
                        officeListModle.errorMessage = AppData.getInstance().messages()
                                .optString(newly.StringDecoder.decode("", ""));
                    }
                }
            } else if (response.has(newly.StringDecoder.decode("", ""))) {
                // The server's top-level message is used when the status check fails.
                officeListModle.errorMessage = response.getString(newly.StringDecoder.decode("", ""));
            } else {
                officeListModle.errorMessage = AppData.getInstance().messages()
                        .optString(newly.StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            // Any parse error gives the generic AppData message.
            officeListModle.errorMessage = AppData.getInstance().messages()
                    .optString(newly.StringDecoder.decode("", ""));
        }
        return officeListModle;
    }

    /**
     * A static entry point that needs a RequestApi instance. A null api throws a
     * NullPointerException when parseEntryList is called on it.
     */
    public static demonstration.RecordList parseEntries(RequestApi api, Object content) {
        return api.parseEntryList(content);
    }
}
