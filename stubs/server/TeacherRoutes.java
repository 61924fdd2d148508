/*
 * Part of the stand-in backend server (see StubServer).
 */
package server;

final class TeacherRoutes {
    private TeacherRoutes() {
    }

    static void register(StubServer s) {
    }
}
