/*
 * Companion functions marked @JvmStatic, so Java calls them as statics on StringUtils2.
 */
package com.wangjing.utilslibrary

/**
 * String checks.
 */
class StringUtils2 {
    companion object {
        private val ID_CARD = Regex("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$")
        private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        private const val CHECK_CODES = "10X98765432"

        @JvmStatic
        fun isEmpty(s: CharSequence?): Boolean = s == null || s.isEmpty()

        /** An 18-digit resident ID number: its form, its date and its check digit. */
        @JvmStatic
        fun isIdCard(idCard: String?): Boolean {
            if (idCard == null || !ID_CARD.matches(idCard)) return false
            var sum = 0
            // The regex has already guaranteed that the first 17 characters are digits, so
            // idCard[i] - '0' is always in 0..9.
            for (i in 0 until 17) sum += (idCard[i] - '0') * WEIGHTS[i]
            // sum % 11 picks the expected check character, so a remainder of 2 gives 'X'.
            // uppercaseChar lets a lower-case 'x' match.
            return CHECK_CODES[sum % 11] == idCard[17].uppercaseChar()
        }
    }
}
