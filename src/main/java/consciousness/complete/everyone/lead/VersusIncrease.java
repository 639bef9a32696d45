/*
 * Plain data model extending WorriedUse: a Data block with custNo, markedWords, a list of Rule
 * entries and a list of FixedValueDeposit entries, plus an untyped ext object.
 */
package consciousness.complete.everyone.lead;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

public class VersusIncrease  extends WorriedUse{

    public Data data;
    public Object ext;

    public static class Data {

        public String markedWords;
        public int custNo;
        public List<Rule> ruleList;
        public List<FixedValueDeposit> fixedValueDepositList;

        public static class Rule {

            /**
             * Bounds and amount are held as strings, so any numeric comparison must parse them
             * first.
             */
            public String ltBounds;
            public String gtBounds;
            public String amount;
            public String activeStatus;
        }

        public static class FixedValueDeposit {

            public String fixedAmount;
            public String defaultValue;
            public String grantAmount;
        }
    }
}
