/*
 * Shows three order lists in a ViewPager kept in step with a CommonTabLayout, one
 * Fragment_BillList_Sub per sort key: wait, picking and delivering. Views are bound in
 * onCreateView and the pages, tabs and listeners are built in onActivityCreated, so the bound
 * fields exist before they are used. Choosing a tab, choosing the same tab again, or swiping to a
 * page moves the other control. Each of these also sends a local "refreshOrder" broadcast carrying
 * that page's orderSort, which makes the matching sub-list reload from page 1. The unbinder is
 * released in onDestroyView.
 */
package com.jalberia.laila_employee.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.mvp.model.TabEntity;
import com.jalberia.laila_employee.utils.rxjava.base.BaseFragment;

import java.util.ArrayList;

public class Fragment_BillList extends BaseFragment {
    Unbinder unbinder;
    private ArrayList<Fragment> mFragments;
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * Index i of this array, of mFragments and of the switch cases below must describe the same
     * page, for example 1 is "picking".
     */
    private final String[] mTitles = {
            "待配送",
            "待取件",
            "待送达"
    };
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_billlist, null);
        super.onViewCreated(v, savedInstanceState);
        // tabLayout and viewPager are null until this bind runs; onActivityCreated relies on it
        // having happened.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The keys passed here must equal the orderSort strings put in the broadcasts, because
        // each sub-list reloads only when the two match.
        mFragments = new ArrayList<>();
        mFragments.add(Fragment_BillList_Sub.newInstance("wait"));
        mFragments.add(Fragment_BillList_Sub.newInstance("picking"));
        mFragments.add(Fragment_BillList_Sub.newInstance("delivering"));
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // The child FragmentManager makes the three lists nested fragments of this one.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // When the position differs from the current page, ViewPager also calls
                // onPageSelected below, which sends a broadcast of its own.
                viewPager.setCurrentItem(position);
                Intent intent = new Intent();
                intent.setAction("refreshOrder");
                Bundle bundle = new Bundle();
                // Only positions 0 to 2 put an orderSort into the bundle.
                switch (position) {
                    case 0:
                        bundle.putString("orderSort", "wait");
                        break;
                    case 1:
                        bundle.putString("orderSort", "picking");
                        break;
                    case 2:
                        bundle.putString("orderSort", "delivering");
                        break;
                }
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
            }

            @Override
            public void onTabReselect(int position) {
                // The page does not change on a reselect, so onPageSelected does not run, and this
                // broadcast is what reloads the list that is already showing.
                viewPager.setCurrentItem(position);
                Intent intent = new Intent();
                intent.setAction("refreshOrder");
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        bundle.putString("orderSort", "wait");
                        break;
                    case 1:
                        bundle.putString("orderSort", "picking");
                        break;
                    case 2:
                        bundle.putString("orderSort", "delivering");
                        break;
                }
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Moves the tab highlight when the user swipes instead of tapping a tab.
                tabLayout.setCurrentTab(i);
                Intent intent = new Intent();
                intent.setAction("refreshOrder");
                Bundle bundle = new Bundle();
                switch (i) {
                    case 0:
                        bundle.putString("orderSort", "wait");
                        break;
                    case 1:
                        bundle.putString("orderSort", "picking");
                        break;
                    case 2:
                        bundle.putString("orderSort", "delivering");
                        break;
                }
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the fragment view is gone; they must not be used after this
        // point.
        unbinder.unbind();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when the child FragmentManager does not
            // already hold that page, so it returns the prebuilt instances.
            return mFragments.get(position);
        }
    }
}
