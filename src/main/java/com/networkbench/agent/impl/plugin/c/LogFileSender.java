/*
 * Uploads one stored log file to a remote endpoint, acting as the handler that the logging library
 * passes each file to through sendLog. sendLog calls uploadFile, which reads the whole file into
 * memory, computes a hex digest of the bytes, builds a query URL and a header map, posts the bytes
 * and judges the server reply. The constructor turns the requested dates into millisecond strings,
 * and buildFileName compares the last of them with the file's base name to set a flag in the URL.
 * After the upload, a file whose name carries the split marker is deleted in either case, while
 * any other file is deleted only on success.
 */
package com.networkbench.agent.impl.plugin.c;

import com.networkbench.agent.impl.harvest.InitUrlConnection;
import com.networkbench.agent.impl.harvest.request.PlainFormatRequest;
import com.networkbench.agent.impl.logtrack.SendLogRunnable;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentUtil;
import com.networkbench.agent.impl.util.HashUtil;
import com.networkbench.agent.impl.logging.LogUtil;
import com.networkbench.agent.impl.util.ResponseUtil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import newly.JetSelf;

import org.json.JSONException;

public class LogFileSender extends SendLogRunnable {

    private static final String TAG = JetSelf.ventrodorsal("", "");
    private static final String SPLIT_MARKER = JetSelf.ventrodorsal("", "");
    private PlainFormatRequest request;
    private InitUrlConnection urlConnection;
    private String taskId;
    private String userKey;
    /**
     * Epoch-millisecond strings in the order of the dates given to the constructor; filled once by
     * loadTimestamps and read only by buildFileName.
     */
    private List<String> timestamps;

    /**
     * Null taskId and userKey become empty strings, and the key is upper-cased once here, so
     * buildParams can send both without null checks.
     */
    public LogFileSender(PlainFormatRequest request, String host, String userHeader, String appKey, String taskId, String userKey, String[] dates) {
        this.request = request;
        this.urlConnection = new InitUrlConnection(host, userHeader, appKey);
        this.taskId = taskId == null ? "" : taskId;
        this.userKey = userKey != null ? userKey : "";
        this.userKey = this.userKey.toUpperCase();
        this.timestamps = new ArrayList();
        this.loadTimestamps(dates);
        LogUtil.debug(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", "") + taskId + JetSelf.ventrodorsal("", "") + userKey);
    }

    /**
     * Returns true only when the post returned a body and checkResponse found no error in it; any
     * exception, including a missing file, is logged and gives false.
     */
    private boolean uploadFile(File file) {
        boolean success = false;
        FileInputStream input = null;
        ByteArrayOutputStream output = null;

        try {
            input = new FileInputStream(file);
            output = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];

            int read;
            while((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }

            output.flush();
            byte[] data = output.toByteArray();
            if (data == null) {
                data = new byte[0];
            }

            String hash = "";
            // An empty file keeps the empty hash string, so the hash header is sent blank instead
            // of carrying a digest of zero bytes.
            if (data.length != 0) {
                // The flag selects between two digest routines; the alternate result is
                // hex-encoded and upper-cased here, while HashUtil returns its own string form.
                if (AgentConfig.getInstance().alternateUploadMode) {
                    hash = AgentUtil.bytesToHex(com.networkbench.agent.impl.util.digest.DigestAlgorithm.digest(data)).toUpperCase();
                } else {
                    hash = HashUtil.hash(data);
                    LogUtil.debug(TAG, JetSelf.ventrodorsal("", "") + hash);
                }
            }

            String url = this.buildFileName(file.getName());
            Map params = this.buildParams(file.getName(), hash);
            byte[] response = this.postData(url, data, params);
            // checkResponse may throw JSONException, which the Throwable handler below turns into
            // a false result.
            success = this.checkResponse(response);
        } catch (FileNotFoundException e) {
            LogUtil.debugException(TAG, JetSelf.ventrodorsal("", ""), e);
        } catch (Throwable e) {
            LogUtil.debugException(TAG, JetSelf.ventrodorsal("", ""), e);
        } finally {
            // Both streams are closed on every path; closeQuietly accepts null when opening the
            // file failed.
            this.closeQuietly(input);
            this.closeQuietly(output);
        }

        return success;
    }

    // Converts the given date strings to epoch-millisecond strings.
    public void loadTimestamps(String[] dates) {
        // SimpleDateFormat parses with the JVM's default time zone and locale. A null array or a
        // parse failure is caught as a Throwable, so dates before the failing one stay in the list
        // and the rest are skipped.
        try {
            SimpleDateFormat format = new SimpleDateFormat(JetSelf.ventrodorsal("", ""));
            String[] items = dates;
            int count = dates.length;

            for(int index = 0; index < count; ++index) {
                String date = items[index];
                // getTime gives milliseconds since the epoch, kept as a decimal string so
                // buildFileName can compare it with a file's base name.
                String timestamp = Long.toString(format.parse(date).getTime());
                LogUtil.debug(TAG, JetSelf.ventrodorsal("", "") + timestamp);
                this.timestamps.add(timestamp);
            }
        } catch (Throwable e) {
            LogUtil.debugException(TAG, JetSelf.ventrodorsal("", ""), e);
        }

    }

    @Override
    public void sendLog(File file) {
        // finish, inherited from SendLogRunnable, is called before any deletion, whatever the
        // upload result.
        boolean success = this.uploadFile(file);
        LogUtil.debug(TAG, JetSelf.ventrodorsal("", "") + success + JetSelf.ventrodorsal("", "") + file.getName());
        this.finish();
        // For a name containing the split marker, a successful upload records the file's size
        // against the path without the marker, and the file is deleted even after a failure; an
        // unmarked file is kept when the upload fails.
        if (file.getName().contains(SPLIT_MARKER)) {
            if (success) {
                AgentUtil.recordUploadedFile(file.length(), this.getTargetPath(file));
            }

            file.delete();
        } else if (success) {
            file.delete();
        }

    }

    /**
     * Rebuilds the path the file would have without the split marker, in the same directory; for
     * example, parent logs and name A followed by the marker and B give logs/A.
     */
    private String getTargetPath(File file) {
        String path = file.getParent() + File.separator + this.stripSplitMarker(file.getName());
        LogUtil.debug(TAG, JetSelf.ventrodorsal("", "") + path);
        return path;
    }

    /**
     * Each entry becomes a request header in postData: task id, user key, content hash and the
     * file's base name. The constructor has already upper-cased the key, so both branches send the
     * same value and differ only in what they log.
     */
    private HashMap<String, String> buildParams(String fileName, String hash) {
        HashMap params = new HashMap();
        params.put(JetSelf.ventrodorsal("", ""), this.taskId);
        String value;
        if (AgentConfig.getInstance().alternateUploadMode) {
            value = this.userKey.toUpperCase();
            params.put(JetSelf.ventrodorsal("", ""), value);
            LogUtil.debug(TAG, JetSelf.ventrodorsal("", "") + this.userKey);
        } else {
            params.put(JetSelf.ventrodorsal("", ""), this.userKey);
            LogUtil.debug(TAG, JetSelf.ventrodorsal("", ""));
        }

        params.put(JetSelf.ventrodorsal("", ""), hash);
        value = this.stripSplitMarker(fileName);
        params.put(JetSelf.ventrodorsal("", ""), value);
        return params;
    }

    // Returns the part of the file name before the split marker, if any.
    public String stripSplitMarker(String fileName) {
        // split treats the marker as a regular expression, whereas contains matches it literally.
        // If every part is empty, split returns an empty array and the name is returned unchanged.
        String marker = SPLIT_MARKER;
        if (fileName.contains(marker)) {
            String[] parts = fileName.split(marker);
            if (parts != null && parts.length > 0) {
                fileName = parts[0];
            }

            return fileName;
        } else {
            return fileName;
        }
    }

    /**
     * Returns the request URL built from the request's query and a 0 or 1 flag. The flag is 1 only
     * when the base name equals the last timestamp string: with timestamps 100 and 200, a file
     * named 200 gives 1, and a file named 100 gives 0, as does an empty list.
     */
    private String buildFileName(String fileName) {
        String baseName = this.stripSplitMarker(fileName);
        if (baseName == null) {
            LogUtil.warn(TAG, JetSelf.ventrodorsal("", ""));
            return "";
        } else {
            // Flags whether this file matches the last requested timestamp.
            boolean isLast = false;
            if (this.timestamps.size() > 0 && ((String)this.timestamps.get(this.timestamps.size() - 1)).equals(baseName)) {
                isLast = true;
            }

            // The query is argument 0 and the flag argument 1 of the MessageFormat pattern.
            return MessageFormat.format(JetSelf.ventrodorsal("", ""), this.request.buildQuery(), isLast ? 1 : 0);
        }
    }

    /**
     * Close failures are logged rather than thrown, so cleanup in finally blocks cannot replace
     * the caller's result.
     */
    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {
            LogUtil.debugException(TAG, JetSelf.ventrodorsal("", ""), e);
        }

    }

    /**
     * Returns the full response body, or null when any step throws; checkResponse treats null as
     * failure.
     */
    private byte[] postData(String url, byte[] body, Map<String, String> params) {
        LogUtil.debug(TAG, JetSelf.ventrodorsal("", "") + url);
        HttpURLConnection connection = null;
        OutputStream output = null;
        byte[] response = null;
        Object buffered = null;
        InputStream input = null;

        byte[] result;
        try {
            connection = this.urlConnection.configureConnectionForLogTrack(url);

            // Each param is added as a request header, not a form field; addRequestProperty keeps
            // any existing value for the same name alongside the new one.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            connection.setDoInput(true);
            connection.setDoOutput(true);
            // The method must be set before getOutputStream, because that call opens the
            // connection and later changes throw.
            connection.setRequestMethod(JetSelf.ventrodorsal("", ""));
            output = connection.getOutputStream();
            output.write(body);
            output.flush();
            // getResponseCode waits for the reply, and its value is not checked here; for an error
            // status, getInputStream throws and the method returns null.
            connection.getResponseCode();
            buffered = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            input = connection.getInputStream();

            int read;
            while((read = input.read(buffer)) != -1) {
                ((ByteArrayOutputStream)buffered).write(buffer, 0, read);
            }

            response = ((ByteArrayOutputStream)buffered).toByteArray();
        } catch (ProtocolException e) {
            LogUtil.debugException(TAG, JetSelf.ventrodorsal("", ""), e);
        } catch (MalformedURLException e) {
            LogUtil.debugException(TAG, JetSelf.ventrodorsal("", ""), e);
        } catch (Throwable e) {
            LogUtil.debugException(TAG, JetSelf.ventrodorsal("", ""), e);
        } finally {
            this.closeQuietly(output);
            this.closeQuietly(input);
            this.closeQuietly((Closeable)buffered);
            if (connection != null) {
                // disconnect runs after the streams are closed, releasing the connection on
                // success and failure alike.
                connection.disconnect();
            }

        }

        result = response;
        return result;
    }

    /**
     * Decodes the body with the platform default charset; success means ResponseUtil.hasError
     * reports no error, and a JSONException from it propagates to uploadFile.
     */
    private boolean checkResponse(byte[] response) throws JSONException {
        if (response != null) {
            String text = new String(response);
            LogUtil.debug(TAG, JetSelf.ventrodorsal("", "") + text);
            return !ResponseUtil.hasError(text);
        } else {
            return false;
        }
    }
}
