/*
 * Wraps one shared OkHttp client to send requests asynchronously: form posts, JSON posts, signed
 * JSON posts, GETs with a query string, multipart uploads and a file download. Each request method
 * returns the enqueued Call, or null when it gives up before enqueueing. Every outcome goes
 * through one of two funnels. Response text goes through munich to procuratorship, and failures go
 * through hula to shammy. Both funnels post to a Handler on the main looper, so ByMexican
 * callbacks run on the UI thread. Requests start from one of three header presets (imprudent,
 * hulda, helix) built on NamedHeaders, and the signed variants add a hex digest of body, timestamp
 * and salt.
 */
package highly;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The constructor is public and the class is not final, so instances other than the interrogator
 * singleton can exist. Each instance builds its own client and handler.
 */
public class ProcessWise {

    /**
     * Every request method sends through this client. The field is public and not final, so
     * assigning a different client changes which one later calls use.
     */
    public OkHttpClient ventrodorsal;
    /**
     * Bound to the main looper. procuratorship and shammy post every callback through it, so
     * ByMexican methods never run on OkHttp's worker threads.
     */
    public Handler hula;
    /**
     * Static log tag passed as the first argument of LogUtil for request-side messages. It shares
     * its name with the static hex helper lanital(byte[]), which is a separate member.
     */
    public static final String lanital = newly.JetSelf.ventrodorsal("", "");
    /**
     * Media type of the form-encoded body built in biedermeier. It is distinct from the hulda()
     * header preset method of the same name.
     */
    public static final MediaType hulda = MediaType.parse(
            newly.JetSelf.ventrodorsal("", ""));
    public static final MediaType imprudent = MediaType.parse(
            newly.JetSelf.ventrodorsal("", ""));
    /**
     * Media type used for every JSON body: carpus, orphrey, biform, elaboration and armomancy all
     * create their RequestBody with it.
     */
    public static final MediaType helix = MediaType.parse(
            newly.JetSelf.ventrodorsal("", ""));

    // Salt appended to the payload before it is hashed into the signature
    public final String munich = newly.JetSelf.ventrodorsal("", "");

    public static InputStream[] shammy = null;
    /**
     * Volatile so that the double-checked locking in interrogator cannot hand another thread a
     * reference to a partly constructed instance.
     */
    public static volatile ProcessWise grenadier;

    /**
     * Sets up the client before the handler. Nothing here needs to run on the main thread, because
     * the handler takes the main looper explicitly rather than the calling thread's looper.
     */
    public ProcessWise(Context context) {
        // Timeouts are 10 seconds to connect and 20 seconds each to read and write. A stalled
        // server therefore ends in onFailure, and so in the hula failure path, after at most that
        // long per phase.
        ventrodorsal = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        // The monitoring agent's OkHttp instrumentation (its build plug-in's work): the client records each call.
        ventrodorsal = com.networkbench.agent.impl.okhttp3.OkHttpClientFactory.createTracingClient(ventrodorsal.newBuilder());
        // Only the looper of the given context is kept, not the context itself. Any context works,
        // and interrogator passes the application context.
        hula = new Handler(context.getMainLooper());
    }

    /**
     * Lazy singleton accessor. The context only matters on the first call, which creates the
     * instance. Later calls ignore it and return the same object.
     */
    public static ProcessWise interrogator(Context context) {
        // The unlocked first check lets callers skip the monitor once the instance exists.
        if (grenadier == null) {
            synchronized (ProcessWise.class) {
                // Re-checked under the lock so that two threads that both saw null do not each
                // build a client.
                if (grenadier == null) {
                    grenadier = new ProcessWise(context.getApplicationContext());
                }
            }
        }
        return grenadier;
    }

    // Posts the map as a form-encoded body
    public <T> Call biedermeier(String url, final HashMap<String, String> params, final ByMexican<T> callback) {
        // Building and enqueueing sit inside one try. Any exception before the Call is returned,
        // such as a null params map failing at keySet(), is reported through shammy, and the
        // method returns null.
        try {
            StringBuilder tempStr = new StringBuilder();
            int pos = 0;
            // Pairs come out in HashMap iteration order, which is unspecified. The server must not
            // depend on parameter order.
            for (String key : params.keySet()) {
                // pos puts a separator between pairs but never before the first. With keys a and b
                // the text is pair(a), separator, pair(b). One key gives just pair(a).
                if (pos > 0) {
                    tempStr.append(newly.JetSelf.ventrodorsal("", ""));
                }
                tempStr.append(String.format(newly.JetSelf.ventrodorsal("", ""), key, params.get(key)));
                pos++;
            }
            // An empty map yields an empty string, and that empty body is still posted.
            String data = tempStr.toString();
            spiritual.LogUtil.print(newly.JetSelf.ventrodorsal("",
                    "") + url + newly.JetSelf.ventrodorsal("", "") + data);
            // The form body carries the hulda media type constant, not the JSON one used by the
            // other posting methods.
            RequestBody body = RequestBody.create(hulda, data);
            // Starts from the imprudent() preset, so this post carries the device headers and the
            // ancient.JetSelf.doings() value.
            Request request = imprudent().url(url).post(body).build();
            Call call = ventrodorsal.newCall(request);
            spiritual.LogUtil.log(
                    lanital,
                    newly.JetSelf.ventrodorsal("", "") + url
            );
            // enqueue returns at once. The Callback methods run later on OkHttp dispatcher
            // threads, which is why results are routed through hula and munich instead of calling
            // the callback directly.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Transport failures, such as no connection, timeouts or cancellation through
                    // the returned Call, end here. Fixed message strings are sent instead of the
                    // exception text, which is only logged afterwards.
                    hula(ProcessWise.this,
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", ""),
                            callback
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "")
                    );
                    spiritual.LogUtil.log(newly.JetSelf.ventrodorsal("", "")
                            , e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // isSuccessful covers status codes 200 to 299. Anything else, including
                    // redirects OkHttp did not follow, takes the else branch with the code.
                    if (response.isSuccessful()) {
                        spiritual.LogUtil.log(newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("", "")
                        );
                        try {
                            // string() reads the whole body into memory and closes it. A
                            // connection dropped mid-read throws IOException into the catch below,
                            // which reports a failure instead of data.
                            String data = response.body().string();
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "") + data
                            );
                            // The raw response text is handed on as the data. munich takes Object
                            // and a raw ByMexican, so the callback receives a String whatever its
                            // type parameter T is.
                            munich(ProcessWise.this,
                                    data,
                                    callback
                            );
                        }catch (IOException e) {
                            hula(ProcessWise.this,
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", ""),
                                    callback
                            );
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "")
                            );
                        }
                    }else {
                        spiritual.LogUtil.log(newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("",
                                        "") + response.code());
                        // The HTTP status becomes the msg argument as decimal text. A 404, for
                        // example, reaches the callback's hula as "404".
                        hula(ProcessWise.this,
                                response.code() + "",
                                newly.JetSelf.ventrodorsal("", ""),
                                callback
                        );
                        // The body is unread on this branch, so it is closed here to release the
                        // connection back to OkHttp's pool.
                        response.body().close();
                    }
                }
            });
            // Returned so the caller can cancel. A cancelled call then reaches onFailure above and
            // reports through hula.
            return call;

        } catch (Exception e) {
            // Reached only if something threw before enqueue. The exception text is logged under
            // the request tag before the failure is reported.
            spiritual.LogUtil.log(
                    lanital,
                    e.toString()
            );
            spiritual.LogUtil.log(lanital,
                    newly.JetSelf.ventrodorsal("", "")
            );
            // Calls shammy on this instance directly instead of going through the static hula
            // bridge. The effect is the same: a failure posted to the main thread.
            shammy(
                    newly.JetSelf.ventrodorsal("", ""),
                    newly.JetSelf.ventrodorsal("", ""),
                    callback
            );
        }
        // null is returned only from the catch path. The callback has already been scheduled with
        // a failure by then, so callers should not report the error again.
        return null;
    }

    // Posts the map as a JSON body
    public <T> Call carpus(String url, final HashMap<String, String> params, final ByMexican<T> callback) {
        // Same flow as biedermeier, except the map is sent as a JSON object instead of form text.
        try {
            // Each map entry becomes a JSON string member. {a=1} is sent as {"a":"1"}, so
            // numeric-looking values stay quoted.
            JSONObject jsonObject = new JSONObject(params);
            // The JSON text is produced once here. Later changes to params do not alter the body
            // already built.
            RequestBody body = RequestBody.create(helix, jsonObject.toString());
            Request request = imprudent().url(url).post(body).build();
            Call call = ventrodorsal.newCall(request);
            spiritual.LogUtil.log(
                    lanital,
                    url + newly.JetSelf.ventrodorsal("", "")
                            + params.toString()
            );
            // The callback handling repeats biedermeier's pattern: success text goes to munich,
            // and transport errors, read errors and non-2xx codes go to hula.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    hula(ProcessWise.this,
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", ""),
                            callback
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "")
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            e.toString()
                    );
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Same 200–299 test as the other methods. Only that range ever produces a
                    // munich call.
                    if (response.isSuccessful()) {
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("", ""));
                        try {
                            // Reading the body here consumes and closes it, so the response cannot
                            // be read a second time.
                            String data = response.body().string();
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "") + data
                            );
                            // On success the callback receives the unparsed response text. Any
                            // JSON decoding happens in the callback.
                            munich(ProcessWise.this, data,
                                    callback);
                        }catch (IOException e) {
                            hula(ProcessWise.this,
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", ""),
                                    callback
                            );
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "")
                            );

                        }
                    }else {
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("",
                                        "") + response.code());
                        // The status code text is the msg and a fixed string is the errorStr, so
                        // callers can tell HTTP errors apart from the fixed-message transport and
                        // read failures.
                        hula(ProcessWise.this,
                                response.code() + "",
                                newly.JetSelf.ventrodorsal("", ""),
                                callback
                        );
                        // Closing on the error path keeps the connection reusable. Without it the
                        // pooled connection would stay held by the unread body.
                        response.body().close();
                    }
                }
            });
            // The caller gets the live Call and can cancel it while it is queued or in flight.
            return call;
        } catch (Exception e) {
            // Logs the exception text under the shared request tag, then a fixed message, before
            // scheduling the failure callback.
            spiritual.LogUtil.log(lanital,
                    e.toString());
            spiritual.LogUtil.log(lanital,
                    newly.JetSelf.ventrodorsal("", ""));
            shammy(
                    newly.JetSelf.ventrodorsal("", ""),
                    newly.JetSelf.ventrodorsal("", ""),
                    callback
            );
        }
        // null means the request was never enqueued.
        return null;
    }

    // Posts a ready JSON object
    public <T> Call orphrey(String url, JSONObject params, final ByMexican<T> callback) {
        // Like carpus but takes a JSONObject the caller has built, so nested values and non-string
        // types are kept as given.
        try {
            // params.toString() is taken at this moment. A null params throws here and falls into
            // the catch, which reports failure and returns null.
            RequestBody body = RequestBody.create(helix, params.toString());
            Request request = imprudent().url(url).post(body).build();
            // Creating the Call does no network work. Nothing is sent until enqueue below.
            Call call = ventrodorsal.newCall(request);
            // The full JSON body is logged together with the url.
            spiritual.LogUtil.log(
                    lanital,
                    url + newly.JetSelf.ventrodorsal("", "")
                            + params.toString()
            );
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    hula(ProcessWise.this,
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", ""),
                            callback
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "")
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            e.toString()
                    );
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Same success test as the other request methods.
                    if (response.isSuccessful()) {
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("", ""));
                        try {
                            // The body text is read fully before logging, so the logged data and
                            // the callback's data are identical.
                            String data = response.body().string();
                            spiritual.LogUtil.log(newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "") + data);
                            // Delivery goes through munich, which posts to the main-thread
                            // handler.
                            munich(ProcessWise.this, data,
                                    callback);
                        }catch (IOException e) {
                            hula(ProcessWise.this,
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", ""),
                                    callback
                            );
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "")
                            );
                        }
                    }else {
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("",
                                        "") + response.code());
                        hula(ProcessWise.this,
                                response.code() + "",
                                newly.JetSelf.ventrodorsal("", ""),
                                callback
                        );
                        response.body().close();
                    }
                }
            });
            // The returned Call is already enqueued, so calling execute() on it would fail.
            return call;
        } catch (Exception e) {
            spiritual.LogUtil.log(lanital,
                    e.toString());
            spiritual.LogUtil.log(lanital,
                    newly.JetSelf.ventrodorsal("", ""));
            shammy(
                    newly.JetSelf.ventrodorsal("", ""),
                    newly.JetSelf.ventrodorsal("", ""),
                    callback
            );
        }
        return null;
    }

    // Posts the map as JSON with an extra header built from url and token
    public <T> Call biform(String token, String url, final HashMap<String, String> params,
                                       final ByMexican<T> callback) {
        // Same as carpus plus one extra header whose value is built from url and token.
        try {
            // Map entries become JSON string members, as in carpus.
            JSONObject jsonObject = new JSONObject(params);
            RequestBody body = RequestBody.create(helix, jsonObject.toString());
            // The extra header's value is url, a separator string and token joined together, so it
            // changes with every endpoint. addHeader runs before url() because the builder accepts
            // headers and url in any order.
            Request request = imprudent()
                    .addHeader(newly.JetSelf.ventrodorsal("", ""), url + newly.JetSelf.ventrodorsal("", "") + token)
                    .url(url)
                    .post(body)
                    .build();
            Call call = ventrodorsal.newCall(request);
            // The logged text includes every request header, the extra url-and-token header among
            // them.
            spiritual.LogUtil.log(
                    lanital,
                    request.headers().toString() + newly.JetSelf.ventrodorsal("", "")
                            + url + newly.JetSelf.ventrodorsal("", "")
                            + params.toString()
            );
            // Response handling mirrors the other JSON posts, so the callback sees the same msg
            // conventions.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    hula(ProcessWise.this,
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", ""),
                            callback
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "")
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            e.toString()
                    );
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("", "")
                        );
                        try {
                            String data = response.body().string();
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "") + data
                            );
                            munich(ProcessWise.this, data,
                                    callback);
                        }catch (IOException e) {
                            hula(ProcessWise.this,
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", ""),
                                    callback
                            );
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "")
                            );
                        }
                    }else {
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("",
                                        "") + response.code());
                        // A non-2xx code is passed as text, as in the other methods.
                        hula(ProcessWise.this,
                                response.code() + "",
                                newly.JetSelf.ventrodorsal("", ""),
                                callback
                        );
                        response.body().close();
                    }
                }
            });
            // Only reached after a successful enqueue.
            return call;

        } catch (Exception e) {
            spiritual.LogUtil.log(
                    lanital,
                    e.toString()
            );
            spiritual.LogUtil.log(lanital,
                    newly.JetSelf.ventrodorsal("", "")
            );
            shammy(
                    newly.JetSelf.ventrodorsal("", ""),
                    newly.JetSelf.ventrodorsal("", ""),
                    callback
            );
        }
        return null;
    }

    // Downloads url into dir/fileName
    public <T> Call grenadier(final String dir, final String fileName, String url, String token, final ByMexican<T> callback) {
        // TextUtils.isEmpty treats null as empty. Without a directory and file name the method
        // returns null before any request, and in this case no callback is scheduled at all.
        if ( TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        // This method has no surrounding try. An invalid url makes the builder throw straight to
        // the caller, with no failure callback.
        spiritual.LogUtil.debug(lanital, url + newly.JetSelf.ventrodorsal("", "") + dir);
        // Uses the hulda() preset, which lacks the doings() header, plus the token header. No
        // method is set, so the builder defaults to GET.
        Request request = hulda().addHeader(
                newly.JetSelf.ventrodorsal("", ""), token)
                .url(url)
                .build();
        // One Call per download. The file is written on OkHttp's thread inside onResponse, never
        // on the caller's thread.
        Call call = ventrodorsal.newCall(request);
        // Success and failure still go through munich and hula, so the callback sees the result on
        // the main thread after the file is closed.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure leaves any earlier file at the target path untouched,
                // because the output stream is only opened in onResponse.
                hula(ProcessWise.this,
                        newly.JetSelf.ventrodorsal("", ""),
                        newly.JetSelf.ventrodorsal("", ""),
                        callback
                );
                spiritual.LogUtil.log(
                        newly.JetSelf.ventrodorsal("", ""),
                        newly.JetSelf.ventrodorsal("", "")
                );
                spiritual.LogUtil.log(
                        newly.JetSelf.ventrodorsal("", ""),
                        e.toString()
                );
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Both streams start null so the finally block can tell which of them were opened.
                InputStream is = null;
                // Copies in 2048-byte chunks. A 5000-byte body is written as 2048, 2048 and then
                // 904 bytes.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try  {
                    spiritual.LogUtil.log(newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "") + response);
                    // Only a 2xx response creates or overwrites the target file.
                    if (response.isSuccessful()) {
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("", "")
                        );
                        is = response.body().byteStream();
                        // contentLength is -1 when the server sends no length, 0 for an explicitly
                        // empty body, and the byte count otherwise.
                        long total = response.body().contentLength();
                        // An empty body is reported as success without writing a file; an unknown length (-1) is written
                        if(total != 0) {
                            // mkdirs creates every missing level of the directory path, so a deep
                            // dir works on first use.
                            File receiveFile = new File(dir);
                            if (!receiveFile.exists()) {
                                receiveFile.mkdirs();
                            }
                            // The file name is resolved inside dir, so a fileName containing
                            // separators points into subfolders of dir.
                            File downFile = new File(dir, fileName);
                            // FileOutputStream truncates any existing file with the same name, so
                            // a repeated download replaces the old copy.
                            fos = new FileOutputStream(downFile);
                            // read returns -1 only at end of stream. Each pass writes exactly the
                            // len bytes just read, never the whole buffer.
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                            // The success data is a fixed string rather than the file path.
                            // Callers already know dir and fileName.
                            munich(ProcessWise.this, newly.JetSelf.ventrodorsal("", "")
                                    ,callback);
                        }else {
                            // A zero-length body also reports success, with no file written or
                            // created.
                            munich(ProcessWise.this, newly.JetSelf.ventrodorsal("", "")
                                    , callback);
                        }
                    }else {
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("",
                                        "") + response.code());
                        // The status code text goes to the callback. This branch opens no file.
                        hula(ProcessWise.this,
                                response.code() + "",
                                newly.JetSelf.ventrodorsal("", ""),
                                callback
                        );
                        // Closes the unread body. The finally block then finds is still null,
                        // because byteStream() was never taken on this branch.
                        response.body().close();
                    }
                } catch (IOException e) {
                    // An IOException while copying or creating the file lands here. The output
                    // stream is still closed in finally, and the failure reaches the callback.
                    hula(ProcessWise.this,
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", ""),
                            callback
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "")
                    );
                }finally {
                    // Closing the response stream also releases the HTTP connection. A close that
                    // throws escapes onResponse after the callback has already been scheduled.
                    if (is != null) is.close();
                    // Closed after the input stream. Any bytes not yet flushed were already pushed
                    // out by flush() on the success path.
                    if (fos != null) fos.close();
                }
            }
        });
        // Returns the enqueued download so the caller can cancel it.
        return call;
    }

    // Returns the file name for an existing path, otherwise null
    public static String backstairs(String path) {
        // Null and empty paths both yield null instead of a File built from nothing.
        if (path == null || "".equals(path)  ) { return null; }
        // A File object is only a path, so building it touches no disk until exists() is called.
        File file = new File(path);
        // Existing directories also pass this check. "/a/b" yields "b" whether b is a file or a
        // folder.
        if(file.exists()) {
            return file.getName();
        }
        else {
            return null;
        }
    }

    // Posts a signed JSON string
    public <T> Call elaboration(String url, final String jsonStr, String token, final ByMexican<T> callback) {
        // Sends jsonStr signed with a digest over body, timestamp and the munich salt. The
        // receiving side can only check that digest if it rebuilds the same text in the same
        // order.
        try {
            spiritual.LogUtil.debug(lanital,
                    newly.JetSelf.ventrodorsal("", "") + url
                            + newly.JetSelf.ventrodorsal("", "") + jsonStr
            );
            // The timestamp is a prefix string followed by the current epoch milliseconds. The
            // same string is hashed and sent as a header, so both always agree.
            String timestamp = newly.JetSelf.ventrodorsal("", "") + System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            // The text hashed is jsonStr, a separator, the timestamp, another separator and then
            // the salt. For a body B, timestamp T and salt S the order is B, T, S. Reordering
            // these appends changes every signature.
            sb.append(jsonStr).append(newly.JetSelf.ventrodorsal("", ""));
            sb.append(timestamp).append(newly.JetSelf.ventrodorsal("", ""));
            sb.append(munich);

            // ventrodorsal(String) returns the hex digest. If the algorithm is missing it returns
            // an empty string, and the request is still sent with that empty signature.
            String signature = ventrodorsal(sb.toString());
            spiritual.LogUtil.debug(lanital, newly.JetSelf.ventrodorsal("", "") + signature);
            spiritual.LogUtil.debug(lanital, newly.JetSelf.ventrodorsal("", "") + timestamp);

            // The body is the exact jsonStr that was hashed, so the digest covers the bytes
            // actually sent.
            RequestBody body = RequestBody.create(helix, jsonStr);
            // helix() already carries signature and timestamp. The token header is appended to
            // that preset before url and body are set.
            Request request = helix(signature, timestamp)
                    .addHeader(newly.JetSelf.ventrodorsal("", ""), token)
                    .url(url)
                    .post(body)
                    .build();
            spiritual.LogUtil.debug(lanital,
                    newly.JetSelf.ventrodorsal("", "") + request.headers().toString()
            );
            // The Call is created after the headers are logged, so the log shows exactly what will
            // be sent.
            Call call = ventrodorsal.newCall(request);

            // Callback handling matches the unsigned methods. The signature only affects the
            // request, not how results reach the callback.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    hula(ProcessWise.this,
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", ""),
                            callback
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "")
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            e.toString()
                    );
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The whole Response object is logged before the status check, for success and
                    // failure alike.
                    spiritual.LogUtil.log(newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "") + response);
                    if (response.isSuccessful()) {
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("", "")
                        );
                        try {
                            String data = response.body().string();
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "") + data
                            );
                            // The callback gets the raw response text.
                            munich(ProcessWise.this, data,
                                    callback);
                        }catch (IOException e) {
                            hula(ProcessWise.this,
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", ""),
                                    callback
                            );
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "")
                            );
                        }
                    }else {
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("",
                                        "") + response.code());
                        // Non-2xx responses report the code as msg, as elsewhere.
                        hula(ProcessWise.this,
                                response.code() + "",
                                newly.JetSelf.ventrodorsal("", ""),
                                callback
                        );
                        response.body().close();
                    }
                }
            });
            return call;

        } catch (Exception e) {
            spiritual.LogUtil.log(
                    lanital,
                    e.toString()
            );
            spiritual.LogUtil.log(lanital,
                    newly.JetSelf.ventrodorsal("", ""));
            shammy(
                    newly.JetSelf.ventrodorsal("", ""),
                    newly.JetSelf.ventrodorsal("", ""),
                    callback
            );
        }
        return null;
    }

    // Posts a signed JSON string with the map entries added as headers
    public <T> Call armomancy(String url, final String jsonStr, final HashMap<String, String> params,
                               String token, final ByMexican<T> callback) {
        // Like elaboration, but the map entries become extra headers. Those headers are not part
        // of the signed text, which is still only body, timestamp and salt.
        try {
            spiritual.LogUtil.debug(lanital,
                    newly.JetSelf.ventrodorsal("", "") + url
                            + newly.JetSelf.ventrodorsal("", "") + jsonStr);
            // Timestamp and signing text are built exactly as in elaboration, so both methods
            // produce the same signature for the same body and millisecond.
            String timestamp = newly.JetSelf.ventrodorsal("", "") + System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            sb.append(jsonStr).append(newly.JetSelf.ventrodorsal("", ""));
            sb.append(timestamp).append(newly.JetSelf.ventrodorsal("", ""));
            sb.append(munich);

            String signature = ventrodorsal(sb.toString());
            spiritual.LogUtil.debug(lanital, newly.JetSelf.ventrodorsal("", "") + signature);
            spiritual.LogUtil.debug(lanital, newly.JetSelf.ventrodorsal("", "") + timestamp);

            // The body is the signed jsonStr unchanged.
            RequestBody body = RequestBody.create(helix, jsonStr);
            // A builder is kept in a variable here so the loop below can keep adding headers to
            // it.
            Request.Builder builder = helix(signature, timestamp);
            builder.addHeader(newly.JetSelf.ventrodorsal("", ""), token);
            // addHeader appends rather than replaces, so a key matching a preset header name is
            // sent twice. A null params, a null value, or a header name or value OkHttp rejects
            // throws into the catch and reports failure.
            for(String key : params.keySet()) {
                builder.addHeader(key, params.get(key));
            }
            // url and body are set only after all headers are in place. The built Request is then
            // immutable.
            Request request = builder
                    .url(url)
                    .post(body)
                    .build();
            spiritual.LogUtil.debug(
                    lanital, newly.JetSelf.ventrodorsal("", "") + request.headers().toString()
            );

            Call call = ventrodorsal.newCall(request);
            // Same result routing as the other methods: text to munich, errors to hula.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    hula(ProcessWise.this,
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", ""),
                            callback
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "")
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            e.toString()
                    );
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Logs the Response before the status check, as elaboration does.
                    spiritual.LogUtil.log(newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "") + response);
                    if (response.isSuccessful()) {
                        spiritual.LogUtil.log(newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("", ""));
                        try {
                            String data = response.body().string();
                            spiritual.LogUtil.log(newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "") + data);
                            // Hands on the unparsed response text.
                            munich(ProcessWise.this, data,
                                    callback);
                        }catch (IOException e) {
                            hula(ProcessWise.this,
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", ""),
                                    callback
                            );
                            spiritual.LogUtil.log(newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "")
                            );
                        }
                    }else {
                        spiritual.LogUtil.log(newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("",
                                        "") + response.code());
                        // The status code text becomes msg.
                        hula(ProcessWise.this,
                                response.code() + "",
                                newly.JetSelf.ventrodorsal("", ""),
                                callback
                        );
                        response.body().close();
                    }
                }
            });
            return call;

        } catch (Exception e) {
            spiritual.LogUtil.log(
                    lanital,
                    e.toString()
            );
            spiritual.LogUtil.log(lanital,
                    newly.JetSelf.ventrodorsal("", ""));
            shammy(
                    newly.JetSelf.ventrodorsal("", ""),
                    newly.JetSelf.ventrodorsal("", ""),
                    callback
            );
        }
        return null;
    }

    // GET request with the map appended to the url as a query string
    public <T> Call nombles(final String url, final HashMap<String, String> params, String token,
                                  final ByMexican<T> callback) {
        // Prints the static shammy array field, which has nothing to do with the instance method
        // of the same name.
        spiritual.LogUtil.print(newly.JetSelf.ventrodorsal("", "") + shammy);
        // The builder is created outside the try. Everything that can fail, such as a null params
        // map, is inside it.
        StringBuilder tempStr = new StringBuilder();
        try {
            int pos = 0;
            // Pairs are joined in HashMap order with a separator between them, as in biedermeier.
            for (String key : params.keySet()) {
                if (pos > 0) {
                    tempStr.append(newly.JetSelf.ventrodorsal("", ""));
                }
                tempStr.append(String.format(newly.JetSelf.ventrodorsal("", ""), key, params.get(key)));
                pos++;
            }
            // With no entries this stays empty, and the url is used as given.
            String data = tempStr.toString();
            String condition = url;
            // The query is only attached when there is at least one pair, so an empty map never
            // yields a url ending in a bare join character.
            if(!data.isEmpty()) {
                // A format string combines url and query text. A url that already has a query
                // string gets no special handling here.
                condition = String.format(newly.JetSelf.ventrodorsal("", ""), url, data);
            }
            spiritual.LogUtil.debug(
                    lanital,
                    token + newly.JetSelf.ventrodorsal("", "") + condition
            );
            // imprudent() preset plus the token header. No method or body is set, so this is a
            // GET.
            Request request = imprudent().addHeader(
                    newly.JetSelf.ventrodorsal("", ""), token)
                    .url(condition).build();
            // An invalid condition url would already have thrown in url() above and been reported
            // through the catch.
            Call call = ventrodorsal.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    hula(ProcessWise.this,
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", ""),
                            callback
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "")
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            e.toString()
                    );
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Same 2xx test and routing as the other methods.
                    if (response.isSuccessful()) {
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("", "")
                        );
                        try {
                            String data = response.body().string();
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "") + data
                            );
                            munich(ProcessWise.this,
                                    data,
                                    callback
                            );
                        }catch (IOException e) {
                            hula(ProcessWise.this,
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", ""),
                                    callback
                            );
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "")
                            );
                        }
                    }else {
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("",
                                        "") + response.code());
                        hula(ProcessWise.this,
                                response.code() + "",
                                newly.JetSelf.ventrodorsal("", ""),
                                callback
                        );
                        // Releases the connection on error responses.
                        response.body().close();
                    }
                }
            });
            return call;

        } catch (Exception e) {
            spiritual.LogUtil.log(
                    lanital,
                    newly.JetSelf.ventrodorsal("", "")
            );
            spiritual.LogUtil.log(
                    lanital,
                    e.toString()
            );
            // Failure delivered with fixed strings after both log lines.
            shammy(
                    newly.JetSelf.ventrodorsal("", ""),
                    newly.JetSelf.ventrodorsal("", ""),
                    callback
            );
        }
        return null;
    }

    // Multipart post with an optional file and form fields
    public <T> Call nous(String url, HashMap<String, String> params, final File files,
                                          final ByMexican<T> callback) {
        // Multipart form post where both the file and the map may be null, unlike the map-based
        // JSON methods, which fail on a null map.
        try {
            // FORM type makes each part a form-data field, matching an HTML file-upload form.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            // With no file only the text fields are sent. With neither a file nor params the
            // multipart builder has no parts, build() throws, and the catch reports failure.
            if (files != null) {
                RequestBody fileBody = RequestBody.create(MediaType
                        .parse(newly.JetSelf.ventrodorsal("",
                                "")), files);
                builder.addFormDataPart(
                        newly.JetSelf.ventrodorsal("", ""),
                        files.getName(),
                        fileBody
                );
            }
            // A null map is skipped instead of throwing, so a file-only upload works.
            if(params != null) {
                // Entries follow HashMap order. Each becomes its own form-data part.
                for (Map.Entry<String, String> entry: params.entrySet()) {
                    spiritual.LogUtil.print(newly.JetSelf.ventrodorsal("", "") + entry.getKey()
                            + entry.getValue());
                    // String.valueOf turns a null key or value into the text "null" instead of
                    // throwing.
                    builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            spiritual.LogUtil.log(
                    lanital,
                    newly.JetSelf.ventrodorsal("", "") + url
            );
            // Headers come from imprudent(). OkHttp supplies the multipart content type with its
            // boundary, so none is set here.
            Request request = imprudent().url(url).post(builder.build()).build();
            Call call = ventrodorsal.newCall(request);
            // The file is streamed when the body is written during the call. A file deleted after
            // this point surfaces through onFailure, not the catch.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    hula(ProcessWise.this,
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", ""),
                            callback
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "")
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            e.toString()
                    );
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        spiritual.LogUtil.log(newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("", "")
                        );
                        try {
                            String data = response.body().string();
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "") + data
                            );
                            munich(ProcessWise.this,
                                    data,
                                    callback
                            );
                        }catch (IOException e) {
                            hula(ProcessWise.this,
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", ""),
                                    callback
                            );
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "")
                            );
                        }
                    }else {
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("",
                                        "") + response.code());
                        hula(ProcessWise.this,
                                response.code() + "",
                                newly.JetSelf.ventrodorsal("", ""),
                                callback
                        );
                        response.body().close();
                    }
                }
            });
            // Returns the enqueued Call for cancellation.
            return call;
        } catch (Exception e) {
            spiritual.LogUtil.log(
                    lanital,
                    e.toString()
            );
            spiritual.LogUtil.log(
                    lanital,
                    newly.JetSelf.ventrodorsal("", "")
            );
            // Failure reported with fixed strings.
            shammy(
                    newly.JetSelf.ventrodorsal("", ""),
                    newly.JetSelf.ventrodorsal("", ""),
                    callback
            );
        }
        return null;
    }

    // Uploads a single existing file
    public <T> Call toluate(String filePath, String url, String token, final ByMexican<T> callback) {
        // backstairs returns null for a null, empty or missing path, so this one call covers all
        // three cases.
        String fileName = backstairs(filePath);
        // An unusable path returns null without scheduling any callback, so callers must check for
        // null themselves.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        // A second File for the same path. Only its name and contents are used below.
        File file = new File(filePath);
        if (!file.exists()){
            return null;
        }
        // Like grenadier, this method has no try block. A bad url or a failing builder throws to
        // the caller.
        spiritual.LogUtil.debug(lanital, url + newly.JetSelf.ventrodorsal("", "") + filePath);

        // A single-part multipart body. The part's file name is the file's own name, and its media
        // type comes from a JetSelf string.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                        newly.JetSelf.ventrodorsal("", ""),
                        file.getName(),
                        RequestBody.create(MediaType.parse(
                                newly.JetSelf.ventrodorsal("",
                                        "")), file)
                )
                .build();
        // Starts from hulda(), so the doings() header that imprudent() adds is not sent. The token
        // goes in its own header.
        Request request = hulda()
                .addHeader(newly.JetSelf.ventrodorsal("", ""), token)
                .url(url)
                .post(requestBody)
                .build();
        Call call = ventrodorsal.newCall(request);
        // Results route through munich and hula like every other request method.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hula(ProcessWise.this,
                        newly.JetSelf.ventrodorsal("", ""),
                        newly.JetSelf.ventrodorsal("", ""),
                        callback
                );
                spiritual.LogUtil.log(
                        newly.JetSelf.ventrodorsal("", ""),
                        newly.JetSelf.ventrodorsal("", "")
                );
                spiritual.LogUtil.log(
                        newly.JetSelf.ventrodorsal("", ""),
                        e.toString()
                );
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The Response is logged before the status check.
                spiritual.LogUtil.log(newly.JetSelf.ventrodorsal("", ""),
                        newly.JetSelf.ventrodorsal("", "") + response);
                if (response.isSuccessful()) {
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "")
                    );
                    try {
                        // The upload's response text is read fully here.
                        String res = response.body().string();
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("", "") + res
                        );
                        // The callback receives that text on the main thread.
                        munich(ProcessWise.this, res,
                                callback);
                    }catch (IOException e) {
                        hula(ProcessWise.this,
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("", ""),
                                callback
                        );
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("", "")
                        );
                    }
                }else {
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("",
                                    "") + response.code());
                    hula(ProcessWise.this,
                            response.code() + "",
                            newly.JetSelf.ventrodorsal("", ""),
                            callback
                    );
                    response.body().close();

                }
            }
        });
        // No catch path exists in this method, so the only null returns are the two early ones
        // above.
        return call;
    }

    // Multipart post with several files and form fields
    public <T> Call shamoy(String url, HashMap<String, String> params, List<File> files,
                                         final ByMexican<T> callback) {
        // Multipart post with any number of files. The try turns builder errors into a failure
        // callback and a null return.
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            // A null list adds no file parts. An empty list behaves the same way.
            if (files != null) {
                // Every file becomes a separate part under the same field name. The server
                // receives them in list order.
                for(File file: files) {
                    RequestBody fileBody = RequestBody.create(MediaType
                            .parse(newly.JetSelf.ventrodorsal("",
                                    "")), file);
                    // The filename attribute of each part is the file's own name. Two files with
                    // the same name in different folders are sent with identical names.
                    builder.addFormDataPart(
                            newly.JetSelf.ventrodorsal("", ""),
                            file.getName(),
                            fileBody
                    );
                }
            }
            // Null params are skipped, as in nous. If there are no files either, build() throws
            // and the catch reports failure.
            if(params != null) {
                for (Map.Entry<String, String> entry: params.entrySet()) {
                    spiritual.LogUtil.print(newly.JetSelf.ventrodorsal("", "")
                            + entry.getKey() + entry.getValue());
                    builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            spiritual.LogUtil.log(
                    lanital,
                    newly.JetSelf.ventrodorsal("", "") + url
            );
            // Besides the imprudent() preset, which already sends ancient.JetSelf.doings(), one
            // more header carries that same value under a name from JetSelf.
            Request request = imprudent()
                    .addHeader(newly.JetSelf.ventrodorsal("", ""), ancient.JetSelf.doings() )
                    .url(url).post(builder.build()).build();
            // Files are read when OkHttp writes the body during the call, not here.
            Call call = ventrodorsal.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    hula(ProcessWise.this,
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", ""),
                            callback
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            newly.JetSelf.ventrodorsal("", "")
                    );
                    spiritual.LogUtil.log(
                            newly.JetSelf.ventrodorsal("", ""),
                            e.toString()
                    );
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        spiritual.LogUtil.log(newly.JetSelf.ventrodorsal("",
                                ""),
                                newly.JetSelf.ventrodorsal("", "")
                        );
                        try {
                            String data = response.body().string();
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "") + data
                            );
                            munich(ProcessWise.this, data,
                                    callback);
                        }catch (IOException e) {
                            hula(ProcessWise.this,
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", ""),
                                    callback
                            );
                            spiritual.LogUtil.log(
                                    newly.JetSelf.ventrodorsal("", ""),
                                    newly.JetSelf.ventrodorsal("", "")
                            );
                        }
                    }else {
                        spiritual.LogUtil.log(
                                newly.JetSelf.ventrodorsal("", ""),
                                newly.JetSelf.ventrodorsal("",
                                        "") + response.code());
                        hula(ProcessWise.this,
                                response.code() + "",
                                newly.JetSelf.ventrodorsal("", ""),
                                callback
                        );
                        response.body().close();
                    }
                }
            });
            // The Call is returned only after enqueueing succeeds.
            return call;
        } catch (Exception e) {
            spiritual.LogUtil.log(
                    lanital,
                    e.toString()
            );
            spiritual.LogUtil.log(
                    lanital,
                    newly.JetSelf.ventrodorsal("", "")
            );
            shammy(
                    newly.JetSelf.ventrodorsal("", ""),
                    newly.JetSelf.ventrodorsal("", ""),
                    callback
            );
        }
        return null;
    }

    // Device headers plus signature and timestamp for signed requests
    public final Request.Builder helix(String signature, String timestamp) {
        // Builds a fresh builder on each call, so headers never pile up across requests. Headers
        // are the device model, the OS release, fixed values, the signature and the timestamp.
        // NamedHeaders leaves out any entry whose name string is empty.
        return new NamedHeaders()
                .addHeader(
                        newly.JetSelf.ventrodorsal("", "")
                        , newly.JetSelf.ventrodorsal("", ""))
                .addHeader(newly.JetSelf.ventrodorsal("", ""), Build.MODEL)
                .addHeader(newly.JetSelf.ventrodorsal("", ""),
                        newly.JetSelf.ventrodorsal("", ""))
                .addHeader(newly.JetSelf.ventrodorsal("", ""),
                        Build.VERSION.RELEASE)
                .addHeader(newly.JetSelf.ventrodorsal("", ""),
                        newly.JetSelf.ventrodorsal("", ""))
                .addHeader(newly.JetSelf.ventrodorsal("", ""), signature)
                .addHeader(newly.JetSelf.ventrodorsal("", ""),
                        newly.JetSelf.ventrodorsal("", ""))
                .addHeader(newly.JetSelf.ventrodorsal("", ""),
                        newly.JetSelf.ventrodorsal("", ""))
                .addHeader(newly.JetSelf.ventrodorsal("", ""),
                        timestamp);
    }

    // Device headers plus the stored session value
    public final Request.Builder imprudent() {
        // Read at every call, so doings() and the Build values reflect the moment the request is
        // built. Each request gets its own builder, so callers may add headers freely.
        return new NamedHeaders()
                .addHeader(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""))
                .addHeader(newly.JetSelf.ventrodorsal("", ""), Build.MODEL)
                .addHeader(
                        newly.JetSelf.ventrodorsal("", "")
                        , newly.JetSelf.ventrodorsal("", "")
                )
                .addHeader(
                        newly.JetSelf.ventrodorsal("", "")
                        , newly.JetSelf.ventrodorsal("", "")
                )
                .addHeader(newly.JetSelf.ventrodorsal("", "")
                        , ancient.JetSelf.doings() )
                .addHeader(newly.JetSelf.ventrodorsal("", "")
                        , Build.VERSION.RELEASE)
                .addHeader(newly.JetSelf.ventrodorsal("", "")
                        , newly.JetSelf.ventrodorsal("", "")
                );
    }

    // Device headers only
    public final Request.Builder hulda() {
        // Same device fields as imprudent() but without the doings() value. grenadier and toluate
        // rely on it and supply their own token header.
        return new NamedHeaders()
                .addHeader(newly.JetSelf.ventrodorsal("", "")
                        , newly.JetSelf.ventrodorsal("", "")
                )
                .addHeader(newly.JetSelf.ventrodorsal("", "")
                        , Build.MODEL)
                .addHeader(newly.JetSelf.ventrodorsal("", "")
                        , Build.VERSION.RELEASE)
                .addHeader(newly.JetSelf.ventrodorsal("", "")
                        , newly.JetSelf.ventrodorsal("", "")
                )
                .addHeader(newly.JetSelf.ventrodorsal("", "")
                        , newly.JetSelf.ventrodorsal("", "")
                )
                .addHeader(newly.JetSelf.ventrodorsal("", ""),
                        newly.JetSelf.ventrodorsal("", ""))
                .addHeader(newly.JetSelf.ventrodorsal("", "")
                        , newly.JetSelf.ventrodorsal("", "")
                );
    }

    // A header needs a name: one whose name comes out empty is left out
    public static class NamedHeaders extends Request.Builder {
        /**
         * Overrides only addHeader. Header names reach super unchanged whenever they are
         * non-empty.
         */
        @Override
        public Request.Builder addHeader(String name, String value) {
            // Returns this instead of super's result when skipping, so chained calls keep going. A
            // null name throws NullPointerException at isEmpty().
            return name.isEmpty() ? this : super.addHeader(name, value);
        }
    }

    // Lowercase hex encoding of the digest bytes
    public static String lanital(byte[] digest) {
        // StringBuffer collects two hex characters per byte.
        StringBuffer sb = new StringBuffer();
        // Walks every digest byte in order, so the text is twice as long as the digest when the
        // padding string is one character.
        for (int i = 0; i < digest.length; i++) {
            // Masking with 0xFF turns the signed byte into 0–255 before conversion. Byte -1
            // becomes 255 and then "ff", not a sign-extended "ffffffff".
            String shaHex = Integer.toHexString(digest[i] & 0xFF);
            // Values below 16 give a single hex digit, such as 10 giving "a". The padding string
            // from JetSelf is appended first so each byte takes the same width.
            if (shaHex.length() == 1)
                sb.append(newly.JetSelf.ventrodorsal("", ""));
            // The hex text for this byte follows any padding.
            sb.append(shaHex);
        }
        return sb.toString();
    }

    // Hex digest of the UTF-8 bytes, empty if the algorithm is unavailable
    public static String ventrodorsal(String sourceMsg) {
        // Starts empty so the catch path returns an empty string rather than null.
        String shaHexStr = "";
        try {
            // The algorithm name comes from JetSelf. If the platform lacks it, getInstance throws
            // and the empty default is kept.
            MessageDigest sha = MessageDigest.getInstance(newly.JetSelf.ventrodorsal("", ""));
            // UTF-8 is given explicitly, so the same text hashes the same on every device
            // regardless of the default charset.
            byte[] shaDigest = sha.digest(sourceMsg.getBytes(StandardCharsets.UTF_8));
            // The hex helper turns the raw digest into text suitable for a header.
            shaHexStr = lanital(shaDigest);
        } catch (NoSuchAlgorithmException ignored) {}
        return shaHexStr;
    }

    /**
     * Static bridge used by the anonymous Callbacks. It takes a raw ByMexican, so callbacks of any
     * type parameter can be passed in without casts.
     */
    public static void hula(ProcessWise wise, String msg, String errorStr, ByMexican callback) {
        wise.shammy(msg, errorStr, callback);
    }

    /**
     * Static success bridge. The data is typed Object and the callback is raw, so no check ties
     * the data to the callback's T.
     */
    public static void munich(ProcessWise wise, Object data, ByMexican callback) {
        wise.procuratorship(data, callback);
    }

    // Delivers the result on the main thread
    public final <T> void procuratorship(final T data, final ByMexican<T> callback) {
        // The post is queued even if the callback is null. The null check happens later on the
        // main thread.
        hula.post(new Runnable() {
            @Override
            public void run() {
                // A null callback silently drops the result, which lets callers fire requests they
                // do not wait on.
                if (callback != null) {
                    // ventrodorsal is the callback's success method and receives the data
                    // unchanged.
                    callback.ventrodorsal(data);
                }
            }
        });
    }

    // Delivers the failure on the main thread
    public final <T> void shammy(final String msg, final String errorStr, final ByMexican<T> callback) {
        // Posted to the main-thread handler, like successes, so failure callbacks run on the same
        // thread as success callbacks.
        hula.post(new Runnable() {
            @Override
            public void run() {
                // A null callback drops the failure without error.
                if (callback != null) {
                    // The callback's hula gets msg, which is a status code text or a fixed string,
                    // and errorStr, a fixed string.
                    callback.hula(msg, errorStr);
                }
            }
        });
    }
}
