/*
 * Offers a settings screen for a floating overlay: a checkbox turns it on or off, one row opens a
 * number picker, another row navigates to an add page, and a list shows adapter items. Choices are
 * kept through SpUtils and passed on through JetSelf.ventrodorsal().hula. Turning the overlay on
 * goes through setFloatEnabled. That method stores the flag directly when MonitorWindowService is
 * already active, and otherwise calls requestOverlayPermission, which sends the user to system
 * settings when canShowOverlay fails. Returning from any started activity refreshes the list
 * adapter.
 */
package consciousness.editor.recommend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import diversity.outcome.prefer.traffic.MonitorWindowService;

import dramatically.publication.ability.carbon.FullHeightListView;

import hyh.ph.bn.R;

import suffer.ResUtils;

public class FloatSettingActivity extends point.BaseActivity {
    public CheckBox floatCheck;
    public TextView addSelectView;
    public TextView numSelectView;
    /**
     * Holds the current number choice; it is reloaded from storage in initView and replaced in
     * showSelector's callback.
     */
    public String selectedValue = newly.StringDecoder.decode("", "");
    public happy.QuoteFloatNumDialog dialog;
    public detect.ProductListAdapter adapter;
    public FullHeightListView listView;
    /**
     * Set once from storage in initView; setFloatEnabled stores new states without updating this
     * field.
     */
    public boolean floatEnabled = false;

    /**
     * Returns true below Android M and relies only on Settings.canDrawOverlays from O_MR1 up. For
     * M through O it asks canDrawOverlays first and falls back to a test window when that says no.
     * For example, on SDK 26 with canDrawOverlays false, the probe alone decides the answer.
     */
    public static boolean canShowOverlay(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.M) {
            return true;
        } else if (sdkVersion >= Build.VERSION_CODES.O_MR1) {
            return Settings.canDrawOverlays(context);
        } else if (Settings.canDrawOverlays(context)) {
            return true;
        } else {
            // Probe the permission by adding and removing an empty overlay view
            try {
                WindowManager windowManager = (WindowManager) context.getSystemService(newly.StringDecoder.decode("", ""));
                // A missing service counts as no permission.
                if (windowManager == null) {
                    return false;
                }
                View breakingItvMainView = new View(context);
                WindowManager.LayoutParams mLayoutParams = null;
                // The window type passed depends on whether the device runs O or later; both
                // variants use a zero width and height.
                if (sdkVersion >= Build.VERSION_CODES.O) {
                    mLayoutParams = new WindowManager.LayoutParams(0, 0, 2038, 24, -2);
                } else {
                    mLayoutParams = new WindowManager.LayoutParams(0, 0, 2003, 24, -2);
                }
                breakingItvMainView.setLayoutParams(mLayoutParams);
                // Returning true requires both the add and the remove to succeed; any exception
                // either one throws lands in the catch and yields false.
                windowManager.addView(breakingItvMainView, mLayoutParams);
                windowManager.removeView(breakingItvMainView);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_float_setting;
    }

    @Override
    public void parseIntent() {
        Intent intent = getIntent();
    }

    @Override
    public void initView() {
        floatCheck = (CheckBox) findViewById(R.id.float_check);
        numSelectView = (TextView) findViewById(R.id.float_num_select);
        addSelectView = (TextView) findViewById(R.id.float_add_select);

        listView = (FullHeightListView) findViewById(R.id.lv_expandable);
        titleBar.setAppTitle(ResUtils.getString(R.string.float_setting_title));

        selectedValue = defendant.SpUtils.getInstance().getString(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
        floatEnabled = defendant.SpUtils.getInstance().getBoolean(newly.StringDecoder.decode("", ""), false);
        // The stored values are read and applied before the change listener is attached, so this
        // setChecked does not call setFloatEnabled.
        floatCheck.setChecked(floatEnabled);
        floatCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setFloatEnabled(isChecked);
            }
        });

        numSelectView.setText(selectedValue + "");

        findViewById(R.id.float_num_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelector();
            }
        });

        findViewById(R.id.float_add_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped before navigating.
                if (recognize.ClickHelper.isFastClick()) {
                    return;
                }
                highly.Navigator.openAddPage(FloatSettingActivity.this);
            }
        });
    }

    /**
     * Opens a number dialog preset to the current choice. A pick updates the field, the label and
     * storage, then calls hula with an empty second argument.
     */
    public final void showSelector() {
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }

        dialog = new happy.QuoteFloatNumDialog(this, "" + selectedValue, new happy.QuoteFloatNumDialog.OnItemSelectedListener() {
            @Override
            public void onSelected(int pos, String num) {
                selectedValue = num;
                numSelectView.setText(num);
                defendant.SpUtils.getInstance().putString(newly.StringDecoder.decode("", ""), selectedValue);
                boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), "");
            }
        });
        dialog.show();
    }

    /**
     * On a fast click this returns before storing anything, so the checkbox keeps the state the
     * click gave it. Turning on stores true directly only when MonitorWindowService.isActive;
     * otherwise the permission path decides the result.
     */
    public final void setFloatEnabled(boolean bChecked) {
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }

        floatCheck.setChecked(bChecked);
        if (bChecked) {
            if (MonitorWindowService.isActive) {
                defendant.SpUtils.getInstance().putBoolean(newly.StringDecoder.decode("", ""), true);
                boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), Boolean.TRUE);
            } else {
                requestOverlayPermission();
            }
        } else {
            defendant.SpUtils.getInstance().putBoolean(newly.StringDecoder.decode("", ""), false);
            boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), Boolean.FALSE);
        }
    }

    /**
     * Without overlay permission, this shows a toast, opens a settings screen for this package
     * with request code 1 and unchecks the box, and that uncheck fires the change listener again.
     * With permission, it stores true and starts the service if it is not running, or else
     * notifies through hula.
     */
    public void requestOverlayPermission() {
        if (!canShowOverlay(this)) {
            Toast.makeText(this, newly.StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
            Intent nIntent = new Intent(newly.StringDecoder.decode("", ""), Uri.parse(newly.StringDecoder.decode("", "") + getPackageName()));
            startActivityForResult(nIntent, 1);
            floatCheck.setChecked(false);
        } else {
            floatCheck.setChecked(true);
            defendant.SpUtils.getInstance().putBoolean(newly.StringDecoder.decode("", ""), true);
            if (!MonitorWindowService.isRunning) {
                MonitorWindowService.start(ResUtils.getContext());
            } else {
                boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), Boolean.TRUE);
            }
        }
    }

    @Override
    public void initData() {
        // setListViewHeightBasedOnChildren is called only after the adapter is attached.
        adapter = new detect.ProductListAdapter(this);
        listView.setAdapter(adapter);
        listView.setListViewHeightBasedOnChildren();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code, including the return from the permission screen. It
        // refreshes the list but does not repeat the permission check. The adapter is only created
        // in initData, hence the null check.
        if (adapter != null) {
            adapter.refresh();
        }
    }

}
