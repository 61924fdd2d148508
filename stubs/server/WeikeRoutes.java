/*
 * Part of the stand-in backend server (see StubServer).
 */
package server;

final class WeikeRoutes {
    private WeikeRoutes() {
    }

    static void register(StubServer s) {
    }
}
