/*
 * Exercises APIClient, APIAssert and JSONParser against a local HttpServer started once for the
 * class. The server answers any request with a JSON echo of its method, path, query, X-Token,
 * Cookie and Content-Type headers and body, so each test reads back exactly what the client sent.
 * A path under /api/status/ sets the reply code in place of 200. endPoint ends in /api, and the
 * calls append a resource such as users/7 to it.
 */
package com.brinezo.torque.api;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.expectThrows;

import com.sun.jersey.api.client.ClientResponse;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;

import javax.ws.rs.core.Cookie;
import javax.ws.rs.core.MediaType;

import org.json.JSONObject;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * APIClient calls against a local server that echoes what reached it; a path /api/status/N answers
 * N.
 */
public class APIClientTest {

	private HttpServer server;
	private String endPoint;

	@BeforeClass
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port; endPoint is then built from the port actually
		// bound.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// String.valueOf turns a missing query or header into the text null, because
			// org.json's put with a null value removes the key instead of storing it.
			JSONObject echo = new JSONObject()
					.put("method", exchange.getRequestMethod())
					.put("path", path)
					.put("query", String.valueOf(exchange.getRequestURI().getQuery()))
					.put("token", String.valueOf(exchange.getRequestHeaders().getFirst("X-Token")))
					.put("cookie", String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")))
					.put("type", String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")))
					.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// substring(12) skips the 12 characters of /api/status/, so /api/status/404 answers
			// 404.
			int status = path.startsWith("/api/status/") ? Integer.parseInt(path.substring(12)) : 200;
			byte[] bytes = echo.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("X-Echo", "yes");
			// For 204 the length -1 tells HttpServer there is no body, and nothing is written. Any
			// other code sends the echo with its exact length.
			exchange.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
			if (status != 204) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(bytes);
				}
			}
			// close ends the exchange in the 204 case too, where no body stream was opened.
			exchange.close();
		});
		server.start();
		endPoint = "http://localhost:" + server.getAddress().getPort() + "/api";
	}

	@AfterClass
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * The APIClient overloads take headers and query parameters as Hashtable, so the tests build
	 * them this way.
	 */
	private static Hashtable<String, String> table(String key, String value) {
		Hashtable<String, String> table = new Hashtable<>();
		table.put(key, value);
		return table;
	}

	/**
	 * Reads the reply body as a String and parses it into an org.json object.
	 */
	private static JSONObject echo(ClientResponse response) {
		return JSONParser.getJsonObject(response.getEntity(String.class));
	}

	@Test
	public void getSendsResourceParametersHeadersCookieAndMediaType() {
		// The third argument carries headers and the fourth query parameters: X-Token arrives as a
		// header, and grade arrives as ?grade=FIRST.
		ClientResponse response = APIClient.GET(endPoint, "users/7", table("X-Token", "t1"), table("grade", "FIRST"),
				new Cookie("session", "s1"), MediaType.TEXT_PLAIN_TYPE);
		APIAssert.verifyStatus(response, APIAssert.Method.GET);
		// verifyHeader compares against the list form of the header values, hence [yes] rather
		// than yes.
		APIAssert.verifyHeader(response, "X-Echo", "[yes]");
		JSONObject echo = echo(response);
		assertEquals(echo.getString("method"), "GET");
		assertEquals(echo.getString("path"), "/api/users/7");
		assertEquals(echo.getString("query"), "grade=FIRST");
		assertEquals(echo.getString("token"), "t1");
		// The cookie goes out in version 1 form, with $Version=1 before the name and value.
		assertEquals(echo.getString("cookie"), "$Version=1;session=s1");
		assertEquals(echo.getString("type"), "text/plain");
	}

	@Test
	public void postSendsAFilePayloadAsJson() throws Exception {
		File payload = File.createTempFile("payload", ".json");
		payload.deleteOnExit();
		Files.writeString(payload.toPath(), "{\"name\":\"Ann\"}");
		// No media type is passed to the File overload, yet the file's text is expected to arrive
		// as an application/json body.
		JSONObject echo = echo(APIClient.POST(endPoint, "users", payload, table("X-Token", "t2")));
		assertEquals(echo.getString("method"), "POST");
		assertEquals(echo.getString("path"), "/api/users");
		assertEquals(echo.getString("token"), "t2");
		assertEquals(echo.getString("type"), "application/json");
		assertEquals(echo.getString("body"), "{\"name\":\"Ann\"}");
	}

	@Test
	public void putAndDeleteSendTheirBodiesAndHeaders() {
		JSONObject put = echo(APIClient.PUT(endPoint, "users/7", "plain text", table("X-Token", "t3"),
				table("force", "yes"), MediaType.TEXT_PLAIN_TYPE));
		assertEquals(put.getString("method"), "PUT");
		assertEquals(put.getString("query"), "force=yes");
		assertEquals(put.getString("type"), "text/plain");
		assertEquals(put.getString("body"), "plain text");
		// This DELETE also carries a body, with its media type given explicitly.
		JSONObject delete = echo(APIClient.DELETE(endPoint, "users/7", "{\"why\":\"test\"}", table("X-Token", "t4"),
				MediaType.APPLICATION_JSON_TYPE));
		assertEquals(delete.getString("method"), "DELETE");
		assertEquals(delete.getString("path"), "/api/users/7");
		assertEquals(delete.getString("token"), "t4");
		assertEquals(delete.getString("body"), "{\"why\":\"test\"}");
	}

	@Test
	public void verifyStatusAcceptsEachMethodsCodesOnly() {
		// Accepted codes differ by method. POST takes 201 but not 204, PUT takes 204 but not 201,
		// DELETE takes 200 but not 404, and GET refuses 201. Null headers are allowed for POST.
		APIAssert.verifyStatus(APIClient.POST(endPoint, "status/201", "{}", null), APIAssert.Method.POST);
		APIAssert.verifyStatus(APIClient.PUT(endPoint, "status/204", "{}"), APIAssert.Method.PUT);
		// This DELETE overload takes a whole URL, so the status path is appended to endPoint
		// rather than passed as a resource.
		APIAssert.verifyStatus(APIClient.DELETE(endPoint + "/status/200"), APIAssert.Method.DELETE);
		expectThrows(AssertionError.class, () -> APIAssert.verifyStatus(APIClient.GET(endPoint, "status/201"), APIAssert.Method.GET));
		expectThrows(AssertionError.class,
				() -> APIAssert.verifyStatus(APIClient.POST(endPoint, "status/204", "{}", null), APIAssert.Method.POST));
		expectThrows(AssertionError.class, () -> APIAssert.verifyStatus(APIClient.PUT(endPoint, "status/201", "{}"), APIAssert.Method.PUT));
		expectThrows(AssertionError.class, () -> APIAssert.verifyStatus(APIClient.DELETE(endPoint + "/status/404"), APIAssert.Method.DELETE));
		expectThrows(AssertionError.class,
				() -> APIAssert.verifyHeader(APIClient.GET(endPoint), "X-Echo", "no"));
	}

	@Test
	public void jsonParserReadsADottedPathWithAnArrayIndex() {
		JSONObject json = JSONParser.getJsonObject("{\"a\":{\"b\":[{\"c\":1},{\"c\":2},{\"c\":{\"d\":\"x\"}}]}}");
		// Paths use dots between keys and [n] for a zero-based array index. a.b[1].c picks the
		// second element and gives 2, and a path may continue into an object held in the array.
		assertEquals(JSONParser.getValueFromJsonObject(json, "a.b[1].c"), 2);
		assertEquals(JSONParser.getValueFromJsonObject(json, "a.b[2].c.d"), "x");
	}
}
