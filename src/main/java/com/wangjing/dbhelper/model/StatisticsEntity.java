package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * Declares an empty serializable type with no fields or methods.
 */
public class StatisticsEntity implements Serializable {}
