/*
 * Shows one community news item, fetched from an object cache by the key passed in the intent,
 * together with a linked product's quote and a two-sided vote bar. initView loads newsData and
 * binds the views; initData reads the vote id, the news id (also the key for the product in
 * ProductCache) and the product's type, then fillNewsInfo fills the text, image, product detail
 * and bar. Bus messages of the product's type whose id field equals newsId replace the shown
 * product through showDetail. A vote is sent only for account type 1, and on success the counts in
 * newsData are raised locally and the bar is redrawn, while result codes 200 and 316 from a
 * started screen are passed back and close this one.
 */
package diversity.outcome.totally.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import distant.lay.minor.imagination.LineFacilityActivity;

import encourage.seem.service.PriceButtonView;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.AccountSession;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.ArrayList;

import newly.StringDecoder;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.ResUtils;

public class CommunityDetailActivity extends point.BaseActivity {
    public int newsId;
    public int itemType;
    public father.JetSelf newsData;
    public father.JetSelf selected = null;
    public ancient.VoteApi voter;
    public int voteId = 0;
    public PriceButtonView priceLayout;
    public TextView titleText;
    public TextView nameText;
    public TextView timeText;
    public TextView commentText;
    public TextView valueText1;
    public TextView valueText2;
    public TextView valueText3;
    public TextView leftTitleText;
    public TextView rightTitleText;
    public TextView leftButton;
    public TextView rightButton;
    public TextView numValueText;
    public TextView questionText;
    public TextView analyzeText;
    public TextView suggestionText;
    public SeekBar seekBar;
    public ImageView iconView;

    public final void onPriceClick() {

        // Opening the product screen needs a selected product whose checked int field is non-zero;
        // otherwise only the quote tip is shown.
        if (selected == null || selected.getInt(StringDecoder.decode("", "")) == 0) {
            showToast(suffer.ResUtils.getString(R.string.bulletin_quote_tips));
            return;
        }
        highly.Navigator.openProduct(CommunityDetailActivity.this, newsId, itemType, 0, null);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

        super.onActivityResult(i, i1, intent);
        // Only results 200 and 316 are forwarded to this activity's caller, which also closes this
        // screen; other codes leave it open.
        if (i1 == 200) {
            setResult(200);
            finish();
        } else if (i1 == 316) {
            setResult(316);
            finish();
        }
    }

    @Override
    public void initView() {

        // The extra holds a cache key rather than the item itself; init is called on the cached
        // object before any field is read.
        newsData = (father.JetSelf) approach.ObjectCache.get(getIntent().getStringExtra(StringDecoder.decode("", "")));
        newsData.init();
        titleBar.setAppTitle(R.string.community_time_title);
        titleBar.setRightBitmap(ah.BitmapLoader.load(this, nervous.ImageRes.titleRight), 0);
        titleBar.setBtnClickListener(id -> {
            if (id == R.id.title_left_btn)
                finish();
            else if (id == R.id.title_right_btn)
                onPriceClick();
        });
        titleText = findViewById(R.id.tv_news_title);
        nameText = findViewById(R.id.tv_news_name);
        timeText = findViewById(R.id.tv_news_time);
        commentText = findViewById(R.id.tv_news_comment);
        valueText1 = findViewById(R.id.tv_pro_value1);
        valueText2 = findViewById(R.id.tv_pro_value2);
        valueText3 = findViewById(R.id.tv_pro_value3);
        leftTitleText = findViewById(R.id.seek_title_left);
        rightTitleText = findViewById(R.id.seek_title_right);
        leftButton = findViewById(R.id.seek_btn_left);
        rightButton = findViewById(R.id.seek_btn_right);
        numValueText = findViewById(R.id.seek_num_value);
        questionText = findViewById(R.id.seek_title_question);
        analyzeText = findViewById(R.id.tv_analyze_comment);
        suggestionText = findViewById(R.id.tv_suggestion_comment);
        seekBar = findViewById(R.id.seek_view);
        iconView = findViewById(R.id.img_icon);
        priceLayout = findViewById(R.id.price_btn_layout);
        // The three text views and the icon all route to onClick, which tells them apart by view
        // id.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        questionText.setOnClickListener(this);
        iconView.setOnClickListener(this);
        priceLayout.setBtnClickListener(v -> onPriceClick());
        priceLayout.setVisibility(View.VISIBLE);
        // Disabled so the bar only reflects the counts set in refreshSeekBar and cannot be
        // dragged.
        seekBar.setEnabled(false);
    }

    @Override
    public void initData() {

        refreshSustain();
        voter = new ancient.VoteApi(this);
        if (newsData != null) {
            // voteId is what vote passes to VoteApi, while newsId doubles as the ProductCache key
            // and as the id that onPriceClick and the registerEvents filter use.
            voteId = newsData.getInt(StringDecoder.decode("", ""));
            newsId = newsData.getInt(StringDecoder.decode("", ""));
            selected = (highway.ProductCache.getInstance().getProduct(newsId));
            // itemType comes from the cached product, not from the news item, and is later passed
            // to the product screen.
            itemType = selected.getInt(StringDecoder.decode("", ""));
            fillNewsInfo();
        }
    }

    public final void fillNewsInfo() {

        if (newsData != null) {
            nameText.setText(newsData.getString(StringDecoder.decode("", "")));
            titleText.setText(newsData.getString(StringDecoder.decode("", "")));
            commentText.setText(newsData.getString(StringDecoder.decode("", "")));
            long timeNew = newsData.getLong(StringDecoder.decode("", ""));
            // The stored time is integer-divided by 1000 before formatting, so 12,345,678 is
            // passed as 12,345.
            timeText.setText(recording.TimeFormatter.getInstance().format(timeNew / 1000L));
            String url = newsData.getString(StringDecoder.decode("", ""));
            // Placeholder and error share one image, so the same picture shows while loading and
            // when the load fails.
            Glide.with(context).load(url).placeholder(R.mipmap.a_news_nopic).error(R.mipmap.a_news_nopic).into(iconView);
            analyzeText.setText(newsData.getString(StringDecoder.decode("", "")));
            suggestionText.setText(newsData.getString(StringDecoder.decode("", "")));
            showDetail(selected);
            refreshSeekBar();
        }
    }

    public final void refreshSeekBar() {

        if (newsData != null) {
            // The color scheme decides which button gets the red background and whether the bar is
            // red or green, while the text colors always follow the rise and fall colors.
            if (theme.ThemeManager.getInstance().defaultScheme) {
                leftButton.setBackgroundResource(R.drawable.community_detail_red_bg);
                rightButton.setBackgroundResource(R.drawable.community_detail_green_bg);
                seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.community_detail_red_seekbar));
            } else {
                leftButton.setBackgroundResource(R.drawable.community_detail_green_bg);
                rightButton.setBackgroundResource(R.drawable.community_detail_red_bg);
                seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.community_detail_green_seekbar));
            }
            leftButton.setTextColor(theme.ThemeManager.getInstance().riseColor);
            rightButton.setTextColor(theme.ThemeManager.getInstance().fallColor);
            leftTitleText.setTextColor(theme.ThemeManager.getInstance().riseColor);
            rightTitleText.setTextColor(theme.ThemeManager.getInstance().fallColor);
            int num1 = newsData.getInt(StringDecoder.decode("", ""));
            int num2 = newsData.getInt(StringDecoder.decode("", ""));
            int numTotal = newsData.getInt(StringDecoder.decode("", ""));
            // Three edge cases remove the thumb: no votes shows an empty gray bar, and a side
            // holding every vote pins the bar at 100 or 0; num1 is tested first, so it wins if
            // both equal the total.
            if (numTotal == 0) {
                seekBar.setProgress(0);
                leftTitleText.setText(StringDecoder.decode("", ""));
                rightTitleText.setText(StringDecoder.decode("", ""));
                seekBar.setThumb(null);
                seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.community_detail_gray_seekbar));
            } else if (num1 == numTotal) {
                seekBar.setProgress(100);
                leftTitleText.setText(StringDecoder.decode("", ""));
                rightTitleText.setText(StringDecoder.decode("", ""));
                seekBar.setThumb(null);
            } else if (num2 == numTotal) {
                seekBar.setProgress(0);
                leftTitleText.setText(StringDecoder.decode("", ""));
                rightTitleText.setText(StringDecoder.decode("", ""));
                seekBar.setThumb(null);
            } else {
                // Integer division rounds down and the right side takes the rest: num1 = 2 and
                // numTotal = 3 give 200 / 3 = 66 on the left and 34 on the right, whatever num2
                // holds.
                int seekProgress = (int) (100 * num1 / numTotal);
                seekBar.setProgress(seekProgress);
                leftTitleText.setText(seekProgress + StringDecoder.decode("", ""));
                rightTitleText.setText(100 - seekProgress + StringDecoder.decode("", ""));
            }
            numValueText.setText("" + numTotal);
        }
    }

    @Override
    public void refreshSustain() {

        sustain.QuoteSubscriber.getInstance().subscribe(highway.ProductCache.getInstance().getQuoteKey(newsId));
    }

    @Override
    public void onClick(View v) {

        // An icon tap opens LineFacilityActivity for any account type, with a bundle holding a
        // one-item list of the image URL and the int 0, wrapped in a single extra.
        if (v.getId() == R.id.img_icon) {
            ArrayList<String> picUrlList = new ArrayList<>();
            picUrlList.add(newsData.getString(StringDecoder.decode("", "")));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(StringDecoder.decode("", ""), picUrlList);
            bundle.putInt(StringDecoder.decode("", ""), 0);
            intent.putExtra(StringDecoder.decode("", ""), bundle);
            intent.setClass(context, LineFacilityActivity.class);
            context.startActivity(intent);
        } else if (AccountSession.getInstance().getAccountType() == 1) {
            if (v.getId() == R.id.seek_btn_left)
                vote(0);
            else if (v.getId() == R.id.seek_btn_right)
                vote(1);
            else if (v.getId() == R.id.seek_title_question)
                highly.Navigator.openLink(this, 0, newsData.getString(StringDecoder.decode("", "")));
        } else if (AccountSession.getInstance().getAccountType() == 2)
            be.DialogHelper.showConfirm(context, suffer.ResUtils.getString(R.string.change_real_account_title), suffer.ResUtils.getString(R.string.btn_change_trade_real), id -> {

                // On confirm, the account activity is looked up in the cache by class name plus
                // mainNum; if it is found, it switches page and refreshes and this screen closes,
                // otherwise the confirm does nothing here.
                SafetyAccompanyActivity cdAccountActivity = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                if (cdAccountActivity != null) {
                    cdAccountActivity.selectPage(StringDecoder.decode("", ""), "");
                    cdAccountActivity.refresh();
                    finish();
                }
            });
        else
            highly.Navigator.openAccount(this, 317, 2);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_community_detail;
    }

    @Override
    public void registerEvents() {

        super.registerEvents();
        // Messages carry a product object; only one whose id field equals newsId replaces the
        // shown detail, so updates for other products are ignored.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(StringDecoder.decode("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(objectRxBusMessage -> {
                    int refreshtId = objectRxBusMessage.getInt(StringDecoder.decode("", ""));
                    if (refreshtId == newsId)
                        showDetail(objectRxBusMessage);
                }));
    }

    public final void vote(int votedItem) {

        // A true flag on newsData stops the vote with a toast before any request is made.
        if (newsData.getBoolean(StringDecoder.decode("", ""))) {
            showToast(suffer.ResUtils.getString(R.string.community_vote_check));
            return;
        }
        voter.submit(CommunityDetailActivity.this, voteId, votedItem, new RequestCallback() {
            @Override
            public void onSuccess(Object param) {

                showToast(suffer.ResUtils.getString(R.string.community_vote_suc));
                // Counts are read before the update, then num2 + 1 or num1 + 1 and numTotal + 1
                // are stored: with num2 = 4 and numTotal = 10, a vote for item 1 stores 5 and 11.
                int num1 = newsData.getInt(StringDecoder.decode("", ""));
                int num2 = newsData.getInt(StringDecoder.decode("", ""));
                int numTotal = newsData.getInt(StringDecoder.decode("", ""));
                // count the new vote locally and redraw the bar
                newsData.putBoolean(StringDecoder.decode("", ""), true);
                if (votedItem == 1) {
                    newsData.putInt(StringDecoder.decode("", ""), num2 + 1);
                    newsData.putInt(StringDecoder.decode("", ""), numTotal + 1);
                } else {
                    newsData.putInt(StringDecoder.decode("", ""), num1 + 1);
                    newsData.putInt(StringDecoder.decode("", ""), numTotal + 1);
                }
                refreshSeekBar();
            }

            @Override
            public void onFailure(String msg, String data) {

                // On failure only a toast is shown and newsData is left unchanged.
                showToast(suffer.ResUtils.getString(R.string.community_vote_fail));
            }
        });
    }

    public final void showDetail(father.JetSelf tickDesData) {

        // A null product is ignored, keeping the previous selection.
        if (tickDesData == null)
            return;
        selected = tickDesData;
        // colorType is -1 when the first prefix matches, 1 when the second does and 0 otherwise,
        // and setTrendColor uses it to color valueText3.
        int colorType = selected.getString(StringDecoder.decode("", "")).startsWith(StringDecoder.decode("", "")) ? -1
                : selected.getString(StringDecoder.decode("", "")).startsWith(StringDecoder.decode("", "")) ? 1
                : 0;
        String name = selected.getString(StringDecoder.decode("", ""));
        // A fixed suffix is appended to the name before it goes to valueText3.
        name += StringDecoder.decode("", "");
        valueText1.setText(selected.getString(StringDecoder.decode("", "")));
        valueText2.setText(selected.getString(StringDecoder.decode("", "")));
        valueText3.setText(name);
        theme.ThemeManager.getInstance().setTrendColor(valueText3, colorType);
        if (priceLayout != null)
            priceLayout.setTickData(selected, 0);
    }
}
