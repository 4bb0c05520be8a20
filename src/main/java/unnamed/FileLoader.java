/*
 * Fetches one page of a shared folder through the follow API; cancel drops the pending answer.
 */
package unnamed;

/**
 * Loads a shared folder: its header and one page of its links (api/follow/file).
 */
public class FileLoader extends FollowRepository {

    public void load(String fileId, int page, ResultCallback callback) {
        request(api().getFileInfo(fileId, page), callback);
    }

    public void cancel() {
        dispose();
    }
}
