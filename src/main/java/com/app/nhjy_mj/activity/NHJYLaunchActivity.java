package com.app.nhjy_mj.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The second app's entry in the launcher: it opens the login screen as the app's home (fromPage "mainHome", the
 * login tab "2"), which after a login opens the main screen, then closes.
 */
public class NHJYLaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dry.PageNavigator.openLogin(this, "2", "mainHome");
        finish();
    }
}
