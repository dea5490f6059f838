/*
 * Uploads a new portrait image as a multipart request and reports to a LoadCallback view. The file
 * becomes the photo part, and the token and token time read from TokenCache become separate form
 * parts passed straight to updatePortrait. The upload is tracked with the BasePresenter's
 * disposables and runs on the io scheduler; each response toasts the server message, error code 0
 * calls onComplete, and any other code or a failed request calls showError.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.utills.ToastUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePortraitPresenter extends BasePresenter<CallbackHolder.LoadCallback> {

    private HttpApi api;

    public UpdatePortraitPresenter(HttpApi api) {
        this.api = api;
    }

    public void uploadPortrait(String portraitPath, Map<String, Object> params) {
        File file = new File(portraitPath);
        // OkHttp reads the file when the body is written, not here, so a missing path shows up as
        // a failed request through onError rather than as an exception from this method; the
        // part's file name comes from file.getName.
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part portraitPart = MultipartBody.Part.createFormData("photo", file.getName(), imageBody);
        //参数
        String token = TokenCache.token;
        String tokenTime = TokenCache.tokenTime;
        RequestBody tokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody tokenTimeBody = RequestBody.create(MediaType.parse("multipart/form-data"), tokenTime);
        // the upload runs in the background, results arrive on the main thread
        addDisposable(api.updatePortrait(tokenBody, tokenTimeBody, portraitPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        if (baseBean.getError() == 0) {
                            view.onComplete();
                        } else {
                            view.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
