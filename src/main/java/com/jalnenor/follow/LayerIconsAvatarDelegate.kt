/*
 * Subclasses LayerIconsAvatar only to add constructors; each overload forwards to the
 * three-argument one, passing null attributes and a zero style when they are omitted.
 */
package com.jalnenor.follow

import android.content.Context
import android.util.AttributeSet
import com.pelmevex.app70702.wedgit.LayerIconsAvatar

class LayerIconsAvatarDelegate :LayerIconsAvatar {
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : this(context,null,0)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs,0)


}
