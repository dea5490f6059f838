/*
 * Only the control role is ever read back; the video mode and auto switches change nothing in this
 * stub, unlike in the iLive SDK.
 */
package com.tencent.livesdk;

/** Stand-in for the iLive SDK's join options: the host, the role on entry, the video mode and the auto switches. */
public class ILVLiveRoomOption {
    private final String hostId;
    private String controlRole;
    private int videoMode;
    private boolean autoSpeaker = true;
    private boolean autoCamera = true;
    private boolean autoMic = true;
    private boolean autoFocus = true;

    public ILVLiveRoomOption(String hostId) {
        this.hostId = hostId;
    }

    public ILVLiveRoomOption controlRole(String controlRole) {
        this.controlRole = controlRole;
        return this;
    }

    public ILVLiveRoomOption videoMode(int videoMode) {
        this.videoMode = videoMode;
        return this;
    }

    public ILVLiveRoomOption autoSpeaker(boolean autoSpeaker) {
        this.autoSpeaker = autoSpeaker;
        return this;
    }

    public ILVLiveRoomOption autoCamera(boolean autoCamera) {
        this.autoCamera = autoCamera;
        return this;
    }

    public ILVLiveRoomOption autoMic(boolean autoMic) {
        this.autoMic = autoMic;
        return this;
    }

    public ILVLiveRoomOption autoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        return this;
    }

    public String getControlRole() {
        return controlRole;
    }
}
