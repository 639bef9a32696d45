package israeli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import dramatically.cake.trouble.organize.HistoryActivity;

import hyh.ph.bn.R;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Points history (records host, type 2): the points records and their totals from the server; a type picked in the filter asks again. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        login("", "");
        server.shutdown();
    }

    static void login(String userId, String token) {
        highly.AppConfig.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication());
        highly.AppConfig.getInstance().putString("user_id", userId);
        highly.AppConfig.getInstance().putString("token", token);
        highly.AppConfig.getInstance().refresh();
    }

    static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsThePointsRecordsWithTotalsAndAFilterPickAsksAgain() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":\"\",\"data\":{\"totalIncome\":30,\"totalExpenditure\":12,\"data\":["
                        + "{\"scoreType\":2,\"scoreSrc\":0,\"profit\":30,\"scoreDst\":30},{\"scoreType\":3,\"scoreSrc\":30,\"profit\":-12,\"scoreDst\":18}]}}");
            }
        });
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        login("7", "t");

        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra(HistoryActivity.EXTRA_TYPE, 2);
        HistoryActivity records = Robolectric.buildActivity(HistoryActivity.class, open).setup().get();
        HistoryFragment points = (HistoryFragment) records.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
        idleUntil(() -> points.adapter.getItemCount() > 0);

        assertEquals(2, points.adapter.getItemCount());
        points.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        points.recyclerView.layout(0, 0, 1080, 1920);
        TextView amount = points.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvItemShouzhi);
        assertEquals("-12", amount.getText().toString());
        assertTrue(records.incomeView.getText().toString().endsWith("30"));
        assertTrue(records.expenseView.getText().toString().endsWith(" 12"));

        int asked = server.getRequestCount();
        records.actionView.performClick(); // the page's filter action
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView types = points.dialog.findViewById(R.id.rcv_type);
        types.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rb_country).performClick();
        recognize.ClickHelper.lastClickTime = 0;
        points.dialog.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> server.getRequestCount() > asked);
        assertTrue(server.getRequestCount() > asked);
        assertEquals("2", points.endDate);
    }
}
