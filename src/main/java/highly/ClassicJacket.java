/*
 * Walks a list of fallback base addresses for one kind of request. The kind string picks which
 * address list, saved index and saved address to read from the shared SilentGate.abattage()
 * object. Each request method joins the current address and a sub-path, then hands the result to a
 * ProcessWise.interrogator(context) call. On failure it logs, advances the cursor with hulda() and
 * calls itself again until the retry budget is spent. On success biform() writes the working
 * address and index back into SilentGate and passes the index to ChairHand.laparotome().hematoma,
 * so later instances of the same kind start there.
 */
package highly;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance holds the cursor for a single kind, and the request callbacks read and write its
 * public fields. Two request chains running on one instance therefore move the same index and the
 * same switch count.
 */
public class ClassicJacket {

    // 日志标签
    public String ventrodorsal;
    // 类型
    public String hula;
    // 当前地址下标
    public int munich;
    // 当前地址
    public String hulda;
    // 已切换次数
    public int imprudent;
    // 地址总数
    public int helix;
    /**
     * When true, the last kind branch in helix, hulda, biform and elaboration skips the
     * interrogator/counterboy set even if ChairHand.laparotome().hulda() returns 2, and always
     * uses the backstairs/toluate set.
     */
    public boolean lanital;

    public ClassicJacket(String kind) {
        // The log tag comes from newly.JetSelf.ventrodorsal, and every other field gets a blank or
        // zero default that helix(kind) then overwrites when the kind matches a branch.
        this.ventrodorsal = newly.JetSelf.ventrodorsal("", "");
        this.hula = "";
        this.munich = 0;
        this.hulda = "";
        this.imprudent = 0;
        this.helix = 0;
        this.lanital = false;
        // Loads address, index and count for the kind. If the kind matches no branch, these keep
        // their blank and zero defaults, and helix stays 0, so no retries happen. A null kind
        // throws at kind.equals.
        helix(kind);
    }

    public ClassicJacket(String kind, boolean flag) {
        this.ventrodorsal = newly.JetSelf.ventrodorsal("", "");
        this.hula = "";
        this.munich = 0;
        this.hulda = "";
        this.imprudent = 0;
        this.helix = 0;
        // The flag must be assigned before helix(kind) runs, because helix reads it in its last
        // branch to choose between the two address sets.
        this.lanital = flag;
        helix(kind);
    }

    /**
     * 设置类型（重置游标）
     */
    public void helix(String kind) {
        this.hula = kind;
        // Each branch compares the kind with a string returned by newly.JetSelf.ventrodorsal and
        // takes three values from SilentGate.abattage(): the saved address, the saved index and
        // the length of that kind's address list. The first matching branch wins, so branch order
        // decides which values load.
        if (kind.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().lanital;
            this.munich = SilentGate.abattage().reluctate;
            // helix is the list length, so valid indexes run from 0 to helix-1. With a list of 4,
            // indexes 0 to 3 are used, and up to 3 retries can follow the first attempt.
            this.helix = SilentGate.abattage().quirinus.length();
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().carpus;
            this.munich = SilentGate.abattage().superego;
            this.helix = SilentGate.abattage().oligarchic.length();
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().biform;
            this.munich = SilentGate.abattage().sahaptan;
            this.helix = SilentGate.abattage().deviation.length();
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().nous;
            this.munich = SilentGate.abattage().supercontract;
            this.helix = SilentGate.abattage().mastership.length();
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().grenadier;
            this.munich = SilentGate.abattage().armomancy;
            this.helix = SilentGate.abattage().laparotome.length();
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().shammy;
            this.munich = SilentGate.abattage().procuratorship;
            this.helix = SilentGate.abattage().telecon.length();
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().shamoy;
            this.munich = SilentGate.abattage().intersexuality;
            this.helix = SilentGate.abattage().superfetate.length();
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().nombles;
            this.munich = SilentGate.abattage().abattage;
            this.helix = SilentGate.abattage().quirkily.length();
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().helix;
            this.munich = SilentGate.abattage().orphrey;
            this.helix = SilentGate.abattage().peenge.length();
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            // The last kind has two address sets. A value of 2 from ChairHand.laparotome().hulda()
            // with the flag off selects the interrogator set, and every other case selects the
            // backstairs set. hulda, biform and elaboration evaluate this same test each time they
            // run.
            if (ChairHand.laparotome().hulda() == 2 && !lanital) {
                this.hulda = SilentGate.abattage().interrogator;
                this.munich = SilentGate.abattage().counterboy;
                this.helix = SilentGate.abattage().papillon.length();
            } else {
                this.hulda = SilentGate.abattage().backstairs;
                this.munich = SilentGate.abattage().toluate;
                this.helix = SilentGate.abattage().magistracy.length();
            }
        }
    }

    /**
     * 是否有下一个
     */
    public boolean imprudent() {
        // Checks the same budget the request retries use. With helix 3, this returns true and
        // advances while imprudent is 0 or 1, then returns false from 2 on. With helix 0 or 1 it
        // never advances.
        if (this.imprudent < this.helix - 1) {
            this.hulda();
            return true;
        }
        return false;
    }

    /**
     * 当前接口
     */
    public String munich() {
        // This is the base address that the request methods join with the sub-path; it only
        // changes through hulda(), elaboration() or helix(kind).
        return this.hulda;
    }

    /**
     * 游标推进
     */
    public final void hulda() {
        // The index and the switch count move together, but only the index wraps. The count keeps
        // growing until elaboration() sets it back to zero.
        this.munich += 1;
        this.imprudent += 1;
        // Wraps past the end back to the first address: with helix 3 and munich 2, munich becomes
        // 3 and is reset to 0. With helix 0, the index is always reset to 0. The negative check
        // also resets an index that was loaded below zero from SilentGate.
        if (this.munich < 0 || this.munich >= this.helix) {
            this.munich = 0;
        }
        // Looks up the address at the new index through a SilentGate.abattage() accessor chosen by
        // kind. These accessors take the index as an argument, whereas helix(kind) reads a stored
        // address field.
        if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().elaboration(munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().nous(munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().biform(munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().carpus(munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().biedermeier(munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().orphrey(munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().shamoy(munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().armomancy(munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().nombles(munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            if (ChairHand.laparotome().hulda() == 2 && !lanital) {
                this.hulda = SilentGate.abattage().procuratorship(munich);
            } else {
                this.hulda = SilentGate.abattage().toluate(munich);
            }
        }
    }

    /**
     * 保存游标
     */
    public void biform() {
        // Copies the working address and index into the SilentGate fields that helix(kind) and
        // elaboration() read for this kind, then passes the index under a key string to
        // ChairHand.laparotome().hematoma. The request methods here call this only after a
        // success.
        if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            SilentGate.abattage().lanital = this.hulda;
            SilentGate.abattage().reluctate = munich;
            ChairHand.laparotome().hematoma(newly.JetSelf.ventrodorsal("", ""), munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            SilentGate.abattage().carpus = this.hulda;
            SilentGate.abattage().superego = munich;
            ChairHand.laparotome().hematoma(newly.JetSelf.ventrodorsal("", ""), munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            SilentGate.abattage().biform = this.hulda;
            SilentGate.abattage().sahaptan = munich;
            ChairHand.laparotome().hematoma(newly.JetSelf.ventrodorsal("", ""), munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            SilentGate.abattage().nous = this.hulda;
            SilentGate.abattage().supercontract = munich;
            ChairHand.laparotome().hematoma(newly.JetSelf.ventrodorsal("", ""), munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            SilentGate.abattage().grenadier = this.hulda;
            SilentGate.abattage().armomancy = munich;
            ChairHand.laparotome().hematoma(newly.JetSelf.ventrodorsal("", ""), munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            SilentGate.abattage().shammy = this.hulda;
            SilentGate.abattage().procuratorship = munich;
            ChairHand.laparotome().hematoma(newly.JetSelf.ventrodorsal("", ""), munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            SilentGate.abattage().shamoy = this.hulda;
            SilentGate.abattage().intersexuality = munich;
            ChairHand.laparotome().hematoma(newly.JetSelf.ventrodorsal("", ""), munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            SilentGate.abattage().nombles = this.hulda;
            SilentGate.abattage().abattage = munich;
            ChairHand.laparotome().hematoma(newly.JetSelf.ventrodorsal("", ""), munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            SilentGate.abattage().helix = this.hulda;
            SilentGate.abattage().orphrey = munich;
            ChairHand.laparotome().hematoma(newly.JetSelf.ventrodorsal("", ""), munich);
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            // Repeats the ChairHand.laparotome().hulda() and flag test from helix, so the saved
            // values go into the set matching the outcome of that test at this moment.
            if (ChairHand.laparotome().hulda() == 2 && !lanital) {
                SilentGate.abattage().interrogator = this.hulda;
                SilentGate.abattage().counterboy = munich;
                ChairHand.laparotome().hematoma(newly.JetSelf.ventrodorsal("", ""), munich);
            } else {
                SilentGate.abattage().backstairs = this.hulda;
                SilentGate.abattage().toluate = munich;
                ChairHand.laparotome().hematoma(newly.JetSelf.ventrodorsal("", ""), munich);
            }
        }
    }

    /**
     * 重置游标
     */
    public void elaboration() {
        // Zeroes the switch count, so the next request gets the full retry budget again, then
        // reloads address and index from the values last saved in SilentGate. helix is not
        // recomputed here, so the count from construction or the last helix(kind) call stays in
        // force. A kind with no branch here keeps its current address and index.
        this.imprudent = 0;
        if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().lanital;
            this.munich = SilentGate.abattage().reluctate;
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().nous;
            this.munich = SilentGate.abattage().supercontract;
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().grenadier;
            this.munich = SilentGate.abattage().armomancy;
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().shammy;
            this.munich = SilentGate.abattage().procuratorship;
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().shamoy;
            this.munich = SilentGate.abattage().intersexuality;
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().nombles;
            this.munich = SilentGate.abattage().abattage;
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            this.hulda = SilentGate.abattage().helix;
            this.munich = SilentGate.abattage().orphrey;
        } else if (this.hula.equals(newly.JetSelf.ventrodorsal("", ""))) {
            if (ChairHand.laparotome().hulda() == 2 && !lanital){
                this.hulda = SilentGate.abattage().interrogator;
                this.munich = SilentGate.abattage().counterboy;
            }else {
                this.hulda = SilentGate.abattage().backstairs;
                this.munich = SilentGate.abattage().toluate;
            }
        }
    }

    //MARK:请求
    // 请求失败时切换到下一个地址重试，直到地址用尽

    public void nous(Context context, String sKey, String sub, HashMap<String, String> dic, final ByMexican callback) {
        // The URL is built from the cursor as it stands when the attempt starts, so a retry made
        // after hulda() goes to the next address. With helix 3, a fresh count and a start at index
        // 1, attempts go to indexes 1, 2 and 0 before the error reaches callback.
        String url = this.hulda + sub;
        // ProcessWise.interrogator(context) is fetched again for every attempt with the same
        // context and arguments; only the base address differs between tries.
        ProcessWise.interrogator(context).biform(sKey, url, dic, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                // Success saves this address as the starting point for later instances of the kind
                // before the caller is notified.
                ClassicJacket.this.biform();
                if (callback != null) {
                    callback.ventrodorsal(result);
                }
            }

            @Override
            public void hula(String code, String message) {
                // Logs the sub-path, error code, message and the index that just failed, under the
                // instance's log tag.
                spiritual.LogUtil.log(ClassicJacket.this.ventrodorsal, sub + newly.JetSelf.ventrodorsal("", "") + code + newly.JetSelf.ventrodorsal("", "") + message +newly.JetSelf.ventrodorsal("", "") +ClassicJacket.this.munich );
                // Retries while imprudent is below helix-1. The budget is shared by every call on
                // this instance, so once one chain has used it up, the next call's first failure
                // goes straight to callback unless elaboration() ran in between.
                if (ClassicJacket.this.imprudent < ClassicJacket.this.helix - 1) {
                    ClassicJacket.this.hulda();
                    // Calls itself with the same arguments instead of looping, so the caller's
                    // callback sees only the final success or the last error, never the failures
                    // in between.
                    ClassicJacket.this.nous(context, sKey, sub, dic, callback);
                } else {
                    // A null callback is allowed; the chain then still moves the cursor and, on
                    // success, updates SilentGate.
                    if (callback != null) {
                        callback.hula(code, message);
                    }
                }
            }
        });
    }

    /**
     * 单图片
     */
    public void lanital(Context context, String sub, HashMap<String, String> dic, File file, final ByMexican callback) {
        String url = this.hulda + sub;
        // Follows the same retry chain as nous but sends one File with the dic fields through
        // ProcessWise's nous call. The same file object is passed again on each retry.
        ProcessWise.interrogator(context).nous(url, dic, file, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                ClassicJacket.this.biform();
                if (callback != null) {
                    callback.ventrodorsal(result);
                }
            }

            @Override
            public void hula(String code, String message) {
                spiritual.LogUtil.log(ClassicJacket.this.ventrodorsal, sub + newly.JetSelf.ventrodorsal("", "") + code + newly.JetSelf.ventrodorsal("", "") + message +newly.JetSelf.ventrodorsal("", "") +ClassicJacket.this.munich );
                if (ClassicJacket.this.imprudent < ClassicJacket.this.helix - 1) {
                    ClassicJacket.this.hulda();
                    ClassicJacket.this.lanital(context, sub, dic, file, callback);
                } else {
                    if (callback != null) {
                        callback.hula(code, message);
                    }
                }
            }
        });
    }

    public void interrogator(Context context, String sub, String vKey, String version, final ByMexican callback) {
        String url = this.hulda + sub;
        // vKey and version are passed unchanged to every attempt through ProcessWise's elaboration
        // call.
        ProcessWise.interrogator(context).elaboration(url, vKey, version, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                ClassicJacket.this.biform();
                if (callback != null) {
                    callback.ventrodorsal(result);
                }
            }

            @Override
            public void hula(String code, String message) {
                spiritual.LogUtil.log(ClassicJacket.this.ventrodorsal, sub + newly.JetSelf.ventrodorsal("", "") + code + newly.JetSelf.ventrodorsal("", "") + message +newly.JetSelf.ventrodorsal("", "") +ClassicJacket.this.munich );
                if (ClassicJacket.this.imprudent < ClassicJacket.this.helix - 1) {
                    ClassicJacket.this.hulda();
                    ClassicJacket.this.interrogator(context, sub, vKey, version, callback);
                } else {
                    if (callback != null) {
                        callback.hula(code, message);
                    }
                }
            }
        });
    }

    public void shamoy(Context context, String sub, HashMap<String, String> dic, final ByMexican callback) {
        String url = this.hulda + sub;
        // Sends dic to the current address through ProcessWise's carpus call, with the shared
        // retry budget and the success save that nous uses.
        ProcessWise.interrogator(context).carpus(url, dic, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                ClassicJacket.this.biform();
                if (callback != null) {
                    callback.ventrodorsal(result);
                }
            }

            @Override
            public void hula(String code, String message) {
                spiritual.LogUtil.log(ClassicJacket.this.ventrodorsal, sub + newly.JetSelf.ventrodorsal("", "") + code + newly.JetSelf.ventrodorsal("", "") + message +newly.JetSelf.ventrodorsal("", "") +ClassicJacket.this.munich );
                if (ClassicJacket.this.imprudent < ClassicJacket.this.helix - 1) {
                    ClassicJacket.this.hulda();
                    ClassicJacket.this.shamoy(context, sub, dic, callback);
                } else {
                    if (callback != null) {
                        callback.hula(code, message);
                    }
                }
            }
        });
    }

    public void nombles(Context context, String sub, JSONObject json, final ByMexican callback) {
        String url = this.hulda + sub;
        // The body here is a JSONObject instead of a map, and it goes through ProcessWise's
        // orphrey call. The retry and save steps match nous.
        ProcessWise.interrogator(context).orphrey(url, json, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                ClassicJacket.this.biform();
                if (callback != null) {
                    callback.ventrodorsal(result);
                }
            }

            @Override
            public void hula(String code, String message) {
                spiritual.LogUtil.log(ClassicJacket.this.ventrodorsal, sub + newly.JetSelf.ventrodorsal("", "") + code + newly.JetSelf.ventrodorsal("", "") + message +newly.JetSelf.ventrodorsal("", "") +ClassicJacket.this.munich );
                if (ClassicJacket.this.imprudent < ClassicJacket.this.helix - 1) {
                    ClassicJacket.this.hulda();
                    ClassicJacket.this.nombles(context, sub, json, callback);
                } else {
                    if (callback != null) {
                        callback.hula(code, message);
                    }
                }
            }
        });
    }

    /**
     * 文件
     */
    public void grenadier(Context context, String sub, HashMap<String, String> dic, List<File> list, final ByMexican callback) {
        String url = this.hulda + sub;
        // The file list is passed whole to ProcessWise's shamoy call on every attempt, so a
        // failure at one address resends the full list to the next.
        ProcessWise.interrogator(context).shamoy(url, dic, list, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                ClassicJacket.this.biform();
                if (callback != null) {
                    callback.ventrodorsal(result);
                }
            }

            @Override
            public void hula(String code, String message) {
                spiritual.LogUtil.log(ClassicJacket.this.ventrodorsal, sub + newly.JetSelf.ventrodorsal("", "") + code + newly.JetSelf.ventrodorsal("", "") + message +newly.JetSelf.ventrodorsal("", "") +ClassicJacket.this.munich );
                if (ClassicJacket.this.imprudent < ClassicJacket.this.helix - 1) {
                    ClassicJacket.this.hulda();
                    ClassicJacket.this.grenadier(context, sub, dic, list, callback);
                } else {
                    if (callback != null) {
                        callback.hula(code, message);
                    }
                }
            }
        });
    }

    public void biedermeier(Context context, String sub, String sKey, HashMap<String, String> dic, String extra, final ByMexican callback) {
        String url = this.hulda + sub;
        ProcessWise.interrogator(context).armomancy(url, sKey, dic, extra, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                ClassicJacket.this.biform();
                if (callback != null) {
                    callback.ventrodorsal(result);
                }
            }

            @Override
            public void hula(String code, String message) {
                // This failure log leaves out the error code and records only the sub-path,
                // message and index. The code still reaches callback on the final failure.
                spiritual.LogUtil.log(ClassicJacket.this.ventrodorsal, sub + newly.JetSelf.ventrodorsal("", "") + message +newly.JetSelf.ventrodorsal("", "") +ClassicJacket.this.munich );
                if (ClassicJacket.this.imprudent < ClassicJacket.this.helix - 1) {
                    ClassicJacket.this.hulda();
                    ClassicJacket.this.biedermeier(context, sub, sKey, dic, extra, callback);
                } else {
                    if (callback != null) {
                        callback.hula(code, message);
                    }
                }
            }
        });
    }

    public void carpus(Context context, String identity, String sub, String details, final ByMexican callback) {
        String url = this.hulda + sub;
        // identity comes before the URL in ProcessWise's toluate call, and details follows it.
        ProcessWise.interrogator(context).toluate(identity, url, details, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                ClassicJacket.this.biform();
                if (callback != null) {
                    callback.ventrodorsal(result);
                }
            }

            @Override
            public void hula(String code, String message) {
                spiritual.LogUtil.log(ClassicJacket.this.ventrodorsal, sub + newly.JetSelf.ventrodorsal("", "") + code + newly.JetSelf.ventrodorsal("", "") + message +newly.JetSelf.ventrodorsal("", "") +ClassicJacket.this.munich );
                if (ClassicJacket.this.imprudent < ClassicJacket.this.helix - 1) {
                    ClassicJacket.this.hulda();
                    ClassicJacket.this.carpus(context, identity, sub, details, callback);
                } else {
                    if (callback != null) {
                        callback.hula(code, message);
                    }
                }
            }
        });
    }

    public void shammy(Context context, String sub, HashMap<String, String> dic, String str, final ByMexican callback) {
        String url = this.hulda + sub;
        // Forwards dic and str with the composed URL to ProcessWise's nombles call. On each
        // failure the next address is tried until the budget runs out.
        ProcessWise.interrogator(context).nombles(url, dic, str, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                ClassicJacket.this.biform();
                if (callback != null) {
                    callback.ventrodorsal(result);
                }
            }

            @Override
            public void hula(String code, String message) {
                spiritual.LogUtil.log(ClassicJacket.this.ventrodorsal, sub + newly.JetSelf.ventrodorsal("", "") + code + newly.JetSelf.ventrodorsal("", "") + message +newly.JetSelf.ventrodorsal("", "") +ClassicJacket.this.munich );
                if (ClassicJacket.this.imprudent < ClassicJacket.this.helix - 1) {
                    ClassicJacket.this.hulda();
                    ClassicJacket.this.shammy(context, sub, dic, str, callback);
                } else {
                    if (callback != null) {
                        callback.hula(code, message);
                    }
                }
            }
        });
    }

    public void hula(Context context, String key, String body, String sub, String extra, final ByMexican callback) {
        String url = this.hulda + sub;
        // key and body go ahead of the URL in ProcessWise's grenadier call, and extra follows it.
        ProcessWise.interrogator(context).grenadier(key, body, url, extra, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                ClassicJacket.this.biform();
                if (callback != null) {
                    callback.ventrodorsal(result);
                }
            }

            @Override
            public void hula(String code, String message) {
                spiritual.LogUtil.log(ClassicJacket.this.ventrodorsal, sub + newly.JetSelf.ventrodorsal("", "") + code + newly.JetSelf.ventrodorsal("", "") + message +newly.JetSelf.ventrodorsal("", "") +ClassicJacket.this.munich );
                if (ClassicJacket.this.imprudent < ClassicJacket.this.helix - 1) {
                    ClassicJacket.this.hulda();
                    ClassicJacket.this.hula(context, key, body, sub, extra, callback);
                } else {
                    if (callback != null) {
                        callback.hula(code, message);
                    }
                }
            }
        });
    }

    public void backstairs(Context context, String sub, HashMap<String, String> dic, final ByMexican callback) {
        String url = this.hulda + sub;
        // Sends a map-only request through ProcessWise's biedermeier call, with the same retry and
        // save steps as the other request methods.
        ProcessWise.interrogator(context).biedermeier(url, dic, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                ClassicJacket.this.biform();
                if (callback != null) {
                    callback.ventrodorsal(result);
                }
            }

            @Override
            public void hula(String code, String message) {
                spiritual.LogUtil.log(ClassicJacket.this.ventrodorsal, sub + newly.JetSelf.ventrodorsal("", "") + code + newly.JetSelf.ventrodorsal("", "") + message +newly.JetSelf.ventrodorsal("", "") +ClassicJacket.this.munich );
                if (ClassicJacket.this.imprudent < ClassicJacket.this.helix - 1) {
                    ClassicJacket.this.hulda();
                    ClassicJacket.this.backstairs(context, sub, dic, callback);
                } else {
                    if (callback != null) {
                        callback.hula(code, message);
                    }
                }
            }
        });
    }

    /**
     * Moves the given jacket to its next address and raises its switch count without checking the
     * retry budget. A null jacket throws NullPointerException.
     */
    public static void ventrodorsal(ClassicJacket jacket) {
        jacket.hulda();
    }
}
