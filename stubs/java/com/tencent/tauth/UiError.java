// Stand-in for the QQ Connect SDK's UiError: what a failed request hands its listener.
package com.tencent.tauth;

/**
 * This class is empty, unlike the SDK's UiError, which carries errorCode and errorMessage.
 */
public class UiError {
}
