package standin.server;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Part of the server stand-in (see {@link StandInServer}). */
final class GameSocket {
    private final StandInServer server;

    GameSocket(StandInServer server) {
        this.server = server;
    }

    MockResponse dispatch(RecordedRequest request) {
        return new MockResponse().setResponseCode(404);
    }
}
