/*
 * Binds RSS items to rows and tracks one highlighted row in selectedPosition, where -1 means none.
 * Tapping a row opens its link in WebActivity. On audio rows, the play button either stops the
 * highlighted row or asks the listener to play, and the host later calls select to move the
 * highlight.
 */
package org.yy.link.explore.rss;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.link.R;
import org.yy.link.databinding.ItemRssBinding;
import org.yy.link.explore.rss.bean.RssItem;
import org.yy.link.web.WebActivity;

import unnamed.ImageLoader;

public class RssAdapter extends RecyclerView.Adapter<RssAdapter.ItemViewHolder> {
	public List<RssItem> items;
	public int selectedPosition = -1;
	public ItemListener listener;

	public RssAdapter(List<RssItem> items, ItemListener listener) {
		this.items = items;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		if (items == null) {
			return 0;
		}
		return items.size();
	}

	@NonNull
	@Override
	public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemRssBinding binding = ItemRssBinding.inflate(LayoutInflater.from(parent.getContext()),
				parent, false);
		return new ItemViewHolder(binding);
	}

	/**
	 * Redraws both the new and the previous row so the highlight moves. For example, going from 2
	 * to 5 redraws 5 and then 2; going from -1 redraws only the new row.
	 */
	public void select(int position) {
		int preSelectedPosition = selectedPosition;
		selectedPosition = position;
		notifyItemChanged(position);
		if (preSelectedPosition >= 0) {
			notifyItemChanged(preSelectedPosition);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
		holder.bind(position);
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {
		public RssItem item;
		/**
		 * Set in bind, so the click handlers act on the row this holder currently shows.
		 */
		public int position;
		public ItemRssBinding binding;

		public ItemViewHolder(@NonNull ItemRssBinding itemRssBinding) {
			super(itemRssBinding.getRoot());
			binding = itemRssBinding;
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WebActivity.launch(v.getContext(), item.link.toString());
				}
			});
			binding.btnPlayer.setOnClickListener(v -> {
				// Tapping the highlighted row clears the selection here; tapping any other row
				// leaves selectedPosition unchanged until the host calls select.
				if (position == selectedPosition) {
					selectedPosition = -1;
					notifyItemChanged(position);
					if (listener != null) {
						listener.onStop();
					}
				} else if (listener != null) {
					listener.onPlay(position);
				}
			});
		}

		public void bind(int position) {
			item = items.get(position);
			this.position = position;
			binding.tvTitle.setText(item.title);
			// The subtitle falls back from pubDate to source and is hidden when both are empty.
			String desc = item.pubDate;
			if (TextUtils.isEmpty(desc)) {
				desc = item.source;
			}
			if (TextUtils.isEmpty(desc)) {
				binding.tvDes.setVisibility(View.GONE);
			} else {
				binding.tvDes.setText(desc);
				binding.tvDes.setVisibility(View.VISIBLE);
			}
			String postLink = item.getPoster();
			if (TextUtils.isEmpty(postLink)) {
				binding.ivPost.setVisibility(View.GONE);
			} else {
				ImageLoader.load(binding.ivPost,
						postLink, R.drawable.ic_placeholder);
				binding.ivPost.setVisibility(View.VISIBLE);
			}
			// Only audio rows show the play button, drawn as selected when this row is the
			// highlighted one.
			if (item.isAudio()) {
				binding.btnPlayer.setSelected(position == selectedPosition);
				binding.btnPlayer.setVisibility(View.VISIBLE);
			} else {
				binding.btnPlayer.setVisibility(View.GONE);
			}
		}
	}

	public interface ItemListener {
		void onPlay(int position);

		void onStop();
	}
}
