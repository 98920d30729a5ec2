/*
 * Builds the paged home/getCommInfo request. The constructor captures the id, type, page and page
 * size, and derives the device id and sign once. getRequePara copies these into the inherited
 * parameter map, and parseInterfaceResult turns the JSON reply into a ReturnData of commInfoSet.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.commInfoSet;

import java.util.Map;

/**
 * 获取圈子里随便看看的数据
 */

public class GetCommIfoRequest extends JPageRequest<commInfoSet> {
    private String request = "home/getCommInfo";
    private Context _context;
    private long _id;
    private int _nType;
    private String _ver = "1.0";
    private String _deviceID;
    private String _sign;
    private int _page;
    private int _maxresult;

    public GetCommIfoRequest(Context con, long id, int nType, int page, int maxresult) {
        super(con);
        _context = con;
        _id = id;
        _nType = nType;
        _deviceID = Util.getLocaldeviceId(con);
        // The sign is built from both the id and the device id read just before it, so those two
        // steps must stay in this order.
        _sign = SignUtil.getSignStr(id, _deviceID);
        _page = page;
        _maxresult = maxresult;
    }

    @Override
    public String getRequeURI() {
        return AppUrl.getAppUrl(request);
    }

    @Override
    public ReturnData<commInfoSet> parseInterfaceResult(Gson gson, String result) {

        return gson.fromJson(result, new TypeToken<ReturnData<commInfoSet>>() {
        }.getType());
    }

    /**
     * Replaces the base method without calling it, so the platform entry the base would add is not
     * put here.
     */
    @Override
    public Map<String, Object> getRequePara() {
        put("id", _id);
        put("ntype", _nType);
        put("ver", _ver);
        put("deviceID", _deviceID);
        put("sign", _sign);
        put("page", _page);
        put("maxresult", _maxresult);
        return parrams;
    }
}
