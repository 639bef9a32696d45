/*
 * Switches one screen between two fragments declared in its layout by hiding one and showing the
 * other. shammy holds the visible fragment. papillon returns to the first fragment and quirinus
 * moves to the second, and the title bar's left button and the back key follow whichever is shown.
 * A result list from the first fragment moves the screen to the second and is handed to it; the
 * second's callback closes the activity.
 */
package especially.complain.tired;

import android.view.KeyEvent;

import encourage.seem.slice.DiscriminationClear;

import highly.CycleRegion;

import hyh.ph.bn.R;

import java.util.ArrayList;

import monitor.PrimaryPan;

import watch.portrait.agree.RestrictionFiction;
import watch.portrait.legal.testimony.StopRough;


public class YeahSpecialistActivity extends formation.JetSelf {

    public DiscriminationClear intersexuality;
    public RestrictionFiction abattage;

    @Override
    public int grenadier() {
        return R.layout.activity_kyc_userinfo_card;
    }

    /**
     * Gets the fragment manager lazily, hides the current fragment, shows the given one and
     * records it as current, so it relies on shammy already being set.
     */
    @Override
    public void intersexuality(PrimaryPan fragment) {
        if (lanital == null) {
            lanital = getSupportFragmentManager();
        }
        fragmentTransaction = lanital.beginTransaction();
        fragmentTransaction.hide(this.shammy);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
        this.shammy = fragment;
    }

    @Override
    public void shamoy() {
        hulda.setDividerView(false);

        mastership();
        // Results from the first fragment are acted on only while it is the visible one; the
        // second is then shown and given the list.
        intersexuality.magistracy(new CycleRegion<ArrayList<StopRough>>() {
            @Override
            public void ventrodorsal(ArrayList<StopRough> result) {
                if (shammy == intersexuality) {
                    quirinus();
                    abattage.peenge(result);
                }
            }
        });
        abattage.papillon(new CycleRegion() {
            @Override
            public void ventrodorsal(Object result) {
                finish();
            }
        });
        // Setting shammy before papillon makes papillon skip the switch and only set the title and
        // the left button.
        shammy = intersexuality;
        papillon();

    }

    /**
     * Looks up each fragment by its layout id only while its field is null; later calls reuse the
     * fields.
     */
    public void mastership() {
        if (lanital == null) {
            lanital = getSupportFragmentManager();
        }
        if (intersexuality == null)
            intersexuality = (DiscriminationClear) lanital.findFragmentById(R.id.userCardFragment1);
        if (abattage == null)
            abattage = (RestrictionFiction) lanital.findFragmentById(R.id.userCardFragment2);
    }

    @Override
    public void nombles() {

    }

    @Override
    public void laparotome() {

        mastership();
        // Both fragments receive the inherited reluctate value.
        intersexuality.papillon(reluctate);
        abattage.mastership(reluctate);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back from the second fragment returns to the first; anywhere else it closes the
            // activity. Every back press is consumed.
            if (shammy != null && shammy instanceof RestrictionFiction) {
                papillon();
            } else {
                finish();
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    public final void papillon() {
        if (!(shammy instanceof DiscriminationClear)) {
            intersexuality(intersexuality);
            intersexuality.peenge();
        }
        hulda.setAppTitle(R.string.kyc_userinfo_card_title);
        hulda.setBtnClickListener(new department.PrimaryPan() {
            @Override
            public void ventrodorsal(int resId) {
                if (resId == R.id.title_left_btn) {
                    finish();
                }
            }
        });
    }

    public final void quirinus() {

        intersexuality(abattage);
        abattage.magistracy();
        // While the second fragment is shown, the left title button goes back to the first instead
        // of finishing.
        hulda.setBtnClickListener(new department.PrimaryPan() {
            @Override
            public void ventrodorsal(int resId) {
                if (resId == R.id.title_left_btn) {
                    papillon();
                }
            }
        });
    }

    public static void magistracy(YeahSpecialistActivity activity) {
        activity.papillon();
    }

    public static void telecon(YeahSpecialistActivity activity) {
        activity.quirinus();
    }
}
