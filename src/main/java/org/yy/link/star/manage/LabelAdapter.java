/*
 * Shows labels in a RecyclerView and picks each row's layout from the item's type. Type 1 becomes
 * a create-label row and every other type becomes a normal label row. Each holder attaches its
 * click listener once, when it is created. The listener reads the listener fields and the holder's
 * current item only at click time. So a recycled row reports the item it was last bound to, and a
 * listener set later still takes effect.
 */
package org.yy.link.star.manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.link.databinding.ItemLabelAddBinding;
import org.yy.link.databinding.ItemLabelBinding;

import unnamed.Callback2;
import unnamed.LabelData;
import unnamed.LabelItem;

/**
 * 标签列表适配器
 * 需要显示选中效果
 * 注意：这里面的item表示一个标签
 */
public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> {
    /**
     * Items whose type is not 1 must be LabelData. onBindViewHolder passes them unchecked to
     * LabelItemViewHolder.bind, which would otherwise throw a ClassCastException.
     */
    public List<LabelItem> labels; // 所有标签
    public Callback2 selectListener; // 标签选择监听器
    public Callback2 addListener; // 标签创建监听器

    public LabelAdapter(List<LabelItem> labels, Callback2 listener) {
        this.labels = labels;
        this.selectListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so getItemViewType and onBindViewHolder, which do not check
        // for null, get no positions to handle.
        return labels == null ? 0 : labels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return labels.get(position).type;
    }

    /**
     * @param listener 标签创建监听器
     */
    public void setAddListener(Callback2 listener) {
        this.addListener = listener;
    }

    @Override
    public @NonNull
    LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 类型1为创建标签项
        if (viewType == 1) {
            ItemLabelAddBinding binding = ItemLabelAddBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new AddLabelViewHolder(binding);
        }
        ItemLabelBinding binding = ItemLabelBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new LabelItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        holder.bind(labels.get(position));
    }

    public abstract class LabelViewHolder<T extends LabelItem> extends RecyclerView.ViewHolder {
        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(T data);
    }

    public class LabelItemViewHolder extends LabelViewHolder<LabelData> {
        public ItemLabelBinding vb;
        public LabelData label;

        public LabelItemViewHolder(@NonNull ItemLabelBinding vb) {
            super(vb.getRoot());
            this.vb = vb;

            // 选择某个标签
            itemView.setOnClickListener(v -> {
                if (selectListener != null) {
                    // Passes the LabelData from the last bind rather than a position, so the
                    // callback gets the item this row currently shows.
                    selectListener.call(label);
                }
            });
        }

        @Override
        public void bind(LabelData label) {
            this.label = label;
            vb.labelText.setText(label.name);
            // Copies the item's selected flag into the view's selected state on every bind, so a
            // recycled row does not keep the previous item's state.
            vb.labelText.setSelected(label.selected);
        }
    }

    public class AddLabelViewHolder extends LabelViewHolder {
        public AddLabelViewHolder(@NonNull ItemLabelAddBinding vb) {
            super(vb.getRoot());

            // 创建标签
            itemView.setOnClickListener(v -> {
                if (addListener != null) {
                    // Unlike selectListener, this callback receives the clicked View, not a label.
                    addListener.call(v);
                }
            });
        }

        /**
         * Nothing is bound, because the row's content comes entirely from its layout.
         */
        @Override
        public void bind(LabelItem data) {
        }
    }
}
