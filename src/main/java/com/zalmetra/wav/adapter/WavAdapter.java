/*
 * Shows a list of room records as cards. Each bind fills in the room name and creation time, the
 * address, and two readings formatted as text by private helpers. When a record has no address,
 * the address saved in shared preferences is shown instead. A click on a card is passed with its
 * position to the listener, if one is set.
 */
package com.zalmetra.wav.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmetra.wav.R;
import com.zalmetra.wav.pojo.WFile;

import java.util.List;

public class WavAdapter extends RecyclerView.Adapter<WavAdapter.WavViewHolder> {

    /**
     * Held by reference, not copied; the item count and each bind read it directly.
     */
    private List<WFile> contactList;
    private  Context mContext;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    private static final String ISFIRSTLAUCH = "isFirstLauch";
    private String addressOfRoom = "";

    public WavAdapter(List<WFile> list, Context mContext) {
        this.contactList = list;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public void onBindViewHolder(final WavViewHolder contactViewHolder, final int position) {
        WFile vp = contactList.get(position);
        contactViewHolder.roomName.setText(vp.getRoomName());
        contactViewHolder.time.setText(vp.getCreatTime());

        // Read again on every bind, so a changed preference shows on cards as soon as they are
        // rebound.
        sp = mContext.getSharedPreferences(ISFIRSTLAUCH, Context.MODE_PRIVATE);
        addressOfRoom = sp.getString("address",null);
        if (vp.getAddress() != null && !"".equals(vp.getAddress())) {
            contactViewHolder.address.setText(vp.getAddress());
        }else {
            contactViewHolder.address.setText(addressOfRoom);
        }

        // RT is shown cut to two decimals, while PNT goes through getNum, which also applies the
        // cut-off of 40.
        contactViewHolder.RT.setText(getNums(vp.getRt()));
        contactViewHolder.PNT.setText(getNum(vp.getPnr()));


        contactViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // position is the value captured at bind time, so it stays fixed until this
                    // holder is bound again.
                    mOnItemClickListener.onItemClick(contactViewHolder.view,position);

            }
        }});
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public WavViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.card_layout, viewGroup, false);

        return new WavViewHolder(itemView);
    }

    public static class WavViewHolder extends RecyclerView.ViewHolder {

        protected TextView roomName;
        protected TextView address;
        protected TextView time;
        protected TextView RT;
        protected TextView PNT;
        protected View view;

        public WavViewHolder(View v) {
            super(v);
            roomName =  (TextView) v.findViewById(R.id.roomName);
            time = (TextView)  v.findViewById(R.id.time);
            address = (TextView)  v.findViewById(R.id.address);
            RT = (TextView)  v.findViewById(R.id.RT);
            PNT = (TextView)  v.findViewById(R.id.PNT);
            view = v.findViewById(R.id.card_view);
        }
    }

    /**
     * Empty or null gives "N/a" and exactly "0" gives "0". Any other value must parse as a double
     * or parseDouble throws. At or below 40 it shows the wuxiao string; above 40 the text is cut,
     * not rounded, to one decimal: "55.678" has ".678" after the dot (length 4 > 2), so it becomes
     * "55.6". "0.0" is not "0", parses to 0.0 and shows the wuxiao string.
     */
    private String getNum(String num) {
        String n = "";
        if (num == null || "".equals(num)) {
            n = "N/a";
        } else {
            if (num.equals("0")) {
                n = "0";
            } else {
                if (Double.parseDouble(num)<=40) {
                    n = mContext.getResources().getString(R.string.wuxiao);
                } else {
                    System.out.println("num:"+num);
                    int doc = num.indexOf(".");
                    if (doc != -1 && num.substring(doc, num.length()).length() > 2) {
                        n = num.substring(0, num.indexOf(".") + 2);
                    } else {
                        n = num;
                    }
                }
            }
        }
        return n;
    }

    /**
     * Here exactly "0" shows the wuxiao string, and other values are cut to two decimals without
     * parsing: "3.14159" becomes "3.14".
     */
    private String getNumError(String num) {
        String n = "";
        if (num == null || "".equals(num)) {
            n = "N/a";
        } else {
            if (num.equals("0")) {
                n = mContext.getResources().getString(R.string.wuxiao);
            } else {
                System.out.println("num:"+num);
                int doc = num.indexOf(".");
                if (doc != -1 && num.substring(doc, num.length()).length() > 3) {
                    n = num.substring(0, num.indexOf(".") + 3);
                } else {
                    n = num;
                }
            }
        }
        return n;
    }

    /**
     * No number parsing, so any text passes. The part from the dot on must be longer than 3
     * characters to be cut: "12.3456" becomes "12.34", while "12.34" and "12" stay as they are.
     */
    private String getNums(String num) {
        String n = "";
        if (num == null || "".equals(num)) {
            n = "N/a";
        } else {
            if (num.equals("0")) {
                n = "0";
            } else {
                System.out.println("num:" + num);
                if(num.indexOf(".") != -1 && num.substring(num.indexOf("."), num.length()).length() > 3) {
                    n = num.substring(0, num.indexOf(".") + 3);
                } else {
                    n = num;
                }
            }
        }
        return n;
    }
}
