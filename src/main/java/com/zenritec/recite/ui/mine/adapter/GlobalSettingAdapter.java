/*
 * Feeds a tree of settings nodes to a BaseNodeAdapter list. Six providers are registered in the
 * constructor, two of them built with the host activity and its saved state. getItemType gives
 * each node the type the library uses to pick its provider: 0 for a ModuleGroup, the option's own
 * moduleType for a ModuleOption and -1 for anything else. refreshSettings and
 * setGlobalItemClickListener each forward to a single provider.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.zenritec.recite.base.BaseActivity;

import app.learn.model.ModuleGroup;
import app.learn.model.ModuleOption;
import com.chad.library.adapter.base.entity.node.BaseNode;
import app.setting.GeneralSettingItem;
import app.setting.LearnSettingNodeProvider;
import app.setting.ListenSettingItem;
import app.setting.ModuleItemProvider;
import app.setting.ReadSettingItem;
import app.setting.ThemeSettingItem;

import java.util.List;

/**
 * 全局的设置项
 */
public class GlobalSettingAdapter extends BaseNodeAdapter {

    public ModuleItemProvider globalNodeProvider;
    public GeneralSettingItem accountNodeProvider;
    public LearnSettingNodeProvider reminderNodeProvider;
    public ListenSettingItem aboutNodeProvider;
    public ReadSettingItem feedbackNodeProvider;
    public ThemeSettingItem toggleNodeProvider;


    public GlobalSettingAdapter(BaseActivity fragment, Bundle savedInstanceState) {
        this.globalNodeProvider = new ModuleItemProvider();
        this.accountNodeProvider = new GeneralSettingItem(fragment, savedInstanceState);
        this.reminderNodeProvider = new LearnSettingNodeProvider(fragment, savedInstanceState);
        this.aboutNodeProvider = new ListenSettingItem();
        this.feedbackNodeProvider = new ReadSettingItem();
        this.toggleNodeProvider = new ThemeSettingItem();

        // Each provider declares its own item type, so a node whose type from getItemType matches
        // none of them has no provider to draw it.
        addNodeProvider(globalNodeProvider);
        addNodeProvider(accountNodeProvider);
        addNodeProvider(reminderNodeProvider);
        addNodeProvider(aboutNodeProvider);
        addNodeProvider(feedbackNodeProvider);
        addNodeProvider(toggleNodeProvider);
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        BaseNode groupNode = list.get(i);
        if (groupNode instanceof ModuleGroup) {
            return 0;
        } else if (groupNode instanceof ModuleOption) {
            ModuleOption moduleOption = (ModuleOption) groupNode;
            // Options carry their row type in moduleType, so that value must agree with the type
            // of one of the registered providers.
            return moduleOption.moduleType;
        } else {
            return -1;
        }
    }

    /**
     * Only the reminderNodeProvider is refreshed; rows from the other providers keep their state
     * until they are rebound.
     */
    public void refreshSettings(){
        reminderNodeProvider.refreshModeSettings();
    }

    public void setGlobalItemClickListener(ModuleItemProvider.ItemClickListener itemClickListener){
        globalNodeProvider.setItemClickListener(itemClickListener);
    }

}
