/*
 * Pager adapter that holds the fragments themselves, with a list that can be swapped at runtime.
 */
package org.yy.link.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MyFragmentPagerAdapter extends BaseFragmentPagerAdapter<Fragment> {

    public FragmentManager fragmentManager;

    public MyFragmentPagerAdapter(FragmentManager fm, List list) {
        super(fm, list);
        this.fragmentManager = fm;
    }

    /**
     * 更新Fragment列表
     *
     * @param fragments 数据源
     */
    public void setFragments(List<Fragment> fragments) {
        // FragmentPagerAdapter looks up existing fragments by position, so the old ones are
        // removed first or they would be shown again in place of the new list. The removal is
        // executed synchronously before notifyDataSetChanged, and commitAllowingStateLoss avoids a
        // crash after state was saved.
        if (this.items != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.items) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        this.items = fragments;
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }
}
