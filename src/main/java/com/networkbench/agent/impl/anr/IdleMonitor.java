/*
 * Watches main-thread message dispatch and reports busy and idle transitions to registered
 * listeners. Building the singleton installs a Printer on the main Looper, which prints a line
 * starting with '>' before each message and '<' after it. The Printer forwards lines to any
 * previous Printer and calls notifyState. The instance is also an IdleHandler, so when the main
 * queue goes idle the Printer is reinstalled if something replaced it. register starts a
 * StackSampler whose samples getRecords returns by time range.
 */
package com.networkbench.agent.impl.anr;

import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Printer;

import com.networkbench.agent.impl.sampling.StackSampler;
import com.networkbench.agent.impl.sampling.ThreadStackSample;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ReflectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import decoder.StringDecoder;

public class IdleMonitor implements MessageQueue.IdleHandler {

    /**
     * Built during static initialization, so first use of any static member installs the Printer
     * and idle handler on the main Looper.
     */
    private static final IdleMonitor INSTANCE = new IdleMonitor();

    private static final Logger2 LOG = LoggerFactory.getLogger();

    /**
     * Declared without an initializer, so the value set while INSTANCE is built earlier in static
     * initialization survives; an explicit = null here would reset it after installation.
     */
    private static Printer messageLogger;
    /**
     * Shared by all listeners: each register call replaces it with a newly started sampler, and
     * every unregister stops whichever one is current.
     */
    private static StackSampler recorder = null;


    // 用于监听消息队列处理状态变化的抽象类
    public abstract static class Listener {
        // 判断当前监听器是否启用
        public boolean isEnabled() {
            return false;
        }

        // 激活监听器时执行的方法
        public void activate() {
            active = true;
        }

        // 停用监听器时执行的方法
        public void deactivate() {
            active = false;
        }

        // 标记监听器当前的活动状态
        public boolean active = false;
    }

    // 返回日志记录器，用于调试和错误记录
    public static Logger2 getLogger() {
        return LOG;
    }

    // 使用ConcurrentHashMap实现的线程安全的Set集合，用于存储Listener
    private static final Set<Listener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<Listener, Boolean>());

    // 私有构造函数，用于初始化监听器和消息日志记录器
    private IdleMonitor() {
        // 安装消息日志记录器
        installMessageLogger();
        if (Build.VERSION.SDK_INT >= 23) {
            // 针对Android 6.0及以上版本，使用Looper的getQueue方法获取消息队列
            // 并添加IdleHandler
            Looper.getMainLooper().getQueue().addIdleHandler(this);
        } else {
            try {
                // 针对Android 6.0以下版本，使用反射获取Looper的消息队列
                // 并添加IdleHandler
                MessageQueue queue = (MessageQueue) ReflectUtil.getFieldValue(Looper.getMainLooper(), StringDecoder.decode("", ""));
                queue.addIdleHandler(this);
            } catch (Exception e) {
                // 记录反射失败的错误日志
                LOG.e(StringDecoder.decode("", "") + e.getMessage());
            }
        }
    }

    private static void installMessageLogger() {
        try {
            Printer current = (Printer) ReflectUtil.getFieldValue(Looper.getMainLooper(), StringDecoder.decode("", ""));
            // If our Printer is already installed there is nothing to do; otherwise a new wrapper
            // chained to the Printer found (or to none) is installed.
            if (current == messageLogger && messageLogger != null) {
                return;
            }
            if (messageLogger != null) {
                // 已安装的Printer被替换时记录日志
                LOG.e(StringDecoder.decode("", ""));
            }
            Looper.getMainLooper().setMessageLogging(messageLogger = new Printer() {
                public boolean checked = false; // 标记是否已检查过消息格式
                public boolean wrapped = false; // 标记消息是否以'>'或'<'开头

                @Override
                public void println(String line) {
                    try {
                        // 检查调用栈，避免重复处理
                        if (current != null && isCalledFrom(3)) {
                            IdleMonitor.getLogger().warn(StringDecoder.decode("", ""));
                            return;
                        }

                        if (current != null) {
                            current.println(line);
                        }
                        if (!checked) {
                            // 检查消息格式
                            wrapped = line.charAt(0) == '>' || line.charAt(0) == '<';
                            checked = true;
                            if (!wrapped) {
                                // 消息格式不符时记录日志
                                IdleMonitor.getLogger().e(StringDecoder.decode("", "") + line);
                            }
                        }
                        if (wrapped) {
                            // 根据消息格式通知状态变化
                            notifyState(line.charAt(0) == '>');
                        }
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {
            // 忽略捕获到的异常
        }
    }

    public static boolean isCalledFrom(int targetStackIndex) {
        try {
            StackTraceElement[] elements = new Throwable().getStackTrace();
            if (elements == null || elements.length <= targetStackIndex) {
                return false;
            }
            StackTraceElement elm = elements[targetStackIndex];
            // 检查目标堆栈帧是否包含特定类名和方法名
            if (elm.getClassName().contains(StringDecoder.decode("", "")) && elm.getMethodName().equals(StringDecoder.decode("", ""))) {
                LOG.warn(StringDecoder.decode("", "") + elm);
                return true;
            }
        } catch (Throwable ignored) {
            // 忽略捕获到的异常
        }
        return false;
    }


    public static void unregister(Listener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
            if (recorder != null) {
                recorder.stop();
            }
        }
    }


    /**
     * A true state means a message is starting. Enabled listeners are activated on start and
     * deactivated on finish, each only when its active flag differs. A disabled listener is never
     * activated but is still deactivated on finish if left active.
     */
    public static void notifyState(boolean state) {
        for (final Listener listener : listeners) {
            if (listener.isEnabled()) {
                if (state) {
                    if (!listener.active) {
                        listener.activate();
                    }
                } else {
                    if (listener.active) {
                        listener.deactivate();
                    }
                }
            } else if (!state && listener.active) {
                listener.deactivate();
            }
        }
    }


    public static void register(Listener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }

            try{
                // A new sampler is built on every call, using AgentConfig's sample interval and
                // the main thread; if construction throws, recorder becomes null and getRecords
                // returns empty lists.
                recorder = new StackSampler(AgentConfig.getInstance().getSampleInterval(), Looper.getMainLooper().getThread());
            }catch (Exception ex){
                recorder = null;
            }
            if (recorder != null) {
                recorder.start();
            }
        }
    }


    public static List<ThreadStackSample> getRecords(long startTimeNanos, long endTimeNanos) {
        if (recorder != null) {
            return recorder.getSamples(startTimeNanos, endTimeNanos);
        }

        return new ArrayList<ThreadStackSample>();
    }

    // 实现queueIdle方法，用于消息队列空闲时调用
    @Override
    public boolean queueIdle() {
        // Returning true keeps this handler registered, so the check repeats at every idle point
        // of the main queue.
        installMessageLogger();
        return true;
    }
}
