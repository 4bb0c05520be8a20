package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of one folder's links (StarFragment) as LinkListPresenter drives it: the loading, empty
 * and error pages, the content, and the end of a refresh or a load-more.
 */
public interface ArticleListView {
    void showError();

    void showLoading();

    void setRefreshing(boolean refresh);

    void finishLoadMore();

    void swapAdapter(RecyclerView.Adapter labelAdapter, RecyclerView.Adapter sourceAdapter);

    void setAdapter(RecyclerView.Adapter adapter);

    void showEmpty();

    void showNoMoreData();

    void setEditMode(boolean editMode);

    void showMessage(String message, boolean isSelected);

    Context getContext();

    void showContent();
}
