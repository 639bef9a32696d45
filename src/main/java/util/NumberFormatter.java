/*
 * Rounds doubles half-up to a fixed number of fraction digits and formats them with a pattern that
 * init builds from the integer and fraction digit counts. format rounds first, writes zero with no
 * sign, and for negatives formats the absolute value with a prefix added to the pattern. roundTo
 * and roundHalfUp can also be used on their own.
 */
package util;

import java.math.BigDecimal;

import quit.NumberUtils;
import strings.StringDecoder;

/**
 * 数字格式化
 */
public class NumberFormatter {
    public double epsilon;
    public String pattern;
    public final String symbol=StringDecoder.decode("","");
    public int integerDigits,fractionDigits;

    /**
     * An integer digit count of 0 makes init choose the pattern that has no integer width.
     */
    public NumberFormatter(int fractionDigits) {
        init(0, fractionDigits);
    }

    public NumberFormatter(int integerDigits, int fractionDigits) {
        init(integerDigits, fractionDigits);
    }

    /**
     * Going through Double.toString gives BigDecimal the shortest decimal form, so 2.675 at scale
     * 2 half-up gives 2.68 rather than the 2.67 that the exact binary value would give; a negative
     * scale throws.
     */
    public static double roundTo(double value, int scale, int roundingMode) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("",""));
        }
        BigDecimal bigDecimal = new BigDecimal(Double.toString(value));
        return bigDecimal.setScale(scale, roundingMode).doubleValue();
    }

    public static double roundHalfUp(double value, int scale){
        return roundTo(value, scale, BigDecimal.ROUND_HALF_UP);
    }

    public String format(double value) {
        value = roundHalfUp(value, fractionDigits);
        String pattern;
        if(this.pattern.endsWith(StringDecoder.decode("","")))   pattern = this.pattern;
        else   pattern = this.pattern + StringDecoder.decode("","");
        // The zero test sees the rounded value, and when NumberUtils.isZero accepts it 0.0 is
        // formatted, so no negative prefix is added.
        if(NumberUtils.isZero(value)){
            return String.format(pattern, 0.0d);
        }else{
            // 负数时拼接符号，数值取绝对值
            if(value<0){
                pattern=StringDecoder.decode("","")+pattern;
            }
            return String.format(pattern, Math.abs(value));
        }
    }

    public int getFractionDigits(){
        return fractionDigits;
    }

    /**
     * 初始化相关信息
     */
    public void init(int integerDigits, int fractionDigits){
        this.integerDigits=integerDigits;
        this.fractionDigits=fractionDigits;
        if (fractionDigits < 0) {
            this.epsilon = 0;
        }else{
            this.epsilon = Math.pow(10, -(fractionDigits + 2));
        }
        if (integerDigits == 0)
            this.pattern = StringDecoder.decode("","") + this.fractionDigits + StringDecoder.decode("","");
        else {
            this.pattern = StringDecoder.decode("","") + this.integerDigits + StringDecoder.decode("","") + this.fractionDigits + StringDecoder.decode("","");
        }
    }
}
