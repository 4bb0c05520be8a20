/*
 * Fixed three-row share menu bound to one SocialShare. The click handler switches on each row's
 * ShareItem type. Cases 0 and 1 hand the share's url, title and description to ShareHelper. Case 2
 * builds a plain-text send intent wrapped in the system chooser. After any tap, the optional
 * result callback receives the tapped item.
 */
package org.yy.link.share;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import org.yy.link.R;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.link.share.bean.SocialShare;

import unnamed.Callback2;
import unnamed.ShareHelper;
import unnamed.ShareItem;

/**
 * 分享能用到的功能
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

    public SocialShare socialShare;
    public ShareHelper shareHelper;
    public Callback2<ShareItem> resultCallback;
    public ShareItem[] shareItems;

    public ShareAdapter(SocialShare socialShare, ShareHelper shareHelper, Callback2<ShareItem> resultCallback) {
        // Rows appear in this array order; the click handler dispatches on each item's getType
        // value with cases 0, 1 and 2.
        shareItems = new ShareItem[]{
                new ShareItem("微信好友", 2131165405, 0),
                new ShareItem("朋友圈", 2131165406, 1),
                new ShareItem("更多", 2131165382, 2)
        };
        this.socialShare = socialShare;
        this.shareHelper = shareHelper;
        this.resultCallback = resultCallback;
    }

    @Override
    public int getItemCount() {
        return shareItems.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(shareItems[position]);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(2131427414, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ShareItem item;
        public TextView title;
        public ImageView icon;

        /**
         * The listener is set once per holder and reads the item field at click time, so after
         * recycling it acts on whatever item bind last stored.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemView.setOnClickListener(v -> {
                // A type with no matching case shares nothing but still reaches the result
                // callback below.
                switch (item.getType()) {
                    case 0:
                        shareHelper.shareWeChat(v.getContext(), socialShare.getUrl(), socialShare.getTitle(), socialShare.getDes());
                        break;

                    case 1:
                        shareHelper.shareMoments(v.getContext(), socialShare.getUrl(), socialShare.getTitle(), socialShare.getDes());
                        break;

                    case 2:
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "应用分享");
                        // Description and url are joined with no separator, so the url directly
                        // follows the last character of the description.
                        intent.putExtra(Intent.EXTRA_TEXT, socialShare.getDes() + socialShare.getUrl());
                        // The chooser makes the system ask which app receives the text, titled
                        // with the share title. FLAG_ACTIVITY_NEW_TASK lets the start succeed even
                        // when the view's context is not an Activity.
                        intent = Intent.createChooser(intent, socialShare.getTitle());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);
                        break;
                }
                // resultCallback may be null, in which case the tap only shares.
                if (resultCallback != null) {
                    resultCallback.call(item);
                }
            });
            // Views are looked up once here and reused by every later bind.
            icon = itemView.findViewById(2131230925);
            title = itemView.findViewById(R.id.title);
        }

        public void bind(ShareItem item) {
            this.item = item;
            title.setText(item.getTitle());
            icon.setImageResource(item.getIconRes());
        }
    }
}
