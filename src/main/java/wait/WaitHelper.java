/*
 * Runs a guarded verification round. verify() either settles a status in ChairHand.laparotome()
 * from cached state, or posts one request through ClassicJacket and sets the status from the
 * parsed WalkCommercial reply. Each status it settles is written to the munich field and passed to
 * boom.JetSelf.ventrodorsal().munich. The requesting flag stops verify() from sending another
 * request while one is pending, and every exit of the request callback clears it.
 */
package wait;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;

import diversity.therefore.grocery.WalkCommercial;

import highly.ByMexican;
import highly.ChairHand;
import highly.ClassicJacket;

import java.util.HashMap;

public class WaitHelper extends fishing.JetSelf {

    /**
     * True from just before the request is sent until the success or failure callback finishes;
     * while it is true, verify() does nothing.
     */
    public boolean requesting = false;
    public WalkCommercial response;
    public Gson gson = new Gson();

    public WaitHelper(Activity activity) {
        super();
        // The inherited hulda field holds the activity, which is later passed as the first
        // argument to backstairs.
        this.hulda = activity;
    }

    public void verify(boolean isRelogin) {
        if (composition.JetSelf.munich() && !requesting) {
            // Status 0 is set and reported without a request when hulda() returns 0.
            if (ChairHand.laparotome().hulda() == 0) {
                ChairHand.laparotome().munich = 0;
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("",""), 0);
                return;
            }

            spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("",""), newly.JetSelf.ventrodorsal("","")+ ChairHand.laparotome().backstairs);
            // When both cached flags are already true, status 3 is reported again without a
            // network call.
            if (ChairHand.laparotome().hulda && ChairHand.laparotome().helix){
                ChairHand.laparotome().munich = 3;
                ChairHand.laparotome().hula = true;
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("",""), 3);
                return;
            }

            String url = newly.JetSelf.ventrodorsal("","");

            HashMap<String, String> args = new HashMap<>();

            // Set before sending, so a second verify() made during the request returns at once.
            requesting = true;

            args.put(newly.JetSelf.ventrodorsal("",""), ChairHand.laparotome().backstairs);
            new ClassicJacket(newly.JetSelf.ventrodorsal("","")).backstairs(hulda, url, args, new ByMexican() {
                @Override
                public void ventrodorsal(Object result) {
                    try {
                        spiritual.JetSelf.ventrodorsal(newly.JetSelf.ventrodorsal("","") + result.toString());
                        storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("","")+result.toString(),false,true);
                        // Malformed JSON throws and lands in the catch, which still clears
                        // requesting; a null result skips straight to clearing it.
                        response = gson.fromJson(result.toString(), WalkCommercial.class);
                        if (response != null) {
                            String rspCode = response.ventrodorsal();
                            WalkCommercial.DataBean data = response.hula();
                            if (!TextUtils.isEmpty(rspCode) && rspCode.equals(newly.JetSelf.ventrodorsal("",""))) {
                                if (data != null) {
                                    ChairHand.laparotome().hulda = data.ventrodorsal();
                                    ChairHand.laparotome().helix = data.hula();
                                    ChairHand.laparotome().imprudent = data.munich();
                                    ChairHand.laparotome().hula = true;
                                    // Statuses follow the two flags in order: for example, hulda
                                    // true and helix false gives 2, and both true gives 3.
                                    if (!ChairHand.laparotome().hulda) {
                                        ChairHand.laparotome().munich = 1;
                                        boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("",""), 1);
                                    } else if (!ChairHand.laparotome().helix) {
                                        ChairHand.laparotome().munich = 2;
                                        boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("",""), 2);
                                    } else {
                                        ChairHand.laparotome().munich = 3;
                                        boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("",""), 3);
                                        // Only on status 3, when imprudent(key, false) returns
                                        // false, does roughly.JetSelf.hulda().hula() run, after
                                        // which unlatch records true.
                                        if (!ChairHand.laparotome().imprudent(newly.JetSelf.ventrodorsal("",""),false)) {
                                            roughly.JetSelf.hulda().hula();

                                            ChairHand.laparotome().unlatch(newly.JetSelf.ventrodorsal("",""), true);
                                        }
                                    }
                                }
                            } else if(data!=null){
                                spiritual.JetSelf.ventrodorsal(newly.JetSelf.ventrodorsal("",""));
                            }
                        }

                        requesting = false;
                    } catch (Exception e) {
                        requesting = false;
                    }
                }

                @Override
                public void hula(String code, String str) {
                    spiritual.JetSelf.ventrodorsal(newly.JetSelf.ventrodorsal("","") + str);
                    // The failure path clears requesting too, so a later verify() can send a new
                    // request.
                    requesting = false;
                }
            });
        }
    }
}
