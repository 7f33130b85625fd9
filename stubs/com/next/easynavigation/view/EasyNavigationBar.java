// Stand-in for com.next.easynavigation.view.EasyNavigationBar (EasyNavigation bottom tab bar): a
// vertical LinearLayout holding a content frame for the tab fragments and a bottom row of tabs (icon
// + title); clicking a tab shows its fragment and hides the others.
package com.next.easynavigation.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#666666");
    private static final int SELECT_TEXT_COLOR = Color.parseColor("#333333");

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<? extends Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private FrameLayout content;
    private LinearLayout tabRow;
    private final List<View> tabViews = new ArrayList<>();
    private final List<ImageView> tabIcons = new ArrayList<>();
    private final List<TextView> tabTitles = new ArrayList<>();
    private int currentPosition = -1;

    public EasyNavigationBar(Context context) {
        super(context);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<? extends Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar build() {
        removeAllViews();
        tabViews.clear();
        tabIcons.clear();
        tabTitles.clear();
        currentPosition = -1;
        setOrientation(VERTICAL);
        content = new FrameLayout(getContext());
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabRow = new LinearLayout(getContext());
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int count = Math.max(titleItems.length, normalIconItems.length);
        int iconSize = dp(24);
        for (int i = 0; i < count; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(6), 0, dp(6));
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            title.setText(i < titleItems.length ? titleItems[i] : "");
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabViews.add(tab);
            tabIcons.add(icon);
            tabTitles.add(title);
        }
        if (count > 0) {
            selectTab(0);
        }
        return this;
    }

    /** Shows tab index: its fragment (added on first use) in the content frame, the others hidden. */
    public void selectTab(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            boolean selected = i == index;
            int[] icons = selected && i < selectIconItems.length ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                tabIcons.get(i).setImageResource(icons[i]);
            }
            tabTitles.get(i).setTextColor(selected ? SELECT_TEXT_COLOR : NORMAL_TEXT_COLOR);
            tabViews.get(i).setSelected(selected);
        }
        if (fragmentManager != null && index < fragmentList.size() && index != currentPosition) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (i == index) {
                    if (fragment.isAdded()) {
                        transaction.show(fragment);
                    } else {
                        transaction.add(content.getId(), fragment);
                    }
                } else if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
            transaction.commitNowAllowingStateLoss();
        }
        currentPosition = index;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public View getTabView(int index) {
        return tabViews.get(index);
    }

    public int getContentId() {
        return content.getId();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
