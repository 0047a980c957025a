/*
 * Stand-in for the game's servers, which can't be had here: the rank/season/profile servlets
 * (HTTPS 8443: www.game-server.example, api.game-server.example, www.tractor-server.example, path
 * /tp/svlt/NAME), the texture server (HTTPS 443: www.game-assets.example, GET /t/NAME), the push
 * registration servlet (HTTPS 8889: www.pullgame.example, UpdateGCM) and the net lounge (TCP 8090)
 * and net race relay (UDP 8090) of net.pullserver.example. It listens on 127.0.0.1 only; stubs/hosts
 * (-Djdk.net.hosts.file) points those names here and the keystore made by keytool at build time
 * (-Dtls.dir) holds a certificate for them. It keeps what clients post and answers from that, in the
 * formats the game parses.
 */
package com.talnenia.tp.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class GameServers {
	private static GameServers running;

	/** Every POST the servlets received, in order: the servlet name under "path", then the form fields. */
	public final List<Map<String, String>> posts = new CopyOnWriteArrayList<>();
	/** Servlets that are down: they keep nothing and answer 503 until taken out again. */
	public final Set<String> down = ConcurrentHashMap.newKeySet();
	private final Map<String, Map<String, String>> tractorStats = new LinkedHashMap<>();
	private final Map<String, Integer> vsPoints = new LinkedHashMap<>();
	private final Map<String, Map<String, String>> seasonTeams = new LinkedHashMap<>();
	private final List<Lounger> loungers = new CopyOnWriteArrayList<>();
	private final Map<String, List<SocketAddress>> rooms = new HashMap<>();
	private DatagramSocket udp;

	/** Starts the stand-in once per JVM; later calls return the running one. */
	public static synchronized GameServers start() throws Exception {
		if (running == null) {
			GameServers g = new GameServers();
			g.open();
			running = g;
		}
		return running;
	}

	private void open() throws Exception {
		InetAddress lo = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
		SSLContext tls = SSLContext.getInstance("TLS");
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(new File(System.getProperty("tls.dir"), "server.p12"))) {
			ks.load(in, "changeit".toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, "changeit".toCharArray());
		tls.init(kmf.getKeyManagers(), null, null);

		HttpsServer servlets = HttpsServer.create(new InetSocketAddress(lo, 8443), 0);
		servlets.setHttpsConfigurator(new HttpsConfigurator(tls));
		servlets.createContext("/tp/svlt/", this::servlet);
		servlets.start();

		// port 443 needs root; no game path calls GetPng, so without it nothing else is lost
		try {
			HttpsServer art = HttpsServer.create(new InetSocketAddress(lo, 443), 0);
			art.setHttpsConfigurator(new HttpsConfigurator(tls));
			art.createContext("/t/", this::png);
			art.start();
		} catch (java.net.SocketException e) {
		}

		HttpsServer push = HttpsServer.create(new InetSocketAddress(lo, 8889), 0);
		push.setHttpsConfigurator(new HttpsConfigurator(tls));
		push.createContext("/examples/servlets/servlet/UpdateGCM", ex -> {
			record("UpdateGCM", form(ex));
			answer(ex, 200, "ok".getBytes(StandardCharsets.UTF_8));
		});
		push.start();

		ServerSocket lounge = new ServerSocket(8090, 50, lo);
		daemon(() -> {
			while (true) {
				Socket s = lounge.accept();
				daemon(new Lounger(s)::run);
			}
		});
		udp = new DatagramSocket(new InetSocketAddress(lo, 8090));
		daemon(this::relay);
	}

	interface Job { void run() throws Exception; }

	private static void daemon(Job job) {
		Thread t = new Thread(() -> {
			try { job.run(); } catch (Exception e) { }
		});
		t.setDaemon(true);
		t.start();
	}

	private static Map<String, String> form(HttpExchange ex) throws java.io.IOException {
		Map<String, String> m = new LinkedHashMap<>();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String kv : body.split("&")) {
			int eq = kv.indexOf('=');
			if (eq > 0) {
				m.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
			}
		}
		return m;
	}

	private void record(String path, Map<String, String> p) {
		Map<String, String> r = new LinkedHashMap<>();
		r.put("path", path);
		r.putAll(p);
		posts.add(r);
	}

	private static void answer(HttpExchange ex, int code, byte[] body) throws java.io.IOException {
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(body);
		}
	}

	private void png(HttpExchange ex) throws java.io.IOException {
		File f = new File("src/main/assets", ex.getRequestURI().getPath().substring(3));
		if (f.isFile()) answer(ex, 200, Files.readAllBytes(f.toPath()));
		else answer(ex, 404, new byte[0]);
	}

	private void servlet(HttpExchange ex) throws java.io.IOException {
		String name = ex.getRequestURI().getPath().substring("/tp/svlt/".length());
		Map<String, String> p = form(ex);
		if (down.contains(name)) {
			answer(ex, 503, new byte[0]);
			return;
		}
		record(name, p);
		String out;
		synchronized (this) {
			out = reply(name, p);
		}
		if (out == null) answer(ex, 404, new byte[0]);
		else answer(ex, 200, out.getBytes(StandardCharsets.UTF_8));
	}

	private String reply(String name, Map<String, String> p) {
		switch (name) {
		case "UpdateTractorRank":
			tractorStats.put(p.get("id") + "|" + p.get("tC") + "|" + p.get("tI"), p);
			return "ok";
		case "GetTractorRank":
			return tractorRank(p);
		case "UpdateVsRecord": {
			int pts = Integer.parseInt(p.get("pts"));
			vsPoints.put(p.get("id"), pts);
			int rank = 1;
			for (int other : vsPoints.values()) if (other > pts) rank++;
			return "ok<~>" + rank;
		}
		case "GetVsActive":
			// the players in the lounge now; no ads are served
			return "ok<~>" + loungers.size() + "<~>0";
		case "Add_Season_Four":
		case "Get_Season_Teams_4":
			return seasonTeams(name, p);
		case "Get_Entry_Payout":
		case "Get_Masses":
			return payoutTables(name.equals("Get_Masses"));
		case "GetMenuCompetition":
			return menuCompetition(p);
		case "SendChallenge":
			for (Map<String, String> post : posts) {
				String target = p.get("target");
				boolean known = target.equalsIgnoreCase(post.get("handle")) || target.equals(post.get("id"));
				if (known && !p.get("id").equals(post.get("id")))
					return "sent~" + post.get("id");
			}
			return "none";
		case "AddMenuRecord":
		case "AddProfile":
		case "UpdateMoney":
		case "AddNotification":
			return "ok";
		default:
			return null;
		}
	}

	/** Ranks count from 0 among the tractors of the same class and index: wins-losses, best, fullpulls, earned, distance. */
	private String tractorRank(Map<String, String> p) {
		String key = p.get("id") + "|" + p.get("tC") + "|" + p.get("tI");
		Map<String, String> me = tractorStats.get(key);
		int[] rank = new int[5];
		Map<String, String> best = null;
		for (Map<String, String> o : tractorStats.values()) {
			if (!o.get("tC").equals(p.get("tC")) || !o.get("tI").equals(p.get("tI"))) continue;
			if (best == null || num(o, "best") > num(best, "best")) best = o;
			if (me == null || o == me) continue;
			if (num(o, "wins") - num(o, "losses") > num(me, "wins") - num(me, "losses")) rank[0]++;
			if (num(o, "best") > num(me, "best")) rank[1]++;
			if (num(o, "fullpull") > num(me, "fullpull")) rank[2]++;
			if (num(o, "earned") > num(me, "earned")) rank[3]++;
			if (num(o, "distance") > num(me, "distance")) rank[4]++;
		}
		String b = "-1";
		if (best != null && num(best, "best") > 0) {
			float feet = num(best, "best");
			// feet and thousandths, as the game shows a pull
			b = best.get("handle") + "<!>" + (int) feet + "<!>" + (int) ((feet - (int) feet) * 1000);
		}
		return rank[0] + "<~>" + rank[1] + "<~>" + rank[2] + "<~>" + rank[3] + "<~>" + rank[4] + "<~>" + b + "<~>" + b;
	}

	private static float num(Map<String, String> m, String k) {
		return Float.parseFloat(m.get(k));
	}

	/**
	 * Add_Season_Four keeps a team's results for its continent, league and season; Get_Season_Teams_4
	 * answers the caller's place first (the game fills it with the player), then the other teams
	 * posted there, and leaves the places past them unfilled (no id or name, rank 0), which the game
	 * fills with teams of its own.
	 */
	private String seasonTeams(String name, Map<String, String> p) {
		String where = p.get("cont") + "|" + p.get("league") + "|" + p.get("season") + "|";
		if (name.equals("Add_Season_Four")) {
			seasonTeams.computeIfAbsent(where + p.get("id"), k -> new HashMap<>()).putAll(p);
			return "ok<!>";
		}
		List<Map<String, String>> teams = new ArrayList<>();
		teams.add(null);
		for (Map.Entry<String, Map<String, String>> e : seasonTeams.entrySet())
			if (e.getKey().startsWith(where) && !e.getKey().equals(where + p.get("id")) && teams.size() < 8) teams.add(e.getValue());
		StringBuilder sb = new StringBuilder();
		for (int t = 0; t < 8; t++) {
			Map<String, String> team = t < teams.size() ? teams.get(t) : null;
			if (t > 0) sb.append("<!>");
			if (team == null) {
				sb.append("<#><#>0");
			} else {
				sb.append(team.get("id")).append("<#>").append(team.get("handle")).append("<#>").append(team.get("rank"));
			}
			sb.append("<@>");
			for (int e = 0; e < 9; e++) {
				String r = team == null ? null : team.get("r" + e);
				sb.append(e > 0 ? "<#>" : "").append(r == null || r.isEmpty() ? "0" : r.replaceAll(":$", ""));
			}
		}
		return sb.toString();
	}

	/**
	 * Four sections, each nine groups of nine numbers: entry fees and purses by class group and
	 * level, then season purses and entries by continent, league and event. Fees rise with each
	 * index; purses are five times the fees; masses rise the same way from a 1,000 base.
	 */
	private static String payoutTables(boolean masses) {
		StringBuilder sb = new StringBuilder();
		for (int section = 0; section < 4; section++) {
			if (section > 0) sb.append("<!>");
			for (int g = 0; g < 9; g++) {
				if (g > 0) sb.append("<#>");
				for (int k = 0; k < 9; k++) {
					int fee = masses ? 1000 + 100 * g + 10 * k : 25 * (g + 1) * (k / 3 + 1) + 5 * (k % 3);
					boolean purse = section == 1 || section == 2;
					sb.append(k > 0 ? "<~>" : "").append(purse && !masses ? fee * 5 : fee);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * The pulls other players posted at the same continent, league and race, longest first, as
	 * id, name and run:pulloff: at most opponents - 1 of them, the slots the game has past the
	 * player's.
	 */
	private String menuCompetition(Map<String, String> p) {
		List<Map<String, String>> pulls = new ArrayList<>();
		for (Map<String, String> r : posts)
			if (r.get("path").equals("AddMenuRecord") && r.get("c").equals(p.get("c")) && r.get("l").equals(p.get("l"))
					&& r.get("r").equals(p.get("r")) && !r.get("id").equals(p.get("id")))
				pulls.add(r);
		pulls.sort((a, b) -> Float.compare(first(b), first(a)));
		StringBuilder sb = new StringBuilder();
		for (Map<String, String> r : pulls.subList(0, Math.min(pulls.size(), Integer.parseInt(p.get("opponents")) - 1))) {
			String[] run = r.get("p").split(":");
			sb.append(r.get("id")).append("<~>").append(r.get("handle")).append("<~>")
					.append((int) Float.parseFloat(run[0])).append(':').append((int) Float.parseFloat(run[1])).append("<!>");
		}
		return sb.append("end").toString();
	}

	private static float first(Map<String, String> posted) {
		return Float.parseFloat(posted.get("p").split(":")[0]);
	}

	/** One lounge client: registers for an event, and each FEED line goes to the other clients of that event. */
	private final class Lounger {
		final Socket s;
		final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
		volatile String event = "";

		Lounger(Socket s) { this.s = s; }

		void run() throws Exception {
			loungers.add(this);
			daemon(() -> {
				OutputStream o = s.getOutputStream();
				while (!s.isClosed()) {
					o.write((out.take() + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
					o.flush();
					// the client reads one line per read: keep lines in separate segments
					Thread.sleep(40);
				}
			});
			try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1))) {
				String line;
				while ((line = in.readLine()) != null && !line.equals("done")) {
					String[] f = line.split("<~>");
					if (f[0].equals("event_id") && f.length > 1) event = f[1];
					else if (f[0].equals("FEED"))
						for (Lounger l : loungers)
							if (l != this && l.event.equals(event) && l.out.size() < 20) l.out.add("0<~>" + line);
				}
			} finally {
				loungers.remove(this);
				s.close();
			}
		}
	}

	/** Net race: "room<~>sender<#>payload" datagrams; the payload goes to the room's other members from port 8090. */
	private void relay() throws Exception {
		byte[] buf = new byte[2048];
		while (true) {
			DatagramPacket in = new DatagramPacket(buf, buf.length);
			udp.receive(in);
			String msg = new String(in.getData(), 0, in.getLength(), StandardCharsets.ISO_8859_1);
			int hash = msg.indexOf("<#>");
			if (hash < 0) continue;
			String room = msg.substring(0, msg.indexOf("<~>"));
			byte[] payload = msg.substring(hash + 3).getBytes(StandardCharsets.ISO_8859_1);
			List<SocketAddress> members;
			synchronized (rooms) {
				members = rooms.computeIfAbsent(room, k -> new ArrayList<>());
				if (!members.contains(in.getSocketAddress())) members.add(in.getSocketAddress());
				members = new ArrayList<>(members);
			}
			for (SocketAddress a : members)
				if (!a.equals(in.getSocketAddress())) udp.send(new DatagramPacket(payload, payload.length, a));
		}
	}
}
