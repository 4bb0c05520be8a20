/*
 * User search screen where typing toggles a search/cancel label and a clear button. The keyboard
 * search action, the label and the LoadSir reload all go through search(), which shows loading,
 * cancels the previous request on SearchPresenter and starts a new one with searchCallback. The
 * callback then switches the LoadSir state over the RecyclerView to empty, error or content.
 * loadService and searchPresenter are created at the end of onCreate, after the listeners that use
 * them are registered, and onDestroy cancels the presenter and clears it.
 */
package org.yy.link.user.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

import org.yy.link.base.BaseActivity;
import org.yy.link.databinding.ActivitySearchBinding;
import org.yy.link.user.api.bean.User;

import unnamed.Tracker;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.LoadingCallback;
import unnamed.ResultCallback;
import unnamed.SearchPresenter;

public class UserSearchActivity extends BaseActivity {
    public ActivitySearchBinding binding;
    public SearchPresenter searchPresenter;
    public LoadService loadService;

    /**
     * One callback instance is shared by every search, so each result replaces the previous one on
     * screen.
     */
    public ResultCallback searchCallback = new ResultCallback<List<User>>() {
        @Override
        public void onSuccess(List<User> result) {
            // A null or empty list shows the empty view, whose title and message are set in
            // onCreate, and leaves the old adapter in place behind it.
            if (result == null || result.isEmpty()) {
                loadService.showCallback(EmptyCallback.class);
                return;
            }

            // Each non-empty result gets a fresh adapter rather than an update to the existing
            // one, and only then is the content state revealed.
            binding.recyclerView.setAdapter(new UserAdapter(result));
            loadService.showSuccess();
        }

        @Override
        public void onError(String err) {
            // The error text is ignored; retrying goes through the reload listener registered in
            // onCreate.
            loadService.showCallback(ErrorCallback.class);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.editText.setHint(2131624251);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same emptiness test is used by the label's click handler, so the label's
                // text and what a tap does stay in step: empty finishes the screen, otherwise it
                // searches.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.searchOrCancelText.setText(2131623990);
                    binding.deleteBtn.setVisibility(View.GONE);
                } else {
                    binding.searchOrCancelText.setText(2131624137);
                    binding.deleteBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = binding.editText.getText().toString();
                    // The check is on the untrimmed text, so whitespace-only input passes and is
                    // searched as an empty keyword after trim.
                    if (!TextUtils.isEmpty(content)) {
                        search(content.trim());

                        // 返回 true 表示已经处理了按钮处理时间
                        return true;
                    }
                }
                // Other actions, and a search action on empty text, are not consumed, so the
                // editor's default handling still runs.
                return false;
            }
        });
        binding.editText.requestFocus();

        binding.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this button and switches
                // the label back.
                binding.editText.setText("");
            }
        });

        binding.searchOrCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.editText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    finish();
                } else {
                    search(content.trim());
                }
            }
        });

        // Results are laid out three per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        EmptyCallback.Builder emptyBuilder = new EmptyCallback.Builder();
        emptyBuilder.setTitle(getString(2131624140));
        emptyBuilder.setMessage(getString(2131624141));
        EmptyCallback emptyCallback = emptyBuilder.build();
        // Loading, error and the customised empty view are the only states registered, and
        // showCallback in this class only uses those classes. The reload listener re-runs the
        // search with the current field text and does nothing when the field is empty.
        loadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(emptyCallback)
                .build()
                .register(binding.recyclerView, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        String content = binding.editText.getText().toString();
                        if (!TextUtils.isEmpty(content)) {
                            search(content.trim());
                        }
                    }
                });
        // Starts in the content state, so no loading, error or empty view shows before the first
        // search.
        loadService.showSuccess();

        searchPresenter = new SearchPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets the presenter be cancelled once, and the field is null afterwards.
        if (searchPresenter != null) {
            searchPresenter.cancel();
            searchPresenter = null;
        }
    }

    public final void search(String keyword) {
        // Loading is shown before the request starts, and searchCallback later replaces it with
        // content, empty or error.
        loadService.showCallback(LoadingCallback.class);
        // The earlier request on the same presenter is cancelled before the new keyword is sent
        // with the shared callback.
        searchPresenter.cancel();
        searchPresenter.search(keyword, searchCallback);

        // Each keyword is recorded after the request starts, repeats included, and whether the
        // search succeeds makes no difference.
        Tracker.getInstance().recordSearch(keyword);
    }
}
