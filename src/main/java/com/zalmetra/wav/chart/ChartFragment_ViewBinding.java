/*
 * Connects ChartFragment's annotated view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id in source and assigns the cast view to its field.
 * unbind sets every one of those fields back to null and can succeed only once per binding.
 */
package com.zalmetra.wav.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zalmetra.wav.R;

public class ChartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind, which marks this binding as
   * cleared.
   */
  private ChartFragment target;

  @UiThread
  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the description string naming the
    // field, when the id is absent from source or the view has another type.
    target.chart3 = Utils.findRequiredViewAsType(source, R.id.charts3, "field 'chart3'", LineChart.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.charts2, "field 'chart2'", BarChart.class);
    target.db125 = Utils.findRequiredViewAsType(source, R.id.db125, "field 'db125'", TextView.class);
    target.db250 = Utils.findRequiredViewAsType(source, R.id.db250, "field 'db250'", TextView.class);
    target.db500 = Utils.findRequiredViewAsType(source, R.id.db500, "field 'db500'", TextView.class);
    target.db1k = Utils.findRequiredViewAsType(source, R.id.db1k, "field 'db1k'", TextView.class);
    target.db2k = Utils.findRequiredViewAsType(source, R.id.db2k, "field 'db2k'", TextView.class);
    target.db4k = Utils.findRequiredViewAsType(source, R.id.db4k, "field 'db4k'", TextView.class);
    target.dbAll = Utils.findRequiredViewAsType(source, R.id.dball, "field 'dbAll'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button'", Button.class);
    target.t125 = Utils.findRequiredViewAsType(source, R.id.t125, "field 't125'", TextView.class);
    target.t250 = Utils.findRequiredViewAsType(source, R.id.t250, "field 't250'", TextView.class);
    target.t500 = Utils.findRequiredViewAsType(source, R.id.t500, "field 't500'", TextView.class);
    target.t1k = Utils.findRequiredViewAsType(source, R.id.t1k, "field 't1k'", TextView.class);
    target.t2k = Utils.findRequiredViewAsType(source, R.id.t2k, "field 't2k'", TextView.class);
    target.t4k = Utils.findRequiredViewAsType(source, R.id.t4k, "field 't4k'", TextView.class);
    target.tAll = Utils.findRequiredViewAsType(source, R.id.tall, "field 'tAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartFragment target = this.target;
    // A second call finds target null and throws, so each binding unbinds once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 17 view references lets the destroyed view hierarchy be released while the
    // fragment object lives on.
    target.chart3 = null;
    target.chart2 = null;
    target.db125 = null;
    target.db250 = null;
    target.db500 = null;
    target.db1k = null;
    target.db2k = null;
    target.db4k = null;
    target.dbAll = null;
    target.button = null;
    target.t125 = null;
    target.t250 = null;
    target.t500 = null;
    target.t1k = null;
    target.t2k = null;
    target.t4k = null;
    target.tAll = null;
  }
}
