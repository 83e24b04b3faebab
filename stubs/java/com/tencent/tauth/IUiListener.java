// Stand-in for the QQ Connect SDK's IUiListener: how a sign-in, user-info or share request ends.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
