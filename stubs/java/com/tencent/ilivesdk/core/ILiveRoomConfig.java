package com.tencent.ilivesdk.core;

/** Stand-in for the iLive SDK's room manager settings; the stand-in needs none. */
public class ILiveRoomConfig<T> {
}
