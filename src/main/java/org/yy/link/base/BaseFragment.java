package org.yy.link.base;

import androidx.fragment.app.Fragment;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {

    /**
     * 该页面是否需要懒加载
     */
    public boolean isLazyLoad() {
        // Returns false by default; a subclass returns true when its page should load lazily.
        return false;
    }
}
