/*
 * Checks the stub server's rules directly over HTTP, the way the app calls them. One server is
 * started for the whole class. call sends a request with an optional bearer token and JSON body,
 * then parses the reply as a JSON object. login requests a code, reads it back from the server and
 * exchanges it for a token, while addLink and list wrap the link endpoints. The tests cover login
 * checked by code, paging newest first, label and source filters, and removing folders with or
 * without their links.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The server rules that the app's jobs rest on, over HTTP as the app calls them. */
public class StubServerTest {

    /**
     * Shared by all tests, each of which logs in under a different phone number.
     */
    static StubServer server;
    static final Gson GSON = new Gson();

    @BeforeClass
    public static void start() {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    static JsonObject call(String token, String method, String path, String body) throws Exception {
        // Paths are given without a leading slash and appended straight to baseUrl.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for HTTP error statuses, so the wrong-code test relies on the
        // refusal being reported in the body's status field.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return GSON.fromJson(bytes.toString("UTF-8"), JsonObject.class);
        }
    }

    static String login(String phone) throws Exception {
        // Requesting a code makes the server record one, which smsCode then reads back for the
        // login.
        call(null, "GET", "user/code?phone=" + phone, null);
        JsonObject answer = call(null, "POST", "user/login",
                "{\"phone\":\"" + phone + "\",\"code\":\"" + server.smsCode(phone) + "\"}");
        return answer.getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * The values are spliced into the JSON without escaping, so they must hold no quotes or
     * backslashes.
     */
    static void addLink(String token, String url, String file, String label) throws Exception {
        call(token, "POST", "api/link/add", "{\"url\":\"" + url + "\",\"file\":\"" + file
                + "\",\"labels\":[\"" + label + "\"]}");
    }

    static JsonArray list(String token, String body) throws Exception {
        return call(token, "POST", "api/link/list", body).getAsJsonArray("data");
    }

    @Test
    public void loginNeedsTheCodeSentToThatPhone() throws Exception {
        call(null, "GET", "user/code?phone=13900000001", null);
        String code = server.smsCode("13900000001");
        // A code certain to differ from the real one.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertNotEquals(200, call(null, "POST", "user/login",
                "{\"phone\":\"13900000001\",\"code\":\"" + wrong + "\"}").get("status").getAsInt());
        assertEquals(200, call(null, "POST", "user/login",
                "{\"phone\":\"13900000001\",\"code\":\"" + code + "\"}").get("status").getAsInt());
    }

    @Test
    public void linksArePagedNewestFirstAndFilteredByLabelAndSource() throws Exception {
        String token = login("13900000002");
        // 25 links: even indexes go to a.example and odd ones to b.example; indexes 0 to 2 are
        // labelled red and the rest blue.
        for (int i = 0; i < 25; i++) {
            addLink(token, "https://" + (i % 2 == 0 ? "a.example" : "b.example") + "/" + i, "读", i < 3 ? "red" : "blue");
        }
        // Pages hold 20, so page 0 is full and page 1 has the other 5.
        assertEquals(20, list(token, "{\"file\":\"读\",\"page\":0}").size());
        JsonArray second = list(token, "{\"file\":\"读\",\"page\":1}");
        assertEquals(5, second.size());
        // Newest first puts index 0, the first link added, at the end of the last page.
        assertEquals("https://a.example/0", second.get(4).getAsJsonObject().get("url").getAsString());

        // The folder name goes in the query percent-encoded as UTF-8.
        JsonObject filter = call(token, "GET", "api/filter/get?file=%E8%AF%BB", null).getAsJsonObject("data");
        assertEquals(2, filter.getAsJsonArray("labels").size());
        assertEquals(2, filter.getAsJsonArray("sources").size());
        // Red covers indexes 0 to 2, of which 0 and 2 are on a.example, giving 2.
        assertEquals(2, list(token, "{\"file\":\"读\",\"page\":0,\"labels\":[\"red\"],\"sources\":[\"a.example\"]}").size());
    }

    @Test
    public void removingAFolderDeletesItsLinksOrMovesThemToTheDefaultFolder() throws Exception {
        String token = login("13900000003");
        addLink(token, "https://example.org/kept", "甲", "x");
        addLink(token, "https://example.org/gone", "乙", "x");
        // 甲 is removed without clearing, so its link moves to 未分类; 乙 is removed together with its
        // link.
        call(token, "POST", "api/file/remove", "{\"file\":\"甲\",\"clearLinks\":false}");
        call(token, "POST", "api/file/remove", "{\"file\":\"乙\",\"clearLinks\":true}");
        JsonArray unsorted = list(token, "{\"file\":\"未分类\",\"page\":0}");
        assertEquals(1, unsorted.size());
        assertEquals("https://example.org/kept", unsorted.get(0).getAsJsonObject().get("url").getAsString());
        JsonArray files = call(token, "GET", "api/file/list", null).getAsJsonArray("data");
        // After both removals only one folder is listed.
        assertEquals(1, files.size());
    }
}
