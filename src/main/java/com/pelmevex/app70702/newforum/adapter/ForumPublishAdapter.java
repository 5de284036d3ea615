/*
 * Backs the post-editing screen: each entry of the data list is one module (rich text with images,
 * attachment, vote, product, location, or another common kind), and each is bound to its own row
 * layout. The rich-text row hosts a RichEditor. Whichever editor last reported a decoration change
 * becomes currentEdit, and the mentions, emoji and topics inserted from outside go into that
 * editor. Rows can be dragged to reorder them. Each row can insert a new module after itself or
 * delete itself, and tapping a row opens the matching editing screen. Every editing path writes
 * its result back into mData and refreshes the list.
 */
package com.pelmevex.app70702.newforum.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.newforum.activity.AccessorySelectActivity;
import com.pelmevex.app70702.newforum.activity.AddVotingActivity;
import com.pelmevex.app70702.newforum.activity.ForumDetailEditActivity;
import com.pelmevex.app70702.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app70702.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app70702.newforum.widget.AddPostItemPopupWindow;
import com.pelmevex.app70702.newforum.widget.ChooseImagesWithDragRecycleView;
import com.pelmevex.app70702.newforum.widget.RichEditor;
import com.cyrofen.base.entity.MapAddressResultData;
import com.pelmevex.app70702.entity.chat.ContactsDetailEntity;
import com.pelmevex.app70702.emoji.model.Emojicon;
import com.pelmevex.app70702.newforum.entity.ForumItemEntity;
import com.pelmevex.app70702.entity.pai.InfoFlowTopicEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.qfui.recycleview.adapter.BaseMultiItemQuickAdapter;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.wangjing.utilslibrary.Logger;

import com.wangjing.imageloader.ImageOptions;
import com.wangjing.imageloader.ImageLoader;

import java.util.Collections;
import java.util.List;

import constants.AppConstants;

import callback.DataCallback;

import listener.NoDoubleClickListener;

public class ForumPublishAdapter extends BaseMultiItemQuickAdapter<ForumItemEntity, BaseViewHolder>
    implements PostItemTouchCallback.ItemTouchAdapter {
    /**
     * Used only to scroll to a freshly inserted module; the index it scrolls to must include the
     * header count.
     */
    RecyclerView recyclerView;
    /**
     * Starts null, so the add methods do nothing until some rich-text row's editor has reported a
     * decoration change in convert.
     */
    RichEditor currentEdit;

    /**
     * Inserts a mention into the editor that currently has focus, keyed by the user id turned into
     * a string and shown with the nickname.
     */
    public void addAtPerson(ContactsDetailEntity contactsDetailEntity) {
        if (currentEdit != null) {
            currentEdit.focusEditor();
            String appName = mContext.getString(R.string.app_name_pinyin);
            int uid = contactsDetailEntity.getUser_id();
            currentEdit.insertAt(uid + "", contactsDetailEntity.getNickname());
        }
    }

    /**
     * The emoji image path is the configured smile prefix followed by the emoji's own path.
     */
    public void addEmojicon(Emojicon emojicon) {
        if (currentEdit != null) {
            String path = ForumPublishDataManager.getInstance().publishInitConfig.smile_prefix + emojicon.getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With bounds-only decoding, no bitmap is allocated; the resource's pixel size is just
            // written into outWidth and outHeight, and the editor receives that size for the
            // inserted image.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(currentEdit.getResources(), emojicon.getResId(), options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            Logger.d("outWidth" + outWidth + "outHeight" + outHeight + "path" + path + emojicon.getEmojiStr());
            // The emoji value, as a string, is passed twice, as both the second and third
            // arguments.
            currentEdit.insertExpression(path, emojicon.getValue() + "", emojicon.getValue() + "", outWidth, outHeight);
        }
    }

    /**
     * Inserts a topic into the current editor, using the topic's direct value and its title.
     */
    public void addTopic(InfoFlowTopicEntity topicEntity) {
        if (currentEdit != null) {
            currentEdit.insertTopic(topicEntity.getDirect(), topicEntity.getTitle());
        }
    }

    /**
     * Each numeric item type maps to a row layout. Types 2, 3, 5 and 6 share the common layout, so
     * convert tells them apart by type and fills the same view ids with different content.
     */
    public ForumPublishAdapter(List<ForumItemEntity> list, RecyclerView recyclerView) {
        super(list);
        this.recyclerView = recyclerView;
        addItemType(7, R.layout.item_post_text_and_image);
        addItemType(2, R.layout.item_post_common);
        addItemType(3, R.layout.item_post_common);
        addItemType(4, R.layout.item_post_product);
        addItemType(5, R.layout.item_post_common);
        addItemType(6, R.layout.item_post_common);
    }

    @Override
    public void onMove(int from, int to, RecyclerView.ViewHolder holder) {
        new StringBuilder().append("onMove: fromPosition").append(from).append("toPosition").append(to);
        // adapter positions are offset by one against the data list
        Collections.swap(mData, from - 1, to - 1);
        notifyItemMoved(from, to);
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onSwiped(int position) {
        // Removes the entry at the given index straight from mData.
        mData.remove(position);
    }

    @Override
    public void convert(BaseViewHolder holder, ForumItemEntity item) {
        // Only the rich-text module binds the edit button, the image picker and the embedded
        // editor.
        if (item.getItemType() == 7) {
            Logger.d("covert======图文");
            holder.getView(R.id.iv_bianji).setOnClickListener(new BianJiClickListener(item));
            ((ChooseImagesWithDragRecycleView) holder.getView(R.id.choose_pic_view)).dealWithData(item, 6);
            // The reward icon's visibility follows the entity's isShowDaShang flag.
            if (item.isShowDaShang()) {
                holder.setGone(R.id.iv_dashang, true);
            } else {
                holder.setGone(R.id.iv_dashang, false);
            }
            final RichEditor richEditor = ((RichEditor) holder.getView(R.id.et_content));
            // Writes every edit straight back into the entity, so item.content keeps the HTML and
            // contentWithOutHtml keeps the plain text even after the row is recycled.
            richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
                @Override
                public void onTextChange(String text) {
                    item.content = text;
                }

                @Override
                public void onTextChangeWithoutHtml(String text) {
                    item.contentWithOutHtml = text;
                }

                @Override
                public void onTextNumber(int textNumber) {

                }
            });
            // The saved HTML is restored only after the editor page reports its initial load, the
            // point at which the page is ready to take content.
            richEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                @Override
                public void onAfterInitialLoad(boolean isReady) {
                    richEditor.setHtml(item.content);
                }
            });
            // A decoration change here marks this row's editor as the target of later mention,
            // emoji and topic insertions.
            richEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
                @Override
                public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                    currentEdit = richEditor;
                }
            });
            richEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        }
        ImageView iv_add_module = holder.getView(R.id.iv_add_module);
        iv_add_module.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPostItemPopupWindow addPostItemPopupWindow = new AddPostItemPopupWindow(mContext);
                // The new module goes directly after this row's entity, which is located by
                // indexOf. For example, with the item at data index 2 and one header, the new
                // entity lands at index 3 and the list scrolls to adapter position 4.
                addPostItemPopupWindow.setCallBack(new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        mData.add(mData.indexOf(item) + 1, data);
                        notifyDataSetChanged();
                        recyclerView.smoothScrollToPosition(mData.indexOf(item) + 1 + getHeaderLayoutCount());
                    }
                });
                addPostItemPopupWindow.showAtAnchorView(iv_add_module, 2, 0);
            }
        });
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteModule(item);
            }
        });

        // The location module shows a fixed icon and the place name kept in content.
        if (item.getItemType() == 5) {
            ImageView imageView = holder.getView(R.id.iv_icon);
            ImageLoader.INSTANCE.loadRes(imageView, R.mipmap.item_address_icon,
                    ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCrop().build());
            holder.setText(R.id.tv_content, item.content);
        }
        if (item.getItemType() == 2) {
            ImageView imageView = holder.getView(R.id.iv_icon);
            ImageLoader.INSTANCE.loadRes(imageView, R.mipmap.item_fujian_icon,
                    ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCrop().build());
            holder.setText(R.id.tv_content, item.content);
            holder.setGone(R.id.iv_dashang, item.isShowDaShang());
        }
        // The product module loads its cover from a URL rather than from a resource, and shows its
        // title and price.
        if (item.getItemType() == 4) {
            ImageView imageView = holder.getView(R.id.cover);
            ImageLoader.INSTANCE.loadUrl(imageView, item.cover, ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCrop().build());
            holder.setText(R.id.tv_name, item.title);
            holder.setText(R.id.tv_money, item.price);
        }
        // The vote module shows its title, not its content.
        if (item.getItemType() == 3) {
            ImageView imageView = holder.getView(R.id.iv_icon);
            ImageLoader.INSTANCE.loadRes(imageView, R.mipmap.item_toupiao_icon,
                    ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCrop().build());
            holder.setText(R.id.tv_content, item.title);
        }
        // Tapping the whole row opens the type-specific editor; the listener is rebuilt on each
        // bind, so it always holds the entity currently bound.
        holder.itemView.setOnClickListener(new ForumItemClickListener(item));
    }


    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Opens the detail editor for a rich-text module. The edited entity then replaces the original
     * at the original's current index, so the original must still be in mData when the result
     * arrives.
     */
    public class BianJiClickListener implements View.OnClickListener {
        private ForumItemEntity item;

        public BianJiClickListener(ForumItemEntity item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            ForumDetailEditActivity.navToActivity(mContext, item, new DataCallback<ForumItemEntity>() {
                @Override
                public void getData(ForumItemEntity data) {
                    int i = mData.indexOf(item);
                    mData.set(i, data);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Routes a row tap to the editor for its type. onNoDoubleClick is the hook the base listener
     * calls, and types with no branch here ignore the tap.
     */
    public class ForumItemClickListener extends NoDoubleClickListener {
        private ForumItemEntity item;

        public ForumItemClickListener(ForumItemEntity item) {
            this.item = item;
        }

        @Override
        public void onNoDoubleClick(View v) {
            // Attachment and vote results replace the entity in mData, found by indexOf, just as
            // the rich-text edit result does.
            if (item.getItemType() == 2) {
                AccessorySelectActivity.navToActivity(mContext, true, item, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        int i = mData.indexOf(item);
                        mData.set(i, data);
                        notifyDataSetChanged();
                    }
                });
            } else if (item.getItemType() == 3) {
                AddVotingActivity.Instance.navToActivity(mContext, true, false, item, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        int i = mData.indexOf(item);
                        mData.set(i, data);
                        notifyDataSetChanged();
                    }
                });
            } else if (item.getItemType() == 5) {
                // Opens the map picker at the module's stored coordinates.
                com.pelmevex.app70702.activity.Pai.LocationHelper.selectLocation(mContext,
                        item.latitude,
                        item.longitude,
                        AppConstants.Location.OperationStyle.OPERATION_STYLE_MAP,
                        new DataCallback<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {
                                // A place name equal to this fixed label clears the content, so
                                // the row shows no name. Any other name is stored as the content.
                                if ("显示位置".equals(data.poi_name)) {
                                    item.content = "";
                                } else {
                                    item.content = data.poi_name;
                                }
                                // Location results change the existing entity in place instead of
                                // replacing it, so the entity's index is never looked up. The
                                // longitude comes from the result field spelled lontitude.
                                item.latitude = data.latitude;
                                item.longitude = data.lontitude;
                                notifyDataSetChanged();
                            }
                        });
            }

        }
    }

    /**
     * Asks for confirmation before removing a module. The dialog title joins a fixed prefix and
     * the label for the item's type; a type with no label here gets an empty label.
     */
    private void deleteModule(ForumItemEntity item) {
        final Custom2btnDialog deleteDialog = new Custom2btnDialog(mContext);
        String typeName = "";
        if (item.getItemType() == 7) {
            typeName = "图文模块";
        }
        if (item.getItemType() == 2) {
            typeName = "附件模块";
        }
        if (item.getItemType() == 3) {
            typeName = "投票模块";
        }
        if (item.getItemType() == 4) {
            typeName = "商品模块";
        }
        if (item.getItemType() == 5) {
            typeName = "地址模块";
        }
        if (item.getItemType() == 6) {
            typeName = "活动模块";
        }
        deleteDialog.setCancelable(true);
        deleteDialog.showInfo("确认删除" + typeName, "取消", "删除");
        deleteDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal goes by object equality rather than by position, so the entry is found
                // even after drags have moved it.
                mData.remove(item);
                notifyDataSetChanged();
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Focuses the field and moves the cursor to the end of its text. The soft keyboard is shown
     * from a posted runnable, so it runs on a later pass of the UI thread, after the focus request
     * has been handled.
     */
    private void etNameGetFocus(final EditText etName) {
        etName.requestFocus();
        etName.setFocusableInTouchMode(true);
        etName.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) etName.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etName, 0);
            }
        });
        etName.setSelection(etName.getText().length());
    }

    /**
     * Clears focus and hides the keyboard through the field's window token.
     */
    private void etNameLostFocus(final EditText etName) {
        etName.clearFocus();
        InputMethodManager imm = (InputMethodManager) etName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
    }
}
