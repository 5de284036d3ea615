/*
 * Shows the folder's name from the "favorite_name" extra in the layout's tv_title and nothing
 * else.
 */
package com.pelmevex.app70702.activity.My

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelmevex.app70702.R

/** A favourite folder's page (minimal): the folder that the folder list opens ("favorite_id", "favorite_name"), by its name. */
class CollectFolderItemsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_folder_items)
        // A missing tv_title throws through !!; a missing extra passes null, which TextView shows
        // as empty text.
        findViewById<TextView>(R.id.tv_title)!!.text = intent.getStringExtra("favorite_name")
    }
}
