/*
 * Declares only two private argument key constants.
 */
package com.pelmevex.app70702.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
