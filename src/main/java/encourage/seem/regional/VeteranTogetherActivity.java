/*
 * Presents a window anchored to the bottom with a transparent background, whose content sits in a
 * BottomSheetBehavior sheet that starts expanded and has a half-height peek. onCreate finds views,
 * makes the close control toggle the sheet between expanded and collapsed, locks portrait except
 * on API 26, runs nous, sets up the sheet, pads the content and calls setupGame. onStart then
 * sizes the window from two measured heights. Reaching the hidden sheet state, tapping the touch
 * area and papillon each end the activity.
 */
package encourage.seem.regional;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import cite.EvolutionWinner;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import especially.profession.all.pause.AmPrettyActivity;

import hyh.ph.bn.R;

public class VeteranTogetherActivity extends AmPrettyActivity {

    public String simpleName = getClass().getSimpleName();

    public View touchArea;
    public RelativeLayout contentLayout;
    public ImageView closeImage;
    public ImageView demoImage;
    public View closeLayout;
    /**
     * Null when the layout has no bottom_sheet view; every use below checks for that.
     */
    public BottomSheetBehavior sheetBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout = findViewById(R.id.content_layout);
        closeImage = findViewById(R.id.close_image);
        closeLayout = findViewById(R.id.close_layout);
        demoImage = findViewById(R.id.demo_image_view);



        touchArea = findViewById(R.id.view_id);
        // A tap on this view dismisses the screen through onDismiss.
        touchArea.setOnClickListener(this::onTouchAreaClicked);

        elaboration = false;

        // Any state other than expanded, including dragging or settling, is sent to expanded. The
        // icon set afterwards matches the one the sheet callback sets for that state.
        if (closeLayout != null && closeImage != null) {
            closeImage.setImageResource(R.mipmap.liou_trade_close);
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (sheetBehavior != null) {
                            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                closeImage.setImageResource(R.mipmap.liou_trade_open);
                            } else {
                                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                closeImage.setImageResource(R.mipmap.liou_trade_close);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }

        // API 26 is skipped because that release rejects a fixed orientation on translucent
        // activities.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // nous runs before the sheet is built. The content is then padded at the bottom by the
        // height from grenadier so it clears that area.
        nous();
        setupBottomSheet();
        int bottomNavHeight = cultural.JetSelf.shamoy().grenadier(this);
        if (contentLayout != null) {
            contentLayout.setPadding(0, 0, 0, bottomNavHeight);
        }
        setupGame();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window height is the interrogator value minus the shammy value measured on
        // closeLayout. For example, 2000 and 80 give a 1920-pixel window pinned to the bottom.
        int statusBarHeight = cultural.JetSelf.shamoy().shammy(closeLayout);
        int windowHeight = cultural.JetSelf.shamoy().interrogator(this) - statusBarHeight;
        wonder.JetSelf.munich(getWindow());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, windowHeight);
        getWindow().setGravity(Gravity.BOTTOM);
        // A transparent window background leaves only the sheet's own content visible.
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // The same API 26 exclusion as in onCreate also skips the slide-up window animation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            getWindow().setWindowAnimations(R.style.BottomAnimation);
        }
    }


    public final void setupBottomSheet() {
        NestedScrollView bottomSheet = findViewById(R.id.bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        int screenHeight = cultural.JetSelf.shamoy().interrogator(this);
        // The peek height is half the interrogator value, and the multiplication by 1 leaves it
        // unchanged. Integer division rounds odd values down, so 1921 gives 960.
        int peekHeight = (screenHeight / 2) * 1;
        sheetBehavior.setPeekHeight(peekHeight);
        // The sheet starts fully expanded, so the peek height only applies once the user collapses
        // it.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Reaching the hidden state ends the activity with the bottom-out transition,
                // whether the user dragged the sheet or onDismiss set that state.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish();
                    overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    if (closeImage != null)
                        closeImage.setImageResource(R.mipmap.liou_trade_close);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (closeImage != null)
                        closeImage.setImageResource(R.mipmap.liou_trade_open);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }


    @Override
    public int grenadier() {
        return R.layout.activity_dialog_order_create;
    }

    /**
     * Hiding the sheet already leads to finish through the callback. The delayed finish after 200
     * ms closes the activity even when there is no sheet or the hidden state is never reached.
     */
    public void onDismiss(View view) {
        if (sheetBehavior != null) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }

    private void onTouchAreaClicked(View view) {
        onDismiss(view);
    }

    @Override
    public void telecon() {
    }

    @Override
    public void nous() {
        EvolutionWinner.hematoma(this).teleguide().unlatch(true).mastership(true).peenge();

    }


    public final void setupGame() {
        game.JetSelf.ventrodorsal(this, new game.JetSelf.PrimaryPan() {
            @Override
            public void ventrodorsal(int gameGap) {
            }

            @Override
            public void hula(int arrowGap) {
            }
        });
    }

    @Override
    public void papillon(int position) {
        finish();
    }
}
