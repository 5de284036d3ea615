package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class UserDataEntity implements Serializable {}
