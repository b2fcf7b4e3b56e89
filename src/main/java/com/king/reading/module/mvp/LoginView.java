package com.king.reading.module.mvp;

/**
 * The login screen as its presenter sees it: the loading and input states, and where a logged-in
 * user goes next.
 */
public interface LoginView extends com.king.reading.common.ViewCallback, ViewCallback {

    void onIncompleteProfile();

    void onFirstLogin();

    void onSelectBook();

    void onLoginSuccess();
}
