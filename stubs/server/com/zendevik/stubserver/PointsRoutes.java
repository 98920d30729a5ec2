// Part of the stand-in for the app's own server (see MayiServer): routes of sign-in, points, gifts, addresses, share reward, QR ticket.
package com.zendevik.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zendevik.stubserver.MayiServer.Both;
import com.zendevik.stubserver.MayiServer.Err;
import com.zendevik.stubserver.MayiServer.Page;

import java.util.ArrayList;
import java.util.List;

class PointsRoutes {
	static final float SIGN_POINTS = 5, SHARE_POINTS = 2;

	static void add(MayiServer s) {
		Store st = s.store;
		s.on("activity/getSignStatus", "Boolean", q -> {
			if (st.user(q.uid()) == null) return new Err("0035");
			return new Both(new JsonPrimitive(st.earnedToday(q.uid(), 0)));
		});
		s.on("activity/signActivity", "PointSet", q -> {
			JsonObject u = st.user(q.uid());
			if (u == null) return new Err("0035");
			if (st.earnedToday(q.uid(), 0)) return new Err("0022");
			st.points(u, SIGN_POINTS, 0, "签到", 0);
			return new Both(pointSet(SIGN_POINTS, u, 1));
		});
		s.on("activity/shareUrl", "PointSet", q -> {
			JsonObject u = st.user(q.uid());
			if (u == null) return new Err("0019");
			if (st.earnedToday(q.uid(), 2)) return new Both(pointSet(0, u, 0));
			st.points(u, SHARE_POINTS, 2, "分享", 0);
			return new Both(pointSet(SHARE_POINTS, u, 1));
		});
		s.on("activity/getBeanList", "GoldRecordDatas", q -> {
			int flage = q.i("flage", 2);
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject r : st.beans)
				if (r.get("uid").getAsLong() == q.uid() && (flage == 2 || r.get("bAdd").getAsBoolean() == (flage == 1))) l.add(r);
			return new Page(l);
		});
		s.on("activity/getExchList", "GiftListDatas", q -> new Page(st.seed("gifts")));
		s.on("activity/exchange", "GcUser", q -> {
			JsonObject u = st.user(q.uid());
			JsonObject g = st.find("gifts", "id", q.l("exchId", -1));
			JsonObject a = address(st, q.uid(), q.l("adressId", -1));
			if (u == null || g == null || a == null) return new Err("0019");
			float price = g.get("chaoBean").getAsFloat();
			if (u.get("chaoBean").getAsFloat() < price) return new Err("0036");
			if (g.get("inventory").getAsInt() < 1) return new Err("0037");
			g.addProperty("inventory", g.get("inventory").getAsInt() - 1);
			g.addProperty("exchCount", g.get("exchCount").getAsInt() + 1);
			st.points(u, -price, 3, "兑换" + g.get("exchName").getAsString(), g.get("id").getAsLong());
			return u;
		});
		s.on("gcuser/getAdressList", "AddressDatas", q -> {
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject a : st.addresses) if (a.get("uid").getAsLong() == q.uid()) l.add(a.get("bMoren").getAsBoolean() ? 0 : l.size(), a);
			return new Page(l);
		});
		s.on("gcuser/addAdress", "AddressDatas", q -> {
			JsonObject a = new JsonObject();
			a.addProperty("id", st.nextId++);
			a.addProperty("uid", q.uid());
			a.addProperty("bMoren", false);
			st.addresses.add(a);
			return fill(st, a, q);
		});
		s.on("gcuser/modiAdress", "AddressDatas", q -> {
			JsonObject a = address(st, q.uid(), q.l("adrId", -1));
			return a == null ? new Err("0019") : fill(st, a, q);
		});
		s.on("gcuser/deleAdress", "AddressDatas", q -> {
			JsonObject a = address(st, q.uid(), q.l("id", -1));
			if (a == null) return new Err("0019");
			st.addresses.remove(a);
			if (a.get("bMoren").getAsBoolean()) for (JsonObject o : st.addresses)
				if (o.get("uid").getAsLong() == q.uid()) { o.addProperty("bMoren", true); break; }
			return a;
		});
		s.on("home/getWxTicket", "wxTokenSet", q -> {
			if (st.user(q.uid()) == null) return new Err("0019");
			JsonObject t = new JsonObject();
			t.addProperty("token", "qr" + q.uid() + ".png");
			t.addProperty("url_pre", st.base + "img/");
			return t;
		});
	}

	static JsonObject pointSet(float add, JsonObject u, int status) {
		JsonObject p = new JsonObject();
		p.addProperty("addPoint", add);
		p.addProperty("allPoint", u.get("chaoBean").getAsFloat());
		p.addProperty("status", status);
		return p;
	}

	static JsonObject address(Store st, long uid, long id) {
		for (JsonObject a : st.addresses) if (a.get("uid").getAsLong() == uid && a.get("id").getAsLong() == id) return a;
		return null;
	}

	/** Sets the address from the request; the user's first address, or one marked bMoren, is the only default. */
	static JsonObject fill(Store st, JsonObject a, MayiServer.Req q) {
		for (String k : new String[] { "usrName", "phone", "addressB", "addressS" }) if (q.s(k) != null) a.addProperty(k, q.s(k));
		boolean first = true;
		for (JsonObject o : st.addresses) if (o != a && o.get("uid").getAsLong() == q.uid()) first = false;
		if (first || Boolean.parseBoolean(q.s("bMoren"))) {
			for (JsonObject o : st.addresses) if (o.get("uid").getAsLong() == q.uid()) o.addProperty("bMoren", false);
			a.addProperty("bMoren", true);
		}
		return a;
	}
}
