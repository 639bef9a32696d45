/*
 * Shows a full-screen, swipeable set of images. initView reads a bundle of image URLs and a start
 * position from the launching intent, attaches the inner adapter and jumps to that position, and
 * the close button finishes the activity. The adapter builds one page per URL, loading the image
 * with Glide into a zoomable PhotoView and labelling it with its index. Both read the shared
 * imageUrls list, so it must be filled before the adapter is attached.
 */
package distant.lay.minor.imagination;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.nhjy_mj.views.photoview.PhotoView;

import com.bumptech.glide.Glide;

import hyh.ph.bn.R;

import java.util.ArrayList;

import newly.StringDecoder;

import point.BaseActivity;

import address.BasePagerAdapter;

import reflect.combination.derive.wood.LockableViewPager;

public class LineFacilityActivity extends BaseActivity {

    public ArrayList<String> imageUrls;
    public LockableViewPager viewPager;
    public View closeButton;

    @Override
    public void initView() {
        // The launching intent must carry this bundle: getBundleExtra gives null when it is
        // absent, and the next line would then throw.
        Bundle b = getIntent().getBundleExtra(StringDecoder.decode("", ""));
        imageUrls = b.getStringArrayList(StringDecoder.decode("", ""));
        int pos = b.getInt(StringDecoder.decode("", ""));

        viewPager = findViewById(R.id.view_pager);
        closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager.setAdapter(new ImagePagerAdapter());

        // This comes after setAdapter so that pages exist to select.
        viewPager.setCurrentItem(pos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_images;
    }

    public void release() {

    }


    public class ImagePagerAdapter extends BasePagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated fresh, and destroyItem removes it again, so the pager keeps
            // only its nearby pages attached.
            View pagerView = View.inflate(LineFacilityActivity.this, R.layout.view_pager_item, null);
            PhotoView photoView = pagerView.findViewById(R.id.photoview);
            TextView indicator = pagerView.findViewById(R.id.indicator);
            String url = imageUrls.get(position);
            Glide.with(LineFacilityActivity.this).load(url).into(photoView);
            // The indicator is one-based: with five URLs, position 0 is formatted with 1 and 5.
            indicator.setText(suffer.ResUtils.format(R.string.viewpager_indicator, position + 1, imageUrls.size()));
            container.addView(pagerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return pagerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, since instantiateItem returns the inflated view.
            return view == object;
        }
    }
}
