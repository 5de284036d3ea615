/*
 * Empty marker class with no fields or methods.
 */
package com.pelmevex.app70702.entity;

public class PosEntity {
}
