/*
 * Searches links by keyword and shows the matches in a list. The editor's Search key or the search
 * label calls performSearch, which shows a loading state, cancels the running SearchTask, starts a
 * new search and records the query with Tracker. resultCallback then switches the list area to the
 * empty view, the error view or a filled LinkAdapter. LoadService wraps the RecyclerView so that
 * these states replace it in place, and onDestroy releases the task.
 */
package org.yy.link.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

import org.yy.link.R;
import org.yy.link.base.BaseActivity;
import org.yy.link.bean.Link;
import org.yy.link.databinding.ActivitySearchBinding;
import org.yy.link.star.LinkAdapter;
import org.yy.link.web.WebActivity;

import unnamed.Callback2;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.LoadingCallback;
import unnamed.ResultCallback;
import unnamed.SearchTask;
import unnamed.SearchTaskImpl;
import unnamed.Tracker;

/**
 * 搜索页面，按关键词搜索链接并展示结果列表
 */
public class SearchActivity extends BaseActivity {

    public ActivitySearchBinding binding;

    /**
     * Holds the latest search result and is replaced on each successful callback.
     */
    public List<Link> links;

    /**
     * Created in onCreate around the RecyclerView, so it must exist before performSearch or
     * resultCallback uses it.
     */
    public LoadService loadService;

    public SearchTask searchTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This label only changes text. The click handler below decides from the field's
                // own content: an empty field finishes the page, and any other text starts a
                // search.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.searchOrCancelText.setText(R.string.cancel);
                    binding.deleteBtn.setVisibility(View.GONE);
                } else {
                    binding.searchOrCancelText.setText(R.string.search);
                    binding.deleteBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard Search action with non-empty text is consumed; other actions
                // return false so the system handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = binding.editText.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        performSearch(text.trim());
                        return true;
                    }
                }
                return false;
            }
        });
        binding.editText.requestFocus();

        binding.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.editText.setText("");
            }
        });
        binding.searchOrCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = binding.editText.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    finish();
                } else {
                    performSearch(text.trim());
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty state gets its title and message here. Loading, error and this empty state are
        // registered with LoadSir so that performSearch and resultCallback can switch to them by
        // class.
        EmptyCallback.Builder builder = new EmptyCallback.Builder();
        builder.setTitle(getString(R.string.empty_result_title));
        builder.setMessage(getString(R.string.empty_result_message));
        EmptyCallback callback = builder.build();
        loadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(callback)
                .build().register(binding.recyclerView);
        // The page starts on the plain list instead of a loading or empty view, because no search
        // has run yet.
        loadService.showSuccess();
        searchTask = new SearchTaskImpl();
    }

    public final void performSearch(String text) {
        // Showing loading first means every search passes through the loading view before success,
        // empty or error.
        loadService.showCallback(LoadingCallback.class);
        if (searchTask != null) {
            // The pending search on the same task is cancelled before the new query starts on it.
            searchTask.cancel();
        }
        searchTask.search(text, resultCallback);
        // The query is recorded when the search starts, whatever its outcome.
        Tracker.getInstance().recordSearch(text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchTask != null) {
            searchTask.destroy();
        }
    }

    public ResultCallback<List<Link>> resultCallback = new ResultCallback<List<Link>>() {
        @Override
        public void onSuccess(List<Link> result) {
            // A fresh adapter is built for each non-empty result instead of updating the old one.
            // An empty list shows the empty view and leaves the previous adapter attached under
            // it.
            links = result;
            if (links.isEmpty()) {
                loadService.showCallback(EmptyCallback.class);
            } else {
                binding.recyclerView.setAdapter(new LinkAdapter(links, new Callback2<Link>() {
                    @Override
                    public void call(Link link) {
                        // Tapping a row opens its url in WebActivity and logs the open with the
                        // source "search".
                        WebActivity.launch(SearchActivity.this, link.url);
                        Tracker.getInstance().recordLinkOpen(link.url, link.title, "search");
                    }
                }, null));
                loadService.showSuccess();
            }
        }

        @Override
        public void onError(String msg) {
            // The message is not shown; any failure just switches to the error view.
            loadService.showCallback(ErrorCallback.class);
        }
    };
}
