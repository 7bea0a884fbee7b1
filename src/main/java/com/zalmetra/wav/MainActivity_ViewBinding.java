/*
 * Binds the activity's bottom navigation bar to its field. A constructor looks the view up under a
 * root view, which defaults to the window's decor view. unbind clears both the field and the link
 * to the activity.
 */
package com.zalmetra.wav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if it is not of the requested type, so
    // a layout change fails at bind time.
    target.mNavBar = Utils.findRequiredViewAsType(source, R.id.bottom_nav_bar, "field 'mNavBar'", BottomNavigationViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind finds null and throws instead of
    // running again.
    this.target = null;

    target.mNavBar = null;
  }
}
