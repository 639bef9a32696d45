package judge;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartDetailFragmentTest {

    @After
    public void forgetTheProduct() {
        highway.ItemRepository.getInstance().allItems.remove("3");
    }

    /** Setting the range again and showing the page again start the detail list anew with the product's record. */
    @Test
    public void refreshedDetailListHoldsTheProductRecordOnce() {
        highway.ItemRepository.getInstance().allItems.put("3", new father.JetSelf());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChartDetailFragment page = new ChartDetailFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setRange(3, 14);
        page.setRange(3, 14);
        activity.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        assertEquals(1, page.rawData.size());
        assertEquals(1, page.adapter.getItemCount());
    }
}
