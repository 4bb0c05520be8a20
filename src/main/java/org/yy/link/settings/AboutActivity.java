/*
 * Shows the about screen. The version label is filled from a fixed "3.2" string, and a back button
 * closes the page. Two entries open the privacy policy and user agreement pages in
 * BrowserActivity.
 */
package org.yy.link.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import org.yy.link.R;
import org.yy.link.base.BaseActivity;
import org.yy.link.databinding.ActivityAboutBinding;
import org.yy.link.web.BrowserActivity;

public class AboutActivity extends BaseActivity {

    public ActivityAboutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The version is hard-coded here and also in the settings page's update label, so both
        // must change together.
        binding.versionTV.setText(String.format(getString(R.string.current_version), "3.2"));
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserActivity.start(AboutActivity.this, "https://app.example/public/privacy.html");
            }
        });
        binding.user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserActivity.start(AboutActivity.this, "https://app.example/public/user_protocol.html");
            }
        });
    }
}
