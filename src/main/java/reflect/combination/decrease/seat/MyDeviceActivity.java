/*
 * Shows the user's device list. initView wires up the views, the adapter and the DeviceLoader, and
 * then initData calls loadDevices. loadDevices parses the loader's JSON reply into a RecordList
 * and passes it to applyDevices, which fills the adapter and switches between the empty and
 * loading views. On failure, showError displays the network error view. loadData subscribes to a
 * Bundle event, and if that event arrives while the error view is visible, it triggers retry.
 * initView must run before any load, because loadDevices uses deviceLoader and the callbacks use
 * the views.
 */
package reflect.combination.decrease.seat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dramatically.adjustment.depending.NetErrorView;

import episode.JsonHelper;

import especially.barrel.knock.LoadingLayout;

import fund.EventCallback;

import highly.AppSettings;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.List;

import law.BaseAdapter;

import newly.Keys;

import org.json.JSONArray;
import org.json.JSONObject;

import point.BaseActivity;

import suffer.ResUtils;

public class MyDeviceActivity extends BaseActivity {

    /**
     * Replaced by a fresh RecordList on every loadDevices call and filled by its callback.
     */
    public demonstration.RecordList devices;

    public ancient.DeviceLoader deviceLoader;

    public NetErrorView networkErrorView;

    public View emptyView;
    public TextView emptyTitle;

    public LoadingLayout loadingView;

    /**
     * When true, showError also toasts any non-empty message.
     */
    public boolean showErrorToast = true;

    public RecyclerView recyclerView;
    public DeviceAdapter adapter;

    /**
     * Does nothing while offline, so the error view stays up. The null checks let it run safely
     * even if the views are not yet bound.
     */
    public void retry() {
        if (!composition.NetworkUtils.isConnected()) {
            return;
        }
        if (networkErrorView != null) {
            networkErrorView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        loadDevices();
    }

    /**
     * 填充设备
     */
    public final void applyDevices(demonstration.RecordList devices) {
        // Fills only an empty adapter; once at least one device is shown, results from later loads
        // are ignored here.
        if (adapter.getItemCount() <= 0) {
            adapter.setDevices(devices);
            // A count still below 1 after setDevices means the reply held no devices, so the empty
            // view and its title are shown and the error and loading views are hidden.
            if (adapter.getItemCount() < 1) {
                emptyView.setVisibility(View.VISIBLE);
                networkErrorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                emptyTitle.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadData() {
        // The callback acts only while the error view is visible, turning the incoming Bundle
        // event into a retry.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(Keys.get("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onSuccess(Bundle data) {
                        try {
                            if (networkErrorView != null && networkErrorView.getVisibility() == View.VISIBLE) {
                                retry();
                            }
                        } catch (Exception e) {
                            // An exception from retry is printed and swallowed instead of reaching
                            // the event source.
                            e.printStackTrace();
                        }
                    }
                }));
    }

    public final void loadDevices() {
        // New list per call; the adapter later holds this same instance by reference.
        devices = new demonstration.RecordList();
        deviceLoader.load(new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                // A reply that fails JsonHelper.isWrapped is dropped with no list and no error
                // shown.
                if (JsonHelper.isWrapped(data.toString())) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        String result = jsonObject.optString(Keys.get("", ""));
                        // Any result other than the expected key reports an error with an empty
                        // message, so the error view appears but no toast.
                        if (result.equals(Keys.get("", ""))) {
                            JSONArray deviceArray = jsonObject.optJSONArray(Keys.get("", ""));
                            JsonHelper.addItems(devices, deviceArray);
                            showDevices(MyDeviceActivity.this, devices);
                        } else {
                            reportError(MyDeviceActivity.this, "");
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // The loader's message is passed through and toasted if it is not empty.
                reportError(MyDeviceActivity.this, message);
            }
        });
    }

    public final void showError(String errorMessage) {
        if (networkErrorView != null) {
            // The error view's text always comes from AppSettings.errorMessage; the errorMessage
            // parameter feeds only the toast.
            networkErrorView.setTextValue2(AppSettings.getInstance().errorMessage);
            networkErrorView.setVisibility(View.VISIBLE);
        }
        // emptyView stays visible but without its title, unlike the no-devices case in
        // applyDevices.
        emptyView.setVisibility(View.VISIBLE);
        emptyTitle.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        if (showErrorToast && !"".equals(errorMessage)) {
            showToast(errorMessage);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_app_my_device;
    }

    @Override
    public void initView() {
        titleBar.setAppTitle(R.string.system_my_device_title);
        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        emptyTitle = (TextView) findViewById(R.id.empty_title);
        networkErrorView = (NetErrorView) findViewById(R.id.net_error_layout);
        loadingView = (LoadingLayout) findViewById(R.id.animLayout);
        emptyView = findViewById(R.id.rl_empty);
        // Tapping the error layout reloads through retry, which first checks connectivity.
        networkErrorView.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DeviceAdapter(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // Created last; loadDevices depends on it, which is why initData must follow initView.
        deviceLoader = new ancient.DeviceLoader(this);
    }

    @Override
    public void initData() {
        loadDevices();
    }

    /**
     * Static helpers let the anonymous loader callback reach the activity through an explicit
     * instance.
     */
    public static void showDevices(MyDeviceActivity activity, demonstration.RecordList deviceList) {
        activity.applyDevices(deviceList);
    }

    public static void reportError(MyDeviceActivity activity, String errorMessage) {
        activity.showError(errorMessage);
    }

    @Override
    public void handleIntent() {
        getIntent();
    }

    /**
     * Holds its own RecordList reference, set only through setDevices and separate from the
     * activity's devices field.
     */
    public class DeviceAdapter extends BaseAdapter {

        /**
         * Overwritten on every bind, so it refers to the most recently bound row.
         */
        public father.JetSelf currentDevice;

        public demonstration.RecordList devices;

        public DeviceAdapter(Context context, RecyclerView recyclerView) {
            super(context, recyclerView);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.list_item_my_device_item;
        }

        @Override
        public RecyclerView.ViewHolder createHolder(View root, int type) {
            return new DeviceViewHolder(root);
        }

        @Override
        public void bindHolder(RecyclerView.ViewHolder holder, int position) {
            currentDevice = getDevice(position);
            DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
            if (currentDevice != null) {
                // The icon comes from comparing one string field against four keys in turn. With
                // no match, a recycled row keeps its previous image.
                if (currentDevice.getString(Keys.get("", "")).equals(Keys.get("", ""))) {
                    deviceViewHolder.icon.setImageResource(R.mipmap.icon_device_android);
                } else if (currentDevice.getString(Keys.get("", "")).equals(Keys.get("", ""))) {
                    deviceViewHolder.icon.setImageResource(R.mipmap.icon_device_ios);
                } else if (currentDevice.getString(Keys.get("", "")).equals(Keys.get("", ""))) {
                    deviceViewHolder.icon.setImageResource(R.mipmap.icon_device_window);
                } else if (currentDevice.getString(Keys.get("", "")).equals(Keys.get("", ""))) {
                    deviceViewHolder.icon.setImageResource(R.mipmap.icon_device_safari);
                }
                deviceViewHolder.titleView.setText(currentDevice.getString(Keys.get("", "")));
                // The IP and time strings are inserted into string resource templates through
                // ResUtils.format.
                deviceViewHolder.ipView.setText(ResUtils.format(R.string.device_title_ip, currentDevice.getString(Keys.get("", ""))));
                String time = currentDevice.getString(Keys.get("", ""));
                deviceViewHolder.timeView.setText(ResUtils.format(R.string.device_title_time, time));
                // Tags the row view with its adapter position.
                deviceViewHolder.itemView.setTag(position);
            }
        }

        @Override
        public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items, so applyDevices' first check passes before any
            // load has finished.
            if (devices != null) {
                return devices.size();
            }
            return 0;
        }

        public father.JetSelf getDevice(int position) {
            // Positions out of range, and null entries, return null, which bindHolder skips.
            if (position < 0 || position >= devices.size()) return null;
            if (devices != null && devices.get(position) != null) {
                return devices.get(position);
            }
            return null;
        }

        public void setDevices(demonstration.RecordList deviceList) {
            this.devices = deviceList;
            // Stores the reference and triggers a redraw through notifyChanged.
            notifyChanged();
        }

        @Override
        public void onDataChanged() {
            notifyChanged();
        }

        public class DeviceViewHolder extends RecyclerView.ViewHolder {

            public ImageView icon;
            public TextView titleView;
            public TextView ipView;
            public TextView timeView;

            public View divider;

            /**
             * Looks up the row's views once so that bindHolder only sets their content.
             */
            public DeviceViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.image_view);
                titleView = itemView.findViewById(R.id.device_title_view);
                ipView = itemView.findViewById(R.id.device_ip_view);
                timeView = itemView.findViewById(R.id.device_time_view);
                divider = itemView.findViewById(R.id.divide_view);
            }
        }
    }
}
