/*
 * Plays a demo video chosen by the device locale, lets the user pick a file through the system
 * picker, and uploads it as a multipart request tagged with a per-install UUID. When the server
 * answers with code 200, the returned id is kept in ids and a dialog offers analysis; accepting
 * fetches the analysis for that id, saves it as a WFile record in Realm and switches the host
 * activity to the chart screen. Separately, a location listener registered in onCreateView stores
 * the city and district under "address" in shared preferences and then stops the location service.
 * onCreateView must run first, because it sets mContext, sp, UUID, service and realm, which every
 * later callback reads.
 */
package com.zalmetra.wav.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.zalmetra.wav.MainActivity;
import com.zalmetra.wav.R;
import com.zalmetra.wav.chart.ChartFragment;
import com.zalmetra.wav.net.APIHelper;
import com.zalmetra.wav.net.ServiceGenerator;
import com.zalmetra.wav.pojo.WFile;
import com.zalmetra.wav.realm.DataHelper;
import com.zalmetra.wav.service.LocationService;
import com.zalmetra.wav.util.DateUtil;
import com.zalmetra.wav.util.FileUtil;
import com.zalmetra.wav.util.FileUtils;
import com.zalmetra.wav.util.LocationUtils;
import com.wang.avi.AVLoadingIndicatorView;

import io.realm.Realm;

import java.io.File;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/***
 * function : upload from system file
 */

public class HomeFragmentByFile extends Fragment {

    /**
     * Retrofit API built in onCreateView and used for both the upload call and the later analysis
     * call.
     */
    private APIHelper service;
    private static final String TAG = HomeFragmentByFile.class.getSimpleName();
    private Context mContext;
    private LocationService locationService;
    /**
     * Server id of the last successful upload, taken from the response's "data" field; the
     * analysis request in showDialog reads it, so it must be set before that dialog appears.
     */
    private String ids;
    /**
     * Frame grabbed by the background thread in setFirstFrameDrawable and read by mHandler once
     * the message arrives.
     */
    Bitmap firstFrame;
    /**
     * Opened in onCreateView and closed in onDestroy; analysis results are written through it.
     */
    private Realm realm;

    /**
     * These views are bound by ButterKnife.bind in onCreateView and are null before that call.
     */
    @BindView(R.id.textView)
    TextView mTextMessage;
    @BindView(R.id.button)
    Button upload;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView((R.id.videoView))
    VideoView videoView;
    @BindView((R.id.iv_first_frame))
    ImageView ivFirstFrame;
    /**
     * Per-install id read from or created in sp; it is sent as the upload description and stored
     * as the record's userId.
     */
    private String UUID = "";
    /**
     * Preferences file named by ISFIRSTLAUCH that holds "UUID", "address" and "ids"; the editor
     * field below is re-created from it before each write.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    private static final String ISFIRSTLAUCH = "isFirstLauch";


    //Mobile phone first frame
    private Handler mHandler = new Handler() {

        // The no-argument Handler binds to the looper of the thread that builds the fragment, so
        // this runs on the UI thread, where the ImageView may be touched.
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // The message carries no data; its arrival only signals that firstFrame has been
            // assigned by the worker thread.
            ivFirstFrame.setVisibility(View.VISIBLE);
            ivFirstFrame.setImageBitmap(firstFrame);
        }
    };

    /**
     * Implementation of real-time positioning call back
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        // Called by the location service for each fix. sb2 is a full diagnostic text used only for
        // logging, while sb gathers the short address that is stored.
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuffer sb = new StringBuffer("");

            // A null location or a server-error fix is ignored entirely, so neither an address nor
            // a stop happens for it and the service keeps running.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb2 = new StringBuffer(256);
                sb2.append("time : ");
                sb2.append(location.getTime());    //获取定位时间
                sb2.append("\nlocType : ");// 获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的常量说明
                sb2.append(location.getLocType());
                sb2.append("\nlocType description : ");// *****对应的定位类型说明*****
                sb2.append(location.getLocTypeDescription());
                sb2.append("\nlatitude : ");// 获取纬度信息
                sb2.append(location.getLatitude());
                sb2.append("\nlontitude : ");// 获取经度信息
                sb2.append(location.getLongitude());
                sb2.append("\nradius : ");// 获取定位精准度
                sb2.append(location.getRadius());

                sb2.append("\nCountryCode : ");// 国家码
                sb2.append(location.getCountryCode());
                sb2.append("\nCountry : ");// 国家名称
                sb2.append(location.getCountry());
                sb2.append("\ncitycode : ");// 城市编码
                sb2.append(location.getCityCode());
                sb2.append("\ncity : ");// 城市
                // sb collects only the city followed by the district, with no separator between
                // them (a missing one is left out); this text is what is saved as "address".
                if (location.getCity() != null) sb.append(location.getCity());
                sb2.append(location.getCity());
                sb2.append("\nDistrict : ");// 区
                if (location.getDistrict() != null) sb.append(location.getDistrict());
                sb2.append(location.getDistrict());
                sb2.append("\nStreet : ");// 街道
                sb2.append(location.getStreet());
                sb2.append("\naddr : ");// 地址信息
                sb2.append(location.getAddrStr());
                sb2.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
                sb2.append(location.getUserIndoorState());
                sb2.append("\nDirection(not all devices have value): ");
                sb2.append(location.getDirection());// 方向
                sb2.append("\nlocationdescribe: ");
                sb2.append(location.getLocationDescribe());// 位置语义化信息
                sb2.append("\nPoi: ");// POI信息
                // Each POI name is appended with a trailing semicolon, for example "A;B;" for two
                // entries.
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = (Poi) location.getPoiList().get(i);
                        sb2.append(poi.getName() + ";");
                    }
                }
                // Only the fix type picks which extra details go into the log; none of them affect
                // the stored address.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb2.append("\nspeed : ");
                    sb2.append(location.getSpeed());// 速度 单位：km/h
                    sb2.append("\nsatellite : ");
                    sb2.append(location.getSatelliteNumber());// 卫星数目
                    sb2.append("\nheight : ");
                    sb2.append(location.getAltitude());// 海拔高度 单位：米
                    sb2.append("\ngps status : ");
                    sb2.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                    sb2.append("\ndescribe : ");
                    sb2.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb2.append("\nheight : ");
                        sb2.append(location.getAltitude());// 单位：米
                    }
                    sb2.append("\noperationers : ");// 运营商信息
                    sb2.append(location.getOperators());
                    sb2.append("\ndescribe : ");
                    sb2.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb2.append("\ndescribe : ");
                    sb2.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb2.append("\ndescribe : ");
                    sb2.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb2.append("\ndescribe : ");
                    sb2.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb2.append("\ndescribe : ");
                    sb2.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                // Logged at error level so the whole dump shows up under the default log filter.
                Log.e(TAG, "****************************" + sb2.toString());
                // apply writes asynchronously. If both city and district are null, sb stays empty
                // and any earlier "address" value is kept.
                editor = sp.edit();
                if (sb.length() > 0) {
                    editor.putString("address", sb.toString());
                    editor.apply();
                }



                // The service is stopped after the first fix that passed the check above, even
                // when no address was stored, so one creation of the view yields at most one
                // stored address.
                locationService.stop();
            }
        }
    };

    /**
     * Factory used by the host; the fragment takes no arguments.
     */
    public static HomeFragmentByFile newInstance() {

        return new HomeFragmentByFile();

    }
    //Read local files to generate thumbnails
    private void setFirstFrameDrawable() {

        // Frame extraction decodes video, so it runs off the UI thread and hands the result back
        // through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {

                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                Locale locale;
                // From Android N the first entry of the user's locale list is used; older versions
                // fall back to the single default locale.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locale = LocaleList.getDefault().get(0);
                } else {
                    locale = Locale.getDefault();
                }
                // Builds a language-country tag: for example Chinese in China gives "zh-CN" and
                // picks nodemo_ch, while "zh-TW" or "en-US" pick nodemo.
                String l = locale.getLanguage() + "-" + locale.getCountry();
                if (l.equals("zh-CN")) {
                    Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/raw/" + R.raw.nodemo_ch);
                    retr.setDataSource(mContext, uri);
                    // With no time argument the retriever returns a representative frame near the
                    // start of the clip.
                    firstFrame = retr.getFrameAtTime();
                } else {
                    Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/raw/" + R.raw.nodemo);
                    retr.setDataSource(mContext, uri);
                    firstFrame = retr.getFrameAtTime();
                }
                // Sent only after firstFrame is assigned, so the handler never sees a stale value.
                mHandler.sendEmptyMessage(0);
            }
        }).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        // mContext is taken from the activity before anything else because setupVideo and the
        // preference lookups below depend on it.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        mContext = getActivity();

        ButterKnife.bind(this, view);

        // The UUID is created once and reused from then on: the first run generates and saves it,
        // and later runs read the saved value.
        sp = mContext.getSharedPreferences(ISFIRSTLAUCH, Context.MODE_PRIVATE);
        UUID = sp.getString("UUID", null);

        if (UUID == null) {
            editor = sp.edit();
            UUID = java.util.UUID.randomUUID().toString();
            editor.putString("UUID", UUID);
            editor.apply();
        }

        // setupVideo must follow ButterKnife.bind, since it configures the bound videoView.
        service = ServiceGenerator.createService(APIHelper.class);
        setupVideo();

        // Realm.getDefaultInstance on this thread must be balanced by the realm.close call in
        // onDestroy.
        realm = Realm.getDefaultInstance();

        upload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The indicator is shown before the picker opens. onActivityResult hides it on
                // every early exit, and the upload callbacks hide it otherwise.
                avi.show();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Request code 1; onActivityResult does not check it and treats any result as a
                // file pick.
                startActivityForResult(intent, 1);
            }
        });

        videoView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Hides the preview image on the first tap so the video surface is visible; each
                // tap then toggles between playing and paused.
                ivFirstFrame.setVisibility(View.GONE);

                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }

        });
        // The location service outlives the fragment (the Application's, or the one LocationUtils
        // keeps), so listeners added here must be removed in onStop.
        locationService = LocationUtils.getLocationService(getActivity());

        // Registration happens only here, so after onStop unregisters it, no fixes arrive again
        // until the view is recreated.
        locationService.registerListener(mListener); // Register Location listener
        //Set up location parameters
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());

        // Starting is asynchronous; results come back later through mListener.onReceiveLocation.
        locationService.start();

        return view;
    }

    private void showToast(String msg) {

        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    private void setupVideo() {

        // Pausing as soon as the clip is prepared keeps the demo still until the user taps the
        // view.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.pause();
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

        // Returning true marks the error as handled, so VideoView shows no error dialog and the
        // completion listener is not called.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true;
            }
        });

        // The same locale rule as setFirstFrameDrawable picks the clip, so the preview frame and
        // the played video match.
        try {

            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = LocaleList.getDefault().get(0);
            } else {
                locale = Locale.getDefault();
            }
            String l = locale.getLanguage() + "-" + locale.getCountry();
            if (l.equals("zh-CN")) {
                Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/raw/" + R.raw.nodemo_ch);
                videoView.setVideoURI(uri);
            } else {
                Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/raw/" + R.raw.nodemo);
                videoView.setVideoURI(uri);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }
    public String getIdentity() {

        // Uses the app's default preferences under the key "identity", a separate store and value
        // from the UUID kept in sp.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        String identity = prefs.getString("identity", null);

        // On the first call a random id is generated and saved; later calls return the saved one.
        if (identity == null) {

            identity = java.util.UUID.randomUUID().toString();

            prefs.edit().putString("identity", identity).apply();
        }
        return identity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns no RESULT_OK, skips this block and only hides the indicator.
        if (resultCode == Activity.RESULT_OK) {
            // Uri of the picked document; the file-extension and naming logic below depends on its
            // scheme and on the Android version.
            Uri uri = data.getData();          // Get selected file uri

            // For a plain file uri the path is only shown as a toast and the method returns
            // without uploading.
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                String path = uri.getPath();        // Process according to data scheme
                Toast.makeText(mContext, path, Toast.LENGTH_SHORT).show();
                avi.hide();
                return;
            }

            File realpath;

            String FileName = "";

            // Above API 19, FileUtil.getPath resolves the uri to a path that is checked against
            // the allowed extensions; on older versions the path comes from a MediaStore query
            // instead.
            if (Build.VERSION.SDK_INT > 19) {           // Process according to system version
                String path = FileUtil.getPath(mContext, uri);
                // The path has to end with one of these format names.
                if (!path.endsWith("wav") &&
                        !path.endsWith("mp4") &&
                        !path.endsWith("m4a") &&
                        !path.endsWith("mp3") &&
                        !path.endsWith("aac") &&
                        !path.endsWith("wma") &&
                        !path.endsWith("3gp") &&
                        !path.endsWith("midi") &&
                        !path.endsWith("midi") &&
                        !path.endsWith("mid") &&
                        !path.endsWith("mmf") &&
                        !path.endsWith("amr") &&
                        !path.endsWith("awb") &&
                        !path.endsWith("ogg") &&
                        !path.endsWith("flac") &&
                        !path.endsWith("mp2") &&
                        !path.endsWith("ac3") &&
                        !path.endsWith("aiff") &&
                        !path.endsWith("au") &&
                        !path.endsWith("aif") &&
                        !path.endsWith("aifc")) {
                    // endsWith is case-sensitive, so for example "song.MP3" is rejected here while
                    // "song.mp3" passes.
                    Toast.makeText(mContext, mContext.getResources().getText(R.string.error_file), Toast.LENGTH_SHORT).show();
                    avi.hide();
                    return;
                }
                // The resolved path is shown to the user before the upload starts.
                Toast.makeText(mContext, path.toString(), Toast.LENGTH_SHORT).show();
                realpath = new File("file://" + path.toString());
                path = realpath.getAbsoluteFile().toString();
                // File.getName returns the text after the last slash, for example
                // "/sdcard/rec/a.wav" gives "a.wav"; this name is shown on screen and used in the
                // status messages.
                FileName = realpath.getName();
            } else {                                    // Process according to system version
                // getRealPathFromURI returns null when the query finds nothing; the name is still
                // taken from the built File.
                String realPathFromURI = getRealPathFromURI(uri);
                realpath = new File("file://" + realPathFromURI);
                FileName = realpath.getName();
            }
            Log.i("lg", "lggg==>" + realpath);
            Log.i("lg", "lggg==>" + FileName);
            // The name is shown now; uploadFile replaces it with a "name + uploading" message
            // right away.
            if (FileName != null)
                mTextMessage.setText(FileName);

            //Upload selected file
            uploadFile(uri, FileName);
        } else {
            // A cancelled or failed pick only removes the loading indicator shown by the upload
            // button.
            avi.hide();
        }
    }

    public String getRealPathFromURI(Uri contentUri) {
        String result;
        // Asks only for the DATA column, which holds the file-system path of a media item.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(contentUri, proj, null, null, null);
        // A null cursor or an empty result gives a null path. The cursor is closed either way.
        if (cursor != null && cursor.moveToFirst()) {
            // getColumnIndexOrThrow throws if the provider does not expose the DATA column.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            result = cursor.getString(column_index);
            cursor.close();
        } else {
            if (cursor != null) cursor.close();
            result = null;
        }
        return result;
    }

    private void uploadFile(Uri fileUri, final String name) {

        // The upload always uses the original picked uri, not the path checked in
        // onActivityResult.
        mTextMessage.setText(name + " " + mContext.getResources().getText(R.string.file_upload));
        // FileUtils.getFile turns the uri into the File whose bytes form the request body.
        File file = FileUtils.getFile(mContext, fileUri);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named "file" and carries the file's own name as its filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        String descriptionString = UUID;
        // The second form part holds the per-install UUID as plain text.
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);

        // enqueue runs the request on a background thread; Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be updated directly.
        Call<ResponseBody> call = service.uploadFile(description, body);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx response skips this block, leaving the status text unchanged and only
                // hiding the indicator below.
                if (response.isSuccessful()) {
                    try {
                        String backinfo = response.body().string();
                        // The body is first stripped of a leading byte order mark by JSONTokener,
                        // because the JSON parser would reject it.
                        JSONObject jsonObject = new JSONObject(JSONTokener(backinfo));
                        String code = jsonObject.getString("code");
                        String message = jsonObject.getString("message");

                        // Android's JSONObject.getString also turns a numeric value into text, so
                        // both 200 and "200" match this comparison.
                        if (code.equals("200")) {
                            // Stored in the field because the dialog's "yes" handler needs it
                            // later to request the analysis.
                            ids = jsonObject.getString("data");
                            Log.e("Upload", "code:" + code + " message:" + message + " data:" + ids);
                            mTextMessage.setText(name + " " + mContext.getResources().getText(R.string.upload_completed));
                            // Only a code of 200 leads to the analysis dialog; any other code, or
                            // a missing key that throws, ends with an upload error message.
                            showDialog();
                        } else {
                            mTextMessage.setText(name + " " + mContext.getResources().getText(R.string.upload_error));
                            Toast.makeText(mContext, mContext.getResources().getText(R.string.upload_error), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mTextMessage.setText(mContext.getResources().getText(R.string.upload_error));
                        Toast.makeText(mContext, mContext.getResources().getText(R.string.upload_error), Toast.LENGTH_LONG).show();
                    }
                }
                // Runs on every onResponse path, including the error and exception branches.
                avi.hide();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The message of the network or conversion failure is logged; the user only sees
                // the generic upload error.
                Log.e("Upload error:", t.getLocalizedMessage());
                Toast.makeText(mContext, mContext.getResources().getText(R.string.upload_error), Toast.LENGTH_LONG).show();
                mTextMessage.setText(mContext.getResources().getText(R.string.upload_error));
                avi.hide();
            }
        });
    }

    /**
     * Jump to data analysis page
     */
    private void changeToAnotherFragment() {
        // Replaces whatever occupies fragment_container with a new ChartFragment, which ends this
        // fragment's view.
        getActivity().getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, ChartFragment.newInstance())
                .commit();
        ((MainActivity) getActivity()).mNavBar.setCurrentItem(1);
        // The cast means the host activity must be a MainActivity; index 1 of its navigation bar
        // is set to match the chart screen.
        Log.e("changeToAnotherFragment", "changeToAnotherFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the VideoView after returning to this screen, unless it is already playing.
        if (!videoView.isPlaying()) videoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback when the fragment leaves the foreground, provided the player reports
        // that it can pause.
        if (videoView.canPause()) videoView.pause();
    }

    @Override
    public void onStop() {
        // Both the listener and the service are stopped here, matching the registration and start
        // in onCreateView.
        locationService.unregisterListener(mListener); // 注销定位监听
        locationService.stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {


        super.onDestroy();
        // Closes the Realm instance opened in onCreateView; any callback arriving after this must
        // not write through it.
        realm.close();

        stopPlaybackVideo();
        // Runs after the Realm is closed and playback is released.
        LocationUtils.remove();
    }

    private void stopPlaybackVideo() {

        try {

            // stopPlayback releases the media player; any exception it throws is only printed, so
            // the rest of onDestroy still runs.
            videoView.stopPlayback();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Filter BOM
     *
     * @param content JSON String
     * @return filtered JSON String
     */
    public String JSONTokener(String content) {

        if (content != null && content.startsWith("\uFEFF")) {

            //delete BOM byte order markers
            content = content.substring(1);
        }
        return content;
    }

    /**
     * Pop up a dialog box after successful upload to confirm whether to perform data analysis
     */
    private void showDialog() {
        // Shown after a successful upload. The "yes" button requests the analysis for ids, and
        // "no" just closes the dialog, so that upload is never analysed from here.
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getResources().getText(R.string.start_analyzing))
                .setMessage(mContext.getResources().getText(R.string.analysis_around))
                .setPositiveButton(mContext.getResources().getText(R.string.yes), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The status text and indicator show the analysis is running until one of
                        // the callbacks below finishes.
                        mTextMessage.setText(mContext.getResources().getText(R.string.analyzing));
                        avi.show();
                        // Requests the analysis of the id saved from the upload response; this
                        // callback also runs on the main thread.
                        service.getData(ids).enqueue(new retrofit2.Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.isSuccessful()) {
                                    try {
                                        String backinfo = response.body().string();
                                        JSONObject jsonObject = new JSONObject(JSONTokener(backinfo));
                                        String code = jsonObject.getString("code");
                                        String message = jsonObject.getString("message");

                                        // The "data" field is itself a JSON string that holds the
                                        // three result arrays data1, data2 and data3.
                                        if (code.equals("200")) {
                                            String data = jsonObject.getString("data");
                                            Log.e("Upload", "code:" + code + " message:" + message + " data:" + data);

                                            mTextMessage.setText(mContext.getResources().getText(R.string.analyzing_finish));

                                            // The nested text is parsed as a second object after
                                            // the same byte-order-mark stripping.
                                            JSONObject jsonData = new JSONObject(JSONTokener(data));
                                            String data1 = jsonData.getString("data1");
                                            String data2 = jsonData.getString("data2");
                                            String data3 = jsonData.getString("data3");

                                            System.out.println(data1);
                                            System.out.println(data2);
                                            System.out.println(data3);
                                            // Brackets are removed so each array is stored as
                                            // plain comma-separated text, for example "[1.2,3.4]"
                                            // becomes "1.2,3.4".
                                            data1 = data1.replace("[", "").replace("]", "");
                                            data2 = data2.replace("[", "").replace("]", "");
                                            data3 = data3.replace("[", "").replace("]", "");

                                            // data1 and data2 are split only to read their last
                                            // entries. String.split returns at least one element,
                                            // so an empty list "[]" yields one empty entry.
                                            String[] data1s = data1.split(",");
                                            String[] data2s = data2.split(",");


                                            System.out.println(ids);

                                            // The analysed upload id is also remembered in
                                            // preferences under "ids".
                                            editor = sp.edit();
                                            editor.putString("ids", ids);
                                            editor.apply();


                                            // The record keeps the upload id, the install UUID,
                                            // the three value strings and a creation time in the
                                            // format yyyy-MM-dd HH:mm:ss.
                                            WFile wFile = new WFile();
                                            wFile.setId(ids);
                                            wFile.setUserId(UUID);
                                            wFile.setValue1(data1);
                                            wFile.setValue2(data2);
                                            wFile.setValue3(data3);
                                            String currentStr = DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss");
                                            wFile.setCreatTime(currentStr);


                                            // Rt takes the last entry of data2 and Pnr the last
                                            // entry of data1, for example "0.1,0.5,0.9" gives
                                            // "0.9".
                                            if (data2s.length > 0) {
                                                wFile.setRt(data2s[data2s.length - 1]);
                                            }
                                            if (data1s.length > 0) {
                                                wFile.setPnr(data1s[data1s.length - 1]);
                                            }

                                            // DataHelper.addFile stores the record through the
                                            // Realm opened in onCreateView.
                                            DataHelper.addFile(realm, wFile);

                                            avi.hide();

                                            // The chart screen opens only after the record is
                                            // saved.
                                            changeToAnotherFragment();

                                        } else {
                                            // On a non-200 code the chart screen still opens, and
                                            // the status text and toast then report the analysis
                                            // error.
                                            avi.hide();
                                            changeToAnotherFragment();
                                            mTextMessage.setText(mContext.getResources().getText(R.string.analyzing_error));
                                            Toast.makeText(mContext, mContext.getResources().getText(R.string.analyzing_error), Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        avi.hide();
                                        mTextMessage.setText(mContext.getResources().getText(R.string.analyzing_error));
                                        Toast.makeText(mContext, mContext.getResources().getText(R.string.analyzing_error), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // Runs on every onResponse path, so a non-2xx response only hides
                                // the indicator.
                                avi.hide();
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                avi.hide();
                                Toast.makeText(mContext, mContext.getResources().getText(R.string.analyzing_error), Toast.LENGTH_LONG).show();
                                mTextMessage.setText(mContext.getResources().getText(R.string.analyzing_error));
                                avi.hide();
                            }
                        });
                    }
                })
                .setNegativeButton(mContext.getResources().getText(R.string.no), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining only closes the dialog; ids stays set, but nothing here
                        // reopens the dialog.
                        dialog.dismiss();
                    }
                })
                .show();

    }

    /***
     * get extend name of file
     *
     * @param filename
     * @return
     */
    public static String getExtensionName(String filename) {

        // Null or empty input skips the search and is returned as is.
        if ((filename != null) && (filename.length() > 0)) {

            int dot = filename.lastIndexOf('.');

            // A dot is used only when it is present and not the last character: "a.mp3" gives
            // "mp3", while "a." and "README" come back whole.
            if ((dot > -1) && (dot < (filename.length() - 1))) {

                return filename.substring(dot + 1);
            }
        }
        // Without a usable extension the original name, or null, is returned unchanged.
        return filename;
    }

}
