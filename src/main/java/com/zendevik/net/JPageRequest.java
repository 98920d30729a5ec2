/*
 * Base for paged requests. Subclasses put values into one shared map, and the default getRequePara
 * adds version and platform 0. It keeps any page or maxresult already put and otherwise falls back
 * to the page and maxresult fields.
 */
package com.zendevik.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 分页请求基类
 */
public abstract class JPageRequest<T> extends AbstraRequest<T> {



    protected Map<String, Object> parrams = new HashMap<String, Object>();

    public JPageRequest(Context con) {
        super(con);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getMaxresult() {
        return maxresult;
    }

    public void setMaxresult(int maxresult) {
        this.maxresult = maxresult;
    }

    private int page = 1;
    private int maxresult = 10;

    @Override
    public Map<String, Object> getRequePara() {
        int npage;
        // Example: on an empty map this yields ver 1.0, page 1, maxresult 10, platform 0; after
        // put("page", 3) the page stays 3. Stored page and maxresult values must be Integer for
        // these casts to succeed.
        if (parrams.get("page") != null) {
            npage = (Integer) parrams.get("page");
        } else {
            npage = getPage();
        }

        int i;
        if (parrams.get("maxresult") != null) {
            i = (Integer) parrams.get("maxresult");
        } else {
            i = getMaxresult();
        }
        parrams.put("ver", "1.0");
        parrams.put("page", npage);
        parrams.put("maxresult", i);
		parrams.put("platform", 0);

        return parrams;
    }

    @Override
    public void cancelRequest() {

    }

    protected void put(String key, Object value) {
        parrams.put(key, value);
    }

    public Map<String, Object> getParrams() {
        return parrams;
    }
}
