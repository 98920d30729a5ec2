// Part of the stand-in for the app's own server (see MayiServer): its in-memory state, the seed content and everything the screens change.
package com.zendevik.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
	static final String DATE = "yyyy-MM-dd HH:mm:ss";
	final String base;
	final JsonObject seed;
	long nextId = 1000;
	public final List<JsonObject> users = new ArrayList<>();
	final Map<Long, String> passwords = new HashMap<>();
	public final Map<String, String> codes = new HashMap<>();
	final Map<String, byte[]> pictures = new HashMap<>();
	public final Map<Long, JsonObject> privacy = new HashMap<>();
	public final List<JsonObject> addresses = new ArrayList<>();
	public final List<JsonObject> beans = new ArrayList<>();
	public final List<JsonObject> comments = new ArrayList<>();
	public final Set<String> likes = new HashSet<>();
	public final Set<String> follows = new HashSet<>();

	Store(String base) throws IOException {
		this.base = base;
		String f = System.getProperty("mayi.seed", "stubs/server/seed.json");
		seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(f)), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
	}

	/** The seed items of one kind (a copy of the list; the items themselves are shared). */
	public List<JsonObject> seed(String kind) {
		return seed.has(kind) ? MayiServer.list(seed.getAsJsonArray(kind)) : new ArrayList<>();
	}

	public JsonObject find(String kind, String key, long id) {
		for (JsonObject o : seed(kind)) if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsLong() == id) return o;
		return null;
	}

	static String now() { return new SimpleDateFormat(DATE).format(new Date()); }
	static String today() { return now().substring(0, 10); }

	public JsonObject user(long id) {
		for (JsonObject u : users) if (u.get("id").getAsLong() == id) return u;
		return null;
	}

	public JsonObject userByName(String name) {
		for (JsonObject u : users) if (u.get("usrName").getAsString().equals(name)) return u;
		return null;
	}

	/** Adds a user; nType 4 is a phone user with a password (MD5 as the app sends it). */
	public JsonObject register(int nType, String usrName, String nickName, int gender, String picPath, String pwdMd5) {
		JsonObject u = new JsonObject();
		long id = nextId++;
		u.addProperty("id", id);
		u.addProperty("nType", nType);
		u.addProperty("usrName", usrName);
		u.addProperty("introduce", "");
		u.addProperty("deviceID", "");
		u.addProperty("platform", 0);
		u.addProperty("nickName", nickName != null && !nickName.isEmpty() ? nickName : "user" + id);
		u.addProperty("gender", gender);
		u.addProperty("balance", 0f);
		u.addProperty("chaoBean", 0f);
		u.addProperty("likeCount", 0);
		u.addProperty("feelCount", 0);
		u.addProperty("picPath", picPath != null && !picPath.isEmpty() ? picPath : base + "img/head.png");
		u.addProperty("createTime", now());
		u.addProperty("updateTime", now());
		u.addProperty("nGrade", 0);
		users.add(u);
		if (pwdMd5 != null) passwords.put(id, pwdMd5);
		return u;
	}

	/** Adds (or with a negative amount takes) points and records them in the points history. */
	public void points(JsonObject u, float amount, int ntype, String name, long relaId) {
		u.addProperty("chaoBean", u.get("chaoBean").getAsFloat() + amount);
		JsonObject r = new JsonObject();
		r.addProperty("id", nextId++);
		r.addProperty("uid", u.get("id").getAsLong());
		r.addProperty("ntype", ntype);
		r.addProperty("activtyName", name);
		r.addProperty("bAdd", amount >= 0);
		r.addProperty("relaId", relaId);
		r.addProperty("chaoBean", Math.abs(amount));
		r.addProperty("updateTime", now());
		beans.add(0, r);
	}

	/** Whether the points history holds a record of this ntype (0 sign-in, 2 share) for the user today. */
	boolean earnedToday(long uid, int ntype) {
		for (JsonObject r : beans)
			if (r.get("uid").getAsLong() == uid && r.get("ntype").getAsInt() == ntype && r.get("updateTime").getAsString().startsWith(today())) return true;
		return false;
	}

	/** The element in the shape of the app's data class when that class exists, else as it is. */
	public static JsonElement as(String cls, JsonElement e) {
		try {
			Class<?> c = Class.forName("com.zendevik.datas." + cls);
			return MayiServer.GSON.toJsonTree(MayiServer.GSON.fromJson(e, c));
		} catch (Throwable t) {
			return e;
		}
	}

	static JsonArray arr(List<? extends JsonElement> l) {
		JsonArray a = new JsonArray();
		for (JsonElement e : l) a.add(e);
		return a;
	}
}
