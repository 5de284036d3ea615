/*
 * Empty class with no fields or methods, so it has no behaviour.
 */
package com.pelmevex.app70702.fragment.adapter;

public class AuthListItemAdapter {}
