/*
 * Shows a full-screen image gallery. The caller passes a "bundle" extra holding the URL list under
 * "list_image" and the start page under "index". Each page loads its URL into a PhotoView with
 * Glide and shows a position indicator, and the close button finishes the screen.
 */
package com.app.nhjy_mj.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.NHJYHackyViewPager;
import com.app.nhjy_mj.views.photoview.PhotoView;
import com.bumptech.glide.Glide;
import com.nhjyglobal.app.R;

import dry.BaseActivity;

import java.util.ArrayList;

public class NHJYWebImageActivity extends BaseActivity {
    public ArrayList<String> imageUrls;
    public NHJYHackyViewPager viewPager;//图片
    public View closeButton;//关闭

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_web_images;
    }

    @Override
    public void initView() {
        Bundle bundle=getIntent().getBundleExtra("bundle");
        imageUrls=bundle.getStringArrayList("list_image");
        int selectIndex=bundle.getInt("index");
        viewPager=findViewById(R.id.view_pager);
        closeButton=findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is set before setCurrentItem so the start index can be matched against the
        // page count.
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setCurrentItem(selectIndex);
    }

    @Override
    public void initData() {

    }

    public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are built on demand. The indicator passes position + 1 and the list size to
            // the format resource, so position 2 of 5 URLs gives 3 and 5.
            View view = View.inflate(NHJYWebImageActivity.this, R.layout.nhjy_view_pager_item, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photoview);
            TextView indicatorTv=(TextView)view.findViewById(R.id.indicator);
            String imgURl=imageUrls.get(position);
            Log.e(tag, "imgURl == " + imgURl);
            Glide.with(NHJYWebImageActivity.this).load(imgURl).into(photoView);
            indicatorTv.setText(NHJYApp.formatResString(R.string.nhjy_viewpager_indicator, position + 1, imageUrls.size()));
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match test, and
            // destroyItem removes that same view.
            return view == object;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }
    }


}
