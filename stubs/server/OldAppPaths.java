// The older app's endpoints on the stub server. Its hosts (util.Config.host) are all asked
// under old/: their WordPress posts (and related posts) are the news site's, and their
// notification counter (apis/sendingnotify/increment_count.php, fields id and app_name) is the
// same counter as afn/api/notification-count.
package server;

final class OldAppPaths {

    private OldAppPaths() {
    }

    /** The new-app path that answers an old-app path; other paths unchanged. */
    static String toNew(String path) {
        if (path.startsWith("/old/wp-json/")) {
            return "/news" + path.substring("/old".length());
        }
        if (path.equals("/old/apis/sendingnotify/increment_count.php")) {
            return "/afn/api/notification-count";
        }
        return path;
    }
}
