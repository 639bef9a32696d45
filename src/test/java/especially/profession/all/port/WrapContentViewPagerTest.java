package especially.profession.all.port;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A wrap_content pager takes the height of the page it shows, page after page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WrapContentViewPagerTest {

    @Test
    public void heightFollowsTheShownPage() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WrapContentViewPager pager = new WrapContentViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LinearLayout page = new LinearLayout(activity);
                page.addView(new View(activity), new LinearLayout.LayoutParams(100, (position + 1) * 10)); // page n is n0 px high
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager); // a pager fills its pages in once it is in a window
        int width = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        for (int item = 0; item < 4; item++) {
            pager.setCurrentItem(item, false);
            pager.measure(width, height);
            pager.layout(0, 0, 100, pager.getMeasuredHeight());
            assertEquals("page " + item, (item + 1) * 10, pager.getMeasuredHeight());
        }
    }
}
