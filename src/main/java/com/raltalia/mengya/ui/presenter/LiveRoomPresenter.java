/*
 * Drives the live room: loading room info, sending chat messages, connecting to a machine for a
 * websocket address, starting another game, looking up who is catching, ending a catch and leaving
 * the room. Each method adds machine_id (and sometimes more keys) to the caller's map and runs one
 * HttpApi call on the io scheduler, delivered to the LiveRoomContract view on the main thread.
 * Every call except sendOutRoom is registered with addDisposable. Most failures reach showError,
 * and non-zero server codes mostly become a toast of the server message.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.bean.CatchingUserBean;
import com.raltalia.mengya.bean.LiveRoomInfoBean;
import com.raltalia.mengya.bean.LiveSocketBean;
import com.raltalia.mengya.ui.contract.LiveRoomContract;
import com.raltalia.mengya.utills.ToastUtils;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveRoomPresenter extends BasePresenter<LiveRoomContract.LiveRoomView> {

    private HttpApi httpApi;

    public LiveRoomPresenter(HttpApi httpApi) {
        this.httpApi = httpApi;
    }

    /**
     * last_time is passed through as given. Code 0 shows room_info, and any other code only toasts
     * the server message without calling showError. A transport failure calls showError.
     */
    public void loadLiveRoom(Map<String, Object> map, String machineId, String lastTime) {
        map.put("machine_id", machineId);
        map.put("last_time", lastTime);
        addDisposable(httpApi.getLiveRoomInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveRoomInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onNext(LiveRoomInfoBean bean) {
                        if (bean.getError() == 0) {
                            view.showRoomInfo(bean.getRoom_info());
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Nothing in this subscriber touches the view, so a reply arriving after the room has closed
     * makes no view call. Failures are only printed, and a non-zero code is toasted.
     */
    public void sendOutRoom(Map<String, Object> map, String machineId) {
        map.put("machine_id", machineId);
        // Sent as the room closes, after detachView: kept out of the disposables, which are gone by then.
        httpApi.sendOutRoomData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getError() != 0) {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the content for the given machine. Code 0 calls onComplete and another code toasts the
     * server message. A transport failure calls showError without printing the stack trace.
     */
    public void sendLiveMessage(Map<String, Object> map, String machineId, String content) {
        map.put("machine_id", machineId);
        map.put("content", content);
        addDisposable(httpApi.sendLiveMessageData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getError() == 0) {
                            view.onComplete();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }));
    }

    /**
     * On code 0 passes only the websocket address from the reply to onWebsocketUrl; other codes
     * are toasted.
     */
    public void connectMachine(Map<String, Object> map, String machineId) {
        map.put("machine_id", machineId);
        addDisposable(httpApi.sendConnMachine(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveSocketBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(LiveSocketBean bean) {
                        if (bean.getError() == 0) {
                            view.onWebsocketUrl(bean.getWebsocket());
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Unlike the other calls, every delivered reply goes to onLiveSocket whatever its error code,
     * leaving the code check to the view. A transport failure calls onRetry rather than showError.
     */
    public void restartGame(Map<String, Object> map, String machineId) {
        map.put("machine_id", machineId);
        addDisposable(httpApi.sendAgainGame(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveSocketBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRetry();
                    }

                    @Override
                    public void onNext(LiveSocketBean bean) {
                        view.onLiveSocket(bean);
                    }
                }));
    }

    /**
     * Passes the whole reply to showCatchingUser without checking its error code.
     */
    public void loadCatchingUser(Map<String, Object> map, String machineId) {
        map.put("machine_id", machineId);
        addDisposable(httpApi.getCatchingUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CatchingUserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(CatchingUserBean catchingUserBean) {
                        view.showCatchingUser(catchingUserBean);
                    }
                }));
    }

    /**
     * Code 0 signals the end of the game through onGameEnd. Any other code is toasted, and
     * onGameEnd is not called.
     */
    public void sendOutCatch(Map<String, Object> map, String machineId) {
        map.put("machine_id", machineId);
        addDisposable(httpApi.sendOutCatch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getError() == 0) {
                            view.onGameEnd();
                        } else {
                            ToastUtils.showToast(baseBean.getMsg());
                        }
                    }
                }));
    }
}
