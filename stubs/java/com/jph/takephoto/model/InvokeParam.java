// Stand-in for the TakePhoto library, which is not served: only the members this app calls.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

/**
 * One call made on the TakePhoto proxy: the method, its arguments and the object that runs it.
 * Kept while a permission is asked so the call can go ahead once it is granted.
 */
public class InvokeParam {

    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    /**
     * The object the call is made on (the TakePhotoImpl behind the proxy).
     */
    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
