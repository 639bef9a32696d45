/*
 * Shows the user's membership grade, the deposit still needed for the next grade, and a set of
 * grade cards, and handles activation, upgrade and payment. shamoy binds the views, works out
 * gradeLevel from a group string and splits a parameter string into gradeValues. nombles then
 * picks the card and texts for that level, and laparotome calls loadAccountInfo, which fetches the
 * balance and fills in depositNeeded. onViewClicked uses gradeLevel, pendingUpdate and
 * depositNeeded to choose between payment, an upgrade request or a message. requestUpgrade guards
 * against overlapping requests with the requesting flag.
 */
package dramatically.publication.region.dramatically;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cite.EvolutionWinner;

import especially.profession.gun.WelfareWorker;

import highly.ByMexican;
import highly.ChairHand;
import highly.ResistPrivate;

import hyh.ph.bn.R;

import org.json.JSONObject;

import suffer.PrimaryPan;

/**
 * Name:AthleticStorageActivity
 * Description:会员等级界面
 */

public class AthleticStorageActivity  extends formation.JetSelf {
    public TextView conditionView;
    public TextView payDepositView;
    public ImageView vipLabelIcon;
    public RecyclerView gradeList;
    public TextView miniGradeValue;
    public TextView normalGradeValue;
    public TextView vipGradeValue;
    public TextView gradeTitle;
    public TextView gradeSubtitle;
    public ImageView miniGradeIcon;
    public ImageView normalGradeIcon;
    public ImageView vipGradeIcon;
    public WelfareWorker titleBar;
    public View statusBarView;
    public TextView gradeHeader;
    public TextView gradeTipView;
    public TextView actionButton;
    public LinearLayout miniGradeLayout;
    public LinearLayout normalGradeLayout;
    public LinearLayout vipGradeLayout;
    public late.JetSelf tipDialog;
    public round.GradeAdapter gradeAdapter;
    /**
     * Deposit still to be paid for the next grade, set only by a successful loadAccountInfo for
     * levels below 2; until then it stays 0, so the action button goes straight to requestUpgrade.
     */
    public double depositNeeded=0;
    /**
     * Balance parsed from the account response; it is shown in conditionView and passed with
     * depositBase to compute depositNeeded.
     */
    public double balance=0;
    /**
     * Deposit figure for the next grade, parsed in nombles from gradeValues[3], [4] or [5]; it
     * stays 0 for levels 2 and 3.
     */
    public double depositBase=0;
    /**
     * While true, the action button for levels below 2 shows a failure message instead of paying
     * or upgrading.
     */
    public boolean pendingUpdate=false;
    /**
     * Tag passed with the raw account response to spiritual.JetSelf.shammy.
     */
    public String requestTag = newly.JetSelf.ventrodorsal("","");
    /**
     * Parts of the parameter string: 0 to 2 fill the three card values and 3 to 5 are the deposit
     * figures for the mini, normal and VIP grades, so at least six parts are needed.
     */
    public String[] gradeValues;
    public int gradeLevel=0;//-1 普通用户 0 上路会员 1 标准会员 2 VIP会员 3 代理会员
    /**
     * Set while an upgrade request is in flight so repeated taps do not send a second request; it
     * is cleared in both callbacks.
     */
    public boolean requesting=false;

    @Override
    public int grenadier() {
        return R.layout.activity_account_grade;
    }

    @Override
    public void nous() {
        EvolutionWinner.hematoma(this).peenge();
    }

    /**
     * Binds the views and sets up the title bar, then derives gradeLevel and gradeValues; nombles
     * reads both fields, so it must run after this method.
     */
    @Override
    public void shamoy() {
        gradeList=(RecyclerView)findViewById(R.id.list_view);
        conditionView=(TextView)findViewById(R.id.tv_account_condition);
        payDepositView = findViewById(R.id.tv_account_pay_deposit);
        vipLabelIcon=(ImageView)findViewById(R.id.tv_account_vip);
        miniGradeValue=findViewById(R.id.tv_account_grade_mini);
        normalGradeValue=findViewById(R.id.tv_account_grade_normal);
        vipGradeValue=findViewById(R.id.tv_account_grade_vip);
        gradeTitle=findViewById(R.id.tv_account_grade_middle);
        gradeSubtitle=findViewById(R.id.tv_account_grade_middle_sub);
        miniGradeIcon=(ImageView)findViewById(R.id.iv_account_grade_mini);
        normalGradeIcon=findViewById(R.id.iv_account_grade_normal);
        vipGradeIcon=(ImageView)findViewById(R.id.iv_account_grade_vip);
        titleBar=(WelfareWorker)findViewById(R.id.title_bar);
        statusBarView=(View)findViewById(R.id.statu_view_height);
        gradeHeader=(TextView)findViewById(R.id.tv_account_grade_title);
        gradeTipView=(TextView)findViewById(R.id.tv_account_grade);
        actionButton=findViewById(R.id.tv_account_grade_into);
        miniGradeLayout=findViewById(R.id.rl_account_grade_mini);
        normalGradeLayout=findViewById(R.id.rl_account_grade_normal);
        vipGradeLayout=findViewById(R.id.rl_account_grade_vip);

        // The activity is the click listener for the three cards and the action button; every
        // click goes through onClick to onViewClicked.
        miniGradeLayout.setOnClickListener(this);
        normalGradeLayout.setOnClickListener(this);
        vipGradeLayout.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        vipLabelIcon.setImageBitmap(ah.JetSelf.hula(PrimaryPan.munich(), nervous.JetSelf.stereoscopic));
        // Needs statusBarView, so it has to follow the findViewById calls above.
        adjustStatusBarHeight();
        titleBar.setAppTitle(PrimaryPan.imprudent( R.string.account_level));
        titleBar.imprudent.setTextColor(getResources().getColor(R.color.color_e));
        titleBar.setLeftColorValue(0,0);
        titleBar.setLeftResource(R.mipmap.a_nav_back_white,0);
        titleBar.setRightResource(R.mipmap.ul_grade_tips,0);
        // The left button closes the screen, and the right button builds the share content and
        // hands it on.
        titleBar.setBtnClickListener(new department.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                if (id == R.id.title_left_btn)
                    AthleticStorageActivity.this.finish();
                if (id == R.id.title_right_btn) {
                    father.JetSelf shareContent= new father.JetSelf();
                        // The link is a fixed prefix followed by an integer read from
                        // ResistPrivate.procuratorship().hulda.
                        String shareLink =newly.JetSelf.ventrodorsal("","")+ ResistPrivate.procuratorship().hulda.optInt(newly.JetSelf.ventrodorsal("",""));
                    shareContent.elaboration(newly.JetSelf.ventrodorsal("",""), newly.JetSelf.ventrodorsal("",""));
                    shareContent.elaboration(newly.JetSelf.ventrodorsal("",""), PrimaryPan.imprudent(R.string.grade_action_title));
                    shareContent.elaboration(newly.JetSelf.ventrodorsal("",""), newly.JetSelf.ventrodorsal("",""));
                    shareContent.elaboration(newly.JetSelf.ventrodorsal("",""), "");
                    shareContent.elaboration(newly.JetSelf.ventrodorsal("",""), shareLink);
                    shareContent.elaboration(newly.JetSelf.ventrodorsal("",""), newly.JetSelf.ventrodorsal("",""));
                    // Six key/value pairs are stored in shareContent before it is passed on; the
                    // fourth value is an empty string.
                    highly.JetSelf.electrothermics(AthleticStorageActivity.this,shareContent);
                }

            }
        });

        // The joined string is rendered with Html.fromHtml, so markup in the strings or in the
        // pieces between them is applied.
        String activiteSpanStr=PrimaryPan.imprudent(R.string.grade_account_activite)+newly.JetSelf.ventrodorsal("","")+PrimaryPan.imprudent(R.string.grade_account_activite_next)+newly.JetSelf.ventrodorsal("","");
        gradeHeader.setText(Html.fromHtml(activiteSpanStr));

        // The leading "" turns a null result into the text "null", so the contains checks below
        // never hit a null.
        String agentGroup= "" + highway.JetSelf.aerie().hula.backstairs(newly.JetSelf.ventrodorsal("",""));
        // The checks are substring tests taken in order and the first match wins, so level 3 is
        // tested before 2, 1 and 0. When none matches, gradeLevel keeps its default of 0.
        if (agentGroup.contains(newly.JetSelf.ventrodorsal("",""))) {
            gradeLevel = 3;
        } else if ( agentGroup.contains(newly.JetSelf.ventrodorsal("",""))
            ||agentGroup.contains(newly.JetSelf.ventrodorsal("","")) ){
            gradeLevel = 2;
        }else if (agentGroup.contains(newly.JetSelf.ventrodorsal("",""))){
            gradeLevel = 1;
        } else if (agentGroup.contains(newly.JetSelf.ventrodorsal("",""))) {
            // The last branch yields 0 or -1 depending on the helix flag.
            gradeLevel = ChairHand.laparotome().helix?0:-1;
        }
        String param= ResistPrivate.procuratorship().hula();
        // Splitting with a separator that yields fewer than six parts makes the index reads here
        // or in nombles throw ArrayIndexOutOfBoundsException.
        gradeValues=param.split(newly.JetSelf.ventrodorsal("",""));
        miniGradeValue.setText(""+gradeValues[0]);
        normalGradeValue.setText(""+gradeValues[1]);
        vipGradeValue.setText(""+gradeValues[2]);
        // The adapter gets the starting gradeLevel, and card clicks later send -1, 0 or 1 through
        // biedermeier.
        gradeAdapter = new round.GradeAdapter(AthleticStorageActivity.this, gradeList,gradeLevel);
        // Four columns per row.
        gradeList.setLayoutManager(new GridLayoutManager(AthleticStorageActivity.this, 4));
        gradeList.setAdapter(gradeAdapter);
    }

    /**
     * Gives the placeholder view a height equal to the value from cultural.JetSelf.shamoy().shammy
     * for that view.
     */
    public final void adjustStatusBarHeight(){
        final ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
        lp.height = cultural.JetSelf.shamoy().shammy(statusBarView);
        statusBarView.setLayoutParams(lp);
    }

    /**
     * Each level highlights the card one step above it: level -1 shows the mini card with
     * gradeValues[3], level 0 shows normal with [4], and level 1 shows VIP with [5]. Levels 2 and
     * 3 show the VIP card with no deposit line. Any other value changes nothing.
     */
    @Override
    public void nombles() {
        switch (gradeLevel) {
            case -1:
                gradeTipView.setText(PrimaryPan.imprudent(R.string.menu_level1));
                selectMiniGrade();
                // Integer.parseInt throws NumberFormatException on a part that is not a whole
                // number, and nothing here catches it.
                depositBase = Integer.parseInt(gradeValues[3]);
                actionButton.setText(PrimaryPan.imprudent(R.string.grade_activite_now));
                payDepositView.setVisibility(View.VISIBLE);
                break;
            // No button text is set here for levels 0 and 1; loadAccountInfo sets it once the
            // balance is known.
            case 0:
                gradeTipView.setText(PrimaryPan.imprudent(R.string.grade_mini_zu));
                selectNormalGrade();
                depositBase = Integer.parseInt(gradeValues[4]);
                payDepositView.setVisibility(View.VISIBLE);
                break;
            case 1:
                gradeTipView.setText(PrimaryPan.imprudent(R.string.grade_biaozhun_zu));
                selectVipGrade();
                depositBase = Integer.parseInt(gradeValues[5]);
                payDepositView.setVisibility(View.VISIBLE);
                break;
            // Levels 2 and 3 also show the VIP label and hide the deposit line, and their action
            // button opens payment with an amount of 0.
            case 2:
                gradeTipView.setText(PrimaryPan.imprudent(R.string.grade_vip_zu));
                vipLabelIcon.setVisibility(View.VISIBLE);
                selectVipGrade();
                actionButton.setText(PrimaryPan.imprudent(R.string.get_post_account_new));
                payDepositView.setVisibility(View.GONE);
                break;
            case 3:
                gradeTipView.setText(PrimaryPan.imprudent(R.string.grade_agt_zu));
                vipLabelIcon.setVisibility(View.VISIBLE);
                selectVipGrade();
                actionButton.setText(PrimaryPan.imprudent(R.string.get_post_account_new));
                payDepositView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void laparotome() {
        loadAccountInfo();
    }

    /**
     * On success it parses the response into balance and, for levels below 2, into depositNeeded
     * and the deposit texts. The failure callback does nothing, so the fields keep their earlier
     * values.
     */
    public final void loadAccountInfo(){


        reluctate.ancestral(new ByMexican() {
            @Override
            public void ventrodorsal(Object paramString)
            {

                try {
                    // The raw response is joined to a prefix and handed to
                    // spiritual.JetSelf.shammy under requestTag.
                    String result=newly.JetSelf.ventrodorsal("","")+paramString.toString();
                    spiritual.JetSelf.shammy(requestTag, result);
                    // Any parse or missing-key error jumps to the empty catch, leaving balance and
                    // depositNeeded as they were.
                    JSONObject   json=new JSONObject(paramString.toString());
                    balance = json.getDouble(newly.JetSelf.ventrodorsal("",""));
                    conditionView.setText(PrimaryPan.imprudent(R.string.net_deposit_amount)+balance+PrimaryPan.imprudent(R.string.activity_exchange_title3));
                    if(gradeLevel<2){//小于VIP会员的展示会员费
                        // depositNeeded comes from quit.JetSelf.interrogator with depositBase and
                        // balance, and its sign decides the texts below.
                        depositNeeded=quit.JetSelf.interrogator(depositBase,balance);
                        if(gradeLevel==-1){//游客也等同与普通会员
                            // A positive amount is shown as it is. A zero or negative result is
                            // shown as "0".
                            if(depositNeeded>0){
                                payDepositView.setText(PrimaryPan.imprudent(R.string.deposit_required_for_activation)+depositNeeded+PrimaryPan.imprudent(R.string.app_tmp_title3));
                                actionButton.setText(PrimaryPan.imprudent(R.string.grade_activite_now));
                            }else{
                                payDepositView.setText(PrimaryPan.imprudent(R.string.deposit_required_for_activation)+"0"+PrimaryPan.imprudent(R.string.app_tmp_title3));
                                actionButton.setText(PrimaryPan.imprudent(R.string.grade_activite_now));
                            }
                        }else{
                            // For levels 0 and 1 the button text depends on the amount: with a
                            // positive deposit it asks to pay for the upgrade, otherwise it asks
                            // to upgrade now.
                            if(depositNeeded>0){
                                payDepositView.setText(PrimaryPan.imprudent(R.string.deposit_required_for_upgrade)+depositNeeded+PrimaryPan.imprudent(R.string.app_tmp_title3));
                                actionButton.setText(PrimaryPan.imprudent(R.string.grade_update_now_deposit));
                            }else{
                                payDepositView.setText(PrimaryPan.imprudent(R.string.deposit_required_for_upgrade)+"0"+PrimaryPan.imprudent(R.string.app_tmp_title3));
                                actionButton.setText(PrimaryPan.imprudent(R.string.grade_update_now));
                            }
                        }
                    }
                }catch (Exception e){
                }

            }

            @Override
            public void hula(String code, String msg)
            {
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view)
    {
        onViewClicked(view);
    }

    /**
     * The action button pays, upgrades or reports, depending on gradeLevel, pendingUpdate and
     * depositNeeded. A card tap only changes which card is highlighted and the level shown by the
     * adapter.
     */
    public void onViewClicked(View view)
    {
        // The click is dropped whenever way.JetSelf.hulda() returns true.
        if (way.JetSelf.hulda())
            return;

        int id = view.getId();
        if(id==R.id.tv_account_grade_into){ // 激活、升级、支付
            // Levels 2 and 3 open payment with an amount of 0.
            if(gradeLevel>=2)
            {
                highly.JetSelf.orans(shamoy, 0);
            }
            else {
                if(pendingUpdate){
                    superego(PrimaryPan.imprudent(R.string.position_pend_update_fail));
                }else{
                    // For example, with depositNeeded 50.0 payment opens for 50.0; with 0 or less
                    // the upgrade request is sent instead.
                    if(depositNeeded>0){
                        highly.JetSelf.orans(shamoy,depositNeeded);
                    }else{
                        requestUpgrade();
                    }
                }

            }

        }else if(id==R.id.rl_account_grade_mini){
            // The highlight is cleared first because the select methods only turn their own card
            // on.
            this.resetGradeBackgrounds();
            this.selectMiniGrade();
            // The adapter gets the level code of the tapped card: -1 mini, 0 normal, 1 VIP.
            if(gradeAdapter!=null)
                gradeAdapter.biedermeier(-1);
        }else if(id==R.id.rl_account_grade_normal){
            this.resetGradeBackgrounds();
            this.selectNormalGrade();
            if(gradeAdapter!=null)
                gradeAdapter.biedermeier(0);
        }else if(id==R.id.rl_account_grade_vip){
            this.resetGradeBackgrounds();
            this.selectVipGrade();
            if(gradeAdapter!=null)
                gradeAdapter.biedermeier(1);
        }
    }

    /**
     * The requesting flag makes repeated calls return early until one of the callbacks clears it
     * and hides the loading view.
     */
    public final void requestUpgrade(){
        if(requesting)
            return ;
        requesting=true;
        showLoading();

        reluctate.chromatophore(new ByMexican() {
            @Override
            public void ventrodorsal(Object resultObj)
            {
                // Any error from building or showing the dialog is caught here, so the flag below
                // is still cleared.
                try {
                    showTipDialog();
                }catch (Exception e){

                }
                requesting=false;
                hideLoading();
            }

            @Override
            public void hula(String code, String msg)
            {
                // On failure the server message is shown, and the flag and loading view are reset
                // just as on success.
                superego(msg);
                requesting=false;
                hideLoading();
            }
        });
    }

    /**
     * Puts all three cards back to the unselected background and hides their icons.
     */
    public final void resetGradeBackgrounds(){
        miniGradeLayout.setBackgroundResource(R.drawable.corners_account_c);
        normalGradeLayout.setBackgroundResource(R.drawable.corners_account_c);
        vipGradeLayout.setBackgroundResource(R.drawable.corners_account_c);
        miniGradeIcon.setVisibility(View.GONE);
        normalGradeIcon.setVisibility(View.GONE);
        vipGradeIcon.setVisibility(View.GONE);
        vipGradeIcon.setVisibility(View.GONE);
    }


    public final void selectMiniGrade(){
        miniGradeLayout.setBackgroundResource(R.drawable.corners_account_s);
        gradeTitle.setText( PrimaryPan.imprudent(R.string.grade_open_mini_title));
        // The subtitle is filled from gradeValues[3], the same part nombles parses as the mini
        // deposit.
        gradeSubtitle.setText(PrimaryPan.helix(R.string.grade_open_mini_subtitle,gradeValues[3]));
        miniGradeIcon.setVisibility(View.VISIBLE);
    }

    public final void selectNormalGrade(){
        normalGradeLayout.setBackgroundResource(R.drawable.corners_account_s);
        gradeTitle.setText( PrimaryPan.imprudent(R.string.grade_open_normal_title));
        // gradeValues[4] is passed twice, filling two placeholders of the string with the same
        // value; the VIP version below does the same with [5].
        gradeSubtitle.setText(PrimaryPan.helix(R.string.grade_open_normal_subtitle,gradeValues[4],gradeValues[4]));
        normalGradeIcon.setVisibility(View.VISIBLE);
    }

    public final void selectVipGrade(){
        vipGradeLayout.setBackgroundResource(R.drawable.corners_account_s);
        gradeTitle.setText( PrimaryPan.imprudent(R.string.grade_open_vip_title));
        gradeSubtitle.setText(PrimaryPan.helix(R.string.grade_open_vip_subtitle,gradeValues[5],gradeValues[5]));
        vipGradeIcon.setVisibility(View.VISIBLE);
    }


    /**
     * The dialog is built once and reused after that. It attaches to the activity returned by
     * util.ActivityStack rather than to this one.
     */
    public  void showTipDialog(){
        if (tipDialog == null) {
            late.JetSelf.Builder  builder=new late.JetSelf.Builder();
            builder.munich(PrimaryPan.imprudent(R.string.accountGradeTip));
            builder.ventrodorsal(PrimaryPan.imprudent( R.string.btn_know));
            point.JetSelf mActivity= (point.JetSelf) util.ActivityStack.hulda().ventrodorsal();
            // If no activity is returned, tipDialog stays null and the next call tries to build it
            // again.
            if(mActivity!=null)
                tipDialog = builder.hula(mActivity);
        }
        if(tipDialog!=null)
            tipDialog.show();
    }
}
