/* Stand-in for the game-center SDK's callback (the real SDK is a sign-in and billing service that can't be had here). */
package com.nearme.game.sdk.callback;

public interface ApiCallback {

    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
