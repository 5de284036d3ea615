package net;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.base.retrofit.QfCallback;

/**
 * The app's request callback under the name some screens use: it is QfCallback (onSuc,
 * onOtherRet, onFail, onAfter).
 */
public abstract class RequestCallback<T extends BaseEntity<?>> extends QfCallback<T> {
}
