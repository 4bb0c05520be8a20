/*
 * The presenter keeps page and keyword between calls: load and search reset them, and refresh and
 * loadMore reuse the keyword. query picks getPasswords or searchPasswords by keyword and, on
 * success, tells the view to show empty, replace or append. Changes go through the repository with
 * a Done callback that ends the loading state and toasts any error. detach drops pending requests
 * so no result reaches a view that has gone.
 */
package unnamed;

import java.util.List;

import org.yy.link.bean.Pwd;

/**
 * The vault of the logged-in user: pages of its entries (all, or those a search finds), and
 * adding, editing and deleting one. Results go to the PwdView.
 */
public class PwdPresenter {
    /**
     * Page size sent with each query; a page shorter than this is taken as the last.
     */
    public static final int SIZE = 20;

    public PwdView view;
    public PwdRepository repository = new PwdRepository();
    /** The last page shown, from 0. */
    public int page;
    /** null while the whole vault is listed. */
    public String keyword;

    public PwdPresenter(PwdView view) {
        this.view = view;
    }

    public void load() {
        // Clearing the keyword switches query back to listing the whole vault.
        keyword = null;
        view.showLoading();
        query(0);
    }

    public void search(String keyword) {
        // Later refresh and loadMore calls keep this keyword until load is called.
        this.keyword = keyword;
        view.showLoading();
        query(0);
    }

    public void refresh() {
        // Unlike load and search, no loading view is shown and the keyword is kept.
        query(0);
    }

    public void loadMore() {
        // page only moves forward in onSuccess, so a failed loadMore asks for the same page again
        // next time.
        query(page + 1);
    }

    public void query(final int page) {
        ResultCallback<List<Pwd>> callback = new ResultCallback<List<Pwd>>() {
            @Override
            public void onSuccess(List<Pwd> pwds) {
                // Stored only on success, so page always names the last page the view actually
                // received.
                PwdPresenter.this.page = page;
                // Only an empty first page shows the empty view; an empty later page falls
                // through, appends nothing and shows no more data.
                if (page == 0 && pwds.isEmpty()) {
                    view.showEmpty();
                    return;
                }
                if (page == 0) {
                    view.refreshPwds(pwds);
                } else {
                    view.addPwds(pwds);
                }
                // With 20 per page, 45 entries arrive as 20, 20 and 5, and the 5 ends the list;
                // with exactly 40, a third request returns 0 and that empty page ends it.
                if (pwds.size() < SIZE) {
                    view.showNoMoreData();
                }
            }

            @Override
            public void onError(String msg) {
                view.showError();
            }
        };
        if (keyword == null) {
            repository.getPasswords(page, SIZE, callback);
        } else {
            repository.searchPasswords(keyword, page, SIZE, callback);
        }
    }

    /** The new entry shows with the first page, read again. */
    public void add(Pwd pwd) {
        view.setLoading(true);
        repository.addPassword(pwd, new Done<Pwd>() {
            @Override
            public void onSuccess(Pwd data) {
                view.setLoading(false);
                // The whole first page is read again instead of adding the entry locally, so it
                // appears in the server's order.
                query(0);
            }
        });
    }

    /** Saves the edit; only then does pwd, the listed entry, take the server's copy. */
    public void update(final Pwd pwd, Pwd edit) {
        view.setLoading(true);
        repository.editPassword(edit, new Done<Pwd>() {
            @Override
            public void onSuccess(Pwd data) {
                view.setLoading(false);
                // The listed object is changed in place, so the view can find and redraw it by
                // identity.
                pwd.title = data.title;
                pwd.account = data.account;
                pwd.pwd = data.pwd;
                pwd.extral = data.extral;
                view.updatePwd(pwd);
            }
        });
    }

    public void delete(final Pwd pwd) {
        view.setLoading(true);
        repository.removePassword(pwd, new Done<String>() {
            @Override
            public void onSuccess(String id) {
                view.setLoading(false);
                // The listed object is removed; the id the server returned is not used.
                view.removePwd(pwd);
            }
        });
    }

    public void detach() {
        // Drops the repository's pending requests, so no callback runs on a view that has gone.
        repository.onUnsubscribe();
    }

    /** A change the server refused: the loading ends with its message. */
    public abstract class Done<T> implements ResultCallback<T> {
        @Override
        public void onError(String msg) {
            // Every change call sets loading first, so each error turns it off before showing the
            // server's message.
            view.setLoading(false);
            ToastUtil.show(msg);
        }
    }
}
