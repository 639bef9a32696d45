/*
 * Response model for a coin list request: on top of what WorriedUse carries it holds an untyped
 * ext value and a list of Data entries, one per coin.
 */
package distant.historical.defendant.privacy;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

public class CoinListResponse extends WorriedUse {

    public Object ext;
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One coin's settings; only coinType and coinName have getters, and every other value is read
     * as a public field.
     */
    public static class Data {

        public String coinName;//币种名称
        public String coinType;//币种类型
        public String validRegex;//正则表达式
        public boolean deleted;//删除标志
        public String walletSource;//钱包来源
        public int companyId;//所属公司id
        public int id;
        public boolean createDate;
        public boolean createIp;
        public boolean createUser;
        public boolean enableDeposit;//可充值标记
        public boolean enableWithdraw;//可提现标记
        public boolean updateDate;
        public boolean updateIp;
        public boolean updateUser;
        public int versionNo;

        public String getCoinType() {
            return coinType;
        }

        public String getCoinName() {
            return coinName;
        }
    }
}
