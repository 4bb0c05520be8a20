/*
 * Shows each goods item as a row with a checkbox, name, expiry text and price, keeping one item
 * selected for the whole list. The selection lives in selectedGoods and starts at the first item.
 * It changes only on a checkbox click, which also calls onGoodsSelected and rebinds every row so
 * each checkbox reflects the new choice.
 */
package org.yy.link.buy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.yy.link.R;
import org.yy.link.buy.api.bean.Goods;
import org.yy.link.databinding.ItemGoodsBinding;

import unnamed.Callback2;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {
    public List<Goods> goodsList;
    public Callback2<Goods> onGoodsSelected;
    public Goods selectedGoods;

    public GoodsAdapter(List<Goods> display, Callback2<Goods> onGoodsSelected) {
        this.onGoodsSelected = onGoodsSelected;
        this.goodsList = display;
        // display must contain at least one item, or get(0) throws.
        selectedGoods = display.get(0);

        displayDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // Parses expire_time with a literal Z and the GMT zone; the display format uses the
        // device's default zone.
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSS'Z'");
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemGoodsBinding binding = ItemGoodsBinding.inflate(inflater, parent, false);
        return new GoodsViewHolder(binding);
    }

    public Goods getSelected() {
        return selectedGoods;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        holder.bind(goodsList.get(position));
    }

    public SimpleDateFormat displayDateFormat;
    public SimpleDateFormat isoDateFormat;

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ItemGoodsBinding binding;
        public Goods goods;
        public GoodsViewHolder(@NonNull ItemGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the already selected item skips the callback, but the checkbox has
                    // toggled itself off, so the full refresh below rebinds it as checked.
                    if (!goods.equals(selectedGoods)) {
                        selectedGoods = goods;
                        onGoodsSelected.call(goods);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        public void bind(Goods goods) {
            this.goods = goods;
            // Checked state comes only from selectedGoods, compared with equals, not from the
            // recycled view.
            binding.checkbox.setChecked(goods.equals(selectedGoods));
            binding.titleText.setText(goods.name);
            try {
                Date date = isoDateFormat.parse(goods.expire_time);
                binding.descriptionText.setText(String.format(itemView.getContext().getString(R.string.expires_on_1), displayDateFormat.format(date)));
            } catch (ParseException e) {
                e.printStackTrace();
                binding.descriptionText.setText(String.format(itemView.getContext().getString(R.string.expires_on_1), goods.expire_time));
            }
            binding.priceText.setText(String.format(itemView.getContext().getString(R.string.price_1), goods.price));
        }
    }
}
