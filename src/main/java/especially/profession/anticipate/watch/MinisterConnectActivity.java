/*
 * Shows a swipeable full-screen gallery of image URLs passed in the launching Intent and lets the
 * user delete the current image after confirming. initData reads the URLs and the start index,
 * installs the pager adapter and keeps the title counter in step with the page. Each deletion
 * removes the URL from imageUrls and records it in deletedUrls. finish always hands deletedUrls
 * back as the result, so the caller learns which images to drop.
 */
package especially.profession.anticipate.watch;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

import newly.StringResolver;

public class MinisterConnectActivity extends point.BaseActivity {

    public static final String EXTRA_URLS = StringResolver.resolve("", "");
    public static final String EXTRA_POSITION = StringResolver.resolve("", "");
    public ViewPager viewPager;
    public ArrayList<String> imageUrls;

    /**
     * Collects removed URLs in the order they were deleted. finish returns this list, which is
     * empty if nothing was deleted.
     */
    public ArrayList<String> deletedUrls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        this.viewPager = (ViewPager) findViewById(R.id.vp_images);
        findViewById(R.id.title_right_btn).setOnClickListener(this);
        this.titleBar.setRightResource(R.mipmap.a_nav_delete_two, 0);
    }

    @Override
    public void onClick(View v) {
        // Sends every click to delete. initView registers only the title bar's right button.
        this.delete(v);
    }

    public void delete(View v) {
        new gently.DeleteConfirmDialog(this).setListener(new gently.DeleteConfirmDialog.ClickListener() {
            @Override
            public void onDeleteClick(gently.DeleteConfirmDialog alertDialog, View v) {
                // 删除操作
                int current = viewPager.getCurrentItem();
                // The size check skips removal when the current index is already past the end of
                // the list.
                if ((imageUrls != null) && (imageUrls.size() > current)) {
                    final String urls = imageUrls.remove(current);
                    deletedUrls.add(urls);
                    // Deleting the last remaining image closes the screen, which returns the full
                    // deleted list.
                    if (imageUrls.isEmpty()) {
                        finish();
                        return;
                    }
                }
                // A new adapter rebuilds every page from the shortened list. setCurrentItem then
                // clamps an index past the end: with three images, deleting index 2 leaves two, so
                // the pager moves to index 1 and the title shows page 2 of 2.
                viewPager.setAdapter(new ImagePagerAdapter());
                viewPager.setCurrentItem(current);
                titleBar.setAppTitle(String.format(Locale.getDefault(), StringResolver.resolve("", ""),
                        viewPager.getCurrentItem() + 1, imageUrls.size()));
            }
        }).show();
    }

    @Override
    public void finish() {
        // Every exit runs through this override, including the early finish in initData, and each
        // one reports RESULT_OK with the deleted list.
        Intent intent = new Intent();
        intent.putStringArrayListExtra(StringResolver.resolve("", ""), deletedUrls);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    public class ImagePagerAdapter extends address.BasePagerAdapter {
        /**
         * Pool of detached ImageViews, filled by destroyItem and drained by instantiateItem. Each
         * new adapter starts with an empty pool.
         */
        public LinkedList<ImageView> recycledViews = new LinkedList<>();

        @Override
        public int getCount() {
            return imageUrls != null ? imageUrls.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            ImageView imageView = obtainImageView();
            // -1 is MATCH_PARENT, so the image fills the page in both width and height.
            viewGroup.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
            String urls = getUrl(i);
            // getUrl returns null for an index past the end; null or empty URLs leave the view
            // blank instead of starting a load.
            if (!TextUtils.isEmpty(urls)) {
                Glide.with(MinisterConnectActivity.this).load(urls).into(imageView);
            }
            return imageView;
        }

        public final String getUrl(int position) {
            if (imageUrls != null && imageUrls.size() > position) {
                return imageUrls.get(position);
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object object) {
            ImageView imageView = (ImageView) object;
            viewGroup.removeView(imageView);
            recycleImageView(imageView);
        }

        public final ImageView obtainImageView() {
            ImageView imageView = this.recycledViews.pollFirst();
            if (imageView == null) {
                return new ImageView(MinisterConnectActivity.this);
            }
            return imageView;
        }

        public final void recycleImageView(ImageView imageView) {
            // Clears the old picture before pooling, so a reused view never shows a previous image
            // while the new one loads.
            imageView.setImageResource(0);
            this.recycledViews.addLast(imageView);
        }
    }

    @Override
    public void initData() {
        // A missing or empty list closes the screen at once and returns an empty result.
        imageUrls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (imageUrls == null || imageUrls.isEmpty()) {
            finish();
            return;
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // The title is built from the raw start index before the pager exists. onPageSelected
        // keeps it current after that.
        titleBar.setAppTitle(String.format(Locale.getDefault(), StringResolver.resolve("", ""), position + 1, imageUrls.size()));
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                titleBar.setAppTitle(
                        String.format(Locale.getDefault(), StringResolver.resolve("", ""), arg0 + 1, imageUrls.size())
                );
            }
        });
        // Runs after the adapter is set, since the pager can only move to a page once it has an
        // adapter.
        viewPager.setCurrentItem(position);
    }
}
