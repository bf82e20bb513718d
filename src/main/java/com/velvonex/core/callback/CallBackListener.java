/*
 * Delivers either a typed result or a failure code with a message.
 */
package com.velvonex.core.callback;

public interface CallBackListener<T> {

    void onSuccess(T result);

    void onFailure(int code, String message);
}
