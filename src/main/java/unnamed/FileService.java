/*
 * Abstracts the folder requests so a presenter depends only on callbacks. Folders are named by
 * their names, not by ids.
 */
package unnamed;

import java.util.List;

import org.yy.link.file.api.bean.File;

/**
 * The user's folders on the server: list, add, rename, remove.
 */
public interface FileService {
    void fetchFiles(ResultCallback<List<File>> callback);

    void addFile(String name, ResultCallback callback);

    void renameFile(String oldName, String newName, ResultCallback callback);

    /**
     * clearLinks goes into the request body as given.
     */
    void deleteFile(String name, boolean clearLinks, ResultCallback callback);

    /**
     * Drops the answers still pending.
     */
    void cancel();
}
