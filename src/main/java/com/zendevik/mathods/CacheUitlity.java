package com.zendevik.mathods;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zendevik.datas.CollBanSet;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.GCStyle;
import com.zendevik.datas.MtkGoods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestMyStyle;
import com.zendevik.net.ReturnData;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads back the raw replies the screens keep in ACache, and fetches the style list into it.
 */
public class CacheUitlity {
	private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	private static <T> ReturnData.AddDatas<T> parse(String json, Type type) {
		ReturnData<T> data = gson.fromJson(json, type);
		return data == null ? null : data.getAddDatas();
	}

	/** Goods of a cached goods page (home lists, class lists). */
	public static List<MtkGoods> getCollactCache(String json) {
		ReturnData.AddDatas<MtkGoods> d = parse(json, new TypeToken<ReturnData<MtkGoods>>() {}.getType());
		return d == null ? null : d.getResultlist();
	}

	/** Outfits of a cached page with the total they come from. */
	public static CollactSet getCollactCacheEx(String json) {
		ReturnData.AddDatas<CollectCommSet> d = parse(json, new TypeToken<ReturnData<CollectCommSet>>() {}.getType());
		return d == null ? null : new CollactSet(d.getResultlist(), (int) d.getTotalrecord());
	}

	/** Columns of a cached column page. */
	public static List<CollBanSet> getColumnCache(String json) {
		ReturnData.AddDatas<CollBanSet> d = parse(json, new TypeToken<ReturnData<CollBanSet>>() {}.getType());
		return d == null ? null : d.getResultlist();
	}

	/** Fetches the user's styles and keeps them in ACache as the channels. */
	public static void getAllStyle(final Context con, long uid) {
		new RequestMyStyle(con, uid).sendRequst(new JRequestListener<GCStyle>() {
			@Override
			public void onRequSuccess(ReturnData<GCStyle> result) {
				if (result.getAddDatas() != null) {
					ChannelUility.saveStyleChannel(result.getAddDatas().getResultlist(), con);
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<GCStyle> result) {
			}
		});
	}
}
