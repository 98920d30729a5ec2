// Part of the stand-in for the app's own server (see MayiServer): routes of goods feeds, search, banners, goods types, Taobao links, campaigns.
package com.zendevik.stubserver;

import com.google.gson.JsonObject;
import com.zendevik.stubserver.MayiServer.Err;
import com.zendevik.stubserver.MayiServer.Page;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class GoodsRoutes {
	static void add(MayiServer s) {
		Store st = s.store;
		s.on("home/getNewList", "MtkGoods", q -> new Page(st.seed("goods")));
		s.on("home/getPopularList", "MtkGoods", q -> {
			List<JsonObject> l = st.seed("goods");
			l.sort(Comparator.comparingInt((JsonObject o) -> o.get("Sales_num").getAsInt()).reversed());
			return new Page(l);
		});
		s.on("home/getSpecialList", "MtkGoods", q -> new Page(filter(st.seed("goods"), o -> o.get("Quan_price").getAsFloat() > 0)));
		s.on("home/getClassGoodList", "MtkGoods", q -> new Page(filter(st.seed("goods"), o -> o.get("Cid").getAsLong() == q.l("Cid", -1))));
		s.on("home/getTuijianList", "MtkGoods", q -> new Page(filter(st.seed("goods"), o -> o.get("Cid").getAsLong() == q.l("Cid", -1))));
		s.on("home/serchByKeywords", "MtkGoods", q -> new Page(filter(st.seed("goods"), o -> has(o, "Title", q.s("keyWords")))));
		s.on("home/getNineType", "MtkGoods", q -> new Page(filter(st.seed("goods"), o -> o.get("Price").getAsFloat() <= 9.9f)));
		s.on("home/getGoodsById", "MtkGoods", q -> {
			JsonObject g = st.find("goods", "GoodsID", q.l("gid", -1));
			return g != null ? g : new Err("0019");
		});
		s.on("home/getBanList", "MTKBann", q -> new Page(st.seed("banners")));
		s.on("gcworth/typeGoodsList", "GCGoods", q -> new Page(typeGoods(st, q)));
		s.on("goods/searchList", "GCGoods", q -> new Page(filter(st.seed("gcgoods"), o -> has(o, "goodName", q.s("search")))));
		s.on("netred/hotGoodsList", "GCGoods", q -> new Page(filter(st.seed("gcgoods"), o -> o.get("bHot").getAsBoolean())));
		s.on("goods/getTypeList", "GCGoodsType", q -> new Page(filter(st.seed("goodsTypes"), o -> o.get("topId").getAsLong() == q.l("parentID", 0))));
		s.on("goods/getTopList", "GCGoodTopType", q -> new Page(filter(st.seed("goodsTypes"), o -> o.get("topId").getAsLong() == 0)));
		s.on("system/getMyTao", "TaUrlData", q -> st.seed("tao").get(0));
		s.on("system/getCompList", "GCCompaign", q -> new Page(filter(st.seed("comps"), o -> o.get("nType").getAsInt() == q.i("nType", 2))));
	}

	/** Goods of one type (gId), or of every sub-type of a top type when isParent; gId 0 is all goods. */
	static List<JsonObject> typeGoods(Store st, MayiServer.Req q) {
		long gid = q.l("gId", 0);
		if (gid == 0) return st.seed("gcgoods");
		boolean parent = Boolean.parseBoolean(q.s("isParent"));
		return filter(st.seed("gcgoods"), o -> {
			long t = o.get("gId").getAsLong();
			if (t == gid) return true;
			JsonObject type = st.find("goodsTypes", "id", t);
			return parent && type != null && type.get("topId").getAsLong() == gid;
		});
	}

	static boolean has(JsonObject o, String field, String word) {
		return word == null || word.trim().isEmpty() || o.get(field).getAsString().contains(word.trim());
	}

	static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonObject o : l) if (p.test(o)) r.add(o);
		return r;
	}
}
