/*
 * Builds a settings screen of four LSettingItem rows and gives each row a tap action. onCreateView
 * inflates fragment_setting, keeps the host activity as mContext, and lets ButterKnife fill the
 * four @BindView fields through SettingFragment_ViewBinding before any listener is attached. One
 * row opens this app's page in an app store, two start AboutActivity and ConnectActivity, and the
 * last opens a OnekeyShare share sheet with a fixed title, text and app icon image. The isChecked
 * flag passed to each click handler is ignored.
 */
package com.zalmetra.wav.setting;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zalmetra.wav.R;
import com.zalmetra.wav.WavConstant;
import com.leon.lib.settingview.LSettingItem;

/**
 * A simple {@link Fragment} subclass.
 */
public class SettingFragment extends Fragment {

    /**
     * Host activity captured in onCreateView; the click handlers use it later to read the package
     * name, start activities and show the share sheet.
     */
    private Context mContext;

    @BindView(R.id.pinfeng)
    LSettingItem pinfeng;
    @BindView(R.id.about)
    LSettingItem about;
    @BindView(R.id.lianxi)
    LSettingItem lianxi;
    @BindView(R.id.share)
    LSettingItem share;

    public SettingFragment() {
        // Required empty public constructor
    }

    /**
     * 创建SettingFragment并返回实例
     * @return SettingFragment
     */
    public static SettingFragment newInstance(){
        return new SettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        mContext = getActivity();
        // Must run before the listener calls below, because it assigns pinfeng, about, lianxi and
        // share, which are null until then.
        ButterKnife.bind(this,view);


        pinfeng.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                //获取应用商店并跳转
                String uri = "market://details?id="+mContext.getPackageName();
                // A view intent with a market: scheme is handled by an installed store app; with
                // none, startActivity throws ActivityNotFoundException, which is caught below.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app store on this device: the tap does nothing.
                }
            }
        });
        about.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                Intent in = new Intent(mContext,AboutActivity.class);
                mContext.startActivity(in);
            }
        });
        lianxi.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                Intent in = new Intent(mContext,ConnectActivity.class);
                mContext.startActivity(in);
            }
        });
        share.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                oks.disableSSOWhenAuthorize();

                    // title标题
                oks.setTitle("分享");
                    // titleUrl是标题的网络链接
                oks.setTitleUrl("http://www.app-site.example");
                    // text是分享文本
                oks.setText("欢迎使用音频分析APP");
                //设置分享的图片
                oks.setImagePath(WavConstant.WebUrl + "ic_launcher.png");
                //设置分享图片的网络地址
                oks.setImageUrl(WavConstant.WebUrl + "ic_launcher.png");
                    // 分享的链接
                oks.setUrl("http://www.app-site.example");
                    // comment是对这条分享的评论
                oks.setComment("欢迎使用音频分析APP");

                    // 启动分享GUI
                oks.show(mContext);
            }
        });
        // The view is returned unattached, since inflate was given false; the fragment framework
        // adds it to the container itself.
        return view;
    }
}
