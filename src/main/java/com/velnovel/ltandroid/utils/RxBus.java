package com.velnovel.ltandroid.utils;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：a message sent is handed, on the sender's thread, to every handler subscribed at that
 * moment. Handlers check the message type themselves and unsubscribe in onDestroy.
 */
public class RxBus {
    private static final Subject<Object, Object> BUS = new SerializedSubject<>(PublishSubject.create());

    /**
     * 发送消息
     */
    public static void sendMessage(Object message) {
        BUS.onNext(message);
    }

    /**
     * 接收消息
     *
     * @return 用于取消订阅
     */
    public static Subscription handleMessage(Action1<Object> action) {
        return BUS.subscribe(action);
    }
}
