/*
 * Static helpers for media metadata code: widening int arrays to long, byte-prefix matching and
 * hex formatting. It also holds thin wrappers over android.system.Os file-descriptor calls and
 * MediaMetadataRetriever.setDataSource.
 */
package stare;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public class MediaUtils {

    /**
     * 将 int[] 或 long[] 转为 long[]，其他类型返回 null。
     *
     * @param in 输入
     */
    public static long[] toLongArray(Object in) {
        // Copies element by element because an int[] can't be cast to long[].
        if (in instanceof int[]) {
            int[] ar = (int[]) in;
            long[] out = new long[ar.length];
            for (int i = 0; i < ar.length; ++i) {
                out[i] = ar[i];
            }
            return out;
        } else if (in instanceof long[]) {
            // A long[] input is returned as is, so the caller shares that array.
            return (long[]) in;
        }
        return null;
    }

    /**
     * 判断 s 是否以 match 开头
     *
     * @param s     原值
     * @param match 前缀
     */
    public static boolean startsWith(byte[] s, byte[] match) {
        // Null on either side yields false; an empty match against a non-null array yields true.
        if (s == null || match == null) {
            return false;
        }
        if (s.length < match.length) {
            return false;
        }
        for (int i = 0; i < match.length; ++i) {
            if (s[i] != match[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 字节数组转十六进制字符串
     *
     * @param ba 字节数组
     * @return 十六进制字符串
     */
    public static String toHex(byte[] ba) {
        // Each byte gives two lowercase digits, so {0x0A, (byte) 0xFF} becomes "0aff". A null
        // array throws NullPointerException.
        final StringBuilder sb = new StringBuilder(ba.length * 2);
        for (int i = 0; i < ba.length; ++i) {
            sb.append(String.format("%02x", ba[i]));
        }
        return sb.toString();
    }


    public static class OsCompat {
        public static FileDescriptor dup(FileDescriptor fd) throws ErrnoException {
            return Os.dup(fd);
        }

        public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            // Returns the resulting offset, as lseek does; whence is one of OsConstants.SEEK_SET,
            // SEEK_CUR or SEEK_END.
            return Os.lseek(fd, offset, whence);
        }

        public static void close(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }
    }

    public static class RetrieverCompat {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource source) {
            retriever.setDataSource(source);
        }
    }

}
