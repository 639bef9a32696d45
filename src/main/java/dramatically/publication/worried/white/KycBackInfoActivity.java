/*
 * Runs a three-step flow on three fragments declared in the layout: a list screen, a first info
 * screen and a second info screen. switchFragment hides one and shows another, so each keeps its
 * state. A list result opens the first screen with an Integer card type. An upload submit on the
 * first screen opens the second screen with the file list and a code. Each setup method replaces
 * the title bar's click listener, so the left button always steps back from the screen now
 * showing. onKeyDown gives the hardware back key the same steps. initView must set currentFragment
 * before any switch, because switchFragment hides it.
 */
package dramatically.publication.worried.white;

import android.view.KeyEvent;

import distant.historical.withdraw.piece.BackInfoSecondFragment;

import dramatically.dependent.tired.suppose.BackInfoFirstFragment;
import dramatically.trace.tell.BackInfoListFragment;

import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.ArrayList;

import monitor.BaseFragment;

import watch.portrait.sick.ban.FileInfo;

/**
 * 身份验证主界面
 */
public class KycBackInfoActivity extends formation.TitleBarActivity {

    /**
     * All three are looked up by layout id in ensureFragments, never created in code.
     */
    public BackInfoListFragment    listFragment;
    public BackInfoFirstFragment   firstInfoFragment;
    public BackInfoSecondFragment secondInfoFragment;
    /**
     * Records how the second screen was reached: true from the first screen's right button, false
     * from the upload callback. setupSecondInfoScreen passes it to setUploadBackVisible.
     */
    public boolean                  rightClicked = false;
    /**
     * When true, going back from the second screen, by title bar or hardware key, finishes the
     * activity instead of returning to the first screen.
     */
    public boolean                  finishOnBack = false;

    /**
     * 替换显示Fragment
     *
     * @param next Fragment
     */
    @Override
    public void switchFragment(BaseFragment next) {

        // The manager is fetched lazily, because this may run before anything else has set it.
        if (null == fragmentManager) {
            fragmentManager = getSupportFragmentManager();
        }

        fragmentTransaction = fragmentManager.beginTransaction();

        // Needs a non-null currentFragment. initView sets it to listFragment before the first
        // switch. Hide and show, unlike replace, keep each fragment's view and inputs.
        fragmentTransaction.hide(currentFragment);
        fragmentTransaction.show(next);
        fragmentTransaction.commit();
        // 设置当前 Fragment
        currentFragment = next;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kyc_userinfo_backinfo;
    }

    @Override
    public void initWindow() {

    }

    @Override
    public void applyPayload() {
        // ensureFragments is called here and in initView, so the payload can be handed out
        // whichever of the two runs first.
        ensureFragments();
        listFragment.loadBanks(payload);
        secondInfoFragment.setPresenter(payload);
        firstInfoFragment.setImageUploader(payload);
    }

    @Override
    public void initView() {
        titleBar.setDividerView(false);
        ensureFragments();
        listFragment.setCallback(new highly.BankSlotListener() {
            @Override
            public void onResult(Object object) {
                // A result is acted on only while its own fragment is visible, so a late callback
                // cannot jump the flow.
                if (currentFragment == listFragment) {
                    showFirstInfoScreen(KycBackInfoActivity.this);
                    // The first screen is reset before the new card type is set, so input from an
                    // earlier card type does not carry over.
                    firstInfoFragment.reset();
                    firstInfoFragment.setCardType((Integer)
                                                     object);
                }
            }
        });
        firstInfoFragment.setUploadCallback(new anger.UploadCallback<ArrayList<FileInfo>>() {
            @Override
            public void submit(ArrayList<FileInfo> result, int code) {
                if (currentFragment == firstInfoFragment) {
                    // Cleared before the switch, so setupSecondInfoScreen gets false for an
                    // upload-driven arrival.
                    rightClicked = false;
                    showSecondInfoScreen(KycBackInfoActivity.this);
                    secondInfoFragment.clearInputs();
                    secondInfoFragment.setGroups(result,
                                                   code);
                }
            }
        });
        secondInfoFragment.setListener(new highly.CycleRegion() {
            @Override
            public void ventrodorsal(Object result) {

            }
        });

        // Setting this first makes the instanceof check in setupListScreen true, so no transaction
        // runs, and gives later switches a fragment to hide.
        currentFragment = listFragment;
        setupListScreen();
    }

    /**
     * 确保 fragment 已获取
     */
    public void ensureFragments() {

        // Each lookup runs only while its field is null, so repeated calls are cheap and keep the
        // first instances found.
        if (null == fragmentManager) {
            fragmentManager = getSupportFragmentManager();
        }

        if (null == listFragment) {
            listFragment = (BackInfoListFragment) fragmentManager.findFragmentById(R.id.userBackListFragment);
        }

        if (null == firstInfoFragment) {
            firstInfoFragment = (BackInfoFirstFragment) fragmentManager.findFragmentById(R.id.userBackInfoFragment1);
        }

        if (null == secondInfoFragment) {
            secondInfoFragment = (BackInfoSecondFragment) fragmentManager.findFragmentById(R.id.userBackInfoFragment2);
        }
    }

    /**
     * 显示第二页面信息填写backInfo的页面
     *
     */
    public final void setupSecondInfoScreen() {

        // Reads rightClicked before switching, so the control matches how this screen was reached.
        secondInfoFragment.setUploadBackVisible(rightClicked);
        switchFragment(secondInfoFragment);
        secondInfoFragment.updateSubmitState();

        // The second screen has no right button. The first screen's listener is replaced here, so
        // its skip action cannot fire.
        titleBar.setRightButton(false);
        titleBar.setBtnClickListener(new department.OnBtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                if (id == R.id.title_left_btn) {

                    // Without finishOnBack, left returns to the first screen and clears this
                    // screen's inputs so a later visit starts empty.
                    if (finishOnBack) {
                        finish();
                    } else {

                        showFirstInfoScreen(KycBackInfoActivity.this);
                        if (null != firstInfoFragment) {
                            secondInfoFragment.clearInputs();
                        }
                    }
                }
            }
        });

    }

    /**
     * 显示第一页面信息填写backInfo的页面
     *
     */
    public final void setupFirstInfoScreen() {

        switchFragment(firstInfoFragment);
        firstInfoFragment.updateSubmitButton();

        // On the first screen the right button acts as a skip straight to the second screen,
        // recorded through rightClicked.
        titleBar.setRightButton(true);
        titleBar.rightButton.setTextColorValue(getResources().getColor(R.color.color_nav_font_p), getResources().getColor(R.color.color_nav_font_p));

        titleBar.setBtnClickListener(new department.OnBtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                if (id == R.id.title_left_btn) {

                    // Going back to the list also resets the first screen, so choosing another
                    // card type starts it fresh.
                    showListScreen(KycBackInfoActivity.this);
                    if (null != firstInfoFragment) {
                        firstInfoFragment.reset();
                    }

                } else if (id == R.id.title_right_btn) {

                    rightClicked = true;
                    showSecondInfoScreen(KycBackInfoActivity.this);
                    secondInfoFragment.clearInputs();
                }
            }
        });
    }

    /**
     * 显示列表页面
     *
     */
    public final void setupListScreen() {

        // Skips the transaction when the list is already current, for example on the first call
        // from initView.
        if (!(currentFragment instanceof BackInfoListFragment)) {

            switchFragment(listFragment);
        }

        titleBar.setAppTitle(R.string.kyc_userinfo_backinfo_apptitle1);
        // On the list screen the left button just closes the activity; there is no earlier step.
        titleBar.setBtnClickListener(new department.OnBtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                if (id == R.id.title_left_btn) {
                    finish();
                }
            }
        });
    }

    /**
     * 返回事件处理
     *
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

        // Follows the screen order: second to first, or finish with finishOnBack; first to list;
        // anything else finishes. Returning true consumes the key, so the default back handling
        // does not also run. Unlike the title bar buttons, this path calls no reset or
        // clearInputs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != currentFragment && currentFragment instanceof BackInfoSecondFragment) {
                if (finishOnBack) {
                    finish();
                } else {
                    setupFirstInfoScreen();
                }
            } else if (null != currentFragment && currentFragment instanceof BackInfoFirstFragment) {
                setupListScreen();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * These static helpers let the anonymous listeners switch screens through
     * KycBackInfoActivity.this.
     */
    public static void showSecondInfoScreen(KycBackInfoActivity activity) {
        activity.setupSecondInfoScreen();
    }

    public static void showListScreen(KycBackInfoActivity activity) {
        activity.setupListScreen();
    }

    public static void showFirstInfoScreen(KycBackInfoActivity activity) {
        activity.setupFirstInfoScreen();
    }

}
