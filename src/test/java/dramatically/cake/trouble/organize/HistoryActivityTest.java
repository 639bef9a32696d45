package dramatically.cake.trouble.organize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Records host: the deposit/withdraw page's records button opens it with type 1, and it shows the trade records list,
 * whose answer arriving after the list has left is ignored; a failed history load ends its loading state; in its deal history list a forced close (deal type 64) shows its mark. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void recordsButtonOpensTheTradeRecords() throws Exception {
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 8; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        }
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        app.ui.main.deposit.DepoDrawActivity depoDraw = Robolectric.buildActivity(app.ui.main.deposit.DepoDrawActivity.class).setup().get();

        recognize.ClickHelper.lastClickTime = 0;
        depoDraw.findViewById(R.id.title_right_btn).performClick();
        Intent open = shadowOf(depoDraw).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), open.getComponent().getClassName());
        HistoryActivity records = Robolectric.buildActivity(HistoryActivity.class, open).setup().get();
        assertTrue(records.getSupportFragmentManager().findFragmentById(R.id.contentFragment) instanceof apparent.TradeRecordFragment);
        server.shutdown();
    }

    @Test
    public void recordsAnswerAfterLeavingTheListIsIgnored() {
        HistoryActivity host = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        apparent.TradeRecordFragment records = apparent.TradeRecordFragment.newInstance();
        final highly.RequestCallback[] answer = new highly.RequestCallback[1];
        records.api = new virus.RecordApi() {
            @Override
            public void getTradeRecords(int page, String type, String status, String kind, String startDate, String endDate, highly.RequestCallback callback) {
                answer[0] = callback;
            }
        };
        host.getSupportFragmentManager().beginTransaction().replace(R.id.contentFragment, records).commitNow();
        records.requestRecords();
        host.getSupportFragmentManager().beginTransaction().remove(records).commitNow();

        answer[0].onSuccess("{}");
        assertFalse(records.isAdded());
    }

    /** A failed load-more keeps the loaded rows in sight, and a failed pull-to-refresh ends the refresh. */
    @Test
    public void failedHistoryLoadEndsTheLoadingState() {
        HistoryActivity host = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ear.HistoryRecordFragment history = ear.HistoryRecordFragment.newInstance();
        final highly.RequestCallback[] answer = new highly.RequestCallback[1];
        history.api = new virus.RecordApi() {
            @Override
            public void fetchHistory(android.content.Context context, String filterKey, int page, String startDate, String endDate, highly.RequestCallback callback) {
                answer[0] = callback;
            }
        };
        host.getSupportFragmentManager().beginTransaction().replace(R.id.contentFragment, history).commitNow();
        answer[0].onSuccess(new org.json.JSONArray(java.util.Collections.nCopies(10, "row")));

        history.onLoadMore();
        answer[0].onFailure("", "");
        assertEquals(View.VISIBLE, history.listView.getVisibility());
        history.listView.refresh();
        answer[0].onFailure("", "");
        assertFalse(history.listView.refreshing);
    }

    @Test
    public void forcedCloseDealShowsItsMark() {
        HistoryActivity records = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        weekly.HistoryRecordFragment deals = weekly.HistoryRecordFragment.newInstance();
        records.getSupportFragmentManager().beginTransaction().replace(R.id.contentFragment, deals).commitNow();

        deals.showData(cancer.ApiClient.gson.fromJson("{\"data\":{\"data\":[{\"direction\":\"\",\"reportType\":\"\",\"dealType\":64,"
                + "\"occupyMarginForStrongFlat\":\"1\",\"networthForStrongFlat\":\"1\"}]}}", reflect.pop.DealRecordResponse.class));
        deals.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        deals.recyclerView.layout(0, 0, 1000, 2000);

        TextView forced = deals.recyclerView.getChildAt(0).findViewById(R.id.trade_forced);
        assertEquals(View.VISIBLE, forced.getVisibility());
        assertFalse(forced.getText().toString().isEmpty());
    }
}
