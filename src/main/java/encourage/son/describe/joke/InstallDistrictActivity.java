/*
 * Builds a screen around one user's points, a check-in count, a lucky-draw entry, a seven-column
 * week grid and three task tabs, each tab hosted as a fragment. shamoy binds the views and
 * listeners. When ChairHand.laparotome().hulda() is 0 it fills defaults from vacation.JetSelf and
 * calls loadGuestData; otherwise it runs taskLoader.tutee, whose success leads to retryLoad.
 * retryLoad parses the JSON reply into the shared record and list fields, calls refreshAll to
 * redraw every section and then opens either the withdraw dialog or the lucky draw. Subscriptions
 * made in orphrey pass later task events to handleTaskResponse and retry loading when the error
 * layout is showing; onActivityResult can trigger a lighter points refresh through
 * reloadTimeTasks.
 */
package encourage.son.describe.joke;

import analysis.PrimaryPan;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cite.EvolutionWinner;

import dramatically.adjustment.depending.MapTraditional;

import especially.legal.there.SpreadShoulder;

import highly.ByMexican;
import highly.ChairHand;
import highly.ResistPrivate;
import highly.SilentGate;

import hyh.ph.bn.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstallDistrictActivity extends point.JetSelf {

    public View statusView;
    public TextView appTitle;
    public TextView rightTitle;
    /**
     * User record read by refreshCheck, refreshLuke, onUserBtnClick and showWithdrawDialog; it is
     * replaced by vacation.JetSelf.biedermeier() in the hulda()==0 state and filled through
     * episode.JetSelf.imprudent from server replies.
     */
    public father.JetSelf userInfo;

    /**
     * Record behind the lucky-draw title and description; refreshLukeTexts reads it only while
     * checkInfo.nous() returns true.
     */
    public father.JetSelf checkInfo;
    /**
     * Level value taken from userInfo in refreshCheck; it picks the level icon and is passed to
     * the TaskTabFragment, as a string when the fragment is created and as an int to showProgress.
     */
    public int selectedDay;
    /**
     * Feeds the week grid adapter in initWeekList.
     */
    public demonstration.RecordList weekTasks;
    /**
     * Whether this list is empty decides, in refreshAll, if the time section is shown and which
     * tab opens first; showFirstTip also needs at least one entry, and loadWeekTasks builds its
     * fragment from it.
     */
    public demonstration.RecordList rewardTasks;
    /**
     * Passed to the ActivityTaskDayFragment that loadPageState creates.
     */
    public demonstration.RecordList timeTasks;
    /**
     * Passed together with timeTaskList to the TaskTabFragment and to its showProgress call.
     */
    public demonstration.RecordList achievementList;
    public photo.ActivityTaskDayFragment pageState;

    /**
     * Filled from the pool object in retryLoad and handed to the lucky-draw dialog the first time
     * showLuckDrawDialog creates it.
     */
    public demonstration.RecordList taskList;

    public demonstration.RecordList timeTaskList;

    public skin.TaskDayFragment dayTaskList;

    /**
     * Null until loadTimeState runs; handleTaskResponse pushes new progress to it only when it is
     * non-null.
     */
    public financial.TaskTabFragment timeState;


    public TextView userPoints;
    public TextView pointsUsd;
    public TextView userPointsValue;
    public TextView userTypeLevel;
    public TextView userCheckValue;
    public ImageView levelIcon;
    public ImageView luckDrawIcon;
    public ImageView cashIcon;
    public TextView dayTitle;
    public TextView pageTitle;
    public TextView timeTitle;
    public View timeTips;
    public TextView lukeTips;
    public TextView lukeTitle;
    public TextView lukeDesc;
    public PrimaryPan luckDrawDialog;
    public View animLayout;
    /**
     * Shown on every load failure; the Bundle subscription in orphrey simulates a click on its
     * hula view while it is visible.
     */
    public MapTraditional errorLayout;

    public View contentLayout;

    public View timeLayout;
    public RecyclerView weekRecycler;
    /**
     * Replaced with a fresh adapter on every initWeekList call.
     */
    public media.JetSelf weekAdapter;

    /**
     * Created in shamoy before either load branch; tutee, dhurra, tungstous and arsonite on it
     * drive the loads, and retryLoad and reloadTimeTasks do nothing while it is null.
     */
    public ancient.JetSelf taskLoader;
    public SpreadShoulder scrollLayout;
    public ImageView leftButton;
    public View titleLayout;
    public View statusViewSecond;
    public obviously.JetSelf loginDialog;
    public highly.WishMoral tipDialog;
    public dog.JetSelf loadingDialog;

    /**
     * Check-in count from the last retryLoad reply; it stays 0 in the hulda()==0 state and is
     * drawn bold and coloured inside the check-in text.
     */
    public int checkCount = 0;

    /**
     * Divisor used by refreshLuke to turn points into the dollar figure; retryLoad and
     * reloadTimeTasks replace it with the server's value formatted by
     * quit.JetSelf.supercontract(value, 0), and onUserBtnClick passes it on.
     */
    public String pointsValue = newly.JetSelf.ventrodorsal("", "");

    /**
     * Stays empty until loadTaskList succeeds; onRulesClick opens the dialog only when it is
     * non-empty and otherwise fetches it first.
     */
    public String taskId = "";


    @Override
    public void shamoy() {
        // Each view is looked up before adjustTitleHeight, the typeface step and the listeners
        // that use it, so this block must stay first.
        statusView = findViewById(R.id.statu_view_height);
        statusViewSecond = findViewById(R.id.statu_view_height1);
        scrollLayout = findViewById(R.id.scroll_layout);
        titleLayout = findViewById(R.id.title_layout);
        leftButton = findViewById(R.id.title_left_btn);
        appTitle = findViewById(R.id.app_title);
        rightTitle = findViewById(R.id.right_title);
        userPoints = findViewById(R.id.user_points);
        pointsUsd = findViewById(R.id.user_points_usd);
        userPointsValue = findViewById(R.id.user_points_value);
        userTypeLevel = findViewById(R.id.user_type_level);
        levelIcon = findViewById(R.id.user_level_icon);
        userCheckValue = findViewById(R.id.user_check_value);
        weekRecycler = findViewById(R.id.week_recycle_view);
        animLayout = findViewById(R.id.animLayout);
        errorLayout = findViewById(R.id.error_layout);
        contentLayout = findViewById(R.id.activity_content_layout);
        dayTitle = findViewById(R.id.task_day_title);
        pageTitle = findViewById(R.id.task_page_title);
        timeTitle = findViewById(R.id.task_time_title);
        lukeTips = findViewById(R.id.tv_index_luke_tips);
        lukeTitle = findViewById(R.id.tv_index_luke_title);
        lukeDesc = findViewById(R.id.tv_index_luke_des);
        timeLayout = findViewById(R.id.time_layout);
        timeTips = findViewById(R.id.task_time_tips);



        luckDrawIcon = findViewById(R.id.iv_luck_draw);
        // Both icons get bitmaps that ah.JetSelf.hula builds from the nervous.JetSelf name
        // constants, not from layout resources.
        luckDrawIcon.setImageBitmap(ah.JetSelf.hula(this, nervous.JetSelf.cavalryman));
        cashIcon = findViewById(R.id.iv_activity_cash);
        cashIcon.setImageBitmap(ah.JetSelf.hula(this, nervous.JetSelf.nonbeliever));

        leftButton.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
        findViewById(R.id.user_type_rule).setOnClickListener(this);
        findViewById(R.id.user_btn).setOnClickListener(this);
        // errorLayout takes the activity as its listener, so its button ends up in onClick; the
        // net_error_btn branch there restarts loading.
        errorLayout.setClickListener(this);

        findViewById(R.id.rl_index_cash).setOnClickListener(this);
        findViewById(R.id.rl_index_luke_draw).setOnClickListener(this);

        dayTitle.setOnClickListener(this);
        pageTitle.setOnClickListener(this);
        timeTitle.setOnClickListener(this);

        adjustTitleHeight();

        // The custom typeface is applied only when ChairHand provides one; otherwise the layout's
        // font stays.
        if (ChairHand.laparotome().papillon!=null) {
            userPoints.setTypeface(ChairHand.laparotome().papillon);
            userPointsValue.setTypeface(ChairHand.laparotome().papillon);
            userTypeLevel.setTypeface(ChairHand.laparotome().papillon);
        }
        // The three scroll callbacks restyle the title bar: ventrodorsal makes it transparent with
        // the white back icon, hula applies a parsed colour only when that colour string is
        // non-empty, and munich makes it solid with the dark back icon and navigation text colour.
        scrollLayout.setOnScrollChangeListener(new SpreadShoulder.JetSelf() {
            @Override
            public void ventrodorsal() {
                titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                leftButton.setImageResource(R.mipmap.a_nav_back_white);
                appTitle.setTextColor(getResources().getColor(R.color.color_e));
                rightTitle.setTextColor(getResources().getColor(R.color.color_e));
            }

            @Override
            public void hula() {
                if (!newly.JetSelf.ventrodorsal("", "").isEmpty()) titleLayout.setBackgroundColor(Color.parseColor(newly.JetSelf.ventrodorsal("", "")));
                leftButton.setImageResource(R.mipmap.a_nav_back_white);
                appTitle.setTextColor(getResources().getColor(R.color.color_e));
                rightTitle.setTextColor(getResources().getColor(R.color.color_e));
            }

            @Override
            public void munich() {
                titleLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
                leftButton.setImageResource(R.mipmap.a_nav_back);
                appTitle.setTextColor(getResources().getColor(R.color.color_nav_font));
                rightTitle.setTextColor(getResources().getColor(R.color.color_nav_font));
            }
        });

        // Every record and list is allocated before the branch, so both load paths and all later
        // callbacks can call methods on them without null checks.
        userInfo = new father.JetSelf();
        checkInfo = new father.JetSelf();
        taskList = new demonstration.RecordList();
        weekTasks = new demonstration.RecordList();
        timeTaskList = new demonstration.RecordList();
        achievementList = new demonstration.RecordList();
        timeTasks = new demonstration.RecordList();
        rewardTasks = new demonstration.RecordList();
        taskLoader = new ancient.JetSelf(this);
        // This is the same state in which onClick sends the guarded buttons to
        // highly.JetSelf.chromatophore(this, 202, 2) instead of opening them; here the data comes
        // from local defaults rather than from retryLoad.
        if (ChairHand.laparotome().hulda()==0) {
            userInfo = vacation.JetSelf.biedermeier();
            checkInfo = vacation.JetSelf.grenadier();
            // The week grid is built from an empty JSONArray here, so any default entries come
            // from vacation.JetSelf.elaboration itself.
            vacation.JetSelf.elaboration(weekTasks, new JSONArray());
            vacation.JetSelf.backstairs(timeTaskList);
            vacation.JetSelf.interrogator(achievementList);
            vacation.JetSelf.shammy(timeTasks);
            loadGuestData();
        }else{
            // A tutee failure shows the error layout with SilentGate's message; a success gives an
            // HTTP code and moves on to retryLoad for the real data.
            taskLoader.tutee(new science.JetSelf() {
                @Override
                public void ventrodorsal(int errorCode, String errorMsg) {
                    animLayout.setVisibility(View.GONE);
                    errorLayout.setTextValue2(SilentGate.abattage().backstairs);
                    errorLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void hula(int httpCode) {
                    retryLoad();
                }
            });
        }
        // Runs in both branches with showError false, so taskId is fetched quietly and a failure
        // shows no message.
        loadTaskList(false);
    }

    @Override
    public int grenadier() {
        return R.layout.activity_activity_index;
    }

    /**
     * Sets both status spacers to the height that cultural.JetSelf computes for each view, then
     * tells the scroll layout how tall the title area is. For example, if the second spacer
     * becomes 72 px and backstairs(this) returns 3.0, titleH is 72 + 264 = 336; a factor such as
     * 2.75 gives 242 after the int cast.
     */
    public final void adjustTitleHeight() {
        ViewGroup.LayoutParams params1 = statusView.getLayoutParams();
        params1.height = cultural.JetSelf.shamoy().shammy(statusView);
        statusView.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = statusViewSecond.getLayoutParams();
        params2.height = cultural.JetSelf.shamoy().shammy(statusViewSecond);
        statusViewSecond.setLayoutParams(params2);

        int titleH = params2.height+(int)(88*cultural.JetSelf.shamoy().backstairs(this));
        scrollLayout.setTitleHeight(titleH);

    }

    /**
     * Registers two subscriptions through lanital, each delivered on
     * administrator.JetSelf.ventrodorsal(): String events go through callHandleTask to
     * handleTaskResponse, and Bundle events replay the error-layout button while that layout is
     * visible, which retries the load.
     */
    @Override
    public void orphrey() {
        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), String.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<String>() {
            @Override
            public void ventrodorsal(String s) throws Exception {
                callHandleTask(InstallDistrictActivity.this, s);
            }
        }));

        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Bundle>() {
            @Override
            public void ventrodorsal(Bundle bundle) throws Exception {
                if(errorLayout!=null && errorLayout.getVisibility()==View.VISIBLE){
                    onClick(errorLayout.hula);
                }
            }
        }));
    }

    @Override
    public void nombles() {
    }

    @Override
    public void nous() {
        EvolutionWinner.hematoma(shamoy).unlatch(false).aerie().peenge();
    }

    /**
     * 刷新签到信息
     */
    public final void refreshCheck(){
        if (userInfo != null) {
            int level = userInfo.grenadier(newly.JetSelf.ventrodorsal("", ""));
            selectedDay = level;
            userTypeLevel.setText(vacation.JetSelf.nombles(level));
            String count = ""+checkCount;
            String temp = suffer.MainApplication.formatString(R.string.activity_index_check_title, count);
            SpannableString span = new SpannableString(temp);
            int start = 0;
            if(temp.contains(count)){
                start = temp.indexOf(count);
            }
            span.setSpan(new ForegroundColorSpan(newly.JetSelf.ventrodorsal("", "").isEmpty() ? userCheckValue.getCurrentTextColor() : Color.parseColor(newly.JetSelf.ventrodorsal("", ""))),start, start+count.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD),start, start+count.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            userCheckValue.setText(span);

            String imgName = vacation.JetSelf.shamoy(selectedDay);
            levelIcon.setImageBitmap(ah.JetSelf.hula(this,imgName));
        }
    }

    /**
     * Both points views get a value from userInfo.backstairs. The dollar figure is points divided
     * by pointsValue as floats and formatted by quit.JetSelf.reluctate(k, 2): 500 points over a
     * pointsValue of 100 gives 5.0. Float division means a zero divisor yields Infinity or NaN
     * rather than an exception. The lucky-draw tip then depends on the join value: 0 uses tips0, 1
     * with a positive count formats that count (isLuck 2 gives "2"), 1 with no count uses a fixed
     * string, and any other value uses tips2.
     */
    public final void refreshLuke(){
        if (userInfo != null) {
            String pointsTmp = userInfo.backstairs(newly.JetSelf.ventrodorsal("", ""));
            userPoints.setText(pointsTmp);
            userPointsValue.setText(userInfo.backstairs(newly.JetSelf.ventrodorsal("", "")));
            //计算根据积分返回美元
            if(for_.JetSelf.ventrodorsal(pointsTmp) || for_.JetSelf.hula(pointsValue)){
                float k = for_.JetSelf.imprudent(pointsTmp)/ for_.JetSelf.imprudent(pointsValue);
                pointsUsd.setText(suffer.MainApplication.formatString(R.string.activity_index_points_usd, quit.JetSelf.reluctate(k,2)));
            }
            int isLuck = userInfo.grenadier(newly.JetSelf.ventrodorsal("", ""));
            int isJoin = userInfo.grenadier(newly.JetSelf.ventrodorsal("", ""));
            if(isJoin ==0){
                lukeTips.setText(suffer.MainApplication.getStringRes(R.string.activity_index_luke_tips0));
            }else if(isJoin==1){
                if (isLuck>0) {
                    lukeTips.setText(suffer.MainApplication.formatString(R.string.activity_index_luke_tips, ""+isLuck));
                }else{
                    lukeTips.setText(newly.JetSelf.ventrodorsal("", ""));
                }
            }else{
                lukeTips.setText(suffer.MainApplication.getStringRes(R.string.activity_index_luke_tips2));
            }
        }
    }

    /**
     * When checkInfo is null or nous() is false, the title and description keep whatever text they
     * had before.
     */
    public final void refreshLukeTexts (){
        if (checkInfo != null && checkInfo.nous()) {
            lukeTitle.setText( checkInfo.backstairs(newly.JetSelf.ventrodorsal("", "")));
            lukeDesc.setText( checkInfo.backstairs(newly.JetSelf.ventrodorsal("", "")));
        }

    }
    /**
     * 刷新数据
     */
    public final void refreshAll(){
        refreshCheck();
        refreshLuke();
        refreshLukeTexts();
        initWeekList();
        // A non-empty rewardTasks shows the time section and selects task_time_title, which loads
        // the fragment built from rewardTasks; an empty list hides the section and selects
        // task_day_title.
        if (rewardTasks.lanital()>0){
            timeLayout.setVisibility(View.VISIBLE);
            selectTab(timeTitle.getId());
        }else{
            timeLayout.setVisibility(View.GONE);
            selectTab(dayTitle.getId());
        }
        if(luckDrawDialog==null) {
            //显示流程Tips
            showFirstTip();
        }

    }

    /**
     * With a known taskId the rules dialog opens at once. Otherwise a loading indicator is shown
     * and loadTaskList(true) runs; its success handler calls this method again once taskId is set.
     */
    public void onRulesClick(){
        if(taskId!=null && !TextUtils.isEmpty(taskId)){
            loginDialog = new obviously.JetSelf(this, taskId);
            loginDialog.show();
        }else{
            showLoading();
            loadTaskList(true);
        }
    }
    /**
     * The id starts from a fixed value and is replaced by the one from userInfo when that record
     * exists; it is passed on together with pointsValue.
     */
    public void onUserBtnClick(){
        String uid = newly.JetSelf.ventrodorsal("", "");
        if(userInfo!=null){
            uid = userInfo.backstairs(newly.JetSelf.ventrodorsal("", ""));
        }
        highly.JetSelf.inanition(this, uid, pointsValue);
    }

    /**
     * Nothing happens when involved.JetSelf.nombles is 2 or when the points, parsed by
     * quit.JetSelf.armomancy, are 100 or fewer. The amount in the message is taken from the text
     * refreshLuke put in pointsUsd, with one substring removed, so refreshLuke has to run first;
     * retryLoad keeps that order by calling refreshAll before this method. Only tv_dialog_btn1
     * dismisses the dialog and calls highly.JetSelf.peenge(this, "", 10).
     */
    public final void showWithdrawDialog(){
        if (involved.JetSelf.nombles==2)return;
        if(userInfo!=null && quit.JetSelf.armomancy(userInfo.backstairs(newly.JetSelf.ventrodorsal("", "")))>100){
            String cash = pointsUsd.getText().toString().replace(newly.JetSelf.ventrodorsal("", ""), "");
            highly.WishMoral.PrimaryPan tipBuilder = new highly.WishMoral.PrimaryPan();
            tipBuilder.lanital(R.mipmap.theme_dialog_comfirm);
            tipBuilder.backstairs(suffer.MainApplication.getStringRes(R.string.dialog_title_tips1));
            tipBuilder.imprudent(suffer.MainApplication.formatString(R.string.kyc_userinfo_email_tips3, cash));
            tipBuilder.ventrodorsal(suffer.MainApplication.getStringRes(R.string.kyc_userinfo_btn3));
            tipDialog = tipBuilder.hulda(this);
            tipDialog.imprudent(new department.PrimaryPan() {
                @Override
                public void ventrodorsal(int viewId) {
                    if(viewId==R.id.tv_dialog_btn1){
                        tipDialog.dismiss();
                        highly.JetSelf.peenge(InstallDistrictActivity.this,"",10);

                    }
                }
            });
            tipDialog.show();
        }
    }

    /**
     * These static wrappers are what the anonymous callbacks call, passing
     * InstallDistrictActivity.this, so each simply forwards to the matching instance method.
     */
    public static void callRetryLoad(InstallDistrictActivity instance){
        instance.retryLoad();
    }

    public static void callRefreshAll(InstallDistrictActivity instance){
        instance.refreshAll();
    }

    public static void callShowWithdraw(InstallDistrictActivity instance){
        instance.showWithdrawDialog();
    }

    public static void callShowLuckDraw(InstallDistrictActivity instance){
        instance.showLuckDrawDialog();
    }

    public static void callRefreshCheck(InstallDistrictActivity instance){
        instance.refreshCheck();
    }

    public static void callRefreshLuke(InstallDistrictActivity instance){
        instance.refreshLuke();
    }

    public static void callHandleTask(InstallDistrictActivity instance, String s){
        instance.handleTaskResponse(s);
    }

    /**
     * Fetches the full data set through taskLoader.dhurra, logs the raw reply and parses it only
     * when episode.JetSelf.ventrodorsal accepts it. getDouble throws when its key is missing, and
     * the JSONException is swallowed: fields already assigned keep their new values, refreshAll is
     * not called and the loading layout stays visible.
     */
    public final void retryLoad (){
        if(taskLoader!=null){
            taskLoader.dhurra(new ByMexican() {
                @Override
                public void ventrodorsal(Object result) {
                    String response = (String)result;
                    spiritual.JetSelf.hulda( newly.JetSelf.ventrodorsal("", "")+response);
                    if(episode.JetSelf.ventrodorsal(response)){
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if(!jsonObject.isNull(newly.JetSelf.ventrodorsal("", ""))){
                                JSONObject dataObj = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", ""));
                                // optInt falls back to 0 when the key is absent, so a missing
                                // count shows as 0 rather than failing.
                                checkCount = dataObj.optInt(newly.JetSelf.ventrodorsal("", ""));
                                double value = dataObj.getDouble(newly.JetSelf.ventrodorsal("", ""));
                                pointsValue = quit.JetSelf.supercontract(value,0);
                                // Each block below runs only when its key is present and non-null,
                                // so a reply without a section leaves that record or list as it
                                // was. Every list has imprudent() called on it before it is
                                // refilled.
                                if(!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))){
                                    episode.JetSelf.imprudent(userInfo, dataObj.optJSONObject(newly.JetSelf.ventrodorsal("", "")));
                                }
                                if(!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))){
                                    episode.JetSelf.imprudent(checkInfo, dataObj.optJSONObject(newly.JetSelf.ventrodorsal("", "")));
                                }
                                if(!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))){
                                    weekTasks.imprudent();
                                    vacation.JetSelf.elaboration(weekTasks,dataObj.optJSONArray(newly.JetSelf.ventrodorsal("", "")));
                                }
                                if(!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))){
                                    timeTaskList.imprudent();
                                    episode.JetSelf.helix(timeTaskList, dataObj.optJSONArray(newly.JetSelf.ventrodorsal("", "")));

                                }
                                if(!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))){
                                    timeTasks.imprudent();
                                    episode.JetSelf.helix(timeTasks, dataObj.optJSONArray(newly.JetSelf.ventrodorsal("", "")));

                                }
                                if(!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))){
                                    rewardTasks.imprudent();
                                    episode.JetSelf.helix(rewardTasks, dataObj.optJSONArray(newly.JetSelf.ventrodorsal("", "")));
                                }
                                if(!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))){
                                    achievementList.imprudent();
                                    episode.JetSelf.helix(achievementList,dataObj.optJSONArray(newly.JetSelf.ventrodorsal("", "")));
                                }
                                // Runs before the content is shown and before the dialog choice
                                // below, so the withdraw dialog reads an up-to-date pointsUsd.
                                callRefreshAll(InstallDistrictActivity.this);

                                animLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);
                                // Exactly one of the two dialog methods is called per load. A
                                // missing or false top-level flag goes to withdraw. A true flag
                                // continues only when the pool object exists and its own flag is
                                // true, which fills taskList, calls taskList.ventrodorsal() and
                                // opens the lucky draw; every other case goes to withdraw.
                                if(dataObj.isNull(newly.JetSelf.ventrodorsal("", "")) || !dataObj.getBoolean(newly.JetSelf.ventrodorsal("", ""))){
                                    callShowWithdraw(InstallDistrictActivity.this);
                                }else{
                                    if(!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))){
                                        JSONObject poolObj = dataObj.getJSONObject(newly.JetSelf.ventrodorsal("", ""));
                                        if(poolObj.isNull(newly.JetSelf.ventrodorsal("", ""))|| !poolObj.getBoolean(newly.JetSelf.ventrodorsal("", ""))){
                                            callShowWithdraw(InstallDistrictActivity.this);
                                        }else{
                                            episode.JetSelf.helix(taskList, poolObj.optJSONArray(newly.JetSelf.ventrodorsal("", "")));
                                            taskList.ventrodorsal();
                                            callShowLuckDraw(InstallDistrictActivity.this);
                                        }
                                    }else{
                                        callShowWithdraw(InstallDistrictActivity.this);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                        }
                    }
                }

                // A transport or server failure hides the loading layout and shows the error
                // layout with SilentGate's message; contentLayout keeps its previous visibility.
                @Override
                public void hula(String errCode, String errMsg) {
                    animLayout.setVisibility(View.GONE);
                    errorLayout.setTextValue2(SilentGate.abattage().backstairs);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            });
        }

    }


    /**
     * Highlights the chosen title, greys out the other two and loads that tab's fragment. Each
     * branch first compares fragmentTag, which comes from the superclass, with a tag string and
     * returns when they match, so reselecting the open tab does not rebuild it. task_day_title
     * loads loadPageState, task_time_title loads loadWeekTasks, and any other id, including
     * task_page_title, loads loadTimeState.
     */
    public final void selectTab(int id) {
        if (id == R.id.task_day_title){
            if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))){
                return;
            }
            dayTitle.setTextColor(shamoy.getResources().getColor(R.color.color_b));
            pageTitle.setTextColor(shamoy.getResources().getColor(R.color.color_80666666));
            timeTitle.setTextColor(shamoy.getResources().getColor(R.color.color_80666666));
            dayTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_select);
            pageTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_unselect);
            timeTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_unselect);
            loadPageState();
        }else if(id == R.id.task_time_title){
            if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))){
                return;
            }
            timeTitle.setTextColor(shamoy.getResources().getColor(R.color.color_b));
            pageTitle.setTextColor(shamoy.getResources().getColor(R.color.color_80666666));
            dayTitle.setTextColor(shamoy.getResources().getColor(R.color.color_80666666));
            timeTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_select);
            pageTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_unselect);
            dayTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_unselect);
            loadWeekTasks();
        }else{
            if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))){
                return;
            }
            timeTitle.setTextColor(shamoy.getResources().getColor(R.color.color_80666666));
            dayTitle.setTextColor(shamoy.getResources().getColor(R.color.color_80666666));
            pageTitle.setTextColor(shamoy.getResources().getColor(R.color.color_b));
            timeTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_unselect);
            dayTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_unselect);
            pageTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.iu_activity_day_select);
            loadTimeState();
        }
    }

    /**
     * Sets fragmentTag before the lookup so selectTab can detect this tab next time. A fragment
     * already registered under that tag is reused and is not handed rewardTasks again here; only a
     * new instance is built from the list. intersexuality then displays it.
     */
    public void loadWeekTasks() {
        fragmentTag = newly.JetSelf.ventrodorsal("", "");
        dayTaskList = (skin.TaskDayFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if(dayTaskList ==null) {
            dayTaskList = skin.TaskDayFragment.newInstance(rewardTasks);
        }
        intersexuality(dayTaskList);
    }

    public void loadTimeState() {
        fragmentTag = newly.JetSelf.ventrodorsal("", "");
        timeState = (financial.TaskTabFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if(timeState ==null) {
            // selectedDay is passed as a string, so the fragment gets the level that refreshCheck
            // last saved.
            timeState = financial.TaskTabFragment.newInstance("" + selectedDay, timeTaskList, achievementList);
        }
        intersexuality(timeState);
    }

    /**
     * Same lookup-or-create pattern as loadWeekTasks, building from timeTasks.
     */
    public void loadPageState() {
        fragmentTag = newly.JetSelf.ventrodorsal("", "");
        pageState = (photo.ActivityTaskDayFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if(pageState ==null) {
            pageState = photo.ActivityTaskDayFragment.newInstance(timeTasks);
        }
        intersexuality(pageState);
    }

    /**
     * Runs at most once across sessions: a stored ChairHand flag that reads true ends it, and so
     * does an empty rewardTasks. The tip waits for a global layout pass so it can anchor to the
     * laid-out timeTips view. The flag is stored as true only when the dialog is first created,
     * and the listener, kept in the layoutListener field so it can refer to itself, removes itself
     * after its first call.
     */
    public void showFirstTip() {
        if((ChairHand.laparotome().lanital(newly.JetSelf.ventrodorsal("", ""),false))){
            //已显示
            return;
        }
        if(rewardTasks.lanital()<1)return;
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(loadingDialog==null) {
                    loadingDialog = new dog.JetSelf(shamoy);
                    loadingDialog.helix(timeTips, suffer.MainApplication.getStringRes(R.string.tips_title_to_activity));
                    loadingDialog.show();
                    ChairHand.laparotome().inarch(newly.JetSelf.ventrodorsal("", ""),true);
                }
                timeTips.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

            }
        };
        timeTips.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * The dialog is skipped while the flag stored under ChairHand.laparotome().backstairs plus a
     * suffix reads true. Otherwise it is created once with the taskList of that moment and reused
     * on later calls; its callback hands off to showFirstTip.
     */
    public final void showLuckDrawDialog(){

        if((ChairHand.laparotome().lanital(ChairHand.laparotome().backstairs + newly.JetSelf.ventrodorsal("", ""),false))) {
        }else{
            if(luckDrawDialog==null) {
                luckDrawDialog = new PrimaryPan(this, taskList);
                luckDrawDialog.grenadier(new accept.JetSelf() {
                    @Override
                    public void ventrodorsal(musical.JetSelf event) {
                        showFirstTip();
                    }
                });
            }
            luckDrawDialog.show();
        }

    }


    /**
     * A seven-column grid; the layout manager and adapter are replaced on every refresh and then
     * given weekTasks.
     */
    public final void initWeekList(){
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        weekRecycler.setLayoutManager(layoutManager);
        weekAdapter = new media.JetSelf(this);
        weekRecycler.setAdapter(weekAdapter);
        weekAdapter.hulda(weekTasks);
    }


    /**
     * showError marks a request from onRulesClick: on success it calls onRulesClick again, and on
     * failure, including an exception while building the request, it shows a message through
     * superego. hideLoading runs on every path. taskId comes from the first record of the returned
     * list, and an exception while reading it is swallowed, leaving taskId unchanged.
     */
    public final void loadTaskList(final boolean showError){
        try{
            ResistPrivate commonParams = ResistPrivate.procuratorship();
            // The app id is read from the shared ResistPrivate parameters; optInt gives 0 when the
            // key is missing.
            int appId = commonParams.hulda.optInt(newly.JetSelf.ventrodorsal("", ""));
            new virus.JetSelf().nombles(this, appId, new ByMexican() {
                @Override
                public void ventrodorsal(Object response) {
                    hideLoading();
                    try{
                        demonstration.RecordList taskState = (demonstration.RecordList) response;
                        if(taskState!=null && taskState.shammy(0)!=null){
                            father.JetSelf taskInfo = taskState.shammy(0);
                            taskId = taskInfo.backstairs(newly.JetSelf.ventrodorsal("", ""));
                            if(showError){
                                onRulesClick();
                            }
                        }
                    }catch (Exception e){

                    }

                }

                @Override
                public void hula(String errCode, String errMsg) {

                    if(showError){
                        superego(suffer.MainApplication.getStringRes(R.string.activity_index_task_tips1_error2));
                    }
                    hideLoading();

                }
            });

        }catch (Exception e){
            if(showError){
                superego(suffer.MainApplication.getStringRes(R.string.activity_index_task_tips1_error2));
            }
            hideLoading();
        }

    }

    /**
     * Loads the data used in the hulda()==0 state through taskLoader.arsonite. On success only
     * rewardTasks is refilled before the redraw. On failure the screen is still redrawn from the
     * local defaults, but the error layout is shown and contentLayout is not made visible.
     */
    public final void loadGuestData() {

            taskLoader.arsonite(this,new ByMexican() {
                @Override
                public void ventrodorsal(Object result) {
                    rewardTasks.imprudent();
                    episode.JetSelf.helix(rewardTasks, result);
                    callRefreshAll(InstallDistrictActivity.this);
                    animLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void hula(String errCode, String errMsg) {
                    callRefreshAll(InstallDistrictActivity.this);
                    animLayout.setVisibility(View.GONE);
                    errorLayout.setTextValue2(SilentGate.abattage().backstairs);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            });

    }

    /**
     * Kept as a field so the anonymous listener in showFirstTip can pass itself to
     * removeOnGlobalLayoutListener.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @Override
    public void onClick(View v) {
        // While recognize.JetSelf.munich() returns true, every click is ignored, the tab titles
        // and retry button included.
        if (recognize.JetSelf.munich()) {
            return;
        }
        if (v.getId() == R.id.title_left_btn) {
            finish();
        }else if(v.getId() == R.id.right_title){
            // The right title, user button, cash entry and lucky-draw entry all go to
            // highly.JetSelf.chromatophore(this, 202, 2) in the hulda()==0 state instead of their
            // own actions.
            if(ChairHand.laparotome().hulda()==0){
                highly.JetSelf.chromatophore(this, 202,2);
            }else {
                highly.JetSelf.loudmouthed(this,5);
            }
        }else if(v.getId() == R.id.user_btn){
            if(ChairHand.laparotome().hulda()==0){
                highly.JetSelf.chromatophore(this, 202,2);
            }else {
                onUserBtnClick();
            }

        }else if(v.getId() == R.id.user_type_rule){
            onRulesClick();
        }else if(v.getId() == R.id.net_error_btn){
            // Shows the loading layout and hides both content and error before rerunning tutee,
            // which always leads into retryLoad rather than the loadGuestData path.
            animLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            taskLoader.tutee(new science.JetSelf() {
                @Override
                public void ventrodorsal(int errorCode, String errorMsg) {
                    animLayout.setVisibility(View.GONE);
                    errorLayout.setTextValue2(SilentGate.abattage().backstairs);
                    errorLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void hula(int httpCode) {
                    retryLoad();
                }
            });
        }else if(v.getId() == R.id.rl_index_cash){
            if(ChairHand.laparotome().hulda()==0){
                highly.JetSelf.chromatophore(this, 202,2);
            }else {
                // Both entries build the same three-entry father.JetSelf record and pass it to
                // highly.JetSelf.electrothermics.
                father.JetSelf historyInfo = new father.JetSelf();
                String title = newly.JetSelf.ventrodorsal("", "");
                historyInfo.elaboration(newly.JetSelf.ventrodorsal("", ""), title);
                historyInfo.elaboration(newly.JetSelf.ventrodorsal("", ""), "");
                historyInfo.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                highly.JetSelf.electrothermics(shamoy, historyInfo);
            }

        }else if(v.getId() == R.id.rl_index_luke_draw){
            if(ChairHand.laparotome().hulda()==0){
                highly.JetSelf.chromatophore(this, 202,2);
            }else {
                father.JetSelf historyInfo = new father.JetSelf();
                String title = newly.JetSelf.ventrodorsal("", "");
                historyInfo.elaboration(newly.JetSelf.ventrodorsal("", ""), title);
                historyInfo.elaboration(newly.JetSelf.ventrodorsal("", ""), "");
                historyInfo.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                highly.JetSelf.electrothermics(shamoy, historyInfo);
            }
        }else if(v.getId() == R.id.task_day_title
                ||v.getId() == R.id.task_page_title
                ||v.getId() == R.id.task_time_title){
            selectTab(v.getId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either condition reloads the time tasks, and this test is checked first, so request 107
        // with result 200 reloads instead of finishing; only otherwise do result codes 200 and 10
        // close the screen.
        if(requestCode == 107 || resultCode == 311 ){
            spiritual.JetSelf.hulda( newly.JetSelf.ventrodorsal("", "")+resultCode);
            reloadTimeTasks();
        }else if(resultCode==200 || resultCode==10){
            this.finish();
        }
    }



    /**
     * A lighter reload through taskLoader.tungstous: it updates only pointsValue and userInfo,
     * then redraws the check-in and points sections without touching lists or tabs. Failures are
     * ignored, and a missing double key aborts parsing through the swallowed JSONException, so
     * pointsValue keeps its old value.
     */
    public final void reloadTimeTasks (){
        if(taskLoader!=null){
            taskLoader.tungstous(new ByMexican() {
                @Override
                public void ventrodorsal(Object result) {
                    String response = (String) result;
                    spiritual.JetSelf.hulda( newly.JetSelf.ventrodorsal("", "")+response);
                    if(episode.JetSelf.ventrodorsal(response)) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if(!jsonObject.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                                JSONObject dataObj = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", ""));
                                double value = dataObj.getDouble(newly.JetSelf.ventrodorsal("", ""));
                                pointsValue = quit.JetSelf.supercontract(value,0);
                                if (!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                                    episode.JetSelf.imprudent(userInfo, dataObj.optJSONObject(newly.JetSelf.ventrodorsal("", "")));
                                    callRefreshCheck(InstallDistrictActivity.this);
                                    callRefreshLuke(InstallDistrictActivity.this);
                                }
                            }
                        }catch (JSONException e){

                        }
                    }
                }

                @Override
                public void hula(String errCode, String errMsg) {

                }
            });
        }

    }

    /**
     * Handles task events from the String subscription. After the reply passes
     * episode.JetSelf.ventrodorsal, one type string refreshes only the points section from new
     * user data, and the other also redraws the check-in section and refills the task lists.
     * timeTasks and achievementList are refilled only inside the block that refills timeTaskList,
     * and the open TaskTabFragment gets the new progress with the current selectedDay.
     */
    public final void handleTaskResponse(String s) {
        spiritual.JetSelf.hulda( newly.JetSelf.ventrodorsal("", "")+s);
        if(episode.JetSelf.ventrodorsal(s)) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if(!jsonObject.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                    JSONObject dataObj = jsonObject.getJSONObject(newly.JetSelf.ventrodorsal("", ""));
                    if(!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                        if(dataObj.optString(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                            if(!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                                episode.JetSelf.imprudent(userInfo, dataObj.optJSONObject(newly.JetSelf.ventrodorsal("", "")));
                                refreshLuke();
                            }
                        }else if(dataObj.optString(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                            if(!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                                episode.JetSelf.imprudent(userInfo, dataObj.optJSONObject(newly.JetSelf.ventrodorsal("", "")));
                                refreshCheck();
                                refreshLuke();
                            }
                            if(!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                                timeTaskList.imprudent();
                                episode.JetSelf.helix(timeTaskList, dataObj.optJSONArray(newly.JetSelf.ventrodorsal("", "")));
                                if(!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                                    timeTasks.imprudent();
                                    episode.JetSelf.helix(timeTasks, dataObj.optJSONArray(newly.JetSelf.ventrodorsal("", "")));
                                }
                                if(!dataObj.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                                    achievementList.imprudent();
                                    episode.JetSelf.helix(achievementList, dataObj.optJSONArray(newly.JetSelf.ventrodorsal("", "")));
                                }
                                if(timeState !=null){
                                    timeState.showProgress(selectedDay, timeTaskList, achievementList);
                                }
                            }
                        }
                    }
                }
            }catch (JSONException e){

            }
        }
    }



    /**
     * Closes the rules and lucky-draw dialogs that are still showing when the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loginDialog!=null && loginDialog.isShowing()){
            loginDialog.dismiss();
        }
        if(luckDrawDialog!=null && luckDrawDialog.isShowing()){
            luckDrawDialog.dismiss();
        }
    }
}
