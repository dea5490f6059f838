/*
 * Wraps the Tencent iLive SDK as one shared manager: initSdk sets the SDK up and turns its logging
 * off, login prepares the room manager and signs in, and joinRoom enters a room as a viewer and
 * lays two camera feeds into a caller's AVRootView. Role changes, quitRoom and logout then act on
 * that session. Each operation stores its caller's listener in a field and reports the SDK's
 * asynchronous result to it, so a second call of the same kind replaces the first listener.
 * isLogin and isEnter change only inside success callbacks, and switchCamera needs a prior
 * joinRoom to have stored the root view.
 */
package com.pridatra.wawajisdk.core;

import android.content.Context;
import android.hardware.Camera.CameraInfo;
import android.util.Log;

import com.pridatra.wawajisdk.core.listener.XHLiveListener;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLog;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomConfig;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;
import com.tencent.ilivesdk.view.BaseVideoView;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVLiveRoomOption;

public class XHLiveManager implements ILiveLoginManager.TILVBStatusListener, ILiveRoomOption.onRoomDisconnectListener{
	private static final String TAG = "[DEV]XHLiveManager";

	private Context             mContext;
	private XHLiveListener      mLoginListener;
	private XHLiveListener      mLogoutListener;
	private XHLiveListener      mJoinRoomListener;
	private XHLiveListener      mQuitRoomListener;
	private XHLiveListener      mUpToVideoMemberListener;
	private XHLiveListener      mDownToVideoMemberListener;
	private boolean             isLogin = false;
	private boolean             isEnter = false;
	private AVRootView          mAVRoot;
	private String              mMainCameraId;
	private String              mSideCameraId;
	/**
	 * Holds a CameraInfo facing constant for whichever feed is treated as current; joinRoom resets
	 * it to back and switchCamera toggles it, without touching the device camera.
	 */
	private int cameraPosition = CameraInfo.CAMERA_FACING_BACK;

	/**
	 * Forced logouts arrive here because login registers this object as the status listener; they
	 * are passed to the login listener, so login must have run first.
	 */
	@Override
	public void onForceOffline(int error, String message) {
		mLoginListener.onError("onForceOffline", error, message);
	}

	@Override
	public void onRoomDisconnect(int errorId, String errorInfo) {

	}

	/**
	 * Holder idiom: the JVM builds the single instance once, when sharedManager first touches this
	 * nested class.
	 */
	private static class XHLiveManagerHolder {
		private static final XHLiveManager instance = new XHLiveManager();
	}

	private XHLiveManager() {
	}

	public synchronized static XHLiveManager sharedManager() {
		return XHLiveManagerHolder.instance;
	}

	/**
	 * These three forward host lifecycle events to the SDK and hold no state of their own.
	 */
	public void onResume() {
		ILVLiveManager.getInstance().onResume();
	}

	public void onPause() {
		ILVLiveManager.getInstance().onPause();
	}

	public void onDestory() {
		ILiveRoomManager.getInstance().onDestory();
	}

	public void initSdk(Context context, int sdkAppId, int accountType) {
		mContext = context;

		ILiveSDK.getInstance().initSdk(mContext, sdkAppId, accountType);
		// Turns SDK logging fully off, so SDK log output is absent while debugging.
		ILiveLog.setLogLevel(ILiveLog.TILVBLogLevel.OFF);
	}

	public boolean login(String identifier, String userSig, XHLiveListener listener) {
		// 初始化房间管理器
		ILiveRoomConfig roomConfig = new ILiveRoomConfig<>();
		ILiveRoomManager.getInstance().init(roomConfig);
		// Registering here is what routes onForceOffline to the login listener.
		ILiveLoginManager.getInstance().setUserStatusListener(this);

		mLoginListener = listener;

		ILiveLoginManager.getInstance().iLiveLogin(identifier, userSig, new ILiveCallBack() {
			@Override
			public void onSuccess(Object data) {
				isLogin = true;
				mLoginListener.onSuccess();
			}

			@Override
			public void onError(String module, int errCode, String errMsg) {
				mLoginListener.onError(module, errCode, errMsg);
			}
		});

		// Read right after iLiveLogin returns, before this login's callback may have run, so it
		// can reflect an earlier login; the listener gives the real outcome.
		return isLogin;
	}

	public void logout(XHLiveListener listener) {
		mLogoutListener = listener;

		ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack() {
			@Override
			public void onSuccess(Object data) {
				isLogin = false;
				mLogoutListener.onSuccess();
			}

			@Override
			public void onError(String module, int errCode, String errMsg) {
				mLogoutListener.onError(module, errCode, errMsg);
			}
		});
	}

	public void joinRoom(int roomId, String mainCameraId, String sideCameraId, AVRootView rootView, XHLiveListener listener) {
		// A room id of -1 returns at once without calling the listener and leaves all fields as
		// before.
		if(-1 == roomId) {
			return;
		}

		cameraPosition = CameraInfo.CAMERA_FACING_BACK;

		mMainCameraId = mainCameraId;
		mSideCameraId = sideCameraId;
		mAVRoot = rootView;
		mJoinRoomListener = listener;

		// Joins with the Guest role and speaker, camera, mic and focus all off, so the device only
		// watches; upToVideoMember and downToVideoMember later switch roles.
		ILVLiveRoomOption option = new ILVLiveRoomOption(ILiveLoginManager.getInstance().getMyUserId())
				.controlRole("Guest")
				.videoMode(1)
				.autoSpeaker(false)//                                                            //自动打开扬声器
				.autoCamera(false)//                                                             //自动打开摄像头
				.autoMic(false)//                                                                //自动打开麦克风
				.autoFocus(false);//                                                             //是否自动对焦

		ILVLiveManager.getInstance().joinRoom(roomId, option, new ILiveCallBack() {
			@Override
			public void onSuccess(Object data) {
				isEnter = true;
				mAVRoot.setAutoOrientation(false);
				// The side feed goes to view index 0 and the main feed to index 1; switchCamera
				// swaps exactly these two slots.
				mAVRoot.bindIdAndView(0, 1, mSideCameraId);
				mAVRoot.bindIdAndView(1, 1, mMainCameraId);
				mAVRoot.setGravity(2);
				mAVRoot.setSubMarginY(0);//小video上下偏移量
				mAVRoot.setSubMarginX(0);//小video左右偏移量
				mAVRoot.setSubPadding(0);//小video之间的视频间距
				// Sub views are sized to the whole root, so each feed fills the view rather than a
				// small overlay.
				mAVRoot.setSubWidth(mAVRoot.getWidth());
				mAVRoot.setSubHeight(mAVRoot.getHeight());

				mAVRoot.setSubCreatedListener(new AVRootView.onSubViewCreatedListener() {
					@Override
					public void onSubViewCreated() {
						// Runs once the SDK creates the sub views, giving all MAX_VIEW slots the
						// same 180° rotation and render modes.
						for (int i = 0; i < AVRootView.MAX_VIEW; i++) {
							AVVideoView videoView = mAVRoot.getViewByIndex(i);
							videoView.setRotate(true);
							videoView.setRotation(180);
							videoView.setDiffDirectionRenderMode(BaseVideoView.BaseRenderMode.BLACK_TO_FILL);
							videoView.setSameDirectionRenderMode(BaseVideoView.BaseRenderMode.SCALE_TO_FIT);
						}
					}
				});
				// Handing the configured root to the live manager lets it render remote video into
				// these views.
				ILVLiveManager.getInstance().setAvVideoView(mAVRoot);

				mJoinRoomListener.onSuccess();
			}

			@Override
			public void onError(String module, int errCode, String errMsg) {
				mJoinRoomListener.onError(module, errCode, errMsg);
			}
		});
	}

	public void quitRoom(XHLiveListener listener) {

		mQuitRoomListener = listener;
		// isEnter is cleared only on success; a failed quit leaves it true.
		ILiveRoomManager.getInstance().quitRoom(new ILiveCallBack() {
			@Override
			public void onSuccess(Object data) {
				isEnter = false;
				mQuitRoomListener.onSuccess();
			}

			@Override
			public void onError(String module, int errCode, String errMsg) {
				mQuitRoomListener.onError(module, errCode, errMsg);
			}
		});
	}

	public void upToVideoMember(XHLiveListener listener) {
		mUpToVideoMemberListener = listener;
		ILiveRoomManager.getInstance().changeRole("LiveGuest", new ILiveCallBack(){

			@Override
			public void onSuccess(Object data) {
				Log.v(TAG, "change LiveGuest succ !!");
				// Unlike login, logout, join and quit, the role-change callbacks check for null,
				// so a null listener is allowed here.
				if (mUpToVideoMemberListener != null) {
					mUpToVideoMemberListener.onSuccess();
				}
			}

			@Override
			public void onError(String module, int errCode, String errMsg) {
				Log.v(TAG, "change LiveGuest   failed  : " + errCode + " msg " + errMsg);
				if (mUpToVideoMemberListener != null) {
					mUpToVideoMemberListener.onError(module, errCode, errMsg);
				}
			}
		});
	}

	public void downToVideoMember(XHLiveListener listener) {
		mDownToVideoMemberListener = listener;
		ILiveRoomManager.getInstance().changeRole("Guest", new ILiveCallBack(){

			@Override
			public void onSuccess(Object data) {
				Log.v(TAG, "change Guest succ !!");
				if (mDownToVideoMemberListener != null) {
					mDownToVideoMemberListener.onSuccess();
				}
			}

			@Override
			public void onError(String module, int errCode, String errMsg) {
				Log.v(TAG, "change Guest   failed  : " + errCode + " msg " + errMsg);
				if (mDownToVideoMemberListener != null) {
					mDownToVideoMemberListener.onError(module, errCode, errMsg);
				}
			}
		});
	}

	public void switchCamera() {
		// Swaps the two bound slots and toggles the label; from the state joinRoom leaves, one
		// call gives FRONT with the main feed at index 0, and a second call restores BACK.
		mAVRoot.swapVideoView(0, 1);
		cameraPosition = (cameraPosition == CameraInfo.CAMERA_FACING_BACK ? CameraInfo.CAMERA_FACING_FRONT : CameraInfo.CAMERA_FACING_BACK);
	}

	/**
	 * Returns CameraInfo.CAMERA_FACING_BACK or CAMERA_FACING_FRONT.
	 */
	public int getCameraPosition() {
		return cameraPosition;
	}

}
