/*
 * Builds the bottom tab bar from the configured modules and swaps pages inside one content frame.
 * Each page is made the first time its tab is chosen and is then shown or hidden under the tag
 * "tab" plus its position. init lays out the tabs and selects the first one. selectTab restyles
 * every tab and hands off to showPage. showNotices runs on the first intent and on every later
 * one, so conflict, removal and dark-mode messages also reach a screen that is already open. Other
 * code can read only currentTab, through getCurrentTab.
 */
package com.pelmevex.app70702;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.NightModeUtil;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app70702.databinding.LayoutTabBottomBinding;
import com.pelmevex.app70702.wedgit.ModuleFragmentFactory;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/**
 * The main screen: one bottom tab per module of the site's layout settings (the skin
 * configuration, assets/config.json), each showing the page ModuleFragmentFactory makes for its
 * module's type, made the first time the tab is chosen. MyApplication reopens it with "account_removed" when the
 * signed-in account was removed, and with the conflict flag set when the account signed in on
 * another device; the screen tells the user and clears the flag. DarkThemeActivity reopens it with
 * "new_mode", the dark-mode choice, which it stores and applies.
 */
public class MainTabActivity extends BaseActivity {
    /**
     * One binding per module, in module order, so a list index equals both the module position and
     * the fragment tag number.
     */
    private final List<LayoutTabBottomBinding> tabs = new ArrayList<>();
    /**
     * Stays -1 until a tab is chosen, which is also its value when there are no modules.
     */
    private int currentTab = -1;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        LinearLayout tabBar = findViewById(R.id.ll_tab_bar);
        // The order of this list fixes the order in which tabs are added to the bar.
        List<Module> modules = ConfigProvider.getInstance(this).getConfig().getLayout_setting().getModules();
        for (int i = 0; i < modules.size(); i++) {
            // Copied into a final local, because the click lambda cannot capture the changing loop
            // variable.
            final int position = i;
            LayoutTabBottomBinding tab = LayoutTabBottomBinding.inflate(getLayoutInflater(), tabBar, false);
            tab.titleText.setText(modules.get(i).getTab_name());
            // Width 0 with weight 1 splits the bar evenly, so four modules get a quarter each.
            tab.getRoot().setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tab.getRoot().setOnClickListener(v -> selectTab(position));
            tabBar.addView(tab.getRoot());
            tabs.add(tab);
        }
        // With an empty module list, no tab is selected and no page is created.
        if (!tabs.isEmpty()) {
            selectTab(0);
        }
        showNotices(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the new extras instead of
        // the ones the screen first opened with.
        setIntent(intent);
        showNotices(intent);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void selectTab(int position) {
        // Set before showPage, so it changes even when the module has no page and the old page
        // stays on screen.
        currentTab = position;
        for (int i = 0; i < tabs.size(); i++) {
            LayoutTabBottomBinding tab = tabs.get(i);
            boolean selected = i == position;
            tab.getRoot().setSelected(selected);
            // Every tab is restyled on each call, so exactly one shows the primary colour and the
            // rest show the other colour.
            tab.titleText.setTextColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.color_666666));
        }
        showPage(position);
    }

    /**
     * Shows the tab's page and hides the others, telling each page whether it is on show (the
     * home pages load their data the first time they are). A module with no page (publish) keeps
     * the page shown.
     */
    private void showPage(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Tags live in the FragmentManager, so a page made earlier, including one the manager
        // restores, is reused and not created again.
        Fragment page = manager.findFragmentByTag("tab" + position);
        if (page == null) {
            page = ModuleFragmentFactory.createModuleFragment(this, position);
            // The factory may give no page for a position. Returning before the commit leaves the
            // transaction unused and keeps the current page on screen.
            if (page == null) {
                return;
            }
            transaction.add(R.id.fl_content, page, "tab" + position);
        }
        for (int i = 0; i < tabs.size(); i++) {
            Fragment other = manager.findFragmentByTag("tab" + i);
            // Other pages are hidden, not removed, so each keeps its state and view while off
            // screen.
            if (other != null && other != page) {
                transaction.hide(other);
                other.setUserVisibleHint(false);
            }
        }
        page.setUserVisibleHint(true);
        // commitNow applies the change at once, so the next findFragmentByTag already sees a page
        // just added and a second tap cannot add it again under the same tag.
        transaction.show(page).commitNow();
    }

    private void showNotices(Intent intent) {
        if (AppConfig.isConflict()) {
            // The flag is global and is cleared as soon as it is read, so the conflict message
            // shows once even if several intents arrive.
            AppConfig.setConflict(false);
            Toast.makeText(this, R.string.main_tab_login_conflict, Toast.LENGTH_LONG).show();
        }
        if (intent.getBooleanExtra("account_removed", false)) {
            Toast.makeText(this, R.string.main_tab_account_removed, Toast.LENGTH_LONG).show();
        }
        if (intent.hasExtra("new_mode")) {
            // The extra's presence decides whether the mode changes. An extra of the wrong type
            // falls back to following the system mode.
            NightModeUtil.setNightMode(intent.getIntExtra("new_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));
        }
    }
}
