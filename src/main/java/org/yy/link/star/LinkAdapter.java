/*
 * Binds a list of Link records into RecyclerView rows, showing title, a day or clock stamp, source
 * icon and name, joined labels, file and a selection marker. The adapter keeps the list by
 * reference and an edit-mode flag; toggleEditMode flips the flag and rebinds the rows so the
 * marker shows or hides. Each ItemViewHolder remembers the Link it last bound, and its click and
 * long-click handlers hand that Link to the two callbacks given at construction.
 */
package org.yy.link.star;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import lombok.Getter;

import org.yy.link.R;
import org.yy.link.bean.Link;
import org.yy.link.databinding.ItemLinkBinding;

import unnamed.Callback2;
import unnamed.ImageLoader;

public class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.ItemViewHolder> {
    /**
     * Assigned directly from the constructor argument, not copied; a null list counts as zero
     * rows.
     */
    private List<Link> links;
    @Getter
    private boolean editMode = false;
    private Callback2 itemClickListener;
    private Callback2 itemLongClickListener;
    /**
     * Besides formatting, the day pattern decides which stamp a row gets: bind compares the link's
     * formatted day with today's.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public LinkAdapter(List<Link> links, Callback2 itemClick, Callback2 itemLongClick) {
        itemClickListener = itemClick;
        itemLongClickListener = itemLongClick;
        this.links = links;
    }

    @Override
    public int getItemCount() {
        return links == null ? 0 : links.size();
    }

    public void toggleEditMode() {
        editMode = !editMode;
        // Rebinds every row because each visible row's marker visibility depends on the flag.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(ItemLinkBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Appends a middle dot after every label, then deletes the last character to drop the trailing
     * one; for labels a and b the builder holds "a·b·" and returns "a·b". Null or empty labels
     * give an empty string.
     */
    private String joinLabels(Link link) {
        StringBuilder sb = new StringBuilder();
        if (link.labels != null && !link.labels.isEmpty()) {
            Iterator<String> iterator = link.labels.iterator();
            while (iterator.hasNext()) {
                sb.append(iterator.next() + "·");
            }
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ItemLinkBinding binding;
        private Link link;

        public ItemViewHolder(@NonNull ItemLinkBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Reports the Link from the most recent bind, so a recycled holder always
                        // reports the item it currently shows.
                        itemClickListener.call(link);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.call(link);
                    }
                    // Returning true consumes the long press, so the plain click handler does not
                    // also fire.
                    return true;
                }
            });
        }

        public void bind(int position) {
            link = links.get(position);
            binding.tvTitle.setText(link.title);
            String date = dateFormat.format(link.time);
            // A link from the current calendar day shows only HH:mm, such as 14:05; any other day
            // shows the yyyy/MM/dd date instead.
            if (date.equals(dateFormat.format(new Date()))) {
                binding.tvTime.setText(timeFormat.format(link.time));
            } else {
                binding.tvTime.setText(date);
            }
            ImageLoader.load(binding.ivSource, link.sourceIcon, R.mipmap.default_icon);
            binding.tvSource.setText(link.source);
            binding.tvLabel.setText(joinLabels(link));
            binding.tvFile.setText(link.file);
            // Outside edit mode the marker is GONE and takes no space; its selected state still
            // mirrors the Link's flag either way.
            binding.ivSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
            binding.ivSelect.setSelected(link.isSelected());
        }
    }
}
