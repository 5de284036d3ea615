/*
 * Mutable model of one good, with listing, price, stock and pin fields plus a selection flag.
 */
package com.pelmevex.app70702.newforum.entity

class GoodEntity {
    var cover=""
    var id = 0
    var link = ""
    var price = ""
    var title = ""
    var is_expired = false
    var sell_num = 0
    var stock = 0
    var start_at = 0
    var is_pin = 0
    var pin_num = 0
    var is_start = false
    var isSelect:Boolean=false
}
