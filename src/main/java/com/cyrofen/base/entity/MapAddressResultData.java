/*
 * Public fields without accessors. Both coordinates are strings, so readers parse them before
 * using them as numbers.
 */
package com.cyrofen.base.entity;

import java.io.Serializable;

/**
 * The place a user picked on the location screen: its name and where it is. The longitude field
 * is spelled "lontitude", as every reader spells it.
 */
public class MapAddressResultData implements Serializable {
    public String poi_name;
    public String latitude;
    public String lontitude;
}
