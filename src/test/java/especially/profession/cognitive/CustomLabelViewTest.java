package especially.profession.cognitive;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import demonstration.RecordList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomLabelViewTest {

    /** Made without its item attributes, the view still makes an item per label, in the default black text. */
    @Test
    public void makesItemsWithoutItemAttributes() {
        CustomLabelView view = new CustomLabelView(RuntimeEnvironment.getApplication());
        RecordList labels = new RecordList();
        labels.add(new father.JetSelf());
        view.setSonContent(labels);

        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        assertEquals(1, view.itemViews.size());
        assertEquals(Color.BLACK, view.itemViews.get(0).getCurrentTextColor());
    }
}
