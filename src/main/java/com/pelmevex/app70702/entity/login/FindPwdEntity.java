package com.pelmevex.app70702.entity.login;

import java.io.Serializable;

public class FindPwdEntity implements Serializable {}
