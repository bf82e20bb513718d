/*
 * Signals that the player has been logged out.
 */
package com.velvonex.core.callback;

public interface LogoutListener {

    void onLogoutSuccess();
}
