/*
 * Shows the stored WFile records from Realm, newest first, in a vertical list. Tapping a row opens
 * a bottom popup: its first entry opens a RoomInfoDialog for that record and reloads the list when
 * the dialog closes, and its second entry saves the record's id in shared preferences and swaps
 * ChartFragment into the container. The list the adapter shows is the same object as result, so
 * every reload refills that list in place. Realm is opened in onCreateView and closed in
 * onDestroyView.
 */
package com.zalmetra.wav.history;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetra.wav.MainActivity;
import com.zalmetra.wav.R;
import com.zalmetra.wav.adapter.RoomInfoDialog;
import com.zalmetra.wav.adapter.WavAdapter;
import com.zalmetra.wav.chart.ChartFragment;
import com.zalmetra.wav.pojo.WFile;
import com.mrgao.luckly_popupwindow.LucklyPopopWindow;
import com.mrgao.luckly_popupwindow.utils.ScreenUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment {
    private static final String ISFIRSTLAUCH = "isFirstLauch";
    private Realm realm;
    private static final String TAG = "HistoryFragment";
    @BindView(R.id.wavList)
    RecyclerView recList;
    WavAdapter adapter;
    private Context mContext;
    /**
     * The same list instance is handed to WavAdapter, so reloads must clear and refill it rather
     * than assign a new list.
     */
    private List<WFile> result=new ArrayList<>();
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private LucklyPopopWindow mLucklyPopopWindow;
    private RoomInfoDialog dialog;

    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        // The Realm instance is opened here, is used by every later reload of the list and is
        // closed in onDestroyView.
        realm = Realm.getDefaultInstance();

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(llm);
        // The preferences file is named by ISFIRSTLAUCH, but here it also carries the chosen
        // record's id under "ids" for the chart switch.
        preferences = mContext.getSharedPreferences(ISFIRSTLAUCH, Context.MODE_PRIVATE);
        result = createList();
        adapter = new WavAdapter(result, mContext);
        recList.setAdapter(adapter);

        mLucklyPopopWindow = new LucklyPopopWindow(mContext);
        mLucklyPopopWindow.setData(mContext.getResources().getStringArray(R.array.popupArrays));
        mLucklyPopopWindow.setViewMargin(false,20,0,10,10);
        mLucklyPopopWindow.setViewPadding(0,20,10,10);
        mLucklyPopopWindow.setCancelText(mContext.getResources().getText(R.string.no).toString());
//显示
        adapter.setOnItemClickListener(new WavAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, final int position) {
                // The popup is reconfigured on every row tap; the final position captured here
                // picks the tapped record inside the popup's own listener.
                mLucklyPopopWindow.setWidth(ScreenUtils.dp2px(mContext.getApplicationContext(), 200));
                mLucklyPopopWindow.addItemDecoration(1, Color.GRAY, 1);
                mLucklyPopopWindow.setOnItemClickListener(new LucklyPopopWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position1) {
                        // position1 is the index of the tapped popup entry: 0 opens the info
                        // dialog, 1 goes to the chart, and any other index only dismisses the
                        // popup.
                        if(position1==0){
                            dialog = new RoomInfoDialog(getActivity(), R.style.DialogStyle, result.get(position).getId());
                            dialog.show();
                            // The listener is attached after show(), and on each dismissal the
                            // list is re-read from Realm so the rows match what is stored at that
                            // moment.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener(){

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Clearing and refilling keeps the adapter's reference valid;
                                    // assigning a new list to result would leave the adapter
                                    // showing the old one.
                                    result.clear();
                                    result.addAll(createList());
                                    Log.i(TAG,result.toString());
                                    adapter.notifyDataSetChanged();
                                    Log.e(TAG, "onDismiss");

                                }
                            });



                        }
                        else if(position1==1){
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so the id is already readable when the fragment
                            // is swapped.
                            editor=preferences.edit();
                            editor.putString("ids",result.get(position).getId());
                            editor.apply();
                            changeToAnotherFragment();
                        }
                        mLucklyPopopWindow.dismiss();

                    }
                });
                mLucklyPopopWindow.addItemDecoration(1, Color.GRAY, 1);
                mLucklyPopopWindow.setImageDisable(true);
                mLucklyPopopWindow.setImageSize(20, 20);
                mLucklyPopopWindow.showInBottom(getActivity().getWindow().getDecorView());
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the instance opened in onCreateView; createList cannot run after this point.
        realm.close();
    }

//创建wav列表，便于更新
    private List<WFile> createList() {
        // Sorted by creatTime descending, so times 5, 9 and 7 come back as 9, 7, 5. copyFromRealm
        // gives detached objects, which stay usable as a plain list after the Realm closes.
        RealmResults<WFile> results = realm.where(WFile.class).sort("creatTime", Sort.DESCENDING).findAll();
        return realm.copyFromRealm(results);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The lifecycle overrides from here on only log their callbacks.
        Log.e(TAG,"onResume");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG,"onHiddenChanged:"+hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG,"onPause:");
    }

    private void changeToAnotherFragment(){
        // replace removes whatever sits in fragment_container, and no back-stack entry is added.
        // Setting the nav bar to index 1 keeps it in step, and the cast requires the host activity
        // to be a MainActivity.
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container,ChartFragment.newInstance())
                .commit();
        ((MainActivity)getActivity()).mNavBar.setCurrentItem(1);
    }
}
