/*
 * Shows one tab of a user's profile content as a module feed, through ChannelChildDelegateAdapter
 * on a VirtualLayoutManager, and fetches another page as the list reaches its end. The type
 * argument picks the request in load: 4 pages by the server's cursor, 5 fetches once, and any
 * other value pages by the year and ids in the response's ext. Each response is appended to the
 * adapter, its paging values are saved for the next call, and the footer state is set. The loading
 * and more flags keep one request in flight and stop after the last page.
 */
package com.pelmevex.app70702.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.PersonHomeService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.fragment.adapter.column.ChannelChildDelegateAdapter;

import api.ApiClient;
import retrofit2.Call;

/**
 * A mixed list tab of a profile page (PersonHomeActivity, AnonymousPersonHomeActivity), the
 * user's content of its tab type as a module feed, shown through the channel pages' module
 * adapter: 1 the user's dynamics (user/list, a page more from where the last one ended: its year
 * and its last short post's and thread's ids), 4 the user's classified infos (fenlei/user-infoes,
 * a page more from the cursor), 5 the user's authentication content (user/profile, whole).
 */
public class BlendFragment extends Fragment implements ScrollableHelper.ScrollableContainer {
    private static final String ARG_UID = "uid";
    private static final String ARG_TYPE = "type";

    public int uid;
    public int type;
    /**
     * A new adapter is made with each view; every page is added to it.
     */
    private ChannelChildDelegateAdapter adapter;
    private boolean loading;
    private boolean more = true;
    /**
     * The cursor is sent only for type 4; lastYear, lastSideId and lastPostId are sent only for
     * the dynamics request. All are reset in onCreateView.
     */
    private String cursor;
    private String lastYear;
    private long lastSideId;
    private long lastPostId;

    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_UID, uid);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            uid = args.getInt(ARG_UID);
            type = args.getInt(ARG_TYPE);
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(inflater.getContext());
        list.setLayoutManager(layoutManager);
        adapter = new ChannelChildDelegateAdapter(inflater.getContext(), list.getRecycledViewPool(), layoutManager, getChildFragmentManager());
        // The divider is given the adapter's sub-adapters so it can place its lines between
        // modules.
        list.addItemDecoration(new ModuleDivider(inflater.getContext(), adapter.getAdapters()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1)) {
                    load();
                }
            }
        });
        // The fragment can outlive its view, and the new adapter starts empty, so the paging state
        // is reset here to fetch from the first page again.
        more = true;
        cursor = null;
        lastYear = null;
        lastSideId = 0;
        lastPostId = 0;
        load();
        return list;
    }

    @Override
    public View getScrollableView() {
        return getView();
    }

    /** The next page of the tab's content (the first: no cursor, no last ids). */
    private void load() {
        if (loading || !more) {
            return;
        }
        loading = true;
        PersonHomeService service = ApiClient.getInstance().create(PersonHomeService.class);
        // Example: type 4 calls getUserInfoList with a null cursor first; type 5 calls
        // getAuthContent(uid); type 1, or any other value, calls getPersonalDynamics with the
        // saved year and ids.
        Call<BaseEntity<ModuleDataEntity.DataEntity>> call = type == 4 ? service.getUserInfoList(cursor, uid)
                : type == 5 ? service.getAuthContent(uid) : service.getPersonalDynamics(uid, lastYear, lastSideId, lastPostId);
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                ModuleDataEntity.DataEntity data = entity.getData();
                // the authentication content comes whole; the other tabs end with an empty page
                more = type != 5 && data.hasModuleData();
                adapter.addData(data);
                // The footer state is 1104 while more pages may follow and 1105 once they have
                // ended.
                adapter.setFooterState(more ? 1104 : 1105);
                // The cursor is overwritten on every response, including those of types that never
                // send it.
                cursor = data.getCursors();
                // A response without ext keeps the year and ids from the page before.
                if (data.getExt() != null) {
                    lastYear = data.getExt().last_year;
                    lastSideId = data.getExt().last_side_id;
                    lastPostId = data.getExt().last_post_id;
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                // The toast is shown only while the fragment still has a context.
                if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.http_request_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {
                // Clearing the flag allows the next end-of-list scroll to send a new request.
                loading = false;
            }
        });
    }
}
