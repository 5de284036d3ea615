/*
 * A Serializable type that declares no fields and holds no data.
 */
package com.cyrofen.base.entity.chat;

import java.io.Serializable;

public class ChatPermissionEntity implements Serializable {}
