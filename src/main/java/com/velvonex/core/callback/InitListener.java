/*
 * Signals that the channel has finished setting itself up.
 */
package com.velvonex.core.callback;

public interface InitListener {

    void initSuccess();
}
