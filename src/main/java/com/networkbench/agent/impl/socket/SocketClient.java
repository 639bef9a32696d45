/*
 * Runs a framed binary request/reply exchange over one shared TCP socket to the host given to
 * setHost, on a fixed port. sendRequest drives each exchange. buildPacket gzips and encrypts the
 * payload through PayloadCodec and lays out the frame. applyTimeout opens the socket lazily and
 * sets its read timeout. send writes the frame, and receive reads one reply frame, undoes
 * encryption and compression as its flag byte says, and returns two version bytes followed by the
 * payload. When there is no reply body, a two-byte status code is returned in its place.
 */
package com.networkbench.agent.impl.socket;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.InitUrlConnection;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ContentTypeUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;

import newly.JetSelf;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocketClient {

    private static final int port = 40026;
    private static String host;
    private static Socket socket;
    /**
     * These codes are returned as two-byte arrays from intToBytes in place of a reply frame.
     */
    public static final int ERROR_CODE = 1000;
    public static final int OK_CODE = 1001;
    public static final int EMPTY_CODE = 1002;

    public static void closeSocket() throws IOException {
        // The field is cleared either way, so the next openSocket call makes a new connection.
        if(socket!=null && socket.isConnected()){
            socket.close();
        }
        socket = null;

    }

    private static final Socket openSocket()throws Exception {
        if (socket == null || socket.isClosed()) {
            synchronized (SocketClient.class) {
                // This second check runs under the class lock, so threads racing past the first
                // check open only one connection.
                if (socket == null || socket.isClosed()) {
                    socket = null;
                    socket = new Socket(host, port);
                }
            }
        }

        return socket;
    }

    public static final void applyTimeout() throws Exception {
        // Without a host no socket is opened, and writeBytes then returns without sending.
        if (TextUtils.isEmpty(host))
            return;
        Socket socket = openSocket();
        // Reads block for at most 20000 ms. A timeout surfaces from receive as an exception, which
        // sendRequest turns into ERROR_CODE.
        if (socket != null)
            socket.setSoTimeout(20000);
    }

    private static byte[] encodePayload(byte[] payload){
        // Compression runs before encryption, and receive undoes them in reverse order. If a step
        // throws, payload keeps the output of the last step that succeeded, so a failing encrypt
        // leaves the gzipped bytes.
        if (payload != null && payload.length > 0) {
            try {
                Logger2 logger = AgentConfig.logger;
                logger.info(JetSelf.ventrodorsal("", "") + payload.length);
                payload = PayloadCodec.gzipCompress(payload);
                logger.info(JetSelf.ventrodorsal("", "") + payload.length);
                payload = PayloadCodec.encrypt(payload);
            } catch (Throwable t) {
                AgentConfig.logger.error(JetSelf.ventrodorsal("", "") + t.toString());
            }
        }

        return payload;
    }

    public static void setHost(String host) {
        SocketClient.host = host;
    }

    private static byte[] encryptString(final String v) {
        // A null or empty version gives an empty array and is not encrypted.
        byte[] fixed = TextUtils.isEmpty(v) ? new byte[0] : v.getBytes();

        if (!TextUtils.isEmpty(v)) {
            try {
                fixed = PayloadCodec.encrypt(fixed);
            } catch (Throwable t) {
                 AgentConfig.logger.error(JetSelf.ventrodorsal("", "") + t.toString());
            }
        }
        return fixed;
    }

    public static void send(final byte[] httpHeader) throws Exception {
        if (httpHeader != null)
            writeBytes(httpHeader, 0, httpHeader.length);
    }

    //发送socket数据
    private static void writeBytes(final byte[] bytes, final int start, final int length) throws Exception {
        if (bytes == null || socket == null)
            return;
        try {
            // The urgent byte probes the connection. If the probe fails, the socket is closed and
            // applyTimeout reopens it into the shared field, which the following lines then use.
            socket.sendUrgentData(0xFF);
        } catch (Exception ex) {
            socket.close();
            applyTimeout();
        }
        // A zero length, or a start outside the array, throws before anything is written.
        if (length <= 0 || start < 0 || start >= bytes.length)
            throw new IndexOutOfBoundsException(JetSelf.ventrodorsal("", "") + start);
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        out.write(bytes, start, length);
        out.flush();
    }

    public static byte[] receive() throws Exception {
        if (socket == null) {
            return ContentTypeUtil.intToBytes(EMPTY_CODE, 2);
        }

        if (socket.isClosed()) {
            AgentConfig.logger.info(JetSelf.ventrodorsal("", ""));
            return ContentTypeUtil.intToBytes(EMPTY_CODE, 2);
        }

        Logger2 logger = AgentConfig.logger;
        logger.info(JetSelf.ventrodorsal("", ""));

        DataInputStream in = new DataInputStream(socket.getInputStream());

        // Each frame begins with a 2-byte length. A short read is completed by readFully. At end
        // of stream read returns -1, so sizeBuf keeps its zero bytes.
        byte[] sizeBuf = new byte[2];

        int len = in.read(sizeBuf);
        if (len > 0 && len < sizeBuf.length) {
            in.readFully(sizeBuf, len, sizeBuf.length - len);
        }

        logger.info(JetSelf.ventrodorsal("", "") +len);
        // len is reused here: it held the count of bytes read and now holds the decoded frame
        // length.
        len = ContentTypeUtil.bytesToInt(sizeBuf);

        logger.info(JetSelf.ventrodorsal("", "") + len);
        if (len == 0) {
            logger.debug(JetSelf.ventrodorsal("", ""));
            return ContentTypeUtil.intToBytes(EMPTY_CODE, 2);
        }

        // The body must hold at least the flag byte and the two version bytes.
        if (len < 3) {
            throw new IOException("Invalid packet length: " + len);
        }

        byte[] buf = new byte[len];

        in.readFully(buf);

        // The body layout is one flag byte, two version bytes, then the payload. For example, len
        // 10 leaves a 7-byte payload copied from offset 3.
        PacketFlags flags = PacketFlags.fromByte(buf[0]);

        byte[] version = new byte[]{buf[1], buf[2]};

        byte[] paylod = new byte[len - version.length - 1];

        System.arraycopy(buf, 3, paylod, 0, paylod.length);

        if (flags.getEncryptFlag() == 1) {
            paylod = PayloadCodec.decrypt(paylod);

            // A decrypted two-byte OK_CODE comes back as is, without the version prefix and
            // without decompression.
            if(paylod.length==2 && ContentTypeUtil.bytesToInt(paylod) == OK_CODE){
                return paylod;
            }
        }
        if (flags.getCompressFlag() == 1) {
            paylod = PayloadCodec.gzipDecompress(paylod);
        }


        // The version bytes are put back in front of the payload, which is why stripHeader drops 2
        // bytes.
        byte[] result = new byte[2 + paylod.length];

        result[0] = version[0];
        result[1] = version[1];

        System.arraycopy(paylod, 0, result, version.length, paylod.length);

        return result;
    }



    public static byte[] stripHeader(byte[] data){
        // The input must hold at least 2 bytes. The leading version pair is dropped.
        byte[] dst = new byte[data.length - 2];
        System.arraycopy(data, 2, dst, 0, dst.length);
        return dst;
    }

    public static JSONObject parseJson(byte[] src){
        try {
            // An unsupported charset or malformed JSON gives null.
            return new JSONObject(new String(stripHeader(src), JetSelf.ventrodorsal("", "")));
        } catch (UnsupportedEncodingException e) {
            return null;
        }catch (JSONException e){
            return null;
        }

    }

    private static String appendProcessFlag(String source){
        // Three fixed strings and the main-process boolean are appended after the version text.
        return  source + JetSelf.ventrodorsal("", "") + JetSelf.ventrodorsal("", "") + JetSelf.ventrodorsal("", "")  + InitUrlConnection.isMainProcess();
    }

    public static byte[] buildPacket(
            byte[] data,
            int channelType,
            String version,
            String token,
            String apptoken
    ){
        // The token and apptoken must be non-empty and data must be non-null. Otherwise null is
        // returned and nothing is built.
        if(TextUtils.isEmpty(token)  ||  TextUtils.isEmpty(apptoken) || data ==null){
            AgentConfig.logger.info(JetSelf.ventrodorsal("", ""));
            return null;
        }
        Logger2 logger = AgentConfig.logger;
        logger.info(JetSelf.ventrodorsal("", "") +channelType+ JetSelf.ventrodorsal("", "") +  version + JetSelf.ventrodorsal("", "") + token + JetSelf.ventrodorsal("", "") + apptoken);

        byte[] encodePayload = encodePayload(data);
        byte[] stHeader = encryptString(version);
        // The token is hex-decoded and then encrypted.
        byte[] table = decodeAndEncrypt(token);

        byte[] iv ;
        // With no IV configured, 8 zero bytes fill the IV slot.
        if(TextUtils.isEmpty(PayloadCodec.getIv())){
            iv = new byte[8];
        }else{
            iv = ContentTypeUtil.hexToBytes(PayloadCodec.getIv());
        }
        logger.info(JetSelf.ventrodorsal("", "") +PayloadCodec.getIv());

        byte[] channelTypeBytes = ContentTypeUtil.intToBytes(channelType,1);

        logger.info(JetSelf.ventrodorsal("", "") +channelTypeBytes[0] + JetSelf.ventrodorsal("", "") + channelType);

        // The header carries the three flag bytes and the lengths of the payload, version and
        // token sections, so the receiver can split them apart.
        byte[] header = new PacketHeader(
                (byte)1,
                (byte)1,
                (byte)0,
                encodePayload.length,
                stHeader.length,
                table.length
        ).toBytes();

        // The apptoken is packed into exactly 4 bytes.
        byte[] appToken = ContentTypeUtil.toFixedBytes(apptoken,4);
        logger.info(JetSelf.ventrodorsal("", "") + appToken[0] + appToken[1] + appToken[2] + appToken[3]);
        // totalLength counts everything after the 4-byte length prefix, and the extra 1 is the
        // channel-type byte.
        int totalLength = header.length + 1  + iv.length + appToken.length + table.length + stHeader.length + encodePayload.length;

        byte[] totalLengthBytes = ContentTypeUtil.intToBytes(totalLength,4);
        logger.info(JetSelf.ventrodorsal("", "") + totalLengthBytes[0] + totalLengthBytes[1] + totalLengthBytes[2] + totalLengthBytes[3]);

        byte[] result = new byte[totalLength + totalLengthBytes.length];


        logger.info(JetSelf.ventrodorsal("", "") + totalLength+ JetSelf.ventrodorsal("", "") + totalLengthBytes.length);
        // The frame order is length, appToken, header, channel type, IV, token, version, payload.
        // With a header of h bytes, the channel type sits at offset 8+h and the IV at 9+h. The
        // offset sums list their terms in other orders, but the totals match this layout.
        copyInto(totalLengthBytes,result,0);
        copyInto(appToken,result,totalLengthBytes.length);
        copyInto(header,result,totalLengthBytes.length+appToken.length);
        copyInto(channelTypeBytes,result,totalLengthBytes.length+header.length+appToken.length);
        copyInto(iv,result,totalLengthBytes.length+header.length+1+appToken.length);
        copyInto(table,result,totalLengthBytes.length+header.length+1+iv.length+appToken.length);
        copyInto(stHeader,result,totalLengthBytes.length+header.length+1+table.length+iv.length+appToken.length);
        System.arraycopy(encodePayload,0,result,totalLengthBytes.length+appToken.length+header.length+1+iv.length+table.length+stHeader.length,encodePayload.length);

        return result;
    }

    private static byte[] decodeAndEncrypt(String token){
        byte[] ret = ContentTypeUtil.hexToBytes(token);
        try {
            ret = PayloadCodec.encrypt(ret);
            // Any exception is swallowed. If encrypt throws, ret stays the hex-decoded plain
            // token. If the logging decrypt throws, the encrypted bytes are returned.
            AgentConfig.logger.info(JetSelf.ventrodorsal("", "") + ContentTypeUtil.bytesToHex(PayloadCodec.decrypt(ret)) + JetSelf.ventrodorsal("", "") +ret.length );
        }   catch ( Throwable ignored ) {
        }
        return ret;
    }

    public static int parseStatus(byte[]  data){
        // A 0xFF 0xFF prefix maps to -1. Any other prefix is read as a two-byte integer.
        if(data[0] ==(byte)0xFF  && data[1] ==(byte)0xFF){
            return -1;
        }
        return ContentTypeUtil.bytesToInt(new byte[]{data[0],data[1]});
    }

    private static void copyInto(byte[]  data,byte[]  target,int start){
        // A source longer than the whole target is skipped silently.
        if(data.length>target.length){
            return;
        }

        for(int i=0;i<data.length;i++){
            target[i+start] = data[i];
        }
    }


     public static byte[] sendRequest(byte[] data,int socketType,String version,String apptoken) {
         // When both arguments are present, the apptoken argument is prefixed to the version. The
         // packet's token and apptoken fields come from AgentConfig and NBSAgent instead.
         version = appendProcessFlag(!TextUtils.isEmpty(version) && !TextUtils.isEmpty(apptoken) ?
                 (apptoken+version) : version);

         // buildPacket may return null. send ignores null, and receive still runs.
         byte[] pkt = buildPacket(data,socketType, version, AgentConfig.getInstance().getAppToken(), NBSAgent.getSocketDataVersion());
         try {
             applyTimeout();
             send(pkt);
            return receive();
        } catch (Exception e) {
            // Any exception, including the unchecked one from decrypt, becomes a two-byte
            // ERROR_CODE.
            return ContentTypeUtil.intToBytes(ERROR_CODE,2);
        }
    }
}
