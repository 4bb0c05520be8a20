/*
 * RecyclerView adapter that shows Pwd entries, one ItemPwdBinding row each. It keeps the caller's
 * list reference rather than a copy, so the owner changes that list and then sends the matching
 * notify call. Each holder remembers the Pwd it was last bound to, so the click listeners set once
 * at creation act on whichever entry the row shows now.
 */
package org.yy.link.pwd;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.link.bean.Pwd;
import org.yy.link.databinding.ItemPwdBinding;

import unnamed.Callback2;
import unnamed.ClipUtil;

public class PwdAdapter extends RecyclerView.Adapter<PwdAdapter.PwdViewHolder> {

  public List<Pwd> pwds;

  public Callback2<Pwd> itemClickListener;

  public PwdAdapter(List<Pwd> pwds, Callback2<Pwd> listener) {
    itemClickListener = listener;
    this.pwds = pwds;
  }

  @Override
  public int getItemCount() {
    // A null list is treated as empty, giving zero rows.
    return pwds == null ? 0 : pwds.size();
  }

  @Override
  @NonNull
  public PwdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ItemPwdBinding binding = ItemPwdBinding.inflate(inflater, parent, false);
    return new PwdViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull PwdViewHolder holder, int position) {
    holder.bind(position);
  }

  public class PwdViewHolder extends RecyclerView.ViewHolder {
    public Pwd pwd;
    public ItemPwdBinding binding;

    public PwdViewHolder(@NonNull ItemPwdBinding binding) {
      super(binding.getRoot());
      this.binding = binding;

      // Listeners read the holder's pwd field when clicked, not when created, so they follow
      // rebinding. The more icon hands the entry to itemClickListener only when one is set.
      binding.ivMore.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (itemClickListener != null) {
            itemClickListener.call(pwd);
          }
        }
      });

      binding.ivAccountCopy.setOnClickListener(v -> ClipUtil.copy(v.getContext(), pwd.account));
      binding.ivPwdCopy.setOnClickListener(v -> ClipUtil.copy(v.getContext(), pwd.pwd));
    }

    public void bind(int position) {
      pwd = pwds.get(position);

      binding.tvTitle.setText(pwd.title);
      binding.tvPwd.setText(pwd.pwd);
      binding.tvAccount.setText(pwd.account);
      // The extra block is hidden for a null or empty extral and shown otherwise, so a recycled
      // row never keeps the previous entry's visibility.
      if (TextUtils.isEmpty(pwd.extral)) {
        binding.layoutExtral.setVisibility(View.GONE);
      } else {
        binding.tvExtral.setText(pwd.extral);
        binding.layoutExtral.setVisibility(View.VISIBLE);
      }
    }
  }
}
