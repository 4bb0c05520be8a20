/*
 * Lets the user type or edit an address and hands it back to the activity that started it. An
 * incoming "result" extra prefills the field, and a text watcher switches the action label between
 * cancel and confirm. Both the keyboard Go key and the confirm label end in setResultAndFinish,
 * which returns the trimmed text under the same "result" key.
 */
package org.yy.link.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.yy.link.R;
import org.yy.link.base.BaseActivity;
import org.yy.link.databinding.ActivityWebInputBinding;

public class HttpInputActivity extends BaseActivity {

    public ActivityWebInputBinding binding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        String history = intent.getStringExtra("result");
        // The prefill is selected so that typing replaces it. It is set before the watcher is
        // attached, so it does not run the watcher, and the label keeps its layout value until the
        // first edit.
        if (!TextUtils.isEmpty(history)) {
            binding.editText.setText(history);
            binding.editText.selectAll();
        }
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label text doubles as the mode: the click handler below compares it with the
                // cancel string to decide whether to leave or to return the text.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.searchOrCancelText.setText(R.string.cancel);
                    binding.deleteBtn.setVisibility(View.GONE);
                } else {
                    binding.searchOrCancelText.setText(R.string.confirm);
                    binding.deleteBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action with non-empty text is consumed; returning false lets the
                // system handle every other action.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    String text = binding.editText.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        setResultAndFinish(text.trim());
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
                String text = binding.searchOrCancelText.getText().toString();
                // When confirm is shown, whitespace-only input still returns an empty string after
                // trim, for example "  " gives "".
                if (getString(R.string.cancel).equals(text)) {
                    finish();
                } else {
                    String result = binding.editText.getText().toString().trim();
                    setResultAndFinish(result);
                }
            }
        });
    }


    /**
     * 将查询结果返回到调用页面，并关闭当前页面
     *
     * @param result 收录的地址
     */
    public final void setResultAndFinish(String result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        // The result code is 200 rather than RESULT_OK, so the caller must check for 200 before
        // reading the extra.
        setResult(200, intent);
        finish();
    }

}
