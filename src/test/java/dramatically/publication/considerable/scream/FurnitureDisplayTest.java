package dramatically.publication.considerable.scream;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FurnitureDisplayTest {

    /** Made in code with the context alone, the layout takes its header and works out the refresh height from it. */
    @Test
    public void setViewOnALayoutMadeInCode() {
        Context context = RuntimeEnvironment.getApplication();
        FurnitureDisplay layout = new FurnitureDisplay(context);
        View header = new View(context);

        layout.setView(header, new TextView(context), new ProgressBar(context));

        assertEquals(FurnitureDisplay.dpToPx(context, 25) * 2, layout.triggerHeight);
    }
}
