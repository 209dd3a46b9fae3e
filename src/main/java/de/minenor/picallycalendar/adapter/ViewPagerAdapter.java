/*
 * Serves a ViewPager its pages straight from a FragmentList: a position indexes into the list, and
 * the page count is the list's size.
 */
package de.minenor.picallycalendar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import de.minenor.picallycalendar.model.FragmentList;

public class ViewPagerAdapter extends FragmentPagerAdapter {

	private FragmentList fragments;

	public ViewPagerAdapter(FragmentManager fm, FragmentList fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
