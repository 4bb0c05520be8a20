package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View contract for an article list; loading and empty states each have a show and a hide call
 * that callers pair.
 */
public interface ArticleListView {
    void showLoading();

    void hideLoading();

    void setRefreshing(boolean refresh);

    void showError();

    void swapAdapter(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter);

    void setAdapter(RecyclerView.Adapter adapter);

    void showEmpty();

    void hideEmpty();

    void setEnabled(boolean enableFollow);

    void showMessage(String message, boolean network);

    Context getContext();

    void dismissDialog();
}
