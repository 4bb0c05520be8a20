/*
 * Callbacks for a password list: loading, empty, no-more and error states, replacing or appending
 * the list, and updating or removing a single entry.
 */
package unnamed;

import java.util.List;

import org.yy.link.bean.Pwd;

/**
 * The vault list as PwdPresenter drives it.
 */
public interface PwdView {
    void showLoading();

    void showEmpty();

    void showNoMoreData();

    void showError();

    void refreshPwds(List<Pwd> pwds);

    void addPwds(List<Pwd> pwds);

    void updatePwd(Pwd pwd);

    void removePwd(Pwd pwd);

    void setLoading(boolean show);
}
