/*
 * Sends JSON requests over HTTP and reads JSON replies, as a POST with a body or a GET without
 * one. Both methods build the target from the map's url and endPoint entries and send the map's
 * authorization value with a JSON content type. Each call makes a new client, prints the status,
 * and parses the body only on status 200 or 201. Any other status gives null to the caller, while
 * transport errors and reader-close failures are thrown.
 */
package com.brinezo.torque.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.json.JSONObject;

public class HttpRequestUtil
{
    /**
     * Header names and the content type are shared by both methods; every request carries all
     * three headers.
     */
    private static String contentTypeHeader = "Content-Type";
    private static String contentTypeHeaderValue = "application/json";
    private static String authorizationHeader = "Authorization";

    public static JSONObject postRequest(Map<String, String> urlMap, String jsonBody)
            throws ClientProtocolException, IOException {

        JSONObject jObject = null;
        // The two parts are joined with no separator, so a base of "A" and an endpoint of "/b"
        // give "A/b"; a missing map key is joined as the text "null".
        String url = urlMap.get(EndPointURLEnum.url.toString()) + urlMap.get(EndPointURLEnum.endPoint.toString());
        String authorizationHeaderValue = urlMap.get(EndPointURLEnum.authorizationHeaderValue.toString());

        System.out.println("### Request Payload");
        System.out.println(jsonBody);
        System.out.println("### ###############");


        // Create an HTTP client
        HttpClient client = HttpClientBuilder.create().build();
        // URL to send POST request
        HttpPost post = new HttpPost(url);

        // add header
        post.addHeader(authorizationHeader, authorizationHeaderValue);
        // The JSON content type is sent on every POST, matching the body built from jsonBody
        // below.
        post.addHeader(contentTypeHeader, contentTypeHeaderValue);

        // Created StringEntity with JSON Payload
        StringEntity params = new StringEntity(jsonBody, "UTF-8");
        // Added Payload to POST Request
        post.setEntity(params);

        // receiving response from request
        HttpResponse response = client.execute(post);
        System.out.println("Response Code : " + response.getStatusLine().getStatusCode());

        int statusCode = response.getStatusLine().getStatusCode();

        // Only 200 and 201 count as success; a 204 or any error status leaves jObject null.
        if (statusCode == 200 || statusCode == 201) {

            // If the response has no entity, this empty object is returned rather than null.
            jObject = new JSONObject();
            BufferedReader bufferedReader = null;
            try {
                StringBuilder builder = new StringBuilder();

                HttpEntity entity = response.getEntity();

                if (entity != null) {
                    InputStream inputStream = entity.getContent();

                    // No charset is given, so the body is decoded with the platform default
                    // charset, not the UTF-8 used for the request.
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                    String line = null;
                    while ((line = bufferedReader.readLine()) != null) {
                        // Line breaks are rebuilt as "\n"; JSON parsing ignores this whitespace,
                        // so the parsed result does not depend on the original line endings.
                        builder.append(line).append("\n");
                    }

                    jObject = new JSONObject(builder.toString());
                }
            } catch (Exception e) {
                // A body that cannot be read as JSON counts as no answer, like a failed status.
                System.out.println("Exception:- " + e.getMessage());
                jObject = null;
            } finally {
                if (bufferedReader != null) {
                    // Closing the reader also closes the entity stream; an IOException here
                    // escapes to the caller even after a successful parse.
                    bufferedReader.close();
                }
            }
        }
        return jObject;
    }

    /**
     * Same flow as postRequest without a payload, so nothing is printed before sending.
     */
    public static JSONObject getRequest(Map<String, String> urlMap)
            throws ClientProtocolException, IOException {

        JSONObject jObject = null;
        String url = urlMap.get(EndPointURLEnum.url.toString()) + urlMap.get(EndPointURLEnum.endPoint.toString());
        String authorizationHeaderValue = urlMap.get(EndPointURLEnum.authorizationHeaderValue.toString());

        // Create an HTTP client
        HttpClient client = HttpClientBuilder.create().build();
        HttpGet get = new HttpGet(url);

        get.addHeader(authorizationHeader, authorizationHeaderValue);
        // A Content-Type header is still sent even though a GET carries no body.
        get.addHeader(contentTypeHeader, contentTypeHeaderValue);

        // receiving response from request
        HttpResponse response = client.execute(get);
        System.out.println("Response Code : " + response.getStatusLine().getStatusCode());

        int statusCode = response.getStatusLine().getStatusCode();

        // Same success rule as the POST: only 200 or 201 lead to parsing, anything else returns
        // null.
        if (statusCode == 200 || statusCode == 201) {

            jObject = new JSONObject();
            BufferedReader bufferedReader = null;
            try {
                StringBuilder builder = new StringBuilder();

                HttpEntity entity = response.getEntity();

                if (entity != null) {
                    InputStream inputStream = entity.getContent();

                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                    String line = null;
                    while ((line = bufferedReader.readLine()) != null) {
                        builder.append(line).append("\n");
                    }

                    jObject = new JSONObject(builder.toString());
                }
            } catch (Exception e) {
                // A body that cannot be read as JSON counts as no answer, like a failed status.
                System.out.println("Exception:- " + e.getMessage());
                jObject = null;
            } finally {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
        }
        return jObject;
    }
}
