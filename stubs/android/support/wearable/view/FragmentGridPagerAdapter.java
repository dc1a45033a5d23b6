// Stand-in for android.support.wearable.view.FragmentGridPagerAdapter (Android Wear support library, not served).
package android.support.wearable.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragments in rows and columns for a GridViewPager. Every row has as many columns as the
 * first; pages are numbered row by row: page row * getColumnCount(0) + column.
 */
public abstract class FragmentGridPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    public FragmentGridPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getFragment(int row, int column);

    public abstract int getRowCount();

    /** Number of columns in the row. */
    public abstract int getColumnCount(int row);

    /** Background behind the pages. */
    public abstract Drawable g();

    @Override
    public int getCount() {
        return getRowCount() * getColumnCount(0);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = getFragment(position / getColumnCount(0), position % getColumnCount(0));
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    /** Every change builds the pages again, so added and removed rows show. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
