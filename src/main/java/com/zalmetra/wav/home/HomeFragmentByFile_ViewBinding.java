/*
 * The constructor casts five views found in source by id into the fragment's fields, and unbind
 * nulls the same fields. Only the first unbind succeeds, because it clears target.
 */
package com.zalmetra.wav.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.zalmetra.wav.R;

/**
 * Assigns the five view fields of HomeFragmentByFile from the inflated layout and clears them on
 * unbind.
 */
public class HomeFragmentByFile_ViewBinding implements Unbinder {
  private HomeFragmentByFile target;

  @UiThread
  public HomeFragmentByFile_ViewBinding(HomeFragmentByFile target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has another view type, so binding stops at that
    // view and the later fields stay unset.
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextMessage'", TextView.class);
    target.upload = Utils.findRequiredViewAsType(source, R.id.button, "field 'upload'", Button.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.ivFirstFrame = Utils.findRequiredViewAsType(source, R.id.iv_first_frame, "field 'ivFirstFrame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentByFile target = this.target;
    // A repeated unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's references to the old views are dropped, so the fragment no longer holds them
    // once its view is gone.
    target.mTextMessage = null;
    target.upload = null;
    target.avi = null;
    target.videoView = null;
    target.ivFirstFrame = null;
  }
}
