/*
 * Sends every folder request through the same BaseRepository subscription list. The answer of each
 * call reaches its ResultCallback through a ResultSubscriber, and cancel unsubscribes all requests
 * still open at once.
 */
package unnamed;

import java.util.List;

import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.file.api.FileApi;
import org.yy.link.file.api.bean.File;
import org.yy.link.file.api.bean.FileBody;
import org.yy.link.file.api.bean.FileChangeBody;
import org.yy.link.file.api.bean.FileDeleteBody;

/**
 * FileService over api/file/list, add, edit and remove.
 */
public class FileServiceImpl extends BaseRepository implements FileService {
    /**
     * Is looked up once per instance and reused by every call.
     */
    public FileApi api = ApiRetrofit.getInstance().getApi(FileApi.class);

    @Override
    public void fetchFiles(ResultCallback<List<File>> callback) {
        addSubscription(api.get(), new ResultSubscriber<>(callback));
    }

    @Override
    public void addFile(String name, ResultCallback callback) {
        FileBody body = new FileBody();
        body.file = name;
        addSubscription(api.add(body), new ResultSubscriber(callback));
    }

    @Override
    public void renameFile(String oldName, String newName, ResultCallback callback) {
        // The old name says which folder to rename and the new one what it becomes, so both must
        // be exact current names.
        FileChangeBody body = new FileChangeBody();
        body.file = oldName;
        body.to = newName;
        addSubscription(api.edit(body), new ResultSubscriber(callback));
    }

    @Override
    public void deleteFile(String name, boolean clearLinks, ResultCallback callback) {
        FileDeleteBody body = new FileDeleteBody();
        body.file = name;
        body.clearLinks = clearLinks;
        // clearLinks travels with the name in the body; the request itself does not read it.
        addSubscription(api.remove(body), new ResultSubscriber(callback));
    }

    @Override
    public void cancel() {
        onUnsubscribe();
    }
}
