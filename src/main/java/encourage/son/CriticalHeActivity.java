/*
 * Full-screen image viewer: it reads a bundle from the launching intent that holds a list of image
 * URIs and a start index, and shows the images in a swipeable pager opened at that index. The
 * close button finishes the activity. The inner adapter builds one page per URI on demand, loads
 * the image into it with Glide and labels the page with its place in the list.
 */
package encourage.son;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.nhjy_mj.views.photoview.PhotoView;

import com.bumptech.glide.Glide;

import hyh.ph.bn.R;

import java.util.ArrayList;

import point.BaseActivity;

import reflect.combination.derive.wood.LockableViewPager;

import suffer.ResUtils;

import address.BasePagerAdapter;

import newly.Strings;

public class CriticalHeActivity extends BaseActivity {
    public ArrayList<Uri> imageUris;
    public LockableViewPager viewPager;
    public View closeButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_images;
    }

    @Override
    public void initView() {
        // The bundle and its two entries are looked up with keys produced by Strings.decode, so
        // the launching code must store them under the same keys.
        Bundle bundle = getIntent().getBundleExtra(Strings.decode("",""));
        imageUris = bundle.getParcelableArrayList(Strings.decode("",""));
        int position = bundle.getInt(Strings.decode("",""));
        viewPager = (LockableViewPager) findViewById(R.id.view_pager);
        closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager.setAdapter(new PhotoPagerAdapter());
        // This runs after setAdapter so the pager has pages to select. ViewPager clamps an index
        // outside 0 to count-1 to the nearest valid page.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void initData() {

    }


    /**
     * The page count tracks imageUris live, so the list must not change while the pager shows it
     * unless the adapter is notified.
     */
    public class PhotoPagerAdapter extends BasePagerAdapter {

        @Override
        public int getCount() {
            return imageUris.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough to match a view to its page.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View photoView = View.inflate(CriticalHeActivity.this, R.layout.view_pager_item, null);
            PhotoView photo = (PhotoView) photoView.findViewById(R.id.photoview);
            TextView indicator = (TextView) photoView.findViewById(R.id.indicator);

            final Uri imageUrl = imageUris.get(position);
            Glide.with(CriticalHeActivity.this).load(imageUrl).into(photo);

            // The indicator is 1-based. The third of five images (position 2) is formatted with 3
            // and 5.
            indicator.setText(ResUtils.format(R.string.viewpager_indicator, position + 1, imageUris.size()));
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This removes exactly the view that instantiateItem added and returned for this page.
            container.removeView((View) object);
        }
    }
}
