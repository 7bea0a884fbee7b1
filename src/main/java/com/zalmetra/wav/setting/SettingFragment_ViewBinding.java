/*
 * Fills SettingFragment's four LSettingItem fields from the inflated view and clears them again.
 * The constructor finds each id in source and casts it to LSettingItem, and findRequiredViewAsType
 * throws if a view is missing or of another type.
 */
package com.zalmetra.wav.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetra.wav.R;
import com.leon.lib.settingview.LSettingItem;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;

        target.pinfeng = Utils.findRequiredViewAsType(source, R.id.pinfeng, "field 'pinfeng'", LSettingItem.class);
        target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", LSettingItem.class);
        target.lianxi = Utils.findRequiredViewAsType(source, R.id.lianxi, "field 'lianxi'", LSettingItem.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LSettingItem.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call fails the null check above
        // instead of running again.
        this.target = null;

        target.pinfeng = null;
        target.about = null;
        target.lianxi = null;
        target.share = null;
    }
}
