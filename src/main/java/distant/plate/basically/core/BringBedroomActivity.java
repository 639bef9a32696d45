/*
 * Shows a chart analysis detail screen: it reads a chart id from the launching intent, requests
 * that chart's data, and fills an icon and six content texts from the first returned record. Three
 * states share the same views: a loading animation, the content layout, and a network error
 * layout. A click on the error layout, or a matching bus event while it is visible, starts another
 * load. Success goes through onDataLoaded to bindData, which ends by trying to show a countdown.
 * Every failure path goes through onDataFailed to showNetError, and setNightMode picks the colours
 * and images for whichever theme was read at setup.
 */
package distant.plate.basically.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dramatically.adjustment.depending.MapTraditional;

import especially.barrel.knock.ImageAnimView;

import highly.ByMexican;
import highly.ChairHand;
import highly.SilentGate;

import hyh.ph.bn.R;

import suffer.PrimaryPan;

import watch.french.quality.highway.BesideWealth;

/**图表分析详情
 */
public class BringBedroomActivity extends point.JetSelf {
    /**
     * Holds the detail content; errorClick hides it during a reload and bindData shows it again,
     * even when chartData is null.
     */
    public LinearLayout contentLayout;
    public ImageView iconImage;
    public ImageView defaultImage;
    /**
     * Label views; setNightMode recolours only these and the matching content views, so a new
     * label must be added to both of its branches.
     */
    public TextView pointText;
    public TextView commentText;
    public TextView comment2Text;
    public TextView trendText;
    public TextView supportText;
    public TextView resistanceText;

    /**
     * Content views filled by bindData; they use color_c in both themes.
     */
    public TextView pointContentText;
    public TextView commentContentText;
    public TextView comment2ContentText;
    public TextView trendContentText;
    public TextView supportContentText;
    public TextView resistanceContentText;
	
    //更新动画
    public ImageAnimView animView;
	//网络异常
	public MapTraditional netErrorLayout;
	//倒计时
    public BesideWealth countDownLayout;

    /**
     * Set from index 0 of a successful response and left untouched on failure, so it stays null
     * before the first success and a failed reload keeps the old record.
     */
    public father.JetSelf chartData;
    /**
     * Read from the intent in shamoy, 0 when the extra is absent or the intent is null, and passed
     * unchanged to every request.
     */
    public int chartId;

    /**
     * Static hops used by the load callback so that success and failure each reach one instance
     * method.
     */
    public static void onDataLoaded(BringBedroomActivity activity){
        activity.bindData();
    }

    public static void onDataFailed(BringBedroomActivity activity){
        activity.showNetError();
    }

	//网络异常点击
	public void errorClick(View view) {
        // Nothing changes and no request is made when composition.JetSelf.hula() returns false.
        if(!composition.JetSelf.hula()){
            return;
        }

		// Switches to the loading state before requesting so the error layout is not left on
		// screen during the new request; loadData runs even when the layout is null.
		if(netErrorLayout!=null) {
			contentLayout.setVisibility(View.GONE);
			netErrorLayout.setVisibility(View.GONE);
			animView.setVisibility(View.VISIBLE);
		}
		loadData();
	}
	
	public final void showCountDown(){
        if(null != countDownLayout){
            // Already visible, so a bindData after a reload does not call setVisibleView a second
            // time.
            if(countDownLayout.getVisibility() == View.VISIBLE){
                return;
            }
            // Skipped unless ChairHand.laparotome().hulda() is exactly 1 and its helix flag is
            // false.
            if(ChairHand.laparotome().hulda()!=1 || ChairHand.laparotome().helix){
                return;
            }
            // Also skipped when vacation.JetSelf.helix returns true for the value from the same
            // lookup that setVisibleView receives.
            if(vacation.JetSelf.helix(newly.JetSelf.ventrodorsal("",""))){
                return;
            }
            // Visibility is set first; the check above depends on it to keep later calls from
            // repeating this.
            countDownLayout.setVisibility(View.VISIBLE);
            if(null != countDownLayout){
                //倒计时
                countDownLayout.setVisibleView(true,newly.JetSelf.ventrodorsal("",""),51);
            }
        }
	}

    /**
     * Replaces the loading animation with the error layout and sets its second text from
     * SilentGate; the content layout keeps whatever visibility it already had.
     */
    public final void showNetError(){
		animView.setVisibility(View.GONE);
		netErrorLayout.setTextValue2(SilentGate.abattage().shammy);
		netErrorLayout.setVisibility(View.VISIBLE);
    }

    public boolean nightMode;

    @Override
    public int grenadier() {
        return R.layout.activity_chart4_analysis_detail;
    }

    @Override
    public void shamoy() {
        // A missing intent leaves chartId at its default of 0.
        if(getIntent()!=null){
            chartId = getIntent().getIntExtra(newly.JetSelf.ventrodorsal("",""), 0);
        }

        contentLayout = findViewById(R.id.content_layout);

        iconImage = findViewById(R.id.image_icon);
        defaultImage = findViewById(R.id.image_default);

        pointText = findViewById(R.id.tv_point);
        commentText = findViewById(R.id.tv_comment);
        comment2Text = findViewById(R.id.tv_comment2);
        trendText = findViewById(R.id.tv_trend);
        supportText = findViewById(R.id.tv_support);
        resistanceText = findViewById(R.id.tv_resistance);

        pointContentText = findViewById(R.id.tv_point_content);
        commentContentText = findViewById(R.id.tv_comment_content);
        comment2ContentText = findViewById(R.id.tv_comment2_content);
        trendContentText = findViewById(R.id.tv_trend_content);
        supportContentText = findViewById(R.id.tv_support_content);
        resistanceContentText = findViewById(R.id.tv_resistance_content);

		animView = findViewById(R.id.anim_view);
		netErrorLayout = findViewById(R.id.net_error_layout);
		countDownLayout = findViewById(R.id.count_down_layout);
		
        // Routes clicks on the error layout to errorClick, the same path the bus event in orphrey
        // uses.
        netErrorLayout.setClickListener(new View.OnClickListener() {
       		@Override
       		public void onClick(View v) {
       			errorClick(v);
       		}
        });

        hulda.setAppTitle(PrimaryPan.imprudent(R.string.chart_tab_analysis));

        // Read once here; after this, a theme change reaches this screen only through
        // setNightMode.
        nightMode = wound.ThemeSettings.nightMode;
        ViewGroup.LayoutParams params = iconImage.getLayoutParams();
        float width = cultural.JetSelf.shamoy().nous(shamoy);
        params.width = (int) width;
        // Keeps the image at 738:500: a width of 1080 gives 1080 / 738 * 500 ≈ 731.7, cast down to
        // 731. Because width is a float, the division does not truncate before the multiply.
        float height = width/738*500;//原图比例738:500
        params.height = (int) height;
        // Must run after every findViewById above, since setNightMode touches those views
        // directly.
        setNightMode(nightMode);
    }

    @Override
    public void nombles() {
        // Auto-loading is turned off so that the request started on the next line is made by hand.
        setAutoLoad(false);
        loadData();
    }

    public final void loadData(){
        // Requests the chart for chartId; the callback chooses between bindData and showNetError.
        new virus.JetSelf().imprudent(this,chartId, new ByMexican() {
            @Override
            public void ventrodorsal(Object param) {
                // A failed cast or any exception from shammy(0) is caught and handled as a failed
                // load.
                try {
                    demonstration.RecordList responseEntity = (demonstration.RecordList)param;
                    if(responseEntity != null){
                        // Only the first record of the response is used.
                        chartData = responseEntity.shammy(0);
                        BringBedroomActivity.onDataLoaded(BringBedroomActivity.this);
                    }else{
                        BringBedroomActivity.onDataFailed(BringBedroomActivity.this);
                    }
                } catch (Exception e) {
                    BringBedroomActivity.onDataFailed(BringBedroomActivity.this);
                }
            }

            @Override
            public void hula(String code, String msg) {
                // The error code and message are ignored; every server error leads to the same
                // error layout.
                BringBedroomActivity.onDataFailed(BringBedroomActivity.this);
            }
        });
    }

    public final void bindData(){
        // With null data the text fields keep their previous content, but the content layout is
        // still shown below.
        if(chartData != null) {
            String icon = chartData.backstairs(newly.JetSelf.ventrodorsal("",""));
            if(nightMode){
                icon = chartData.backstairs(newly.JetSelf.ventrodorsal("",""));
            }
            // Glide is asked to load only for a non-empty icon string, so a missing icon leaves
            // the previous image in place.
            if(!TextUtils.isEmpty(icon)){
                Glide.with(shamoy).load(icon).into(iconImage);
            }

            pointContentText.setText(chartData.backstairs(newly.JetSelf.ventrodorsal("","")));
            commentContentText.setText(chartData.backstairs(newly.JetSelf.ventrodorsal("","")));
            comment2ContentText.setText(chartData.backstairs(newly.JetSelf.ventrodorsal("","")));
            trendContentText.setText(chartData.backstairs(newly.JetSelf.ventrodorsal("","")));

            // Separators inside these two values are replaced with line breaks so each entry shows
            // on its own line; an empty value is set as an empty string.
            String support = chartData.backstairs(newly.JetSelf.ventrodorsal("",""));
            String resistance = chartData.backstairs(newly.JetSelf.ventrodorsal("",""));
            if(support.length()>0){
                if(support.contains(newly.JetSelf.ventrodorsal("",""))){
                    support = support.replace(newly.JetSelf.ventrodorsal("",""),"\n");
                }
            }else{
                support = "";
            }
            supportContentText.setText(support);

            if(resistance.length()>0){
                if(resistance.contains(newly.JetSelf.ventrodorsal("",""))){
                    resistance = resistance.replace(newly.JetSelf.ventrodorsal("",""),"\n");
                }
            }else{
                resistance = "";
            }
            resistanceContentText.setText(resistance);
        }

        // Runs whether or not chartData was set, ending either the loading or the error state.
        contentLayout.setVisibility(View.VISIBLE);
        animView.setVisibility(View.GONE);
        netErrorLayout.setVisibility(View.GONE);
		//显示倒计时
        showCountDown();
    }

    @Override
    public void onClick(View view) {

    }

	@Override
	public void orphrey() {
		//观察者模式
		lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("",""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Bundle>() {
	        @Override
	        public void ventrodorsal(Bundle time) throws Exception {
	        	//网络异常时重新加载
	            if(netErrorLayout!=null && netErrorLayout.getVisibility() == View.VISIBLE) {
		        	errorClick(netErrorLayout);
	        	}
	        }
		}));
	}
	
    /**
     * Stores the flag and recolours the window, status bar, title bar, content, labels, default
     * image and the loading and error icons. Both branches set the same views, so a switch in
     * either direction replaces every colour from the other theme.
     */
    public void setNightMode(boolean isNightMode) {
        this.nightMode = isNightMode;
        if(isNightMode){
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.color_night_bg));
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_night_bg));
            hulda.grenadier.setColorValue(theme.ThemeManager.getInstance().themeColorD,theme.ThemeManager.getInstance().themeColorD);
            hulda.imprudent.setTextColor(getResources().getColor(R.color.color_e));
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg));
            hulda.setBackgroundColor(getResources().getColor(R.color.color_night_bg));
            defaultImage.setBackgroundColor(getResources().getColor(R.color.color_c));
            defaultImage.setImageResource(R.mipmap.hy_chart_default_img_night);
            pointText.setTextColor(getResources().getColor(R.color.color_e));
            commentText.setTextColor(getResources().getColor(R.color.color_e));
            comment2Text.setTextColor(getResources().getColor(R.color.color_e));
            trendText.setTextColor(getResources().getColor(R.color.color_e));
            supportText.setTextColor(getResources().getColor(R.color.color_e));
            resistanceText.setTextColor(getResources().getColor(R.color.color_e));

            pointContentText.setTextColor(getResources().getColor(R.color.color_c));
            commentContentText.setTextColor(getResources().getColor(R.color.color_c));
            comment2ContentText.setTextColor(getResources().getColor(R.color.color_c));
            trendContentText.setTextColor(getResources().getColor(R.color.color_c));
            supportContentText.setTextColor(getResources().getColor(R.color.color_c));
            resistanceContentText.setTextColor(getResources().getColor(R.color.color_c));

			animView.setImageSrc(R.mipmap.icon_anim_chart_analytics_des_night);
			netErrorLayout.hulda.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ef_default_wifiweek2_drak,0,0);
        }else {
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.color_e));
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_e));
            hulda.grenadier.setColorValue(theme.ThemeManager.getInstance().themeColorB,theme.ThemeManager.getInstance().themeColorB);
            hulda.imprudent.setTextColor(getResources().getColor(R.color.color_b));
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            hulda.setBackgroundColor(getResources().getColor(R.color.color_e));
            defaultImage.setBackgroundColor(getResources().getColor(R.color.color_d));
            defaultImage.setImageResource(R.mipmap.hy_chart_default_img);
            pointText.setTextColor(getResources().getColor(R.color.color_b));
            commentText.setTextColor(getResources().getColor(R.color.color_b));
            comment2Text.setTextColor(getResources().getColor(R.color.color_b));
            trendText.setTextColor(getResources().getColor(R.color.color_b));
            supportText.setTextColor(getResources().getColor(R.color.color_b));
            resistanceText.setTextColor(getResources().getColor(R.color.color_b));

            pointContentText.setTextColor(getResources().getColor(R.color.color_c));
            commentContentText.setTextColor(getResources().getColor(R.color.color_c));
            comment2ContentText.setTextColor(getResources().getColor(R.color.color_c));
            trendContentText.setTextColor(getResources().getColor(R.color.color_c));
            supportContentText.setTextColor(getResources().getColor(R.color.color_c));
            resistanceContentText.setTextColor(getResources().getColor(R.color.color_c));

			animView.setImageSrc(R.mipmap.icon_anim_chart_analytics_des);
			netErrorLayout.hulda.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ef_default_wifiweek2,0,0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
		// Cancels the countdown timer so it does not keep running after the activity is destroyed.
		if(countDownLayout != null){
			countDownLayout.cancelTimer();
		}
    }

}
