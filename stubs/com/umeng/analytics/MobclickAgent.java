// Stand-in for the Umeng analytics vendor SDK: it reports to the vendor's servers; here page and session calls do nothing but count.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL }

    public static EScenarioType scenarioType;
    public static int resumed;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
        resumed++;
    }

    public static void onPause(Context context) {
        resumed--;
    }
}
