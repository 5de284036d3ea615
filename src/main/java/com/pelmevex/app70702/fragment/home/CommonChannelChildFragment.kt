/*
 * Shows a paged feed of module data for one tab and channel in a RecyclerView driven by a
 * VirtualLayoutManager and a ChannelChildDelegateAdapter. init registers on the event bus, builds
 * the views, resets paging and requests the first page. requestData sends tabId, channelId, page,
 * cursors and a stored select name, and its callback either replaces the adapter data (page 1) or
 * appends to it, then advances page and stores the returned cursors. Pull-to-refresh, tab
 * reselection, login and logout events and a matching TabRefreshEvent all go through refresh,
 * while a scroll listener loads more pages. The fields page, cursors, isLoading, hasMore and call
 * hold the shared paging state, and only the latest call may clear isLoading.
 */
package com.pelmevex.app70702.fragment.home

import android.os.Bundle
import android.view.View
import api.ApiClient
import bus.TabRefreshEvent
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.pelmevex.app70702.MyApplication
import com.pelmevex.app70702.R
import com.pelmevex.app70702.databinding.FragmentCommonChannelChildBinding
import com.pelmevex.app70702.fragment.adapter.column.ChannelChildDelegateAdapter
import com.pelmevex.app70702.fragment.channel.ChannelFragment
import com.pelmevex.app70702.util.ValueUtils
import com.cyrofen.base.base.binding
import com.pelmevex.app70702.base.BaseColumnFragment
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app70702.fragment.channel.ChannelAuthEntity
import com.cyrofen.base.entity.event.LoginEvent
import com.pelmevex.app70702.event.LoginOutEvent
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity
import com.cyrofen.base.module.base.ModuleDivider
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader
import com.cyrofen.skinlibrary.bean.config.FloatEntrance
import com.cyrofen.skinlibrary.bean.config.Module
import com.wangjing.utilslibrary.Logger
import config.AppConfig
import loadmore.LoadMoreCallback
import com.pelmevex.app70702.base.retrofit.QfCallback
import com.wangjing.utilslibrary.sharedpreferences.SpUtils
import retrofit2.Call
import com.pelmevex.app70702.apiservice.HomeService

/**
 * 单个频道内的频道
 */
class CommonChannelChildFragment : BaseColumnFragment() {


    /**
     * Next page to request: 1 after a reset, and raised by one after each successful response that
     * is not an empty first page, so the first load moves it to 2 and the next load-more asks for
     * page 2.
     */
    private var page: Int = 1
    /**
     * Set from whether the last response had module data; the load-more listener reads it, so an
     * empty page stops further automatic loads.
     */
    private var hasMore = false
    /**
     * True from requestData until onAfter of the current call; the load-more listener reads it to
     * avoid overlapping requests.
     */
    private var isLoading = false

    /**
     * The most recent request, stored so a reset can cancel it and onAfter can tell whether it
     * belongs to the latest request.
     */
    private var call: Call<BaseEntity<ModuleDataEntity.DataEntity>>? = null
    /**
     * Paging token sent with each request; "0" for the first page, then replaced by the cursors of
     * each successful response.
     */
    private var cursors: String = "0"

    private lateinit var delegateAdapter: ChannelChildDelegateAdapter
    private lateinit var virtualLayoutManager: VirtualLayoutManager

    private val binding: FragmentCommonChannelChildBinding by binding<FragmentCommonChannelChildBinding>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_channel_child
    }

    /**
     * Left empty because init already starts the first load.
     */
    override fun lazyLoad() {
    }

    override fun init() {
        // BaseColumnFragment.init reads the tab and channel from the arguments.
        super.init()
        // The isRegistered check keeps a repeated init from registering this fragment twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
        loadingView.showLoading(false)
        // setupViews must run before requestData, because the callbacks use the lateinit
        // delegateAdapter.
        setupViews()
        resetPaging()
        requestData()
    }

    private fun requestData() {

        // Drops a second request while one is in flight, unless paging was reset; then the
        // running call is cancelled so the first page replaces it.
        if (this.isLoading) {
            // For example, if page 2 is still loading and the scroll listener fires again, this
            // returns; after resetPaging, page is 1, so the old call is cancelled and the new
            // request goes ahead.
            if (page != 1) return
            call?.cancel()
        }
        isLoading = true
        // Defaults to an empty string when nothing is stored under "select_name".
        val selectName = SpUtils.getInstance().getString("select_name", "")

        val current = ApiClient.getInstance().create(HomeService::class.java)
                .getColumData(
                        tabId, channelId, page, cursors,
                        selectName, ValueUtils.getExtraParam()
                )
        // Stored before enqueue so that onAfter can compare its own call with the latest one by
        // identity.
        call = current
        current.enqueue(object : QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            override fun onSuc(response: BaseEntity<ModuleDataEntity.DataEntity>?) {
                val data = response!!.data
                val hasData = data.hasModuleData()
                if (hasData) {
                    delegateAdapter.setFooterState(1104)
                } else {
                    delegateAdapter.setFooterState(1105)
                }
                // The footer state and hasMore both follow hasModuleData on every page.
                hasMore = hasData
                if (page == 1) {
                    // onFirstPageLoaded receives the first page even when it turns out to be
                    // empty.
                    onFirstPageLoaded(data)
                    // 不存在数据
                    if (!data.hasModuleData()) {
                        loadingView.resetState()
                        // Inside a channel shown with a pager, an empty first page only hides the
                        // loading view and shows no empty view.
                        if (isInChannel) {
                            if (!ChannelFragment.isInChannelWithPager(this@CommonChannelChildFragment)) {
                                loadingView.showEmpty(false)
                                loadingView.setOnEmptyClickListener { refresh() }
                            } else {
                                loadingView.dismissLoadingView()
                            }
                        } else {
                            loadingView.showEmpty(false)
                            loadingView.setOnEmptyClickListener { refresh() }
                        }
                        return
                    }
//                    显示添加数据
                    if (data.ext != null) {
                        // Copies the content type from the response's ext into the global
                        // AppConfig.
                        AppConfig.contentType = response.data.ext.content_type
                    }
                    // Clearing first makes a refresh replace the old items instead of adding to
                    // them.
                    delegateAdapter.cleanDataWithNotify()
                    delegateAdapter.addData(data)
                    page += 1
                } else {
                    // Later pages are appended; page still advances on an empty page, but hasMore
                    // is now false, so loading stops.
                    delegateAdapter.addData(data)
                    page += 1
                }
                cursors = data.cursors
                loadingView.dismissLoadingView()


            }

            override fun onFail(
                    call: Call<BaseEntity<ModuleDataEntity.DataEntity>>?,
                    error: Throwable?,
                    httpCode: Int
            ) {
                // A call cancelled by a newer reset only logs, so it cannot put a failure view
                // over the replacement request.
                if (call != null && !call.isCanceled) {
                    loadingView.showFailed(httpCode)
                    loadingView.setOnFailedClickListener { refresh() }
                } else {
                    Logger.e("Call", "call is canceled")
                }
            }

            override fun onOtherRet(
                    response: BaseEntity<ModuleDataEntity.DataEntity>?,
                    ret: Int
            ) {
                // A response with a non-success ret shows the failure view with that ret value and
                // a retry listener.
                loadingView.showFailed(ret)
                loadingView.setOnFailedClickListener { refresh() }
            }

            override fun onAfter() {
                // onAfter of a cancelled older call returns here, so it cannot clear isLoading or
                // stop the spinner that belong to the newer call.
                if (current !== this@CommonChannelChildFragment.call) return
                this@CommonChannelChildFragment.isLoading = false
                onLoadFinished()
                // The binding is read only while the view exists.
                if (!this@CommonChannelChildFragment.isViewDestroyed) this@CommonChannelChildFragment.binding.swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    private fun setupViews() {
        virtualLayoutManager = VirtualLayoutManager(mContext)
        virtualLayoutManager.setRecycleChildrenOnDetach(true)
        // The adapter shares the RecyclerView's recycled view pool and the layout manager.
        delegateAdapter = ChannelChildDelegateAdapter(mContext, binding.recyclerView.recycledViewPool, virtualLayoutManager, childFragmentManager)
        binding.recyclerView.apply {
            layoutManager = virtualLayoutManager
            adapter = delegateAdapter
            addItemDecoration(ModuleDivider(mContext, delegateAdapter.getAdapters()))
            // Setting changeDuration to 0 makes item changes appear without a change animation.
            itemAnimator?.changeDuration = 0
        }
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(
                    R.color.holo_blue_bright,
                    R.color.holo_green_light,
                    R.color.holo_orange_light,
                    R.color.holo_red_light
            )
            //下拉刷新
            setOnRefreshListener {
                destoryNativeExpressADView(delegateAdapter)
                resetPaging()
                requestData()
            }
            if (isInChannel) {
                // Pull-to-refresh is turned off when this child sits inside a channel with a
                // pager.
                isEnabled = !ChannelFragment.isInChannelWithPager(this@CommonChannelChildFragment)
            }
        }
        binding!!.recyclerView.addOnScrollListener(RecyclerViewMoreLoader(
                object : LoadMoreCallback {
                    override fun isLoading(): Boolean {
                        return this@CommonChannelChildFragment.isLoading
                    }

                    override fun getPreloadCount(): Int {
                        return 4
                    }

                    override fun isAutoLoadEnabled(): Boolean {
                        return true
                    }

                    override fun hasMore(): Boolean {
                        return this@CommonChannelChildFragment.hasMore
                    }

                    override fun onLoadMore() {
                        // Sets the footer state before requesting the next page with the current
                        // page and cursors.
                        delegateAdapter.setFooterState(1103)
                        requestData()
                    }
                }))
    }

    /**
     * isLoading is left unchanged; requestData uses page == 1 to decide whether to cancel a
     * running call.
     */
    private fun resetPaging() {
        this.page = 1
        this.cursors = "0"
    }

    companion object {
        val TAG = javaClass.simpleName

        @JvmStatic
        fun newInstance(tabId: Int = 1000, channelId: Int, isInChannel: Boolean, channelAuth: ChannelAuthEntity?): CommonChannelChildFragment {
            val fragment = CommonChannelChildFragment()
            val bundle = Bundle()
            bundle.putInt("tab_id", tabId)
            bundle.putInt("channel_id", channelId)
            bundle.putBoolean("is_in_channel", isInChannel)
            bundle.putSerializable("channel_auth", channelAuth)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun onTabReselected() {
        refresh()
    }

    override fun onRefresh() {
        refresh()
    }

    override fun getShareUrl(): String {
        return shareUrl
    }

    override fun getContentHeight(): Int {
        // Returns 0 when there is no view to measure.
        if (viewRoot == null || isViewDestroyed) return 0
        return binding.swipeRefreshLayout.measuredHeight
    }

    override fun getFloatEntrance(): FloatEntrance? {
        return floatEntrance
    }

    /**
     * Only needRefresh == true shows the spinner; false or null reloads quietly, as
     * TabRefreshEvent does inside a pager.
     */
    fun refresh(needRefresh: Boolean? = true) {
        if (viewRoot == null || isViewDestroyed) return
        if (needRefresh == true) binding.swipeRefreshLayout.isRefreshing = true
        resetPaging()
        requestData()
        // Jump close to the top first so the final scroll to the top stays short
        if (virtualLayoutManager.findFirstVisibleItemPosition() > 20) {
            binding.recyclerView.scrollToPosition(20)
        }
        binding.recyclerView.scrollToPosition(0)
    }

    fun getHeaderView(): View {
        // Returns a new, empty View on every call.
        val view = View(context)
        return view
    }

    fun applyModule(module: Module?) {
    }

    /**
     * Refreshes this channel when the event's tag matches its tab.
     */
    fun onEventMainThread(event: TabRefreshEvent) {
        // Only channel children listen for tab tags; without a channelAuth there is nothing to
        // match.
        if (!isInChannel) return
        if (channelAuth == null) return
        // The tag is compared with channelAuth's tag; a match reloads from the first page.
        if (event.tag == channelAuth!!.tag) {
            refresh(!ChannelFragment.isInChannelWithPager(this))
        }
    }

    fun onEventMainThread(event: LoginEvent) {
        // Login and logout both reset the loading view's state and reload from the first page.
        loadingView.resetState()
        refresh()
    }

    fun onEventMainThread(event: LoginOutEvent) {
        loadingView.resetState()
        refresh()
    }

    override fun onDestroy() {
        // The isInitialized check covers the case where onDestroy runs before setupViews has
        // created the adapter.
        if (this::delegateAdapter.isInitialized)
            destoryNativeExpressADView(delegateAdapter)
        // Matches the registration done in init.
        MyApplication.getBus().unregister(this)
        super.onDestroy()
    }
}
