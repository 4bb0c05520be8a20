/*
 * A SmartRefreshLayout header. The layout calls onStateChanged as the pull moves through its
 * states and onFinish when refreshing ends. Each call sets the header's text and spinner
 * visibility through the inflated view binding.
 */
package org.yy.link.view.refreshlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import org.yy.link.R;
import org.yy.link.databinding.ViewHeaderBinding;

/**
 * The app's pull-to-refresh header: a spinner and a line saying what a release will do.
 */
public class Header extends SimpleComponent implements RefreshHeader {

    public final ViewHeaderBinding binding;

    public Header(Context context) {
        super(context, null, 0);
        binding = ViewHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                binding.text.setText(R.string.header_pull);
                // Hidden while pulling, so the spinner shows only from Refreshing on.
                binding.progressBar.setVisibility(View.GONE);
                break;
            case ReleaseToRefresh:
                binding.text.setText(R.string.header_release);
                // Spinner visibility is left as it was, which is hidden from the pull state.
                break;
            case Refreshing:
                binding.text.setText(R.string.header_refreshing);
                binding.progressBar.setVisibility(View.VISIBLE);
                break;
            // Other states keep whatever text and spinner the last handled state set.
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        binding.text.setText(success ? R.string.header_finish : R.string.header_failed);
        binding.progressBar.setVisibility(View.GONE);
        // The number of milliseconds the layout waits, showing the finish or failed text, before
        // it closes the header.
        return 300;
    }
}
