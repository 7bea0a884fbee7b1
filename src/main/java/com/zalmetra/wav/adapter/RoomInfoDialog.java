/*
 * Edits one stored room record. onCreate fills the text fields from the Realm record whose id was
 * passed in, falling back to an address saved in shared preferences, and sizes the window to 80%
 * of the screen width. Save builds a full copy of the record from the edited fields plus the
 * unedited stored values and writes it to Realm. It then posts the edited values to the server
 * asynchronously and dismisses the dialog on success or network failure. The Realm instance opened
 * in the constructor serves both phases and is closed in onStop.
 */
package com.zalmetra.wav.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.zalmetra.wav.R;
import com.zalmetra.wav.net.APIHelper;
import com.zalmetra.wav.net.ServiceGenerator;
import com.zalmetra.wav.pojo.WFile;
import com.zalmetra.wav.realm.DataHelper;

import io.realm.Realm;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomInfoDialog extends Dialog {
    private EditText roomName,roomDes,roomH,roomW,roomLong,address;
    private Button btn_save;

    private Realm realm;
    /**
     * Id of the record to edit. It is set only by the three-argument constructor, which also sets
     * sp and service; onCreate and the save handler both depend on all three.
     */
    private String ids;
    private Activity context;
    private APIHelper service;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * Preferences file name; WavAdapter reads the same file and "address" key for its fallback
     * address.
     */
    private static final String ISFIRSTLAUCH = "isFirstLauch";
    /**
     * Gives the anonymous Retrofit callback a direct reference for dismissing this dialog.
     */
    RoomInfoDialog dialog = this;
    private String addressOfRoom = "";

    public RoomInfoDialog(Activity context) {
        super(context);
        this.context = context;
        realm = Realm.getDefaultInstance();
    }

    public RoomInfoDialog(Activity context, int theme,String ids) {
        super(context,theme);
        this.context = context;
        this.ids = ids;
        realm = Realm.getDefaultInstance();
        sp = context.getSharedPreferences(ISFIRSTLAUCH, Context.MODE_PRIVATE);
        // Null when the key was never written, in which case the address field is left empty.
        addressOfRoom = sp.getString("address",null);
        this.service = ServiceGenerator.createService(APIHelper.class);
    }
    /** The Realm instance opened in the constructor is closed when the dialog is dismissed. */
    @Override
    protected void onStop() {
        super.onStop();
        realm.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roomdialog);
        roomH = findViewById(R.id.roomh);
        roomName = findViewById(R.id.roomname);
        roomDes = findViewById(R.id.roomdes);
        roomLong = findViewById(R.id.roomsize);
        roomW = findViewById(R.id.roomw);
        address = findViewById(R.id.address);

        // The record is read in the constructor's Realm instance; its fields populate the inputs
        // once, when the dialog is created.
        WFile w = DataHelper.getWFileById(realm, ids);
        roomName.setText(w.getRoomName());
        roomDes.setText(w.getRoomDes());
        roomLong.setText(w.getRoomLong());
        roomW.setText(w.getRoomW());
        // A stored address counts as missing when it is null or empty; only then is the preference
        // address shown.
        if (w.getAddress() == null||w.getAddress().equals("")){
            address.setText(addressOfRoom);
        }else {
            address.setText(w.getAddress());
        }
        roomH.setText(w.getRoomH());
        //调整dialog背景大小
        Window dialogWindow = getWindow();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Only the width changes, truncated to an int: on a 1080-pixel-wide display the dialog is
        // 864 pixels wide, and the height keeps its layout value.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        btn_save = (Button) findViewById(R.id.btn_save_pop);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //根据ID在realm中查询
                WFile wFile = DataHelper.getWFileById(realm, ids);
                // The six edited fields come from the inputs, and id, owner, time, file name,
                // readings, values and image are copied from the stored record. No field is left
                // unset in the object passed to updateFile.
                WFile w = new WFile();
                w.setId(wFile.getId());
                w.setUserId(wFile.getUserId());
                w.setRoomName(roomName.getText().toString());
                w.setRoomDes(roomDes.getText().toString());
                w.setAddress(address.getText().toString());
                w.setRoomLong(roomLong.getText().toString());
                w.setRoomW(roomW.getText().toString());
                w.setRoomH(roomH.getText().toString());
                w.setCreatTime(wFile.getCreatTime());
                w.setFileName(wFile.getFileName());
                w.setPnr(wFile.getPnr());
                w.setRt(wFile.getRt());
                w.setValue1(wFile.getValue1());
                w.setValue2(wFile.getValue2());
                w.setValue3(wFile.getValue3());
                w.setRoomImage(wFile.getRoomImage());
                // The local write happens before the upload, so the edits stay in Realm whatever
                // the server call returns.
                DataHelper.updateFile(realm,w);

                //发布到服务器更新
                Call<ResponseBody> call = service.saveData(
                        wFile.getId(),
                        roomName.getText().toString()
                        , roomLong.getText().toString()
                        , roomW.getText().toString()
                        , roomH.getText().toString()
                        ,roomDes.getText().toString()
                        ,address.getText().toString()
                        ,wFile.getRt()
                        ,wFile.getPnr()
                );
                // enqueue returns at once; the dialog stays open until one of the callbacks below
                // runs.
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A non-success status neither logs nor dismisses, so the dialog stays
                        // open with the edited values still in place.
                        if (response.isSuccessful()){
                            try {
                                Log.i("Upload info:" , response.toString());
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("Upload error:" , t.getLocalizedMessage());
                        // A network failure also closes the dialog; the local Realm copy already
                        // holds the edits.
                        dialog.dismiss();
                        }
                });

            }
        });
        // Cancelling by back press or outside touch dismisses without saving, and the resulting
        // onStop closes the Realm instance.
        setCancelable(true);

    }
}
