package container;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import department.ActionListener;

import diversity.outcome.prefer.traffic.MonitorWindowService;

import encourage.tendency.gently.LoginActivity;

import highly.RemoteConfig;
import highly.UserState;

import java.util.Timer;
import java.util.TimerTask;

public class ReminderTimer {
    public static ReminderTimer instance;

    public final Timer promptTimer = new Timer();
    public final Timer reportTimer = new Timer();
    public TimerTask promptTask;
    public TimerTask reportTask;
    public int promptCount = 0;
    public int reportCount = 0;
    public boolean promptState = false;
    public boolean secondaryDone = false;
    public boolean primaryDone = false;
    public boolean teenageEnable = true;
    public boolean lockState = false;

    public static ReminderTimer getInstance() {
        if (instance == null) {
            instance = new ReminderTimer();
        }
        return instance;
    }

    public void showPromptDialog(Activity activity) {
        bridge.MessageDialog dialog = bridge.Dialogs.createPrompt(activity, "",
                RemoteConfig.getInstance().getConfig()
                .optString(newly.StringDecoder.decode("", "")));
        dialog.setOnActionClickListener(new ActionListener() {
            @Override
            public void onAction(int which) {
                ReminderTimer.this.checkState();
            }
        });
        dialog.show();
    }

    public void setSecondaryDone(boolean done) {
        if (done) {
            secondaryDone = true;
            promptCount = 0;
        } else {
            secondaryDone = false;
        }
    }

    public void setPrimaryDone(boolean done) {
        if (done) {
            primaryDone = true;
            reportCount = 0;
        } else {
            primaryDone = false;
        }
    }

    public boolean canPrompt() {
        if (!secondaryDone) {
            sustain.LockController.getInstance().showLock(0);
            return true;
        }
        return false;
    }

    public boolean checkState() {
        if (!primaryDone && !secondaryDone) {
            sustain.LockController.getInstance().showLock(2);
            return true;
        } else if (!primaryDone) {
            sustain.LockController.getInstance().showLock(1);
            return true;
        } else if (!secondaryDone) {
            sustain.LockController.getInstance().showLock(0);
            return true;
        } else {
            return false;
        }
    }

    public void clearState() {
        spiritual.EventLogger.log(newly.StringDecoder.decode("", ""));
        boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), Boolean.FALSE);
    }

    @SuppressLint("HandlerLeak")
    public Handler promptHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Activity activity = util.ActivityStack.getInstance().currentActivity();
                    if(activity != null && !activity.isFinishing()) {
                        cancelPrompt(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void cancelPrompt(boolean show) {
        promptState = false;
        clearState();
        if (promptTask != null) {
            promptTask.cancel();
            promptTask = null;
        }
    }

    public void schedulePrompt() {
        if (lockState || promptState || !teenageEnable || getInstance().primaryDone && getInstance().secondaryDone) {
            return;
        }
        applyConfig();
        promptTask = new TimerTask() {
            @Override
            public void run() {
                promptHandler.sendEmptyMessage(1);
            }
        };
        promptTimer.schedule(promptTask, 10000);
        promptState = true;
    }

    public void cancelReport() {
        if (reportTask != null) {
            reportTask.cancel();
            reportTask = null;
        }
    }

    public void scheduleReport() {
        if (!lockState) {
            return;
        }
        reportTask = new TimerTask() {
            @Override
            public void run() {
                if (defendant.SpUtils.getInstance().getBoolean(newly.StringDecoder.decode("", ""),false) && MonitorWindowService.isRunning) {
                    sustain.LockController.getInstance().handleTimeout(1);
                } else {
                    sustain.LockController.getInstance().handleTimeout(2);
                }
            }
        };
        reportTimer.schedule(reportTask, 1000 * 60 * 3);
    }

    public void onCount(int type) {
        int taskCount = 1;
        if (type == 0) {
            promptCount++;
            taskCount = promptCount;
        } else if (type == 1) {
            reportCount++;
            taskCount = reportCount;
        }
        boolean unlockCondition = !lockState;
        if (unlockCondition && taskCount == 1) {
            spiritual.EventLogger.log(newly.StringDecoder.decode("", "") + type + newly.StringDecoder.decode("", "") + taskCount);
            util.ActivityStack stack = util.ActivityStack.getInstance();
            point.BaseActivity reason = (point.BaseActivity) stack.currentActivity();
            if (reason instanceof LoginActivity) {
                return;
            }
            if (UserState.getInstance().promptEnabled) {
                schedulePrompt();
            }
        }
    }

    public void sendToActivity(String key) {
        final point.BaseActivity activity = (point.BaseActivity) util.ActivityStack.getInstance().currentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showMessage(key);
            }
        });
    }

    public final void applyConfig() {
        spiritual.EventLogger.log(newly.StringDecoder.decode("", ""));
        boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), Boolean.TRUE);
        sendToActivity(RemoteConfig.getInstance().getConfig().optString(newly.StringDecoder.decode("", "")));
    }

}
