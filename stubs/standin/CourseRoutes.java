/*
 * Stand-in server (see StandInServer): courses, school textbooks, reading and the pages (H5) the app opens.
 */
package standin;

final class CourseRoutes {
    private CourseRoutes() {
    }

    static void register(StandInServer s) {
    }
}
