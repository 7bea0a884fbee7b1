// Stand-in for LucklyPopopWindow: a PopupWindow listing text items with dividers and a cancel row; only the members this app calls.
package com.mrgao.luckly_popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mrgao.luckly_popupwindow.utils.ScreenUtils;

public class LucklyPopopWindow extends PopupWindow {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private String[] data = new String[0];
    private String cancelText;
    private OnItemClickListener listener;
    private final int[] margin = new int[4];
    private final int[] padding = new int[4];
    private int dividerHeight, dividerColor = Color.LTGRAY, dividerInset;
    private boolean imageDisabled;
    private int imageWidth, imageHeight;

    public LucklyPopopWindow(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setData(String[] items) {
        data = items == null ? new String[0] : items.clone();
    }

    /** Margins round the list; with inDp the four values are dp, otherwise pixels. */
    public void setViewMargin(boolean inDp, int left, int top, int right, int bottom) {
        int[] v = {left, top, right, bottom};
        for (int i = 0; i < 4; i++) margin[i] = inDp ? ScreenUtils.dp2px(context, v[i]) : v[i];
    }

    /** Padding inside each row, in pixels. */
    public void setViewPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setCancelText(String text) {
        cancelText = text;
    }

    /** A divider between rows: its height in pixels, its colour, and its side inset in pixels. */
    public void addItemDecoration(int height, int color, int inset) {
        dividerHeight = height;
        dividerColor = color;
        dividerInset = inset;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    /** Items carry no images here; both settings are only kept. */
    public void setImageDisable(boolean disabled) {
        imageDisabled = disabled;
    }

    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    /** Builds the rows from the current settings and shows them at the bottom of the parent's window. */
    public void showInBottom(View parent) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < data.length; i++) {
            if (i > 0) addDivider(list);
            final int position = i;
            list.addView(row(data[i], v -> {
                if (listener != null) listener.onItemClick(position);
            }));
        }
        if (cancelText != null) {
            addDivider(list);
            list.addView(row(cancelText, v -> dismiss()));
        }
        FrameLayout root = new FrameLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin[0], margin[1], margin[2], margin[3]);
        root.addView(list, lp);
        setContentView(root);
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private TextView row(String text, View.OnClickListener click) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int min = ScreenUtils.dp2px(context, 12);
        tv.setPadding(padding[0], Math.max(min, padding[1]), padding[2], Math.max(min, padding[3]));
        tv.setOnClickListener(click);
        return tv;
    }

    private void addDivider(LinearLayout list) {
        if (dividerHeight <= 0) return;
        View line = new View(context);
        line.setBackgroundColor(dividerColor);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight);
        lp.setMargins(dividerInset, 0, dividerInset, 0);
        list.addView(line, lp);
    }
}
