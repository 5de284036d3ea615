/*
 * Holds typed references to the views of the item_pai_detail_video_list layout, so callers reach
 * each child through a final field instead of repeated findViewById calls. Creation runs one way:
 * inflate reads the layout resource, attaches the root to a parent if asked, and hands the root to
 * bind. bind resolves 45 child ids in a fixed order and casts each to its expected type. It calls
 * the constructor only when every one is found, so a binding either exists complete or is not made
 * at all. The root is exposed twice, as rootView and rootContainer, and both point at the same
 * ConstraintLayout object.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.VideoLikeView;
import com.pelmevex.app70702.wedgit.video.ExpandTextView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.playvideo.AliyunRenderView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RTextView;

/**
 * Implements ViewBinding so generic code can accept any binding and reach its root through
 * getRoot. Every field is final and assigned once in the constructor, so a binding never changes
 * which views it points at after it is built.
 */
public final class ItemPaiDetailVideoListBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot. bind casts the root it receives to
     * ConstraintLayout, so a layout whose root is another class fails with ClassCastException and
     * produces no binding.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout body;
    /**
     * Both follow buttons use a button class from a shared widget library. The cast in bind
     * succeeds only if the layout declares that class or a subclass under btn_follow and
     * btn_follow_bg.
     */
    @NonNull
    public final VariableStateButton btnFollow;
    @NonNull
    public final VariableStateButton btnFollowBg;
    @NonNull
    public final ImageView caAvatar;
    @NonNull
    public final ConstraintLayout clDecor;
    @NonNull
    public final TextView durationListPlayer;
    @NonNull
    public final FrameLayout flVideoContainer;
    @NonNull
    public final ImageView imvGift;
    @NonNull
    public final ImageView imvLike;
    @NonNull
    public final ImageView imvPlay;
    @NonNull
    public final ImageView imvRedPacket;
    @NonNull
    public final ImageView imvReply;
    /**
     * Despite the imv prefix shared with the ImageView fields, this is a RelativeLayout, because
     * that is the class bind casts it to. Changing the view in the layout to an image view would
     * need this type and the cast changed together.
     */
    @NonNull
    public final RelativeLayout imvShare;
    @NonNull
    public final ImageView imvVideoLink;
    @NonNull
    public final ImageView ivFullLook;
    @NonNull
    public final ImageView ivTiny;
    @NonNull
    public final FrameLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutOptionListPlayer;
    @NonNull
    public final RelativeLayout llBottom;
    @NonNull
    public final LinearLayout llInfo;
    /**
     * Despite the ll prefix used for the layout containers, this is a TextView, matching the cast
     * in bind for ll_say_something.
     */
    @NonNull
    public final TextView llSaySomething;
    /**
     * Typed as a LinearLayout subclass from a UI library, so the layout must declare that class
     * here; a plain LinearLayout under ll_speed would make bind throw ClassCastException.
     */
    @NonNull
    public final RLinearLayout llSpeed;
    @NonNull
    public final LinearLayout llTopic;
    @NonNull
    public final LinearLayout llVideoLink;
    /**
     * Same instance as rootView when built by bind, because bind passes the one cast root for both
     * constructor arguments. Anything done through either field affects a single view.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final LinearLayout pileLayout;
    @NonNull
    public final ProgressBar progressBarLoading;
    @NonNull
    public final RecyclerView rvRewardListPlayer;
    @NonNull
    public final ImageView sdvCover;
    @NonNull
    public final AppCompatSeekBar seekListPlayer;
    /**
     * The only field typed as plain View, since bind stores its lookup result without a cast. Any
     * view class placed under space_video_list satisfies the binding.
     */
    @NonNull
    public final View spaceVideoList;
    /**
     * The three ViewStub fields hold the stubs themselves, not what they inflate. Once a stub
     * inflates it is removed from the hierarchy, and the field still points at the detached stub.
     * Callers must use the view that ViewStub.inflate returns to reach the inflated content.
     */
    @NonNull
    public final ViewStub stubInterceptor;
    @NonNull
    public final ViewStub stubLikeHint;
    @NonNull
    public final ViewStub stubScrollHint;
    /**
     * Declared as the app's ExpandTextView, so the layout must use that class under tv_content. A
     * plain TextView there makes bind throw ClassCastException instead of returning a binding.
     */
    @NonNull
    public final ExpandTextView tvContent;
    @NonNull
    public final TextView tvIpAddress;
    @NonNull
    public final TextView tvLikeNum;
    /**
     * Uses a TextView subclass from a UI library, and tv_location must be declared as that class
     * for the cast in bind to pass.
     */
    @NonNull
    public final RTextView tvLocation;
    @NonNull
    public final TextView tvReplyNum;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvTopic;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final TextView tvVideoLink;
    /**
     * Typed as the app's own like-view class; bind requires the view under videoLikeView to be
     * that class or a subclass.
     */
    @NonNull
    public final VideoLikeView videoLikeView;
    /**
     * Holds the rendering view found under videoView, the final lookup in bind. Its type comes
     * from a shared library, and the layout must declare exactly that class or a subclass.
     */
    @NonNull
    public final AliyunRenderView videoView;

    /**
     * Takes every view positionally, in the same order as the field declarations. Many parameters
     * share a type, such as the ImageViews and TextViews, so swapping two of the same type still
     * compiles and only shows up as wrong views at runtime. bind calls this only after every
     * lookup has returned non-null.
     */
    public ItemPaiDetailVideoListBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull VariableStateButton variableStateButton,
            @NonNull VariableStateButton variableStateButton2,
            @NonNull ImageView imageView,
            @NonNull ConstraintLayout constraintLayout3,
            @NonNull TextView textView,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull ImageView imageView4,
            @NonNull ImageView imageView5,
            @NonNull ImageView imageView6,
            @NonNull RelativeLayout relativeLayout,
            @NonNull ImageView imageView9,
            @NonNull ImageView imageView10,
            @NonNull ImageView imageView11,
            @NonNull FrameLayout frameLayout2,
            @NonNull LinearLayout linearLayout,
            @NonNull RelativeLayout relativeLayout2,
            @NonNull LinearLayout linearLayout2,
            @NonNull TextView textView2,
            @NonNull RLinearLayout rLinearLayout,
            @NonNull LinearLayout linearLayout3,
            @NonNull LinearLayout linearLayout4,
            @NonNull ConstraintLayout constraintLayout4,
            @NonNull LinearLayout linearLayout5,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView imageView12,
            @NonNull AppCompatSeekBar appCompatSeekBar,
            @NonNull View view,
            @NonNull ViewStub viewStub,
            @NonNull ViewStub viewStub2,
            @NonNull ViewStub viewStub3,
            @NonNull ExpandTextView textView3,
            @NonNull TextView textView4,
            @NonNull TextView textView5,
            @NonNull RTextView textView6,
            @NonNull TextView textView7,
            @NonNull TextView textView8,
            @NonNull TextView textView12,
            @NonNull TextView textView13,
            @NonNull TextView textView14,
            @NonNull TextView textView15,
            @NonNull VideoLikeView videoLikeView,
            @NonNull AliyunRenderView aliyunRenderView
    ) {
        // Plain assignments with no runtime checks. The @NonNull annotations only guide lint, so a
        // direct caller that passes null gets a binding with a null field rather than an
        // exception.
        this.rootView = constraintLayout;
        this.body = constraintLayout2;
        this.btnFollow = variableStateButton;
        this.btnFollowBg = variableStateButton2;
        this.caAvatar = imageView;
        this.clDecor = constraintLayout3;
        this.durationListPlayer = textView;
        this.flVideoContainer = frameLayout;
        this.imvGift = imageView2;
        this.imvLike = imageView3;
        this.imvPlay = imageView4;
        this.imvRedPacket = imageView5;
        this.imvReply = imageView6;
        this.imvShare = relativeLayout;
        this.imvVideoLink = imageView9;
        this.ivFullLook = imageView10;
        this.ivTiny = imageView11;
        this.layoutBottom = frameLayout2;
        this.layoutOptionListPlayer = linearLayout;
        this.llBottom = relativeLayout2;
        this.llInfo = linearLayout2;
        this.llSaySomething = textView2;
        this.llSpeed = rLinearLayout;
        this.llTopic = linearLayout3;
        this.llVideoLink = linearLayout4;
        // Gets its own parameter, but through bind it receives the same object that was assigned
        // to rootView above.
        this.rootContainer = constraintLayout4;
        this.pileLayout = linearLayout5;
        this.progressBarLoading = progressBar;
        this.rvRewardListPlayer = recyclerView;
        this.sdvCover = imageView12;
        this.seekListPlayer = appCompatSeekBar;
        this.spaceVideoList = view;
        this.stubInterceptor = viewStub;
        this.stubLikeHint = viewStub2;
        this.stubScrollHint = viewStub3;
        this.tvContent = textView3;
        this.tvIpAddress = textView4;
        this.tvLikeNum = textView5;
        this.tvLocation = textView6;
        this.tvReplyNum = textView7;
        this.tvShare = textView8;
        this.tvSpeed = textView12;
        this.tvTopic = textView13;
        this.tvUsername = textView14;
        this.tvVideoLink = textView15;
        this.videoLikeView = videoLikeView;
        this.videoView = aliyunRenderView;
    }

    /**
     * Returns the stored root with no lookup. The covariant ConstraintLayout return type lets
     * callers use layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. LayoutInflater then has nothing to build layout params from, so
     * layout attributes on the layout's root element are not applied until the view is added to
     * some parent.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because
     * parent.addView is called on it directly. With attachToParent false, parent may be null and
     * is used only to build layout params.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent with attach set to false, so LayoutInflater builds layout params from
        // parent without adding the view. If attach were true, inflate would return parent instead
        // of the layout's root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.item_pai_detail_video_list, parent, false);
        // Attaching happens before bind runs. If a required view is missing, the exception arrives
        // after the root is already inside parent, and the caller is left with an attached view
        // but no binding.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any exception from bind, missing view or bad cast, propagates out of inflate unchanged.
        return bind(root);
    }

    /**
     * Resolves each id with ViewBindings.findChildViewById, which searches the descendants of
     * rootView but not rootView itself. Each result must be non-null to go one level deeper. The
     * first null ends the chain: control falls past every closing brace to the throw, with id
     * still holding the id that was not found. Only the innermost branch builds the binding, so a
     * returned binding never holds a null view.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup and read only after the chain falls through.
        // Keeping each assignment ahead of its lookup is what makes the error name the view that
        // was actually missing.
        int id = R.id.body;
        // Each cast runs before the null test. A view found under the right id but of the wrong
        // class throws ClassCastException at once instead of the missing-view error. A null result
        // casts without error and is caught by the if below.
        ConstraintLayout body = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        // Example: in a layout that has every id except btn_follow, this check passes, id becomes
        // R.id.btn_follow, the next test sees null, and control drops to the throw, which reports
        // btn_follow.
        if (body != null) {
            id = R.id.btn_follow;
            VariableStateButton btnFollow = (VariableStateButton) ViewBindings.findChildViewById(rootView, id);
            if (btnFollow != null) {
                id = R.id.btn_follow_bg;
                VariableStateButton btnFollowBg = (VariableStateButton) ViewBindings.findChildViewById(rootView, id);
                if (btnFollowBg != null) {
                    id = R.id.ca_avatar;
                    ImageView caAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (caAvatar != null) {
                        id = R.id.cl_decor;
                        ConstraintLayout clDecor = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (clDecor != null) {
                            id = R.id.duration_list_player;
                            TextView durationListPlayer = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (durationListPlayer != null) {
                                id = R.id.fl_video_container;
                                FrameLayout flVideoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (flVideoContainer != null) {
                                    id = R.id.imv_gift;
                                    ImageView imvGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imvGift != null) {
                                        id = R.id.imv_like;
                                        ImageView imvLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imvLike != null) {
                                            id = R.id.imv_play;
                                            ImageView imvPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imvPlay != null) {
                                                id = R.id.imv_red_packet;
                                                ImageView imvRedPacket = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imvRedPacket != null) {
                                                    id = R.id.imv_reply;
                                                    ImageView imvReply = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (imvReply != null) {
                                                        id = R.id.imv_share;
                                                        RelativeLayout imvShare = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (imvShare != null) {
                                                            id = R.id.imv_video_link;
                                                            ImageView imvVideoLink = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (imvVideoLink != null) {
                                                                id = R.id.iv_full_look;
                                                                ImageView ivFullLook = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (ivFullLook != null) {
                                                                    id = R.id.iv_tiny;
                                                                    ImageView ivTiny = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivTiny != null) {
                                                                        id = R.id.layout_bottom;
                                                                        FrameLayout layoutBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (layoutBottom != null) {
                                                                            id = R.id.layout_option_list_player;
                                                                            LinearLayout layoutOptionListPlayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (layoutOptionListPlayer != null) {
                                                                                id = R.id.ll_bottom;
                                                                                RelativeLayout llBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (llBottom != null) {
                                                                                    id = R.id.ll_info;
                                                                                    LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (llInfo != null) {
                                                                                        id = R.id.ll_say_something;
                                                                                        TextView llSaySomething = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (llSaySomething != null) {
                                                                                            id = R.id.ll_speed;
                                                                                            RLinearLayout llSpeed = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (llSpeed != null) {
                                                                                                id = R.id.ll_topic;
                                                                                                LinearLayout llTopic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (llTopic != null) {
                                                                                                    id = R.id.ll_video_link;
                                                                                                    LinearLayout llVideoLink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (llVideoLink != null) {
                                                                                                        // The root is cast here, between the ll_video_link
                                                                                                        // and pileLayout lookups, and is not tested for
                                                                                                        // null. A root that is not a ConstraintLayout throws
                                                                                                        // ClassCastException only after the first 24 lookups
                                                                                                        // have succeeded. The one result serves as both
                                                                                                        // rootView and rootContainer.
                                                                                                        ConstraintLayout rootContainer = (ConstraintLayout) rootView;
                                                                                                        id = R.id.pileLayout;
                                                                                                        LinearLayout pileLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (pileLayout != null) {
                                                                                                            id = R.id.progressBar_loading;
                                                                                                            ProgressBar progressBarLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (progressBarLoading != null) {
                                                                                                                id = R.id.rv_reward_list_player;
                                                                                                                RecyclerView rvRewardListPlayer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (rvRewardListPlayer != null) {
                                                                                                                    id = R.id.sdv_cover;
                                                                                                                    ImageView sdvCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (sdvCover != null) {
                                                                                                                        id = R.id.seek_list_player;
                                                                                                                        AppCompatSeekBar seekListPlayer = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (seekListPlayer != null) {
                                                                                                                            id = R.id.space_video_list;
                                                                                                                            // The only lookup without a cast, matching the plain
                                                                                                                            // View field. It must still be non-null to continue.
                                                                                                                            View spaceVideoList = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (spaceVideoList != null) {
                                                                                                                                id = R.id.stub_interceptor;
                                                                                                                                // The stubs are found like ordinary views, so these
                                                                                                                                // lookups succeed only while each stub is still
                                                                                                                                // uninflated in the tree. Binding a tree in which a
                                                                                                                                // stub has already inflated finds no ViewStub under
                                                                                                                                // that id, which ends in either the missing-view
                                                                                                                                // error or a ClassCastException.
                                                                                                                                ViewStub stubInterceptor = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (stubInterceptor != null) {
                                                                                                                                    id = R.id.stub_like_hint;
                                                                                                                                    ViewStub stubLikeHint = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (stubLikeHint != null) {
                                                                                                                                        id = R.id.stub_scroll_hint;
                                                                                                                                        ViewStub stubScrollHint = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (stubScrollHint != null) {
                                                                                                                                            id = R.id.tv_content;
                                                                                                                                            ExpandTextView tvContent = (ExpandTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvContent != null) {
                                                                                                                                                id = R.id.tv_ip_address;
                                                                                                                                                TextView tvIpAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvIpAddress != null) {
                                                                                                                                                    id = R.id.tv_like_num;
                                                                                                                                                    TextView tvLikeNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvLikeNum != null) {
                                                                                                                                                        id = R.id.tv_location;
                                                                                                                                                        RTextView tvLocation = (RTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvLocation != null) {
                                                                                                                                                            id = R.id.tv_reply_num;
                                                                                                                                                            TextView tvReplyNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tvReplyNum != null) {
                                                                                                                                                                id = R.id.tv_share;
                                                                                                                                                                TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (tvShare != null) {
                                                                                                                                                                    id = R.id.tv_speed;
                                                                                                                                                                    TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (tvSpeed != null) {
                                                                                                                                                                        id = R.id.tv_topic;
                                                                                                                                                                        TextView tvTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (tvTopic != null) {
                                                                                                                                                                            id = R.id.tv_username;
                                                                                                                                                                            TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (tvUsername != null) {
                                                                                                                                                                                id = R.id.tv_video_link;
                                                                                                                                                                                TextView tvVideoLink = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (tvVideoLink != null) {
                                                                                                                                                                                    id = R.id.videoLikeView;
                                                                                                                                                                                    VideoLikeView videoLikeView = (VideoLikeView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (videoLikeView != null) {
                                                                                                                                                                                        id = R.id.videoView;
                                                                                                                                                                                        // Last lookup in the chain. Reaching its non-null
                                                                                                                                                                                        // branch means all 45 child views were found and
                                                                                                                                                                                        // cast.
                                                                                                                                                                                        AliyunRenderView videoView = (AliyunRenderView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (videoView != null) {
                                                                                                                                                                                            // The argument order must match the constructor's
                                                                                                                                                                                            // parameter order exactly, since several neighbours
                                                                                                                                                                                            // share a type. rootContainer is passed twice, first
                                                                                                                                                                                            // in the rootView slot and again in its own slot.
                                                                                                                                                                                            return new ItemPaiDetailVideoListBinding(rootContainer, body, btnFollow, btnFollowBg, caAvatar, clDecor, durationListPlayer, flVideoContainer,
                                                                                                                                                                                                    imvGift, imvLike, imvPlay, imvRedPacket, imvReply, imvShare, imvVideoLink, ivFullLook,
                                                                                                                                                                                                    ivTiny, layoutBottom, layoutOptionListPlayer, llBottom, llInfo, llSaySomething,
                                                                                                                                                                                                    llSpeed, llTopic, llVideoLink, rootContainer,
                                                                                                                                                                                                    pileLayout, progressBarLoading, rvRewardListPlayer, sdvCover,
                                                                                                                                                                                                    seekListPlayer, spaceVideoList, stubInterceptor, stubLikeHint, stubScrollHint,
                                                                                                                                                                                                    tvContent, tvIpAddress, tvLikeNum, tvLocation, tvReplyNum,
                                                                                                                                                                                                    tvShare, tvSpeed, tvTopic, tvUsername,
                                                                                                                                                                                                    tvVideoLink, videoLikeView, videoView);
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the saved id into its
        // full package:id/entry name. It throws Resources.NotFoundException instead if the id is
        // not in the app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so bind and inflate never hand back a partial
        // binding. The message ends with the full resource name of the first absent view in lookup
        // order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
