/*
 * Holds a response body that carries a nested data record with product, risk level, score and a
 * tested flag, plus an untyped ext value.
 */
package encourage.narrow.great.perspective;

import diversity.talent.assistant.local.WorriedUse;

public class EatBlack extends WorriedUse {

    /**
     * data : {"product":"","riskLevel":"","score":0,"tested":false,"appid":"","customerNo":""}
     * ext : {}
     */

    public DataBean data;
    /**
     * ext is kept as a plain Object, so callers must cast it themselves.
     */
    public Object ext;

    public DataBean getData() {
        return data;
    }

    /**
     * Several getters are aliases of the same field: getLevel returns riskLevel, getProductIds
     * returns product, hasResult, isDone and isSuccess all return tested, and getResult and
     * getContent both return score.
     */
    public static class DataBean {
        /**
         * product :
         * riskLevel :
         * score : 0
         * tested : false
         * appid :
         * customerNo :
         */

        public String product;
        public String riskLevel;
        public int score;
        public boolean tested;
        public String appid;
        public String customerNo;

        public String getRiskLevel() {
            return riskLevel;
        }

        public boolean isTested() {
            return tested;
        }

        public int getScore() {
            return score;
        }

        public String getProduct() {
            return product;
        }

        public String getLevel() {
            return riskLevel;
        }

        public String getProductIds() {
            return product;
        }

        public boolean hasResult() {
            return tested;
        }

        public boolean isDone() {
            return tested;
        }

        public int getResult() {
            return score;
        }

        public boolean isSuccess() {
            return tested;
        }

        public int getContent() {
            return score;
        }
    }
}
