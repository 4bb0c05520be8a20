/*
 * Binds a mixed list to two row types: TitleItem entries become section title rows, and every
 * other entry becomes a channel row showing name, description and logo. getItemViewType classifies
 * each element with instanceof, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder hands the element to that holder's bind. The list is kept by reference, so
 * callers that append to it must notify the adapter. Tapping a channel row opens RssActivity with
 * that channel's url and name.
 */
package org.yy.link.explore.square;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.link.databinding.ItemRssSelectedBinding;
import org.yy.link.databinding.ItemTitleBinding;
import org.yy.link.explore.api.bean.RssChannel;
import org.yy.link.explore.rss.RssActivity;

import unnamed.Callback2;
import unnamed.ImageLoader;
import unnamed.TitleItem;

public class RssSelectedAdapter extends RecyclerView.Adapter<RssSelectedAdapter.BaseViewHolder> {

  public List items;

  public RssSelectedAdapter(List items, Callback2 itemClickCallback) {
    this.items = items;
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty instead of throwing.
    return items == null ? 0 : items.size();
  }

  // Section titles use view type 0, channels everything else
  @Override
  public int getItemViewType(int position) {
    return items.get(position) instanceof TitleItem ? 0 : 2;
  }

  @NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    // Every type other than 0 gets a channel row, so each non-title element must be an RssChannel
    // or bind fails with a cast error.
    if (type == 0) {
      return new TitleViewHolder(ItemTitleBinding.inflate(layoutInflater, parent, false));
    } else {
      return new ChannelViewHolder(ItemRssSelectedBinding.inflate(layoutInflater, parent, false));
    }
  }

  /**
   * Shared base so onBindViewHolder can call bind without knowing which row kind it holds.
   */
  public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
      super(itemView);
    }

    public abstract void bind(T item);
  }

  public class TitleViewHolder extends BaseViewHolder<TitleItem> {

    public ItemTitleBinding binding;

    public TitleViewHolder(@NonNull ItemTitleBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void bind(TitleItem item) {
      binding.text.setText(item.title);
    }
  }

  public class ChannelViewHolder extends BaseViewHolder<RssChannel> {
    public ItemRssSelectedBinding binding;
    /**
     * Updated on every bind so the click listener, created once per holder, opens whichever
     * channel the recycled row now shows.
     */
    public RssChannel channel;

    public ChannelViewHolder(@NonNull ItemRssSelectedBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          RssActivity.start(v.getContext(), channel.url, channel.name);
        }
      });
    }

    @Override
    public void bind(RssChannel channel) {
      this.channel = channel;
      binding.tvName.setText(channel.name);
      binding.tvDes.setText(channel.description);
      ImageLoader.load(binding.ivLogo, channel.logo);
    }
  }
}
