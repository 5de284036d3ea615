/*
 * A Serializable type with no fields, so it carries no data.
 */
package com.cyrofen.base.entity;

import java.io.Serializable;

public class PrivateUrlsEntity implements Serializable {}
