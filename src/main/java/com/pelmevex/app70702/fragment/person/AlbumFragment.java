/*
 * Shows a user's pictures as a three-column grid of fixed-height tiles, pages them from the
 * gallery call and opens the photo viewer on a tap. onCreateView reads the arguments, builds a
 * RecyclerView whose inline adapter reads the shared pictures list, and starts the first load. The
 * scroll listener asks for another page whenever the list can no longer scroll down. The loading
 * and more flags gate load, so only one request is in flight at a time and none is sent after an
 * empty page.
 */
package com.pelmevex.app70702.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.AttachesEntity;
import com.pelmevex.app70702.entity.pai.UserAlbumEntity;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * The album tab of a profile page (PersonHomeActivity, tab type 2): the user's pictures
 * (user/gallery, a page more from the last one's id as the list reaches its end; a tap opens them
 * from that one), with the user's privacy settings for them (who may see them, for how long) and
 * the follow relation between the viewer and the user (isFollow: the viewer follows the user;
 * isBeFollowed: the user follows the viewer).
 */
public class AlbumFragment extends Fragment implements ScrollableHelper.ScrollableContainer {
    /**
     * These keys are shared by newInstance, which writes them, and onCreateView, which reads them
     * back.
     */
    private static final String ARG_UID = "uid";
    private static final String ARG_WHO = "user_list_who";
    private static final String ARG_HOW_LONG = "user_list_how_long";
    private static final String ARG_IS_FOLLOW = "is_follow";
    private static final String ARG_IS_BE_FOLLOWED = "is_be_followed";

    public int uid;
    public int userListWho;
    public int userListHowLong;
    public int isFollow;
    public int isBeFollowed;
    /**
     * The list only grows, by appending whole pages. The adapter, the last-id value in load and
     * open all read it, so its order is the order of the grid.
     */
    private final List<UserAlbumEntity.DataEntity> pictures = new ArrayList<>();
    /**
     * True from the moment a request is sent until its onAfter runs.
     */
    private boolean loading;
    /**
     * Turns false once a page comes back null or empty, and nothing here sets it true again, so
     * paging stops for the fragment's life.
     */
    private boolean more = true;

    public static AlbumFragment newInstance(int uid, int userListWho, int userListHowLong, int isFollow, int isBeFollowed) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_UID, uid);
        args.putInt(ARG_WHO, userListWho);
        args.putInt(ARG_HOW_LONG, userListHowLong);
        args.putInt(ARG_IS_FOLLOW, isFollow);
        args.putInt(ARG_IS_BE_FOLLOWED, isBeFollowed);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments are read here, not in onCreate, so they are read again each time the view
        // is made.
        Bundle args = getArguments();
        if (args != null) {
            uid = args.getInt(ARG_UID);
            userListWho = args.getInt(ARG_WHO);
            userListHowLong = args.getInt(ARG_HOW_LONG);
            isFollow = args.getInt(ARG_IS_FOLLOW);
            isBeFollowed = args.getInt(ARG_IS_BE_FOLLOWED);
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        // 110dp is converted to pixels once and used as every tile's height; the width is
        // MATCH_PARENT inside one grid column.
        int size = DensityUtil.dp2px(inflater.getContext(), 110);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageLoader.load((ImageView) holder.itemView, pictures.get(position).getUrl());
                // The position is taken from the holder at click time rather than the bound
                // position, so the index still matches the list if items moved after binding.
                holder.itemView.setOnClickListener(v -> open(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return pictures.size();
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // This fires on every scroll event while the list sits at its bottom; the guard at
                // the top of load drops the repeats.
                if (!view.canScrollVertically(1)) {
                    load(list);
                }
            }
        });
        load(list);
        return list;
    }

    @Override
    public View getScrollableView() {
        // The root view is the RecyclerView returned by onCreateView, so the scroll layout gets
        // the grid itself.
        return getView();
    }

    /** The next page of pictures: those after the last one shown (last_id 0: the first page). */
    private void load(RecyclerView list) {
        if (loading || !more) {
            return;
        }
        loading = true;
        // Example: if the pictures shown have ids 50, 48 and 45, the next request sends last_id
        // 45; an empty list sends 0.
        int lastId = pictures.isEmpty() ? 0 : pictures.get(pictures.size() - 1).getId();
        ApiClient.getInstance().create(UserService.class).gallery(uid, lastId).enqueue(new QfCallback<BaseEntity<List<UserAlbumEntity.DataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<UserAlbumEntity.DataEntity>> entity) {
                List<UserAlbumEntity.DataEntity> page = entity.getData();
                // A page with pictures is appended and the whole grid is refreshed; a null or
                // empty page only ends paging.
                more = page != null && !page.isEmpty();
                if (more) {
                    pictures.addAll(page);
                    list.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<UserAlbumEntity.DataEntity>> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<UserAlbumEntity.DataEntity>>> call, Throwable t, int code) {
                // getContext is null once the fragment is detached, so the toast is skipped when
                // the answer comes late.
                if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.http_request_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {
                // Clearing the flag lets the next end-of-list scroll send again. A failure leaves
                // more unchanged, so scrolling can retry.
                loading = false;
            }
        });
    }

    /** Views the pictures from the tapped one. */
    private void open(int position) {
        // The attachments mirror pictures in the same order, so the tapped position picks the same
        // picture in the viewer. Example: a tap on the third tile passes position 2.
        ArrayList<AttachesEntity> attaches = new ArrayList<>();
        for (UserAlbumEntity.DataEntity picture : pictures) {
            AttachesEntity attach = new AttachesEntity();
            attach.setUrl(picture.getUrl());
            attach.setBig_url(picture.getBig_url());
            attaches.add(attach);
        }
        startActivity(new Intent(getContext(), PhotoSeeAndSaveActivity.class).putExtra("photo_list", attaches).putExtra("position", position));
    }
}
