package com.college.standby.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The stand-in server's own rules: the token gate and the SMS code check.
 */
public class StubServerTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Sends a GET (body null) or a JSON POST and returns the reply's envelope. */
    private JsonObject call(String path, String body, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (token != null) {
            connection.setRequestProperty("whale-auth", "bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private String login(String phone, String password) throws IOException {
        JsonObject reply = call("app/student/login", "{\"account\":\"" + phone + "\",\"password\":\"" + password + "\"}", null);
        return reply.get("code").getAsInt() == 200 ? reply.getAsJsonObject("data").get("accessToken").getAsString() : null;
    }

    @Test
    public void endpointsWithTokenAnswer401WithoutAKnownToken() throws IOException {
        assertEquals(401, call("app/student/detail", null, null).get("code").getAsInt());
        assertEquals(401, call("app/video/submit", "{\"video\":\"v1001\",\"status\":2}", "unknown").get("code").getAsInt());
        // Public endpoints need none.
        assertEquals(200, call("app/curriculum/appBanner", null, null).get("code").getAsInt());

        String token = login("13800000000", "abc123");
        JsonObject detail = call("app/student/detail", null, token);
        assertEquals(200, detail.get("code").getAsInt());
        assertEquals("13800000000", detail.getAsJsonObject("data").get("phone").getAsString());
    }

    @Test
    public void onlyTheIssuedCodeCountsAndOnlyOnce() throws IOException {
        String phone = "13912345678";
        call("app/student/sendVerificationCode", "{\"phone\":\"" + phone + "\",\"type\":\"1\"}", null);
        String code = server.lastCode(phone);
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", call("app/student/register",
                "{\"account\":\"" + phone + "\",\"code\":\"" + wrong + "\",\"password\":\"abc123\"}", null).get("msg").getAsString());
        assertEquals(200, call("app/student/register",
                "{\"account\":\"" + phone + "\",\"code\":\"" + code + "\",\"password\":\"abc123\"}", null).get("code").getAsInt());

        // A used code does not work twice.
        call("app/student/sendVerificationCode", "{\"phone\":\"" + phone + "\",\"type\":\"2\"}", null);
        String reset = "{\"account\":\"" + phone + "\",\"code\":\"" + server.lastCode(phone) + "\",\"password\":\"new456\"}";
        assertEquals(200, call("app/student/changePassword", reset, null).get("code").getAsInt());
        assertEquals("验证码错误", call("app/student/changePassword", reset, null).get("msg").getAsString());
        assertEquals(null, login(phone, "abc123"));
        assertEquals(32, login(phone, "new456").length());
    }
}
