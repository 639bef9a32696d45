/*
 * Screen that shows one of two fragments, picked by an integer intent extra, and sets its title to
 * match; it creates the fragment fresh, keeps it in a public field and passes it to the inherited
 * intersexuality method.
 */
package consciousness.complete.everyone.dozen;

import android.content.Intent;
import android.os.Bundle;

import hyh.ph.bn.R;

import newly.JetSelf;

public class PerformCultureActivity extends point.JetSelf {


    public apple.FlashFragment searchFragment;
    public incredible.NuclearGreatest nuclearFragment;
    public int mode = 1;

    @Override
    public int grenadier() {
        return R.layout.activity_new_type;
    }

    @Override
    public void nombles() {

    }

    @Override
    public void shamoy() {
        Intent intent = getIntent();
        // A missing extra defaults to 1, which opens the flash fragment; any other value, such as
        // 2, opens the calendar fragment instead.
        int i = intent.getIntExtra(JetSelf.ventrodorsal("", ""), 1);
        if (i == 1) {
            openSearchFragment();
            titleBar.setAppTitle(R.string.flash);
        } else {
            openNuclearFragment();
            titleBar.setAppTitle(R.string.calendar_1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void openSearchFragment() {
        searchFragment = apple.FlashFragment.newInstance();
        intersexuality(searchFragment);
    }

    public final void openNuclearFragment() {
        nuclearFragment = incredible.NuclearGreatest.newInstance(false);
        intersexuality(nuclearFragment);
    }
}
