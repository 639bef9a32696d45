/*
 * Static tracker that turns UI events into named actions, one at a time, since every start
 * overwrites the shared current state. startAction and startViewAction build currentActionName,
 * record a TraceRecord via setActionInfo and open an AsyncAction on the shared queue. endAction
 * then closes it, attaches parameters gathered by addCustomParam and hands the record to
 * AsyncActionManager. startTimedAction and endTimedAction instead keep an ActionRecord in
 * pendingActions until flushPendingAction passes it to the harvest's event actions. Views are
 * named by label tag, then resource entry name, then class path.
 */
package com.networkbench.agent.impl.data.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.asyncaction.AsyncAction;
import com.networkbench.agent.impl.asyncaction.AsyncActionQueue;
import com.networkbench.agent.impl.asyncaction.AsyncActionTrace;
import com.networkbench.agent.impl.asyncaction.core.AsyncActionManager;
import com.networkbench.agent.impl.crash.ThreadDumpCollector;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LogHelper;
import com.networkbench.agent.impl.data.trace.TouchRecord;
import com.networkbench.agent.impl.data.trace.TraceRecord;
import com.networkbench.agent.impl.data.type.SlowStartState.ListenerActionType;
import com.networkbench.agent.impl.floatbtnmanager.ViewTargetFinder;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentLog;
import com.networkbench.agent.impl.logging.StringUtils;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ViewActionTracker {
    private static final String logTag = newly.StringDecoder.decode("", "");
    /**
     * The class, resource and type prefixes are used only by getActionLabel to mark which fallback
     * produced a label.
     */
    private static final String classPrefix = newly.StringDecoder.decode("", "");
    private static final String resourcePrefix = newly.StringDecoder.decode("", "");
    private static final String typePrefix = newly.StringDecoder.decode("", "");
    private static final Logger2 logger = LoggerFactory.getLogger();
    /**
     * Prepended to names in startAction, and the fallback prefix in getTagOrDefault when no
     * ancestor carries a tag.
     */
    public static String metricPrefix = "";
    /**
     * Empty means no action is open. addCustomParam checks this, and endAction and endTimedAction
     * reset it.
     */
    public static String currentActionName = "";
    /**
     * Replaced only when action logging is enabled. startTrace takes the uuid from whatever record
     * this holds.
     */
    public static TraceRecord actionInfo = new TouchRecord();
    private static Context appContext = AgentConfig.getInstance().getContext();
    private static AsyncAction currentAction = null;
    /**
     * Null until the first startTrace; endAction does nothing while it is null.
     */
    public static AsyncActionQueue asyncQueue;
    /**
     * Set on every startTimedAction call, even when disabled, but cleared by endTimedAction only
     * when tracking is enabled.
     */
    public static boolean inProgress = false;
    /**
     * startTimedAction adds only when this is empty; endTimedAction updates the head in place and
     * flushPendingAction removes it.
     */
    public static ConcurrentLinkedQueue<ActionRecord> pendingActions = new ConcurrentLinkedQueue<>();
    /**
     * Copied into the ActionRecord and cleared in endAction once a trace record is built.
     */
    private static Map<String, String> customParams = new ThreadDumpCollector.StringMap();
    /**
     * Looked up on the first target that needs it and reused for every later target.
     */
    private static Method textMethod;

    public static String getCurrentActionName() {
        return currentActionName;
    }

    public static String getViewKey(View view) {
        if (view == null) {
            return null;
        }
        int resId = view.getId();
        // The id is written in hex; a view without an id (-1) gives "ffffffff". A tag, if present,
        // is appended after a separator.
        String viewKey = newly.StringDecoder.decode("", "") + Integer.toHexString(resId);
        Object tag = view.getTag();
        return tag != null ? viewKey + newly.StringDecoder.decode("", "") + tag.toString() : viewKey;
    }

    public static String resolveViewName(View view) {
        String viewName;
        if (view == null) {
            throw new NullPointerException(newly.StringDecoder.decode("", ""));
        } else if (getLabelTag(view) == null || TextUtils.isEmpty(getLabelTag(view).toString())) {
            viewName = getResourceName(view);
        } else {
            viewName = getLabelTag(view) == null ? null : getLabelTag(view).toString();
        }
        // If neither the label tag nor the resource name gives a name, the class path is used.
        if (TextUtils.isEmpty(viewName)) {
            viewName = getViewPath(view);
        }
        logger.debug(newly.StringDecoder.decode("", "") + view.getId() + newly.StringDecoder.decode("", "") + viewName);
        return viewName;
    }

    public static String getViewPath(View view) {
        if (view == null) {
            return "";
        }
        String viewPath = view.getClass().getSimpleName();
        // Recursion stops at the first parent that is not a ViewGroup, so the path runs from the
        // topmost ViewGroup down to this view.
        if (view.getParent() == null || !(view.getParent() instanceof ViewGroup)) {
            return viewPath;
        }
        return getViewPath((ViewGroup) view.getParent()) + newly.StringDecoder.decode("", "") + viewPath;
    }

    // Walks up the parents until one carries a tag under the reserved key.
    public static String getViewTag(View view) {
        if (view == null) {
            return null;
        }
        // The tag under this key must be a String or the cast throws. Null is returned when no
        // ancestor has one.
        String tag = (String) view.getTag(214748366);
        return (tag != null || view.getParent() == null || !(view.getParent() instanceof ViewGroup)) ? tag : getViewTag((ViewGroup) view.getParent());
    }

    public static String getViewText(View view) {
        return (view == null || !(view instanceof TextView)) ? "" : ((TextView) view).getText().toString();
    }

    private static String getViewLabel(View view) {
        if (view == null) {
            return null;
        }
        // The content description comes first, then a TextView's text, each cut to 50 characters;
        // empty text counts as missing.
        String label = truncateText(view.getContentDescription());
        if (label == null && (view instanceof TextView)) {
            return truncateText(((TextView) view).getText());
        }
        return label;
    }

    private static String getResourceName(View view) {
        String fullPath = null;
        if (view == null) {
            return null;
        }
        // No id gives null. Otherwise the hex form is kept unless the context resolves an entry
        // name; a failed lookup leaves the hex form.
        if (view.getId() != -1) {
            fullPath = newly.StringDecoder.decode("", "") + Integer.toHexString(view.getId());
            if (AgentConfig.getInstance().getContext() != null) {
                try {
                    fullPath = AgentConfig.getInstance().getContext().getResources().getResourceEntryName(view.getId());
                } catch (Throwable th) {
                    logger.error(newly.StringDecoder.decode("", ""));
                }
            }
        }
        return fullPath;
    }

    private static View resolveClickTarget(View clickableView) {
        // A view that carries its own label tag is used as is; otherwise ViewTargetFinder may
        // choose another view, with the clicked view as fallback.
        if (getLabelTag(clickableView) != null) {
            return clickableView;
        }
        View target = ViewTargetFinder.findTarget(clickableView);
        if (target != null) {
            return target;
        }
        return clickableView;
    }

    private static String getTagOrDefault(View view) {
        String tag = getViewTag(view);
        // Null or empty tags fall back to metricPrefix.
        return TextUtils.isEmpty(tag) ? metricPrefix : tag;
    }

    private static String truncateText(CharSequence text) {
        if (text == null || text.length() <= 0) {
            return null;
        }
        String outStr = text.toString();
        // For example, 60 characters become the first 50; null or empty text gives null.
        if (outStr.length() > 50) {
            return outStr.substring(0, 50);
        }
        return outStr;
    }

    public static void flushPendingAction() {
        // Moves only the head, one record per call, whether or not its end time has been set.
        if (pendingActions.size() > 0) {
            Harvest.getInstance().getHarvestData().getNbsEventActions().addAction(pendingActions.poll());
        }
    }

    private static void startTrace() {
        asyncQueue = AsyncActionQueue.getInstance();
        // Builds an ACTION trace unit named after currentActionName and replaces currentAction. It
        // must run after the name is set.
        NBSTraceUnit trace = new NBSTraceUnit();
        trace.metricName = currentActionName;
        trace.unitType = com.networkbench.agent.impl.data.type.TraceUnitType.ACTION;
        trace.shouldPushPop = true;
        currentAction = new AsyncAction(trace, actionInfo.getUuid());
        asyncQueue.start(currentAction);
    }

    public static String getLayoutChildText(View view) {
        if (view == null) {
            return null;
        }
        // Only direct children of a LinearLayout are checked; the first child that yields a label
        // wins.
        if (!(view instanceof LinearLayout)) {
            return null;
        }
        LinearLayout layout = (LinearLayout) view;
        String text = null;
        int i = 0;
        while (i < layout.getChildCount()) {
            text = getViewLabel(layout.getChildAt(i));
            if (text != null) {
                break;
            }
            i++;
        }
        return text;
    }

    public static void endAction() {
        LogHelper.w(newly.StringDecoder.decode("", ""));
        // Nothing happens when tracking is off or no trace has been started.
        if (!AgentConfig.getInstance().isActionTrackingEnabled()) {
        } else if (asyncQueue == null) {
        } else {
            if (currentAction == null) {
                logger.notice(newly.StringDecoder.decode("", ""));
                return;
            }
            // Closes the trace at the current time before the record is built from it.
            asyncQueue.end(currentAction, System.currentTimeMillis());
            // Only an AsyncActionTrace is turned into an ActionRecord; otherwise the call returns
            // here.
            if (!(currentAction instanceof AsyncActionTrace)) {
                logger.notice(newly.StringDecoder.decode("", ""));
                return;
            }
            ActionRecord actionRecord = new ActionRecord(currentAction, currentActionName);
            actionRecord.attributes.putAll(customParams);
            // Cleared after copying, so parameters do not carry over into the next action's
            // record.
            customParams.clear();
            // Without a name, the record is only logged and not handed to AsyncActionManager; the
            // name is reset either way.
            if (!StringUtils.isEmpty(currentActionName)) {
                AgentLog.log(logTag, newly.StringDecoder.decode("", ""));
                AsyncActionManager.instance.addAction(actionRecord);
            } else {
                AgentLog.log(logTag, newly.StringDecoder.decode("", ""));
            }
            currentActionName = "";
        }
    }

    private static String getActionLabel(View view, ListenerActionType type) {
        // Fallback order: label, then a LinearLayout child's label, then resource name, then class
        // name, each marked by its prefix.
        if (view == null) {
            return typePrefix + type.toString();
        }
        String label = getViewLabel(view);
        if (label == null) {
            label = getLayoutChildText(view);
        }
        if (label == null) {
            String resourceName = getResourceName(view);
            if (resourceName == null) {
                label = classPrefix + view.getClass().getSimpleName();
            } else {
                label = resourcePrefix + resourceName;
            }
        }
        return label;
    }

    public static View createViewFromObject(Object target) {
        String label = null;
        if (target == null || appContext == null) {
            return null;
        }
        // A MenuItem is named by its toString. Other targets are named by a reflective no-argument
        // call whose failure is swallowed, so no view is made.
        if (target instanceof MenuItem) {
            label = target.toString();
        } else {
            try {
                if (textMethod == null) {
                    textMethod = target.getClass().getMethod(newly.StringDecoder.decode("", ""));
                }
                if (textMethod != null) {
                    CharSequence text = (CharSequence) textMethod.invoke(target, new Object[0]);
                    if (text != null) {
                        label = text.toString();
                    }
                }
            } catch (Throwable th) {
            }
        }
        if (label == null) {
            return null;
        }
        // Placeholder view whose id is set from the label, so non-view targets can be named like
        // views.
        View view = new View(appContext);
        NBSAppAgent.setViewId(view, label);
        return view;
    }

    public static void startAction(ListenerActionType type, String actionName, boolean enabled) {
        if (enabled) {
            // The interaction is recorded whenever enabled, but the trace only starts when action
            // tracking is on.
            Harvest.addActionAndInteraction(newly.StringDecoder.decode("", "") + type.name(), actionName, actionName);
            if (AgentConfig.getInstance().isActionTrackingEnabled()) {
                currentActionName = metricPrefix + newly.StringDecoder.decode("", "") + actionName;
                setActionInfo(type.name(), currentActionName, actionName, -1);
                startTrace();
            }
        }
    }

    public static void startViewAction(ListenerActionType actionName, View view, boolean enabled, int controlIndex) {
        String viewName;
        String defaultName = null;
        LogHelper.w(newly.StringDecoder.decode("", ""));
        if (enabled) {
            Harvest.addActionAndInteraction(newly.StringDecoder.decode("", "") + actionName.name(), getActionLabel(view, actionName), getViewKey(view));
            if (AgentConfig.getInstance().isActionTrackingEnabled()) {
                viewName = defaultName;
                if (view != null) {
                    try {
                        // viewName stays null when the view is null or naming throws, and
                        // concatenation then writes "null".
                        viewName = resolveViewName(resolveClickTarget(view));
                    } catch (Throwable th) {
                        viewName = defaultName;
                    }
                }
                // The prefix is the nearest ancestor's tag, or metricPrefix.
                currentActionName = getTagOrDefault(view) + newly.StringDecoder.decode("", "") + viewName;
                setActionInfo(actionName.name(), currentActionName, getViewText(view), controlIndex);
                startTrace();
            }
        }
    }

    public static void startTimedAction(ListenerActionType type, String actionName, boolean enabled, int controlIndex, long startTime) {
        inProgress = true;
        if (enabled) {
            Harvest.addActionAndInteraction(newly.StringDecoder.decode("", "") + type.name(), actionName, actionName);
            if (AgentConfig.getInstance().isActionTrackingEnabled()) {
                currentActionName = actionName;
                setActionInfo(type.name(), currentActionName, actionName, controlIndex);
                // No trace is opened here. A record with end time -1 is queued only when none is
                // pending, so a second start before a flush keeps the first record.
                if (pendingActions.isEmpty()) {
                    ActionRecord action = new ActionRecord(startTime, -1L, actionName, true);
                    pendingActions.offer(action);
                }
            }
        }
    }

    public static void endTimedAction(long startTime, long endTime, String actionName) {
        if (AgentConfig.getInstance().isActionTrackingEnabled()) {
            // The head matches only when both its start time and its name are equal; it then gets
            // its end time but stays queued until flushPendingAction.
            if (pendingActions.peek() != null && pendingActions.peek().getStartTime() == startTime && pendingActions.peek().actionName.equals(actionName)) {
                pendingActions.peek().setEndTime(endTime);
            } else {
                new ActionRecord(startTime, endTime, actionName, true);
            }
            currentActionName = "";
            inProgress = false;
        }
    }

    public static void setActionInfo(String controlEvent, String controlName, String controlText, int controlIndex) {
        // The record and the log entry are updated only when action logging is enabled.
        if (AgentConfig.getInstance().isActionLoggingEnabled()) {
            AgentLog.log(logTag, new StringBuilder(newly.StringDecoder.decode("", "")).append(controlEvent).append(newly.StringDecoder.decode("", "")).append(controlName).append(newly.StringDecoder.decode("", "")).append(controlText).append(newly.StringDecoder.decode("", "")).append(controlIndex).toString());
            actionInfo = new TraceRecord(controlEvent, controlName, controlText, controlIndex);
        }
    }

    public static void startViewActionDefault(ListenerActionType type, View view, boolean enabled) {
        // -1 is passed as the control index.
        startViewAction(type, view, enabled, -1);
    }

    public static void addCustomParam(String key, String value) {
        // Ignored while no action name is set, so parameters attach only to an open action.
        if (!TextUtils.isEmpty(currentActionName)) {
            customParams.put(key, value);
        }
    }

    // Label stored on the view under a reserved tag key; takes precedence over the resource name.
    private static Object getLabelTag(View view) {
        if (view == null) {
            return null;
        }
        // This key differs from the one getViewTag reads, and only the view itself is checked, not
        // its parents.
        return view.getTag(214748364);
    }
}
