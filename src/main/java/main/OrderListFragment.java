/*
 * Shows a list through an OrderPositionAdapter and requests its rows, showing a tip dialog when no
 * answer arrives within 60 seconds. loadData builds the adapter from the fragment arguments, sets
 * requestCount to 30 and calls sendRequest. sendRequest schedules the timeout, builds JSON
 * parameters from a new sequence number, the entry found for categoryId and mode, and the
 * adapter's current items, then hands them to RequestManager. Answers reach updateCount and
 * refreshItem, directly or through the three wrapper methods, and cancel the timeout; if the timer
 * fires first, the handler shows the dialog. onDestroyView stops the timer for good.
 */
package main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

/**
 * 列表页：发送数据请求，60秒无响应时弹出提示
 */
public class OrderListFragment extends so.BaseOrderFragment {

    /**
     * Sent by the timer task and matched in the handler; the handler does nothing for other codes.
     */
    protected static final int MSG_WHAT_TIMEOUT = 1;
    /**
     * Read from the arguments in onCreate; stays 0 when there are none.
     */
    public int categoryId;
    /**
     * sendRequest checks it against 1 to choose which values go into the request.
     */
    public int mode;

    public String label = newly.StringCodec.decode("", "");
    // 请求参数
    public int sequenceId = 0;
    public JSONObject params;
    /**
     * Passed both to the sequence registration and to RequestManager.
     */
    public int requestCount;

    /**
     * Created on the first timeout and reused for later ones.
     */
    public ten.TipDialog dialog;
    /**
     * One Timer serves every request; it is null after onDestroyView.
     */
    public Timer timer = new Timer();
    /**
     * Holds the last scheduled task, the one cancelTimeout stops.
     */
    public TimerTask timerTask;
    /**
     * Handler(Callback) binds to the Looper of the thread that constructs the fragment, so a
     * message sent from the Timer thread is handled on that thread, where the dialog is shown.
     */
    public Handler handler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_WHAT_TIMEOUT) {
                if (null == dialog) {
                    dialog = new ten.TipDialog(getActivity(), "", false);
                    dialog.show();
                } else {
                    dialog.show();
                }
                // 停止计时器
                cancelTimeout();
            }
            // Returning true marks the message as handled.
            return true;
        }
    }).get());

    /**
     * The two values are stored under keys that onCreate and loadData read back, so the fragment
     * must be created here for them to be found.
     */
    public static OrderListFragment newInstance(int categoryId, int mode) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        // 类型
        args.putInt(newly.StringCodec.decode("", ""), categoryId);
        // 方式
        args.putInt(newly.StringCodec.decode("", ""), mode);
        fragment.setArguments(args);
        return fragment;
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public void loadData() {
        // titleView is hidden while the list is visible; setEmptyText writes into it.
        if (null != titleView && titleView.getVisibility() == View.VISIBLE) {
            titleView.setVisibility(View.GONE);
        }

        // 显示适配器
        dateKey = newly.StringCodec.decode("", "");
        // getArguments is dereferenced without a check, so loadData needs the Bundle set by
        // newInstance.
        adapter = new aware.OrderPositionAdapter(getActivity(), recyclerView, getArguments().getInt(newly.StringCodec.decode("", "")),
                getArguments().getInt(newly.StringCodec.decode("", "")), true);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);

        // 请求数据
        requestCount = 30;
        params = new JSONObject();
        sendRequest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getInt(newly.StringCodec.decode("", ""));
            mode = getArguments().getInt(newly.StringCodec.decode("", ""));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelTimeout();
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public void loadMore() {

    }

    @Override
    public void setEmptyText() {
        // 空布局
        titleView.setText(suffer.ResUtils.getString(R.string.order_position_no_date));
    }

    /**
     * The timeout is scheduled before anything else, so it runs even if building the parameters
     * fails.
     */
    public void sendRequest() {
        try {
            // 请求超时时间为60s
            scheduleTimeout();
            // 获取请求参数
            father.JetSelf proto = northern.MatchRegistry.getInstance().find(categoryId, mode);
            params = new JSONObject();
            // Post-increment: if curSeq is 5, this request uses 5 and the next gets 6.
            sequenceId = PossibilityIdentification.curSeq++;
            // Registered as text, e.g. "5" paired with "30".
            PossibilityIdentification.instance().addSeqList(sequenceId + "", requestCount + "");
            params.put(newly.StringCodec.decode("", ""), sequenceId);
            params.put(newly.StringCodec.decode("", ""), proto.getValue(newly.StringCodec.decode("", "")));
            // Mode 1 sends the number 2 with one value of the entry; every other mode sends 1 with
            // a different value.
            if (mode == 1) {
                params.put(newly.StringCodec.decode("", ""), 2);
                params.put(newly.StringCodec.decode("", ""), proto.getValue(newly.StringCodec.decode("", "")));

            } else {
                params.put(newly.StringCodec.decode("", ""), 1);
                params.put(newly.StringCodec.decode("", ""), proto.getValue(newly.StringCodec.decode("", "")));
            }
            // 如果适配器存在
            if (null != adapter) {
                params.put(newly.StringCodec.decode("", ""), adapter.getItemCount());
                String orderId = ((aware.OrderPositionAdapter) adapter).getItemsJson();
                // The items are added only when non-null and accepted by isWrapped; if the
                // JSONArray still cannot be parsed, the catch above skips it.
                if (null != orderId && episode.JsonHelper.isWrapped(orderId)) {
                    JSONArray order = new JSONArray(orderId);
                    params.put(newly.StringCodec.decode("", ""), order);
                }
            }
        } catch (Exception ignore) {
        }

        // A nonzero result shows a toast but leaves the timeout running, so the dialog can still
        // appear after 60 seconds.
        int result = sustain.RequestManager.getInstance().sendRequest(requestCount, params.toString());
        if (result != 0) {
            showToast(highly.AppConfig.getInstance().strings.optString(newly.StringCodec.decode("", "")));
        }
    }

    /** The one-key close screen's names: a row by id, a row answered (with the rows answered so far), the request answered. */
    public father.JetSelf getOrder(int id) {
        // Returns null when there is no adapter.
        return getItem(id);
    }

    public void refreshSelection(int id, int answered) {
        // The row id becomes the adapter count and the answered number becomes the value compared
        // with getItemCount.
        updateCount(id, answered);
    }

    public void handleTicket(int ticket) {
        // refreshItem cancels the timeout even if no adapter exists.
        refreshItem(ticket);
    }

    // 刷新item
    public void updateCount(int count, int pageCount) {
        // The timeout is cancelled only when pageCount equals the item count read after setCount,
        // e.g. 10 and 10; with no adapter it keeps running.
        if (null != adapter) {
            adapter.setCount(count);
            if (pageCount == adapter.getItemCount()) {
                cancelTimeout();
            }
        }
    }

    //获取item
    public father.JetSelf getItem(int position) {
        if (null != adapter) {
            return ((aware.OrderPositionAdapter) adapter).getItem(position);
        }
        return null;
    }

    // 刷新item
    public void refreshItem(int position) {
        // Any refreshed row counts as an answer, so the timeout stops before the adapter check.
        cancelTimeout();
        if (null != adapter) {
            ((aware.OrderPositionAdapter) adapter).refreshItem(position);
        }
    }

    // 60s后发出超时消息
    public void scheduleTimeout() {
        // TimerTask runs on the Timer's own thread, so it only posts a message and leaves the
        // dialog to the handler.
        try {
            timerTask = new TimerTask() {
                public void run() {
                    handler.sendEmptyMessage(MSG_WHAT_TIMEOUT);
                }
            };
            // One-shot delay of 1 × 60 × 1000 = 60,000 ms; a cancelled or null timer throws here
            // and the catch swallows it, so no timeout is scheduled.
            timer.schedule(timerTask, 1 * 60 * 1000);
        } catch (Exception ignore) {
        }
    }

    // 停止超时计时
    public void cancelTimeout() {
        // Once the field is cleared, further calls do nothing; cancelling a task that has already
        // run has no effect.
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}
