/*
 * Requests the position list for one account and guards the request with a one-minute timeout.
 * newInstance packs the account id, account type, time range and extra text into arguments, and
 * onCreate copies them back into fields. loadData installs a fresh OrderPositionAdapter and calls
 * submitRequest, which starts the timeout, tags a JSON request with a new sequence number and
 * sends it as request type 31. Answers arrive through findChild, updateChild and updateTotal,
 * which update the adapter and can cancel the pending timeout. If nothing cancels it within 60000
 * ms, the Timer posts message 1 to the handler, which shows a TipDialog.
 */
package record;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionListFragment extends so.BaseOrderFragment {
  /**
   * These five fields are filled by onCreate from the fragment arguments.
   */
  public int accountId;
  
  public int accountType;
  
  public String beginTime;
  
  /**
   * Created on the first timeout and reused afterwards, so repeated timeouts show the same dialog.
   */
  public ten.TipDialog dialog;
  
  public String endTime;
  
  // Shows the timeout dialog when no response arrived in time
  public Handler handler = new Handler((Handler.Callback)new WeakReference(new Handler.Callback() {
          @Override
          public boolean handleMessage(Message message) {
            // Only message 1, which the timeout task sends, is handled; returning true marks every
            // message as consumed.
            if (message.what == 1) {
              if (PositionListFragment.this.dialog == null) {
                PositionListFragment.this.dialog = new ten.TipDialog(PositionListFragment.this.getActivity(), textcodec.TextCodec.decode("", ""), false);
                PositionListFragment.this.dialog.show();
              } else {
                PositionListFragment.this.dialog.show();
              } 
              // The task has already run, so this only clears timeoutTask for the next request.
              PositionListFragment.this.cancelTimeout();
            } 
            return true;
          }
        }).get());
  
  public int requestType;
  
  /**
   * Sequence number of the latest request, taken from the shared PossibilityIdentification
   * counter.
   */
  public int seqNo = 0;
  
  public JSONObject requestJson;
  
  /**
   * A single Timer serves every timeout. onDestroyView cancels it and sets it to null, and after
   * that, scheduling fails inside scheduleTimeout's catch.
   */
  public Timer timer = new Timer();
  
  public TimerTask timeoutTask;
  
  public String titleKey = textcodec.TextCodec.decode("", "");
  
  public String extraText = "";
  
  /**
   * The argument keys here must match the ones onCreate and loadData read back.
   */
  public static PositionListFragment newInstance(int accountId, int accountType, String beginTime, String endTime, String extraText) {
    PositionListFragment fragment = new PositionListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(textcodec.TextCodec.decode("", ""), accountId);
    bundle.putInt(textcodec.TextCodec.decode("", ""), accountType);
    bundle.putString(textcodec.TextCodec.decode("", ""), beginTime);
    bundle.putString(textcodec.TextCodec.decode("", ""), endTime);
    bundle.putString(textcodec.TextCodec.decode("", ""), extraText);
    fragment.setArguments(bundle);
    return fragment;
  }
  
  /**
   * Does nothing when no task is pending. Otherwise it cancels the task and clears the field.
   */
  public void cancelTimeout() {
    TimerTask timerTask = this.timeoutTask;
    if (timerTask != null) {
      timerTask.cancel();
      this.timeoutTask = null;
    } 
  }
  
  @Override
  public void initExtra() {}
  
  /**
   * Returns null before loadData has set an adapter. The cast assumes the adapter is the
   * OrderPositionAdapter that loadData installs.
   */
  public father.JetSelf getRecordAt(int position) {
    law.BaseRecyclerAdapter currentAdapter = this.adapter;
    return (currentAdapter != null) ? ((aware.OrderPositionAdapter)currentAdapter).getItem(position) : null;
  }
  
  @Override
  public void showEmptyText() {
    this.titleView.setText(suffer.ResUtils.getString(R.string.order_position_no_date));
  }
  
  @Override
  public void loadData() {
    // 0 and 8 are View.VISIBLE and View.GONE, so a visible image is hidden before the list is
    // shown.
    if (this.imageView != null && this.imageView.getVisibility() == 0)
      this.imageView.setVisibility(8); 
    this.dateKey = textcodec.TextCodec.decode("", "");
    // A new adapter on each load discards the rows from any earlier load; its two ints come from
    // the fragment arguments.
    aware.OrderPositionAdapter positionAdapter = new aware.OrderPositionAdapter(getActivity(), this.recyclerView, getArguments().getInt(textcodec.TextCodec.decode("", "")), getArguments().getInt(textcodec.TextCodec.decode("", "")), true);
    this.adapter = positionAdapter;
    this.recyclerView.setAdapter(positionAdapter);
    this.recyclerView.setVisibility(0);
    // Request type 31 is both registered with the sequence number and passed to RequestSender in
    // submitRequest.
    this.requestType = 31;
    this.requestJson = new JSONObject();
    submitRequest();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments the fields keep their initial values. With arguments, getString yields
    // null for any key that is absent.
    if (getArguments() != null) {
      this.accountId = getArguments().getInt(textcodec.TextCodec.decode("", ""));
      this.accountType = getArguments().getInt(textcodec.TextCodec.decode("", ""));
      this.beginTime = getArguments().getString(textcodec.TextCodec.decode("", ""));
      this.endTime = getArguments().getString(textcodec.TextCodec.decode("", ""));
      this.extraText = getArguments().getString(textcodec.TextCodec.decode("", ""));
    } 
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // cancelTimeout clears timeoutTask, then Timer.cancel drops any other scheduled tasks and ends
    // the timer thread.
    cancelTimeout();
    Timer timer = this.timer;
    if (timer != null) {
      timer.cancel();
      this.timer = null;
    } 
  }
  
  /** The one-key modify result screen's names: a row by id, a row answered (with the rows answered so far), the request answered. */
  public father.JetSelf findChild(int id) {
    return getRecordAt(id);
  }
  
  public void updateChild(int id, int answered) {
    // The answered count is passed on as the expected item count for removeItem.
    removeItem(id, answered);
  }
  
  public void updateTotal(int answered) {
    // The answered total becomes the position argument of refreshItem.
    refreshItem(answered);
  }
  
  public void refreshItem(int position) {
    // A complete answer ends the wait, so the timeout is cancelled before the adapter applies the
    // update.
    cancelTimeout();
    law.BaseRecyclerAdapter currentAdapter = this.adapter;
    if (currentAdapter != null)
      ((aware.OrderPositionAdapter)currentAdapter).applyUpdate(position); 
  }
  
  public void removeItem(int position, int expectedCount) {
    law.BaseRecyclerAdapter currentAdapter = this.adapter;
    if (currentAdapter != null) {
      currentAdapter.updateItem(position);
      // Example: with 5 rows and expectedCount 5 the timeout is cancelled. With 4 rows it keeps
      // running until a later call matches or the timeout fires.
      if (this.adapter.getItemCount() == expectedCount)
        cancelTimeout(); 
    } 
  }
  
  public void scheduleTimeout() {
    try {
      // The task only posts to the handler, so the dialog is shown on the handler's looper thread
      // rather than on the Timer thread.
      this.timeoutTask = new TimerTask() {
          @Override
          public void run() {
            PositionListFragment.this.handler.sendEmptyMessage(1);
          }
        };
      // 60000 ms, one minute, counted from the moment submitRequest starts.
      this.timer.schedule(this.timeoutTask, 60000L);
    } catch (Exception e) {
      // The timer is gone once the view has been destroyed
    } 
  }
  
  public void submitRequest() {
    try {
      // The timeout is started first, so it still runs if building the request fails below.
      scheduleTimeout();
      father.JetSelf account = northern.MatchRegistry.getInstance().find(this.accountId, this.accountType);
      this.requestJson = new JSONObject();
      // Post-increment: counter 7 gives this request seqNo 7 and leaves 8 for the next one. The
      // number and request type are registered as strings before sending.
      this.seqNo = PossibilityIdentification.curSeq++;
      PossibilityIdentification.instance().addSeqList("" + this.seqNo, "" + this.requestType);
      this.requestJson.put(textcodec.TextCodec.decode("", ""), this.seqNo);
      this.requestJson.put(textcodec.TextCodec.decode("", ""), account.getString(textcodec.TextCodec.decode("", "")));
      this.requestJson.put(textcodec.TextCodec.decode("", ""), this.accountType);
      this.requestJson.put(textcodec.TextCodec.decode("", ""), this.beginTime);
      this.requestJson.put(textcodec.TextCodec.decode("", ""), this.endTime);
      // The row count and current items are added only once an adapter exists. Items are added
      // only when getItemsJson returns text that JsonHelper.isWrapped accepts, and that text is
      // parsed into a JSONArray.
      if (this.adapter != null) {
        this.requestJson.put(textcodec.TextCodec.decode("", ""), this.adapter.getItemCount());
        String itemsJson = ((aware.OrderPositionAdapter)this.adapter).getItemsJson();
        if (itemsJson != null && episode.JsonHelper.isWrapped(itemsJson)) {
          JSONArray array = new JSONArray(itemsJson);
          this.requestJson.put(textcodec.TextCodec.decode("", ""), array);
        } 
      } 
    } catch (Exception e) {}
    // Sending sits outside the try, so it happens even when building the JSON stopped partway; a
    // nonzero return shows a toast with a text from AppConfig.
    if (sustain.RequestSender.getInstance().send(this.requestType, this.requestJson.toString()) != 0) {
      showToast(highly.AppConfig.getInstance().texts.optString(textcodec.TextCodec.decode("", "")));
    }
  }
}
