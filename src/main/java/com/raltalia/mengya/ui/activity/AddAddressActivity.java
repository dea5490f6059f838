/*
 * Lets the user enter or edit a delivery address: a contact name, an 11-digit phone number, a
 * province, city and county chosen in a three-level picker, and a street line. Any intent extras
 * switch the screen into edit mode, which fills the form from the passed address. The first tap on
 * the area field starts reading the area data into parallel name and info lists. The picker opens
 * on a later tap, once a handler message has marked the data loaded. Confirming sends the fields
 * to the presenter behind a loading dialog, and on completion posts a TypeHolder.SecondType event
 * and closes the screen.
 */
package com.raltalia.mengya.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.BaseActivity;
import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.base.TypeHolder;
import com.raltalia.mengya.bean.AddressBean;
import com.raltalia.mengya.bean.AreaInfo;
import com.raltalia.mengya.ui.presenter.AddressEditPresenter;
import com.raltalia.mengya.utills.AreaDataHelper;
import com.raltalia.mengya.utills.KeyboardUtils;
import com.raltalia.mengya.utills.LiveHelper;
import com.raltalia.mengya.utills.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends BaseActivity implements CallbackHolder.LoadCallback {
    /**
     * Sends the add and update requests; initData attaches this activity as its view, so it must
     * be set by the time initData runs.
     */
    AddressEditPresenter presenter;

    @BindView(R.id.contact_et)
    EditText contactEt;
    @BindView(R.id.tel_et)
    EditText telEt;
    @BindView(R.id.addressEt)
    EditText addressEt;
    @BindView(R.id.area_tv)
    TextView areaTv;

    /**
     * Built by showCityPicker on the first tap after loading, then reused for every later tap.
     */
    OptionsPickerView cityPicker;

    //省级
    private List<AreaInfo> provinces = new ArrayList<>();
    //市级
    private List<List<AreaInfo>> cityInfos = new ArrayList<>();
    //区县级
    private List<List<List<AreaInfo>>> countyInfos = new ArrayList<>();

    //省级
    private List<String> provinceNames = new ArrayList<>();
    //市级
    private List<List<String>> cityNames = new ArrayList<>();
    //区县级
    private List<List<List<String>>> countyNames = new ArrayList<>();

    /**
     * False until the handler message sent at the end of loadAreaData arrives; the area field
     * opens the picker only while this is true.
     */
    private boolean dataLoaded = false;

    // Marks the area data as ready once loading has finished
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler handles messages on the thread that created the activity, so
            // this flag is written only on that thread.
            dataLoaded = true;
        }
    };
    /**
     * Posted to loadHandler by a tap on the area field; a repeated post does nothing, because
     * loadAreaData returns early once areaHelper is set.
     */
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            loadAreaData();
        }
    };

    /**
     * Set at the very start of the first load, which is what stops a second load from appending to
     * the lists; closed when loading ends, and onDestroy closes it if set.
     */
    AreaDataHelper areaHelper;
    /**
     * True whenever the launching intent had any extras, not only an update_address entry; it
     * makes confirm send an update instead of an add.
     */
    boolean isEditMode;
    AddressBean.Datas editAddress;

    /**
     * name, tel and address are read again from the edit texts on every confirm, while the three
     * ids change only through the edit-mode prefill or a picker selection.
     */
    String name;
    String tel;
    /**
     * Null in add mode until an area is picked, which the confirm check rejects; cityId and
     * countyId may be empty strings when the picked area lacks that level.
     */
    String provinceId;
    String cityId;
    String countyId;
    String address;
    LiveHelper loadingDialog;

    /**
     * Null extras open the add form; any non-null bundle opens edit mode, which expects an
     * update_address parcelable inside it.
     */
    public static void start(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isEditMode = true;
            editAddress = extras.getParcelable("update_address");
            titleView.setText("修改地址");
        } else {
            titleView.setText("新增地址");
        }
        rightView.setText("确认");
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftView:
                finish();
                break;
            case R.id.rightView:
                // The phone length is checked first, so an empty or 10-character number gets the
                // 11-digit message before the completeness check; after that, name, address and a
                // picked province must be present.
                name = contactEt.getText().toString();
                tel = telEt.getText().toString();
                address = addressEt.getText().toString();
                if (tel.length() != 11) {
                    ToastUtils.showToast("请填写11位有效的手机号码");
                } else if (name.isEmpty() || tel.isEmpty() || address.isEmpty() || provinceId == null || provinceId.isEmpty()) {
                    ToastUtils.showToast("请完善地址信息");
                } else {
                    // City and county ids go in as stored: either from the picker, where an empty
                    // string marks a missing level, or as carried by the edited address.
                    Map<String, String> params = new HashMap<>();
                    params.put("name", name);
                    params.put("tel", tel);
                    params.put("provinceid", provinceId);
                    params.put("cityid", cityId);
                    params.put("countyid", countyId);
                    params.put("address", address);
                    // Created before the request starts, so the showError or onComplete callback
                    // that follows has a dialog to dismiss.
                    loadingDialog = LiveHelper.create(this);
                    if (isEditMode) {
                        presenter.updateAddress(TokenCache.getRequestParams(), params, editAddress.getId());
                    } else {
                        presenter.addAddress(TokenCache.getRequestParams(), params);
                    }
                }
                break;
            case R.id.area_tv:
                // The first tap only queues the load and shows a loading toast; the picker appears
                // on a tap made after the load's message has set dataLoaded.
                if (dataLoaded) {
                    // The keyboard is hidden first so it does not cover the picker.
                    if (KeyboardUtils.isKeyboardShowing(this)) {
                        KeyboardUtils.hideKeyboard(this);
                    }
                    showCityPicker();
                } else {
                    loadHandler.post(loadRunnable);
                    ToastUtils.showToast("正在加载数据中");
                }
                break;
        }
    }

    private void showCityPicker() {
        if (cityPicker == null) {
            cityPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The three indexes address the parallel name and info lists at the same
                    // positions, so the text shown and the ids saved always match. A province
                    // without cities or a city without counties leaves that part empty.
                    List<String> cities = cityNames.get(options1);
                    // For indexes 2, 0, 3 the text is provinceNames[2] + cityNames[2][0] +
                    // countyNames[2][0][3], and the ids come from provinces[2], cityInfos[2][0]
                    // and countyInfos[2][0][3]. When cities is empty, counties is that same empty
                    // list, so the county part is skipped as well.
                    List<String> counties = cities.isEmpty() ? cities : countyNames.get(options1).get(options2);
                    String tx = provinceNames.get(options1)
                            + (cities.isEmpty() ? "" : cities.get(options2))
                            + (counties.isEmpty() ? "" : counties.get(options3));

                    // The ids are stored as strings, and an empty string for a missing level still
                    // passes the confirm check, which tests only the province.
                    provinceId = "" + provinces.get(options1).getC_id();
                    cityId = cities.isEmpty() ? "" : "" + cityInfos.get(options1).get(options2).getC_id();
                    countyId = counties.isEmpty() ? "" : "" + countyInfos.get(options1).get(options2).get(options3).getC_id();
                    areaTv.setText(tx);
                }
            }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
            cityPicker.setPicker(provinceNames, cityNames, countyNames);
        }
        cityPicker.show();
    }

    /**
     * Walks each province, then its cities, then each city's counties, filling the name and info
     * lists at matching indexes so that picker positions lead back to ids. Each province adds one
     * entry to all four nested lists even when it has no cities, which keeps them aligned with
     * provinces.
     */
    public void loadAreaData() {
        if (areaHelper == null) {
            areaHelper = AreaDataHelper.getInstance(this);
            areaHelper.load();
            // provinces is replaced while the name lists are appended to, so this body may run
            // only once; the areaHelper null check makes sure of that.
            provinces = areaHelper.getProvinces();
            for (int i = 0; i < provinces.size(); i++) {
                provinceNames.add(provinces.get(i).getName());

                // Cities are looked up by the province's c_id as a string, and the counties below
                // them by each city's c_id.
                List<AreaInfo> cities = areaHelper.getCities("" + provinces.get(i).getC_id());
                List<AreaInfo> cityInfoList = new ArrayList<>();
                List<List<AreaInfo>> cityCountyInfoList = new ArrayList<>();
                List<String> cityNameList = new ArrayList<>();
                List<List<String>> cityCountyNameList = new ArrayList<>();
                for (int j = 0; j < cities.size(); j++) {
                    cityNameList.add(cities.get(j).getName());
                    cityInfoList.add(cities.get(j));

                    List<AreaInfo> counties = areaHelper.getCounties("" + cities.get(j).getC_id());
                    List<AreaInfo> countyInfoList = new ArrayList<>();
                    List<String> countyNameList = new ArrayList<>();
                    for (int k = 0; k < counties.size(); k++) {
                        countyNameList.add(counties.get(k).getName());
                        countyInfoList.add(counties.get(k));
                    }
                    cityCountyNameList.add(countyNameList);
                    cityCountyInfoList.add(countyInfoList);
                }
                cityNames.add(cityNameList);
                cityInfos.add(cityInfoList);
                countyNames.add(cityCountyNameList);
                countyInfos.add(cityCountyInfoList);
            }
            // The helper is closed once every list is built, and the empty message then marks the
            // data loaded through loadHandler.
            areaHelper.close();
            loadHandler.sendEmptyMessage(0);
        }
    }


    @Override
    public void initData() {
        // Relies on initView having already set isEditMode and editAddress. Edit mode copies the
        // saved ids and shows the stored region text, so confirming without touching the picker
        // sends the original area again.
        presenter.attachView(this);
        if (isEditMode) {
            name = editAddress.getName();
            tel = editAddress.getTel();
            cityId = editAddress.getCityid();
            provinceId = editAddress.getProvinceid();
            countyId = editAddress.getCountyid();
            address = editAddress.getAddress();
            areaTv.setText(editAddress.getRegion());
            addressEt.setText(address);
            contactEt.setText(name);
            telEt.setText(tel);
        }
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showError() {
        // A failed save takes the dialog down and keeps the form, so the user can save again.
        loadingDialog.dismiss();
    }

    /**
     * The SecondType event lets subscribers such as the address list reload before this screen
     * closes.
     */
    @Override
    public void onComplete() {
        loadingDialog.dismiss();
        EventBus.getDefault().post(new TypeHolder.SecondType());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (areaHelper != null) {
            areaHelper.close();
        }

    }


}
