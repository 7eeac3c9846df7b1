package com.brinezo.torque.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * STAND-IN for the remote DW user service, which cannot be had here. A small plain-HTTP server on
 * localhost that holds users in memory and serves only the calls the TDM makes, under any path
 * prefix: POST /users/, GET /users/{id}, POST /users/{id}/personas/parent/children,
 * POST /users/{id}/wallet/credit-cards and POST /authentication/.
 */
public class DWUserServiceStub {

	private static final Pattern USERS = Pattern.compile(".*/users/?");
	private static final Pattern USER = Pattern.compile(".*/users/(\\d+)");
	private static final Pattern CHILDREN = Pattern.compile(".*/users/(\\d+)/personas/parent/children");
	private static final Pattern CARDS = Pattern.compile(".*/users/(\\d+)/wallet/credit-cards");
	private static final Pattern AUTHENTICATION = Pattern.compile(".*/authentication/?");

	private final Map<Long, JSONObject> users = new ConcurrentHashMap<>();
	// Ids start from the clock, so users made after a restart do not reuse ids stored in the TDM.
	private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());

	public static void main(String[] args) throws IOException {
		new DWUserServiceStub().start(8089);
		System.out.println("DW user service stand-in listening on http://localhost:8089");
	}

	public DWUserServiceStub start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return this;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String method = exchange.getRequestMethod();
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Matcher m;
			if ("POST".equals(method) && USERS.matcher(path).matches()) {
				JSONObject user = createUser(new JSONObject(body));
				send(exchange, 201, user);
			} else if ("GET".equals(method) && (m = USER.matcher(path)).matches()) {
				JSONObject user = users.get(Long.parseLong(m.group(1)));
				send(exchange, user == null ? 404 : 200, user);
			} else if ("POST".equals(method) && (m = CHILDREN.matcher(path)).matches()) {
				JSONObject parent = users.get(Long.parseLong(m.group(1)));
				send(exchange, parent == null ? 404 : 201, parent == null ? null : addChild(parent, new JSONObject(body)));
			} else if ("POST".equals(method) && (m = CARDS.matcher(path)).matches()) {
				JSONObject user = users.get(Long.parseLong(m.group(1)));
				send(exchange, user == null ? 404 : 201, user == null ? null : addCard(user, new JSONObject(body)));
			} else if ("POST".equals(method) && AUTHENTICATION.matcher(path).matches()) {
				JSONObject user = signIn(new JSONObject(body));
				send(exchange, user == null ? 401 : 200,
						user == null ? null : new JSONObject().put("status", "SUCCESS").put("user", user));
			} else {
				send(exchange, 404, null);
			}
		} catch (RuntimeException e) {
			send(exchange, 400, new JSONObject().put("error", String.valueOf(e.getMessage())));
		}
	}

	/** Stores the posted user under a new id, filling what the user service itself sets. */
	private synchronized JSONObject createUser(JSONObject user) {
		long id = nextId.incrementAndGet();
		user.put("id", String.valueOf(id));
		user.put("status", "active");
		defaults(user, false, "offlineAccountFlag");
		JSONObject profile = child(user, "basicProfile");
		defaults(profile, true, "userConsentedLatestPrivPolicy", "userConsentedLatestTerms");
		defaults(profile, false, "emailStmts", "poEnabled");
		child(user, "credentials").put("userName", profile.optString("email", String.valueOf(id)));
		JSONObject clubs = child(child(user, "contexts"), "clubs");
		defaults(clubs, false, "dwPilotParticipantFlag", "loggedIntoDwPilotFlag");
		JSONObject educator = user.has("personas") ? user.getJSONObject("personas").optJSONObject("educator") : null;
		user.put("realm", educator != null ? "EDUCATOR" : "CONSUMER");
		if (educator != null) {
			educator.put("firstTimeLoginInSchoolYear", true);
			defaults(educator, false, "altTeacherFlag");
			clubs.put("activationCode", "CAC" + id);
			clubs.put("activationCodeId", String.valueOf(nextId.incrementAndGet()));
			defaults(clubs, false, "usedClubsInPast", "mentor", "newTeacherFlag");
			JSONObject school = child(educator, "school");
			school.put("bcoe", "BCOE" + school.optString("schoolId", String.valueOf(id)));
		}
		users.put(id, user);
		return user;
	}

	private JSONObject addChild(JSONObject parent, JSONObject posted) {
		JSONObject dob = posted.optJSONObject("dob");
		JSONObject child = new JSONObject()
				.put("id", String.valueOf(nextId.incrementAndGet()))
				.put("firstName", posted.optString("firstName"))
				.put("lastName", posted.optString("lastName"))
				.put("grade", new JSONObject().put("key", posted.optString("grade")).put("value", posted.optString("grade")))
				.put("dob", dob == null ? new JSONObject() : dob);
		synchronized (this) {
			JSONObject persona = child(child(parent, "personas"), "parent");
			if (!persona.has("children")) {
				persona.put("children", new JSONArray());
			}
			persona.getJSONArray("children").put(child);
		}
		return child;
	}

	private JSONObject addCard(JSONObject user, JSONObject card) {
		card.put("id", String.valueOf(nextId.incrementAndGet()));
		synchronized (this) {
			JSONObject wallet = child(user, "wallet");
			if (!wallet.has("creditCards")) {
				wallet.put("creditCards", new JSONArray());
			}
			wallet.getJSONArray("creditCards").put(card);
		}
		return card;
	}

	private JSONObject signIn(JSONObject request) {
		for (JSONObject user : users.values()) {
			JSONObject credentials = user.getJSONObject("credentials");
			if (credentials.optString("userName").equals(request.optString("userName"))
					&& credentials.optString("password").equals(request.optString("password"))) {
				return user;
			}
		}
		return null;
	}

	private static void defaults(JSONObject object, boolean value, String... flags) {
		for (String flag : flags) {
			if (!object.has(flag)) {
				object.put(flag, value);
			}
		}
	}

	private static JSONObject child(JSONObject parent, String key) {
		if (!parent.has(key)) {
			parent.put(key, new JSONObject());
		}
		return parent.getJSONObject(key);
	}

	private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
		byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
