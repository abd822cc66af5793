/*
 * A thin static front for greenrobot's default bus, so posters and subscribers share one instance.
 * A subscriber receives posts only between its register and unregister calls.
 */
package com.dravitro.mark.gglibrary.eventbus;

/**
 * The app's event bus, on greenrobot's default bus.
 */
public class EventBus {
    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }
}
