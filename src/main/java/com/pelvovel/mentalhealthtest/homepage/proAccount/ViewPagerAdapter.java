/*
 * Fragments and their tab titles are kept in two parallel lists that addFrag fills together, so
 * position i names fragment i and title i. FragmentPagerAdapter asks getCount, getItem and
 * getPageTitle for pages by those positions.
 */
package com.pelvovel.mentalhealthtest.homepage.proAccount;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of PlanDetailTabActivity, in the order they are added, each with its title.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Appends to both lists at once, which keeps them the same length; getPageTitle relies on that
     * to find a title for every page that getCount reports.
     */
    public void addFrag(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
