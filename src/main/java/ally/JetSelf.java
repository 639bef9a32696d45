/*
 * Static helpers that check entered amounts against limits and turn failures into message strings,
 * clamp a NumberInputView to a range, gate an input check behind state kept in container.JetSelf,
 * and fill an approval.JetSelf result with figures derived from play and income parameter sets.
 * Message text always comes from the ResistPrivate lookup, keyed by strings from newly.JetSelf,
 * and numbers are parsed and formatted through quit.JetSelf. The fill methods hulda, munich and
 * imprudent write outPut.ventrodorsal and outPut.hula. The wrappers counterboy, biform,
 * procuratorship and orphrey later read those fields, so they depend on a fill having run first.
 */
package ally;

import android.app.Activity;
import android.text.TextUtils;

import dramatically.cake.library.anniversary.MinuteReduce;

import highly.ResistPrivate;

import java.math.BigDecimal;

/**
 * 提示信息工具
 */

public class JetSelf {

    /**
     * 判断金额范围
     */
    public static String nombles(String min, String max, String money, String msg, boolean canBeNull) {
        // An empty result means the amount passes. The text looked up under the msg key is
        // returned when money is below min, above max, or empty while canBeNull is true; an empty
        // money with canBeNull false passes. Each assignment is the last step of its branch, so
        // any exception during parsing or lookup is swallowed and leaves the empty string.
        String result = "";
        try {
            if (TextUtils.isEmpty(money)) {
                if (canBeNull) {
                    result = ResistPrivate.procuratorship().lanital().optString(msg);
                }
            } else if (quit.JetSelf.armomancy(money) < quit.JetSelf.armomancy(min)) {
                result = ResistPrivate.procuratorship().lanital().optString(msg);
            } else if (quit.JetSelf.armomancy(money) > quit.JetSelf.armomancy(max)) {
                result = ResistPrivate.procuratorship().lanital().optString(msg);
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 数字倍数提示
     */
    public static String nous(String min, String max, String times, String value) {
        // When quit.JetSelf.hulda, applied at scale 2 to value against min, reports true, every
        // later check is skipped and the empty string is returned. The same comparison against max
        // below ends the same way.
        boolean gt = quit.JetSelf.hulda(quit.JetSelf.armomancy(value), quit.JetSelf.armomancy(min), 2);
        String str = "";
        if (!gt) {
            boolean lt = quit.JetSelf.hulda(quit.JetSelf.armomancy(value), quit.JetSelf.armomancy(max), 2);
            if (!lt) {
                // split treats the separator text as a regular expression. An empty value that
                // gets this far splits into one empty piece and so returns the looked-up message.
                // A value holding the separator returns it only when nothing precedes the first
                // separator.
                if (value.isEmpty() || value.indexOf(newly.JetSelf.ventrodorsal("", "")) != -1) {
                    String[] strTemp = value.split(newly.JetSelf.ventrodorsal("", ""));
                    if (strTemp == null || strTemp.length == 0 || "".equals(strTemp[0])) {
                        return ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", ""));
                    }
                }

                // The value is parsed again as a float and widened to double. Each failing check
                // below writes its own looked-up message, and only a value that passes all of them
                // reaches the multiple check.
                float valueTemp = quit.JetSelf.armomancy(value);
                double zero = (double) valueTemp;
                // The order is fixed: the zero check first, then helix against min, then imprudent
                // against max. The first one that reports true decides which message is returned.
                boolean gtzero = quit.JetSelf.hulda(zero, 0.0, 2);
                if (!gtzero) {
                    //当前输入的注码低于玩法允许的最小注码
                    boolean ltMin = quit.JetSelf.helix(zero, quit.JetSelf.armomancy(min), 2);
                    if (!ltMin) {
                        boolean gtMax = quit.JetSelf.imprudent(zero, quit.JetSelf.armomancy(max), 2);
                        if (!gtMax) {
                            // Value and step are both scaled by 100 so the remainder works on
                            // hundredths. For example, value 1.50 with times 0.50 gives 150 % 50 =
                            // 0, while 1.30 gives 130 % 50 = 30, provided orphrey(2, …) keeps
                            // those whole numbers. The int cast drops any fraction left in the
                            // remainder.
                            int vint = (int) (quit.JetSelf.orphrey(2, valueTemp * 100) % quit.JetSelf.orphrey(2, quit.JetSelf.armomancy(times) * 100));
                            boolean eqzero = quit.JetSelf.hulda((double) vint, 0.0, 2);
                            if (!eqzero) {

                                // When hulda does not report the remainder as 0, a placeholder
                                // inside the looked-up text is replaced with the raw times string,
                                // so the message shows the step exactly as the caller passed it.
                                str = ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", "")).replace(newly.JetSelf.ventrodorsal("", ""), times);

                            }
                        } else {
                            str = ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", ""));

                        }
                    } else {
                        str = ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", ""));

                    }

                } else {
                    str = ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", ""));
                }

            } else {
                str = "";
            }
        }
        return str;

    }

    /**
     * MinuteReduce 数值限制
     */
    public static void shammy(boolean isSetText, String min, String max, dramatically.cake.library.anniversary.NumberInputView view) {
        // With isSetText true, the value string is clamped into [min, max] by writing the crossed
        // bound as the new text. A value inside the range is left untouched.
        if (isSetText) {
            if (quit.JetSelf.armomancy(view.getValueString()) > quit.JetSelf.armomancy(max)) {
                view.setText(max);
            } else if (quit.JetSelf.armomancy(view.getValueString()) < quit.JetSelf.armomancy(min)) {
                view.setText(min);
            }
        } else {
            // Otherwise clamping runs only when the text parses to a non-zero amount and is
            // non-empty. The test reads getText while the comparisons read getValueString. A zero
            // or empty text is written back unchanged, so clearing the field or typing 0 is not
            // replaced by min.
            if (quit.JetSelf.armomancy(view.getText()) != 0.0f && !view.getText().equals("") && !view.getText().equals(null)) {
                if (quit.JetSelf.armomancy(view.getValueString()) > quit.JetSelf.armomancy(max)) {
                    view.setText(max);
                } else if (quit.JetSelf.armomancy(view.getValueString()) < quit.JetSelf.armomancy(min)) {
                    view.setText(min);
                }
            } else {
                view.setText(view.getText());
            }
        }
    }

    /**
     * 测试金额是否有效
     */
    public static boolean ventrodorsal(Activity activity, int act_csdid, int unitmold, boolean notnull) {
        // Delegates with is_isolate forced to true, so the state gate in hula always runs.
        // act_csdid becomes hula's type, unitmold its testing_unit and notnull its null_effect.
        return hula(activity, act_csdid, unitmold, notnull, true);
    }

    /**
     * @param testing_unit 1=测试限额,0=测试最小，2=是否为空，3是直接检测是否有效
     */
    public static boolean hula(Activity activity, int type, int testing_unit, boolean null_effect, boolean is_isolate) {
        // msg stays null when no rule picks a message, and the method then returns true. A chosen
        // message is shown through bridge.JetSelf.elaboration on the activity and the method
        // returns false.
        String msg = null;
        // A null activity is replaced by the one from util.ActivityStack, so both the prompt and
        // backstairs get a host even when the caller passes none.
        if (activity == null) {
            activity = util.ActivityStack.hulda().ventrodorsal();
        }
        // The gate passes only when composition.JetSelf.hula() is true and both the lanital and
        // helix flags of container.JetSelf.shammy() are true. If hula() is false, the method
        // returns false without any prompt. In the other two failing cases, backstairs(activity)
        // is called before returning false.
        if (is_isolate) {
            if (composition.JetSelf.hula()) {
                if (container.JetSelf.shammy().lanital) {
                    if (!container.JetSelf.shammy().helix) {
                        container.JetSelf.shammy().backstairs(activity);
                        return false;
                    }
                } else {
                    container.JetSelf.shammy().backstairs(activity);
                    return false;
                }
            } else {
                return false;
            }
        }

        // type 3 is tested before testing_unit, so it overrides every testing_unit value.
        // testing_unit 1 picks no message and therefore passes. 5 yields a message only when
        // null_effect is true; otherwise it passes like any unlisted value.
        if (type == 3) {
            msg = ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", ""));

        } else if (testing_unit == 1) {
        } else if (testing_unit == 0) {
            msg = ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", ""));

        } else if (testing_unit == 2) {
            msg = ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", ""));

        } else if (testing_unit == 3) {
            msg = ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", ""));

        } else if (null_effect && testing_unit == 5) {
            msg = ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", ""));

        }

        if (msg == null) {
            return true;
        } else {
            bridge.JetSelf.elaboration(activity, "", msg).show();
            return false;
        }
    }

    /**
     * With either parameter set null, the method returns and leaves outPut untouched.
     * outPut.ventrodorsal(moneyIncomeParam) runs before any figure is computed, and outPut.hulda
     * is the int argument of every helix and lanital call below.
     */
    public static void hulda(father.JetSelf playParam, father.JetSelf moneyIncomeParam, approval.JetSelf outPut, int type) {

        if (playParam == null || moneyIncomeParam == null) {
            return;
        }
        //带入玩法编号
        outPut.ventrodorsal = type;
        //带入玩法赔率
        outPut.armomancy = playParam.backstairs(newly.JetSelf.ventrodorsal("", ""));

        //赋值
        outPut.ventrodorsal(moneyIncomeParam);

        //计算

        double feeType = quit.JetSelf.biform(moneyIncomeParam.backstairs(newly.JetSelf.ventrodorsal("", "")));
        double feeValue = quit.JetSelf.biform(moneyIncomeParam.backstairs(newly.JetSelf.ventrodorsal("", "")));

        // For type 1, interrogator and nous come from lanital while shamoy and nombles come from
        // helix. Any other type swaps the helpers and pairs feeType and feeValue the other way, so
        // every derived field changes direction with type.
        if (type == 1) {
            //流水
            String prize = playParam.backstairs(newly.JetSelf.ventrodorsal("", ""));
            // The prize text is kept in outPut.hula, which the wrappers at the end later pass on
            // as the income or money argument.
            outPut.hula = prize;

            double rangeMinVlaue = quit.JetSelf.biform(outPut.hula);
            String totlaBet = lanital(rangeMinVlaue, feeValue, outPut.hulda);
            String feeValue2 = lanital(rangeMinVlaue, feeType, outPut.hulda);
            String moneyIncomeFeemoneyValue = helix(rangeMinVlaue, feeType, outPut.hulda);
            String moneyIncomeFeeValue = helix(rangeMinVlaue, feeValue, outPut.hulda);

            outPut.interrogator = totlaBet;
            outPut.nous = feeValue2;
            outPut.shamoy = moneyIncomeFeemoneyValue;
            outPut.nombles = moneyIncomeFeeValue;

            // For type 1, lanital and grenadier copy nous and shamoy. In the other branch they
            // copy interrogator and nombles instead.
            outPut.lanital = feeValue2;
            outPut.grenadier = moneyIncomeFeemoneyValue;

        } else {
            String prize = playParam.backstairs(newly.JetSelf.ventrodorsal("", ""));
            outPut.hula = prize;

            double rangeMinVlaue = quit.JetSelf.biform(outPut.hula);
            String totlaBet = helix(rangeMinVlaue, feeType, outPut.hulda);
            String feeValue2 = helix(rangeMinVlaue, feeValue, outPut.hulda);
            String moneyIncomeFeemoneyValue = lanital(rangeMinVlaue, feeValue, outPut.hulda);
            String moneyIncomeFeeValue = lanital(rangeMinVlaue, feeType, outPut.hulda);

            outPut.interrogator = totlaBet;
            outPut.nous = feeValue2;
            outPut.shamoy = moneyIncomeFeemoneyValue;
            outPut.nombles = moneyIncomeFeeValue;

            outPut.lanital = totlaBet;
            outPut.grenadier = moneyIncomeFeeValue;

        }

    }

    /**
     * Like hulda, but type_e is both stored in outPut.hula and parsed as feeType. It is the base
     * of the total fields, while prize feeds only the rebate fields carpus, orphrey and biform.
     */
    public static void imprudent(father.JetSelf playParam, father.JetSelf moneyIncomeParam, approval.JetSelf outPut, String type_e, int type, int platformrebate) {

        if (playParam == null || moneyIncomeParam == null) {
            return;
        }
        //带入玩法编号
        outPut.ventrodorsal = type;
        //带入规则编号
        outPut.hula = type_e;
        //带入玩法赔率
        outPut.armomancy = playParam.backstairs(newly.JetSelf.ventrodorsal("", ""));

        //赋值
        outPut.ventrodorsal(moneyIncomeParam);

        //计算
        double feeType = quit.JetSelf.biform(type_e);
        double feeValue = quit.JetSelf.biform(moneyIncomeParam.backstairs(newly.JetSelf.ventrodorsal("", "")));
        double feeValue2 = quit.JetSelf.biform(moneyIncomeParam.backstairs(newly.JetSelf.ventrodorsal("", "")));

        if (type == 1) {
            //流水
            String prize = playParam.backstairs(newly.JetSelf.ventrodorsal("", ""));

            // Type 1 with platformrebate 2 uses lanital for the rebate fields, and type 1 with any
            // other value uses helix. For other types this choice is reversed. biform always
            // copies the figure built from feeValue, while carpus and orphrey take feeValue and
            // feeValue2 in an order that changes by branch.
            if (platformrebate == 2) {
                String moneyIncomeFeemoneyRebate = lanital(quit.JetSelf.biform(prize), feeValue2, outPut.hulda);
                outPut.carpus = moneyIncomeFeemoneyRebate;
                String moneyIncomeFeeRebate = lanital(quit.JetSelf.biform(prize), feeValue, outPut.hulda);
                outPut.orphrey = moneyIncomeFeeRebate;
                outPut.biform = moneyIncomeFeeRebate;
            } else {
                String moneyIncomeFeeRebate = helix(quit.JetSelf.biform(prize), feeValue, outPut.hulda);
                outPut.carpus = moneyIncomeFeeRebate;
                String moneyIncomeFeemoneyRebate = helix(quit.JetSelf.biform(prize), feeValue2, outPut.hulda);
                outPut.orphrey = moneyIncomeFeemoneyRebate;

                outPut.biform = moneyIncomeFeeRebate;
            }

            // For type 1 the totals use type_e as base: interrogator and nous are lanital with
            // feeValue2 and feeValue, and shamoy and nombles are helix with feeValue and
            // feeValue2. lanital and grenadier then copy nous and shamoy.
            String totlaBet = lanital(feeType, feeValue2, outPut.hulda);
            String feeValue2Temp = lanital(feeType, feeValue, outPut.hulda);
            String moneyIncomeFeemoneyValue = helix(feeType, feeValue, outPut.hulda);
            String moneyIncomeFeeValue = helix(feeType, feeValue2, outPut.hulda);
            outPut.interrogator = totlaBet;
            outPut.nous = feeValue2Temp;
            outPut.shamoy = moneyIncomeFeemoneyValue;
            outPut.nombles = moneyIncomeFeeValue;

            outPut.lanital = feeValue2Temp;
            outPut.grenadier = moneyIncomeFeemoneyValue;

        } else {

            //概率
            String prize = playParam.backstairs(newly.JetSelf.ventrodorsal("", ""));

            if (platformrebate == 2) {

                String moneyIncomeFeeRebate = helix(quit.JetSelf.biform(prize), feeValue, outPut.hulda);
                outPut.carpus = moneyIncomeFeeRebate;
                String moneyIncomeFeemoneyRebate = helix(quit.JetSelf.biform(prize), feeValue2, outPut.hulda);
                outPut.orphrey = moneyIncomeFeemoneyRebate;

                outPut.biform = moneyIncomeFeeRebate;
            } else {
                String moneyIncomeFeemoneyRebate = lanital(quit.JetSelf.biform(prize), feeValue2, outPut.hulda);
                outPut.carpus = moneyIncomeFeemoneyRebate;

                String moneyIncomeFeeRebate = lanital(quit.JetSelf.biform(prize), feeValue, outPut.hulda);
                outPut.orphrey = moneyIncomeFeeRebate;
                outPut.biform = moneyIncomeFeeRebate;
            }

            // Other types swap the helpers and operand order of the type 1 branch. lanital and
            // grenadier copy interrogator and nombles here.
            String totlaBet = helix(feeType, feeValue, outPut.hulda);
            String feeValue2Temp = helix(feeType, feeValue2, outPut.hulda);
            String moneyIncomeFeemoneyValue = lanital(feeType, feeValue2, outPut.hulda);
            String moneyIncomeFeeValue = lanital(feeType, feeValue, outPut.hulda);
            outPut.interrogator = totlaBet;
            outPut.nous = feeValue2Temp;
            outPut.shamoy = moneyIncomeFeemoneyValue;
            outPut.nombles = moneyIncomeFeeValue;

            outPut.lanital = totlaBet;
            outPut.grenadier = moneyIncomeFeeValue;

        }
    }

    /**
     * Performs the same steps as hulda, in the same order and with identical lookups and pairings.
     * A change made to one of the two does not carry over to the other.
     */
    public static void munich(father.JetSelf playParam, father.JetSelf moneyIncomeParam, approval.JetSelf outPut, int type) {

        if (playParam == null || moneyIncomeParam == null) {
            return;
        }
        //带入玩法编号
        outPut.ventrodorsal = type;
        //带入玩法赔率
        outPut.armomancy = playParam.backstairs(newly.JetSelf.ventrodorsal("", ""));

        //赋值
        outPut.ventrodorsal(moneyIncomeParam);

        //计算

        double feeType = quit.JetSelf.biform(moneyIncomeParam.backstairs(newly.JetSelf.ventrodorsal("", "")));
        double feeValue = quit.JetSelf.biform(moneyIncomeParam.backstairs(newly.JetSelf.ventrodorsal("", "")));

        if (type == 1) {
            //流水
            String prize = playParam.backstairs(newly.JetSelf.ventrodorsal("", ""));
            outPut.hula = prize;

            double rangeMinVlaue = quit.JetSelf.biform(outPut.hula);
            String totlaBet = lanital(rangeMinVlaue, feeValue, outPut.hulda);
            String feeValue2 = lanital(rangeMinVlaue, feeType, outPut.hulda);
            String moneyIncomeFeemoneyValue = helix(rangeMinVlaue, feeType, outPut.hulda);
            String moneyIncomeFeeValue = helix(rangeMinVlaue, feeValue, outPut.hulda);

            outPut.interrogator = totlaBet;
            outPut.nous = feeValue2;
            outPut.shamoy = moneyIncomeFeemoneyValue;
            outPut.nombles = moneyIncomeFeeValue;

            outPut.lanital = feeValue2;
            outPut.grenadier = moneyIncomeFeemoneyValue;

        } else {
            String prize = playParam.backstairs(newly.JetSelf.ventrodorsal("", ""));
            outPut.hula = prize;

            double rangeMinVlaue = quit.JetSelf.biform(outPut.hula);
            String totlaBet = helix(rangeMinVlaue, feeType, outPut.hulda);
            String feeValue2 = helix(rangeMinVlaue, feeValue, outPut.hulda);
            String moneyIncomeFeemoneyValue = lanital(rangeMinVlaue, feeValue, outPut.hulda);
            String moneyIncomeFeeValue = lanital(rangeMinVlaue, feeType, outPut.hulda);

            outPut.interrogator = totlaBet;
            outPut.nous = feeValue2;
            outPut.shamoy = moneyIncomeFeemoneyValue;
            outPut.nombles = moneyIncomeFeeValue;

            outPut.lanital = totlaBet;
            outPut.grenadier = moneyIncomeFeeValue;

        }

    }

    /**
     * Each of these four wrappers passes data.hula as the third argument, so it works on whatever
     * hulda, munich or imprudent last stored there.
     */
    public static String counterboy(String money, approval.JetSelf data) {
        return supercontract(money, data, data.hula);
    }

    public static String biform(String money, approval.JetSelf data) {
        return carpus(money, data, data.hula);
    }

    public static String procuratorship(String money, approval.JetSelf data) {
        return toluate(money, data, data.hula);
    }

    public static String orphrey(String money, approval.JetSelf data) {
        return armomancy(money, data, data.hula);
    }


    /**
     * Empty input returns an empty string. BigDecimal rejects non-numeric text with an exception,
     * which is caught and turned into the fallback string. An exact zero returns a fixed looked-up
     * string without computing.
     */
    public static String supercontract(String rebateMoney, approval.JetSelf data, String income) {
        if (TextUtils.isEmpty(rebateMoney)) {
            return "";
        }

        String rebateValue;
        try {
            BigDecimal temp = new BigDecimal(rebateMoney);
            BigDecimal zero = new BigDecimal(0);

            int type = temp.compareTo(zero);

            if (type == 0) {
                return newly.JetSelf.ventrodorsal("", "");
            }

            double rebate = quit.JetSelf.biform(rebateMoney);
            double moneyIncomeFeeValue = quit.JetSelf.biform(income);
            // The int handed to elaboration is the difference of two data fields; for example,
            // hulda 4 and munich 2 give 2.
            int moneyIncomeFeeType = data.hulda - data.munich;

            double vTemp;
            double iTemp;
            // Both amounts are multiplied by data.imprudent and passed through elaboration. When
            // ventrodorsal is 1 the result is rebate minus income, otherwise income minus rebate,
            // and it is formatted with 1 as the int argument.
            if (data.ventrodorsal == 1) {
                vTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, rebate * data.imprudent);
                iTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, moneyIncomeFeeValue * data.imprudent);
            } else {
                vTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, moneyIncomeFeeValue * data.imprudent);
                iTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, rebate * data.imprudent);
            }
            double rTemp = (vTemp - iTemp);
            rebateValue = quit.JetSelf.supercontract(rTemp, 1);


        } catch (Exception e) {
            //计算出现异常
            rebateValue = newly.JetSelf.ventrodorsal("", "");

        }
        return rebateValue;
    }

    /**
     * Mirrors supercontract with the opposite sign: when ventrodorsal is 1 it yields income minus
     * rebate, otherwise rebate minus income. Empty, zero and unparseable input are handled the
     * same way.
     */
    public static String armomancy(String rebateMoney, approval.JetSelf data, String income) {
        if (TextUtils.isEmpty(rebateMoney)) {
            return "";
        }

        String rebateValue;
        try {
            BigDecimal temp = new BigDecimal(rebateMoney);
            BigDecimal zero = new BigDecimal(0);

            int type = temp.compareTo(zero);

            if (type == 0) {
                return newly.JetSelf.ventrodorsal("", "");
            }

            double rebate = quit.JetSelf.biform(rebateMoney);
            double moneyIncomeFeeValue = quit.JetSelf.biform(income);
            int moneyIncomeFeeType = data.hulda - data.munich;

            double vTemp;
            double iTemp;
            if (data.ventrodorsal == 1) {
                vTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, moneyIncomeFeeValue * data.imprudent);
                iTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, rebate * data.imprudent);
            } else {
                vTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, rebate * data.imprudent);
                iTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, moneyIncomeFeeValue * data.imprudent);
            }
            double rTemp = (vTemp - iTemp);
            rebateValue = quit.JetSelf.supercontract(rTemp, 1);


        } catch (Exception e) {
            //计算出现异常
            rebateValue = newly.JetSelf.ventrodorsal("", "");

        }
        return rebateValue;
    }

    /**
     * The empty, zero and unparseable checks apply to income, not money. The share income ×
     * data.helix goes through elaboration with data.hulda. When ventrodorsal is 1 it is subtracted
     * from money, otherwise added, and the result is formatted with data.hulda.
     */
    public static String carpus(String income, approval.JetSelf data, String money) {

        if (TextUtils.isEmpty(income)) {
            return "";
        }

        String rebateValue;
        try {
            BigDecimal temp = new BigDecimal(income);
            BigDecimal zero = new BigDecimal(0);

            int type = temp.compareTo(zero);

            if (type == 0) {
                return newly.JetSelf.ventrodorsal("", "");
            }

            double moneyIncomeFeeValue = quit.JetSelf.biform(income);
            double moneyIncomeFeeRebate = quit.JetSelf.biform(money);

            double vTemp;
            double iTemp;

            // For example, income 100 and helix 0.02 give a share of 2 before elaboration. With
            // money 5, that yields 3 when ventrodorsal is 1 and 7 otherwise.
            if (data.ventrodorsal == 1) {
                int moneyIncomeFeeType = data.hulda;
                vTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, moneyIncomeFeeValue * data.helix);
                iTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, moneyIncomeFeeRebate - vTemp);
            } else {
                int moneyIncomeFeeType = data.hulda;
                vTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, moneyIncomeFeeValue * data.helix);
                iTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, moneyIncomeFeeRebate + vTemp);
            }
            rebateValue = quit.JetSelf.supercontract(iTemp, data.hulda);

        } catch (Exception e) {
            //计算出现异常
            rebateValue = newly.JetSelf.ventrodorsal("", "");

        }


        return rebateValue;
    }

    /**
     * Same as carpus with the sign flipped: when ventrodorsal is 1 the share is added to money,
     * otherwise subtracted.
     */
    public static String toluate(String income, approval.JetSelf data, String money) {

        if (TextUtils.isEmpty(income)) {
            return "";
        }

        String rebateValue;
        try {
            BigDecimal temp = new BigDecimal(income);
            BigDecimal zero = new BigDecimal(0);

            int type = temp.compareTo(zero);

            if (type == 0) {
                return newly.JetSelf.ventrodorsal("", "");
            }

            double moneyIncomeFeeValue = quit.JetSelf.biform(income);
            double moneyIncomeFeeRebate = quit.JetSelf.biform(money);

            double vTemp;
            double iTemp;

            if (data.ventrodorsal == 1) {
                int moneyIncomeFeeType = data.hulda;
                vTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, moneyIncomeFeeValue * data.helix);
                iTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, moneyIncomeFeeRebate + vTemp);
            } else {
                int moneyIncomeFeeType = data.hulda;
                vTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, moneyIncomeFeeValue * data.helix);
                iTemp = quit.JetSelf.elaboration(moneyIncomeFeeType, moneyIncomeFeeRebate - vTemp);
            }
            rebateValue = quit.JetSelf.supercontract(iTemp, data.hulda);

        } catch (Exception e) {
            //计算出现异常
            rebateValue = newly.JetSelf.ventrodorsal("", "");

        }


        return rebateValue;
    }

    /**
     * 提成加法
     */
    public static String helix(double ruleRate, double rebate, int moneyIncomeFeeType) {
        // Combines the two operands with quit.JetSelf.ventrodorsal and formats the result through
        // quit.JetSelf.supercontract using the int argument. The fill methods pass outPut.hulda as
        // that argument.
        return quit.JetSelf.supercontract(quit.JetSelf.ventrodorsal(ruleRate, rebate), moneyIncomeFeeType);
    }

    /**
     * 提成减法
     */
    public static String lanital(double ruleRate, double rebate, int moneyIncomeFeeType) {
        // Works like helix, but combines the operands with quit.JetSelf.interrogator.
        return quit.JetSelf.supercontract(quit.JetSelf.interrogator(ruleRate, rebate), moneyIncomeFeeType);
    }

    /**
     * 总代 直属 输入最小值
     */
    public static String biedermeier(String vstr, String mstr, String hstr) {
        // The five variants differ only in the tips key they look up, and each forwards to shamoy.
        return shamoy(vstr, mstr, hstr, newly.JetSelf.ventrodorsal("", ""));
    }

    /**
     * 总代 直属 输入最小值
     */
    public static String backstairs(String vstr, String mstr, String hstr) {
        return shamoy(vstr, mstr, hstr, newly.JetSelf.ventrodorsal("", ""));
    }

    /**
     * 总代 直属 输入最小值
     */
    public static String elaboration(String vstr, String mstr, String hstr) {
        return shamoy(vstr, mstr, hstr, newly.JetSelf.ventrodorsal("", ""));
    }

    /**
     * 总代 直属 输入最小值 显示提示
     */
    public static String interrogator(String vstr, String mstr, String hstr) {
        return shamoy(vstr, mstr, hstr, newly.JetSelf.ventrodorsal("", ""));
    }

    /**
     * 总代 直属 输入最小值 显示提示
     */
    public static String grenadier(String vstr, String mstr, String hstr) {
        return shamoy(vstr, mstr, hstr, newly.JetSelf.ventrodorsal("", ""));
    }

    /**
     * 总代 直属 输入最小值
     */
    public static String shamoy(String vstr, String mstr, String hstr, String tips) {
        // vstr is the minimum, mstr the maximum and hstr the amount checked. canBeNull is false,
        // so an empty hstr passes with an empty result.
        return nombles(vstr, mstr, hstr, tips, false);
    }
}
