// Part of the stand-in for the app's own server (see MayiServer): routes of users, verify codes, profile, head picture, privacy (gcuser/...).
package com.zendevik.stubserver;

import com.google.gson.JsonObject;
import com.zendevik.stubserver.MayiServer.Err;
import com.zendevik.stubserver.MayiServer.Page;

import java.util.ArrayList;
import java.util.List;

class AccountRoutes {
	static void add(MayiServer s) {
		Store st = s.store;
		s.on("gcuser/getVerifyCode", "verifyCode", q -> {
			String code = String.valueOf(100000 + (int) (Math.random() * 900000));
			st.codes.put(q.s("phone"), code);
			JsonObject v = new JsonObject();
			v.addProperty("code", code);
			v.addProperty("bok", true);
			return v;
		});
		s.on("gcuser/register", "GcUser", q -> {
			int nType = q.i("nType", 4);
			JsonObject u = st.userByName(q.s("usrName"));
			if (u != null) return nType == 4 ? new Err("0005") : u;
			return st.register(nType, q.s("usrName"), q.s("nickName"), q.i("gender", 0), q.s("picPath"), q.s("password"));
		});
		s.on("gcuser/login", "GcUser", q -> {
			JsonObject u = st.userByName(q.s("usrName"));
			if (u == null) return new Err("0019");
			String pwd = st.passwords.get(u.get("id").getAsLong());
			return pwd != null && pwd.equals(q.s("password")) ? u : new Err("0033");
		});
		s.on("gcuser/resetPwd", "GcUser", q -> {
			JsonObject u = st.userByName(q.s("usrName"));
			if (u == null) return new Err("0019");
			st.passwords.put(u.get("id").getAsLong(), q.s("password"));
			return u;
		});
		s.on("gcuser/getUser", "GcUser", q -> {
			JsonObject u = st.user(q.uid());
			return u == null ? new Err("0019") : u;
		});
		s.on("gcuser/updateUser", "GcUser", q -> {
			JsonObject u = st.user(q.uid());
			if (u == null) return new Err("0019");
			String nick = q.s("nickName");
			if (nick != null) {
				for (JsonObject o : st.users) if (o != u && nick.equals(o.get("nickName").getAsString())) return new Err("0029");
				u.addProperty("nickName", nick);
			}
			if (q.s("gender") != null) u.addProperty("gender", q.i("gender", 0));
			u.addProperty("updateTime", Store.now());
			return u;
		});
		s.on("gcuser/upUsrImage", "GcUser", q -> {
			JsonObject u = st.user(q.uid());
			byte[] pic = q.files.get("picPath");
			if (u == null || pic == null) return new Err("0019");
			String path = "img/head" + u.get("id").getAsLong() + "-" + st.nextId++ + ".png";
			st.pictures.put(path, pic);
			u.addProperty("picPath", st.base + path);
			return u;
		});
		s.on("gcuser/getPriacy", "UserPrivacyDatas", q -> privacy(st, q.uid()));
		s.on("gcuser/setPriacy", "UserPrivacyDatas", q -> {
			JsonObject p = privacy(st, q.uid());
			if (q.s("bCollocat") != null) p.addProperty("bCollocat", Boolean.parseBoolean(q.s("bCollocat")));
			if (q.s("bTuan") != null) p.addProperty("bTuan", Boolean.parseBoolean(q.s("bTuan")));
			return p;
		});
		s.on("gcuser/bindMiaoMi", "GCXiaomiTui", q -> {
			JsonObject b = new JsonObject();
			b.addProperty("uid", q.uid());
			b.addProperty("alias", q.s("alias"));
			b.addProperty("platform", 0);
			return new MayiServer.Both(b);
		});
		s.on("gcuser/getConcerList", "ConcerSet", q -> {
			List<JsonObject> l = new ArrayList<>();
			for (String f : st.follows) {
				String[] k = f.split(":");
				if (Long.parseLong(k[0]) == q.uid()) l.add(SquareRoutes.concerSet(st, Integer.parseInt(k[1]), Long.parseLong(k[2]), q.uid()));
			}
			return new Page(l);
		});
	}

	static JsonObject privacy(Store st, long uid) {
		return st.privacy.computeIfAbsent(uid, k -> {
			JsonObject p = new JsonObject();
			p.addProperty("id", uid);
			p.addProperty("uid", uid);
			p.addProperty("bCollocat", true);
			p.addProperty("bTuan", true);
			return p;
		});
	}
}
