/*
 * Searches goods by keyword and lets the user mark some of them as product blocks for the thread
 * editor. Each response page becomes one GoodsEntity appended to AddGoodsViewModel.goodsEntities,
 * so the list's size is also the number of pages fetched and decides which page to ask for next.
 * show rebuilds every row from all pages. Selection lives on each GoodEntity's isSelect, so it
 * survives rebuilds and, through the ViewModel, activity recreation. The editor's callback sits in
 * a companion field and is answered once, by 确定.
 */
package com.pelmevex.app70702.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import api.ApiClient
import callback.DataCallback
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app70702.R
import com.pelmevex.app70702.apiservice.ForumService
import com.pelmevex.app70702.base.retrofit.QfCallback
import com.pelmevex.app70702.databinding.ItemGoodsItemBinding
import com.pelmevex.app70702.newforum.entity.AddGoodsViewModel
import com.pelmevex.app70702.newforum.entity.ForumItemEntity
import com.pelmevex.app70702.newforum.entity.ForumItemType
import com.pelmevex.app70702.newforum.entity.GoodEntity
import com.pelmevex.app70702.newforum.entity.GoodsEntity
import com.wangjing.imageloader.ImageLoader
import com.wangjing.imageloader.ImageOptions
import retrofit2.Call

/**
 * Product blocks (商品), opened by the thread editor's add menu: the goods a keyword finds
 * (publish/goods-list, page by page, kept in AddGoodsViewModel as each page's GoodsEntity), shown
 * as ItemGoodsItemBinding rows; a tap chooses or unchooses one, and 确定 hands each chosen one to
 * the editor as a product block.
 */
class AddGoodsActivity : BaseActivity() {
    companion object Instance {
        /**
         * Held in the companion, so a recreated activity still finds it; a newer navToActivity
         * replaces it.
         */
        private var callback: DataCallback<List<ForumItemEntity>>? = null

        fun navToActivity(context: Context, chosen: List<ForumItemEntity>?, callback: DataCallback<List<ForumItemEntity>>) {
            this.callback = callback
            context.startActivity(Intent(context, AddGoodsActivity::class.java))
        }
    }

    private lateinit var model: AddGoodsViewModel
    private lateinit var rows: LinearLayout
    private var keyword = ""

    override fun init(savedInstanceState: Bundle?) {
        model = ViewModelProviders.of(this).get(AddGoodsViewModel::class.java)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { setText(R.string.screen_add_goods_activity) })
        val keywordBox = EditText(this)
        root.addView(keywordBox)
        root.addView(TextView(this).apply {
            text = "搜索"
            setOnClickListener {
                keyword = keywordBox.text.toString().trim()
                // Clearing the pages first makes load ask for page 1 of the new keyword; an empty
                // box searches with an empty keyword.
                model.goodsEntities.clear()
                load()
            }
        })
        rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // the rows scroll between the search and the buttons below them
        root.addView(ScrollView(this).apply { addView(rows) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        // 更多 asks for the next page of the same keyword. A page that came back empty is still
        // kept, so each tap moves one page further.
        root.addView(TextView(this).apply { text = "更多"; setOnClickListener { load() } })
        root.addView(TextView(this).apply {
            text = "确定"
            setOnClickListener {
                // Goods are collected across all pages in page order; if none is chosen, an empty
                // list is still handed to the editor.
                val chosen = model.goodsEntities.flatMap { it.data }.filter { it.isSelect }.map { good ->
                    ForumItemEntity().also {
                        it.setType(ForumItemType.PRODUCT)
                        // Example: a good with id 42 becomes target_id "42"; one whose incoming
                        // target_id was not numeric was stored as 0 and goes back as "0".
                        it.target_id = good.id.toString()
                        it.title = good.title
                        it.cover = good.cover
                        it.price = good.price
                        it.url = good.link
                    }
                }
                callback?.getData(chosen)
                callback = null
                finish()
            }
        })
        setContentView(root)
        // A recreated activity finds its pages in the ViewModel and only redraws them; a fresh one
        // fetches page 1.
        if (model.goodsEntities.isEmpty()) load() else show()
    }

    /** Asks for the page after those kept; its goods join the list. */
    private fun load() {
        // The page number is the count of pages kept plus one: with two pages kept, the request
        // asks for page 3.
        ApiClient.getInstance().create(ForumService::class.java).getGoodsList(keyword, model.goodsEntities.size + 1)
            .enqueue(object : QfCallback<BaseEntity<List<ForumItemEntity>>>() {
                override fun onSuc(entity: BaseEntity<List<ForumItemEntity>>) {
                    // The service answers with editor-shaped items. They are turned into
                    // GoodEntity so rows can carry isSelect, with null fields read as empty
                    // strings.
                    val goods = entity.data.orEmpty().map { item ->
                        GoodEntity().also {
                            it.id = item.target_id?.toIntOrNull() ?: 0
                            it.title = item.title.orEmpty()
                            it.cover = item.cover.orEmpty()
                            it.price = item.price.orEmpty()
                            it.link = item.url.orEmpty()
                        }
                    }
                    // ret and text are stored with the page as the service returned them.
                    model.goodsEntities.add(GoodsEntity(goods, entity.ret, entity.text.orEmpty()))
                    show()
                }

                // A non-success ret or a failed call adds no page and leaves the rows as they
                // were, so 更多 asks for the same page number again.
                override fun onOtherRet(entity: BaseEntity<List<ForumItemEntity>>, ret: Int) {
                }

                override fun onFail(call: Call<BaseEntity<List<ForumItemEntity>>>, t: Throwable?, code: Int) {
                }

                override fun onAfter() {
                }
            })
    }

    private fun show() {
        // All rows are rebuilt from every kept page, so a new page redraws the earlier ones with
        // their selection marks.
        rows.removeAllViews()
        model.goodsEntities.flatMap { it.data }.forEach { good ->
            val row = ItemGoodsItemBinding.inflate(layoutInflater, rows, false)
            row.tvTitle.text = good.title
            row.tvDesc.text = good.price
            row.tvSubscript.text = if (good.isSelect) "已选" else ""
            ImageLoader.loadUrl(row.simpleDraweeView, good.cover, ImageOptions.builder().placeholderRes(R.color.color_c3c3c3).build())
            row.root.setOnClickListener {
                // Toggling changes only this good and its badge, so no full redraw is needed.
                good.isSelect = !good.isSelect
                row.tvSubscript.text = if (good.isSelect) "已选" else ""
            }
            rows.addView(row.root)
        }
    }
}
