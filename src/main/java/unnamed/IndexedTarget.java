package unnamed;

/**
 * An update state that UpdateManager posts, with the downloaded APK's InstallRequest. request stays
 * null until setRequest is called.
 */
public class IndexedTarget {
    public InstallRequest request;
    public int type;

    public IndexedTarget(int type) {
        this.type = type;
    }

    public InstallRequest getRequest() {
        return this.request;
    }

    public int getType() {
        return this.type;
    }

    public void setRequest(InstallRequest request) {
        this.request = request;
    }
}
