/*
 * Declares an empty Serializable bean with no fields, constructors or methods.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class ChatInsertBean implements Serializable {}
