package com.cocos.game.http;

/**
 * Answer to a request that HttpManager sends with a callback; both methods run on an OkHttp worker
 * thread.
 */
public interface HttpCallBack {

    void onSuccess(ResponseBean.DataBean data, String msg);

    void failed(int code, String msg);
}
