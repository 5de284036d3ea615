package com.cyrofen.base.entity.event.my;

/** The viewer's follow or fans list changed (a fan was removed): "my" lists reload. */
public class UpdateMyFollowEvent {
}
