/*
 * Binding works once only: the constructor writes recList into the fragment and unbind nulls it.
 */
package com.zalmetra.wav.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetra.wav.R;

/**
 * Assigns the record list of HistoryFragment from the inflated layout and clears it on unbind.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // The lookup throws when wavList is absent or not a RecyclerView, and its error message uses
    // the quoted field name.
    target.recList = Utils.findRequiredViewAsType(source, R.id.wavList, "field 'recList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second unbind fails the check above.
    this.target = null;

    target.recList = null;
  }
}
