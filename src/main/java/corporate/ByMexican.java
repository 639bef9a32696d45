/*
 * A bottom-anchored dialog that shows two position lists (type 1 and type 2) for one trade index:
 * a header with lot and profit figures, a list with a footer, and an empty-state layout. The
 * constructor sizes the window and then inflates and binds views, some from the inflated layout
 * and some from the caller's rootView, which stays outside the dialog. Each show() attaches a
 * fresh BottomSheetBehavior so the sheet opens expanded, and collapsing it dismisses the dialog.
 * Tapping a tab text calls setPosition to change positionType and then refreshPosition to reload
 * the list and header. applyTheme stores nightMode, which setPosition reads later to color the
 * selected tab.
 */
package corporate;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import department.PrimaryPan;

import dramatically.publication.ability.carbon.ConcernedEnormous;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.ChairHand;

import hyh.ph.bn.R;

import note.JetSelf;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

/**
 * 持仓盈亏弹窗展示
 */
public class ByMexican extends Dialog implements View.OnClickListener{

    /**
     * Holds the same object as activity; it is used only to look up resources.
     */
    public Context context= null;
    public View dialogLayout= null;

    /**
     * Tapping this view, like the switch-up icon and dialogLayout, only dismisses the dialog.
     */
    public View layout1= null;
    public View warnSet1;
    public View buyPriceLayout1;
    public View sellPriceLayout1;
    public View positionBuyLayout1;
    public View positionBuyLayout2;
    public View scrollLayout;
    public View contentLayout;
    public View emptyLayout;
    /**
     * Lives outside the dialog. bindViews looks up the total-profit, collapsed bar, switch icon
     * and position title views in it, and applyTheme sets its background.
     */
    public View rootView;
    public TextView emptyFootText;
    public TextView emptyTitle;
    public TextView totalProfitText;
    public TextView buyProfitText;
    public TextView sellProfitText;
    public TextView buyLotText;
    public TextView sellLotText;
    public TextView buyLotText2;
    public TextView sellLotText2;
    public TextView footerText;
    public TextView totalProfitBottomText;
    public View dividerBottom1;
    public TextView positionText2;
    public View positionTextLine1;
    public View positionTextLine2;
    public TextView positionText1;
    public TextView positionText;
    public TextView collapsedText;
    public RelativeLayout collapsedLayout;
    public View topDivide;
    public ImageView switchIcon;
    public ImageView switchUpIcon;
    /**
     * Either 1 or 2, and only setPosition writes it. It picks which record list refreshPosition
     * loads into the adapter, which header lot layout is shown, and which tab gets the highlight
     * color.
     */
    public int positionType=1;

    public JetSelf adapter;
    public ConcernedEnormous listView;
    public View headView;
    /**
     * Told the view id of warn_set1, buy_price_layout1 or sell_price_layout1 after the dialog has
     * been dismissed for that tap. If it is null those taps only dismiss.
     */
    public PrimaryPan listener;
    /**
     * Replaced on every setupBottomSheet call, so it always refers to the behavior attached most
     * recently.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public FragmentActivity activity;
    /**
     * Stays false until applyTheme runs, so the first setPosition call from bindViews always uses
     * the day color for the selected tab.
     */
    public boolean nightMode=false;

    /**
     * The context must be a FragmentActivity, or the cast throws ClassCastException. activity is
     * set before setupWindow because the height and offset helpers read it. rootView is set before
     * initContentView because bindViews looks views up in it.
     */
    public ByMexican(Context context, View rootView, int tradeIndex){
        super(context, R.style.BottomAnimDialogStyle2);
        this.activity = (FragmentActivity) context;
        this.context=context;
        this.tradeIndex=tradeIndex;
        this.rootView = rootView;
        setupWindow();
        initContentView();
    }

    /**
     * The window height is a value taken from the activity minus a value measured from the decor
     * view, and the y offset comes from a third helper call. The decor padding is cleared first so
     * the content reaches the window edges. All of this is skipped when getWindow() returns null.
     */
    public void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);//底部显示
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            int titleHeight = cultural.JetSelf.shamoy().shammy(decorView);
            int height = cultural.JetSelf.shamoy().interrogator(activity) - titleHeight;
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = height;
            layoutParams.y = cultural.JetSelf.shamoy().munich(0, activity);
            window.setAttributes(layoutParams);
            // Android 8.0 上不设置窗口动画
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                getWindow().setWindowAnimations(R.style.BottomAnimation);
            }
        }
    }

    /**
     * Nothing is shown once the activity is finishing or activity is null. The bottom sheet is set
     * up again before each show, so a dialog that was dismissed by collapsing reopens expanded.
     * Any exception while setting up or showing is caught, and the dialog is dismissed instead of
     * the exception spreading.
     */
    @Override
    public void show() {
        try {
            if (activity != null && !activity.isFinishing()) {
                setupBottomSheet(dialogLayout);
                super.show();
            }
        } catch (Exception e) {
            dismiss();
        }
    }

    /**
     * A null view is ignored, which happens when initContentView found no inflater.
     * BottomSheetBehavior.from needs the view's layout params to carry a BottomSheetBehavior, so
     * dialog_layout must be set up for one in the layout file. With a peek height of 0 the
     * collapsed state shows nothing, so the callback treats reaching it as a close.
     */
    public void setupBottomSheet(View view) {
        if (view != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(view);
            bottomSheetBehavior.setPeekHeight(0);//默认状态为隐藏模式
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);//初始化时显示
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss();//收起后关闭弹窗
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }

            });
        }
    }

    // 初始化弹出上拉布局内容
    public void initContentView() {
        // The layout is inflated without a parent and then added at full width and height.
        // dialogLayout is assigned before bindViews runs, because bindViews puts a click listener
        // on it.
        LayoutInflater inflater = getLayoutInflater();
        if (inflater != null) {
            View view = inflater.inflate(R.layout.view_position_chart_dialog3, null, false);
            dialogLayout = view.findViewById(R.id.dialog_layout);
            setupBottomSheet(dialogLayout);

            // Must run after dialogLayout is set. If dialog_layout is missing from the layout, the
            // listener call in bindViews throws NullPointerException.
            bindViews(view);

            addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Views come from three places: the inflated dialog view, headView inside it, and rootView
     * outside the dialog. If rootView lacks iv_switch or any other id used here, the listener
     * setup further down throws. The footer view is added to the list before the adapter is set.
     */
    public void bindViews(View view) {
        listView = (ConcernedEnormous) view.findViewById(R.id.lv_expandable);
        emptyTitle=view.findViewById(R.id.empty_title);
        emptyLayout= view.findViewById(R.id.empty_layout);
        emptyFootText=view.findViewById(R.id.empty_foot_text);
        topDivide=view.findViewById(R.id.top_divide);
        contentLayout=view.findViewById(R.id.content_layout);
        scrollLayout= view.findViewById(R.id.scroll_layout);

        layout1=view.findViewById(R.id.layout1);
        warnSet1=view.findViewById(R.id.warn_set1);
        sellPriceLayout1=view.findViewById(R.id.sell_price_layout1);
        buyPriceLayout1=view.findViewById(R.id.buy_price_layout1);

        headView=view.findViewById(R.id.head_view);
        // Only the header container itself stops taking clicks. Its child views, such as
        // positionText1 and positionText2, still get their own listeners below.
        headView.setClickable(false);
        headView.setEnabled(false);
        buyLotText=(TextView)headView.findViewById(R.id.tv_buy_lot);
        sellLotText=(TextView)headView.findViewById(R.id.tv_sell_lot);
        buyProfitText=(TextView)headView.findViewById(R.id.tv_buy_profit);
        sellProfitText=(TextView)headView.findViewById(R.id.tv_sell_profit);
        totalProfitText=(TextView)headView.findViewById(R.id.tv_total_profit);
        switchUpIcon=(ImageView) headView.findViewById(R.id.iv_switch_up);
        dividerBottom1=(View) headView.findViewById(R.id.divide_bottom1);
        positionText1=(TextView) headView.findViewById(R.id.position_text1);
        positionText2=(TextView) headView.findViewById(R.id.position_text2);
        positionTextLine1=(View) headView.findViewById(R.id.position_text_line1);
        positionTextLine2=(View) headView.findViewById(R.id.position_text_line2);
        positionBuyLayout1=(View) headView.findViewById(R.id.position_buy_layout1);
        positionBuyLayout2=(View) headView.findViewById(R.id.position_buy_layout2);

        buyLotText2=(TextView)headView.findViewById(R.id.tv_buy_lot2);
        sellLotText2=(TextView)headView.findViewById(R.id.tv_sell_lot2);
        totalProfitBottomText=(TextView)rootView.findViewById(R.id.tv_total_profit_bottom);
        collapsedLayout=(RelativeLayout) rootView.findViewById(R.id.rl_collapsed);
        collapsedText=(TextView) rootView.findViewById(R.id.tv_collapsed_text);
        switchIcon=(ImageView) rootView.findViewById(R.id.iv_switch);
        positionText=(TextView) rootView.findViewById(R.id.position_text);

        //列表的footerView
        View footerView = activity.getLayoutInflater().inflate(R.layout.view_position_in_chart_footer, null);
        footerText=(TextView)footerView.findViewById(R.id.chart_quote_foot_text);
        listView.addFooterView(footerView);
        adapter = new JetSelf(activity,listView);
        listView.setAdapter(adapter);
        // Called once here, straight after the adapter is set. refreshPosition does not call it
        // again.
        listView.setListViewHeightBasedOnChildren();

        // The shared typeface is applied only when one exists. Otherwise these texts keep the
        // typeface from the layout, and the rest of the views are never changed.
        if(ChairHand.laparotome().papillon!=null) {
            buyLotText.setTypeface(ChairHand.laparotome().papillon);
            sellLotText.setTypeface(ChairHand.laparotome().papillon);
            buyProfitText.setTypeface(ChairHand.laparotome().papillon);
            sellProfitText.setTypeface(ChairHand.laparotome().papillon);
            totalProfitText.setTypeface(ChairHand.laparotome().papillon);
            totalProfitBottomText.setTypeface(ChairHand.laparotome().papillon);

            buyLotText2.setTypeface(ChairHand.laparotome().papillon);
            sellLotText2.setTypeface(ChairHand.laparotome().papillon);

        }

        // Looks up a cached SafetyAccompanyActivity by its simple class name plus mainNum and
        // calls mink on it if one is found. This activity is then finished whether or not the
        // lookup returned an instance.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                util.ActivityStack.hulda().lanital(SafetyAccompanyActivity.class.getSimpleName());
                SafetyAccompanyActivity tradeViewActivity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName()+ PossibilityIdentification.mainNum);
                if (tradeViewActivity != null) {
                    if(positionType==1) {
                        tradeViewActivity.mink(newly.JetSelf.ventrodorsal("",""), newly.JetSelf.ventrodorsal("",""));
                    }else{
                        tradeViewActivity.mink(newly.JetSelf.ventrodorsal("",""), newly.JetSelf.ventrodorsal("",""));
                    }
                }
                activity.finish();
            }
        });

        // Every remaining tappable view goes to onClick, which tells them apart by view id.
        switchIcon.setOnClickListener(this);
        switchUpIcon.setOnClickListener(this);
        layout1.setOnClickListener(this);
        dialogLayout.setOnClickListener(this);


        warnSet1.setOnClickListener(this);
        buyPriceLayout1.setOnClickListener(this);
        sellPriceLayout1.setOnClickListener(this);
        positionText1.setOnClickListener(this);
        positionText2.setOnClickListener(this);
        emptyFootText.setOnClickListener(this);

        // Starts on tab 1, so the texts, underlines and header layout begin in the type 1 state
        // before any data is loaded.
        setPosition(positionText1);
    }

    /**
     * iv_switch toggles the dialog. listView.isShown() is true only while the list and all its
     * ancestors are visible and attached, so it is false while the dialog is hidden. The tab texts
     * reload the list with refreshPosition(false). empty_foot_text does the same lookup and finish
     * as the list footer.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_switch) {
            if(!listView.isShown()) {
                show();
            }else{
                dismiss();
            }
        } else if (v.getId() == R.id.iv_switch_up||v.getId() == R.id.layout1||v.getId() == R.id.dialog_layout) {
            dismiss();
        }  else if (v.getId() == R.id.warn_set1||v.getId() == R.id.buy_price_layout1||v.getId() == R.id.sell_price_layout1) {
            dismiss();
            if(listener!=null){
                listener.ventrodorsal(v.getId());
            }
        }else if(v.getId() == R.id.position_text1||v.getId() == R.id.position_text2){
            setPosition(v);
            refreshPosition(false);
         }else if(v.getId() == R.id.empty_foot_text){
            util.ActivityStack.hulda().lanital(SafetyAccompanyActivity.class.getSimpleName());
            SafetyAccompanyActivity tradeViewActivity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName()+ PossibilityIdentification.mainNum);
            if (tradeViewActivity != null) {
                if(positionType==1) {
                    tradeViewActivity.mink(newly.JetSelf.ventrodorsal("",""), newly.JetSelf.ventrodorsal("",""));
                }else{
                    tradeViewActivity.mink(newly.JetSelf.ventrodorsal("",""), newly.JetSelf.ventrodorsal("",""));
                }
            }
             this.activity.finish();
        }
    }

    /**
     * Any view whose id is not position_text1 selects type 2, not only position_text2. The method
     * sets the footer and empty-state strings, the underline, the header lot layout and the tab
     * colors, but loads no data; refreshPosition does that.
     */
    public void setPosition(View v) {
        if (v.getId() == R.id.position_text1) {
            positionType = 1;
            footerText.setText(suffer.PrimaryPan.imprudent(R.string.quote_position_see_all));
            emptyFootText.setText(suffer.PrimaryPan.imprudent(R.string.quote_position_see_all));
            emptyTitle.setText(suffer.PrimaryPan.imprudent(R.string.quote_position_empty1));
            positionTextLine1.setVisibility(View.VISIBLE);
            positionTextLine2.setVisibility(View.GONE);

            positionBuyLayout1.setVisibility(View.VISIBLE);
            positionBuyLayout2.setVisibility(View.GONE);
            if(nightMode) {
                positionText1.setTextColor(this.context.getResources().getColor(R.color.color_e));
            }else{
                positionText1.setTextColor(this.context.getResources().getColor(R.color.color_b));
            }
            positionText2.setTextColor(this.context.getResources().getColor(R.color.color_c));
        } else {
            positionType = 2;
            footerText.setText(suffer.PrimaryPan.imprudent(R.string.quote_position_see_all2));
            emptyFootText.setText(suffer.PrimaryPan.imprudent(R.string.quote_position_see_all2));
            emptyTitle.setText(suffer.PrimaryPan.imprudent(R.string.quote_position_empty2));
            positionTextLine2.setVisibility(View.VISIBLE);
            positionTextLine1.setVisibility(View.GONE);

            positionBuyLayout1.setVisibility(View.GONE);
            positionBuyLayout2.setVisibility(View.VISIBLE);

            if(nightMode) {
                positionText2.setTextColor(this.context.getResources().getColor(R.color.color_e));
            }else{
                positionText2.setTextColor(this.context.getResources().getColor(R.color.color_b));
            }
            positionText1.setTextColor(this.context.getResources().getColor(R.color.color_c));
        }
    }
    public int tradeIndex;



    /**
     * Both record lists for tradeIndex are read every time. If both counts are below 1, it returns
     * false straight away and nothing on screen changes. With isRefreshList true it only notifies
     * the adapter and does not reload data or switch the empty layout. With false it loads the
     * list for positionType and shows either the list or the empty layout, based on
     * adapter.getCount().
     */
    public boolean refreshPosition(boolean isRefreshList) {
        demonstration.RecordList tradeCommon1 = highway.JetSelf.aerie().counterboy(tradeIndex);
        demonstration.RecordList tradeCommon2 = highway.JetSelf.aerie().procuratorship(tradeIndex);
        int numBuy = tradeCommon1.lanital();
        int numSell =  tradeCommon2.lanital();
        if(numBuy<1 && numSell<1){
            return false;
        }
        // The adapter is told the current type before any data is set or any notify call, in both
        // branches.
        adapter.helix(positionType);
        if(isRefreshList){
            adapter.notifyDataSetChanged();
        }else {
            if (positionType == 1) {
                adapter.lanital(tradeCommon1);
            } else {
                adapter.lanital(tradeCommon2);
            }
            if (adapter.getCount() > 0) {
                listView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                if (positionType == 1) {
                    positionBuyLayout1.setVisibility(View.VISIBLE);
                } else {
                    positionBuyLayout2.setVisibility(View.VISIBLE);
                }
            } else {
                listView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                if (positionType == 1) {
                    positionBuyLayout1.setVisibility(View.GONE);
                } else {
                    positionBuyLayout2.setVisibility(View.GONE);
                }
            }
        }
        // The header values of each list go through the same parse helper. Only the first is used
        // for the total-profit texts and their trend color.
        double profitBuy1 = quit.JetSelf.biform(tradeCommon1.header.backstairs(newly.JetSelf.ventrodorsal("","")));
        double lotNumBuy1= quit.JetSelf.biform(tradeCommon1.header.backstairs(newly.JetSelf.ventrodorsal("","")));
        double floatProfitBuy1= quit.JetSelf.biform(tradeCommon1.header.backstairs(newly.JetSelf.ventrodorsal("","")));
        double lotNumSell1= quit.JetSelf.biform(tradeCommon1.header.backstairs(newly.JetSelf.ventrodorsal("","")));
        double floatProfitSell1= quit.JetSelf.biform(tradeCommon1.header.backstairs(newly.JetSelf.ventrodorsal("","")));

        double totalLotNumBuy2= quit.JetSelf.biform(tradeCommon2.header.backstairs(newly.JetSelf.ventrodorsal("","")));
        double totalLotNumSell2= quit.JetSelf.biform(tradeCommon2.header.backstairs(newly.JetSelf.ventrodorsal("","")));

        // These counts are the same as numBuy and numSell. Any count above 99 is replaced with
        // another string, so 99 shows as "99" but 100 does not; for counts 120 and 5, only the
        // second shows as "5".
        int lotNum1=tradeCommon1.lanital();
        int lotNum2=tradeCommon2.lanital();
        String lotStr1=""+lotNum1;
        String lotStr2=""+lotNum2;
        if(lotNum1>99){
            lotStr1= newly.JetSelf.ventrodorsal("","");
        }
        if(lotNum2>99){
            lotStr2= newly.JetSelf.ventrodorsal("","");
        }
        // positionText lives in rootView, so the title outside the dialog is updated even while
        // the dialog is hidden.
        positionText.setText(suffer.PrimaryPan.helix(R.string.quote_position_my_title,lotStr1,lotStr2));
        positionText1.setText(suffer.PrimaryPan.helix(R.string.quote_position_my_title1,lotStr1));
        positionText2.setText(suffer.PrimaryPan.helix(R.string.quote_position_my_title2,lotStr2));
        // The same formatted total goes both to the header inside the dialog and to the bottom
        // text in rootView.
        totalProfitText.setText(quit.JetSelf.supercontract(profitBuy1, 2));
        totalProfitBottomText.setText(quit.JetSelf.supercontract(profitBuy1, 2));

        // The trend flag is 1 for a positive value, -1 for a negative one, and 0 for exactly zero.
        // For example, -3.2 gives -1. NaN also gives 0, because both comparisons are false for it.
        int colFlag=0;
        if(profitBuy1>0){
            colFlag=1;
        }else if(profitBuy1<0){
            colFlag=-1;
        }
        theme.ThemeManager.getInstance().setTrendColor(totalProfitText,colFlag);
        theme.ThemeManager.getInstance().setTrendColor(totalProfitBottomText,colFlag);

        // Both pairs of lot texts are filled on every call, even though only the layout for the
        // current positionType is visible.
        buyLotText.setText(suffer.PrimaryPan.helix(R.string.quote_position_buy_lots, quit.JetSelf.supercontract(lotNumBuy1, 2)));
        sellLotText.setText(suffer.PrimaryPan.helix(R.string.quote_position_sell_lots,quit.JetSelf.supercontract(lotNumSell1, 2)));
        buyLotText2.setText(suffer.PrimaryPan.helix(R.string.quote_position_buy_lots2, quit.JetSelf.supercontract(totalLotNumBuy2, 2)));
        sellLotText2.setText(suffer.PrimaryPan.helix(R.string.quote_position_sell_lots2,quit.JetSelf.supercontract(totalLotNumSell2, 2)));

        // Buy and sell profit are colored separately, each with the same three-way flag, after
        // colFlag is reset to 0.
        buyProfitText.setText(quit.JetSelf.supercontract(floatProfitBuy1, 2));
        colFlag=0;
        if(floatProfitBuy1>0){
            colFlag=1;
        }else if(floatProfitBuy1<0){
            colFlag=-1;
        }
        theme.ThemeManager.getInstance().setTrendColor(buyProfitText,colFlag);
        sellProfitText.setText(quit.JetSelf.supercontract(floatProfitSell1, 2));
        colFlag=0;
        if(floatProfitSell1>0){
            colFlag=1;
        }else if(floatProfitSell1<0){
            colFlag=-1;
        }
        theme.ThemeManager.getInstance().setTrendColor(sellProfitText,colFlag);
        return true;
    }

    /**
     * Stores nightMode for later setPosition calls and recolors the views inside the dialog and in
     * rootView. The adapter is told only when it exists.
     */
    public void applyTheme(boolean isNightMode) {
        nightMode=isNightMode;
        if (isNightMode) {
            collapsedText.setTextColor(context.getResources().getColor(R.color.color_night_text));
            topDivide.setBackgroundColor(context.getResources().getColor(R.color.color_night_line_bg));
            contentLayout.setBackgroundResource(R.drawable.common_border_white_bg7);
            rootView.setBackgroundResource(R.drawable.common_border_white_bg5);

            dividerBottom1.setBackgroundColor(context.getResources().getColor(R.color.color_night_line_bg));

            footerText.setTextColor(context.getResources().getColor(R.color.color_h));
            switchIcon.setImageResource(R.mipmap.a_popup_night_up);
            switchUpIcon.setImageResource(R.mipmap.liou_trade_open_night);

            positionText.setTextColor(context.getResources().getColor(R.color.color_e));

            scrollLayout.setBackgroundColor(context.getResources().getColor(R.color.color_night_btn_bg_dark));


        } else {
            collapsedText.setTextColor(context.getResources().getColor(R.color.color_h));
            topDivide.setBackgroundColor(context.getResources().getColor(R.color.color_chart_line_bg));
            contentLayout.setBackgroundResource(R.drawable.common_border_white_bg6);
            rootView.setBackgroundResource(R.drawable.common_border_white_bg4);
            footerText.setTextColor(context.getResources().getColor(R.color.color_b));

            dividerBottom1.setBackgroundColor(context.getResources().getColor(R.color.color_chart_line_bg));

            switchIcon.setImageResource(R.mipmap.a_popup_up);
            switchUpIcon.setImageResource(R.mipmap.liou_trade_open);

            positionText.setTextColor(context.getResources().getColor(R.color.color_b));

            scrollLayout.setBackgroundColor(context.getResources().getColor(R.color.color_e));
        }
        if (adapter != null) {
            adapter.imprudent(isNightMode);
        }

        // setPosition is not called here, so the tab colors are set directly to match positionType
        // in the new theme.
        if(positionType==1) {
            if(isNightMode) {
                positionText1.setTextColor(context.getResources().getColor(R.color.color_e));
            }else{
                positionText1.setTextColor(context.getResources().getColor(R.color.color_b));
            }
            positionText2.setTextColor(context.getResources().getColor(R.color.color_c));
        } else {
            if(isNightMode) {
                positionText2.setTextColor(context.getResources().getColor(R.color.color_e));
            }else{
                positionText2.setTextColor(context.getResources().getColor(R.color.color_b));
            }
            positionText1.setTextColor(context.getResources().getColor(R.color.color_c));
        }
    }

    /**
     * Does nothing when the dialog is not showing.
     */
    public void dismissIfShowing(boolean isAnimate) {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Does nothing until bindViews has created the adapter.
     */
    public void  notifyAdapterChanged(){
        if (adapter != null) {
            adapter.munich();
        }
    }

    /**
     * Does not refresh anything itself. The new index is used from the next refreshPosition call.
     */
    public void setTradeIndex(int tradeIndex){
        this.tradeIndex=tradeIndex;
    }

    /**
     * Passing null means the three detail taps only dismiss the dialog.
     */
    public void setListener(PrimaryPan listener) {
        this.listener = listener;
    }

}
