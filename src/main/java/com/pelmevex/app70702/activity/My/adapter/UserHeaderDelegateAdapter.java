/*
 * Holds the page's module data and headInfo, a parsed copy of the first top module. Every update
 * changes headInfo, and writeBack serialises it back into that module. rebuild then clears the
 * adapters and re-adds every top module and then every head module through addSingleData, which
 * hands type 134 to addExtraSingleData. The setters only work after setData has supplied a top
 * module; before that, headInfo is null and they do nothing.
 */
package com.pelmevex.app70702.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.my.PersonHeadItemEntity;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.entity.my.CompanyActivityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The head of a profile page (PersonHomeActivity): the page's "top" modules (the first one holds
 * the user's head: PersonHeadItemEntity with name, avatar, fans, follow state, remark name) and its
 * "head" modules, built by the feed engine's module switch. The update methods change the head
 * entity in the first top module and rebuild the modules from it; the head module itself is drawn
 * by PersonHeaderAdapter. The scrollable layout is the
 * page's, and anonymous tells an anonymous profile apart.
 */
public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {
    private final ScrollableLayout scrollableLayout;
    private final boolean anonymous;
    /**
     * The server's module lists, which rebuild always draws from; null until setData.
     */
    private CompanyActivityEntity.DataEntity data;
    /**
     * null when there is no data or the top list is empty.
     */
    private PersonHeadItemEntity headInfo;

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool,
                                     VirtualLayoutManager layoutManager, ScrollableLayout scrollableLayout,
                                     boolean anonymous) {
        super(context, recycledViewPool, layoutManager);
        this.scrollableLayout = scrollableLayout;
        this.anonymous = anonymous;
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity data) {
        // the person's head (module 134); the other modules are the feed's own types
        if (data.getType() == PersonHeaderAdapter.TYPE) {
            // The module's data is parsed into a head entity. PersonHeaderAdapter shows no row
            // when that head or its user is null.
            adapters.add(new PersonHeaderAdapter(mContext, getInfoFlowEntity(data.getData(), PersonHeadItemEntity.class))
                    .setDividerType(data.getLine()));
        }
    }

    /** The page's top and head modules. */
    public void setData(CompanyActivityEntity.DataEntity data) {
        this.data = data;
        // Reset first, so page data without top modules does not keep the previous page's head.
        headInfo = null;
        if (data != null && data.getTop() != null && !data.getTop().isEmpty()) {
            // The first top module is taken to be the head.
            headInfo = getInfoFlowEntity(data.getTop().get(0).getData(), PersonHeadItemEntity.class);
        }
        rebuild();
    }

    public PersonHeadItemEntity getHeadInfo() {
        return headInfo;
    }

    public ScrollableLayout getScrollableLayout() {
        return scrollableLayout;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /** New head data (name, avatar, counts) for the page. */
    public void updateHeaderInfo(PersonHeadItemEntity info) {
        // A null head is ignored and the old head is kept.
        if (info == null) {
            return;
        }
        // The head is replaced as a whole. With no top module, writeBack cannot store it, so it
        // stays only in headInfo and is not drawn.
        headInfo = info;
        writeBack();
    }

    public void updateUsername(String username) {
        // Does nothing before a head has been set.
        if (headInfo != null && headInfo.getUser() != null) {
            headInfo.getUser().setUsername(username);
            writeBack();
        }
    }

    public void updateRemarkName(String remarkName) {
        if (headInfo != null) {
            headInfo.setRemark_name(remarkName);
            writeBack();
        }
    }

    /** 1 followed, 0 not. */
    public void updateFollowStatus(int isFollow) {
        if (headInfo != null && headInfo.getUser() != null) {
            headInfo.getUser().setIs_followed(isFollow);
            writeBack();
        }
    }

    /** One head module of this type gets new data. */
    public void updateItem(int type, Object itemData) {
        if (data == null) {
            return;
        }
        // Top modules are searched before head modules, and only the first module of the given
        // type is changed.
        List<ModuleItemEntity> all = new ArrayList<>();
        if (data.getTop() != null) {
            all.addAll(data.getTop());
        }
        if (data.getHead() != null) {
            all.addAll(data.getHead());
        }
        for (ModuleItemEntity item : all) {
            if (item.getType() == type) {
                // The round trip through JSON stores the data as a fastjson structure, like the
                // server's, whatever type itemData has.
                item.setData(JSON.parse(JSON.toJSONString(itemData)));
                // When the first top module is replaced, headInfo is parsed again, so a later
                // update works from the new data instead of writing the old head back.
                if (data.getTop() != null && !data.getTop().isEmpty() && item == data.getTop().get(0)) {
                    headInfo = getInfoFlowEntity(item.getData(), PersonHeadItemEntity.class);
                }
                break;
            }
        }
        // Rebuilds even when no module matched.
        rebuild();
    }

    /**
     * Name, avatar and remark name the page puts into the head (the anonymous profile,
     * AnonymousPersonHomeActivity, takes name and avatar from its link).
     */
    public void setUserName(String username) {
        updateUsername(username);
    }

    public void setAvatar(String avatar) {
        if (headInfo != null && headInfo.getUser() != null) {
            headInfo.getUser().setAvatar(avatar);
            writeBack();
        }
    }

    public void setRemarkName(String remarkName) {
        updateRemarkName(remarkName);
    }

    /** Draws the head again from the page data, with what the setters put in. */
    public void applyData() {
        // Same as rebuild: it redraws from data, into which the setters have already written.
        rebuild();
    }

    /** Redraws the head from the data it has. */
    public void refreshHeader() {
        // Same as rebuild.
        rebuild();
    }

    private void writeBack() {
        // Without a top module, the change stays only in headInfo.
        if (data != null && data.getTop() != null && !data.getTop().isEmpty()) {
            // the module data is kept as fastjson's JSONObject, which getInfoFlowEntity reads
            data.getTop().get(0).setData(JSON.parse(JSON.toJSONString(headInfo)));
        }
        rebuild();
    }

    private void rebuild() {
        // Every module adapter is dropped and made again, so each update rebuilds the whole head
        // instead of changing one row.
        getAdapters().clear();
        if (data != null) {
            if (data.getTop() != null) {
                for (ModuleItemEntity item : data.getTop()) {
                    addSingleData(item);
                }
            }
            if (data.getHead() != null) {
                for (ModuleItemEntity item : data.getHead()) {
                    addSingleData(item);
                }
            }
        }
        // The rebuilt list is handed to the base adapter before the notify, so the redraw sees the
        // new modules.
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }
}
