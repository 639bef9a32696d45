/*
 * Shows an account grade screen: a banner carousel of level cards, a seek view of progress toward
 * the next level, and a list below that changes with the selected card. nombles works out the
 * user's level into inanition and a request key into lappish, and creates the adapters and record
 * lists. superfetate fetches grade data. Its callback fills a record list through deviation and
 * builds the cards in quirkily, which selects card 0 through tomogram. tomogram reuses a filled
 * record list or loads one through quirinus. The deviation flag and the telecon spinner are shared
 * by the request methods, and responses expect nombles to have already created the lists and split
 * tomogram.
 */
package diversity.highway.assume;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cite.EvolutionWinner;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import distant.historical.threat.urban.MotionObjective;

import dramatically.adjustment.depending.MapTraditional;

import especially.profession.gun.WelfareWorker;

import highly.ByMexican;
import highly.ChairHand;
import highly.ResistPrivate;
import highly.SilentGate;

import hyh.ph.bn.R;

import org.json.JSONArray;
import org.json.JSONObject;

import suffer.PrimaryPan;

import whether.post.unknown.proposal.GrandfatherExcept;

public class SeriesScriptActivity extends formation.JetSelf {
    /**
     * Title bar; shamoy sets its text, icons and a click callback that tells the left and right
     * buttons apart by view id.
     */
    public WelfareWorker papillon;
    /**
     * oligarchic sets this view's height to a value computed for it by cultural.JetSelf.
     */
    public View mastership;
    /**
     * Carousel of level cards. Its adapter is replaced on every quirkily call, and selecting a
     * page runs tomogram.
     */
    public Banner intersexuality;
    /**
     * Seek view that receives the response in quirkily. Its isOverLimit decides both the button
     * text and what the grade button does, and it is visible only while the selected card is the
     * user's own level.
     */
    public MotionObjective abattage;
    /**
     * List under the carousel: a 4-column grid for the level-1 card, a linear list for levels 2 to
     * 4.
     */
    public RecyclerView inebriate;
    public View peenge;
    public View laparotome;
    /**
     * Error layout, shown when a request fails. Its button id net_error_btn triggers a retry in
     * onViewClicked.
     */
    public MapTraditional magistracy;
    /**
     * Loading spinner, shown while any of the three requests runs and hidden in every callback.
     */
    public View telecon;
    public TextView fluvioglacial;
    /**
     * Heading text, set per selected card in tomogram.
     */
    public GrandfatherExcept sahaptan;
    /**
     * Subtitle text under the heading. It is hidden for the level-1 card and clickable in part for
     * the level-4 card.
     */
    public GrandfatherExcept superego;

    /**
     * Current level, 1 to 4, set in nombles. It stays 0 when the stored info matches no branch. It
     * decides which cards quirkily builds and which texts they show.
     */
    public int inanition = 0;
    /**
     * Adapter for the level-1 grid, created in nombles with the current level.
     */
    public round.GradeAdapter superfetate;
    /**
     * Adapter for the level 2 to 4 list. Its data is the record list in polar.
     */
    public observer.GradeAdapter quirkily;
    /**
     * Record list for the level-2 card, cleared and refilled by deviation.
     */
    public demonstration.RecordList oligarchic;
    /**
     * Record list for the level-3 card, cleared and refilled by deviation.
     */
    public demonstration.RecordList comparatively;
    /**
     * Record list for the level-4 card. deviation appends a title item to it after refilling.
     */
    public demonstration.RecordList enthrallment;
    /**
     * Level cards for the carousel, rebuilt from scratch in each quirkily call.
     */
    public demonstration.RecordList quirinus;
    /**
     * Points at whichever of the three record lists belongs to the selected card, or null for
     * level 1.
     */
    public demonstration.RecordList polar;
    /**
     * Busy flag read by all three request methods. Only enthrallment sets it true, so while that
     * request runs the other two return without calling the server.
     */
    public boolean deviation = false;
    /**
     * Key sent with the grade request and matched in deviation to pick a record list. It is empty
     * for level 1.
     */
    public String lappish = "";
    /**
     * Parts of a string split in nombles. Index 0 goes to the seek view, and indexes 1 and 2 go
     * into the level-3 and level-4 card texts.
     */
    public String[] tomogram;
    /**
     * Value read from the second sub-object in quirkily and used in level-1 and level-2 texts and
     * the level-2 subtitle.
     */
    public String whiny;

    /**
     * Value read from the third sub-object in quirkily and shown in the level-3 subtitle.
     */
    public String needlestone;
    /**
     * Tip dialog, built once in comparatively and reused on later calls.
     */
    public late.JetSelf mink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int grenadier() {
        // Layout inflated by the base class for this screen.
        return R.layout.activity_account_grade2;
    }

    @Override
    public void nous() {
        // Calls peenge on the object that EvolutionWinner.hematoma returns for this activity.
        EvolutionWinner.hematoma(this).peenge();
    }

    @Override
    public void laparotome() {
        // Starts the grade request with the key currently in lappish.
        superfetate(lappish);
    }

    @Override
    public void orphrey() {
        // Subscribes to Bundle events under a key from newly.JetSelf and hands the subscription to
        // lanital, as the second subscription below does.
        String id = newly.JetSelf.ventrodorsal("", "");
        lanital(boom.JetSelf.ventrodorsal().hulda(id,
                Bundle.class).biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.SpinWell<Bundle>() {
                            @Override
                            public void ventrodorsal(Bundle bundle) throws Exception {
                                // Retry automatically while the error layout is shown
                                if(magistracy!=null&&magistracy.getVisibility() == View.VISIBLE){
                                    // Passes the view magistracy.hula to onClick, which routes by
                                    // view id. It reaches the retry branch only if that view's id
                                    // is net_error_btn.
                                    onClick(magistracy.hula);
                                }
                            }
                        }));
        // On each grade-update event the grade data is requested again with the current lappish.
        // Any exception is printed inside the callback instead of leaving it.
        String gradeUpdate = newly.JetSelf.ventrodorsal("", "");
        lanital(boom.JetSelf.ventrodorsal().hulda(gradeUpdate,
                father.JetSelf.class).biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.SpinWell<father.JetSelf>() {
                            @Override
                            public void ventrodorsal(father.JetSelf gradeUpdateEvent) {
                                try {
                                    magistracy(SeriesScriptActivity.this, lappish);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
    }

    @Override
    public void shamoy() {
        // Binds the views used by every later method. This has to finish before any request
        // callback touches them.
        papillon = (WelfareWorker) findViewById(R.id.title_bar);
        mastership = findViewById(R.id.statu_view_height);
        intersexuality = (Banner) findViewById(R.id.home_banner);
        abattage = (MotionObjective) findViewById(R.id.account_grade_seek);
        inebriate = (RecyclerView) findViewById(R.id.list_view);
        fluvioglacial = (TextView) findViewById(R.id.tv_account_grade_btn);
        // The grade button is routed through onClick into onViewClicked, which branches on the
        // view id.
        fluvioglacial.setOnClickListener(this);
        papillon.setAppTitle(PrimaryPan.imprudent(R.string.account_level));
        papillon.imprudent.setTextColor(getResources().getColor(R.color.color_e));
        papillon.setLeftColorValue(0,0);
        papillon.setLeftResource(R.mipmap.a_nav_back_white,0);
        papillon.setRightResource(R.mipmap.ul_grade_tips,0);
        papillon.setBtnClickListener(new department.PrimaryPan() {
            @Override
            public void ventrodorsal(int viewFlag) {
                // Left button closes the screen. The right button opens a detail dialog built from
                // key and value pairs.
                if (viewFlag == R.id.title_left_btn) {
                    finish();
                } else if (viewFlag == R.id.title_right_btn) {
                    father.JetSelf gradeLevelDialog = new father.JetSelf();
                    // The level text joins a string from newly.JetSelf with an int read by optInt
                    // from ResistPrivate's stored object.
                    String currentLevel =newly.JetSelf.ventrodorsal("", "") +ResistPrivate.procuratorship().hulda.optInt
                            (newly.JetSelf.ventrodorsal("", ""));
                    gradeLevelDialog.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                    gradeLevelDialog.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string.grade_action_title));
                    gradeLevelDialog.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                    gradeLevelDialog.elaboration(newly.JetSelf.ventrodorsal("", ""), "");
                    gradeLevelDialog.elaboration(newly.JetSelf.ventrodorsal("", ""), currentLevel);
                    gradeLevelDialog.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                    // highly.JetSelf.electrothermics shows the assembled dialog data over this
                    // activity.
                    highly.JetSelf.electrothermics(SeriesScriptActivity.this, gradeLevelDialog);
                }
            }
        });
        peenge = findViewById(R.id.refresh_root);
        laparotome = findViewById(R.id.animLayout);
        magistracy = (MapTraditional) findViewById(R.id.error_layout);
        telecon = findViewById(R.id.loading_progress);
        sahaptan = (GrandfatherExcept) findViewById(R.id.grade_title_view1);
        superego = (GrandfatherExcept) findViewById(R.id.grade_title_view2);
        magistracy.setClickListener(this);
        // The animation layout stays visible until the first grade response or failure hides it.
        laparotome.setVisibility(View.VISIBLE);
        // Sizes the mastership view, then wires the carousel.
        oligarchic();
        inanition();
    }

    public final void oligarchic() {
        ViewGroup.LayoutParams layoutParams = mastership.getLayoutParams();
        // The existing LayoutParams are edited in place. setLayoutParams must follow for the new
        // height to take effect.
        layoutParams.height = cultural.JetSelf.shamoy().shammy(mastership);
        mastership.setLayoutParams(layoutParams);
    }

    public final void inanition() {
        intersexuality.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a card refreshes the headings, seek view visibility and list for that
                // card through tomogram.
                telecon(SeriesScriptActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the carousel's gallery effect with the arguments 7, 9 and 1.00f.
        intersexuality.setBannerGalleryEffect(7, 9, 1.00f);
    }

    public void onViewClicked(View view) {
        // Every click is dropped, before its id is examined, while way.JetSelf.hulda() returns
        // true.
        if (way.JetSelf.hulda()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_account_grade_btn:
                // At level 4 the grade button always calls highly.JetSelf.orans with 0 and ignores
                // the seek view.
                if(inanition>=4){
                    highly.JetSelf.orans(shamoy,0);
                    return;
                }
                // Over the limit, the button sends the upgrade request in enthrallment. Otherwise
                // orans receives the seek view's viewType.
                if (abattage.isOverLimit) {
                    enthrallment();
                } else {
                    highly.JetSelf.orans(shamoy, abattage.viewType);
                }
                break;
            case R.id.net_error_btn:
                // Retry swaps the error layout for the animation layout, then calls
                // reluctate.tutee. Failure brings the error layout back with SilentGate's text,
                // and success requests the grade data again.
                laparotome.setVisibility(View.VISIBLE);
                magistracy.setVisibility(View.GONE);
                reluctate.tutee(new science.JetSelf() {
                    @Override
                    public void ventrodorsal(int code, String msg) {
                        laparotome.setVisibility(View.GONE);
                        magistracy.setTextValue2(SilentGate.abattage().backstairs);
                        magistracy.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void hula(int status) {
                        magistracy(SeriesScriptActivity.this, lappish);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    @Override
    public void nombles() {
        // The current grade level (1-4) is derived from the stored account info
        String ticket = "" + highway.JetSelf.aerie().hula.backstairs(newly.JetSelf.ventrodorsal("", ""));
        // Branches are tested from the highest level down, so a ticket that also matches a lower
        // group still gets the first level that matches.
        if (ticket.contains(newly.JetSelf.ventrodorsal("", "")) || ticket.contains(newly.JetSelf.ventrodorsal("", "")) || ticket.contains(newly.JetSelf.ventrodorsal("", ""))) {
            // Level 4 sets its own button text. onViewClicked later bypasses the seek view for
            // this level.
            inanition = 4;
            fluvioglacial.setText(PrimaryPan.imprudent(R.string.grade_update_now_deposit2));
            lappish =newly.JetSelf.ventrodorsal("", "");
        } else if (ticket.contains(newly.JetSelf.ventrodorsal("", "")) || ticket.contains(newly.JetSelf.ventrodorsal("", ""))) {
            inanition = 3;
            fluvioglacial.setText(PrimaryPan.imprudent(R.string.grade_update_now_deposit));
            lappish =newly.JetSelf.ventrodorsal("", "");
        } else if (ticket.contains(newly.JetSelf.ventrodorsal("", "")) || ticket.contains(newly.JetSelf.ventrodorsal("", ""))) {
            // The third group splits on ChairHand.laparotome().helix. When it is true the level is
            // 2 with a request key. When it is false the level is 1 with an empty key, so
            // deviation matches no list for it.
            if (ChairHand.laparotome().helix) {
                inanition = 2;
                fluvioglacial.setText(PrimaryPan.imprudent(R.string.grade_update_now_deposit));
                lappish =newly.JetSelf.ventrodorsal("", "");
            } else {
                inanition = 1;
                fluvioglacial.setText(PrimaryPan.imprudent(R.string.grade_activite_now));
                lappish = "";
            }
        }
        // Later code reads indexes 0, 1 and 2, so the split is expected to yield at least three
        // parts.
        tomogram = ResistPrivate.procuratorship().munich().split(newly.JetSelf.ventrodorsal("", ""));
        // Both adapters are created after the level is known, because they receive inanition when
        // constructed.
        superfetate = new round.GradeAdapter(this, inebriate, inanition);
        quirkily = new observer.GradeAdapter(this, inebriate, inanition, inanition);
        // The three record lists are created once here. Later responses clear and refill them
        // instead of replacing them.
        oligarchic = new demonstration.RecordList();
        comparatively = new demonstration.RecordList();
        enthrallment = new demonstration.RecordList();
    }

    public final void superfetate(String s) {
        // Returns without a request while enthrallment's request holds the busy flag.
        if (deviation) {
            return;
        }
        telecon.setVisibility(View.VISIBLE);
        // Sends the grade request for key s. The response string is parsed as JSON, and the
        // callbacks clear the busy flag.
        reluctate.inarch(s, new ByMexican() {
            @Override
            public void ventrodorsal(Object gradeApiResult) {
                deviation = false;
                try {
                    JSONObject jsonObject = new JSONObject(gradeApiResult.toString());
                    if (!jsonObject.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                        // Descends into a nested object. When the first key is null, jsonObject
                        // stays the whole response and quirkily receives that instead.
                        jsonObject = jsonObject.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
                        if (!jsonObject.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                            // A list array in the response refills the record list whose key
                            // equals s.
                            papillon(SeriesScriptActivity.this, s, jsonObject.getJSONArray(newly.JetSelf.ventrodorsal("", "")));
                        }
                    }
                    // Hides the animation, error and spinner views before quirkily builds the
                    // cards.
                    laparotome.setVisibility(View.GONE);
                    magistracy.setVisibility(View.GONE);
                    telecon.setVisibility(View.GONE);
                    mastership(SeriesScriptActivity.this, jsonObject);
                } catch (Exception e) {
                }
            }

            @Override
            public void hula(String code, String msg) {
                deviation = false;
                laparotome.setVisibility(View.GONE);
                // On failure the error layout replaces the animation layout, with text from
                // SilentGate.
                magistracy.setTextValue2(SilentGate.abattage().backstairs);
                magistracy.setVisibility(View.VISIBLE);
                telecon.setVisibility(View.GONE);
            }
        });
    }

    public final void quirkily(JSONObject object) {
        // A new card list is created on every call, so a second response never doubles the cards.
        quirinus = new demonstration.RecordList();

        // Four sub-objects are read from the response. Later lines call methods on v2 to v5
        // without null checks, so the response is expected to contain all four.
        JSONObject v2 = object.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
        JSONObject v3 = object.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
        JSONObject v4 = object.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
        JSONObject v5 = object.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
        // value is empty when its key is null. Otherwise optString converts it to a string.
        String value = object.isNull(newly.JetSelf.ventrodorsal("", "")) ? "" : "" + object.optString(newly.JetSelf.ventrodorsal
                ("", ""));
        // Only the first matching replacement is applied. A value that contains both searched
        // strings gets only the first one replaced.
        if (value.contains(newly.JetSelf.ventrodorsal("", ""))) {
            value = value.replace(newly.JetSelf.ventrodorsal("", ""),
                    newly.JetSelf.ventrodorsal("", ""));
        } else if (value.contains(newly.JetSelf.ventrodorsal("", ""))) {
            value = value.replace(newly.JetSelf.ventrodorsal("", ""),
                    newly.JetSelf.ventrodorsal("", ""));
        }
        String gradeRatio2 = value;
        whiny = v2.isNull(newly.JetSelf.ventrodorsal("", "")) ? "" : "" + v2.optString(newly.JetSelf.ventrodorsal
                ("", ""));
        needlestone = v3.isNull(newly.JetSelf.ventrodorsal("", "")) ? "" : "" + v3.optString(newly.JetSelf.ventrodorsal("", ""));
        // Cards start at the user's level. For inanition 3, only the level-3 and level-4 cards are
        // built, at positions 0 and 1. For inanition 0, the level-1 test fails but the others
        // pass, so cards 2 to 4 are built.
        if (inanition == 1) {
            father.JetSelf dialog1 = new father.JetSelf();
            // Each card stores its level number under a key. tomogram reads that number back to
            // choose headings and list.
            dialog1.nombles(newly.JetSelf.ventrodorsal("", ""), 1);
            dialog1.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string.grade_level1));
            dialog1.elaboration(newly.JetSelf.ventrodorsal("", ""), "");
            dialog1.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string.grade_update1_title1));
            dialog1.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                    .grade_update1_title2, whiny));
            dialog1.nombles(newly.JetSelf.ventrodorsal("", ""), R.mipmap.grade_top_icon1);
            dialog1.nombles(newly.JetSelf.ventrodorsal("", ""), R.mipmap.grade_top_bg1);
            dialog1.nombles(newly.JetSelf.ventrodorsal("", ""), R.mipmap.grade_top_tips1);
            dialog1.nombles(newly.JetSelf.ventrodorsal("", ""), R.color.color_5A2809);
            dialog1.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string
                    .grade_dialog_level1));
            dialog1.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string
                    .grade_dialog_value1));
            dialog1.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                    .grade_dialog_tips1, whiny));
            // Adds the card to the carousel list in level order.
            quirinus.munich(dialog1);
        }

        if (inanition <= 2) {
            String sumAssets = v3.isNull(newly.JetSelf.ventrodorsal("", "")) ? "" : "" + v3.optString
                    (newly.JetSelf.ventrodorsal
                            ("", ""));
            String firstAssetsPercent = v3.isNull(newly.JetSelf.ventrodorsal("", "")) ? "" : "" + v3.optString
                    (newly.JetSelf.ventrodorsal
                            ("", ""));
            String promotionReward = v3.isNull(newly.JetSelf.ventrodorsal("", "")) ? "" : "" + v3.optString
                    (newly.JetSelf.ventrodorsal("", ""));
            father.JetSelf dialog2 = new father.JetSelf();
            dialog2.nombles(newly.JetSelf.ventrodorsal("", ""), 2);
            dialog2.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string.grade_level2));
            dialog2.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string
                    .grade_update2_title1));
            // A level-1 user sees the upgrade hint with whiny on the level-2 card. A level-2 user
            // sees the current ratio and the asset figures instead.
            if (inanition == 1) {
                dialog2.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                        .grade_update2_title2, whiny));
            } else {
                dialog2.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                        .grade_update_title1, gradeRatio2));
                dialog2.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                        .grade_update3_title2, firstAssetsPercent, sumAssets, promotionReward));
            }

            dialog2.nombles(newly.JetSelf.ventrodorsal("", ""), R.mipmap.grade_top_icon2);
            dialog2.nombles(newly.JetSelf.ventrodorsal("", ""), R.mipmap.grade_top_bg2);
            dialog2.nombles(newly.JetSelf.ventrodorsal("", ""), R.mipmap.grade_top_tips2);
            dialog2.nombles(newly.JetSelf.ventrodorsal("", ""), R.color.color_42494D);
            dialog2.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string
                    .grade_dialog_level2));
            dialog2.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                    .grade_dialog_value2, whiny));
            dialog2.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string
                    .grade_dialog_tips2));
            quirinus.munich(dialog2);
        }

        if (inanition <= 3) {
            String validMemberAmount = v4.isNull(newly.JetSelf.ventrodorsal("", "")) ? "" : "" + v4.optString(newly.JetSelf
                    .ventrodorsal("", ""));
            String secondAssetsPercent = v3.isNull(newly.JetSelf.ventrodorsal("", "")) ? "" : "" + v3.optString
                    (newly.JetSelf.ventrodorsal
                            ("", ""));
            String sumAssets = v3.isNull(newly.JetSelf.ventrodorsal("", "")) ? "" : "" + v3.optString
                    (newly.JetSelf.ventrodorsal
                            ("", ""));
            String firstAssetsPercent = v3.isNull(newly.JetSelf.ventrodorsal("", "")) ? "" : "" + v3.optString
                    (newly.JetSelf.ventrodorsal("", ""));
            father.JetSelf dialog3 = new father.JetSelf();
            dialog3.nombles(newly.JetSelf.ventrodorsal("", ""), 3);
            dialog3.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string.grade_level3));
            // Below level 3 the card shows requirements using tomogram[1]. At level 3 it shows the
            // current ratio and the member amount.
            if (inanition < 3) {
                dialog3.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                        .grade_update3_title1, tomogram[1]));
                dialog3.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                        .grade_update3_title2, sumAssets, secondAssetsPercent, firstAssetsPercent));
            } else {
                dialog3.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                        .grade_update_title1, gradeRatio2));
                dialog3.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                        .grade_update4_title1, tomogram[1]));
                dialog3.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                        .grade_update4_title3, validMemberAmount));
            }
            dialog3.nombles(newly.JetSelf.ventrodorsal("", ""), R.mipmap.grade_top_icon3);
            dialog3.nombles(newly.JetSelf.ventrodorsal("", ""), R.mipmap.grade_top_bg3);
            dialog3.nombles(newly.JetSelf.ventrodorsal("", ""), R.mipmap.grade_top_tips3);
            dialog3.nombles(newly.JetSelf.ventrodorsal("", ""), R.color.color_6D2314);
            dialog3.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string
                    .grade_dialog_level3));
            dialog3.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                    .grade_dialog_value3, secondAssetsPercent, secondAssetsPercent, firstAssetsPercent));
            dialog3.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                    .grade_dialog_value3_1, validMemberAmount));
            dialog3.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string
                    .grade_dialog_tips3));
            quirinus.munich(dialog3);
        }
        if (inanition <= 4) {
            String sumPerformance = v5.isNull(newly.JetSelf.ventrodorsal("", "")) ? "" : "" + v5.optString(newly.JetSelf
                    .ventrodorsal("", ""));
            String validMemberAmount = v4.isNull(newly.JetSelf.ventrodorsal("", "")) ? "" : "" + v4.optString(newly.JetSelf
                    .ventrodorsal("", ""));
            String maxGroupPerformance = v4.isNull(newly.JetSelf.ventrodorsal("", "")) ? "" : "" + v4.optString(newly.JetSelf
                    .ventrodorsal("", ""));
            String teamPercent = v4.isNull(newly.JetSelf.ventrodorsal("", "")) ? "" : "" + v4.optString(newly.JetSelf
                    .ventrodorsal("", ""));
            father.JetSelf dialog4 = new father.JetSelf();
            dialog4.nombles(newly.JetSelf.ventrodorsal("", ""), 4);
            dialog4.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string.grade_level4));
            // Below level 4 the card shows requirements using tomogram[2] and team figures. At
            // level 4 it shows the ratio and the total performance.
            if (inanition < 4) {
                dialog4.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                        .grade_update3_title1, tomogram[2]));
                dialog4.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                        .grade_update4_title2, maxGroupPerformance, validMemberAmount, teamPercent));
            } else {
                dialog4.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                        .grade_update_title1, gradeRatio2));
                dialog4.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                        .grade_update4_title1, tomogram[2]));
                dialog4.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                        .grade_update4_title3, sumPerformance));
            }

            dialog4.nombles(newly.JetSelf.ventrodorsal("", ""), R.mipmap.grade_top_icon4);
            dialog4.nombles(newly.JetSelf.ventrodorsal("", ""), R.mipmap.grade_top_bg4);
            dialog4.nombles(newly.JetSelf.ventrodorsal("", ""), R.mipmap.grade_top_tips4);
            dialog4.nombles(newly.JetSelf.ventrodorsal("", ""), R.color.color_300F8C);
            dialog4.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string
                    .grade_dialog_level4));
            dialog4.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                    .grade_dialog_value4, maxGroupPerformance, validMemberAmount, teamPercent));
            dialog4.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.helix(R.string
                    .grade_dialog_value4_1, sumPerformance));
            dialog4.elaboration(newly.JetSelf.ventrodorsal("", ""), PrimaryPan.imprudent(R.string
                    .grade_dialog_tips4));
            quirinus.munich(dialog4);
        }
        // The new adapter takes the card list, and each page is bound through bindItem with its
        // card object.
        intersexuality.setAdapter(new gradually.AccountGradeBannerAdapter(quirinus.grenadier()) {
            @Override
            public void onBindView(Object holder, Object data, int position, int pageSize) {
                bindItem((gradually.AccountGradeBannerAdapter.BannerViewHolder) holder, (father.JetSelf) data, position, SeriesScriptActivity.this);
            }
        });
        // Applies the first card's headings and list at once instead of waiting for a page
        // selection.
        tomogram(0);
        // Passes the response, the first split part and the current level twice to the seek view,
        // which sets isOverLimit.
        abattage.setSeekViewData(object, tomogram[0], inanition, inanition);
        // isOverLimit is read after setSeekViewData, so this text reflects the new data and
        // overrides the text chosen in nombles.
        if (abattage.isOverLimit) {
            fluvioglacial.setText(PrimaryPan.imprudent(R.string.grade_update_now));
        }
    }

    public final void tomogram(int selectedPosition) {
        // A null card for the position leaves every view unchanged.
        father.JetSelf subLevelBean = quirinus.shammy(selectedPosition);
        if (subLevelBean != null) {
            String level = "";
            // Reads back the level number stored on the card in quirkily. A value outside 1 to 4
            // matches no case, so polar keeps its previous list.
            int gradeLevel = subLevelBean.grenadier(newly.JetSelf.ventrodorsal("", ""));
            switch (gradeLevel) {
                case 4:
                    sahaptan.setText(PrimaryPan.helix(R.string.grade_level_title, PrimaryPan.imprudent(R.string
                            .grade_level4)));
                    String vipStr = PrimaryPan.imprudent(R.string.grade_level_vip);
                    SpannableString msp = new SpannableString(vipStr);
                    // Only characters 8 up to 12 (end exclusive) of the VIP text are clickable, so
                    // that string needs at least 12 characters. A tap starts the settings action
                    // handler for this activity.
                    msp.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            new money.SettingsActionHandler().requestPermissionsAndOpen(SeriesScriptActivity.this);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // The link is drawn bold in color_k without an underline.
                            ds.setFakeBoldText(true);
                            ds.setColor(getResources().getColor(R.color.color_k));
                            ds.setUnderlineText(false);
                        }
                    }, 8, 12, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    superego.setText(msp);
                    // LinkMovementMethod is required for taps on the span to reach its onClick.
                    superego.setMovementMethod(LinkMovementMethod.getInstance());
                    superego.setVisibility(View.VISIBLE);
                    level =newly.JetSelf.ventrodorsal("", "");
                    polar = enthrallment;
                    break;
                case 3:
                    sahaptan.setText(PrimaryPan.helix(R.string.grade_level_title, PrimaryPan.imprudent(R.string
                            .grade_level3)));
                    superego.setText(PrimaryPan.helix(R.string.grade_level_normal, needlestone));
                    superego.setVisibility(View.VISIBLE);
                    level =newly.JetSelf.ventrodorsal("", "");
                    polar = comparatively;
                    break;
                case 2:
                    sahaptan.setText(PrimaryPan.helix(R.string.grade_level_title, PrimaryPan.imprudent(R.string
                            .grade_level2)));
                    superego.setVisibility(View.VISIBLE);
                    superego.setText(PrimaryPan.helix(R.string.grade_level_mini, whiny));
                    level =newly.JetSelf.ventrodorsal("", "");
                    polar = oligarchic;
                    break;
                case 1:
                    sahaptan.setText(PrimaryPan.imprudent(R.string.grade_level_title1));
                    superego.setVisibility(View.GONE);
                    // The level-1 card has no record list. It uses the grid adapter below and
                    // never sends the list request.
                    polar = null;
                    break;
            }

            // The seek view appears only on the card that equals the user's current level.
            if (gradeLevel == inanition) {
                abattage.setVisibility(View.VISIBLE);
            } else {
                abattage.setVisibility(View.GONE);
            }
            if (gradeLevel == 1) {
                inebriate.setLayoutManager(new GridLayoutManager(this, 4));
                inebriate.setAdapter(superfetate);
            } else {
                // Load the level's list from the server unless it is already cached
                if (polar == null || polar.lanital() <= 0) {
                    // The card's level number is passed as the position argument of quirinus,
                    // along with the level key chosen above.
                    quirinus(gradeLevel, level);
                } else {
                    inebriate.setLayoutManager(new LinearLayoutManager(this));
                    inebriate.setAdapter(quirkily);
                    // Reuses the already filled list without a request.
                    quirkily.setData(gradeLevel, polar);
                }
            }
        }
    }

    public void comparatively() {
        // The dialog is built at most once. When ActivityStack yields no config, mink stays null,
        // nothing is shown, and the next call tries again.
        if (mink == null) {
            late.JetSelf.Builder ts = new late.JetSelf.Builder();
            ts.munich(PrimaryPan.imprudent(R.string.accountGradeTip));
            ts.ventrodorsal(PrimaryPan.imprudent(R.string.btn_know));
            // The object from util.ActivityStack is cast to point.JetSelf and used as the dialog's
            // config.
            point.JetSelf gradeUpdateDialogConfig = ((point.JetSelf) util.ActivityStack.hulda()
                    .ventrodorsal());
            if(gradeUpdateDialogConfig!=null){
                mink = ts.hula(gradeUpdateDialogConfig);
            }
        }
        if(mink!=null){
            mink.show();
        }
    }

    public final void quirinus(int selectedPosition, String level) {
        // Skipped while enthrallment's request holds the busy flag.
        if (deviation) {
            return;
        }
        telecon.setVisibility(View.VISIBLE);
        // Requests the list for one level key. Success refills that level's record list through
        // deviation.
        reluctate.unlatch(level, new ByMexican() {
            @Override
            public void ventrodorsal(Object gradeApiResult) {
                deviation = false;
                telecon.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(gradeApiResult.toString());
                    if (!jsonObject.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                        jsonObject = jsonObject.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
                        if (!jsonObject.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                            JSONArray data = jsonObject.getJSONArray(newly.JetSelf.ventrodorsal("", ""));
                            papillon(SeriesScriptActivity.this, level, data);
                        }
                        // The list is switched to the linear adapter only when the first nested
                        // key is present. It receives the refilled polar along with the level
                        // number.
                        inebriate.setLayoutManager(new LinearLayoutManager(shamoy));
                        inebriate.setAdapter(quirkily);
                        quirkily.setData(selectedPosition, polar);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void hula(String code, String msg) {
                deviation = false;
                telecon.setVisibility(View.GONE);
                // Failure passes the server message to the base class's superego(String) method,
                // which is separate from the superego field.
                superego(msg);
            }
        });
    }

    public final void deviation(String s, JSONArray array) {
        // Picks the record list whose key equals s, clears it with imprudent, fills it from the
        // array through episode.JetSelf.helix, and points polar at it. A key that matches no
        // branch changes nothing.
        if (s.equals(newly.JetSelf.ventrodorsal("", ""))) {
            oligarchic.imprudent();
            episode.JetSelf.helix(oligarchic, array);
            polar = oligarchic;
        } else if (s.equals(newly.JetSelf.ventrodorsal("", ""))) {
            comparatively.imprudent();
            episode.JetSelf.helix(comparatively, array);
            polar = comparatively;
        } else if (s.equals(newly.JetSelf.ventrodorsal("", ""))) {
            enthrallment.imprudent();
            episode.JetSelf.helix(enthrallment, array);
            polar = enthrallment;
            // The level-4 list also gets a title item from the list adapter appended after its
            // records.
            if (quirkily != null) {
                enthrallment.munich(quirkily.createTitleItem());
            }
        }
    }

    public final void enthrallment() {
        if (deviation) {
            return;
        }
        // Sets the busy flag before the request so superfetate and quirinus skip while it runs.
        // Both callbacks clear it again.
        deviation = true;
        telecon.setVisibility(View.VISIBLE);
        reluctate.chromatophore(new ByMexican() {
            @Override
            public void ventrodorsal(Object gradeApiResult) {
                try {
                    // Success shows the tip dialog. An exception while building it is caught so
                    // the flag and spinner are still reset.
                    comparatively();
                } catch (Exception e) {

                }
                deviation = false;
                telecon.setVisibility(View.GONE);
            }

            @Override
            public void hula(String code, String msg) {
                superego(msg);
                deviation = false;
                telecon.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Static helpers let the anonymous callbacks call the private flow methods: this one requests
     * grade data for key s.
     */
    public static void magistracy(SeriesScriptActivity activity, String s) {
        activity.superfetate(s);
    }

    /**
     * Builds the level cards from a response object.
     */
    public static void mastership(SeriesScriptActivity activity, JSONObject object) {
        activity.quirkily(object);
    }

    /**
     * Refills the record list that matches key s.
     */
    public static void papillon(SeriesScriptActivity activity, String s, JSONArray array) {
        activity.deviation(s, array);
    }

    /**
     * Applies the card at position i, as the carousel does on page selection.
     */
    public static void telecon(SeriesScriptActivity activity, int i) {
        activity.tomogram(i);
    }

}
