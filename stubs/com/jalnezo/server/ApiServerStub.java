/*
 * Stand-in for the app's own API server (sign-in and the account's head picture, nickname,
 * sign-in log, account cancelling, VIP codes, SMS codes), which can't be reached here: a small HTTP server on
 * 127.0.0.1 that does the work on what it is sent, for one account. Sign-in answers plainly: an
 * account without VIP. An SMS code is not texted anywhere: the last one "sent" is kept in
 * smsCode for a test to read; it is good for five minutes, once. VIP codes are never accepted (nothing is sold or granted here). start() sets
 * the system property "raccoon.api.url" that ApiClient reads, so it must run before ApiClient is
 * first used.
 * It also stands in for the wallpaper server (property "bing.base.url"): the image archive answers
 * one record whose picture is the app's own wallpaper preview image, served from the source tree.
 * And for the miHoYo account server (property "mihoyo.api.url"): its sign-in page ("mihoyo/login",
 * property "mihoyo.login.url"), whose button posts a cookie through the app's bridge, and the role
 * list, two roles for any game to a request with a cookie_token cookie.
 */
package com.jalnezo.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public final class ApiServerStub {
    private static ApiServerStub running;
    /** The last SMS code "sent", for a test to enter; null when none is pending. */
    public static volatile String smsCode;

    private final Gson gson = new Gson();
    private final List<Map<String, Object>> logins = new ArrayList<>();
    private String nick;
    private long registerDate;
    private String url;
    private String smsPhone;
    private long smsSentAt;

    private ApiServerStub() {
    }

    /**
     * Starts the server once (port: property "raccoon.api.port", else any free one); a later call
     * starts its account over, as each test starts a new app.
     */
    public static synchronized ApiServerStub start() throws IOException {
        if (running != null) {
            synchronized (running) {
                running.nick = null;
                running.logins.clear();
                smsCode = null;
            }
        } else {
            ApiServerStub stub = new ApiServerStub();
            HttpServer server = HttpServer.create(
                    new InetSocketAddress("127.0.0.1", Integer.getInteger("raccoon.api.port", 0)), 0);
            server.createContext("/", stub::handle);
            server.start();
            stub.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.setProperty("raccoon.api.url", stub.url);
            System.setProperty("bing.base.url", stub.url);
            System.setProperty("mihoyo.api.url", stub.url + "mihoyo/");
            System.setProperty("mihoyo.login.url", stub.url + "mihoyo/login");
            running = stub;
        }
        return running;
    }

    /** The account's nickname as the server keeps it; null without an account. */
    public synchronized String nick() {
        return nick;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject in = "POST".equals(exchange.getRequestMethod())
                ? gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class)
                : null;
        Map<String, Object> out;
        switch (exchange.getRequestURI().getPath()) {
            case "/account/wechat_login":
                out = wechatLogin(in, exchange.getRequestHeaders().getFirst("User-Agent"));
                break;
            case "/account/sms_code":
                smsPhone = in.get("phone").getAsString();
                smsCode = String.valueOf(100000 + new Random().nextInt(900000));
                smsSentAt = System.currentTimeMillis();
                out = answer(0, "验证码已发送");
                break;
            case "/account/sms_login":
                out = smsLogin(in, exchange.getRequestHeaders().getFirst("User-Agent"));
                break;
            case "/account/nick":
                out = updateNick(in);
                break;
            case "/account/login_log":
                out = nick == null ? answer(1, "未登录") : answer(0, "");
                out.put("data", logins);
                break;
            case "/account/cancel":
                out = nick == null ? answer(1, "未登录") : answer(0, "账号已注销");
                nick = null;
                logins.clear();
                break;
            case "/vip/activate_code":
                out = answer(1, "激活码无效");
                break;
            case "/account/head_img":
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
                exchange.sendResponseHeaders(200, png.size());
                try (OutputStream os = exchange.getResponseBody()) {
                    png.writeTo(os);
                }
                return;
            case "/HPImageArchive.aspx":
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("url", "th?id=wallpaper.png");
                image.put("copyright", "Stand-in wallpaper (c) dialogwidget");
                out = new LinkedHashMap<>();
                out.put("images", List.of(image));
                break;
            case "/th":
                byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/appwidget_picture_bing_wp.png"));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, picture.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(picture);
                }
                return;
            case "/mihoyo/binding/api/getUserGameRolesByCookie":
                String cookie = exchange.getRequestHeaders().getFirst("Cookie");
                if (cookie == null || !cookie.contains("cookie_token=")) {
                    out = new LinkedHashMap<>(Map.of("retcode", -100, "message", "登录失效，请重新登录"));
                    break;
                }
                out = new LinkedHashMap<>(Map.of("retcode", 0, "message", "OK", "data", Map.of("list", List.of(
                        Map.of("game_uid", "100000001", "nickname", "角色A", "region", "test_cn", "region_name", "测试服", "level", 70),
                        Map.of("game_uid", "100000002", "nickname", "角色B", "region", "test_cn", "region_name", "测试服", "level", 40)))));
                break;
            case "/mihoyo/login":
                byte[] page = ("<button onclick=\"miHoYoBridge.postMessage('ltuid=1;cookie_token=stub')\">登录</button>")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, page.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(page);
                }
                return;
            default:
                send(exchange, 404, "{}");
                return;
        }
        send(exchange, 200, gson.toJson(out));
    }

    /** Any code signs in to the one account, made on first use, and is recorded in the log. */
    private Map<String, Object> wechatLogin(JsonObject in, String device) {
        if (in == null || !in.has("code") || in.get("code").getAsString().isEmpty()) {
            return answer(1, "授权码为空");
        }
        return signIn("微信用户", "wx", device);
    }

    /** The pending code for the phone signs in (or binds it to the account): 2 wrong, 3 expired or none. */
    private Map<String, Object> smsLogin(JsonObject in, String device) {
        if (smsCode == null || !in.get("phone").getAsString().equals(smsPhone)
                || System.currentTimeMillis() - smsSentAt > 5 * 60_000) {
            return answer(3, "验证码已过期");
        }
        if (!in.get("code").getAsString().equals(smsCode)) {
            return answer(2, "验证码错误");
        }
        smsCode = null;
        return signIn("手机用户", "phone", device);
    }

    private Map<String, Object> signIn(String newNick, String type, String device) {
        if (nick == null) {
            nick = newNick;
            registerDate = System.currentTimeMillis();
        }
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("device", device);
        login.put("time", System.currentTimeMillis());
        login.put("type", type);
        logins.add(login);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nick", nick);
        data.put("wxHeadImgUrl", url + "account/head_img");
        data.put("huaweiHeadImgUrl", "");
        data.put("googleHeadImgUrl", "");
        data.put("vipExpiryDate", 0);
        data.put("registerDate", registerDate);
        Map<String, Object> out = answer(0, "登录成功");
        out.put("data", data);
        return out;
    }

    private Map<String, Object> updateNick(JsonObject in) {
        if (nick == null) {
            return answer(1, "未登录");
        }
        String value = in.has("nick") ? in.get("nick").getAsString().trim() : "";
        if (value.isEmpty()) {
            return answer(1, "昵称不能为空");
        }
        nick = value;
        return answer(0, "修改成功");
    }

    private static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        return out;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
