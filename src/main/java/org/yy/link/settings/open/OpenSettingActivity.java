/*
 * Screen that loads the sharing setting (a master open flag plus a per-folder list) through
 * OpenPresenter, lets the user change it, and sends it back. onCreate registers the content area
 * with LoadSir, wires the controls and starts the first load. loadCallback then builds a fresh
 * FileOpenAdapter over the returned files and reveals the save button. Saving passes the adapter's
 * live list, so row toggles are what gets saved.
 */
package org.yy.link.settings.open;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

import org.yy.link.base.BaseActivity;
import org.yy.link.databinding.ActivityOpenSettingBinding;
import org.yy.link.file.api.bean.File;
import org.yy.link.settings.open.api.bean.OpenData;

import unnamed.ErrorCallback;
import unnamed.LoadingCallback;
import unnamed.OpenPresenter;
import unnamed.ResultCallback;
import unnamed.ToastUtil;

/**
 * 哪些文件夹分享
 */
public class OpenSettingActivity extends BaseActivity {

    public ActivityOpenSettingBinding binding;
    public LoadService loadService;
    public OpenPresenter presenter;
    public FileOpenAdapter adapter;

    /**
     * Save result handler: both outcomes close the loading dialog opened by the save button, and
     * only failure also reports through ToastUtil.
     */
    public ResultCallback saveCallback = new ResultCallback() {
        @Override
        public void onSuccess(Object data) {
            dismissLoadingDialog();
        }

        @Override
        public void onError(String msg) {
            dismissLoadingDialog();
            ToastUtil.show(2131624036);
        }
    };
    /**
     * On a successful load, the switch and the visibility of the list and tip follow data.open. A
     * new adapter replaces any earlier one, so a reload starts from the returned state.
     */
    public ResultCallback loadCallback = new ResultCallback<OpenData>() {
        @Override
        public void onSuccess(OpenData data) {
            binding.switchView.setOpened(data.open);
            adapter = new FileOpenAdapter(data.files);
            binding.recyclerView.setAdapter(adapter);
            if (data.open) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.tipTextView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.tipTextView.setVisibility(View.GONE);
            }
            binding.addButton.setVisibility(View.VISIBLE);
            loadService.showSuccess();
        }

        @Override
        public void onError(String msg) {
            // A failed load swaps the content area for the error view; the reload listener
            // registered in onCreate then shows loading and asks again.
            loadService.showCallback(ErrorCallback.class);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(v -> onBackPressed());
        // Registering wraps contentLayout so LoadSir's state views can replace it; reloads reuse
        // the same loadCallback as the first load.
        loadService = LoadSir.getDefault().register(binding.contentLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                presenter.loadOpen(loadCallback);
            }
        });
        // The switch only toggles the list here. The tip text keeps the visibility set by the last
        // load, and nothing is saved until the save button is pressed.
        binding.switchView.setOnClickListener(v -> {
            if (binding.switchView.isOpened()) {
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Kept hidden until loadCallback succeeds, because the click handler below reads adapter,
        // which is null before then.
        binding.addButton.setVisibility(View.GONE);
        binding.addButton.setOnClickListener(v -> {
            showLoadingDialog();
            boolean open = binding.switchView.isOpened();
            List<File> list = adapter.getFiles();
            // When sharing is off, every folder flag is cleared before saving, so the list sent
            // agrees with the switch; notifyDataSetChanged redraws the rows with cleared
            // indicators.
            if (!open) {
                for (File file : list) {
                    file.open = false;
                }
                adapter.notifyDataSetChanged();
            }
            presenter.saveOpen(open, list, saveCallback);
        });

        // The reload listener reads the presenter field at click time, so creating it after the
        // listeners are set is enough for them to see this instance.
        presenter = new OpenPresenter();
        presenter.loadOpen(loadCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after detach keeps a repeated call here from detaching twice.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }
}
