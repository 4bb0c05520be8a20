package unnamed;

/**
 * Pairs a list position with an InstallRequest. target stays null until setTarget is called.
 */
public class IndexedTarget {
    public InstallRequest target;
    public int position;

    public IndexedTarget(int position) {
        this.position = position;
    }

    public InstallRequest getTarget() {
        return this.target;
    }

    public int getPosition() {
        return this.position;
    }

    /** MainActivity's names for position and target. */
    public int getType() {
        return position;
    }

    public InstallRequest getRequest() {
        return target;
    }

    public void setTarget(InstallRequest target) {
        this.target = target;
    }
}
