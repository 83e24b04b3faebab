/*
 * Adapts OkHttp's Callback for typed results. The body type is read from the subclass's generic
 * argument, so the callback must be created as a subclass with a concrete type, such as an
 * anonymous class. OkHttp calls onFailure or onResponse on its own thread. Both paths post to the
 * main looper, so onSuccess and onEror always run on the UI thread.
 */
package com.melrolia.islands.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 请求回调：响应体按子类的泛型参数用 Gson 解析，结果在主线程交给 onSuccess，
 * 网络错误、非 2xx 状态或解析失败交给 onEror。
 */
public abstract class LoadCallBack<T> implements Callback {

    /**
     * One Gson shared by all instances; Gson holds no per-call state, so concurrent responses can
     * use it.
     */
    private static final Gson GSON = new Gson();

    /**
     * Bound to the main looper, so posting from OkHttp's thread moves the callbacks onto the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LoadCallBack(Context context) {
    }

    protected abstract void onSuccess(Call call, Response response, T t);

    protected abstract void onEror(Call call, int statusCode, Exception e);

    @Override
    public void onFailure(Call call, IOException e) {
        // Status 0 marks failures where no HTTP response arrived.
        mHandler.post(() -> onEror(call, 0, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        int code = response.code();
        try {
            // The body is read before the status check, so it is consumed on every path; the
            // Response passed to onSuccess is already closed and only its code and headers stay
            // usable.
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + code);
            }
            // Takes the first type argument of the direct superclass. If the subclass is raw or
            // one level further down, the cast fails, and the exception lands in the catch and
            // goes to onEror.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // An empty body makes Gson return null, which reaches onSuccess as a null t.
            T result = GSON.fromJson(body, type);
            mHandler.post(() -> onSuccess(call, response, result));
        } catch (Exception e) {
            mHandler.post(() -> onEror(call, code, e));
        } finally {
            // Always closed here, even after a parse failure, so the connection is released.
            response.close();
        }
    }
}
