// Stand-in for the app's own server (AppUrl, "http://HOST/Mayi/PATH"): answers every path the screens send as
// com.zendevik.net.ReturnData, from the in-memory Store and stubs/server/seed.json; serves a placeholder picture for picture URLs.
package com.zendevik.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class MayiServer {
	public interface Route { Object run(Req q); }

	/** A parsed request: path under /Mayi/, its query, form or multipart parameters and files. */
	public static class Req {
		public final String path;
		public final Map<String, String> p = new HashMap<>();
		public final Map<String, byte[]> files = new HashMap<>();
		Req(String path) { this.path = path; }
		public String s(String k) { String v = p.get(k); return v == null || v.equals("null") ? null : v; }
		public long l(String k, long d) { try { return Long.parseLong(s(k).trim()); } catch (Exception e) { return d; } }
		public int i(String k, int d) { return (int) l(k, d); }
		public long uid() { return l("uid", 0); }
	}

	/** An error answer: {"statusCode":code}. */
	public static class Err { final String code; Err(String c) { code = c; } }
	/** A single answer that fills resultlist too, for paths that screens read in both forms. */
	public static class Both { final JsonElement e; Both(JsonElement e) { this.e = e; } }
	/** A list answer, paged by the request's page and maxresult. */
	public static class Page { final List<? extends JsonElement> all; Page(List<? extends JsonElement> a) { all = a; } }

	public static final Gson GSON = new GsonBuilder().setDateFormat(Store.DATE).create();
	private final Map<String, Route> routes = new HashMap<>();
	private final Map<String, String> kinds = new HashMap<>();
	private int port;
	public Store store;

	/** Adds a route whose answers take the shape of the data class cls of com.zendevik.datas. */
	void on(String path, String cls, Route r) { routes.put(path, r); kinds.put(path, cls); }

	public MayiServer start(int p) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", p), 0);
		port = http.getAddress().getPort();
		store = new Store(baseUrl());
		GoodsRoutes.add(this);
		AccountRoutes.add(this);
		PointsRoutes.add(this);
		SquareRoutes.add(this);
		http.createContext("/Mayi/", this::handle);
		http.setExecutor(Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r);
			t.setDaemon(true);
			return t;
		}));
		http.start();
		return this;
	}

	public String baseUrl() { return "http://127.0.0.1:" + port + "/Mayi/"; }

	public static void main(String[] a) throws IOException {
		MayiServer s = new MayiServer().start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
		System.out.println("mayi.url=" + s.baseUrl());
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			Req q = new Req(ex.getRequestURI().getPath().substring("/Mayi/".length()));
			if (q.path.startsWith("img/")) {
				byte[] up = store.pictures.get(q.path);
				send(ex, up != null ? up : placeholder(), "image/png");
				return;
			}
			parse(ex.getRequestURI().getRawQuery(), q);
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9), q);
			else parse(new String(body, StandardCharsets.UTF_8), q);
			Route r = routes.get(q.path);
			String out;
			synchronized (store) { out = reply(q, r == null ? new Err("0404") : r.run(q), kinds.get(q.path)); }
			send(ex, out.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, "{\"statusCode\":\"0500\"}".getBytes(StandardCharsets.UTF_8), "application/json");
		}
	}

	private static String reply(Req q, Object out, String cls) {
		JsonObject r = new JsonObject();
		if (out instanceof Err) { r.addProperty("statusCode", ((Err) out).code); return r.toString(); }
		r.addProperty("statusCode", "0000");
		JsonObject d = new JsonObject();
		if (out instanceof Page) {
			List<? extends JsonElement> all = ((Page) out).all;
			int max = Math.max(1, q.i("maxresult", 10)), page = Math.max(1, q.i("page", 1));
			JsonArray list = new JsonArray();
			for (int i = (page - 1) * max; i < all.size() && i < page * max; i++) list.add(Store.as(cls, all.get(i)));
			d.add("resultlist", list);
			d.addProperty("count", list.size());
			d.addProperty("totalrecord", all.size());
		} else {
			Object o = out instanceof Both ? ((Both) out).e : out;
			JsonElement one = Store.as(cls, o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o));
			d.add("singleResult", one);
			if (out instanceof Both) {
				JsonArray list = new JsonArray();
				list.add(one);
				d.add("resultlist", list);
				d.addProperty("count", 1);
				d.addProperty("totalrecord", 1);
			}
		}
		r.add("addDatas", d);
		return r.toString();
	}

	private static void parse(String s, Req q) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int e = kv.indexOf('=');
			if (e > 0) q.p.put(URLDecoder.decode(kv.substring(0, e), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
		}
	}

	private static void multipart(byte[] body, String boundary, Req q) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + boundary.replace("\"", ""))) {
			int h = part.indexOf("\r\n\r\n");
			int n = part.indexOf("name=\"");
			if (h < 0 || n < 0) continue;
			String name = part.substring(n + 6, part.indexOf('"', n + 6));
			String val = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			byte[] bytes = val.getBytes(StandardCharsets.ISO_8859_1);
			if (part.substring(0, h).contains("filename=")) q.files.put(name, bytes);
			else q.p.put(name, new String(bytes, StandardCharsets.UTF_8));
		}
	}

	private static byte[] png;

	private static synchronized byte[] placeholder() throws IOException {
		if (png == null) {
			BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) img.setRGB(x, y, 0xE0B0C0);
			ByteArrayOutputStream o = new ByteArrayOutputStream();
			javax.imageio.ImageIO.write(img, "png", o);
			png = o.toByteArray();
		}
		return png;
	}

	private static void send(HttpExchange ex, byte[] b, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, b.length);
		try (OutputStream o = ex.getResponseBody()) { o.write(b); }
	}

	static List<JsonObject> list(JsonArray a) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : a) l.add(e.getAsJsonObject());
		return l;
	}
}
