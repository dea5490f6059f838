package standin.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Part of the server stand-in (see {@link StandInServer}): the app's API, /app_api.php?c=..&a=.. (form fields in,
 * JSON out), /pay/app_pay.php, the version check and its download, and the images it hands out (/images/NAME.png: a
 * small generated PNG, or an uploaded head image). State for one run: sessions (error 40000 for a token it did not
 * issue); each player's nickname, head image, invite code, coins with their bill, catch records (added when the
 * game reports a round through {@link #roundEnded}), exchange orders, addresses and the default one; machines with
 * their cost ({@link StandInServer#grabCost}), status (maintenance is {@link GameSocket#outOfOrder}), player, viewers
 * and chat; a round's coins are taken when it is asked for; messages, pay codes (billing: they stay unpaid).
 */
public final class ApiRoutes {
    public static final String APP_ID = "wx-standin-appid";
    public static final String APP_SECRET = "wx-standin-secret";
    /** The newest version code the server offers: 0, no update, unless a test raises it. */
    public volatile int versionCode = 0;
    static final int INVITE_REWARD = 20, POSTAGE = 50, FREE_POSTAGE_COUNT = 2;

    private final StandInServer server;
    private final Gson gson = new Gson();
    private static Map<String, String> regionNames;
    private final Object lock = new Object();
    private final Map<String, String> sessions = new HashMap<>(); // token -> openid
    private final Map<String, Map<String, Object>> players = new HashMap<>(); // openid -> id, nickname, headimg, code, invited, coins, bills, grabs, orders, addresses, default_addr
    private final List<Map<String, Object>> machines = new ArrayList<>();
    private final Map<String, List<String>> viewers = new HashMap<>();
    private final Map<String, List<Object[]>> chat = new HashMap<>(); // machine id -> {seconds, "nickname:text"}
    private final Map<String, String> playing = new HashMap<>(); // machine id -> token
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final Map<String, Object> payCodes = new HashMap<>(); // pay code -> card
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextId = 1;

    ApiRoutes(StandInServer server) {
        this.server = server;
        // id, doll, cost, status (0: in maintenance), where the doll lies
        String[][] seed = {{"1", "萌萌兔", "10", "1", "-1", "-1"}, {"2", "小熊猫", "20", "1", "-1", "1"}, {"3", "独角兽", "30", "0", "1", "0"}};
        for (String[] m : seed) {
            server.grabCost.put(m[0], Integer.parseInt(m[2]));
            if (m[3].equals("0")) server.game.outOfOrder.add(m[0]);
            server.game.dollAt.put(m[0], new int[]{Integer.parseInt(m[4]), Integer.parseInt(m[5])});
            machines.add(map("id", m[0], "doll_title", m[1], "img", "/images/doll" + m[0] + ".png"));
            viewers.put(m[0], new ArrayList<>());
            chat.put(m[0], new ArrayList<>());
        }
        messages.add(map("title", "欢迎来到萌丫", "remark", "新用户赠送100游戏币", "create_time", now(), "is_read", 0));
    }

    /** The coins of the player signed in with this token. */
    public int coins(String token) {
        synchronized (lock) {
            return (int) player(token).get("coins");
        }
    }

    /** A test's setting of a player's coins. */
    public void setCoins(String token, int coins) {
        synchronized (lock) {
            player(token).put("coins", coins);
        }
    }

    /** A test's stand-in for the warehouse: marks a goods order shipped by this courier. */
    public void shipped(String orderId, String company, String number) {
        synchronized (lock) {
            for (Map<String, Object> p : players.values()) {
                if (orders(p).containsKey(orderId)) orders(p).get(orderId).putAll(map("status", 1, "courier_company", company, "courier_number", number));
            }
        }
    }

    /** A round's end as the game reports it: the catch record of the player (by token) at the machine. */
    public void roundEnded(String token, String machineId, boolean caught) {
        synchronized (lock) {
            Map<String, Object> m = machine(machineId);
            grabs(player(token)).add(0, map("id", String.valueOf(nextId++), "machine_id", machineId, "doll_title", m.get("doll_title"),
                    "img", url((String) m.get("img")), "grab_time", now(), "is_success", caught ? 1 : 0, "exchange_mode", 0,
                    "exchange_order_id", "", "exchange_integral", server.grabCost.get(machineId), "code", "W" + (10000 + nextId)));
        }
    }

    MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = StandInServer.target(request);
        String path = url.encodedPath();
        if (path.startsWith("/images/")) {
            byte[] png = images.getOrDefault(path, png(path.hashCode()));
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
        }
        if (path.startsWith("/download/")) {
            // The body is a short line of text, not an Android package, so an update downloaded
            // from here cannot be installed.
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody("PK stand-in package");
        }
        Map<String, String> q = form(url.encodedQuery());
        Map<String, String> f = "POST".equals(request.getMethod()) ? fields(request) : new HashMap<>();
        synchronized (lock) {
            if (path.startsWith("/pay/app_pay.php")) {
                return json(payInfo(f.get("pay_code")));
            }
            String a = q.getOrDefault("a", "");
            if (!a.equals("wechat_login_params") && !a.equals("wechat_login") && !a.equals("version_info")
                    && !sessions.containsKey(f.get("token"))) {
                return json(map("error", 40000, "msg", "登录已过期，请重新登录"));
            }
            return json(api(a, f, sessions.get(f.get("token")) == null ? null : f.get("token")));
        }
    }

    private Map<String, Object> api(String a, Map<String, String> f, String token) {
        String mid = f.get("machine_id");
        Map<String, Object> m = mid == null ? null : machine(mid), player = player(token);
        switch (a) {
            case "wechat_login_params":
                return ok("params", map("wechat_appid", APP_ID, "wechat_appsecret", APP_SECRET));
            case "wechat_login": {
                Map<String, String> party = gson.fromJson(f.get("party"), new TypeToken<Map<String, String>>() { }.getType());
                if (party == null || party.get("openid") == null) return error("登录失败");
                String id = "" + (10001 + players.size());
                players.putIfAbsent(party.get("openid"), map("id", id, "nickname", party.getOrDefault("nickname", "萌丫玩家"),
                        "headimg", party.getOrDefault("headimg", "/images/head.png"), "code", "MY" + id, "coins", 100,
                        "bills", new ArrayList<Map<String, Object>>(), "grabs", new ArrayList<Map<String, Object>>(),
                        "orders", new LinkedHashMap<String, Map<String, Object>>(), "addresses", new LinkedHashMap<String, Map<String, Object>>()));
                String newToken = "tk" + (nextId++) + Long.toHexString(System.nanoTime());
                sessions.put(newToken, party.get("openid"));
                return ok("token", newToken, "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            }
            case "logout":
                sessions.remove(token);
                return ok("msg", "已退出登录");
            case "version_info":
                return ok("version_code", versionCode, "url", server.base("http") + "/download/mengya.apk");
            case "postage_params":
                return ok("params", map("postage_integral", "" + POSTAGE, "free_postage_count", "" + FREE_POSTAGE_COUNT));
            case "index_lanterns":
                return ok("lanterns", Arrays.asList(map("img", url("/images/banner1.png"), "title", "邀请好友", "mode", "1", "link", ""),
                        map("img", url("/images/banner2.png"), "title", "玩法说明", "mode", "0", "link", url("/images/banner2.png"))));
            case "machines": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> x : machines) {
                    String id = (String) x.get("id");
                    int status = server.game.outOfOrder.contains(id) ? 0 : playing.containsKey(id) ? 2 : 1;
                    list.add(map("id", id, "img", url((String) x.get("img")), "doll_title", x.get("doll_title"),
                            "grab_integral", "" + server.grabCost.get(id), "status", status));
                }
                return ok("machines", list);
            }
            case "tencent_sig":
                return ok("sig", "sig-" + token, "user_id", "u" + sessions.get(token));
            case "member_center_data": {
                int caught = 0;
                for (Map<String, Object> g : grabs(player(token))) caught += (int) g.get("is_success");
                return ok("data", map("id", player(token).get("id"), "headimg", url((String) player(token).get("headimg")), "nickname", player(token).get("nickname"),
                        "integral", "" + coins(token), "caughtin_num", "" + caught, "invitation_code", player(token).get("code")),
                        "share_set", map("title", "萌丫抓娃娃", "content", "来萌丫一起抓娃娃", "link", url("/images/banner1.png")));
            }
            case "member_info_submit": {
                Map<String, String> info = gson.fromJson(f.get("info"), new TypeToken<Map<String, String>>() { }.getType());
                if (info == null || info.get("nickname") == null || info.get("nickname").trim().isEmpty()) return error("昵称不能为空");
                player(token).put("nickname", info.get("nickname"));
                return ok("msg", "修改成功");
            }
            case "headimg": {
                if (f.get("photo") == null) return error("请选择头像");
                String headimg = "/images/head" + (nextId++) + ".png";
                images.put(headimg, f.get("photo").getBytes(StandardCharsets.ISO_8859_1));
                player(token).put("headimg", headimg);
                return ok("msg", "修改成功");
            }
            case "integral_cards":
                return ok("cards", Arrays.asList(card("C6", "60币", "6", "60"), card("C30", "320币", "30", "320"), card("C98", "1100币", "98", "1100")));
            case "member_cards":
                return ok("cards", Arrays.asList(card("M30", "月卡", "30", "600")));
            case "generateCardPayCode":
            case "generateMemberCardPayCode": {
                Map<String, Object> card = null;
                for (Object c : (List<?>) api(a.equals("generateCardPayCode") ? "integral_cards" : "member_cards", f, token).get("cards")) {
                    if (((Map<?, ?>) c).get("code").equals(f.get("code"))) card = (Map<String, Object>) c;
                }
                if (card == null || !"app_wxpay".equals(f.get("pay_identifier"))) return error("充值卡不存在");
                String code = "PAY" + (nextId++);
                payCodes.put(code, card);
                return ok("pay_code", code);
            }
            case "integral_records":
                return ok("records", page(bills(token), f));
            case "member_invitation_code": {
                String code = f.get("code");
                if (player(token).containsKey("invited")) return error("您已填写过邀请码");
                if (player(token).get("code").equals(code)) return error("不能填写自己的邀请码");
                if (players.values().stream().noneMatch(p -> p.get("code").equals(code))) return error("邀请码无效");
                player(token).put("invited", code);
                credit(token, "填写邀请码奖励", INVITE_REWARD);
                return ok("msg", "领取成功");
            }
            case "grabs": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> g : grabs(player(token))) if (!"1".equals(f.get("mode")) || (int) g.get("is_success") == 1) list.add(g);
                return ok("records", page(list, f));
            }
            case "grab_success_records": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> p : players.values()) {
                    for (Map<String, Object> g : grabs(p)) {
                        if (g.get("machine_id").equals(mid) && (int) g.get("is_success") == 1) list.add(map("id", g.get("id"), "headimg", url((String) p.get("headimg")), "nickname", p.get("nickname"), "grab_time", g.get("grab_time")));
                    }
                }
                list.sort(Comparator.comparing(r -> -Integer.parseInt((String) r.get("id")))); // newest first
                return ok("records", page(list, f));
            }
            case "address_datas": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> x : addresses(player).values()) list.add(address(x, player));
                return ok("datas", list);
            }
            case "load_address":
                return addresses(player).containsKey(f.get("addr_id")) ? address(addresses(player).get(f.get("addr_id")), player) : error("地址不存在");
            case "mr_address":
                return player.get("default_addr") == null ? error("请添加收货地址") : ok("addr", address(addresses(player).get(player.get("default_addr")), player));
            case "address_save":
            case "address_update": {
                Map<String, Object> addr = gson.fromJson(f.get("addr"), new TypeToken<Map<String, Object>>() { }.getType());
                String id = a.equals("address_save") ? String.valueOf(nextId++) : f.get("addr_id");
                if (addr == null || addr.get("name") == null || addr.get("tel") == null || addr.get("address") == null) return error("请完善地址信息");
                if (a.equals("address_update") && !addresses(player).containsKey(id)) return error("地址不存在");
                addr.put("id", id);
                addresses(player).put(id, addr);
                player.putIfAbsent("default_addr", id);
                return ok("msg", "保存成功");
            }
            case "setting_mr_address":
            case "address_delete": {
                String id = f.get("addr_id");
                if (!addresses(player).containsKey(id)) return error("地址不存在");
                if (a.equals("setting_mr_address")) {
                    player.put("default_addr", id);
                    return ok("msg", "设置成功");
                }
                addresses(player).remove(id);
                if (id.equals(player.get("default_addr"))) player.put("default_addr", addresses(player).isEmpty() ? null : addresses(player).keySet().iterator().next());
                return ok("msg", "删除成功");
            }
            case "system_messages":
                return ok("messages", page(messages, f));
            case "all_system_message":
                for (Map<String, Object> x : messages) x.put("is_read", 1);
                return ok();
            case "join_machine_room":
                if (m == null) return error("娃娃机不存在");
                if (!viewers.get(mid).contains(token)) viewers.get(mid).add(token);
                return ok("room", map("id", mid, "doll_title", m.get("doll_title"), "img", url((String) m.get("img")),
                        "grab_integral", "" + server.grabCost.get(mid), "difference", "0", "remark", "<p>" + m.get("doll_title") + "</p>",
                        "join_room_time", String.valueOf(System.currentTimeMillis() / 1000 - 1),
                        "channel_list", Arrays.asList(map("position", 0, "channel_no", 1, "master_no", "cam" + mid + "a"),
                                map("position", 1, "channel_no", 2, "master_no", "cam" + mid + "b"))));
            case "room_info": {
                if (m == null) return error("娃娃机不存在");
                long since = Long.parseLong(f.getOrDefault("last_time", "0"));
                List<Object> msgs = new ArrayList<>();
                for (Object[] c : chat.get(mid)) if ((long) c[0] >= since) msgs.add(map("content", c[1]));
                List<String> heads = new ArrayList<>();
                for (String viewer : viewers.get(mid)) heads.add(url((String) player(viewer).get("headimg")));
                return ok("room_info", map("room_people_num", viewers.get(mid).size(), "headimgs", heads, "messages", msgs));
            }
            case "signout_machine_room":
                if (m == null) return error("娃娃机不存在");
                viewers.get(mid).remove(token);
                return ok();
            case "member_send_message": {
                if (m == null) return error("娃娃机不存在");
                String content = f.get("content");
                if (content == null || content.trim().isEmpty()) return error("请输入内容");
                chat.get(mid).add(new Object[]{System.currentTimeMillis() / 1000, player(token).get("nickname") + ":" + content});
                return ok();
            }
            case "connection_grabbing_dolls":
            case "curr_more_grabbing_dolls": {
                if (m == null) return error("娃娃机不存在");
                if (server.game.outOfOrder.contains(mid)) return error("该娃娃机正在维护中");
                String by = playing.get(mid);
                if (by != null && !by.equals(token)) return error("有人正在游戏中，请稍候");
                if (coins(token) < server.grabCost.get(mid)) return error("游戏币不足，请充值");
                credit(token, "抓取" + m.get("doll_title"), -server.grabCost.get(mid));
                playing.put(mid, token);
                return ok("websocket", server.game.open(token, mid));
            }
            case "machine_grabbing_status":
                if (m == null) return error("娃娃机不存在");
                return ok("machine_member", playing.containsKey(mid) ? map("nickname", player(playing.get(mid)).get("nickname"), "headimg", url((String) player(playing.get(mid)).get("headimg"))) : null);
            case "signout_grabbing_dolls":
                if (m == null) return error("娃娃机不存在");
                if (token.equals(playing.get(mid))) playing.remove(mid);
                return ok();
            case "no_exchange_grabs": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> g : grabs(player(token))) {
                    if ((int) g.get("is_success") == 1 && (int) g.get("exchange_mode") == 0) list.add(g);
                }
                return ok("grabs", list);
            }
            case "postage_exchange":
            case "integral_exchange":
                return exchange(a.equals("postage_exchange") ? 1 : 2, f, token);
            case "postage_exchange_details":
            case "integral_exchange_details": {
                Map<String, Object> order = orders(player).get(f.get("order_id"));
                return order == null ? error("订单不存在") : ok("order", order);
            }
            default:
                return error("未知请求");
        }
    }

    private Map<String, Object> exchange(int mode, Map<String, String> f, String token) {
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (String id : f.getOrDefault("grabids", "").split(",")) {
            for (Map<String, Object> g : grabs(player(token))) {
                if (g.get("id").equals(id) && (int) g.get("is_success") == 1 && (int) g.get("exchange_mode") == 0) chosen.add(g);
            }
        }
        if (chosen.isEmpty()) return error("请选择想要兑换的娃娃");
        Map<String, Object> addr = addresses(player(token)).get(f.get("addr_id"));
        String orderId = String.valueOf(nextId++);
        int value = 0;
        for (Map<String, Object> g : chosen) value += (int) g.get("exchange_integral");
        if (mode == 1) {
            if (addr == null) return error("请填写邮寄地址");
            if (chosen.size() < FREE_POSTAGE_COUNT) {
                if (coins(token) < POSTAGE) return error("游戏币不足，请充值");
                credit(token, "邮费", -POSTAGE);
            }
        } else {
            credit(token, "娃娃兑换游戏币", value);
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> g : chosen) {
            g.put("exchange_mode", mode);
            g.put("exchange_order_id", orderId);
            items.add(map("img", url((String) g.get("img")), "doll_title", g.get("doll_title"), "grab_time", g.get("grab_time"), "code", g.get("code")));
        }
        orders(player(token)).put(orderId, map("grabs", items, "num", "" + chosen.size(), "code", "DH" + orderId, "status", 0, "remark", f.get("remark"),
                "courier_company", "", "courier_number", "", "receiver_name", addr == null ? "" : addr.get("name"),
                "receiver_tel", addr == null ? "" : addr.get("tel"), "receiver_address", addr == null ? "" : address(addr, player(token)).get("region") + "" + addr.get("address")));
        return ok("order_id", orderId, "msg", "兑换成功");
    }

    private Map<String, Object> payInfo(String payCode) {
        if (payCodes.get(payCode) == null) return error("支付编号无效");
        // These are the fields that WeChat Pay's app payment takes, but the prepay id is built
        // from the pay code and the sign is a fixed word. WeChat Pay would issue the prepay id and
        // check the sign, so it does not accept these values.
        return ok("params", map("appid", APP_ID, "partnerid", "1900000109", "prepayid", "wx" + payCode, "package", "Sign=WXPay",
                "noncestr", Long.toHexString(payCode.hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "standin"));
    }

    private static Map<String, Object> address(Map<String, Object> x, Map<String, Object> player) {
        Map<String, Object> out = new LinkedHashMap<>(x);
        out.put("region", regionName(x.get("provinceid")) + regionName(x.get("cityid")) + regionName(x.get("countyid")));
        out.put("is_mr", x.get("id").equals(player.get("default_addr")) ? 1 : 0);
        return out;
    }

    /** A region's name by its code, from the region data the app ships (the project's assets folder). */
    private static synchronized String regionName(Object code) {
        if (regionNames == null) {
            regionNames = new HashMap<>();
            try (Reader in = Files.newBufferedReader(Paths.get("src/main/assets/area.json"))) {
                addRegions(new Gson().fromJson(in, List.class));
            } catch (IOException e) {
                // without the data the codes stand for the names
            }
        }
        return regionNames.getOrDefault(String.valueOf(code), String.valueOf(code));
    }

    private static void addRegions(List<?> regions) {
        for (Object region : regions) {
            Map<?, ?> r = (Map<?, ?>) region;
            regionNames.put((String) r.get("c_id"), (String) r.get("name"));
            if (r.get("children") != null) addRegions((List<?>) r.get("children"));
        }
    }

    private static Map<String, Object> card(String code, String title, String price, String integral) {
        return map("code", code, "title", title, "price", price, "integral", integral);
    }

    /** Adds the integral to the player's coins and bill. */
    private void credit(String token, String remark, int integral) {
        player(token).put("coins", coins(token) + integral);
        bills(token).add(0, map("remark", remark, "create_time", now(), "integral", integral));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> bills(String token) {
        return (List<Map<String, Object>>) player(token).get("bills");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> grabs(Map<String, Object> player) {
        return (List<Map<String, Object>>) player.get("grabs");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> orders(Map<String, Object> player) {
        return (Map<String, Map<String, Object>>) player.get("orders");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> addresses(Map<String, Object> player) {
        return (Map<String, Map<String, Object>>) player.get("addresses");
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Map<String, String> f) {
        int page = Integer.parseInt(f.getOrDefault("page", "1")), size = Integer.parseInt(f.getOrDefault("pagenum", "10"));
        int from = Math.min((page - 1) * size, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    private Map<String, Object> machine(String id) {
        for (Map<String, Object> m : machines) if (m.get("id").equals(id)) return m;
        return null;
    }

    private Map<String, Object> player(String token) {
        return players.get(sessions.get(token));
    }

    private String url(String path) {
        return path.startsWith("/") ? server.base("http") + path : path;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> out = map("error", 0, "msg", "成功");
        out.putAll(map(kv));
        return out;
    }

    private static Map<String, Object> error(String msg) {
        return map("error", 1, "msg", msg);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    private MockResponse json(Map<String, Object> body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    /** Form fields, or the parts of a multipart body (a file part by its name, its bytes as ISO-8859-1). */
    private static Map<String, String> fields(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        if (type == null || !type.startsWith("multipart/")) {
            return form(request.getBody().readUtf8());
        }
        Map<String, String> out = new HashMap<>();
        try (MultipartReader reader = new MultipartReader(request.getBody(), type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"))) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                Headers h = part.headers();
                String name = h.get("Content-Disposition").replaceAll(".*; name=\"([^\"]*)\".*", "$1");
                out.put(name, part.body().readString(StandardCharsets.ISO_8859_1));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> out = new HashMap<>();
        if (encoded == null) return out;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** A 16x16 PNG of one colour taken from seed. */
    static byte[] png(int seed) {
        int w = 16;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int o = y * (1 + w * 3) + 1 + x * 3;
                raw[o] = (byte) (seed >> 16);
                raw[o + 1] = (byte) (seed >> 8);
                raw[o + 2] = (byte) seed;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[4096];
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
