/*
 * Inflates the explore screen through view binding and makes its back button act like a system
 * back press; it sets no other views or data in code.
 */
package org.yy.link.explore.square;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.yy.link.base.BaseActivity;
import org.yy.link.databinding.ActivityExploreRecommandBinding;

public class SquareActivity extends BaseActivity {

  public ActivityExploreRecommandBinding binding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityExploreRecommandBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.backBtn.setOnClickListener(v -> onBackPressed());
  }
}
