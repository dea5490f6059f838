/*
 * Profile editing screen that shows the current avatar and nickname. Name changes go to
 * UpdateUserNameActivity. The avatar is replaced by taking a photo or picking one, cropping it and
 * uploading it. Request codes tie the flow together: 3 is the camera and its permission, 0 the
 * gallery and its permission, 1 the crop, and 2 the name screen. The chosen path reaches
 * ClipImageActivity through the static ClipImageConfig.imagePath, and the upload reads that field
 * when the crop returns.
 */
package com.raltalia.mengya.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.a.d.d.a.d_2;
import com.a.a.g_2;
import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.base.TypeHolder;
import com.raltalia.mengya.ui.presenter.UpdatePortraitPresenter;
import com.raltalia.mengya.utills.LiveHelper;
import com.raltalia.mengya.utills.LogUtils;
import com.raltalia.mengya.utills.ToastUtils;
import com.raltalia.mengya.utills.clipimage.ClipImageActivity;
import com.raltalia.mengya.utills.clipimage.ClipImageConfig;
import com.raltalia.mengya.views.image.CircleCropTransformation;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

public class UpdateUserInfoActivity extends com.raltalia.mengya.base.BaseActivity implements CallbackHolder.LoadCallback {

	@BindView(R.id.portrait)
	ImageView portrait;
	@BindView(R.id.nickname)
	TextView nickname;
	@BindView(R.id.parent)
	View parentView;
	/**
	 * initData calls attachView on this with no null check, so it must already be set when
	 * initData runs.
	 */
	UpdatePortraitPresenter presenter;
	/**
	 * Created only when a crop returns and the upload starts; showError and onComplete dismiss it,
	 * so they expect an upload to be running.
	 */
	LiveHelper loadingDialog;
	/**
	 * Built on the first showPopup and reused afterwards.
	 */
	PopupWindow popupWindow;
	Uri imageUri;

	ArrayList<String> selectedImages = new ArrayList<>();
	/**
	 * Set by openCamera and read back under code 3, because the camera writes to the EXTRA_OUTPUT
	 * Uri instead of returning the path.
	 */
	File cameraFile;

	@Override
	public int getLayoutId() {
		return R.layout.activity_update_user_info;
	}

	@Override
	public void initView() {
		titleView.setText("编辑资料");
	}

	@Override
	public void initData() {
		presenter.attachView(this);
		g_2.a(this).a(UserActivity.userData.getHeadimg()).a(new d_2[] { new CircleCropTransformation(this) }).a(portrait);
		nickname.setText(UserActivity.userData.getNickname());
	}

	@Override
	public void injectComponent(AppComponent appComponent) {
		DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
	}

	@OnClick
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.leftView:
			finish();
			break;
		case R.id.protrait_layout:
			showPopup();
			break;
		case R.id.name_layout:
			// A RESULT_OK answer under code 2 closes this screen as well.
			startActivityForResult(new Intent(this, UpdateUserNameActivity.class), 2);
			break;
		}
	}

	//$$$$$$$$$$$$$$$$$$$$$$--权限处理--$$$$$$$$$$$$$$$$$$$$$$$$$$
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// For code 3 only grantResults[0], the CAMERA entry, decides; an empty array, as when the
		// request is interrupted, counts as a denial.
		if (requestCode == 3) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openCamera();
			} else {
				ToastUtils.show("你拒绝了开启权限");
			}
		} else if (requestCode == 0) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				selectImages();
			} else {
				ToastUtils.show("你拒绝了开启权限");
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.log("resultCode==" + resultCode);
		// Any result other than RESULT_OK, such as a cancelled picker, crop or camera, is ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 2:
				finish();
				break;
			case 1:
				loadingDialog = new LiveHelper(this);
				loadingDialog.show();
				LogUtils.log("path==" + ClipImageConfig.imagePath);
				presenter.uploadPortrait(ClipImageConfig.imagePath, TokenCache.getRequestParams());
				break;
			case 0:
				// The selector runs in single mode, so only the first path in select_result is
				// used.
				selectedImages = data.getStringArrayListExtra("select_result");
				startClipImage(selectedImages.get(0));
				break;
			case 3:
				LogUtils.log("photeoFile==" + (cameraFile != null ? cameraFile.getPath() : "photo null"));
				if (cameraFile != null) {
					startClipImage(cameraFile.getPath());
				}
				break;
			}
		}
	}

	private void startClipImage(String path) {
		Intent intent = new Intent(this, ClipImageActivity.class);
		// Static config is set before the crop starts, so ClipImageActivity sees this path and a
		// quality of 80.
		ClipImageConfig.imagePath = path;
		ClipImageConfig.quality = 80;
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.detachView();
		}
	}

	@Override
	public void showError() {
		loadingDialog.dismiss();
	}

	@Override
	public void onComplete() {
		loadingDialog.dismiss();
		EventBus.getDefault().post(new TypeHolder.FourthType());
		finish();
	}

	private void showPopup() {
		if (popupWindow == null) {
			View popupView = View.inflate(UpdateUserInfoActivity.this, R.layout.popu_check_image, null);
			// The last argument makes the window focusable; together with outside touch and the
			// background drawable, a tap outside can dismiss it.
			popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupView.findViewById(R.id.take_pic_layout).setOnClickListener(popupClickListener);
			popupView.findViewById(R.id.choice_pic_layout).setOnClickListener(popupClickListener);
			popupWindow.setContentView(popupView);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setTouchable(true);
			// ARGB colour: black with alpha 0x3E, which is 62 of 255 or about 24 percent opacity.
			ColorDrawable dw = new ColorDrawable(0x3E000000);
			popupWindow.setBackgroundDrawable(dw);
		}
		// Anchored to the bottom of the parent view at offset 0,0.
		popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
	}

	//$$$$$$$$$$$$$$$$$$$$$$--PopUpWindow的点击事件

	private View.OnClickListener popupClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The popup is dismissed after either choice; permission dialogs or pickers opened
			// here carry on by themselves.
			switch (view.getId()) {
			case R.id.take_pic_layout:
				takePhoto();
				break;
			case R.id.choice_pic_layout:
				chooseFromGallery();
				break;
			}
			popupWindow.dismiss();
		}
	};

	//$$$$$$$$$$$$$$$$$$$$$$--调用相机和相册---$$$$$$$$$$$$$$$$$$$$$$

	public void takePhoto() {
		String[] perms = { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };
		// Both permissions must already be granted. Otherwise both are requested under code 3, and
		// onRequestPermissionsResult opens the camera if CAMERA is granted.
		if (ContextCompat.checkSelfPermission(this, perms[0]) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(this, perms[1]) == PackageManager.PERMISSION_GRANTED) {
			openCamera();
		}else {
			ActivityCompat.requestPermissions(this, perms, 3);
		}
	}

	public void chooseFromGallery() {
		String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
		if (ContextCompat.checkSelfPermission(this, perms[0]) != PackageManager.PERMISSION_GRANTED) {
			// Requested under code 0, which onRequestPermissionsResult routes to selectImages on a
			// grant.
			ActivityCompat.requestPermissions(this, perms, 0);
		} else {
			selectImages();
		}
	}

	private void selectImages() {
		MultiImageSelector.create().single().showCamera(false).start(this, 0);
	}

	private void openCamera() {
		// Photos go to a camera folder at the root of external storage, created if it is missing.
		File picDir = new File(Environment.getExternalStorageDirectory(), "camera");
		if(!picDir.exists()) {
			picDir.mkdir();
		}
		// The name is the current time in milliseconds, for example 1234567890123.jpg, so repeated
		// shots do not reuse a name.
		cameraFile = new File(picDir, System.currentTimeMillis() + ".jpg");

		try {
			if (cameraFile.exists()) {
				cameraFile.delete();
			}
			cameraFile.createNewFile();
		} catch (Exception e) {
			e.printStackTrace();
			// Without its output file the camera is not started.
			cameraFile = null;
		}
		Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

		if (cameraFile != null) {
			// From Android N, a file Uri passed to another app triggers FileUriExposedException,
			// so a FileProvider content Uri with read and write grants is used; its authority must
			// match the app's registered provider.
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
				//判断是否是AndroidN以及更高的版本
				imageUri = FileProvider.getUriForFile(UpdateUserInfoActivity.this,"com.raltalia.mengya.fileprovider",cameraFile);
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri);
			}else {
				imageUri = Uri.fromFile(cameraFile);
			}
			intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri);
			// The result returns under code 3, where cameraFile supplies the path for cropping.
			startActivityForResult(intent, 3);
		}
	}
}
