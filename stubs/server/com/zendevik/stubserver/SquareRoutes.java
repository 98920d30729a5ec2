// Part of the stand-in for the app's own server (see MayiServer): routes of outfits, stars and topics, follows, likes, comments, square columns.
package com.zendevik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zendevik.stubserver.MayiServer.Both;
import com.zendevik.stubserver.MayiServer.Err;
import com.zendevik.stubserver.MayiServer.Page;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SquareRoutes {
	/** Kinds by ntype: 0 star, 1 style, 2 film, 3 brand, 4 place; with their seed keys in an outfit. */
	static final String[] KINDS = { "stars", "styles", "films", "brands", "places" };
	static final String[] NAMES = { "starName", "styleName", "tvName", "brandName", "title" };

	static void add(MayiServer s) {
		Store st = s.store;
		s.on("home/getCollById", "CollectCommSet", q -> {
			JsonObject c = st.find("colls", "id", q.l("id", -1));
			return c == null ? new Err("0019") : coll(st, c, q.uid());
		});
		s.on("home/getBestCollList", "CollectCommSet", q -> new Page(colls(st, st.seed("colls"), q.uid())));
		s.on("home/getCommCollList", "CollectCommSet", q -> {
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject c : st.seed("colls")) if (refs(c, q.i("ntype", 0), q.l("id", -1))) l.add(c);
			return new Page(colls(st, l, q.uid()));
		});
		s.on("home/getLikeCollaList", "CollectCommSet", q -> {
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject c : st.seed("colls")) if (st.likes.contains("coll:" + c.get("id").getAsLong() + ":" + q.uid())) l.add(c);
			return new Page(colls(st, l, q.uid()));
		});
		s.on("home/getConcerCollList", "CollectCommSet", q -> {
			List<JsonObject> l = new ArrayList<>();
			boolean any = false;
			for (String f : st.follows) {
				String[] k = f.split(":");
				if (Long.parseLong(k[0]) != q.uid()) continue;
				any = true;
				for (JsonObject c : st.seed("colls")) if (!l.contains(c) && refs(c, Integer.parseInt(k[1]), Long.parseLong(k[2]))) l.add(c);
			}
			return any ? new Page(colls(st, l, q.uid())) : new Err("0019");
		});
		s.on("home/likeCollact", "CollectCommSet", q -> {
			JsonObject c = st.find("colls", "id", q.l("collocatId", -1));
			if (c == null) return new Err("0019");
			String k = "coll:" + c.get("id").getAsLong() + ":" + q.uid();
			if (!st.likes.remove(k)) st.likes.add(k);
			return coll(st, c, q.uid());
		});
		s.on("home/getCommentList", "GCCollComment", q -> new Page(comments(st, "collactId", q.l("id", -1))));
		s.on("home/sendComment", "GCCollComment", q -> st.find("colls", "id", q.l("collactId", -1)) == null ? new Err("0019") : comment(st, q, "collactId", q.l("collactId", -1)));
		s.on("home/getTagGoodList", "GoodSet", q -> {
			List<JsonObject> l = new ArrayList<>();
			JsonObject c = st.find("colls", "id", q.l("id", -1));
			if (c != null) for (JsonElement t : c.getAsJsonArray("subMatchArray"))
				if (t.getAsJsonObject().get("id").getAsLong() == q.l("tagId", -1)) for (JsonElement g : t.getAsJsonObject().getAsJsonArray("goods")) {
					JsonObject o = st.find("gcgoods", "id", g.getAsLong()).deepCopy();
					o.addProperty("matchId", q.l("tagId", -1));
					o.addProperty("bSame", true);
					l.add(o);
				}
			return new Page(l);
		});
		s.on("home/getCommInfo", "commInfoSet", q -> {
			int n = q.i("ntype", 0);
			JsonObject e = n >= 0 && n < 5 ? st.find(KINDS[n], "id", q.l("id", -1)) : null;
			return e == null ? new Err("0019") : commInfo(st, n, e);
		});
		s.on("home/concer", "Boolean", q -> {
			String k = q.uid() + ":" + q.i("ntype", 0) + ":" + q.l("connId", -1);
			if (st.user(q.uid()) == null) return new Err("0019");
			return new JsonPrimitive(st.follows.remove(k) ? false : st.follows.add(k));
		});
		s.on("home/concerStatus", "Boolean", q -> new JsonPrimitive(st.follows.contains(q.uid() + ":" + q.i("ntype", 0) + ":" + q.l("connId", -1))));
		s.on("home/batchConcer", "Boolean", q -> {
			if (st.user(q.uid()) == null || q.s("connArray") == null) return new Err("0019");
			boolean added = false;
			for (String c : q.s("connArray").split(",")) if (c.contains(":")) added |= st.follows.add(q.uid() + ":" + c.trim());
			return added ? new JsonPrimitive(true) : new Err("0022");
		});
		s.on("home/getTuiConnList", "TuiStarSet", q -> {
			List<JsonObject> l = new ArrayList<>();
			for (int n = 0; n < 5; n++) for (JsonObject e : st.seed(KINDS[n])) {
				JsonObject t = new JsonObject();
				t.addProperty("id", e.get("id").getAsLong());
				t.addProperty("ntype", n);
				t.addProperty("starId", e.get("id").getAsLong());
				t.addProperty("starName", e.get(NAMES[n]).getAsString());
				t.addProperty("picPath", pic(e));
				t.addProperty("npos", l.size());
				t.addProperty("bpublish", true);
				if (q.i("ntype", -1) < 0 || q.i("ntype", -1) == n) l.add(t);
			}
			return new Page(l);
		});
		s.on("goods/searchTuanList", "ConcerSet", q -> {
			List<JsonObject> l = new ArrayList<>();
			int only = q.i("ntype", -1);
			for (int n = 0; n < 5; n++) for (JsonObject e : st.seed(KINDS[n]))
				if ((only < 0 || only > 4 || only == n) && GoodsRoutes.has(e, NAMES[n], q.s("search"))) l.add(concerSet(st, n, e.get("id").getAsLong(), q.uid()));
			return new Page(l);
		});
		s.on("home/getMyStyleList", "GCStyle", q -> new Page(GoodsRoutes.filter(st.seed("styles"), o -> st.follows.contains(q.uid() + ":1:" + o.get("id").getAsLong()))));
		s.on("square/squareHotStarList", "StarTypelistData", q -> new Page(GoodsRoutes.filter(st.seed("stars"), o -> o.get("classify").getAsInt() == q.i("ntype", 0))));
		s.on("square/getFilmList", "GCFilmTv", q -> new Page(st.seed("films")));
		s.on("square/getBrandList", "StarTypelistData", q -> {
			List<JsonObject> l = GoodsRoutes.filter(st.seed("brands"), o -> !"true".equals(q.s("bHot")) || o.get("bHot").getAsBoolean());
			if ("true".equals(q.s("bOrder"))) l.sort(Comparator.comparingInt((JsonObject o) -> o.get("orderPos").getAsInt()));
			return new Page(l);
		});
		s.on("home/getColumnListEx", "CollBanSet", q -> new Page(st.seed("cdp")));
		s.on("column/getCDPList", "CollBanSet", q -> new Page(GoodsRoutes.filter(st.seed("cdp"), o -> o.get("bgroup").getAsBoolean())));
		s.on("column/getCDPColuById", "CollBanSet", q -> {
			for (JsonObject o : st.seed("cdp")) if (o.getAsJsonObject("coBan").get("id").getAsLong() == q.l("Id", -1)) return o;
			return new Err("0019");
		});
		s.on("column/getColumBtList", "GCColuSingle", q -> {
			List<JsonObject> l = st.seed("life");
			for (JsonObject c : st.seed("life")) l.removeAll(children(st, c));
			return new Page(l);
		});
		s.on("column/getCSHList", "BannerSet", q -> {
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject c : st.seed("life")) if (c.get("bHot").getAsBoolean()) {
				JsonObject b = new JsonObject(), ban = c.deepCopy();
				ban.addProperty("picPath", c.get("hotPicPath").getAsString());
				ban.addProperty("npos", l.size());
				b.addProperty("bgroup", c.get("bgroup").getAsBoolean());
				b.add("coBan", ban);
				b.add("groupColumn", Store.arr(children(st, c)));
				l.add(b);
			}
			return new Page(l);
		});
		MayiServer.Route bt = q -> {
			JsonObject c = st.find("life", "id", q.l("id", -1));
			if (c == null) return new Err("0019");
			JsonObject b = new JsonObject();
			b.add("column", c);
			b.add("columnGroup", Store.arr(children(st, c)));
			JsonArray items = new JsonArray();
			for (JsonElement i : c.getAsJsonArray("items")) items.add(muti(st, st.find("btItems", "id", i.getAsLong()), q.uid()));
			b.add("columnArray", items);
			return new Both(b);
		};
		s.on("column/getBtColumById", "BtColumnSet", bt);
		s.on("column/getBtColumByIdForTui", "BtColumnSet", bt);
		s.on("column/likeBtColumn", "BtMutiSet", q -> {
			JsonObject i = st.find("btItems", "id", q.l("btId", -1));
			if (i == null) return new Err("0019");
			String k = "bt:" + q.l("btId", -1) + ":" + q.uid();
			if (!st.likes.remove(k)) st.likes.add(k);
			return muti(st, i, q.uid());
		});
		s.on("column/getBtCommList", "GCBtComment", q -> new Page(comments(st, "btId", q.l("id", -1))));
		s.on("column/sendBtComment", "GCColumnMuti", q -> {
			JsonObject i = st.find("btItems", "id", q.l("btId", -1));
			if (i == null) return new Err("0019");
			Object c = comment(st, q, "btId", q.l("btId", -1));
			return c instanceof Err ? c : muti(st, i, q.uid()).get("colum");
		});
		s.on("column/getLikeBtList", "ColumStoreSet", q -> {
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject c : st.seed("life")) for (JsonElement i : c.getAsJsonArray("items"))
				if (st.likes.contains("bt:" + i.getAsLong() + ":" + q.uid())) {
					JsonObject o = new JsonObject();
					o.addProperty("type", 1);
					o.add("cshSet", c);
					l.add(o);
					break;
				}
			return new Page(l);
		});
	}

	static String pic(JsonObject e) { return e.has("picPath") ? e.get("picPath").getAsString() : e.get("brandPath").getAsString(); }

	/** Whether the outfit names the entity of kind ntype. */
	static boolean refs(JsonObject c, int ntype, long id) {
		if (ntype == 4) return c.get("place").getAsLong() == id;
		if (ntype < 0 || ntype > 3) return false;
		for (JsonElement e : c.getAsJsonArray(KINDS[ntype])) if (e.getAsLong() == id) return true;
		return false;
	}

	static JsonArray expand(Store st, String kind, JsonArray ids) {
		JsonArray a = new JsonArray();
		for (JsonElement e : ids) { JsonObject o = st.find(kind, "id", e.getAsLong()); if (o != null) a.add(o); }
		return a;
	}

	/** An outfit as CollectCommSet: linked entities, likes and comments counted, liked by uid. */
	static JsonObject coll(Store st, JsonObject c, long uid) {
		JsonObject o = c.deepCopy();
		long id = c.get("id").getAsLong();
		o.addProperty("likeCount", c.get("likeCount").getAsInt() + likes(st, "coll:" + id + ":"));
		o.addProperty("commCount", comments(st, "collactId", id).size());
		o.addProperty("bLike", st.likes.contains("coll:" + id + ":" + uid));
		o.add("starArray", expand(st, "stars", c.getAsJsonArray("stars")));
		o.add("styleArray", expand(st, "styles", c.getAsJsonArray("styles")));
		o.add("fileArray", expand(st, "films", c.getAsJsonArray("films")));
		o.add("collAddress", st.find("places", "id", c.get("place").getAsLong()));
		for (String k : new String[] { "stars", "styles", "films", "brands", "place" }) o.remove(k);
		return o;
	}

	static int likes(Store st, String prefix) { return (int) st.likes.stream().filter(k -> k.startsWith(prefix)).count(); }

	static List<JsonObject> colls(Store st, List<JsonObject> l, long uid) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonObject c : l) r.add(coll(st, c, uid));
		return r;
	}

	/** commInfoSet of one entity: itself and the stars, styles, brands and places of its outfits. */
	static JsonObject commInfo(Store st, int n, JsonObject e) {
		JsonObject r = new JsonObject();
		r.addProperty("ntype", n);
		JsonObject self = e.deepCopy();
		String key = ":" + n + ":" + e.get("id").getAsLong();
		if (e.has("concern")) self.addProperty("concern", e.get("concern").getAsInt() + st.follows.stream().filter(f -> f.endsWith(key)).count());
		r.add(new String[] { "star", "style", "film", "brand", "collAddress" }[n], self);
		Map<String, JsonArray> arrs = new LinkedHashMap<>();
		String[] names = { "starArray", "styleArray", null, "brandArray", "collArray" };
		for (int k : new int[] { 0, 1, 3, 4 }) arrs.put(names[k], new JsonArray());
		for (JsonObject c : st.seed("colls")) {
			if (!refs(c, n, e.get("id").getAsLong())) continue;
			for (int k : new int[] { 0, 1, 3 }) for (JsonElement x : expand(st, KINDS[k], c.getAsJsonArray(KINDS[k]))) if (!arrs.get(names[k]).contains(x)) arrs.get(names[k]).add(x);
			JsonObject p = st.find("places", "id", c.get("place").getAsLong());
			if (p != null && !arrs.get("collArray").contains(p)) arrs.get("collArray").add(p);
		}
		for (Map.Entry<String, JsonArray> a : arrs.entrySet()) r.add(a.getKey(), a.getValue());
		return r;
	}

	/** ConcerSet of an entity of kind ntype, for follow lists and search groups. */
	static JsonObject concerSet(Store st, int ntype, long id, long uid) {
		JsonObject e = ntype >= 0 && ntype < 5 ? st.find(KINDS[ntype], "id", id) : null;
		JsonObject c = new JsonObject();
		c.addProperty("conId", id);
		c.addProperty("ntype", ntype);
		c.addProperty("bconner", st.follows.contains(uid + ":" + ntype + ":" + id));
		if (e != null) {
			c.addProperty("picPath", pic(e));
			c.addProperty("conName", e.get(NAMES[ntype]).getAsString());
			c.addProperty("conCount", e.get("concern").getAsInt());
		}
		return c;
	}

	static List<JsonObject> children(Store st, JsonObject c) {
		List<JsonObject> l = new ArrayList<>();
		for (String id : c.get("coluArray").getAsString().split(","))
			if (!id.trim().isEmpty()) { JsonObject o = st.find("life", "id", Long.parseLong(id.trim())); if (o != null) l.add(o); }
		return l;
	}

	/** A column item as BtMutiSet: likes and comments counted, liked by uid. */
	static JsonObject muti(Store st, JsonObject i, long uid) {
		JsonObject m = new JsonObject(), c = i.deepCopy();
		long id = i.get("id").getAsLong();
		c.addProperty("likeCount", i.get("likeCount").getAsInt() + likes(st, "bt:" + id + ":"));
		c.addProperty("commCount", comments(st, "btId", id).size());
		m.add("colum", c);
		m.addProperty("blike", st.likes.contains("bt:" + id + ":" + uid));
		return m;
	}

	/** Comments on one outfit (key collactId) or column item (key btId), newest first. */
	static List<JsonObject> comments(Store st, String key, long id) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject c : st.comments) if (c.has(key) && c.get(key).getAsLong() == id) l.add(c);
		return l;
	}

	static Object comment(Store st, MayiServer.Req q, String key, long id) {
		if (st.user(q.uid()) == null || q.s("content") == null) return new Err("0019");
		JsonObject c = new JsonObject();
		c.addProperty("id", st.nextId++);
		c.addProperty(key, id);
		c.addProperty("uid", q.uid());
		c.addProperty("replyId", q.l("replyId", 0));
		c.addProperty("nType", q.i("nType", 0));
		c.addProperty("nickName", q.s("nickName"));
		c.addProperty("usrPic", q.s("usrPic"));
		c.addProperty("content", q.s("content"));
		c.addProperty("bShow", true);
		c.addProperty("createTime", Store.now());
		st.comments.add(0, c);
		return c;
	}
}
