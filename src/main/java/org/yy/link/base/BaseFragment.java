package org.yy.link.base;

import androidx.fragment.app.Fragment;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {

    /**
     * 该页面是否已处理返回键
     */
    public boolean onBackPressed() {
        // Returns false by default; a subclass returns true when it has handled the back press.
        return false;
    }
}
