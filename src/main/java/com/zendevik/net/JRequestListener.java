/*
 * Gives empty bodies for the pre, last and setContext callbacks and returns a null context, so
 * subclasses only need success and failure handlers.
 */
package com.zendevik.net;

import android.content.Context;

/**
 * 默认继承请求状态监听，实现部分空的返回接口
 */
public abstract class JRequestListener<T> implements JRequStatusInter<T> {
    @Override
    public void onPreAction() {

    }

    @Override
    public void onLastAction() {
    }

    @Override
    public void setContext(Context context) {

    }

    @Override
    public Context getContext() {
        return null;
    }


}
