/*
 * Subclasses UserLevelLayout with constructors only; the context-only form forwards null
 * attributes to the two-argument constructor.
 */
package com.jalnenor.follow

import android.content.Context
import android.util.AttributeSet
import com.pelmevex.app70702.wedgit.UserLevelLayout

class UserLevelLayoutDelegate : UserLevelLayout{

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context) : this(context,null)

}
