/*
 * Shows three chart views (ratio, index and rise) for one product and holds back binding them
 * until the fragment is visible. newInstance stores the product code, product type and a
 * deferred-load flag in the arguments, and the overridden setArguments copies them into fields.
 * The first bind of the product to the charts happens in setUserVisibleHint or applyPendingData.
 * After that bind, pendingLoad turns false and loadData may fetch K-line data on resume.
 * updateProduct sets skipResume so that the next onResume does not reload.
 */
package self;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import consciousness.abuse.rely.at.ChartView;

import app.ui.module.chart.ChartIndexView;

import hyh.ph.bn.R;

import monitor.BaseFragment;

import reflect.citizen.connect.RatioChartView;

public class ChartDataInfoFragment extends BaseFragment implements View.OnClickListener {
    public View contentLayout;
    public RatioChartView ratioView;
    public ChartIndexView indexView;
    public int productType;
    public boolean visibleToUser;
    public boolean skipResume;
    public ChartView riseView;
    public boolean nightMode;
    public int productCode;
    /**
     * Stays true until the charts first receive the product. While it is true, updateProduct only
     * stores the values and loadData does nothing.
     */
    public boolean pendingLoad = true;
    public Context hostActivity;

    /**
     * The three values go into the arguments, and the overridden setArguments reads them back into
     * fields straight away.
     */
    public static synchronized ChartDataInfoFragment newInstance(int productCode, int productType, boolean needReLoad) {
        ChartDataInfoFragment fragment = new ChartDataInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(newly.StringDecoder.decode("", ""), productCode);
        bundle.putInt(newly.StringDecoder.decode("", ""), productType);
        bundle.putBoolean(newly.StringDecoder.decode("", ""), needReLoad);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart4_data_info;
    }

    @Override
    public void initViews() {
        hostActivity = getActivity();
        contentLayout = rootView.findViewById(R.id.content_layout);
        ratioView = (RatioChartView) rootView.findViewById(R.id.ratio_view);
        riseView = (ChartView) rootView.findViewById(R.id.rise_view);
        indexView = (ChartIndexView) rootView.findViewById(R.id.index_view);
        // Must run after contentLayout is found, because setNightMode colours it.
        nightMode = wound.ThemeSettings.nightMode;
        setNightMode(nightMode);
    }

    @Override
    public void onClick(View v) {
    }

    public void updateProduct(int productCode, int productType) {
        this.productCode = productCode;
        this.productType = productType;
        // The next onResume sees this flag, clears it and returns without calling loadData.
        skipResume = true;
        // While loading is still deferred, the new code and type sit in the fields until a
        // visibility bind pushes them to the charts.
        if (pendingLoad) return;

        if (this.ratioView != null)
            ratioView.setProduct(productCode, productType);

        if (this.indexView != null)
            indexView.setProduct(productCode, this.productType);

        if (this.riseView != null)
            riseView.setProduct(productCode, this.productType);
    }

    @Override
    public void applyPendingData() {
        // Nothing is bound while hidden, and pendingLoad stays true so a later call or visibility
        // change can bind.
        if (!visibleToUser) return;

        if (ratioView != null)
            ratioView.setProduct(productCode, productType);

        if (indexView != null)
            indexView.setProduct(productCode, productType);

        if (riseView != null)
            riseView.setProduct(productCode, productType);

        pendingLoad = false;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only one resume is skipped per updateProduct call, because the flag is reset here.
        if (skipResume) {
            skipResume = false;
            return;
        }

        loadData();
    }

    public void setData(father.JetSelf info) {
        if (info != null && riseView != null) {
           // Data that arrives while the fragment is not resumed is dropped, not queued.
           if (isResumed()) 
            riseView.setData(info);
        }
    }



    public void setNightMode(boolean night) {
        nightMode = night;
        if (nightMode) {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
        } else {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
        }
    }

    @Override
     public void setArguments(Bundle args) {
         super.setArguments(args);
         // If a key is absent, the code defaults to 0, the type to 14, and pendingLoad to false.
         // For example, newInstance(5, 3, true) gives code 5, type 3 and deferred loading.
         productCode = getArguments().getInt(newly.StringDecoder.decode("", ""), 0);
         productType = getArguments().getInt(newly.StringDecoder.decode("", ""), 14);
         pendingLoad = getArguments().getBoolean(newly.StringDecoder.decode("", ""));
     }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (!isVisibleToUser) return;

        // A null indexView means initViews has not run yet. Returning here leaves pendingLoad
        // true, so the bind happens later through applyPendingData.
        if (indexView == null) return;
        if (!pendingLoad) return;

        if (ratioView != null)
            ratioView.setProduct(productCode, productType);

        if (indexView != null)
            indexView.setProduct(productCode, productType);

        if (riseView != null)
            riseView.setProduct(productCode, productType);

        pendingLoad = false;
    }

    public void loadData() {
        // No K-line request is made until a visibility bind has cleared pendingLoad.
        if (riseView != null && !pendingLoad) {
            riseView.getKLineData();
        }
    }
}
