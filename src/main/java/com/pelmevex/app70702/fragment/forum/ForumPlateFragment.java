/*
 * Shows a forum board screen: a header module list in a RecyclerView, a tabbed ViewPager of post
 * pages, filter and type popups, and share and publish actions. init takes the fid from the
 * fragment arguments or from the host activity's intent, including a VIEW uri that may carry
 * typeid and sortid. Only a non-empty fid leads to building views, binding listeners and calling
 * loadData. A successful load fills the header, builds the pager once, and stores filterList,
 * themeType, typeList, sortFlag, shareEntity and forumInfo for the click handlers to read later.
 * Event-bus callbacks, registered in init and unregistered in onDestroy, handle type selection,
 * publish-button visibility, refresh completion and tab-bar refreshes.
 */
package com.pelmevex.app70702.fragment.forum;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Forum.ForumPublishActivity;
import com.pelmevex.app70702.activity.Forum.SelectTypeActivity;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app70702.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app70702.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.wedgit.AlphaMaskLayout;
import com.pelmevex.app70702.wedgit.FilterPopup;
import com.pelmevex.app70702.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app70702.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app70702.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app70702.wedgit.TypePopup;
import com.pelmevex.app70702.wedgit.dialog.ShareDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app70702.base.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app70702.event.LoginOutEvent;
import com.cyrofen.base.entity.forum.ForumPlateFilterEntity;
import com.pelmevex.app70702.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app70702.entity.forum.ThemeTypeEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.AdUtil;
import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app70702.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.LoginChecker;
import com.pelmevex.app70702.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.SchemeUtil;
import com.wangjing.utilslibrary.StringUtils;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.pelmevex.app70702.apiservice.ForumService;

import config.AppConfig;

import api.ApiClient;

import retrofit2.Call;

import com.pelmevex.app70702.event.forum.ForumPlateRefreshEvent;
import event.PublishButtonEvent;
import event.RefreshCompleteEvent;
import event.SelectTypeEvent;

import listener.OnDoubleClickListener;

import user.UserManager;

public class ForumPlateFragment extends BaseHomeFragment {
	public static final String TAG = "ForumPlateActivity";
	@BindView(R.id.imv_search)
	ImageView imvSearch;
	/**
	 * Read from the host intent in init and passed into the share data.
	 */
	public boolean isFromAllPlat = false;
	/**
	 * Stays -1 when the intent has no such extra; it is also passed into the share data.
	 */
	public int childPlatIndex = -1;
	public static final String EXTRA_FID = "fid";
	public static final String EXTRA_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat";
	public static final String EXTRA_F_CHILD_PLAT_INDEX = "f_child_plat_index";
	public static final String EXTRA_FNAME = "FNAME";
	@BindView(R.id.viewpager)
	NoHScrollFixedViewPager viewpager;
	@BindView(R.id.tabLayout)
	PagerSlidingTabStrip tabLayout;
	public String[] tabTitles = new String[3];
	@BindView(R.id.rl_toolbar)
	DoubleTapRelativeLayout rl_toolbar;
	@BindView(R.id.iv_forward)
	ImageView iv_forward;
	@BindView(R.id.srf_refresh)
	QFSwipeRefreshLayout srf_refresh;
	@BindView(R.id.rl_finish)
	RelativeLayout rl_finish;
	@BindView(R.id.iv_publish)
	FloatingActionButton iv_publish;
	@BindView(R.id.icon_share)
	LinearLayout icon_share;
	@BindView(R.id.tv_forum_name)
	TextView tv_forum_name;
	@BindView(R.id.rv_content)
	RecyclerView rv_content;
	@BindView(R.id.fl_ad)
	FrameLayout flAd;
	@BindView(R.id.imv_filter)
	ImageView imv_filter;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.aml_layout)
	AlphaMaskLayout aml_layout;
	/**
	 * Stays null or empty when no source supplies it; init then shows only the empty state.
	 */
	public String fid = null;
	public String forumName = null;
	/**
	 * Set only on the VIEW-uri start path.
	 */
	public boolean isTaskRoot = false;
	public ForumService forumApi = ApiClient.getInstance().create(ForumService.class);
	public ForumPlatePagerAdapter pagerAdapter;
	public VirtualLayoutManager layoutManager;
	public ForumPlateHeadDelegateAdapter headAdapter;
	public ForumPlateShareEntity shareEntity;
	public FilterPopup filterPopup;
	public TypePopup typePopup;
	public InfoFlowForumExtEntity forumInfo;

	@BindView(R.id.appBar)
	AppBarLayout barLayout;
	public ShareDialog shareDialog;
	@BindView(R.id.mainTabBar)
	MainTabBar mainTabBar;

	/**
	 * Once true, later successful loads keep the existing pager and adapter, even though they
	 * still reassign tabs.
	 */
	public boolean isPagerInitialized = false;

	public boolean isFilterShowing;// 筛选弹出是否在显示
	public boolean isLoading; // 数据是否正在加载中
	/**
	 * Sent with ForumPlateRefreshEvent on pull-to-refresh; stays -1 until a pager with tabs is
	 * built or a page is selected.
	 */
	public int currentTabId = -1; // 当前tab的id
	/**
	 * Set to true only in the refresh listener and never set back, so filterPopup.setData runs
	 * only for loads before the first pull.
	 */
	public boolean isRefreshing = false;// 是否已下拉刷新过

	/**
	 * The keys written here ("fid", "isFromModule", "pagettitle") must match the ones init reads
	 * back.
	 */
	public static ForumPlateFragment newInstance(String fid, boolean isFromModule, String pageTitle) {
		Bundle bundle = new Bundle();
		bundle.putString("fid", fid);
		bundle.putBoolean("isFromModule", isFromModule);
		bundle.putString("pagettitle", pageTitle);
		ForumPlateFragment fragment = new ForumPlateFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * 是否模块里塞进去的
	 */
	public boolean isFromModule;

	/**
	 * 筛选类型
	 */
	public List<ForumPlateFilterEntity> filterList;

	/**
	 * 板块主题分类
	 */
	public ThemeTypeEntity themeType;

	/**
	 * 板块主题分类 TypePopup用
	 */
	public List<TypesBean> typeList;

	/**
	 * 为1时发帖需先选择分类
	 */
	public int sortFlag;
	/**
	 * 选择的分类id
	 */
	public int selectedTypeId = 0;// 0:全部，大于0表示点击选择分类
	/**
	 * 板块信息
	 */
	public InfoFlowForumExtEntity forumExt;
	/**
	 * Indexed by pager position in onPageSelected, so its order must match the pages built from
	 * it.
	 */
	public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;

	/**
	 * 当前排序id
	 */
	public int selectedSortId = 0;

	/**
	 * 发帖按钮显示状态
	 */
	public String publishSwitch = "1";

	/**
	 * 	板块标题
	 */
	public String pageTitle = "";
	@Override
	public int getLayoutId() {
		return R.layout.fragment_forum_plate;
	}

	@Override
	public void init() {
		// The guard keeps a repeated init from registering this subscriber twice.
		if (!MyApplication.getBus().isRegistered(this)) {
			MyApplication.getBus().register(this);
		}
		if (getArguments() != null) {
			isFromModule = getArguments().getBoolean("isFromModule");
			fid = getArguments().getString(EXTRA_FID);
			pageTitle = getArguments().getString("pagettitle");
		}

		// A fragment created from a module relies only on its arguments; otherwise the host intent
		// replaces fid.
		if(!isFromModule){
			try {
				if (Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction())) {
					Uri uri = getActivity().getIntent().getData();
					if (uri != null) {
						// A missing fid query parameter yields the text "null" here, which is not
						// empty, so loading still starts.
						fid = "" + uri.getQueryParameter(EXTRA_FID);
						String typeId = uri.getQueryParameter("typeid");
						String sordId = uri.getQueryParameter("sortid");
						// A typeid that fails to parse leaves selectedTypeId at its earlier value
						// (0 by default), while a bad sortid resets the sort to 0.
						try {
							if (!TextUtils.isEmpty(typeId)) {
								selectedTypeId = Integer.parseInt(typeId);
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						try {
							if (!TextUtils.isEmpty(sordId)) {
								selectedSortId = Integer.parseInt(sordId);
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
							selectedSortId = 0;
						}
						// The real name arrives later through applyForumName when the load
						// succeeds.
						forumName = "";
						if (getActivity().isTaskRoot()) {
							isTaskRoot = true;
						} else {
							isTaskRoot = false;
						}
					}
				} else {
					// getExtras() is null for an intent without extras; the outer catch then
					// swallows the failure and keeps the fid already read.
					fid = getActivity().getIntent().getStringExtra(EXTRA_FID);
					forumName = getActivity().getIntent().getExtras().getString(EXTRA_FNAME, "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


		// Without a fid, no views are set up, no listeners are bound and no request is made.
		if (!StringUtils.isEmpty(fid)) {
			mLoadingView.showLoading(true);
			initViews();
			bindListeners();
			loadData();
		} else {
			mLoadingView.showEmpty(true);
		}
		// Read from the activity intent whether or not the fragment came from a module.
		isFromAllPlat = getActivity().getIntent().getBooleanExtra(EXTRA_FROM_SOURCE_BY_ALLPLAT, false);
		childPlatIndex = getActivity().getIntent().getIntExtra(EXTRA_F_CHILD_PLAT_INDEX, -1);

		// Both popups are built even without a fid; index 0 matches the pager's initial page.
		initTypePopup();
		initFilterPopup();
		filterPopup.setTabIndex(0);
		// Passing the stored module again lets setModule do its view work now that the views are
		// bound.
		setModule(module);
	}

	/**
	 * Null-guarded because events and setModule can arrive while no view is bound.
	 */
	private void refreshMainTabBar() {
		if (mainTabBar != null) {
			mainTabBar.refresh();
		}
	}

	/**
	 * Profile updates and logout (below) both redraw the tab bar.
	 */
	public void onEvent(UpdateUserInfoEvent event) {
		refreshMainTabBar();
	}

	public void onEventMainThread(LoginOutEvent event) {
		refreshMainTabBar();
	}

	@Override
	public void scrollToTop() {
	}

	@Override
	public void setAppBarUI() {
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshMainTabBar();
	}

	@Override
	public void setModule(Module module) {
		// A tab's page gets its module before it has views (ModuleFragmentFactory): init binds it.
		super.setModule(module);
		// Without a module or a bound tab bar nothing changes, and the toolbar and publish button
		// stay as they are.
		if (module != null && mainTabBar != null) {
			mainTabBar.setVisibility(View.VISIBLE);
			toolbar.setVisibility(View.GONE);
			mainTabBar.bindModule(module);
			iv_publish.hide();
			// A double tap on the tab bar reloads only the current pager page, the same as a
			// double tap on the toolbar.
			mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
				@Override
				public void onDoubleClick() {
					if (pagerAdapter != null) {
						pagerAdapter.refreshPage(viewpager.getCurrentItem());
					}
				}
			});
		}
	}

	@Override
	public void lazyLoad() {
	}

	@Override
	public void refreshData() {
	}

	private void initViews() {
		refreshMainTabBar();
		// 是否显示发帖按钮
		String publishString = ResourceUtils.getString(R.string.bbs_publish);
		// Remembered so that a later PublishButtonEvent cannot show the button when this setting
		// disables it.
		publishSwitch = publishString;
		if ("1".equals(publishString)) {
			iv_publish.show();
		} else {
			iv_publish.hide();
		}
		srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		toolbar.setContentInsetsAbsolute(0, 0);
		tv_forum_name.setText("" + forumName);
		// The title is disabled, so tapping it does nothing until a load finds types and enables
		// it.
		tv_forum_name.setEnabled(false);
		// Hidden until a load returns sort options.
		imv_filter.setVisibility(View.GONE);
		// Only for this search-type setting does the icon open a search link with type "thread"
		// and category_id set to fid.
		if (AppConfig.getInstance().getSearchType() == 2) {
			imvSearch.setVisibility(View.VISIBLE);
			imvSearch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					HashMap<String, String> params = new HashMap<>();
					params.put("type", "thread");
					params.put("category_id", fid);
					String url = SchemeUtil.INSTANCE
							.buildUrl(ResourceUtils.getString(R.string.app_name_pinyin), "powerfulsearch", params);
					LinkOpener.open(mContext, url, false);
				}
			});
		} else {
			imvSearch.setVisibility(View.GONE);
		}

		// The layout manager and the RecyclerView's view pool are shared with the head delegate
		// adapter.
		layoutManager = new VirtualLayoutManager(mContext);
		rv_content.setLayoutManager(layoutManager);
		headAdapter = new ForumPlateHeadDelegateAdapter(mContext, rv_content.getRecycledViewPool(), layoutManager);
		//去除局部刷新动画
		if (rv_content.getItemAnimator() != null){
			rv_content.getItemAnimator().setChangeDuration(0);
		}

		rv_content.addItemDecoration(new ModuleDivider(mContext, headAdapter.getAdapters()));
		rv_content.setAdapter(headAdapter);
		// The AppBarLayout offset is 0 when fully expanded and negative when collapsed, so
		// pull-to-refresh works only at full expansion and a swipe in any other state scrolls
		// instead.
		barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
				if (i >= 0) {
					srf_refresh.setEnabled(true);
				} else {
					srf_refresh.setEnabled(false);
				}
			}
		});

		setPageTitle(tv_forum_name, pageTitle);
	}

	/**
	 * 应用板块名称 到显示
	 */
	public void applyForumName(InfoFlowForumExtEntity forum) {
		// While a type is selected the title shows that type's name, so only forumName is updated.
		if (selectedTypeId == 0) {
			tv_forum_name.setText(forum.getName());
		}
		// forumName feeds the publish intents and the title shown when the "all" type (id 0) is
		// chosen.
		forumName = "" + forum.getName();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the top ad view that loadData placed into flAd.
		if (flAd != null && flAd.getChildCount() > 0){
			AdUtil.destroyAdView(flAd.getChildAt(0));
		}
		MyApplication.getBus().unregister(this);
		// Clearing the field makes later null checks, such as the one in onPageSelected, skip the
		// popup.
		if (filterPopup != null) {
			filterPopup.close();
			filterPopup = null;
		}
	}


	/**
	 * 创建弹出内容,主要为分类弹出
	 */
	public final void initTypePopup() {
		// typeList is filled by loadData with clear and addAll, so typePopup keeps the same list
		// object throughout.
		typeList = new ArrayList<TypesBean>();
		typePopup = new TypePopup(getActivity());

		// The title and the arrow both open the type popup anchored at the title; the isShowing
		// check prevents a second show.
		tv_forum_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!typePopup.isShowing()) {
					typePopup.show(tv_forum_name);
				}
			}
		});

		iv_forward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!typePopup.isShowing()) {
					typePopup.show(tv_forum_name);
				}
			}
		});
	}
	/**
	 * 创建筛选弹出内容
	 */
	public final void initFilterPopup() {
		// Each click on the filter icon toggles between opening and closing, using isFilterShowing
		// as the current state.
		filterPopup = new FilterPopup(getActivity());
		imv_filter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isFilterShowing){
					Drawable filterSelectDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_select);
					imv_filter.setImageDrawable(DrawableTintUtil.tint(filterSelectDrawable,ConfigHelper.getColorMainInt(mContext)));
					isFilterShowing = true;
					filterPopup.show(toolbar);
				}else {
					isFilterShowing = false;
					Drawable filterNormalDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_normal);
					imv_filter.setImageDrawable(DrawableTintUtil.tint(filterNormalDrawable,ContextCompat.getColor(mContext, R.color.color_666666)));
					if (filterPopup != null) {
						filterPopup.close();
					}
				}
				// The mask is shown only when opening; hiding it happens only in the dismiss
				// listener.
				if (isFilterShowing) {
					aml_layout.showMask();
				}
			}
		});
		// Resets the mask, flag and icon on every dismissal the popup reports, including one that
		// does not come from the icon.
		filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				aml_layout.hideMask();
				isFilterShowing = false;
				Drawable filterNormalDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_normal);
				imv_filter.setImageDrawable(DrawableTintUtil.tint(filterNormalDrawable, ContextCompat.getColor(mContext, R.color.color_666666)));
			}
		});
	}

	private void bindListeners() {
		rl_finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		iv_publish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logged-out users go to LoginActivity. Logged-in users must pass LoginChecker.
				// With sortFlag 1 they pick a type first; otherwise the publish-type setting
				// chooses the screen.
				if (UserManager.getInstance().isLogin()) {
					if (!LoginChecker.check(mContext, 1)) {
						return;
					} else {
						if (sortFlag == 1) {
							Intent intent = new Intent(mContext, SelectTypeActivity.class);
							intent.putExtra("fname", "" + forumName);
							intent.putExtra("fid", "" + fid);
							mContext.startActivity(intent);
						} else {
							if (AppConfig.getInstance().getForumPublishType() == 0) {
								if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
									return;
								}
								// Removes the typeid 0 "all" entry that loadData prepended to
								// themeType's list before themeType goes into the intent. For
								// example, [all(0), A(3), B(5)] becomes [A, B]. typeList is a
								// separate ArrayList, so the popup keeps its "all" entry.
								if (themeType != null) {
									List<TypesBean> typesBeans = themeType.getTypes();
									if (typesBeans != null && typesBeans.size() > 0) {
										TypesBean emptyBean = null;
										for (int i = 0; i < typesBeans.size(); i++) {
											TypesBean bean = typesBeans.get(i);
											if (bean.getTypeid() == 0) {
												emptyBean = bean;
												break;
											}
										}
										if (emptyBean != null) {
											typesBeans.remove(emptyBean);
										}
									}

								}
								Intent intent = new Intent(mContext, ForumPublishActivity.class);
								intent.putExtra("fname", "" + forumName);
								intent.putExtra("fid", "" + fid);
								intent.putExtra("ftheme", themeType);
								intent.putExtra("type_id", selectedTypeId);
								mContext.startActivity(intent);
							} else if (AppConfig.getInstance().getForumPublishType() == 1) {
								// This path expects fid to be numeric text.
								NewForumPublish2Activity.navToActivityWithFid(mContext, Integer.valueOf(fid));
							}
						}
					}
				} else {
					Intent intent = new Intent(mContext, LoginActivity.class);
					mContext.startActivity(intent);
				}
			}
		});
		rl_toolbar.setOnDoubleTapListener(new OnDoubleClickListener() {
			@Override
			public void onDoubleClick() {
				if (pagerAdapter != null) {
					pagerAdapter.refreshPage(viewpager.getCurrentItem());
				}
			}
		});
		srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Marking a refresh keeps the reload from resetting the filter popup's selection.
				// The event carries the current tab id, and RefreshCompleteEvent later stops the
				// spinner.
				isRefreshing = true;
				loadData();
				ForumPlateRefreshEvent event = new ForumPlateRefreshEvent();
				event.setTabId(currentTabId);
				MyApplication.getBus().post(event);
			}
		});

		// tab切换
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				// The filter icon is hidden on the page at index 2. Other pages show it only when
				// sort options exist, and they tell the popup which tab it serves.
				if (arg0 == 2) {
					imv_filter.setVisibility(View.GONE);
				} else {
					if (filterList != null && filterList.size() > 0) {
						imv_filter.setVisibility(View.VISIBLE);
					}
					if (filterPopup != null) {
						filterPopup.setTabIndex(arg0);
					}
				}

				if (tabs != null) {
					currentTabId = tabs.get(arg0).getTab_id();
				}

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		icon_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				share();
			}
		});
	}

	private void share() {
		// While a request is in flight the user gets a toast and nothing is shared.
		if (isLoading) {
			Toast.makeText(mContext, "正在初始化...", Toast.LENGTH_SHORT).show();
			return;
		}
		// shareEntity stays null until a load succeeds with ext data, so a tap before that does
		// nothing.
		if (shareEntity != null) {
			if (shareDialog == null) {
				// The dialog is built once and reused for later shares.
				shareDialog = new ShareDialog.Builder(mContext, 6).build();
			}
			// forumInfo is set in the same success pass as shareEntity, but is null when the reply
			// has no forum.
			ShareEntity shareEntity1 = new ShareEntity(fid, shareEntity.getTitle(), shareEntity.getUrl(),
					shareEntity.getDesc(), shareEntity.getImage(), 6, 0, 0, 1, shareEntity.getDirect());
			//拼装转发需要的数据
			LocalShareEntity localShareEntity = new LocalShareEntity(fid, shareEntity.getUrl(),
					6, forumInfo == null ? 0 : forumInfo.getIsfavor(), isFromAllPlat,childPlatIndex,forumInfo);
			shareDialog.showShare(shareEntity1, localShareEntity, null);
		}
	}

	private void loadData() {
		// onAfter clears this flag again, which share() relies on.
		isLoading = true;
		// Sends the current type, fid and sort; after a type selection, the next call uses the new
		// selectedTypeId.
		forumApi.getForumPlateIndex(1, selectedTypeId, fid, 0, selectedSortId, null)
				.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
					@Override
					public void onAfter() {
						isLoading = false;
					}

					@Override
					public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call,
									   Throwable error, int code) {
						mLoadingView.showFailed(code);
						// Tapping the failed view retries the same request.
						mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loadData();
							}
						});
					}

					@Override
					public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
						mLoadingView.showFailed(data.getRet());
					}

					@Override
					public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
						mLoadingView.dismissLoadingView();
						if (data.getData() != null) {
							// The header data is replaced rather than appended, so refreshes do
							// not duplicate modules.
							headAdapter.cleanData();
							headAdapter.setData(data.getData().getHead());
							if (AdUtil.showAd){
								AdUtil.loadTopAd(getActivity(), data.getData().getTop(), flAd, "8_3");
							}
							ModuleDataEntity.DataEntity.ExtEntity ext = data.getData().getExt();
							if (ext != null) {
								tabs = ext.getTabs();

								if (!isPagerInitialized) {
									viewpager.removeAllViews();
									FragmentManager fragmentManager;
									// Inside a module the pages use the child fragment manager.
									// Otherwise the code falls back to the activity's manager. If
									// the activity is gone, return leaves onSuc early and the
									// filter, type and share data are not updated.
									if (isFromModule) {
										fragmentManager = getChildFragmentManager();
									} else {
										fragmentManager = getFragmentManager();
										if (fragmentManager == null && isAdded()) {
											if (getActivity() == null) {
												return;
											}
											fragmentManager = getActivity().getSupportFragmentManager();
										}
									}
									pagerAdapter = new ForumPlatePagerAdapter(fragmentManager, fid, selectedTypeId,tabs,selectedSortId);
									viewpager.setAdapter(pagerAdapter);
									tabLayout.setViewPager(viewpager);
									viewpager.setOffscreenPageLimit(3);
									int currentItem = 0;
									// Picks the page whose tab id equals ext's tabid. For example,
									// ids [10, 20, 30] with tabid 20 give page 1. With no match
									// the pager stays on page 0, and if several match the last one
									// wins.
									for (int i = 0; i < tabs.size(); i++) {
										if (ext.getTabid() == tabs.get(i).getTab_id()) {
											currentItem = i;
										}
									}
									viewpager.setCurrentItem(currentItem);
									if (!tabs.isEmpty()) {
										currentTabId = tabs.get(currentItem).getTab_id();
									}
									isPagerInitialized = true;
								}


								forumExt = ext.getForum();
								if (forumExt != null) {
									filterList = forumExt.getSort();
									if (filterList != null && filterList.size() > 0) {
										imv_filter.setVisibility(View.VISIBLE);
										// Skipped after a pull-to-refresh so the user's chosen
										// sort stays selected in the popup.
										if (!isRefreshing){// 非刷新时进行如下操作
											filterPopup.setData(filterList, selectedSortId);
										}
									} else {
										imv_filter.setVisibility(View.GONE);
									}

									// 板块主题分类
									themeType = forumExt.getType();
									if (themeType != null) {
										List<TypesBean> types = themeType.getTypes();
										if (types != null && types.size() > 0) {
											// For a preselected type (from the uri, for instance),
											// the matching type is marked and titled, and the
											// prepended "all" entry is selected only when nothing
											// matched. For example, typeid 7 missing from the list
											// selects "all" and shows the forum name.
											if (selectedTypeId > 0) {
												boolean hasSelected = false;
												for (TypesBean type : types) {
													if (type.getTypeid() == selectedTypeId) {
														type.setSelect(true);
														tv_forum_name.setText("" + type.getTypename());
														hasSelected = true;
														break;
													}
												}
												TypesBean defaultAllType = new TypesBean();
												defaultAllType.setTypeid(0);
												defaultAllType.setTypename("全部");
												defaultAllType.setSelect(!hasSelected);
												// Inserts into the server list itself, which
												// themeType also holds; the publish click later
												// removes this entry again.
												types.add(0, defaultAllType);
												if (!hasSelected) {
													tv_forum_name.setText("" + ext.getForum().getName());
												}
											} else {
												TypesBean defaultAllType = new TypesBean();
												defaultAllType.setTypeid(0);
												defaultAllType.setTypename("全部");
												defaultAllType.setSelect(true);
												// default select at first
												types.add(0, defaultAllType);
											}

											// 准备Popup所需数据
											typeList.clear();
											// Clearing first keeps repeated loads from stacking
											// duplicate entries in the popup's list.
											typeList.addAll(types);
											// 显示分类弹出Popup
											iv_forward.setVisibility(View.VISIBLE);
											tv_forum_name.setEnabled(true);
											typePopup.setData(typeList);
										} else {
											// 无分类
											iv_forward.setVisibility(View.GONE);
											// With no types the popup cannot be opened from the
											// title or the arrow.
											tv_forum_name.setEnabled(false);
										}
									}

									// 为1时发帖需先选择分类
									sortFlag = forumExt.getIs_sort();
								}

								// shareEntity and forumInfo come from the same ext, so share()
								// sees either both from this load or neither.
								shareEntity = ext.getShare();
								if (ext.getForum() != null) {
									// Runs after the type loop. It changes the title only when
									// selectedTypeId is 0, so a type name set above stays.
									applyForumName(ext.getForum());
								}
								forumInfo = ext.getForum();
							}
						}
					}
				});
	}

	public void onEvent(SelectTypeEvent event) {
		// The popup closes before the selection is applied.
		typePopup.close();
		// 设置当前选择数据
		try {
			// Exactly the entries whose id matches are marked selected and all others cleared. For
			// example, picking 0 selects "all" and shows forumName.
			for (int i = 0; i < typeList.size(); i++) {
				TypesBean type = typeList.get(i);
				if (type.getTypeid() == event.getTypeId()) {
					type.setSelect(true);
					if (type.getTypeid() == 0) {
						tv_forum_name.setText(forumName);
					} else {
						tv_forum_name.setText(type.getTypename());
					}
					// Only the stored id changes here; no reload starts, so the next loadData and
					// the publish intent pick it up.
					selectedTypeId = event.getTypeId();
				} else {
					type.setSelect(false);
				}
			}
		}catch (Exception e){

		}
	}

	public void onEvent(PublishButtonEvent event) {
		// Type 0 hides the button; type 1 shows it only when publishSwitch allows publishing.
		if (event.getType() == 0) {
			//将发帖按钮隐藏
			if (iv_publish != null) {
				iv_publish.hide();
			}
		} else if (event.getType() == 1) {
			//将发帖按钮显示
			if (iv_publish != null && "1".equals(publishSwitch)) {
				iv_publish.show();
			}
		}
	}

	public void onEvent(RefreshCompleteEvent event) {
		// Ends the spinner that the pull-to-refresh listener started.
		srf_refresh.setRefreshing(false);
	}
}
