/*
 * Keeps a process-wide stack of activities, with the most recently pushed one on top, reached
 * through one lazily created shared instance. Callers push an activity to track it and remove it
 * when it goes away, while top, find and contains read the stack without changing it. finishAll
 * finishes and removes entries from the top down. finishAllExcept finishes every activity whose
 * simple class name differs but leaves them in the stack. The remaining methods only forward to
 * these.
 */
package util;

import android.app.Activity;

import java.util.Stack;

import spiritual.LogUtil;
import strings.StringDecoder;

// 存储activity轨迹的栈式管理器
public class ActivityStack {
    public static ActivityStack instance;

    /**
     * Synchronized so that two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public Stack<Activity> activities = new Stack<Activity>();


    /**
     * Removing first keeps each activity in the stack at most once and moves a re-pushed one to
     * the top; for example, with [A, B], push(A) gives [B, A].
     */
    public void push(Activity __activity) {
        activities.remove(__activity);//清除原有的
        activities.add(__activity);
        LogUtil.log(StringDecoder.decode("","")+ activities.size()+StringDecoder.decode("",""));
    }

    /**
     * The loop stops early if a null is on top, and any entries below it stay in the stack.
     */
    public void finishAll() {
        while (activities.size() >= 1) {
            Activity activity = activities.lastElement();
            if (activity == null) {
                break;
            }
            activity.finish();
            activities.remove(activity);
        }
    }

    public void finishAllExcept(String classname) {
        int size = activities.size();
        Activity activity;
        // Walks from the top (index size-1) down to 0 with size read once; matching on
        // getSimpleName keeps every activity whose class has that simple name, whatever its
        // package.
        for (int i = 0; i < size; i++) {
            if ((size - i - 1 >= 0) && size - i - 1 < size) {
                activity = activities.get(size - i - 1);
                if (activity != null && !(activity.getClass().getSimpleName().equals(classname))) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Scans from the bottom, so this returns the oldest entry whose exact runtime class equals
     * clazz; subclasses do not match.
     */
    public Activity find(Class<?> clazz) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(clazz)) {
                return activity;
            }
        }

        return null;
    }

    /**
     * Returns null on an empty stack instead of letting lastElement throw.
     */
    public Activity top() {
        if (!activities.empty()) {
            return activities.lastElement();
        }
        return null;
    }

    /**
     * A null argument is ignored, and an activity not in the stack leaves it unchanged.
     */
    public void remove(Activity __activity) {
        if (null != __activity) {
            activities.remove(__activity);
        }
    }

    public boolean contains(Activity __activity) {
        return activities.contains(__activity);
    }

    // The same stack under the names its callers use.
    public static ActivityStack instance() {
        return getInstance();
    }

    public static ActivityStack hulda() {
        return getInstance();
    }

    public Activity currentActivity() {
        return top();
    }

    public Activity getCurrentActivity() {
        return top();
    }

    public Activity topActivity() {
        return top();
    }

    public Activity getTopActivity() {
        return top();
    }

    public Activity ventrodorsal() {
        return top();
    }

    public Activity munich(Class<?> clazz) {
        return find(clazz);
    }

    public boolean isAlive(Activity __activity) {
        return contains(__activity);
    }

    public void finishByName(String classname) {
        finishAllExcept(classname);
    }

    public void finish(String classname) {
        finishAllExcept(classname);
    }

    public void finishActivity(String classname) {
        finishAllExcept(classname);
    }

    public void bringToFront(String classname) {
        finishAllExcept(classname);
    }

    public void lanital(String classname) {
        finishAllExcept(classname);
    }
}
