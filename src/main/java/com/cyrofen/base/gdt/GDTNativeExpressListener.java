/*
 * Declares five callbacks, one per event of a native express ad, for an implementer to receive.
 * The interface keeps no state and fixes no order between the calls.
 */
package com.cyrofen.base.gdt;

import android.view.View;
import android.view.ViewGroup;

/**
 * Told how a GDT (Tencent ads) native express ad fares: loaded (its view), failed, rendered,
 * clicked, closed by the user. The first commit lacks this interface.
 */
public interface GDTNativeExpressListener {

    void onADLoad(ViewGroup view);

    void onADLoadError(Error error);

    void onRenderSuccess(View view);

    void onClick();

    void onClose();
}
