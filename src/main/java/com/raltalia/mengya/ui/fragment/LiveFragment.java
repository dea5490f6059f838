/*
 * Drives a live room where the player watches a remote machine over a video stream, steers it and
 * waits for the result. Setup runs from initView and initData, then, once the phone-state
 * permission is granted, through SDK init, login and room join, and that chain enables the start
 * button. Pressing start asks the presenter to connect the machine, and a working websocket starts
 * a 30 second grab countdown. A game result from the player SDK opens a win or lose dialog with
 * its own 5 second countdown. A heartbeat polls the room and the current player while the fragment
 * is resumed. Both countdowns share the countDown field and one Handler.
 */
package com.raltalia.mengya.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.BaseFragment;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.base.TypeHolder;
import com.raltalia.mengya.bean.CatchingUserBean;
import com.raltalia.mengya.bean.LiveJoinLiveBean;
import com.raltalia.mengya.bean.LiveRoomInfoBean;
import com.raltalia.mengya.bean.LiveSocketBean;
import com.raltalia.mengya.ui.contract.LiveRoomContract;
import com.raltalia.mengya.ui.activity.InputCoinsActivity;
import com.raltalia.mengya.ui.activity.LiveActivity;
import com.raltalia.mengya.ui.activity.UserActivity;
import com.raltalia.mengya.ui.presenter.LiveRoomPresenter;
import com.raltalia.mengya.utills.BgMusicPlayer;
import com.raltalia.mengya.utills.DeviceUtils;
import com.raltalia.mengya.utills.DimenUtils;
import com.raltalia.mengya.utills.KeyboardUtils;
import com.raltalia.mengya.utills.LiveHelper;
import com.raltalia.mengya.utills.LogUtils;
import com.raltalia.mengya.utills.PreferenceHelper;
import com.raltalia.mengya.utills.SoundPlayer;
import com.raltalia.mengya.utills.ToastUtils;
import com.raltalia.mengya.views.LiveCatchResultDialog;
import com.raltalia.mengya.views.decoration.DividerItemDecoration;
import com.raltalia.mengya.views.image.ImageLoader;
import com.pridatra.wawajisdk.core.PlayerManager;
import com.pridatra.wawajisdk.core.XHLiveManager;
import com.pridatra.wawajisdk.core.listener.PlayerConnectionListener;
import com.pridatra.wawajisdk.core.listener.PlayerManagerListener;
import com.pridatra.wawajisdk.core.listener.XHLiveListener;
import com.tencent.ilivesdk.view.AVRootView;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the contract view callbacks, which the presenter uses to hand back room info, socket
 * addresses, the current player and the end of a message send or game.
 */
public class LiveFragment extends BaseFragment implements LiveRoomContract.LiveRoomView {

    private static final String TAG = LiveFragment.class.getSimpleName();
    /**
     * Set by casting the host in initView, so the host must be a LiveActivity; almost every later
     * method reads its joinLiveBean, roomStatus, inGame or costCoins.
     */
    LiveActivity liveActivity;
    @BindView(R.id.loadImgView) ImageView buffer_img;
    @BindView(R.id.show_msg_Btn) ImageButton show_msg_Btn;
    @BindView(R.id.name_play) TextView name_play;
    @BindView(R.id.portrait_play) ImageView portrait_play;
    @BindView(R.id.surface_layout) View surface_layout;
    @BindView(R.id.start_layout) View start_layout;
    @BindView(R.id.no_start_layout) View no_start_layout;
    @BindView(R.id.start_btn)
    ImageButton start_btn;

    @BindView(R.id.balance) TextView balance;
    @BindView(R.id.roomPeoples_rv) RecyclerView roomPeoples_rv;
    @BindView(R.id.roomPeoples_tv) TextView roomPeoples_tv;
    @BindView(R.id.msg_rv) RecyclerView msg_rv;

    @BindView(R.id.count_down_tv) TextView count_down_tv;
    @BindView(R.id.av_root_view) AVRootView avRootView;
    @BindView(R.id.play_layout) View play_layout;

    @BindView(R.id.left_btn) ImageButton left_btn;
    @BindView(R.id.right_btn) ImageButton right_btn;
    @BindView(R.id.top_btn) ImageButton top_btn;
    @BindView(R.id.bottom_btn) ImageButton bottom_btn;

    @BindView(R.id.message_layout) View message_layout;
    @BindView(R.id.contentEt) EditText contentEt;
    /**
     * Built on the first showRoomInfo call and then only refilled with setNewData, so the
     * anonymous convert body is created once.
     */
    com.github.library.BaseQuickAdapter peopleAdapter;
    com.github.library.BaseQuickAdapter<LiveRoomInfoBean.RoomInfo.Messages, com.github.library.BaseViewHolder> msgAdapter;

    /**
     * Filled by injectComponent; initData calls attachView on it, and onDestroy detaches it.
     */
    @Inject LiveRoomPresenter presenter;

    /**
     * Countdown lengths in seconds; each runnable tick is one second, so the grab countdown takes
     * 30 ticks and the result countdown 5.
     */
    private static int catchCountDownSeconds = 30, resultCountDownSeconds = 5;
    /**
     * Shared by catchCountDownRunnable and resultCountDownRunnable; startCatchCountDown and
     * showResult each reset it before posting their runnable.
     */
    private int countDown;
    private String roomId;
    private String userId;
    /**
     * A Handler created without a Looper argument binds to the looper of the thread that builds
     * the fragment; it runs only the heartbeat.
     */
    final Handler handler = new Handler();
    // Polls the catching user and the room info every 2 seconds
    private Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run re-posts itself, so after onResume posts it with a 3 second delay the polls
            // fall at 3, 5, 7 seconds and so on until onPause removes it.
            presenter.loadCatchingUser(TokenCache.getRequestParams(), roomId);
            presenter.loadLiveRoom(TokenCache.getRequestParams(), roomId, liveActivity.joinLiveBean.getRoom().getJoin_room_time());
            handler.postDelayed(this, 2000);
        }
    };

    /**
     * Runs both countdowns, so removing a countdown runnable never cancels the heartbeat on the
     * other handler.
     */
    private Handler countDownHandler = new Handler();
    // Grabs automatically once the countdown reaches zero
    private Runnable catchCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Worked trace: starting from 30, the first tick after one second shows "29 s" and the
            // thirtieth tick shows "0 s" and sends the grab, unless the catch button already
            // removed this runnable.
            countDown--;
            count_down_tv.setText(countDown + " s");
            if (countDown == 0) {
                PlayerManager.sharedManager().sendOperation("g");
                countDownHandler.removeCallbacks(catchCountDownRunnable);
            } else {
                countDownHandler.postDelayed(catchCountDownRunnable, 1000);
            }
        }
    };
    // Closes the result dialog and leaves the machine once the countdown reaches zero
    private Runnable resultCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            // The label follows the win dialog while it is showing and the lose dialog otherwise;
            // the decrement happens inside whichever setText runs, so each tick lowers countDown
            // once.
            if (winDialog != null && winDialog.isShowing()) {
                winCountDownTv.setText(--countDown + " s");
            } else {
                loseCountDownTv.setText(--countDown + " s");
            }
            // With 5 seconds the labels show 4, 3, 2, 1 and 0; on the zero tick both dialogs are
            // closed if showing, the screen returns to waiting and the machine is released.
            if (countDown == 0) {
                if (winDialog != null && winDialog.isShowing()) {
                    winDialog.dismiss();
                }
                if (loseDialog != null && loseDialog.isShowing()) {
                    loseDialog.dismiss();
                }
                showWaitingLayout();
                presenter.sendOutCatch(TokenCache.getRequestParams(), roomId);
                countDownHandler.removeCallbacks(resultCountDownRunnable);
            } else {
                countDownHandler.postDelayed(resultCountDownRunnable, 1000);
            }
        }
    };

    private View.OnTouchListener hideMessageTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Any touch on the room views closes the message panel and keyboard; returning false
            // leaves the event unconsumed, so the touched view still gets its own click, for
            // example showDetailBtn.
            message_layout.setVisibility(View.GONE);
            KeyboardUtils.hide(contentEt);
            return false;
        }
    };

    private View.OnTouchListener directionTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Each arrow sends one code on ACTION_DOWN and a second code on both ACTION_UP and
            // ACTION_CANCEL, so a touch the system cancels ends the movement the same way as
            // lifting the finger. Returning false leaves the event to the button.
            if (v.getId() == R.id.top_btn) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PlayerManager.sharedManager().sendOperation("u");
                        break;
                    case MotionEvent.ACTION_UP:
                        PlayerManager.sharedManager().sendOperation("ur");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        PlayerManager.sharedManager().sendOperation("ur");
                        break;
                }
            } else if (v.getId() == R.id.left_btn) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PlayerManager.sharedManager().sendOperation("l");
                        break;
                    case MotionEvent.ACTION_UP:
                        PlayerManager.sharedManager().sendOperation("lr");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        PlayerManager.sharedManager().sendOperation("lr");
                        break;
                }
            } else if (v.getId() == R.id.bottom_btn) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PlayerManager.sharedManager().sendOperation("d");
                        break;
                    case MotionEvent.ACTION_UP:
                        PlayerManager.sharedManager().sendOperation("dr");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        PlayerManager.sharedManager().sendOperation("dr");
                        break;
                }
            } else if (v.getId() == R.id.right_btn) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PlayerManager.sharedManager().sendOperation("r");
                        break;
                    case MotionEvent.ACTION_UP:
                        PlayerManager.sharedManager().sendOperation("rr");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        PlayerManager.sharedManager().sendOperation("rr");
                        break;
                }
            }
            return false;
        }
    };
    /**
     * Player SDK callbacks; all but receiveGameResult only log.
     */
    private PlayerManagerListener playerManagerListener = new PlayerManagerListener() {
        @Override public void roomReady(JSONObject json) {
            LogUtils.d("roomReady -> " + json.toString());
        }

        @Override public void roomError(int errcode, String errmsg) {
            LogUtils.d("roomError -> errcode=" + errcode + ", errmsg=" + errmsg);
        }

        @Override public void insertCoinResult(boolean success, JSONObject json, int errCode, String errMsg) {
            LogUtils.d("insertCoinResult -> success=" + success + ", data=" + json.toString());
        }

        @Override
        public void receiveGameResult(final boolean success, int sessionId) {
            LogUtils.d("receiveGameResult -> success=" + success + ", sessionId=" + sessionId);
            // The result dialog appears one second after the SDK reports; success is final so the
            // delayed Runnable can read it.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    showResult(success);
                }
            }, 1000);
        }

        @Override public void websocketClosed() {
            LogUtils.d("websocketClosed");
        }
    };

    SoundPlayer soundPlayer;
    BgMusicPlayer bgMusicPlayer;
    private boolean bgMusicEnabled;
    private boolean soundEnabled;

    private int channelNo;
    private String masterNo;
    private String secondMasterNo;

    private LiveJoinLiveBean.Room room;
    XHLiveManager liveManager;
    boolean joined;
    private String anchorName;
    private LiveHelper liveHelper;

    LiveCatchResultDialog winDialog, loseDialog;
    TextView winCountDownTv, loseCountDownTv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void initView() {
        // Needed for onUpdateUserGoldCount; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        liveActivity = (LiveActivity) getActivity();
        // The head list runs horizontally with dividers, and the message list vertically with a
        // fresh manager, since a layout manager serves one RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(liveActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        roomPeoples_rv.setLayoutManager(manager);
        roomPeoples_rv.addItemDecoration(new DividerItemDecoration(liveActivity, LinearLayoutManager.HORIZONTAL, true));
        manager = new LinearLayoutManager(liveActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        msg_rv.setLayoutManager(manager);
        liveHelper = new LiveHelper(liveActivity);
        // Only roomStatus 1 enables start at first; later the heartbeat's showCatchingUser and the
        // join success set the button again.
        if (liveActivity.roomStatus == 1) {
            setStartButtonState(true);
        } else {
            setStartButtonState(false);
        }
        // Touching the background, click_img or showDetailBtn closes the message panel.
        getRootView().findViewById(R.id.parentView).setOnTouchListener(hideMessageTouchListener);
        getRootView().findViewById(R.id.click_img).setOnTouchListener(hideMessageTouchListener);
        getRootView().findViewById(R.id.showDetailBtn).setOnTouchListener(hideMessageTouchListener);

        // On pads the video area gets a fixed height of 360 dp; on other devices the layout's own
        // height stays.
        ViewGroup.LayoutParams layoutParams = surface_layout.getLayoutParams();
        if (DeviceUtils.isPad(liveActivity)) {
            layoutParams.height = (int) DimenUtils.dp2px(360.0F);
            surface_layout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void initData() {
        refreshBalance();

        // room is kept for loginLiveSdk and joinLiveRoom; roomId goes into every presenter call
        // that takes the room id.
        room = liveActivity.joinLiveBean.getRoom();
        roomId = liveActivity.joinLiveBean.getRoom().getId();
        userId = UserActivity.userData.getId();
        // Attached before the first load so the result has a view; relies on liveActivity and
        // presenter set before this runs.
        presenter.attachView(this);
        presenter.loadLiveRoom(TokenCache.getRequestParams(), room.getId(), room.getJoin_room_time());

        // initPlayer runs only with READ_PHONE_STATE granted; otherwise it waits for
        // onRequestPermissionsResult with the same request code 111.
        if (ContextCompat.checkSelfPermission(liveActivity, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE}, 111);
        } else {
            initPlayer();
        }

        // Both settings are read once here, so a change made during the game applies the next time
        // initData runs.
        bgMusicEnabled = PreferenceHelper.getInstance().getBoolean("bg_music");
        soundEnabled = PreferenceHelper.getInstance().getBoolean("sound");

        if (bgMusicEnabled) {
            bgMusicPlayer = BgMusicPlayer.create(liveActivity);
            Random manRandom = new Random();
            // nextInt(3) gives 0 to 2, so index is 1 to 3; for example 0 picks bg_music1.ogg, and
            // the true argument asks the player to repeat it.
            int index = manRandom.nextInt(3) + 1;
            bgMusicPlayer.play("bg_music" + index + ".ogg", true);
        }
        if (soundEnabled) {
            // soundPlayer stays null when sound is off; each play call is guarded by soundEnabled.
            soundPlayer = SoundPlayer.create(liveActivity);
        }
    }

    private void initPlayer() {
        // initSdk runs before login, and a successful login calls joinLiveRoom, which joins the
        // video room.
        liveManager = XHLiveManager.sharedManager();
        liveManager.initSdk(liveActivity, 1400058986, 21108);
        loginLiveSdk();

        // The arrows get their touch listener only here, so without the permission they send no
        // operations.
        left_btn.setOnTouchListener(directionTouchListener);
        right_btn.setOnTouchListener(directionTouchListener);
        top_btn.setOnTouchListener(directionTouchListener);
        bottom_btn.setOnTouchListener(directionTouchListener);

        // PlayerManager.init comes before any sharedManager call so the listener is set on the
        // initialised instance.
        PlayerManager.init(liveActivity);
        PlayerManager.sharedManager().setManagerListener(playerManagerListener);
        PlayerManager.sharedManager().setDebug(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 111) {
            // An empty grantResults, as when the request is dismissed, counts as a denial: a toast
            // is shown and the player stays uninitialised.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initPlayer();
            } else {
                ToastUtils.show("拒绝开启手机权限后，将无法进行游戏");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    String inputText;

    @OnClick({R.id.start_btn, R.id.catch_btn, R.id.recharge_btn, R.id.show_msg_Btn, R.id.show_message_layout_btn, R.id.send_btn, R.id.showDetailBtn, R.id.leftView, R.id.changeCamera})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_btn:
                // Start only asks the presenter to connect; the game and its countdown begin when
                // connectWebSocket reports a successful connection.
                presenter.connectMachine(TokenCache.getRequestParams(), roomId);
                break;
            case R.id.catch_btn:
                if (soundEnabled) {
                    soundPlayer.play(0);
                }
                // Sending the grab and removing the countdown together keeps the countdown from
                // sending a second grab at zero.
                PlayerManager.sharedManager().sendOperation("g");
                countDownHandler.removeCallbacks(catchCountDownRunnable);
                break;
            case R.id.recharge_btn:
                startActivity(new Intent(liveActivity, InputCoinsActivity.class));
                break;
            case R.id.show_msg_Btn:
                // Toggles between VISIBLE and INVISIBLE, so the list keeps its space when hidden;
                // the icon is then chosen from the new visibility.
                msg_rv.setVisibility(msg_rv.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                if (msg_rv.getVisibility() == View.INVISIBLE) {
                    show_msg_Btn.setImageResource(R.drawable.fup_btn);
                } else {
                    show_msg_Btn.setImageResource(R.drawable.fd_btn);
                }
                break;
            case R.id.show_message_layout_btn:
                // Opens the input panel with focus and keyboard; hideMessageTouchListener or
                // onComplete closes it again.
                message_layout.setVisibility(View.VISIBLE);
                contentEt.requestFocus();
                KeyboardUtils.show(contentEt);
                break;
            case R.id.send_btn:
                // Empty input is not sent; the text stays in contentEt until onComplete clears it.
                inputText = contentEt.getText().toString();
                if (!TextUtils.isEmpty(inputText)) {
                    presenter.sendLiveMessage(TokenCache.getRequestParams(), roomId, inputText);
                }
                break;
            case R.id.showDetailBtn:
                liveActivity.switchPage(1);
                break;
            case R.id.leftView:
                liveActivity.exitIfAllowed();
                break;
            case R.id.changeCamera:
                XHLiveManager.sharedManager().switchCamera();
                break;
        }
    }

    @Override
    public void showRoomInfo(LiveRoomInfoBean.RoomInfo roomInfo) {
        // The count comes from the server and is independent of how many heads the list holds.
        roomPeoples_tv.setText(roomInfo.getRoom_people_num() + "人");
        ViewGroup.LayoutParams layoutParams = roomPeoples_rv.getLayoutParams();
        // More than three people gives the head list a fixed 120 dp width; three or fewer let it
        // wrap its content. For example 5 people use the 120 dp strip and 2 people take only their
        // own width.
        if (roomInfo.getRoom_people_num() > 3) {
            layoutParams.width = DimenUtils.dp2pxWidth(120.0F);
            roomPeoples_rv.setLayoutParams(layoutParams);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            roomPeoples_rv.setLayoutParams(layoutParams);
        }

        // The first call builds the adapter with this call's heads; later calls swap the data and
        // refresh.
        if (peopleAdapter == null) {
            peopleAdapter = new com.github.library.BaseQuickAdapter<String, com.github.library.BaseViewHolder>(R.layout.adapter_live_room_people, roomInfo.getHeadimgs()) {
                @Override protected void convert(com.github.library.BaseViewHolder baseViewHolder, String str) {
                    ImageView peopleImg = baseViewHolder.getView(R.id.img);
                    ImageLoader.loadCircleImage(liveActivity, str, peopleImg);
                }
            };
            roomPeoples_rv.setAdapter(peopleAdapter);
        } else {
            peopleAdapter.setNewData(roomInfo.getHeadimgs());
            peopleAdapter.notifyDataSetChanged();
        }

        // Only the last five messages are shown
        List<LiveRoomInfoBean.RoomInfo.Messages> msgs = roomInfo.getMessages();
        // Example: 8 messages give subList(3, 8), the last five in their order; subList is a view
        // over the returned list.
        if (msgs.size() > 5) {
            msgs = msgs.subList(msgs.size() - 5, msgs.size());
        }
        if (msgAdapter == null) {
            // The colour is resolved once and captured by the adapter for every row.
            final int color = ContextCompat.getColor(liveActivity, R.color.red);
            msgAdapter = new com.github.library.BaseQuickAdapter<LiveRoomInfoBean.RoomInfo.Messages, com.github.library.BaseViewHolder>(R.layout.adapter_live_msg, msgs) {
                @Override protected void convert(com.github.library.BaseViewHolder baseViewHolder, LiveRoomInfoBean.RoomInfo.Messages message) {
                    TextView msgTv = baseViewHolder.getView(R.id.item);
                    // The content is split on ":" into sender and text. Content without a ":" is
                    // shown as it is. If the sender part is empty, the anchor's name is shown once
                    // it is known. Otherwise the sender and the whole text are joined again, a ":"
                    // in the text included.
                    String[] item = message.getContent().split(":", 2);
                    String str = item.length < 2 ? item[0]
                            : item[0].isEmpty() && !TextUtils.isEmpty(anchorName) ? anchorName : item[0] + ":" + item[1];
                    SpannableString colorStr = new SpannableString(str);
                    // The sender name and its colon are coloured. For "Tom:hi" the span covers
                    // indexes 0 to 4, which is "Tom:"; content without a ":" is not coloured.
                    colorStr.setSpan(new ForegroundColorSpan(color), 0, item.length < 2 ? 0 : item[0].length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    msgTv.setText(colorStr);
                }
            };
            msg_rv.setAdapter(msgAdapter);
        } else {
            msgAdapter.setNewData(msgs);
            msgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onWebsocketUrl(String url) {
        connectWebSocket(url);
    }

    @Override
    public void onLiveSocket(LiveSocketBean bean) {
        // Error 0 connects to the returned address; any other error shows the server's message,
        // returns to waiting and releases the machine.
        if (bean.getError() == 0) {
            connectWebSocket(bean.getWebsocket());
        } else {
            ToastUtils.show(bean.getMsg());
            showWaitingLayout();
            presenter.sendOutCatch(TokenCache.getRequestParams(), roomId);
        }
    }

    @Override
    public void showCatchingUser(CatchingUserBean bean) {
        // A member at the machine shows their head and name, stores the nickname as anchorName for
        // the message rows and disables start; an error or no member hides the panel and enables
        // start.
        if (bean.getError() == 0 && bean.getMachine_member() != null) {
            anchorName = bean.getMachine_member().getNickname();
            play_layout.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleImage(liveActivity, bean.getMachine_member().getHeadimg(), portrait_play);
            SpannableString str = new SpannableString("游戏中\n" + bean.getMachine_member().getNickname());
            // The first line is drawn at 0.8 size with the nickname on the next line.
            str.setSpan(new RelativeSizeSpan(0.8f), 0, "游戏中".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            name_play.setText(str);

            setStartButtonState(false);
        } else {
            play_layout.setVisibility(View.GONE);
            setStartButtonState(true);
        }
    }

    /**
     * Keeps the enabled state and the icon in step, so a disabled button always shows the
     * start_no_enable image.
     */
    private void setStartButtonState(boolean enable) {
        if (enable) {
            start_btn.setEnabled(true);
            start_btn.setImageResource(R.drawable.live_start_btn);
        } else {
            start_btn.setEnabled(false);
            start_btn.setImageResource(R.drawable.start_no_enable);
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError() {

    }

    @Override public void onGameEnd() {
        // Returns to the waiting layout without showing a result dialog.
        showWaitingLayout();
    }

    @Override public void onComplete() {
        // Clears the typed text, closes the panel and keyboard, then reloads the room so the list
        // can show the newest messages.
        inputText = null;
        contentEt.setText("");
        message_layout.setVisibility(View.GONE);
        KeyboardUtils.hide(contentEt);
        presenter.loadLiveRoom(TokenCache.getRequestParams(), liveActivity.joinLiveBean.getRoom().getId(), liveActivity.joinLiveBean.getRoom().getJoin_room_time());
    }

    @Override public void onResume() {
        super.onResume();
        // Posted on every resume and removed in onPause, so across pause and resume only one
        // heartbeat is pending.
        handler.postDelayed(heartbeatRunnable, 3000);
        XHLiveManager.sharedManager().onResume();

        if (bgMusicPlayer != null) {
            bgMusicPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the live SDK and stops polling; the countdowns keep running while paused.
        XHLiveManager.sharedManager().onPause();
        handler.removeCallbacks(heartbeatRunnable);
        if (bgMusicPlayer != null) {
            bgMusicPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down in order: live SDK, presenter view, both players, pending countdown ticks and
        // the EventBus registration, then tells the server the player left the room.
        XHLiveManager.sharedManager().onDestory();
        if (presenter != null) {
            presenter.detachView();
        }
        if (bgMusicPlayer != null) {
            bgMusicPlayer.release();
        }
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        // Removes pending countdown ticks so they don't update views, send a grab or release the
        // machine after the fragment is gone.
        countDownHandler.removeCallbacks(catchCountDownRunnable);
        countDownHandler.removeCallbacks(resultCountDownRunnable);
        EventBus.getDefault().unregister(this);
        presenter.sendOutRoom(TokenCache.getRequestParams(), liveActivity.joinLiveBean.getRoom().getId());
    }

    private void showWaitingLayout() {
        // Swaps to the waiting layout and clears the countdown label; used after a result, an
        // exit, a failed socket or a game end.
        no_start_layout.setVisibility(View.VISIBLE);
        start_layout.setVisibility(View.GONE);
        count_down_tv.setText("");
    }

    private void startCatchCountDown() {
        // inGame stays true until showResult sets it back to false.
        liveActivity.inGame = true;
        no_start_layout.setVisibility(View.GONE);
        start_layout.setVisibility(View.VISIBLE);
        count_down_tv.setText("");
        // Starts at 30 and ticks one second later, so the label first reads "29 s".
        countDown = catchCountDownSeconds;
        countDownHandler.postDelayed(catchCountDownRunnable, 1000);
    }

    /**
     * Any ThirdType event, delivered on the main thread, redraws the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onUpdateUserGoldCount(TypeHolder.ThirdType holder) {
        refreshBalance();
    }

    private void refreshBalance() {
        // Example: costCoins 10 and an integral of 200 give "本次：10币" on the first line and
        // "余额：200币" on the second.
        balance.setText("本次：" + liveActivity.costCoins + "币\n余额：" + UserActivity.userData.getIntegral() + "币");
    }

    private void connectWebSocket(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("ws")) {
            ToastUtils.show("连接娃娃机失败，请重新连接");
            return;
        }
        PlayerManager.sharedManager().connect(url, new PlayerConnectionListener() {
            @Override public void onSuccess() {
                Log.d(TAG, "connect success");
                // Posts a FourthType event, then starts the grab countdown and shows the control
                // layout.
                EventBus.getDefault().post(new TypeHolder.FourthType());
                startCatchCountDown();
            }

            @Override public void onFailure(Throwable throwable) {
                Log.d(TAG, "connect failure");
                // The server has already given the machine to this player, so it is given back.
                ToastUtils.show("连接娃娃机失败，请重新连接");
                presenter.sendOutCatch(TokenCache.getRequestParams(), roomId);
            }
        });
    }

    private void showResult(boolean success) {
        // Leaves the control layout and ends the in-game state before any dialog opens.
        showWaitingLayout();
        liveActivity.inGame = false;
        Random random = new Random();
        // nextInt(2) gives 0 or 1 and picks one of two sounds: a win plays 3 when it is 1 and 4
        // otherwise, a loss plays 1 or 2 the same way.
        int index = random.nextInt(2);
        if (success) {
            // A win also posts a FourthType event; a loss posts none.
            EventBus.getDefault().post(new TypeHolder.FourthType());
            if (soundEnabled) {
                if (index == 1) {
                    soundPlayer.play(3);
                } else {
                    soundPlayer.play(4);
                }
            }
            // Each dialog is built once and reused; the lose dialog differs only by the false_bg
            // background. Its countdown label is kept for resultCountDownRunnable, and both the
            // no-gold and close buttons leave the machine.
            if (winDialog == null) {
                winDialog = new LiveCatchResultDialog(liveActivity);
                winDialog.tryAgainButton.setOnClickListener(new ContinueClickListener(winDialog));
                winDialog.noGoldButton.setOnClickListener(new ExitClickListener(winDialog));
                winDialog.closeButton.setOnClickListener(new ExitClickListener(winDialog));
                winCountDownTv = winDialog.countDownText;
            }
            winDialog.show();
        } else {
            if (soundEnabled) {
                if (index == 1) {
                    soundPlayer.play(1);
                } else {
                    soundPlayer.play(2);
                }
            }
            if (loseDialog == null) {
                loseDialog = new LiveCatchResultDialog(liveActivity);
                loseDialog.parentView.setBackgroundResource(R.drawable.false_bg);
                loseDialog.tryAgainButton.setOnClickListener(new ContinueClickListener(loseDialog));
                loseDialog.noGoldButton.setOnClickListener(new ExitClickListener(loseDialog));
                loseDialog.closeButton.setOnClickListener(new ExitClickListener(loseDialog));
                loseCountDownTv = loseDialog.countDownText;
            }
            loseDialog.show();
        }
        // With 5 seconds the labels read 4 down to 0, and the zero tick closes the dialog and
        // releases the machine unless a dialog button removed the runnable first.
        countDown = resultCountDownSeconds;
        countDownHandler.postDelayed(resultCountDownRunnable, 1000);
    }

    private void loginLiveSdk() {
        // Logs in with the room's live user id and signature; success chains to joinLiveRoom, and
        // an error is only logged, so start stays as it was.
        liveManager.login(room.getLiveUserId(), room.getLiveSign(), new XHLiveListener() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "login onSuccess");
                joinLiveRoom();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e(TAG, "login errCode=" + errCode);
            }
        });
    }

    private void joinLiveRoom() {
        // Needs at least two channel entries: the channel number and master come from the first,
        // the second master from the second.
        channelNo = ((LiveJoinLiveBean.Room.ChannelList) room.getChannel_list().get(0)).getChannel_no();
        masterNo = ((LiveJoinLiveBean.Room.ChannelList) room.getChannel_list().get(0)).getMaster_no();
        secondMasterNo = ((LiveJoinLiveBean.Room.ChannelList) room.getChannel_list().get(1)).getMaster_no();
        XHLiveManager.sharedManager().joinRoom(channelNo, masterNo, secondMasterNo, avRootView, new XHLiveListener() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "joinRoom onSuccess");
                // After a successful join the loading image is hidden and start is enabled
                // directly; the next showCatchingUser may disable it again.
                liveManager.upToVideoMember(null);
                joined = true;
                buffer_img.setVisibility(View.GONE);
                start_btn.setEnabled(true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e(TAG, "joinRoom errCode" + errCode);
            }
        });
    }

    /**
     * Handles "try again" in either result dialog.
     */
    private class ContinueClickListener implements View.OnClickListener {

        Dialog dialog;

        public ContinueClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // The pending result tick is removed first, so it can't later close a dialog or
            // release the machine after the restart request.
            countDownHandler.removeCallbacks(resultCountDownRunnable);
            presenter.restartGame(TokenCache.getRequestParams(), roomId);
            dialog.dismiss();
        }
    }

    private class ExitClickListener implements View.OnClickListener {

        Dialog dialog;

        public ExitClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Stops the result countdown, returns to waiting and releases the machine at once
            // instead of waiting for zero.
            countDownHandler.removeCallbacks(resultCountDownRunnable);
            showWaitingLayout();
            presenter.sendOutCatch(TokenCache.getRequestParams(), roomId);
            dialog.dismiss();
        }
    }
}
