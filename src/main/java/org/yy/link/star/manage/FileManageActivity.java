/*
 * Drives the file list through a FileService. loadFiles shows the loading page and fetches,
 * loadListener rebuilds the list, and updateAdapter installs a fresh LabelManageAdapter on the UI
 * thread. The add button and each row's edit action open an InputDialog whose shared nameListener
 * validates the name and chooses add or rename by whether an old name was supplied; a row's delete
 * action opens a ConfirmDialog handled by deleteListener. The three mutations share one lazily
 * created LoadingDialog, and rename and delete keep MAppliction.category and the "to_file"
 * preference pointing at a file that still exists.
 */
package org.yy.link.star.manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

import org.yy.link.R;
import org.yy.link.base.BaseActivity;
import org.yy.link.base.MAppliction;
import org.yy.link.databinding.ActivityFileManageBinding;
import org.yy.link.file.api.bean.File;

import unnamed.ConfirmDialog;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import org.greenrobot.eventbus.EventBus;
import unnamed.FileEvent;
import unnamed.FileService;
import unnamed.FileServiceImpl;
import unnamed.InputDialog;
import unnamed.LoadingCallback;
import unnamed.LoadingDialog;
import unnamed.Prefs;
import unnamed.ResultCallback;
import unnamed.ToastUtil;
import unnamed.Tracker;

/**
 * Lists the files and lets the user create, rename or delete them. After each change it reloads
 * the list and posts a FileEvent for other screens.
 */
public class FileManageActivity extends BaseActivity {
    private ActivityFileManageBinding binding;
    private LoadService loadService;
    private InputDialog inputDialog;
    private ConfirmDialog confirmDialog;
    private FileService fileService;
    /**
     * Last loaded list minus the fixed default category entry; hasFile checks new names against
     * it, and it stays null until a load succeeds.
     */
    private List<File> files;
    private LabelManageAdapter labelAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFileManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The status pages from LoadSir's default setup cover the RecyclerView, and tapping one
        // reruns loadFiles.
        loadService = LoadSir.getDefault().register(binding.recyclerview, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadFiles();
            }
        });

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any open input dialog is closed before a new one replaces it, since nameListener
                // only dismisses the one held in inputDialog.
                if (inputDialog != null && inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }
                // No old name is passed here, which nameListener reads as an add.
                inputDialog = new InputDialog(FileManageActivity.this, R.string.create_label, nameListener);
                inputDialog.setHint(R.string.new_label);
                inputDialog.show();
            }
        });
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        fileService = new FileServiceImpl();
        loadFiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending service work with the activity; the success callbacks also check
        // isDestroyed before touching views.
        fileService.cancel();
    }

    private void loadFiles() {
        loadService.showCallback(LoadingCallback.class);
        fileService.fetchFiles(loadListener);
    }

    private void updateAdapter() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new adapter is built on every load rather than refreshing the old one, so it
                // always wraps the files list just rebuilt by loadListener.
                labelAdapter = new LabelManageAdapter(files, itemListener);
                binding.recyclerview.setAdapter(labelAdapter);
                loadService.showSuccess();
            }
        });
    }

    private LoadingDialog loadingDialog;
    private InputDialog.InputDialogListener nameListener = new InputDialog.InputDialogListener() {
        @Override
        public void onInput(String newName, String oldName) {
            // Saving an unchanged name only closes the dialog and sends no request.
            if (newName.equals(oldName)) {
                inputDialog.dismiss();
                inputDialog = null;
                return;
            }
            // Names longer than 8 characters are rejected and the dialog stays open for
            // correction: 8 characters pass, 9 fail.
            if (newName.length() > 8) {
                ToastUtil.show(R.string.label_name_max_len_error);
                return;
            }
            // A name already in the loaded list also keeps the dialog open with a message.
            if (hasFile(newName)) {
                ToastUtil.show(R.string.label_name_exist);
            } else {
                inputDialog.dismiss();
                inputDialog = null;
                // An empty old name means the dialog came from the add button; a row's edit action
                // always supplies the file's current name.
                if (TextUtils.isEmpty(oldName)) { //添加
                    addFile(newName);
                } else { //修改
                    renameFile(oldName, newName);
                }
            }
        }
    };

    private void addFile(String newName) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(FileManageActivity.this);
        }
        loadingDialog.show();
        fileService.addFile(newName, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The event is posted before the destroyed check, so other screens learn of the
                // change even if this activity has already closed.
                EventBus.getDefault().post(new FileEvent());
                if (isDestroyed()) {
                    return;
                }
                loadingDialog.dismiss();
                // Reloading refreshes both the shown rows and the list hasFile checks new names
                // against.
                loadFiles();
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(R.string.request_failed);
                loadingDialog.dismiss();
            }
        });
    }

    private void renameFile(final String oldName, final String newName) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(FileManageActivity.this);
        }
        loadingDialog.show();
        fileService.renameFile(oldName, newName, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The current category and the saved "to_file" value follow the rename, so they
                // keep naming the same entry. This is set once the rename has been saved.
                if (MAppliction.category.equals(oldName)) { //修改当前目录
                    MAppliction.category = newName;
                    Prefs.putString("to_file", newName);
                }
                EventBus.getDefault().post(new FileEvent());
                if (isDestroyed()) {
                    return;
                }
                loadingDialog.dismiss();
                loadFiles();
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(R.string.request_failed);
                loadingDialog.dismiss();
            }
        });
    }

    private boolean hasFile(String name) {
        if (files == null) {
            return false;
        }
        for (File file : files) {
            if (file.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    private ConfirmDialog.ConfirmDialogListener deleteListener = new ConfirmDialog.ConfirmDialogListener<File>() {
        @Override
        public void onConfirm(boolean backupFirst, final File file) {
            // The confirm dialog closes first, then the loading dialog blocks input while the
            // delete runs.
            confirmDialog.dismiss();
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(FileManageActivity.this);
            }
            loadingDialog.show();
            // Deleting the current category moves it and the saved "to_file" value to the fixed
            // default name before the request is sent.
            if (MAppliction.category.equals(file.name)) { //删除当前目录
                MAppliction.category = "\u672a\u5206\u7c7b";
                Prefs.putString("to_file", "\u672a\u5206\u7c7b");
            }
            // backupFirst comes straight from the confirm dialog's choice.
            fileService.deleteFile(file.name, backupFirst, new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    EventBus.getDefault().post(new FileEvent());
                    if (isDestroyed()) {
                        return;
                    }
                    loadingDialog.dismiss();
                    loadFiles();
                }

                @Override
                public void onError(String message) {
                    ToastUtil.show(R.string.request_failed);
                    loadingDialog.dismiss();
                }
            });
            // Tracking runs as soon as the request is issued, not on its result, recording the
            // file's name and link count.
            Tracker.getInstance().track(file.name, file.linkCount);
        }
    };

    private LabelManageAdapter.FileActionListener itemListener = new LabelManageAdapter.FileActionListener() {
        @Override
        public void onDelete(File file) {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            // Title and message are filled from format strings with the file name and its link
            // count; the File is handed back to deleteListener when the user confirms.
            confirmDialog = new ConfirmDialog(FileManageActivity.this, String.format(getString(R.string.delete_label_title), file.name), String.format(getString(R.string.delete_label_msg), file.linkCount), file, deleteListener);
            confirmDialog.show();
        }

        @Override
        public void onEdit(File file) {
            if (inputDialog != null && inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            // Passing the current name as the old name makes nameListener rename rather than add.
            inputDialog = new InputDialog(FileManageActivity.this, R.string.create_label, nameListener, file.name);
            inputDialog.setHint(R.string.new_label);
            inputDialog.show();
        }
    };

    private ResultCallback<List<File>> loadListener = new ResultCallback<List<File>>() {
        @Override
        public void onSuccess(List<File> data) {
            // Each load starts a new list; one or fewer entries leaves it empty and shows the
            // empty page.
            files = new ArrayList<>();
            if (data.size() <= 1) {
                loadService.showCallback(EmptyCallback.class);
            } else {
                for (File file : data) {
                    // The fixed default category is dropped from the managed list, so no row
                    // offers to rename or delete it.
                    if ("\u672a\u5206\u7c7b".equals(file.name)) {
                        continue;
                    }
                    files.add(file);
                }
                updateAdapter();
            }
        }

        @Override
        public void onError(String message) {
            // A failed load shows the error page; tapping it retries through the reload listener
            // registered in onCreate.
            loadService.showCallback(ErrorCallback.class);
        }
    };
}
