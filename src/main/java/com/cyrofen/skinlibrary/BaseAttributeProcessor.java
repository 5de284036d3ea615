/*
 * The contract for one skinnable attribute: an implementation names the attribute it handles and
 * sets the skin's value for it on a view, with the ConfigProvider at hand.
 */
package com.cyrofen.skinlibrary;

import android.content.Context;
import android.view.View;

/**
 * Applies one skinnable XML attribute to a view. resEntryName is the entry name of the resource
 * the attribute refers to; attrValueRefId is the skin's value for it (a colour string such as
 * "#FF0000", or a resource reference).
 */
public abstract class BaseAttributeProcessor {

    /** The attribute this processor handles, e.g. "pstsIndicatorColor". */
    public abstract String getAttributeName();

    public abstract void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String attrValueRefId);
}
