/*
 * Hosts the main screen: a one-row tab strip in a RecyclerView switches among four fragments keyed
 * "HOME", "REPORT", "TRIP" and "MY". Each show method reuses the fragment found under its tag or
 * creates a new one, then passes it to the base showFragment. The REPORT and TRIP tabs first check
 * UserPreferences.loggedIn and otherwise open login, tagging the request with the tab. When the
 * result comes back with request code 1005, that tag selects the tab. The back key asks for
 * confirmation, then clears the stored login state and closes the task's activities.
 */
package com.app.nhjy_mj.activity;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cite.StatusBarStyle;

import com.app.nhjy_mj.NHJYApp;
import com.nhjyglobal.app.R;

import helper.StartupHelper;

import util.UserPreferences;

public class NHJYIndexActivity extends dry.BaseActivity {
    public RecyclerView recyclerView;
    public tab.TabAdapter adapter;

    public original.MyFragment myFragment;
    public original.HomeFragment homeFragment;
    public original.ReportFragment reportFragment;
    public original.TripReportFragment.TripFragment tripFragment;

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_index;
    }

    @Override
    public void initData() {
        adapter = new tab.TabAdapter(this,recyclerView);
        // Setting the span count to the item count puts every tab in a single row of equal-width
        // cells. For example, four tabs give four columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, adapter.getItemCount());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(
                new dry.ResultListener() {
                    @Override
                    public void onResult(int position, dry.KeyValue item) {
                        hideKeyboard(recyclerView.getWindowToken());
                        String key = item.getString("key");
                        // Tapping the tab that is already showing does nothing, which avoids
                        // rebuilding or re-showing its fragment.
                        if(fragmentTag.equals(key)){
                            return;
                        }
                        switch (key) {
                            case "HOME":
                                showHome();
                                break;
                            case "REPORT":
                                // When the user is not logged in, this opens login with
                                // "reportTab" as the return marker and returns early, so the tab
                                // highlight stays on the current tab.
                                if (!UserPreferences.getInstance().loggedIn) {
                                    dry.PageNavigator.openLogin(self, "2","reportTab");
                                    return;
                                }
                                showReport(0);
                                break;
                            case "TRIP":
                                if (!UserPreferences.getInstance().loggedIn) {
                                    dry.PageNavigator.openLogin(self, "2","tripTab");
                                    return;
                                }
                                showTrip();
                                break;
                            case "MY":
                                showMy();
                                break;
                            default:
                                break;
                        }
                        // The highlight moves only after a switch succeeds, or for an unknown key,
                        // which falls through the default case.
                        adapter.setSelectedPosition(position);
                    }
                }
        );

        // The screen always opens on the HOME tab.
        showHome();

    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.list_view);

        StartupHelper.init(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1005 is forwarded to the MY and TRIP fragments, if they exist, and its
        // "fromPage" extra then reopens the tab that triggered login: "reportTab" selects position
        // 1 and report part 0, and "tripTab" selects position 2.
        if (requestCode == 1005) {
            if (myFragment != null) {
                myFragment.onActivityResult(requestCode, resultCode, data);
            }
            if (tripFragment != null) {
                tripFragment.onActivityResult(requestCode, resultCode, data);
            }

            if (data != null) {
                String fromPage = data.getStringExtra("fromPage");
                if (fromPage.equals("reportTab")) {
                    adapter.setSelectedPosition(1);
                    showReport(0);
                } else if (fromPage.equals("tripTab")) {
                    adapter.setSelectedPosition(2);
                    showTrip();
                }
            }
        } else {
            // Any other request code goes only to the base class's currentFragment, if it is set.
            if (currentFragment != null) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and opens a confirm dialog. Confirming clears loggedIn, password
        // and userName, then finishAffinity closes this activity and the ones below it in the
        // task. Cancelling leaves everything as it was.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            occupy.ConfirmDialog.Builder builder = new occupy.ConfirmDialog.Builder();
            builder.setMessage(NHJYApp.getResString(R.string.nhjy_setting_tips3));
            occupy.ConfirmDialog dialog = builder.create(self);
            dialog.setCallback(new occupy.ConfirmDialog.ResultCallback() {
                @Override
                public void onResult(boolean isOK) {
                    if (isOK) {
                        dialog.dismiss();
                        UserPreferences.getInstance().loggedIn = false;
                        UserPreferences.getInstance().password = "";
                        UserPreferences.getInstance().userName = "";
                        finishAffinity();
                    }
                }
            });
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 切换tab页
     */
    public void switchTab(String pageKey, int mode) {
        if(fragmentTag.equals(pageKey)){
            return;
        }
        switch (pageKey) {
            case "HOME":
                showHome();
                adapter.setSelectedPosition(0);
                break;
            case "REPORT":
                showReport(mode);
                adapter.setSelectedPosition(1);
                break;
            case "TRIP":
                showTrip();
                adapter.setSelectedPosition(2);
                break;
            case "MY":
                showMy();
                adapter.setSelectedPosition(3);
                break;
            default:
                break;
        }
    }

    public final void showMy() {
        // MY asks for dark status-bar text and HOME for light text. REPORT and TRIP set no style,
        // so they keep the style of the tab shown before them.
        StatusBarStyle.with(self).darkFont(true).fitsSystemWindows(true).apply();
        fragmentTag = "MY";
        // The instanceof test also handles a missing or differently typed fragment under the tag
        // by nulling the field, so a fresh instance is created.
        dry.BaseFragment fragment = (dry.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment instanceof original.MyFragment) {
            myFragment = (original.MyFragment) fragment;
        } else {
            myFragment = null;
        }
        if (myFragment == null) {
            myFragment = original.MyFragment.newInstance();
            fragment = myFragment;
        }
        showFragment(fragment);
    }

    public final void showTrip() {
        fragmentTag = "TRIP";
        dry.BaseFragment fragment = (dry.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment instanceof original.TripReportFragment.TripFragment) {
            tripFragment = (original.TripReportFragment.TripFragment) fragment;
        } else {
            tripFragment = null;
        }
        if (tripFragment == null) {
            tripFragment = original.TripReportFragment.TripFragment.newInstance();
            fragment = tripFragment;
        }
        showFragment(fragment);
    }

    public final void showReport(int currentPart) {
        fragmentTag = "REPORT";
        dry.BaseFragment fragment = (dry.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment instanceof original.ReportFragment) {
            reportFragment = (original.ReportFragment) fragment;
        } else {
            reportFragment = null;
        }
        if (reportFragment == null) {
            // A new report fragment receives the part through newInstance, while a reused one is
            // moved to it with setCurrentPage.
            reportFragment = original.ReportFragment.newInstance(currentPart);
            fragment = reportFragment;
        } else {
            reportFragment.setCurrentPage(currentPart);
        }
        showFragment(fragment);
    }

    public final void showHome() {
        StatusBarStyle.with(self).darkFont(false).fitsSystemWindows(true).apply();
        fragmentTag = "HOME";
        dry.BaseFragment fragment = (dry.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment instanceof original.HomeFragment) {
            homeFragment = (original.HomeFragment) fragment;
        } else {
            homeFragment = null;
        }
        if (homeFragment == null) {
            homeFragment = original.HomeFragment.newInstance();
            fragment = homeFragment;
        }
        showFragment(fragment);
    }
}
