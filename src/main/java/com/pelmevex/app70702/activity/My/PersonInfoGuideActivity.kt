/*
 * Shows a person-info guide screen whose only action is a close button that finishes the activity.
 */
package com.pelmevex.app70702.activity.My

import android.os.Bundle
import com.pelmevex.app70702.databinding.ActivityPersonInfoGuideBinding
import com.cyrofen.base.base.BaseActivity

class PersonInfoGuideActivity : BaseActivity() {

    // Inflating the binding also sets it as the content view
    private val binding: ActivityPersonInfoGuideBinding by lazy {
        val inflated = ActivityPersonInfoGuideBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        // Touching binding here builds the layout and sets it as the content view before the
        // listener is attached.
        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    override fun setAppTheme() {
    }
}
