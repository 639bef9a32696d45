package later;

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

import suffer.ResUtils;

public class OrderPositionFragment extends so.BaseOrderFragment {

    public int category;
    public int mode;
    public int requestType;
    public String source = newly.StringCodec.decode("", "");

    public JSONObject requestBody;
    public int seq = 0;
    /** The sequence of the close request this list sent (answers carry it). */
    public int requestCode = 0;
    public Timer timer = new Timer();
    public ten.TipDialog timeoutDialog;
    public Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {// 1分钟后的通知
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                if (timeoutDialog == null) {
                    timeoutDialog = new ten.TipDialog(getActivity(), "", false);
                    timeoutDialog.show();
                } else {
                    timeoutDialog.show();
                }

                cancelTimeout();
            }
            return true;
        }
    }).get());

    public TimerTask timeoutTask;

    public static OrderPositionFragment newInstance(int category, int mode) {
        OrderPositionFragment fragment = new OrderPositionFragment();
        Bundle args = new Bundle();
        args.putInt(newly.StringCodec.decode("", ""), category);
        args.putInt(newly.StringCodec.decode("", ""), mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        if (titleView != null && titleView.getVisibility() == View.VISIBLE) {
            titleView.setVisibility(View.GONE);
        }
        dateKey = newly.StringCodec.decode("", "");
        adapter = new stay.OrderAdapter(getActivity(), recyclerView, getArguments().getInt(newly.StringCodec.decode("", "")), getArguments().getInt(newly.StringCodec.decode("", "")));
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);

        requestType = 17;
        requestBody = new JSONObject();

        sendRequest();

    }

    @Override
    public void showEmptyText() {
        titleView.setText(ResUtils.getString(R.string.order_position_no_date));
    }

    @Override
    public void refresh() {

    }

    public void startTimeout() {
        try {
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            };
            timer.schedule(timeoutTask, 60 * 1000);
        } catch (Exception ex) {
        }
    }

    /** The one-key close result screen's names: a row by id, a row answered, the request answered, all rows answered. */
    public father.JetSelf findRow(int id) {
        return getRecord(id);
    }

    public void updateCount(int id, int answered) {
        onItemUpdated(id, answered);
    }

    public void refresh(int status) {
        onItemHandled(status);
    }

    public boolean shouldRecalc(int answered) {
        return hasItemCount(answered);
    }

    public boolean hasItemCount(int position) {
        return adapter.getItemCount() == position;
    }

    public void onItemUpdated(int index, int position) {
        if (adapter != null) {
            adapter.updateItem(index);

            if (adapter.getItemCount() == position) {
                cancelTimeout();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            category = getArguments().getInt(newly.StringCodec.decode("", ""));
            mode = getArguments().getInt(newly.StringCodec.decode("", ""));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        cancelTimeout();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void onItemHandled(int position) {
        cancelTimeout();
        if (adapter != null) {
            ((stay.OrderAdapter) adapter).handleItem(position);
        }
    }

    public father.JetSelf getRecord(int index) {
        if (adapter != null) {
            return ((stay.OrderAdapter) adapter).getItem(index);
        }
        return null;
    }

    public void sendRequest() {
        try {
            startTimeout();
            father.JetSelf request = northern.MatchRegistry.getInstance().find(category, mode);
            requestBody = new JSONObject();
            seq = PossibilityIdentification.curSeq++;
            requestCode = seq;
            PossibilityIdentification.instance().addSeqList("" + seq, "" + requestType);
            requestBody.put(newly.StringCodec.decode("", ""), seq);
            requestBody.put(newly.StringCodec.decode("", ""), request.getValue(newly.StringCodec.decode("", "")));
            if (mode == 1) {
                requestBody.put(newly.StringCodec.decode("", ""), 2);
                requestBody.put(newly.StringCodec.decode("", ""), request.getValue(newly.StringCodec.decode("", "")));
            } else {
                requestBody.put(newly.StringCodec.decode("", ""), 1);
                requestBody.put(newly.StringCodec.decode("", ""), request.getValue(newly.StringCodec.decode("", "")));
            }

            if (adapter != null) {
                requestBody.put(newly.StringCodec.decode("", ""), adapter.getItemCount());

                String items = ((stay.OrderAdapter) adapter).getItemsJson();
                if (items != null && episode.JsonHelper.isWrapped(items)) {
                    JSONArray children = new JSONArray(items);
                    requestBody.put(newly.StringCodec.decode("", ""), children);
                }
            }
        } catch (Exception e) {
        }

        int result = sustain.RequestSender.getInstance().send(requestType, requestBody.toString());
        if (result != 0) {
            showToast(highly.AppConfig.getInstance().messages.optString(newly.StringCodec.decode("", "")));
        }
    }

    public void cancelTimeout() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }
}
