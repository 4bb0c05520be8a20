/*
 * Connects a LabelView to FileService. loadLabels shows loading, then either a label per folder or
 * the error state. detach cancels the requests first and then releases the view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.yy.link.file.api.bean.File;

/**
 * Loads the user's folders (api/file/list) into a LabelView, one LabelData per folder.
 */
public class LabelPresenter {
    public LabelView<List<LabelData>> view;
    public FileService fileService = new FileServiceImpl();

    public LabelPresenter(LabelView<List<LabelData>> view) {
        this.view = view;
    }

    /**
     * Every call starts a new request; an earlier one is not cancelled here.
     */
    public void loadLabels() {
        view.showLoading();
        fileService.fetchFiles(new ResultCallback<List<File>>() {
            @Override
            public void onSuccess(List<File> files) {
                List<LabelData> labels = new ArrayList<>();
                for (File file : files) {
                    // Only folder names carry over; LabelData makes both name and title from them.
                    labels.add(new LabelData(file.name));
                }
                view.showLabels(labels);
            }

            @Override
            public void onError(String msg) {
                view.showError();
            }
        });
    }

    /**
     * The view is gone: answers still pending are dropped.
     */
    public void detach() {
        // Drops pending answers first, then releases the view so it is no longer held.
        fileService.cancel();
        view = null;
    }
}
