package ancient;

import android.app.Activity;
import android.content.Context;

import highly.ByMexican;
import highly.ChairHand;
import highly.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import watch.delivery.service.worried.ModestCoffee;

/**
 * 各页面的接口请求：参数作 JSON 体，经 cancer.ApiClient → highly.ClassicJacket → highly.ProcessWise 发往当前接口地址，
 * 带上当前会话（tutee 凭登录令牌取来，fluvioglacial 丢掉）。应答的状态码对上时，回调拿到应答原文（RAW）、其中的数据对象（DATA）、数据文本（TEXT）或数据列表（LIST），
 * 否则拿到状态码与信息。本包里的明名类（WalletPresenter、WithdrawPresenter……）是它的其他名字。
 */
public class JetSelf extends cancer.ApiClient {

    public static final int RAW = 0;
    public static final int DATA = 1;
    public static final int TEXT = 2;
    public static final int LIST = 3;

    public static boolean shamoy = false;

    // 当前会话：tutee 从服务器取来，之后的请求都带上它
    public static String session = "";

    public Context hulda;

    public JetSelf(Context context) {
        this.hulda = context;
    }

    public static String doings() {
        return session;
    }

    // 丢掉当前会话，下一次 tutee 重新取
    public static void fluvioglacial() {
        session = "";
    }

    // 把各值作参数发出去，应答按 form 交给回调（回调可为空）
    public void send(final int form, final ByMexican callback, Object... values) {
        HashMap<String, String> params = new HashMap<>();
        for (Object value : values) {
            params.put(newly.JetSelf.ventrodorsal("", ""), String.valueOf(value));
        }
        request(newly.JetSelf.ventrodorsal("", ""), false, hulda, newly.JetSelf.ventrodorsal("", ""),
                new JSONObject(params).toString(), new HashMap<>(), new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                Object result = data;
                try {
                    if (form == DATA) {
                        result = new JSONObject(data.toString()).optJSONObject(newly.JetSelf.ventrodorsal("", ""));
                    } else if (form == TEXT) {
                        result = new JSONObject(data.toString()).optString(newly.JetSelf.ventrodorsal("", ""));
                    } else if (form == LIST) {
                        result = new JSONObject(data.toString()).optJSONArray(newly.JetSelf.ventrodorsal("", ""));
                    }
                } catch (Exception e) {
                    onFailure(newly.JetSelf.ventrodorsal("", ""), e.toString());
                    return;
                }
                if (callback != null) {
                    callback.ventrodorsal(result);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (callback != null) {
                    callback.hula(code, message);
                }
            }
        });
    }

    // 凭登录的用户与令牌取会话：记下会话，成功给数据里的整数，失败给状态码（非数字时为 -1）与信息
    public void tutee(final science.JetSelf callback) {
        send(DATA, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                JSONObject data = result == null ? new JSONObject() : (JSONObject) result;
                session = data.optString(newly.JetSelf.ventrodorsal("", ""));
                callback.hula(data.optInt(newly.JetSelf.ventrodorsal("", "")));
            }

            @Override
            public void hula(String code, String message) {
                int number = -1;
                try {
                    number = Integer.parseInt(code);
                } catch (NumberFormatException ignored) {
                }
                callback.ventrodorsal(number, message);
            }
        }, ChairHand.laparotome().backstairs, ChairHand.laparotome().shamoy);
    }

    public void abattage(Context context, int id, ByMexican callback) {
        send(DATA, callback, id);
    }

    /** The account's deposit totals (the grade page reads them). */
    public void ancestral(ByMexican callback) {
        send(RAW, callback);
    }

    public void armure(ByMexican callback) {
        send(RAW, callback);
    }

    public void arnica(int type, ByMexican callback) {
        send(RAW, callback, type);
    }

    public void arsonite(Context context, ByMexican callback) {
        send(RAW, callback);
    }

    public void biedermeier(String name, String cityCode, String code, String typeCode, String areaCode,
                            String addressCode, int kind, ArrayList<?> groups, ByMexican callback) {
        send(RAW, callback, name, cityCode, code, typeCode, areaCode, addressCode, kind, groups);
    }

    public void chromatophore(ByMexican callback) {
        send(RAW, callback);
    }

    public void deviation(Context context, int page, String start, String end, ByMexican callback) {
        send(LIST, callback, page, start, end);
    }

    public void dhurra(ByMexican callback) {
        send(RAW, callback);
    }

    public void elaboration(String code, String loginName, String loginAddress, ArrayList<?> items, ByMexican callback) {
        send(RAW, callback, code, loginName, loginAddress, items);
    }

    // 只上报一个事件号，不等应答
    // 价格预警：删除一条（交易所与 id）、按页取列表
    public void laparotome(String exchange, String id, ByMexican callback) {
        send(RAW, callback, exchange, id);
    }

    public void turves(int page, int size, ByMexican callback) {
        send(RAW, callback, page, size);
    }

    public void enthrallment(int event) {
        send(RAW, null, event);
    }

    public void grenadier(int type, String first, String second, int size, ByMexican callback) {
        send(RAW, callback, type, first, second, size);
    }

    public void inarch(String level, ByMexican callback) {
        send(RAW, callback, level);
    }

    public void inauthentic(Activity activity, ByMexican callback) {
        send(DATA, callback);
    }

    public void inebriate(Context context, int page, ByMexican callback) {
        send(DATA, callback, page);
    }

    public void intersexuality(Context context, int id, ByMexican callback) {
        send(DATA, callback, id);
    }

    public void loun(String name, String idNumber, String email, ByMexican callback) {
        send(RAW, callback, name, idNumber, email);
    }

    public void metallike(int page, String filterName, String filterValue, String kind, String start, String end,
                          ByMexican callback) {
        send(RAW, callback, page, filterName, filterValue, kind, start, end);
    }

    public void orfe(Context context, int amount, int count, ByMexican callback) {
        send(RAW, callback, amount, count);
    }

    public void papillon(Context context, String start, String end, int page, ByMexican callback) {
        send(LIST, callback, start, end, page);
    }

    public void parkinsonism(Context context, int type, String content, String text, ByMexican callback) {
        send(RAW, callback, type, content, text);
    }

    public void polar(int id, ByMexican callback) {
        send(RAW, callback, id);
    }

    public void quirkily(Context context, int page, ByMexican callback) {
        send(LIST, callback, page);
    }

    public void reluctate(Context context, int id, ByMexican callback) {
        send(DATA, callback, id);
    }

    public void remuda(int catalog, ByMexican callback) {
        send(RAW, callback, catalog);
    }

    public void schvartza(ByMexican callback) {
        send(RAW, callback);
    }

    public void stare(Activity activity, ByMexican callback) {
        send(TEXT, callback);
    }

    public void supercontract(Context context, int id, ByMexican callback) {
        send(DATA, callback, id);
    }

    public void superfetate(Context context, ByMexican callback) {
        send(RAW, callback);
    }

    public void tomogram(ModestCoffee.WalletType type, Object page, String url, int amount, String extra,
                         ByMexican callback) {
        send(RAW, callback, type, page, url, amount, extra);
    }

    public void tungstous(ByMexican callback) {
        send(RAW, callback);
    }

    public void turkistan(ModestCoffee.WalletType type, ByMexican callback) {
        send(RAW, callback, type);
    }

    public void unlatch(String level, ByMexican callback) {
        send(RAW, callback, level);
    }

    /**
     * 上报数据：键值逐个放进来，整体交给 Gson 转成 JSON。
     */
    public static class DownMayor {
        public HashMap<String, Object> hulda = new HashMap<>();

        public static DownMayor munich() {
            return new DownMayor();
        }

        public void ventrodorsal(String key, Object value) {
            hulda.put(key, value);
        }

        public HashMap<String, Object> hula() {
            return hulda;
        }
    }
}
