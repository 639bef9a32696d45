/*
 * Holds a first-deposit bonus response: a countdown, a title, a weekend flag and a list of bonus
 * tiers. DataBean.findBonus maps a deposit amount to a bonus by scanning the tiers in list order
 * and returning the bonusVal of the first tier whose range takes the amount. Comparisons go
 * through DecimalCompare with a scale argument of 2.
 */
package consciousness.mention.pc;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

import quit.DecimalCompare;

public class FirstDepositBonusResponse extends WorriedUse {

    public DataBean data;
    public Object ext;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int countDownSeconds;
        public String title;
        public boolean weekend;
        public List<FirstDepositBonusListBean> firstDepositBonusList;

        // The same fields under the names the account status bar (NothingWeekly) reads.
        public int hula() { return getCountDownSeconds(); }
        public List<FirstDepositBonusListBean> munich() { return getFirstDepositBonusList(); }

        public int getCountDownSeconds() {
            return countDownSeconds;
        }

        public String getTitle() {
            return title;
        }

        public List<FirstDepositBonusListBean> getFirstDepositBonusList() {
            return firstDepositBonusList;
        }

        /**
         * Returns 0 when no tier matches. A tier matches when the amount equals minPrice, lies
         * between minPrice and maxPrice, or exceeds minPrice when maxPrice is 0. For tiers 100–500
         * and 500–0, an amount of 500 fails the first tier and equals the second tier's minPrice,
         * so the second tier's bonus is returned; 800 matches only the second tier, through its 0
         * maxPrice.
         */
        public int findBonus(double amounts){
            int bonus = 0;
            for (FirstDepositBonusListBean listBean : firstDepositBonusList){
                if(DecimalCompare.isEqual(amounts,listBean.getMinPrice(),2)){
                    bonus = listBean.getBonusVal();
                    // The first match wins, so tier order in the list decides overlapping ranges.
                    break;
                }
                if(DecimalCompare.isGreater(amounts,listBean.getMinPrice(),2) && DecimalCompare.isLess(amounts,listBean.getMaxPrice(),2)){
                    bonus = listBean.getBonusVal();
                    break;
                }
                // A maxPrice of 0 leaves the tier with no upper bound.
                if(listBean.getMaxPrice()==0 && DecimalCompare.isGreater(amounts,listBean.getMinPrice(),2)){
                    bonus = listBean.getBonusVal();
                    break;
                }
            }
            return bonus;
        }

        public static class FirstDepositBonusListBean {

            public int id;
            public String pno;
            public int minPrice;
            public int maxPrice;
            public int bonusVal;

            public int getMinPrice() {
                return minPrice;
            }

            public int getMaxPrice() {
                return maxPrice;
            }

            public int getBonusVal() {
                return bonusVal;
            }
        }
    }
}
