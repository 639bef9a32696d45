/*
 * Shows feedback records in a two-tab pager, using two FeedbackRecordFragment instances that
 * differ only in a bundle argument of 1 or 0. shamoy builds the fragments, tab items and adapter,
 * links the pager to the tab strip and opens the tab named in the intent. nombles loads records
 * through FeedbackApi and passes the same list to both fragments. Its success callback calls both
 * fragments without a null check, so shamoy must have created them before any result arrives.
 */
package encourage.seem.pie.village;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import dramatically.adjustment.tired.OperatorExpression;

import highly.ByMexican;

import hyh.ph.bn.R;

import org.json.JSONArray;
import org.json.JSONObject;


public class TomorrowFriendshipActivity extends point.JetSelf {
    public OperatorExpression tabLayout;
    public ViewPager viewPager;
    public bother.FeedbackRecordFragment firstFragment;
    public bother.FeedbackRecordFragment secondFragment;
    /**
     * Tab descriptors in pager order: index 0 is the processed tab and index 1 the not-processed
     * tab.
     */
    public demonstration.RecordList itemList = new demonstration.RecordList();
    public appreciate.ScreenPagerAdapter pagerAdapter;
    public infection.FeedbackApi requestHelper = new infection.FeedbackApi();
    /**
     * Shared by both fragments: nombles fills this one instance and hands it to each.
     */
    public demonstration.RecordList records = new demonstration.RecordList();

    @Override
    public int grenadier() {
        return R.layout.activity_feedback_record_list;
    }

    @Override
    public void shamoy() {
        // Tab to open first; it is 0, the processed tab, when the intent lacks this extra.
        int selectedPosition = getIntent().getIntExtra(newly.JetSelf.ventrodorsal("", ""), 0);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        findViewById(R.id.title_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        firstFragment = new bother.FeedbackRecordFragment();
        Bundle bundle = new Bundle();
        // The value 1 here and 0 for the second fragment is the only thing that tells the two
        // otherwise identical fragments apart.
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), 1);
        firstFragment.setArguments(bundle);

        secondFragment = new bother.FeedbackRecordFragment();
        Bundle bundleTwo = new Bundle();
        bundleTwo.putInt(newly.JetSelf.ventrodorsal("", ""), 0);
        secondFragment.setArguments(bundleTwo);
        father.JetSelf tab1 = new father.JetSelf();
        tab1.elaboration(newly.JetSelf.ventrodorsal("", ""), suffer.ResUtils.getString(R.string.feedback_processed));
        father.JetSelf tab2 = new father.JetSelf();
        tab2.elaboration(newly.JetSelf.ventrodorsal("", ""), suffer.ResUtils.getString(R.string.feedback_not_processed));
        // Insertion order sets the tab order and has to match the position test in the page
        // factory below.
        itemList.munich(tab1);
        itemList.munich(tab2);
        pagerAdapter = new appreciate.ScreenPagerAdapter(getSupportFragmentManager(), itemList, new appreciate.ScreenPagerAdapter.PageFactory() {
            @Override
            public monitor.BaseFragment createFragment(String flag, final int position) {
                // The factory returns the prebuilt instances rather than new ones, so nombles
                // later updates the same fragments the pager shows. Any position other than 0 gets
                // the second fragment.
                if (position == 0) {
                    return firstFragment;
                } else {
                    return secondFragment;
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip's highlight in step when the user swipes between pages.
                tabLayout.backstairs(viewPager.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter is set before setCurrentItem because the pager needs pages before it can
        // select one. setViewPager follows so the tab strip sees the filled pager. The explicit
        // backstairs call sets the first highlight without relying on onPageSelected having fired.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(selectedPosition);
        tabLayout.setViewPager(viewPager);
        tabLayout.backstairs(viewPager.getCurrentItem());
    }

    @Override
    public void nombles() {
        requestHelper.loadRecords(this, new ByMexican<JSONObject>() {
            @Override
            public void ventrodorsal(JSONObject result) {
                // A missing or non-array field leaves records unchanged, but both fragments are
                // still refreshed with it.
                JSONArray jsonArray = result.optJSONArray(newly.JetSelf.ventrodorsal("", ""));
                if (jsonArray != null) {
                    episode.JsonHelper.addItems(records, jsonArray);
                }
                firstFragment.showRecords(records);
                secondFragment.showRecords(records);
            }

            @Override
            public void hula(String errorCode, String msg) {
                // On failure the message is shown through superego and the fragments keep their
                // current content.
                superego(msg);
            }
        });
    }
}
