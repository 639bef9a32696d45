/*
 * Hosts a two-tab screen: a title bar whose left tab shows a profile.JetSelf child fragment and
 * whose right tab shows a NuclearGreatest, swapped inside one content container. helix() binds the
 * views, sizes the status-bar spacer, then reads a start position and two modes from the arguments
 * and wires the tab listeners before selecting the start tab. Both tabs go through laparotome,
 * which adds the chosen fragment under the tag in carpus, hides the one held in biform and shows
 * the new one. biform and the two cached fragments are the state that keeps a single child
 * visible.
 */
package production;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import especially.profession.gun.WelfareWorker;

import hyh.ph.bn.R;

import incredible.NuclearGreatest;

public class JetSelf extends monitor.PrimaryPan {


    public WelfareWorker nous;
    public RelativeLayout shamoy;
    public String interrogator = newly.JetSelf.ventrodorsal("","");

    public View nombles;

    public profile.JetSelf biedermeier;
    public NuclearGreatest elaboration;
    /**
     * current showing fragment
     */
    public monitor.PrimaryPan biform = null;

    /**
     * fragment tag for finding it in fm
     */
    public String carpus = newly.JetSelf.ventrodorsal("","");


    // start tab and modes read from the fragment arguments
    public int orphrey = 0;
    public int armomancy = 0;
    public int procuratorship = 0;

    /**
     * Arguments start as an empty Bundle, so each getInt in inebriate returns 0 unless a caller
     * adds values, and start position 0 selects the left tab.
     */
    public static JetSelf newInstance() {
        JetSelf fragment = new JetSelf();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_news;
    }

    @Override
    public void helix() {
        // The helix field is the root view searched here, distinct from this method.
        nous = helix.findViewById(R.id.main_tab_title_bar);
        shamoy = helix.findViewById(R.id.title_bar_new);
        nombles = helix.findViewById(R.id.statu_view_height);
        // superego needs nombles and inebriate needs nous, so both run only after these lookups.
        superego();
        inebriate();
    }

    @Override
    public void nous() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public final void inebriate() {

        // Bundle.getInt yields 0 for a missing key, so absent arguments give start position 0 and
        // both modes 0.
        orphrey = getArguments().getInt(newly.JetSelf.ventrodorsal("",""));
        armomancy = getArguments().getInt(newly.JetSelf.ventrodorsal("",""));
        procuratorship = getArguments().getInt(newly.JetSelf.ventrodorsal("",""));
        nous.setLeftButtonVisible(false);
        nous.setLeftResource("");
        // The value sahaptan returns is discarded by this listener.
        nous.setBtnClickListener(new department.PrimaryPan() {
            @Override
            public void ventrodorsal(int viewId) {
                if (viewId == R.id.title_left_btn) {
                    JetSelf.this.sahaptan();
                }
            }
        });
        nous.setDividerView(false);
        nous.setTabLeftResource(R.string.main_menu_item_new);
        nous.setTabRightResource(R.string.home_trade_news_calendar);
        nous.hula(View.VISIBLE);
        nous.munich(View.GONE);
        nous.helix.setMiddleResource(0);

        nous.helix.setBtnClickListener(new department.OnBtnClickListener() {
            @Override
            public void onBtnClick(int viewId) {
                if (viewId == R.id.rl_main_top_left_tab) {
                    JetSelf.this.nous.setLeftButtonVisible(false);
                    wonder.JetSelf.hulda(JetSelf.this.getActivity());
                    // With right mode 1 the left fragment is shown via telecon(0, 1), which leaves
                    // an existing fragment's mode unchanged; otherwise the stored left and right
                    // modes are passed on.
                    if(JetSelf.this.armomancy==1){
                        JetSelf.this.telecon(0, 1);
                    }else{
                        JetSelf.this.telecon(JetSelf.this.procuratorship, JetSelf.this.armomancy);
                    }
                } else if (viewId == R.id.rl_main_top_right_tab) {
                    JetSelf.this.nous.setLeftButtonVisible(false);
                    JetSelf.this.peenge();
                }
            }
        });

        nous.setVisibility(View.VISIBLE);
        // Selecting the start tab comes last, once the listeners are in place.
        papillon(orphrey);
    }

    /**
     * Positions 0, 1 and 6 only change the tab selection; 2 to 5 deselect the left tab and show
     * the left fragment directly, with 3 passing left mode 1, 5 forcing a refresh, and 2 or 4
     * passing mode 0. Any other value does nothing.
     */
    public void papillon(int position) {
        if (position == 0) {
            nous.helix.selectLeft(true);
        } else if (position == 1) {
            nous.helix.selectRight();
        } else if (position == 6) {
            nous.helix.selectMiddle();
        } else if (position == 2 || position == 3 || position == 4 || position == 5) {
            nous.setLeftButtonVisible(false);
            nous.helix.selectLeft(false);
            if (position == 4) {
                telecon(0, 0);
            } else if (position == 3) {
                telecon(1, 0);
            } else if (position == 5) {
                magistracy(0, 0, true);
            } else {
                telecon(0, 0);
            }
        }
    }


    public void telecon(int leftMode, int rightMode) {
        magistracy(leftMode, rightMode, false);
    }


    /**
     * Reuses the fragment found under the tag, else the cached field, and creates one only when
     * both are null.
     */
    public final void magistracy(int leftMode, int rightMode, boolean shouldRefresh) {
        // carpus must be set before laparotome runs, because the fragment is added under this tag.
        carpus = newly.JetSelf.ventrodorsal("","");
        biedermeier = fragmentManager.findFragmentByTag(carpus) instanceof profile.JetSelf ? (profile.JetSelf) fragmentManager.findFragmentByTag(carpus) : biedermeier;
        if (biedermeier == null) {
            // A new fragment gets leftMode and shouldRefresh through its arguments, while an
            // existing one gets them through the method calls below.
            biedermeier = profile.JetSelf.superego();
            Bundle args = biedermeier.getArguments();
            args.putInt(newly.JetSelf.ventrodorsal("",""), leftMode);
            args.putBoolean(newly.JetSelf.ventrodorsal("",""), shouldRefresh);
            biedermeier.setArguments(args);
        } else {
            if (shouldRefresh) {
                biedermeier.laparotome();
            } else {
                // For example, rightMode 1 with leftMode 0 skips telecon so the fragment keeps its
                // current mode, whereas leftMode 2 is still applied.
                if (rightMode == 1) {
                    if (leftMode != 0) {
                        biedermeier.telecon(leftMode);
                    }
                } else {
                    biedermeier.telecon(leftMode);
                }
            }
        }
        laparotome(biedermeier);
    }

    public void laparotome(monitor.PrimaryPan fragment) {
        // Falls back to the child fragment manager when none is set.
        if(fragmentManager==null){
            fragmentManager = getChildFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();

        // The add runs only when the tag does not already map to this fragment and it is not yet
        // added, so an added fragment is not added twice.
        if (fragmentManager.findFragmentByTag(carpus) != fragment) {
            if (!fragment.isAdded()) {
                try {
                    fragmentTransaction.add(R.id.contentFragment, fragment, carpus);
                } catch (IllegalStateException e) {
                    // the add is skipped when the transaction is refused
                }
            }
        }
        // The previous fragment is hidden before the new one is shown; when both are the same
        // fragment, the later show leaves it visible.
        if (biform != null) {
            fragmentTransaction.hide(biform);
        }
        fragmentTransaction.show(fragment);
        // Commits even after the state has been saved, accepting that this change can be lost if
        // the state is restored.
        fragmentTransaction.commitAllowingStateLoss();

        if (biform != null) {
            biform.setUserVisibleHint(false);

        }
        fragment.setUserVisibleHint(true);
        // biform must track the shown fragment, because the next switch hides it and sahaptan
        // compares against it.
        biform = fragment;
    }

    public void peenge() {
        carpus = newly.JetSelf.ventrodorsal("","");
        // Same reuse order as magistracy: tag lookup, then cached field, then a new instance.
        elaboration = fragmentManager.findFragmentByTag(carpus) instanceof NuclearGreatest ? (NuclearGreatest) fragmentManager.findFragmentByTag(carpus) : elaboration;
        if (elaboration == null) {
            elaboration = NuclearGreatest.deviation(false);
        }
        laparotome(elaboration);
    }

    public boolean sahaptan() {
        // The right-tab fragment answers only while it is the one shown; in every other case the
        // result is true.
        if (biform == elaboration && elaboration != null) {
            return elaboration.oligarchic();
        } else {
            return true;
        }
    }

    public final void superego(){
        ViewGroup.LayoutParams layoutParams = nombles.getLayoutParams();
        // The spacer takes the height computed by cultural.JetSelf.shamoy().shammy for this view.
        layoutParams.height = cultural.JetSelf.shamoy().shammy(nombles);
        nombles.setLayoutParams(layoutParams);
    }

}
