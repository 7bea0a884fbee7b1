/*
 * Shows the stored results for one record. It reads a record id from shared preferences and loads
 * the matching WFile through DataHelper from a Realm instance. It then fills two rows of seven
 * text views, a line chart and a bar chart from the record's three comma-separated value strings.
 * onCreateView runs the steps in order: bind views, open Realm, load the record, format both text
 * rows, configure chart3 then call setData, configure chart2 then call setData2, and wire the hint
 * button. The file field is state that setData and setData2 read, so both must run after it is
 * loaded.
 */
package com.zalmetra.wav.chart;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Utils;
import com.zalmetra.wav.R;
import com.zalmetra.wav.pojo.WFile;
import com.zalmetra.wav.realm.DataHelper;
import com.zalmetra.wav.util.MyXFormatter;

import io.realm.Realm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChartFragment extends Fragment {
    @BindView(R.id.charts3)
    LineChart chart3;
    @BindView(R.id.charts2)
    BarChart chart2;

    /**
     * Opened in onCreateView and closed in onDestroyView; the record in file is loaded through it.
     */
    private Realm realm;
    /**
     * Record id read from the "ids" key of the preferences file; null when that key has never been
     * written.
     */
    private String ids;
    /**
     * Loaded record, or null when none matches; every display step branches on null and shows
     * "N/a" text or empty charts.
     */
    private WFile file;
    /**
     * Name of the private shared preferences file that holds the ids key.
     */
    private static final String ISFIRSTLAUCH = "isFirstLauch";

    /**
     * The seven db views take value1 fields 0 to 6 in declaration order, through getNum, with one
     * decimal.
     */
    @BindView(R.id.db125)
    TextView db125;
    @BindView(R.id.db250)
    TextView db250;
    @BindView(R.id.db500)
    TextView db500;
    @BindView(R.id.db1k)
    TextView db1k;
    @BindView(R.id.db2k)
    TextView db2k;
    @BindView(R.id.db4k)
    TextView db4k;
    @BindView(R.id.dball)
    TextView dbAll;
    @BindView(R.id.button1)//提示按钮
            Button button;

    /**
     * The seven t views take value2 fields 0 to 6 in the same order, through getNumError, with two
     * decimals.
     */
    @BindView(R.id.t125)
    TextView t125;
    @BindView(R.id.t250)
    TextView t250;
    @BindView(R.id.t500)
    TextView t500;
    @BindView(R.id.t1k)
    TextView t1k;
    @BindView(R.id.t2k)
    TextView t2k;
    @BindView(R.id.t4k)
    TextView t4k;
    @BindView(R.id.tall)
    TextView tAll;

    private Context mContext;

    /**
     * Stored so the dialog's own button listener can reach it to dismiss it; each notification
     * call replaces it.
     */
    private AlertDialog mDialog;

    public static ChartFragment newInstance() {
        return new ChartFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);

        SharedPreferences sharedPreferences = mContext.getSharedPreferences(ISFIRSTLAUCH, Context.MODE_PRIVATE);
        ids = sharedPreferences.getString("ids", null);
        // This Realm instance is opened here and closed in onDestroyView.
        realm = Realm.getDefaultInstance();
        file = DataHelper.getWFileById(realm, ids);
        if (file != null) {
            String value1 = file.getValue1();
            // value1 needs at least seven comma-separated fields, or split1[6] throws
            // ArrayIndexOutOfBoundsException; String.split drops trailing empty fields, so
            // "1,2,,,,," yields only two. Fields after the seventh are ignored.
            String[] split1 = value1.split(",");

            db125.setText(getNum(split1[0]));
            db250.setText(getNum(split1[1]));
            db500.setText(getNum(split1[2]));
            db1k.setText(getNum(split1[3]));
            db2k.setText(getNum(split1[4]));
            db4k.setText(getNum(split1[5]));
            dbAll.setText(getNum(split1[6]));

            String value2 = file.getValue2();
            // value2 has the same seven-field requirement, and setData2 later turns every one of
            // its fields into a bar.
            String[] split2 = value2.split(",");

            t125.setText(getNumError(split2[0]));
            t250.setText(getNumError(split2[1]));
            t500.setText(getNumError(split2[2]));
            t1k.setText(getNumError(split2[3]));
            t2k.setText(getNumError(split2[4]));
            t4k.setText(getNumError(split2[5]));
            tAll.setText(getNumError(split2[6]));
        } else {
            db125.setText("N/a");
            db250.setText("N/a");
            db500.setText("N/a");
            db1k.setText("N/a");
            db2k.setText("N/a");
            db4k.setText("N/a");
            dbAll.setText("N/a");

            t125.setText("N/a");
            t250.setText("N/a");
            t500.setText("N/a");
            t1k.setText("N/a");
            t2k.setText("N/a");
            t4k.setText("N/a");
            tAll.setText("N/a");
        }

        chart3.setDragEnabled(true);
        chart3.setScaleEnabled(true);
        chart3.setScaleXEnabled(true);
        // Only horizontal zoom is allowed, so the y scale stays fixed while the many value3 points
        // are stretched along x.
        chart3.setScaleYEnabled(false);

        // no description text
        Description description = chart3.getDescription();
        description.setEnabled(false);

        // disable legend
        Legend l = chart3.getLegend();
        l.setEnabled(false);

        XAxis xAxis = chart3.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(44);
        xAxis.mAxisMinimum = 0f;
        xAxis.mAxisMaximum = 200f;

        chart3.animateX(3000);
        setData();

        //分析柱状图
        chart2.setDrawBarShadow(false);
        chart2.setDrawValueAboveBar(true);
        chart2.getDescription().setEnabled(false);

        chart2.getLegend().setEnabled(false);   // Hide the legend

        // if more than 60 entries are displayed in the chart, no values will be drawn
        chart2.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        chart2.setPinchZoom(false);
        chart2.setDrawGridBackground(false);

        final XAxis xAxis2 = chart2.getXAxis();
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis2.setDrawGridLines(false);
        xAxis2.setGranularity(1f); // one label per frequency band
        // Seven labels match the seven bars that setData2 builds from value2.
        xAxis2.setLabelCount(7);

        YAxis leftAxis = chart2.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        YAxis rightAxis = chart2.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        Legend l2 = chart2.getLegend();
        l2.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l2.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l2.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l2.setDrawInside(false);
        l2.setForm(Legend.LegendForm.SQUARE);
        l2.setFormSize(9f);
        l2.setTextSize(11f);
        l2.setXEntrySpace(4f);
        setData2();

        // Each click builds and shows a new dialog through notification.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notification();
            }
        });
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with Realm.getDefaultInstance in onCreateView, so each view creation opens one
        // instance and each view destruction closes it.
        realm.close();
    }

    public void notification() {
        // Builds a message dialog whose title, message and single positive button text all come
        // from string resources. The button listener dismisses the stored mDialog, and mContext
        // must already be set by onCreateView.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        String message = mContext.getResources().getString(R.string.hunxianshijian);
        builder.setTitle(mContext.getResources().getText(R.string.recommended_reverberation_times).toString())
                .setMessage(message)
                .setPositiveButton(mContext.getResources().getText(R.string.no).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDialog.dismiss();
                    }
                });
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Turns value3 into one point per comma-separated field, with x equal to the field index. A
     * band label is attached as entry data at indices 3, 12 through 84, and an empty string at
     * every other index; the x-axis formatter below reads that data back by index. BarEntry is
     * used because it is an Entry subclass that carries such a data object.
     */
    private void setData() {
        ArrayList<Entry> values = new ArrayList<>();
        if (file != null) {
            String value3 = file.getValue3();
            String[] split = value3.split(",");
            for (int i = 0; i < split.length; i++) {
                // every 9th point carries the label of its frequency band
                if (i == 3) {
                    values.add(new BarEntry(i, Float.valueOf(split[i]), "31.5"));
                } else if (i == 12) {
                    values.add(new BarEntry(i, Float.valueOf(split[i]), "63"));
                } else if (i == 21) {
                    values.add(new BarEntry(i, Float.valueOf(split[i]), "125"));
                } else if (i == 30) {
                    values.add(new BarEntry(i, Float.valueOf(split[i]), "250"));
                } else if (i == 39) {
                    values.add(new BarEntry(i, Float.valueOf(split[i]), "500"));
                } else if (i == 48) {
                    values.add(new BarEntry(i, Float.valueOf(split[i]), "1K"));
                } else if (i == 57) {
                    // Index 57 alone goes through getNums, which cuts the text to one decimal
                    // before parsing. For example, "3.987" becomes "3.9" and is plotted as 3.9.
                    String num = getNums(split[i]);
                    values.add(new BarEntry(i, Float.valueOf(num), "2K"));
                } else if (i == 66) {
                    values.add(new BarEntry(i, Float.valueOf(split[i]), "4K"));
                } else if (i == 75) {
                    values.add(new BarEntry(i, Float.valueOf(split[i]), "8K"));
                } else if (i == 84) {
                    values.add(new BarEntry(i, Float.valueOf(split[i]), "16K"));
                } else {
                    // Every field must parse as a float; Float.valueOf throws
                    // NumberFormatException on blank or non-numeric text.
                    values.add(new BarEntry(i, Float.valueOf(split[i]), ""));
                }

            }
        }
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is cast to an index into values, so the formatter relies on x
                // values matching list positions. A value outside 0..size-1, which includes any
                // value at all when values is empty, gets an empty label.
                int index = (int) value;
                return index >= 0 && index < values.size() ? "" + values.get(index).getData() : "";
            }
        };

        chart3.getXAxis().setValueFormatter(formatter);

        LineDataSet set1;

        // When the chart already has data, the first dataset is reused, so repeated calls replace
        // its points instead of adding datasets.
        if (chart3.getData() != null &&
                chart3.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart3.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart3.getData().notifyDataChanged();
            chart3.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");

            set1.setDrawFilled(false);
            set1.setDrawCircles(false);

            Description description = new Description();
            description.setEnabled(false);
            chart3.setDescription(description);

            // below API level 18 a plain fill color is used
            if (Utils.getSDKInt() < 18) {
                set1.setFillColor(Color.WHITE);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // No per-point value text is drawn, and touches do not highlight points.
            data.setDrawValues(false);
            data.setHighlightEnabled(false);
            data.setValueTypeface(Typeface.MONOSPACE);

            // set data
            chart3.setData(data);
        }
    }

    /**
     * Builds one bar per value2 field, with x equal to the index and each value rounded to two
     * decimals; MyXFormatter supplies the x labels from xValues. Like setData, it updates the
     * first dataset when the chart already has data. Otherwise it creates a single dataset with
     * one orange gradient.
     */
    private void setData2() {

        ArrayList<BarEntry> values = new ArrayList<>();
        if (file != null) {
            String value2 = file.getValue2();
            String[] split = value2.split(",");
            for (int i = 0; i < split.length; i++) {
                String num = split[i];
                System.out.println("num:" + num);
                float ft = Float.valueOf(num);
                System.out.println("ft:" + ft);
                // new BigDecimal(float) takes the float's exact binary value, so HALF_UP rounding
                // to two places acts on that value; "2.456" gives 2.46.
                BigDecimal bd = new BigDecimal(ft);
                //4是四舍五入模式，保留两位小数
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                float a = bd.floatValue();
                System.out.println("a:" + a);
                values.add(new BarEntry(i, a));
            }
        }
        // Seven labels for x = 0 to 6, the last being the localized overall text; getText needs
        // the fragment attached to an activity.
        String xValues[] = {"125", "250", "500", "1K", "2K", "4K", getText(R.string.overall).toString()};//x轴的标注
        XAxis xAxis = chart2.getXAxis();
        xAxis.setValueFormatter(new MyXFormatter(xValues));
        BarDataSet set1;

        if (chart2.getData() != null &&
                chart2.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart2.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart2.getData().notifyDataChanged();
            chart2.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, null);
            set1.setDrawIcons(false);
            // Start and end colors are equal, so the gradient renders as one flat color.
            int startColor = ContextCompat.getColor(mContext, android.R.color.holo_orange_light);
            int endColor = ContextCompat.getColor(mContext, android.R.color.holo_orange_light);

            Description description = new Description();
            description.setEnabled(false);
            chart2.setDescription(description);

            List<GradientColor> gradientColors = new ArrayList<>();
            gradientColors.add(new GradientColor(startColor, endColor));

            set1.setGradientColors(gradientColors);


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // A width of 0.9 x-units leaves a 0.1 gap between bars spaced one unit apart.
            data.setBarWidth(0.9f);


            chart2.setData(data);
        }
    }

    /**
     * Formats number text to one decimal by truncating, not rounding. For example, "12.345" gives
     * "12.3", "12" gives "12.0" and "12.3" is returned unchanged. "0" stays "0", and null or empty
     * input gives "N/a". It works on the characters alone and never parses the number.
     */
    private String getNum(String num) {
        if (num == null || "".equals(num)) {
            return "N/a";
        } else {
            if (num.equals("0")) {
                return "0";
            } else {

                int i = num.indexOf(".");
                int length = num.length();
                String substring = i == -1 ? "" : num.substring(i, length);
                // substring includes the dot, so a length above 2 means two or more decimals.
                if (substring.length() > 2) {
                    return num.substring(0, i + 2);

                } else if (i == -1) {
                    return num + ".0";
                } else {
                    return num;
                }
            }
        }
    }

    /**
     * Two-decimal counterpart of getNum, also truncating. For example, "1.2345" gives "1.23", "1"
     * gives "1.00", "1.5" gives "1.50" and "1.25" is unchanged. An exact "0" maps to the wuxiao
     * string resource, while "0.0" is formatted as a number; null or empty input gives "N/a".
     */
    private String getNumError(String num) {
        if (num == null || "".equals(num)) {
            return "N/a";
        } else {
            if (num.equals("0")) {
                return mContext.getResources().getString(R.string.wuxiao);
            } else {
                System.out.println("num:" + num);
                int i = num.indexOf(".");
                int length = num.length();
                String substring = i == -1 ? "" : num.substring(i, length);
                // Counting the dot, a length above 3 means three or more decimals.
                if (substring.length() > 3) {
                    return num.substring(0, i + 3);

                } else if (i == -1) {
                    return num + ".00";
                } else if (i != -1) {
                    // A length of 2 is the dot plus one digit, so one zero is appended to reach
                    // two decimals.
                    if (substring.length() == 2) {
                        return num + "0";
                    } else {
                        return num;
                    }
                } else {
                    return num;
                }
            }
        }
    }

    /**
     * Same one-decimal truncation as getNum, but whole numbers get no ".0", so "7" stays "7".
     * setData passes the result to Float.valueOf, which rejects the "N/a" returned for empty
     * input.
     */
    private String getNums(String num) {
        if (num == null || "".equals(num)) {
            return "N/a";
        } else {
            if (num.equals("0")) {
                return "0";
            } else {

                int i = num.indexOf(".");
                int length = num.length();
                String substring = i == -1 ? "" : num.substring(i, length);
                if (substring.length() > 2) {
                    return num.substring(0, i + 2);

                } else {
                    return num;
                }
            }
        }
    }

}
