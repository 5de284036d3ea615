/*
 * Data-binding adapters for the search screen fill the history tag list, switch the search bar
 * button between two modes, and set its hint and text. They also paint a gradient background at a
 * given height. Keyword and hint come from the bound PowerfulSearchModel's LiveData, so each
 * rebind repeats these checks.
 */
package com.jalnenor.supersearch

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.pelmevex.app70702.R
import com.pelmevex.app70702.wedgit.FlowTagLayout
import com.jalnenor.supersearch.widget.FlowTagLayoutDelegate
import com.jalnenor.supersearch.widget.GradualColorDelegateSearchBarDelegate
import com.jalnenor.supersearch.widget.SearchBarDelegate
import com.wangjing.dbhelper.model.SearchHistoryItemEntity

@BindingAdapter("fillContent")
fun fillContent(flowTagLayout: FlowTagLayoutDelegate, historyList: List<SearchHistoryItemEntity>?){
    // Null or empty history returns early and leaves any labels already shown.
    if (historyList.isNullOrEmpty()) return
    // Labels appear in reverse list order, so [a, b, c] shows c, b, a.
    flowTagLayout.setLabels(historyList.reversed(),object : FlowTagLayout.LabelTextProvider<SearchHistoryItemEntity> {
        override fun getLabelText(label: TextView?, position: Int, data: SearchHistoryItemEntity?): CharSequence {
            // Sets the label text and returns the keyword, or an empty string when the item or its
            // keyword is null.
            label?.text = data?.keyword
            var Name:CharSequence = data?.keyword ?: ""
            if (Name.isEmpty()){
                Name = ""
            }else{
                Name = data!!.keyword
            }
            return Name
        }
    })
}

@BindingAdapter("changeSearchBtn")
fun changeSearchBtn(searchForumBar: SearchBarDelegate, powerfulSearchModel: PowerfulSearchModel){
    // Cancel mode (1001) applies only when both keyword and hint are empty; an empty keyword with
    // a hint present still shows the search label.
    if (powerfulSearchModel.nowSearchKeyWord.value.isNullOrEmpty() && powerfulSearchModel.searchHint.value.isNullOrEmpty()){
        searchForumBar.setmTypeSearch(1001)
        searchForumBar.getmSearchTxt().text = searchForumBar.context.getString(R.string.cancel)
    }else{
        searchForumBar.setmTypeSearch(1000)
        searchForumBar.getmSearchTxt().text = searchForumBar.context.getString(R.string.search)
    }
}

@BindingAdapter("fillHint")
fun fillHint(searchForumBar: SearchBarDelegate, searchBarHint: String?){
    if (searchBarHint.isNullOrEmpty()){
        searchForumBar.getSearchEditText().hint = searchForumBar.context.getString(R.string.search_forum)
    }else{
        searchForumBar.getSearchEditText().setHint(searchBarHint ?: "")
    }

}

@BindingAdapter("fillKeyWord")
fun fillKeyWord(searchForumBar: SearchBarDelegate, keyWord: String?){
    if (!keyWord.isNullOrEmpty()){
        searchForumBar.setSearchText(keyWord)
    }else{
        // An empty keyword clears the field so earlier text does not remain.
        searchForumBar.getSearchEditText().setText("")
    }

}

@BindingAdapter("changeHeight")
fun changeHeight(view: GradualColorDelegateSearchBarDelegate, height: Int) {
    val colorArray = intArrayOf(
        Color.parseColor("#E1ECFF"),
        Color.parseColor("#ECF3FF"),
        Color.parseColor("#FFFFFF"),
        Color.parseColor("#FFFFFF")
    )
    // These stops pair with the four colors; the last two colors match, so the fill is uniform
    // from 20% to the bottom.
    val position = floatArrayOf(
        0.0f, 0.1f, 0.2f, 1.0f
    )
    view.setColorAttribute(colorArray, position)
    val params = view.layoutParams
    params.height = height
    view.layoutParams = params
}
