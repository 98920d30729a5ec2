/*
 * Callbacks for a request's lifecycle: a step before sending, success or failure with the parsed
 * ReturnData, a final step, and a context.
 */
package com.zendevik.net;

import android.content.Context;

/**
 * 请求状态接口 ，监听请求状态
 */
public interface JRequStatusInter<T> {
    void onRequSuccess(ReturnData<T> returnData);

    void onPreAction();

    void onRequFail(boolean _isNetError, Exception e, ReturnData<T> returnData);

    public void onLastAction();

    public void setContext(Context context);

    public Context getContext();

}
