/*
 * The outer class has no fields; its nested CountryDataEntity adds nothing to CountryDetailEntity
 * and inherits Serializable from it.
 */
package com.pelmevex.app70702.entity.login;

import java.io.Serializable;

public class SelectCountryEntity implements Serializable {
    /** A country of user/national-mobile: its name and dialling prefix, as the picker lists it. */
    public static class CountryDataEntity extends CountryDetailEntity {
    }
}
