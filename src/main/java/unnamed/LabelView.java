/*
 * Is implemented by a screen that LabelPresenter drives: showLoading first, then showLabels or
 * showError.
 */
package unnamed;

/**
 * A screen that shows labels (the folder tabs) as LabelPresenter loads them.
 */
public interface LabelView<T> {
    void showLoading();

    void showLabels(T labels);

    void showError();
}
