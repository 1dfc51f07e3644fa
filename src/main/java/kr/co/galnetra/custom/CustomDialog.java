/*
 * Dialog that lists the filter names from MainActivity.mfilterArray in a grid and, when one is
 * tapped, writes that filter's index into MainActivity.viewMode. Each grid entry is a GomsFilter
 * holding a name and its position in the array, so the stored index follows the array order. A
 * toggle button handed in through setResetButton is unchecked when registered and switched off
 * again when the dialog is dismissed.
 */
package kr.co.galnetra.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import kr.co.galnetra.adapter.GomsFilterContentAdapter;
import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.model.GomsFilter;

public class CustomDialog extends Dialog implements android.view.View.OnClickListener, AdapterView.OnItemClickListener {

    private final String TAG = "CustomDialog";
    private ToggleButton mBt = null;
    private GridView mGridView;
    private GomsFilterContentAdapter mGosFilterAdapter;
    List<GomsFilter> mGomsFilterList = null;

    CustomDialogListener mListener;
    Context mContext;

    @Override
    public void dismiss() {
        super.dismiss();
        // A checked button is switched off and an unchecked one is left as is, so after dismissal
        // the button is unchecked.
        if (mBt != null && mBt.isChecked()) mBt.toggle();
    }

    public CustomDialog(Context context, final CustomDialogListener _listenter) {
        super(context);
        mContext = context;
        setContentView(R.layout.popup_filter_customdialog);


        mListener = _listenter;

        String[] gomsFilterList = MainActivity.mfilterArray;


        int gomsFilterTotal = gomsFilterList.length;

        mGomsFilterList = new ArrayList<GomsFilter>();

        if (gomsFilterTotal > 0) {
            for (int i = 0; i < gomsFilterTotal; i++) {

                GomsFilter gomsFilter = new GomsFilter();
                gomsFilter.setGoms_filter_name(gomsFilterList[i]);
                // The array position becomes the filter index, so the third name gets index 2.
                gomsFilter.setGoms_filter_idx(i);
                mGomsFilterList.add(gomsFilter);

            }
        }


        mGridView = (GridView) findViewById(R.id.gv_effect_list);
        mGridView.setOnItemClickListener(this);

        mGosFilterAdapter = new GomsFilterContentAdapter(mContext, mGomsFilterList);
        mGridView.setAdapter(mGosFilterAdapter);

    }


    @Override
    public void onClick(View v) {

    }

    public void setResetButton(ToggleButton _tb) {
        mBt = _tb;
        mBt.setChecked(false);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // Reads the item through the grid's adapter, so position maps back to the GomsFilter built
        // in the constructor.
        GomsFilter gomsFilter = (GomsFilter) mGridView.getItemAtPosition(position);
        MainActivity.viewMode = gomsFilter.getGoms_filter_idx();
    }

}
