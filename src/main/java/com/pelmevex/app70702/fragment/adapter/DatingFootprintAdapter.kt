/*
 * Shows a list of visit records as rows in a RecyclerView, followed by one footer row once the
 * list has any rows. Each row shows one user's profile details, a colored visit summary, a
 * greeting button and a tap that opens that user's home screen. The footer shows one of four
 * states set with setFooterState. Its load-more and retry buttons post message codes to the
 * supplied Handler, so the owner does the loading and then calls addData and setFooterState.
 * setData must be called with a list before addData, because addData discards rows while no list
 * is held.
 */
package com.pelmevex.app70702.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import user.UserManager
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.DatingHomeActivity
import com.pelmevex.app70702.entity.MeetRecordListEntity
import com.pelmevex.app70702.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app70702.entity.pai.PaiHiEntity
import com.pelmevex.app70702.util.ActivityNavigator
import com.pelmevex.app70702.util.DatingHiUtil
import com.pelmevex.app70702.wedgit.dialog.PaiHiDialog
import com.cyrofen.base.entity.BaseEntity
import com.wangjing.utilslibrary.ClickUtil
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ShapeUtil

import com.wangjing.imageloader.ImageLoader
import com.wangjing.imageloader.ImageOptions

import java.util.regex.Pattern

/**
 * type equal to 1 shows the visit summary line on every row, and any other value hides it;
 * mHandler only ever receives the what codes 1104 and 1106 from the footer.
 */
class DatingFootprintAdapter(
    context: Context,
    var type: Int,
    private var mHandler: Handler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mContext: Context = context
    /**
     * Holds the caller's own list by reference, so addData appends into that same list object.
     */
    private var entities: MutableList<MeetRecordListEntity>? = null
    private var inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Row type 0 and footer type 1; onCreateViewHolder treats any other type as a row.
     */
    private var itemViewType = 0
    private val footerViewType = 1

    // Footer states: 1103 loading, 1104 load more, 1105 no more, 1106 retry
    private var footerState = 1104
    /**
     * Set once in init to 15 dp in pixels, and passed to every ShapeUtil.setRoundBackground call
     * for the badges.
     */
    private var padding = 0

    init {
        padding = DensityUtil.dp2px(mContext, 15f)
    }

    /**
     * Null or empty input makes itemCount 0, which also removes the footer.
     */
    fun setData(list: MutableList<MeetRecordListEntity>?) {
        entities = list
        notifyDataSetChanged()
    }

    fun addData(data: List<MeetRecordListEntity>) {
        // Example: with 10 rows held, adding 5 reports an insert at positions 10 to 14, and the
        // footer moves from position 10 to 15.
        val originSize = if (entities != null) entities!!.size else 0
        if (entities != null) {
            entities!!.addAll(data)
        }
        // When entities is null the data is dropped. From an empty list the footer appears too,
        // so the whole list is refreshed instead of reporting an insert.
        if (originSize == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(originSize, data.size)
        }
    }

    /**
     * Redraws the last position, which is the footer whenever at least one row is held.
     */
    fun setFooterState(type: Int) {
        footerState = type
        notifyItemChanged(itemCount - 1)
    }

    override fun getItemCount(): Int {
        // Example: 10 entities give 11 positions, with 0 to 9 for rows and 10 for the footer; 0
        // entities give 0 positions and no footer.
        val count: Int = if (entities != null) entities!!.size else 0
        return if (count == 0) {
            0
        } else count + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the footer; every earlier position is a row.
        if (position + 1 == itemCount) {
            return footerViewType
        }
        return itemViewType
    }

    /**
     * Each known state shows exactly one of the four footer views, and an unknown state leaves the
     * views as they were. A click listener set in one state stays attached after the state
     * changes, but its view is then hidden.
     */
    fun updateFooter(footerHolder: FooterHolder) {
        when (footerState) {
            1103 -> {
                footerHolder.progressBar.visibility = View.VISIBLE
                footerHolder.loadMoreText.visibility = View.GONE
                footerHolder.noMoreText.visibility = View.GONE
                footerHolder.retryText.visibility = View.GONE
            }
            1104 -> {
                footerHolder.progressBar.visibility = View.GONE
                footerHolder.loadMoreText.visibility = View.VISIBLE
                footerHolder.noMoreText.visibility = View.GONE
                footerHolder.retryText.visibility = View.GONE
                footerHolder.loadMoreText.setOnClickListener {
                    // The message code matches the state code, so the Handler can tell a load-more
                    // request from a retry.
                    mHandler.sendEmptyMessage(1104)
                }
            }
            1105 -> {
                footerHolder.loadMoreText.visibility = View.GONE
                footerHolder.progressBar.visibility = View.GONE
                footerHolder.noMoreText.visibility = View.VISIBLE
                footerHolder.retryText.visibility = View.GONE
            }
            1106 -> {
                footerHolder.loadMoreText.visibility = View.GONE
                footerHolder.progressBar.visibility = View.GONE
                footerHolder.noMoreText.visibility = View.GONE
                footerHolder.retryText.visibility = View.VISIBLE
                footerHolder.retryText.setOnClickListener {
                    mHandler.sendEmptyMessage(1106)
                }
            }
            else -> {
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // Positions reaching here are below the entity count, because the footer position is
            // routed to the else branch.
            val entity = if (entities != null) entities!![position] else null
            if (type == 1) {
                holder.numText.visibility = View.VISIBLE
            } else {
                holder.numText.visibility = View.GONE
            }
            // Any exception while binding is printed and swallowed, so a recycled row can keep
            // some of the text it showed before.
            try {
                if (entity != null) {
                    // With no user data the whole profile block is skipped, and those views keep
                    // whatever a recycled holder last showed.
                    val headerEntity = entity.user?.data
                    if (headerEntity != null) {
                        ImageLoader.loadImage(
                            holder.avatar,
                            headerEntity.avatar ?: "",
                            ImageOptions.builder()
                                .placeholder(R.mipmap.icon_default_avatar)
                                .error(R.mipmap.icon_default_avatar)
                                .build()
                        )
                        holder.nameText.text = headerEntity.username
                        if (headerEntity.is_vip == 1) {
                            holder.vipIcon.visibility = View.VISIBLE
                        } else {
                            holder.vipIcon.visibility = View.GONE
                        }

                        // Gender 1 gets the blue badge and boy icon; any other value, including
                        // none, gets the pink badge and girl icon.
                        if (headerEntity.gender == 1) {
                            ShapeUtil.setRoundBackground(holder.ageLayout, Color.parseColor("#3BC9FF"), padding)
                            holder.sexIcon.setImageResource(R.mipmap.icon_boy)
                        } else {
                            ShapeUtil.setRoundBackground(holder.ageLayout, Color.parseColor("#FF6596"), padding)
                            holder.sexIcon.setImageResource(R.mipmap.icon_gril)
                        }
                        holder.ageText.text = headerEntity.age
                        // Height and education are hidden when null or empty, so the badges only
                        // take space when they have text.
                        if (TextUtils.isEmpty(headerEntity.height)) {
                            holder.heightText.visibility = View.GONE
                        } else {
                            holder.heightText.visibility = View.VISIBLE
                            holder.heightText.text = headerEntity.height
                        }
                        if (TextUtils.isEmpty(headerEntity.education)) {
                            holder.educationText.visibility = View.GONE
                        } else {
                            holder.educationText.visibility = View.VISIBLE
                            holder.educationText.text = headerEntity.education
                        }
                        holder.optionText.text = mContext.getString(R.string.sayhi)
                        holder.closeIcon.setOnClickListener { }
                        // Repeated fast taps are ignored. A user who is not logged in is sent to
                        // the login screen instead of the greeting flow.
                        holder.optionText.setOnClickListener {
                            if (ClickUtil.isFastClick()) {
                                return@setOnClickListener
                            }
                            if (UserManager.getInstance().isLogin()) {
                                sayHi(headerEntity)
                            } else {
                                ActivityNavigator.startLoginActivity(mContext)
                            }
                        }
                        holder.itemView.setOnClickListener {
                            if (ClickUtil.isFastClick()) {
                                return@setOnClickListener
                            }
                            // Opens the user's home screen with the id passed as a string extra
                            // under the key user_id.
                            val intent = Intent(mContext, DatingHomeActivity::class.java)
                            intent.putExtra("user_id", "" + headerEntity.user_id)
                            mContext.startActivity(intent)
                        }
                    }
                }
                // Builds the summary line as times_desc, then the 3-character separator " · ",
                // then last_access_desc.
                val content = StringBuilder()
                    .append(entity?.times_desc)
                    .append(" · ")
                    .append(entity?.last_access_desc)
                    .toString()
                val contentSpan = SpannableStringBuilder(content)
                val numSpan = ForegroundColorSpan(Color.parseColor("#757BF7"))
                // Example: times_desc "Visited 3 times" and last_access_desc "2h ago" give
                // "Visited 3 times · 2h ago". The digits "3" at index 8 to 9 get the accent color,
                // and index 18, which is 3 plus 15, up to 24 is grey. That grey range is exactly
                // the last_access_desc part.
                val pattern = Pattern.compile("[0-9]+")
                // A null times_desc makes Pattern.matcher throw, and the catch below then leaves
                // numText unchanged.
                val matcher = pattern.matcher(entity?.times_desc)
                // Only the first run of digits is colored; later numbers keep the default color.
                if (matcher.find()) {
                    contentSpan.setSpan(
                        numSpan,
                        matcher.start(),
                        matcher.start() + matcher.group().length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val textSpan = ForegroundColorSpan(Color.parseColor("#999999"))
                contentSpan.setSpan(
                    textSpan,
                    3 + (entity?.times_desc?.length ?: 0),
                    content.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.numText.text = contentSpan
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Any holder that is not a row is assumed to be the footer, which matches the two
            // types onCreateViewHolder creates.
            updateFooter(holder as FooterHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemViewType) {
            val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
            ItemHolder(view)
        } else if (viewType == footerViewType) {
            val footerView = inflater.inflate(R.layout.item_footer, parent, false)
            FooterHolder(footerView)
        } else {
            val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
            ItemHolder(view)
        }
    }

    /**
     * Fetches the greeting list for the user, using 0 as the id when user_id is null. Callbacks
     * with a nonzero errorCode do nothing. A response with a missing or empty list shows its text
     * in a toast. Otherwise a PaiHiDialog opens with the list and the user's avatar, name and VIP
     * flag.
     */
    fun sayHi(bean: DatingHomeHeaderEntity) {
        DatingHiUtil.loadHiList(
            bean.user_id?.toInt() ?: 0
        ) { entity: BaseEntity<List<PaiHiEntity.PaiHiData>>?, errorCode ->
            if (errorCode == 0) {
                if (!(entity?.data != null && (entity.data?.size ?: 0) > 0)) {
                    Toast.makeText(
                        mContext,
                        "" + entity?.text,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@loadHiList
                }
                // The earlier check guarantees the data here is non-null and non-empty.
                val result = entity.data as MutableList<PaiHiEntity.PaiHiData>?
                val paiHiDialog = PaiHiDialog(
                    mContext, "DatingFootprintActivity"
                )
                paiHiDialog.showDialog(
                    bean.user_id?.toInt() ?: 0,
                    result,
                    bean.avatar, bean.username, bean.is_vip == 1
                )
            }
        }
    }

    /**
     * An inner class, so init can read the adapter's padding. Each findViewById must find its
     * view, or creating the holder throws.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var closeIcon: ImageView = itemView.findViewById(R.id.iv_close_dating_footprint)!!
        var optionText: TextView = itemView.findViewById(R.id.tv_option_dating_footprint)!!
        var avatar: ImageView = itemView.findViewById(R.id.avatar_item_dating_footprint)!!
        var nameText: TextView = itemView.findViewById(R.id.name_item_dating_footprint)!!
        var vipIcon: ImageView = itemView.findViewById(R.id.vip_item_dating_footprint)!!
        var ageLayout: LinearLayout = itemView.findViewById(R.id.ll_age_dating_footprint)!!
        var sexIcon: ImageView = itemView.findViewById(R.id.iv_sex_dating_footprint)!!
        var ageText: TextView = itemView.findViewById(R.id.age_item_dating_footprint)!!
        var heightText: TextView = itemView.findViewById(R.id.height_item_dating_footprint)!!
        var educationText: TextView = itemView.findViewById(R.id.education_item_dating_footprint)!!
        var numText: TextView = itemView.findViewById(R.id.num_item_dating_footprint)!!

        /**
         * The height and education badge colors are fixed, so they are set once per holder rather
         * than on every bind.
         */
        init {
            ShapeUtil.setRoundBackground(heightText, Color.parseColor("#7C92FC"), padding)
            ShapeUtil.setRoundBackground(educationText, Color.parseColor("#469BFC"), padding)
        }
    }

    /**
     * A nested class that needs no adapter state; updateFooter decides which of its views are
     * visible.
     */
    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.pro_footer)!!
        var noMoreText: TextView = itemView.findViewById(R.id.tv_footer_nomore)!!
        var retryText: TextView = itemView.findViewById(R.id.tv_footer_again)!!
        var loadMoreText: TextView = itemView.findViewById(R.id.tv_footer_loadmore)!!
        var footerLayout: LinearLayout = itemView.findViewById(R.id.ll_footer)!!
    }
}
