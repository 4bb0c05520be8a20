/*
 * Carries the file path of a downloaded update APK.
 */
package unnamed;

/**
 * The downloaded update: where its APK lies.
 */
public class InstallRequest {
    public String path;

    public InstallRequest(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
