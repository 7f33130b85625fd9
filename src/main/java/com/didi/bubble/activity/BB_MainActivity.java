/*
 * Builds the main screen. init creates four fragments and hands them, with their labels and icons,
 * to the navigation bar in the layout, which shows one per tab. The label, icon and fragment lists
 * must stay in step by index: tab 0 pairs the first label, both first icons and BB_BubbleFragment,
 * and so on. Every tab uses the same normal and selected drawables.
 */
package com.didi.bubble.activity;

import android.app.Fragment;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.databinding.BbActivityMainBinding;
import com.didi.bubble.fragment.BB_BubbleFragment;
import com.didi.bubble.fragment.BB_MessageFragment;
import com.didi.bubble.fragment.BB_MoodFragment;
import com.didi.bubble.fragment.BB_MyFragment;
import com.xiaoviq.enwwdv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: a bottom bar with the bubble, mood, message and mine tabs.
 */
@Route(path = "/app/main")
public class BB_MainActivity extends BB_BaseActivity {
    public BbActivityMainBinding mainBinding;
    /**
     * Tab labels in tab order; each index matches the same index in normalIcon, selectIcon and
     * fragments.
     */
    public String[] tabText = new String[]{"气泡", "心情", "消息", "我的"};
    public int[] normalIcon = new int[]{R.drawable.tab_normal, R.drawable.tab_normal, R.drawable.tab_normal, R.drawable.tab_normal};
    public int[] selectIcon = new int[]{R.drawable.tab_select, R.drawable.tab_select, R.drawable.tab_select, R.drawable.tab_select};
    /**
     * Filled once in init; these are framework fragments, matching the getFragmentManager() handed
     * to the bar.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.bb_activity_main);
        fullScreen(this, true);
        // init needs mainBinding, so it runs after setContentView.
        init();
    }

    private void init() {
        fragments.add(new BB_BubbleFragment());
        fragments.add(new BB_MoodFragment());
        fragments.add(new BB_MessageFragment());
        fragments.add(new BB_MyFragment());
        // The labels, icons, fragments and fragment manager are all set on the builder before
        // build() is called last.
        mainBinding.easyNavigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getFragmentManager())
                .build();
    }
}
