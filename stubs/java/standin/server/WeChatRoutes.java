package standin.server;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the server stand-in (see {@link StandInServer}): WeChat's OAuth endpoints. /sns/oauth2/access_token turns an
 * authorization code into an access token and openid for the app id and secret the app API hands out;
 * /sns/userinfo answers the player's nickname and head image for a token it issued. Otherwise WeChat's error
 * answer (errcode, errmsg).
 */
public final class WeChatRoutes {
    /** The player WeChat signs in. */
    public static final String OPENID = "o-standin-player", NICKNAME = "微信玩家";

    private final StandInServer server;
    private final Map<String, String> tokens = new HashMap<>(); // access token -> openid
    private int next = 1;

    WeChatRoutes(StandInServer server) {
        this.server = server;
    }

    synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        Map<String, Object> out = new LinkedHashMap<>();
        if (url.encodedPath().equals("/sns/oauth2/access_token")) {
            String code = url.queryParameter("code");
            if (!ApiRoutes.APP_ID.equals(url.queryParameter("appid")) || !ApiRoutes.APP_SECRET.equals(url.queryParameter("secret"))) {
                out.put("errcode", 40013);
                out.put("errmsg", "invalid appid");
            } else if (code == null || code.isEmpty() || !"authorization_code".equals(url.queryParameter("grant_type"))) {
                out.put("errcode", 40029);
                out.put("errmsg", "invalid code");
            } else {
                String token = "wxat" + (next++);
                tokens.put(token, OPENID);
                out.put("access_token", token);
                out.put("expires_in", 7200);
                out.put("openid", OPENID);
                out.put("scope", "snsapi_userinfo");
            }
        } else if (url.encodedPath().equals("/sns/userinfo") && tokens.containsKey(url.queryParameter("access_token"))
                && tokens.get(url.queryParameter("access_token")).equals(url.queryParameter("openid"))) {
            out.put("openid", OPENID);
            out.put("nickname", NICKNAME);
            out.put("headimgurl", server.base("http") + "/images/wxhead.png");
        } else {
            out.put("errcode", 40001);
            out.put("errmsg", "invalid credential");
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(new Gson().toJson(out));
    }
}
