// Stand-in for BottomNavigationViewEx: a plain row of text tabs built from a menu resource; setCurrentItem plus what a host needs to fill it and hear taps.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationViewEx extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener listener;
    private int current = -1;

    public BottomNavigationViewEx(Context context) {
        this(context, null);
    }

    /** A layout may name the menu with android:entries (a menu resource). */
    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        if (attrs != null) {
            // The menu is read from android:entries here, whereas the library view takes its menu
            // from the app:menu attribute.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            int res = a.getResourceId(0, 0);
            a.recycle();
            if (res != 0) inflateMenu(res);
        }
    }

    public void inflateMenu(int menuRes) {
        menu.clear();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            // Each tab shows only the item's title, while the library view also shows the menu
            // item's icon.
            tab.setText(menu.getItem(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(0, pad, 0, pad);
            tab.setOnClickListener(v -> {
                MenuItem item = menu.getItem(index);
                if (listener == null || listener.onNavigationItemSelected(item)) setCurrentItem(index);
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        setCurrentItem(menu.size() > 0 ? 0 : -1);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener l) {
        listener = l;
    }

    /** Marks the tab at this index as selected; it does not call the listener. */
    public void setCurrentItem(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // Selection shows only as two fixed text colours, not as the item tint colour lists
            // from the theme that the library view applies.
            tab.setTextColor(i == index ? 0xFF1E88E5 : Color.GRAY);
        }
    }

    public int getCurrentItem() {
        return current;
    }
}
