package standin.server;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Part of the server stand-in (see {@link StandInServer}). */
final class WeChatRoutes {
    private final StandInServer server;

    WeChatRoutes(StandInServer server) {
        this.server = server;
    }

    MockResponse dispatch(RecordedRequest request) {
        return new MockResponse().setResponseCode(404);
    }
}
