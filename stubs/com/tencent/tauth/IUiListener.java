package com.tencent.tauth;

/*
 * Stand-in for the QQ sign-in SDK, which can't be had here: with no QQ app installed, login
 * reports an error, unless a test has named the account that signs in.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
