/*
 * Reports a payment result: a text on success, or failure without any detail.
 */
package com.velvonex.core.callback;

public interface PayListener {

    void paySuccess(String result);

    void payFail();
}
