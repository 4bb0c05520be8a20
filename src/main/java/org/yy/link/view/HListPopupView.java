/*
 * Popup body holding a four-column grid RecyclerView that shows a caller-supplied adapter. A tap
 * on the layout's background or on its finish button reports onDismiss to the ItemSelectListener.
 * The constructor runs init before storing the listener, which still works because both click
 * handlers read the field at click time.
 */
package org.yy.link.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.link.R;

public class HListPopupView extends LinearLayout {
    public ItemSelectListener itemSelectListener;
    public RecyclerView recyclerView;

    public HListPopupView(Context context, RecyclerView.Adapter adapter,
                          ItemSelectListener itemSelectListener) {
        super(context);
        init();
        // recyclerView is only assigned inside init, so the adapter must be set after init runs.
        recyclerView.setAdapter(adapter);
        this.itemSelectListener = itemSelectListener;
    }

    private void init() {
        // Inflated with attachToRoot false and added explicitly further down.
        View view = LayoutInflater.from(getContext()).inflate(2131427460, this, false);

        // Empty View 点击之后，使弹窗隐藏
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps on the background do nothing.
                if (itemSelectListener != null) {
                    itemSelectListener.onDismiss();
                }
            }
        });

        view.findViewById(R.id.finish_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish button reports the same onDismiss as the background, so the listener
                // cannot tell the two apart.
                if (itemSelectListener != null) {
                    itemSelectListener.onDismiss();
                }
            }
        });

        addView(view);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    public interface ItemSelectListener {
        public void onDismiss();
    }
}
