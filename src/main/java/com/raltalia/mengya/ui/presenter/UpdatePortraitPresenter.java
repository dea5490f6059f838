package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.utills.ToastUtils;

import java.io.File;
import java.util.Map;

public class UpdatePortraitPresenter extends BasePresenter<CallbackHolder.LoadCallback> {

    private HttpApi api;

    public UpdatePortraitPresenter(HttpApi api) {
        this.api = api;
    }

    public void uploadPortrait(String portraitPath, Map<String, Object> params) {
        File file = new File(portraitPath);
        c.ab imageBody = c.ab.a(c.v.a("image/jpg"), file);
        c.w.b_2 portraitPart = c.w.b_2.a("photo", file.getName(), imageBody);
        //参数
        String token = TokenCache.token;
        String tokenTime = TokenCache.tokenTime;
        c.ab tokenBody = c.ab.a(c.v.a("multipart/form-data"), token);
        c.ab tokenTimeBody = c.ab.a(c.v.a("multipart/form-data"), tokenTime);
        // the upload runs in the background, results arrive on the main thread
        addDisposable(api.updatePortrait(tokenBody, tokenTimeBody, portraitPart)
                .b(f.g.d_2.b())
                .a(f.a.b.a_2.a())
                .a(new f.c_2<BaseBean>() {
                    @Override
                    public void a(BaseBean baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        if (baseBean.getError() == 0) {
                            view.onComplete();
                        } else {
                            view.showError();
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void i_() {

                    }
                }));
    }
}
