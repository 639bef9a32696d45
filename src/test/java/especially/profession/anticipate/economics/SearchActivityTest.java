package especially.profession.anticipate.economics;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

/**
 * The product list comes with the server's answer 5005; typed text searches it on a worker thread (the products'
 * names pass hidden as "", so no name holds the text: the empty view shows), and clearing the text shows the hot list.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchWithTextThenWithNone() throws Exception {
        PossibilityIdentification.instance().onServerResponse(5005, 0, 0, 0, "[{\"\":\"71\"}]");
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();

        screen.searchView.setText("7");
        for (int i = 0; i < 100 && screen.hotLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, screen.hotLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
        assertEquals(View.GONE, screen.productList.getVisibility());

        screen.searchView.setText("");
        ShadowLooper.idleMainLooper();
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(View.GONE, screen.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.hotLayout.getVisibility());
    }
}
