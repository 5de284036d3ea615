/*
 * Lists the user's collect folders and refreshes them through the view model. init registers for
 * events, wires swipe-to-refresh, and maps load states onto the loading view. It also builds the
 * adapter, observes the folder list and then starts the first load. Tapping a row opens that
 * folder's items. The row menu opens a dialog whose delete action removes the row locally. Edit,
 * remove and move events each trigger a reload. Registration with EventBusHelper lasts from init
 * until onDestroy.
 */
package com.pelmevex.app70702.activity.My.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.My.CollectFolderItemsActivity
import com.pelmevex.app70702.activity.My.adapter.MyCollectFolderAdapter
import com.pelmevex.app70702.activity.My.viewmodel.MyCollectFolderViewModel
import com.pelmevex.app70702.databinding.FragmentCollectFolderBinding
import com.pelmevex.app70702.base.databinding.BaseBindingFragment
import com.cyrofen.base.base.kt.LoadState
import com.pelmevex.app70702.event.my.EditCollectFolderEvent
import com.pelmevex.app70702.event.my.MoveCollectFolderEvent
import com.pelmevex.app70702.event.my.RemoveCollectEvent
import com.cyrofen.base.util.EventBusHelper
import com.cyrofen.base.wedgit.dialog.collect.CollectFolderMenuDialog

class CollectFolderFragment : BaseBindingFragment<FragmentCollectFolderBinding, MyCollectFolderViewModel>() {

    /**
     * Created in init, so it is null before then.
     */
    var adapter: MyCollectFolderAdapter? = null

    override fun getLayoutID(): Int = R.layout.fragment_collect_folder

    // The layout declares no variables.
    override fun initVariableId(): Int = 0

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init, so events stop reaching this fragment once it is
        // destroyed.
        EventBusHelper.unregister(this)
    }

    // 刷新收藏
    fun onEvent(event: EditCollectFolderEvent) {
        // The spinner is shown by hand because this reload is not started by a pull gesture. The
        // folder list observer turns it off again.
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.loadFolderList()
    }

    override fun init() {
        EventBusHelper.register(this)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadFolderList()
        }
        // Each state goes to one call on the loading view, and Error passes its code through.
        viewModel.getLoadState().observe(this) {
            when (it) {
                is LoadState.Success -> mLoadingView.dismissLoadingView()
                is LoadState.Loading -> mLoadingView.showLoading(false)
                is LoadState.Error -> mLoadingView.showFailed(false, it.code)
                is LoadState.Empty -> mLoadingView.showEmpty(false)
            }
        }
        adapter = MyCollectFolderAdapter()
        adapter?.setOnRecyclerViewItemClickListener { view, i ->
            val item = adapter!!.data[i]
            val intent = Intent(mContext,CollectFolderItemsActivity::class.java)
            // These extras carry the tapped folder's id and name to the opened activity.
            intent.putExtra("favorite_id",item.id)
            intent.putExtra("favorite_name",item.name)
            startActivity(intent)
        }
        adapter?.menuClickListener = { data,i ->
            CollectFolderMenuDialog(data).apply {
                setOnDeleteListener{
                    // Removes only the local row at the position captured when the menu was
                    // tapped. It does not call loadFolderList.
                    adapter?.remove(i)
                }
            }.show(childFragmentManager, "")
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)

        // Every new list replaces all adapter data and ends any running refresh spinner.
        viewModel.getFolderList().observe(this) {
            adapter?.setNewData(it)
            binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.loadFolderList()
    }

    //刷新收藏
    fun onEvent(event: RemoveCollectEvent) {
        // Reloads without showing the refresh spinner, unlike the edit event handler.
        viewModel.loadFolderList()
    }

    //刷新收藏
    fun onEvent(event: MoveCollectFolderEvent) {
        viewModel.loadFolderList()
    }

}
