/*
 * requestLocation calls exactly one of the two per request, and errors carry a short text such as
 * "location unknown".
 */
package location;

import com.cyrofen.base.entity.LocationResultEntity;

/** The answer of BaiduLocationHelper.requestLocation. */
public interface LocationCallback {
    void locationSuccess(LocationResultEntity resultEntity);

    void locationError(String errorMessage);
}
