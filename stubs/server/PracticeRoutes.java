/*
 * Part of the stand-in backend server (see StubServer).
 */
package server;

final class PracticeRoutes {
    private PracticeRoutes() {
    }

    static void register(StubServer s) {
    }
}
