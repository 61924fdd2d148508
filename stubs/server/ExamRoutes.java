/*
 * Part of the stand-in backend server (see StubServer).
 */
package server;

final class ExamRoutes {
    private ExamRoutes() {
    }

    static void register(StubServer s) {
    }
}
