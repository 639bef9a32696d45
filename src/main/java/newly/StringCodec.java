package newly;

/**
 * 字符串解码工具类，用于将密文还原为真实字符串。
 */
public final class StringCodec {

    public static final both.PairDecoder DECODER = new both.PairDecoder();

    /**
     * 将两个密文片段各自按下标 0 解码后，再合并解码为一个真实字符串。
     *
     * @param a 第一个密文片段
     * @param b 第二个密文片段
     * @return 解码后的真实字符串
     */
    public static String decode(String a, String b) {
        return DECODER.decode(trade.TextDecoder.decode(a, 0), trade.TextDecoder.decode(b, 0));
    }
}
